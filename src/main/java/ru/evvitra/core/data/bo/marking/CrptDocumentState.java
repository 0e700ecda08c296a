/*
 * Four document states, each carrying a display label fixed at construction.
 */
package ru.evvitra.core.data.bo.marking;

public enum CrptDocumentState {

    CREATED("Отправка"), CHECKING("Проверка"), ACCEPTED("Принят"), ERROR("Ошибка");

    /**
     * getName returns this label, not the constant's identifier from name().
     */
    private final String name;

    CrptDocumentState(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
