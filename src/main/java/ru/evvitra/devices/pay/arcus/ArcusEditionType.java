/*
 * Arcus integration editions, each with a display name that toString returns and a separate value
 * string.
 */
package ru.evvitra.devices.pay.arcus;

/**
 * Тип редакции интеграции с Arcus
 */
public enum ArcusEditionType {
    /**
     * AUTO is the only entry with a null value, so code that reads value must handle null.
     */
    AUTO("Auto", null),
    OPENWAY("OPENWAY", "NewWay"),
    SMARTVISTA("SMARTVISTA", "SV"),
    TIETO("TIETO", "TE"),
    TITP("TITP", "TITP"),
    CTL("CTL", "I-CTL"),
    GOLDENCROWN("GOLDENCROWN", "I-CFT"),
    CORTEX("CORTEX", "CORTEX"),
    SPDH("SPDH", "SPDH"),
    TPTP("TPTP", "TPTP"),
    MULTIPROCESSING("MULTIPROCESSING", "MP");

    public final String name;
    public final String value;

    ArcusEditionType(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
