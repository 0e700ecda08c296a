/*
 * Shift-closing request with a fixed type, an operator and optional text sections printed around
 * the report.
 */
package ru.evvitra.devices.print.atol.api;

import java.util.ArrayList;
import java.util.List;

public class CloseShift {
    public DocTypes type = DocTypes.closeShift;

    //секции в документе
    public List<DocElement> preItems = new ArrayList<>();
    public List<DocElement> postItems = new ArrayList<>();

    public Operator operator;

    public CloseShift(Operator operator) {
        this.operator = operator;
    }
}
