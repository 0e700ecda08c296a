/*
 * Base for printable document elements, giving each one word wrapping unless changed.
 */
package ru.evvitra.devices.print.atol.api;

public class DocElement {
    public Wrap wrap = Wrap.words;
}
