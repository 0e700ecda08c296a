/*
 * Cash deposit or withdrawal document whose type is chosen by the caller rather than fixed.
 */
package ru.evvitra.devices.print.atol.api;

import java.util.ArrayList;
import java.util.List;

public class CashInOut {
    public DocTypes type;
    //секции в документе
    public List<DocElement> preItems = new ArrayList<>();
    public List<DocElement> postItems = new ArrayList<>();

    public Operator operator;
    public double cashSum;

    /**
     * All three values come from the caller; the constructor does not check the type or the sum.
     */
    public CashInOut(DocTypes type, Operator operator, double cashSum) {
        this.type = type;
        this.operator = operator;
        this.cashSum = cashSum;
    }
}
