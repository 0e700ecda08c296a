/*
 * Maps PosExchange failure results to Russian error texts. GaltatraPaymentSystem uses them when an
 * exchange ends with anything other than DONE or PROCESSING.
 */
package ru.evvitra.devices.pay.galtatra;

import ru.galtatra.connector.lib.PosExchange;

public class GaltatraUtils {
    public static String getTextFromResult(PosExchange.Result result) {
        switch (result) {
            case BT_ADAPTER_NOT_FOUND:
                return "Bluetooth адаптер не найден";

            case BT_ADAPTER_DISABLED:
                return "Bluetooth адаптер выключен";

            case BT_NOT_PAIRED_DEVICES:
                return "Нет спаренных bluetooth устройств";

            case BT_DEVICE_NOT_FOUND:
                return "Bluetooth терминал не найден";

            // All transport failures, from connecting through packet errors, share one
            // connection-error message.
            case DEVICE_CONNECT_ERROR:
            case SEND_ERROR:
            case READ_ERROR:
            case NAK_ERROR:
            case CRC_ERROR:
            case PACKET_ERROR:
                return "Ошибка подключения к терминалу";

            case USB_DEVICE_ERROR:
                return "Ошибка USB устройства";

            case USB_DEVICE_NOT_FOUND:
                return "Устройство не найдено";
            // Every result without its own case falls back to a generic error text.
            default:
                return "Произошла ошибка";
        }
    }
}
