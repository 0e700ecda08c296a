package com.elnodex.smartskyposlib;

/**
 * States the payment service reports through getState and the state callbacks, by code.
 */
public enum State {
    STOPPED(0),
    READY(1),
    UNFINISHED_OPERATION(2),
    CONNECTING(3),
    DATA_EXCHANGE(4),
    CARD_READING(5),
    USE_CHIP_READER(6),
    USE_MAG_READER(7),
    USE_OTHER_INTERFACE(8),
    PRESENT_CARD_AGAIN(9),
    PIN_CODE_ENTERING(10),
    QR_LOADING(11),
    QR_READING(12),
    QR_AND_CARD_READING(13),
    ECOM_READING(14);

    private final int code;

    State(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
