/*
 * Shift-opening request with a fixed type and an operator.
 */
package ru.evvitra.devices.print.atol.api;

public class OpenShift {
    public DocTypes type = DocTypes.openShift;
    public Operator operator;

    public OpenShift(Operator operator) {
        this.operator = operator;
    }
}
