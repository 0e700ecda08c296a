/*
 * Describes one printable text line with alignment, width, size and bold flags, and builds lines
 * through static factories. keyValue fits a title and a value into one padded row when they fit,
 * and otherwise splits them into two rows. Plain create gives a left-aligned, normal-width,
 * non-bold line; isVeryBig is set only directly on the field.
 */
package ru.evvitra.devices.print.base;

import java.util.ArrayList;
import java.util.List;

public class TextPosition implements PrinterLine {
    public TextAlignment textAlignment = TextAlignment.left;
    public String text;
    public boolean isDoubleWidth = false;
    public boolean isVeryBig = false;
    public boolean isBold = false;

    public static TextPosition create(String text) {
        TextPosition tp = new TextPosition();
        tp.text = text;
        return tp;
    }

    public static TextPosition create(String text, TextAlignment textAlignment, boolean isDoubleWidth) {
        return create(text, textAlignment, isDoubleWidth, false);
    }

    public static TextPosition create(String text, TextAlignment textAlignment,
                                      boolean isDoubleWidth, boolean isBold) {
        TextPosition tp = create(text);
        tp.textAlignment = textAlignment;
        tp.isDoubleWidth = isDoubleWidth;
        tp.isBold = isBold;
        return tp;
    }

    /**
     * Non-bold shortcut for keyValue.
     */
    public static List<TextPosition> keyValue(String title, String value, int charsInRow, boolean isDoubleWidth) {
        return keyValue(title, value, charsInRow, isDoubleWidth, false);
    }

    /**
     * Double width halves the row width, e.g. 32 becomes 16 (33 also becomes 16). Example at 32:
     * Total (5) and 100.00 (6) fit, so 21 spaces are put between them on one left-aligned row.
     * When the combined length is greater than the row, the title goes on a left-aligned row and
     * the value on a right-aligned row below it. An exactly full row has no space between the two
     * parts.
     */
    public static List<TextPosition> keyValue(String title, String value, int charsInRow, boolean isDoubleWidth, boolean isBold) {
        if (isDoubleWidth) charsInRow = charsInRow / 2;
        int len = title.length() + value.length();
        List<TextPosition> positions = new ArrayList<>();
        if (len > charsInRow) {
            positions.add(TextPosition.create(title, TextAlignment.left, isDoubleWidth, isBold));
            positions.add(TextPosition.create(value, TextAlignment.right, isDoubleWidth, isBold));
        } else {
            int spaces = charsInRow - len;
            StringBuilder s = new StringBuilder();
            s.append(title);
            for (int i = 0; i < spaces; i++) s.append(" ");
            s.append(value);
            positions.add(TextPosition.create(s.toString(), TextAlignment.left, isDoubleWidth, isBold));
        }
        return positions;
    }

}
