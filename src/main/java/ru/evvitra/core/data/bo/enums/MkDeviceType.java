/*
 * Device roles; isOneScreenType is true for every role except DEVICE, and it returns false for
 * null.
 */
package ru.evvitra.core.data.bo.enums;

public enum MkDeviceType {
    DEVICE, ORDER_BOARD, MENU_BOARD, CLIENT;

    public static boolean isOneScreenType(MkDeviceType deviceType) {
        return deviceType == ORDER_BOARD || deviceType == MENU_BOARD || deviceType == CLIENT;
    }
}
