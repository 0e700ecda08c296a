/*
 * Plain mutable holder of store and organization data: tax mode and tax list, OFD e-mail, board
 * and alert settings, client screens, address, legal identifiers and timezone. Unlike most sibling
 * classes it is not Serializable. Every field is public except the orders system type, which goes
 * through a getter that never returns null.
 */
package ru.evvitra.core.data.bo;

import java.util.List;

import ru.evvitra.core.data.bo.enums.OrdersSystemType;
import ru.evvitra.core.data.bo.enums.TaxMode;

public class DeviceContext {
    public String storeId;
    public String organizationId;
    public String emailForOfd;
    public boolean isVat;
    public TaxMode taxMode;
    public List<TaxNumberType> taxes;
    public OrderBoardSettings orderBoardSettings;
    public AlertHelpMeSettings alertHelpMeSettings;
    public List<String> clientScreens;
    public String ddsCatForEnterId;

    public String storeFiasId;
    public String storeAddress;
    public String storeName;
    public String organizationName;
    public String headerOverride;
    public int timezone;
    public String organizationInn;
    public String organizationKpp;
    public String organizationOgrn;

    public String organizationCountryAdditional;
    public String organizationLegalAddress;
    private OrdersSystemType ordersSystemType;

    public OrdersSystemType getOrdersSystemType() {
        // An unset context reports NONE, but the setter stores null as given, so the field itself
        // may still be null.
        return ordersSystemType == null ? OrdersSystemType.NONE : ordersSystemType;
    }

    public void setOrdersSystemType(OrdersSystemType ordersSystemType) {
        this.ordersSystemType = ordersSystemType;
    }
}
