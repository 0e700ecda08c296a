package ru.evvitra.devices.print.titan.api;

/**
 * Device error codes ("x" + hex) that the Titan printer puts into the "err" list of a reply, with
 * the text shown to the cashier.
 */
public enum ErrorsTypes {
    x25("Нет бумаги"),
    x8A("Закончилась бумага в принтере"),
    x8B("Открыта крышка принтера или нет бумаги"),
    xD3("Смена превысила 24 часа, закройте смену"),
    xFD("Ошибка обмена с фискальным накопителем"),
    xFE("Фискальный накопитель не готов");

    private final String message;

    ErrorsTypes(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The text for the code; an unknown code gives "Ошибка устройства" with the code.
     */
    public static String getResMessageByCode(String code) {
        for (ErrorsTypes type : values()) {
            if (type.name().equalsIgnoreCase(code)) {
                return type.message;
            }
        }
        return "Ошибка устройства " + code;
    }
}
