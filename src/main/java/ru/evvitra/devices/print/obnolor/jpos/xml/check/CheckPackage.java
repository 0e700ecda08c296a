package ru.evvitra.devices.print.obnolor.jpos.xml.check;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A fiscal receipt as the "CheckPackage" document of the ФФД 1.05 driver interface: parameters,
 * positions (fiscal and text strings) and payments.
 */
@Root(name = "CheckPackage")
public class CheckPackage {
    @Element(required = false)
    public Parameters Parameters;

    @Element(required = false)
    public Positions Positions;

    @Element(required = false)
    public Payments Payments;
}
