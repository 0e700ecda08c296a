/*
 * Lays out text for fixed-width printers. Subclasses implement printText for one finished line.
 * The final helpers here build those lines by centering, right-aligning, pairing a key with a
 * value, and wrapping long text at spaces. Padding is computed from getPrintWidth or
 * getPrintWidthBig, but the decision to wrap compares against printerLineLength.
 */
package ru.evvitra.devices.print;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Class implements logic for print to text devices
 */
public abstract class TextPrintBuffer {
    /**
     * Line length
     */
    protected int printerLineLength;

    public static final String BLANKSPACE = " ";

    public TextPrintBuffer(int printerLineLength) {
        this.printerLineLength = printerLineLength;
    }

    /**
     * Receives one line, already padded by the helpers below, together with the large-font flag
     * used when that padding was computed.
     */
    public abstract void printText(String printableString, boolean isLarge);

    /**
     * By default isDoubleWidth is ignored and the line is printed as in the two-argument form.
     */
    public void printText(String printableString, boolean isLarge, boolean isDoubleWidth) {
        printText(printableString, isLarge);
    }

    /**
     * Both widths default to printerLineLength; subclasses may override either one.
     */
    protected int getPrintWidth() {
        return printerLineLength;
    }

    protected int getPrintWidthBig() {
        return printerLineLength;
    }

    public final void printDivLine() {
        StringBuilder sb = new StringBuilder(printerLineLength);
        // Integer division comes first: for a 32-character line, 32 / 9 = 3, and 3 times 7 gives
        // 21 underscores, which are then centered with 16 - 10 = 6 leading spaces.
        int count = printerLineLength / 9 * 7;
        for (int i = 0; i < count; i++) {
            sb.append("_");
        }

        printText(toCenterAlign(sb.toString(), false), false);
    }

    public final void printDivLineAFull() {
        StringBuilder sb = new StringBuilder(printerLineLength);
        // The line spans the full width, so centering adds width/2 - width/2 = 0 spaces.
        for (int i = 0; i < printerLineLength; i++) {
            sb.append("_");
        }

        printText(toCenterAlign(sb.toString(), false), false);
    }

    public final void printText(String printableString) {
        printText(printableString, false);
    }

    public final void printCenterText(String printableString) {
        printCenterText(printableString, false);
    }

    public final void printCenterText(String printableString, boolean isLarge) {
        // Null is treated as empty, which prints only the centering spaces.
        if (printableString == null) {
            printableString = "";
        }

        printText(toCenterAlign(printableString, isLarge), isLarge);
    }

    public final void printCenterText(String printableString, boolean isLarge, boolean isDoubleWidth) {
        if (printableString == null) {
            printableString = "";
        }

        printText(toCenterAlign(printableString, isLarge), isLarge, isDoubleWidth);
    }

    public final void printKeyValue(String key, String value, boolean isLarge) {
        // разбиваем строку на две при необходимости
        try {
            // Any exception, such as a null key or value, is logged, and nothing further is
            // printed for this pair.
            List<String> printableStrings = toKeyValueString(key, value, isLarge);

            // печатаем
            for (String printableString : printableStrings) {
                printText(printableString, isLarge);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public final void printKeyValue(String key, String value) {
        printKeyValue(key, value, false);
    }

    public final void printKeyValueBig(String key, String value) {
        printKeyValue(key, value, true);
    }

    /**
     * Fill the space between key and value
     */
    protected String fillSpaceForKeyValue(String key, String value, boolean isLarge) {
        StringBuilder printableString = new StringBuilder();
        // A negative count, when key and value overflow the width, adds no spaces. For example,
        // width 32 with a 5-character key and a 6-character value gives 21 spaces and exactly 32
        // characters.
        int spaceCount = (isLarge ? getPrintWidthBig() : getPrintWidth()) - key.length() - value.length();
        for (int i = 0; i < spaceCount; i++) {
            printableString.append(BLANKSPACE);
        }
        return printableString.toString();
    }

    /**
     * Fill the space for centering
     */
    protected String fillSpaceForCenter(String printableString, boolean isLarge) {
        StringBuilder additionString = new StringBuilder();
        // Both halves use integer division, so width 32 and a 3-character text give 16 - 1 = 15
        // spaces; only leading spaces are added.
        int spaceCount = ((isLarge ? getPrintWidthBig() : getPrintWidth()) / 2) - printableString.length() / 2;
        for (int i = 0; i < spaceCount; i++) {
            additionString.append(BLANKSPACE);
        }
        return additionString.toString();
    }

    /**
     * Fill the space for right
     */
    protected String fillSpaceForRight(String printableString, boolean isLarge) {
        StringBuilder additionString = new StringBuilder();
        // Pads the text so it ends at the last column; text as long as the width or longer gets no
        // padding.
        int spaceCount = (isLarge ? getPrintWidthBig() : getPrintWidth()) - printableString.length();
        for (int i = 0; i < spaceCount; i++) {
            additionString.append(BLANKSPACE);
        }
        return additionString.toString();
    }

    /**
     * Make list of strings, formatting to key value
     * If the string is too long, divide into multi-line
     */
    private List<String> toKeyValueString(String key, String value, boolean isLarge) {
        List<String> printStrings = new ArrayList<>();
        // A single line needs at least three spare columns beyond the key and value, checked
        // against printerLineLength even when isLarge is set. With length 32, 20 + 10 + 3 = 33
        // fails, so the key is printed left-aligned and the value right-aligned, each wrapped
        // separately.
        if (key.length() + value.length() + 3 < printerLineLength) {
            printStrings.add(key + fillSpaceForKeyValue(key, value, isLarge) + value);
        } else {
            printStrings.addAll(toLeftString(key, isLarge));
            printStrings.addAll(toRightString(value, isLarge));
        }

        return printStrings;
    }

    public final List<String> toCenterString(String printableString, boolean isLarge) {
        List<String> printableStrings = new ArrayList<>();

        // Make list of strings, centering
        if (printableString.length() < printerLineLength) {
            printableStrings.add(toCenterAlign(printableString, isLarge));
        } else {
            List<String> strings = splitString(printableString);
            for (String s : strings) {
                printableStrings.add(toCenterAlign(s, isLarge));
            }
        }

        return printableStrings;
    }

    public final List<String> toLeftString(String printableString, boolean isLarge) {
        List<String> printableStrings = new ArrayList<>();

        if (printableString.length() < printerLineLength) {
            printableStrings.add(printableString);
        } else {
            List<String> strings = splitString(printableString);
            for (String s : strings) {
                printableStrings.add(s);
            }
        }

        return printableStrings;
    }

    public final List<String> toCenterString(String printableString) {
        return toCenterString(printableString, false);
    }

    public final List<String> toRightString(String printableString, boolean isLarge) {
        List<String> printableStrings = new ArrayList<>();

        if (printableString.length() < printerLineLength) {
            printableStrings.add(toRightAlign(printableString, isLarge));
        } else {
            List<String> strings = splitString(printableString);
            for (String s : strings) {
                printableStrings.add(toRightAlign(s, isLarge));
            }
        }

        return printableStrings;
    }

    public final String toCenterAlign(String printableString, boolean isLarge) {
        return fillSpaceForCenter(printableString, isLarge) + printableString;
    }

    public final String toRightAlign(String printableString, boolean isLarge) {
        return fillSpaceForRight(printableString, isLarge) + printableString;
    }

    /**
     * Split string by spaces to multi-lines
     */
    public final List<String> splitString(String printableString) {
        // lastScan marks the last inserted break; each pass looks for the last space within the
        // next printerLineLength characters.
        int lastScan = 0;
        StringBuilder string = new StringBuilder(printableString);
        while (lastScan + printerLineLength < string.length()) {
            int windowStart = lastScan;
            lastScan = string.lastIndexOf(BLANKSPACE, lastScan + printerLineLength - 1);
            // When no space exists, or the nearest one lies before the window, wrapping stops and
            // the rest stays as one overlong line.
            if (lastScan == -1 || lastScan < windowStart) {
                break;
            }
            // The chosen space becomes a semicolon so the final split cuts there. For example,
            // length 10 and "aaaa bbbb cccc" turn index 9 into a break, which gives "aaaa bbbb"
            // and "cccc".
            string.replace(lastScan, lastScan + 1, ";");
        }

        // Semicolons already in the text also split it, and Pattern.split drops trailing empty
        // pieces.
        return Arrays.asList(Pattern.compile(";", Pattern.LITERAL).split(string.toString()));
    }

}
