/*
 * Request wrapping stop-list items; the constructor stores the given list.
 */
package ru.evvitra.pos.data.remote.model.stoplist;

import java.util.List;

public class StopListReq {

    public List<StopListItem> items;

    public StopListReq(List<StopListItem> items) {
        this.items = items;
    }
}
