/*
 * Response listing stop-list items alongside DefRes's fields.
 */
package ru.evvitra.pos.data.remote.model.stoplist;

import java.util.List;

import ru.evvitra.pos.data.remote.model.DefRes;

public class StopListRes extends DefRes {

    public List<StopListItem> items;
}
