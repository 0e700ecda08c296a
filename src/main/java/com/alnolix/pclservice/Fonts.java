package com.alnolix.pclservice;

/**
 * Printer fonts of the terminal; the terminal and the library exchange them by ordinal.
 */
public enum Fonts {
    FONT_SMALL,
    FONT_NORMAL,
    FONT_LARGE,
    FONT_EXTRA_LARGE
}
