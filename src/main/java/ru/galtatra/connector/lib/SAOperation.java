package ru.galtatra.connector.lib;

/**
 * Operation codes of the SA packet (field SAF_OPER_ID). Besides the card operations the terminal
 * sends SAO_WAIT (keep waiting), SAO_FORCED_REQUEST (show a cashier dialog and return its answer)
 * and SAO_CUSTOMIZED (a custom command for the connector).
 */
public enum SAOperation {
    SAO_SALE(1),
    SAO_CASH(2),
    SAO_REFUND(3),
    SAO_VOID(4),
    SAO_COMPLETE(5),
    SAO_MAIL_ORDER(6),
    SAO_RETURN(7),
    SAO_SERVICES(8),
    SAO_PAYMENT(9),
    SAO_SETTLEMENT(10),
    SAO_CUSTOMIZED(20),
    SAO_WAIT(21),
    SAO_FORCED_REQUEST(22);

    private final int value;

    SAOperation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * @throws NumberFormatException for a code without an operation
     */
    public static SAOperation valueOf(int value) {
        for (SAOperation operation : values()) {
            if (operation.value == value) {
                return operation;
            }
        }
        throw new NumberFormatException("Unknown SA operation " + value);
    }
}
