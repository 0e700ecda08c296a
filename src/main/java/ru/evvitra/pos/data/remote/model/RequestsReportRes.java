/*
 * Requests report page with a Pager and its rows; it does not extend DefRes.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class RequestsReportRes {
    public Pager pager;
    public List<RequestsReportItem> items;
}
