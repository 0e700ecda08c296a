/*
 * Lists UPOS operations, each with a numeric id string and a parameter count. getUposOperation
 * accepts either the constant name or the id, such as "Refund" or "3", and throws for anything
 * else; UposMessage turns the id into the operation byte.
 */
package ru.evvitra.devices.pay.sber.upos;

public enum UposOperation {
    Purchase("1", 2),
    Cash("2", 2),
    Refund("3", 3),
    Settlement("7", 1),
    Reversal("13", 1),
    PurchaseWithCashback("61", 3);

    private final String operationId;
    private final int parametersNum;

    UposOperation(String operationId, int parametersNum) {
        this.operationId = operationId;
        this.parametersNum = parametersNum;
    }

    public static UposOperation getUposOperation(String operationName) throws Exception {
        for (UposOperation operation: UposOperation.values()) {
            if (operation.name().equals(operationName) || operation.operationId.equals(operationName)) return operation;
        }
        throw(new Exception("Unknown operation"));
    }

    public String getOperationId() {
        return operationId;
    }

    public int getParametersNum() {
        return parametersNum;
    }
}
