/*
 * A printable text line with alignment and size flags: create builds one element, keyValue lays
 * out a key and value for a fixed line width, and bold enlarges an element in place.
 */
package ru.evvitra.devices.print.atol.api;

import java.util.ArrayList;
import java.util.List;

public class DocElementText extends DocElement {
    public DocElementType type = DocElementType.text;
    public Alignment alignment = Alignment.left;
    public boolean doubleWidth = false;
    public boolean doubleHeight = false;
    public String text;

    public static DocElementText create(Alignment alignment, String text) {
        DocElementText e = new DocElementText();
        e.text = text;
        e.alignment = alignment;
        return e;
    }

    /**
     * Returns one or two elements depending on whether key and value fit together; a null key or
     * value throws from length().
     */
    public static List<DocElementText> keyValue(int lineLen, String key, String value) {
        int totalLen = key.length() + value.length();

        List<DocElementText> elements = new ArrayList<>();

        // Too long for one line: the key goes left and the value right, as two separate elements.
        if (totalLen > lineLen) {
            elements.add(DocElementText.create(Alignment.left, key));
            elements.add(DocElementText.create(Alignment.right, value));
        } else {
            // Pads between key and value so the line is exactly lineLen wide. For example, width
            // 32 with a 5-char key and a 6-char value gives 21 spaces. When they fill the width
            // exactly, no space separates them.
            int spaces = lineLen - totalLen;
            StringBuilder line = new StringBuilder();
            line.append(key);
            for (int i = 0; i < spaces; i++) {
                line.append(" ");
            }
            line.append(value);

            DocElementText element = DocElementText.create(Alignment.left, line.toString());
            elements.add(element);
        }
        return elements;
    }

    /**
     * Sets only double height, leaving width unchanged, and returns this so it can chain after
     * create.
     */
    public DocElementText bold() {
        this.doubleHeight = true;
        return this;
    }
}
