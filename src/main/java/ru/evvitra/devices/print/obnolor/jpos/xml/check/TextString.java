package ru.evvitra.devices.print.obnolor.jpos.xml.check;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/** A line of text printed inside the receipt. */
@Root(name = "TextString")
public class TextString {
    @Attribute(required = false)
    public String Text;
}
