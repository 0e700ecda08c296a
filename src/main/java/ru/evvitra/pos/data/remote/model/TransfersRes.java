/*
 * Transfers page with rows, a Pager and its own status flag; it does not extend DefRes.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class TransfersRes {
    public List<TransfersItem> items;
    public Pager pager;

    public boolean status;
}
