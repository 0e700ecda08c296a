/*
 * Maps single bytes 0x80–0xFF to characters through a 128-entry table loaded by CharsetLoader, and
 * maps characters back the same way, while bytes 0x00–0x7F pass through as ASCII. Until
 * loadCodepage succeeds the table holds only '\0' characters.
 */
package ru.evvitra.devices.charset;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Набор русских символов для однобайтовой печати
 */
public class Charset {

    private char[] codepage = new char[128];
    private String charsetName;

    public Charset(String charsetName) {
        this.charsetName = charsetName;
    }

    public String getCharsetName() {
        return charsetName;
    }

    /**
     * Загрузка кодовой таблицы
     */
    public void loadCodepage() throws UnsupportedEncodingException {
        try {
            codepage = CharsetLoader.getCodepage(charsetName);
        } catch (IOException e) {
            // The IOException's message and cause are not carried into the thrown exception.
            throw new UnsupportedEncodingException();
        }
    }

    /**
     * Конвертирование байта в однобайтовый символ
     */
    public final char decodeChar(byte byteValue) {
        int value = ((int) byteValue) & 0xff;
        // Byte 0xC0 gives value 192 and index 64, so it reads codepage[64]. Values below 128 give
        // negative indexes and come back as themselves.
        int index = value - 128;
        if (index >= 0 && index < codepage.length) {
            return codepage[index];
        }
        return (char) value;
    }

    /**
     * Конвертирование символа в однобайтовый код
     */
    public final byte encodeChar(char charValue) {
        if (charValue >= 0 && charValue < 128) {
            return (byte) charValue;
        }

        for (int i = 0; i < codepage.length; i++) {
            if (charValue == codepage[i]) {
                return (byte) (i + 128);
            }
        }
        // A character that is missing from the table keeps only its low eight bits.
        return (byte) charValue;
    }
}
