/*
 * Device kinds, each with a fixed Russian display title held in the title field.
 */
package ru.evvitra.core.data.bo.enums;

public enum DeviceType {
    PRINTER("Принтер"),
    TERMINAL("Терминал"),
    SCALE("Весы"),
    ECP(" ЭЦП");

    public final String title;

    DeviceType(String title) {
        this.title = title;
    }
}
