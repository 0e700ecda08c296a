/*
 * X-report request with a fixed type, an operator and optional text sections.
 */
package ru.evvitra.devices.print.atol.api;

import java.util.ArrayList;
import java.util.List;

public class XReport {
    public DocTypes type = DocTypes.reportX;

    //секции в документе
    public List<DocElement> preItems = new ArrayList<>();
    public List<DocElement> postItems = new ArrayList<>();

    public Operator operator;

    public XReport(Operator operator) {
        this.operator = operator;
    }
}
