package ru.evvitra.devices.print.obnolor.jpos;

/**
 * One laid-out line of text for a printer, in normal or double width.
 */
public class TextLine {
    public final String text;
    public final boolean isDoubleWidth;

    public TextLine(String text, boolean isDoubleWidth) {
        this.text = text;
        this.isDoubleWidth = isDoubleWidth;
    }
}
