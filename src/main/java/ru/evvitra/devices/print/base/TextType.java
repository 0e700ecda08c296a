/*
 * Lists text styles: normal, bold or double width.
 */
package ru.evvitra.devices.print.base;

public enum TextType {
    normal, bold, doubleWidth
}
