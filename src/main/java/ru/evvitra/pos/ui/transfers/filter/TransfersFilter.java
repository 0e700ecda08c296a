/*
 * Serializable holder of transfer-report filter criteria, passed in fragment arguments and edited
 * in place by the presenter.
 */
package ru.evvitra.pos.ui.transfers.filter;

import java.io.Serializable;

import ru.evvitra.core.data.bo.enums.NomenclativeType;

public class TransfersFilter implements Serializable {
    public String addressId;

    public String tagId;

    public String catId;

    public boolean soldOutOnly;

    public NomenclativeType type;

    public String name;
}
