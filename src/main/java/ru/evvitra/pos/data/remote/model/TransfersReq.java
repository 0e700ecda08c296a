/*
 * Query parameters for a transfers request, with no Gson annotations. orderType starts as asc, so
 * the request sorts ascending unless the caller changes it.
 */
package ru.evvitra.pos.data.remote.model;

import org.joda.time.DateTime;

import ru.evvitra.core.data.bo.enums.NomenclativeType;

public class TransfersReq {
    public String addressId;
    public DateTime date;
    public NomenclativeType type;
    public int limit;
    public int page;
    public String search;
    public TransfersOrderType orderType = TransfersOrderType.asc;
    public TransfersSortType sort;
    public String catId;
    public String tagId;
    public boolean soldOutOnly;
}
