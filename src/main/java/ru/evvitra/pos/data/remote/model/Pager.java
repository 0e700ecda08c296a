/*
 * Paging metadata returned with RequestsReportRes and TransfersRes; the values are plain ints and
 * booleans read from JSON, with no checks between them.
 */
package ru.evvitra.pos.data.remote.model;

public class Pager {
    public int count;
    public int limit;
    public int page;
    public int from;
    public int to;
    public boolean hasNext;
    public boolean hasPrev;
}
