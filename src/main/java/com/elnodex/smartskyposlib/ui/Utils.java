/*
 * Static helpers: one looks up a java.util.Currency by its ISO 4217 numeric code, the other finds
 * a terminal's operation for a given operation type name.
 */
package com.elnodex.smartskyposlib.ui;

import com.elnodex.smartskyposlib.Operation;
import com.elnodex.smartskyposlib.Terminal;

import java.util.Currency;

class Utils {

    public static Currency getCurrencyInstance(int numericCode) {
        // Scans every available currency in turn; an unknown code throws IllegalArgumentException
        // instead of returning null.
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numericCode) {
                return currency;
            }
        }

        throw new IllegalArgumentException("Currency with numeric code " + numericCode + " not found");
    }

    static Operation getOperationByType(Terminal terminal, String type) {
        // Returns null in three cases: the terminal has no operation list, the type name is not
        // one of the six below, or no operation of the mapped type exists.
        if (terminal.getOperations() == null) {
            return null;
        }

        String operationType = null;
        switch (type) {
            case "payment":
                operationType = "00";
                break;
            case "preAuth":
                operationType = "10";
                break;
            case "preAuthConfirm":
                operationType = "11";
                break;
            case "refund":
                operationType = "20";
                break;
            case "cancel":
                operationType = "71";
                break;
            case "qrPayment":
                operationType = "42";
                break;
        }

        if (operationType == null) {
            return null;
        }

        // The first matching operation wins, so for "refund" a terminal that lists two operations
        // of type "20" yields the earlier one.
        for (Operation operation : terminal.getOperations()) {
            if (operationType.equals(operation.getType())) {
                return operation;
            }
        }

        return null;
    }
}
