/*
 * Ways a payment is settled, each carrying a Russian display label.
 */
package ru.evvitra.core.data.bo;

public enum PaymentSystemType {
    CASH("Наличными"),
    EXTERNAL_TERMINAL("Внешний терминал"),
    TERMINAL_INTEGRATION("Интегрированный терминал");

    public final String name;

    PaymentSystemType(String name) {
        this.name = name;
    }

    /**
     * Returns the label, so anything printing the constant shows text rather than the identifier.
     */
    @Override
    public String toString() {
        return name;
    }
}
