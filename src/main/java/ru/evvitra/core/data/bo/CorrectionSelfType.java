/*
 * Two correction kinds, each carrying a Russian label that toString returns instead of the
 * constant name.
 */
package ru.evvitra.core.data.bo;

public enum CorrectionSelfType {

    SELF("Самостоятельно"),
    INSTRUCTION("По предписанию");

    public final String name;

    CorrectionSelfType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
