/*
 * String keys for extras passed between screens, so sender and receiver share one constant.
 */
package ru.evvitra.pos.service.navigation;

public interface CommonExtras {
    String NOMENCLATIVE_ID_EXTRA = "NOMENCLATIVE_ID";
    String DOC_TYPE_EXTRA = "DOC_TYPE_EXTRA";
    String DEVICE_ID_EXTRA = "DEVICE_ID_EXTRA";
    String ADD_TO_CART_PARAMS = "ADD_TO_CART_PARAMS";
    String RECEIPT = "RECEIPT";
}
