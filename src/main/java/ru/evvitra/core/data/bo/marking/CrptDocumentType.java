/*
 * A single document type constant holding a display label exposed through getName.
 */
package ru.evvitra.core.data.bo.marking;

public enum CrptDocumentType {

    CONNECT_TAP("Подключение кега");

    private final String name;

    CrptDocumentType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
