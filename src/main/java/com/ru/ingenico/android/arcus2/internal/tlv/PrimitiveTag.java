/*
 * Models a TLV tag whose value is an opaque byte array. The value is assigned with setRawData,
 * which TlvParser calls while parsing, and is read back raw or through typed getters that return
 * null when the bytes are missing or too short. toByteArray emits the name, the length prefix and
 * the value, and it reads mRawData.length, so the value must be set before it is called.
 */
package com.ru.ingenico.android.arcus2.internal.tlv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PrimitiveTag extends Tag {

    private byte[] mRawData;
    private int maxLen;
    private boolean fixedLength;

    public PrimitiveTag(byte[] name) {
        super(name);
    }

    public PrimitiveTag(String name) {
        super(name);
    }

    public PrimitiveTag(Tag other) {
        super(other);
    }

    public byte[] toByteArray() {

        ByteArrayOutputStream result = new ByteArrayOutputStream(getName().length + mRawData.length + 4);

        try {
            // write name
            result.write(getName());

            // write length
            result.write(TlvUtils.getTagLength(mRawData.length));

            // write data
            result.write(mRawData);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return result.toByteArray();
    }

    public void setRawData(byte[] data) {
        this.mRawData = data;
    }

    public byte[] getRawData() {
        return mRawData;
    }

    public String getStringValue() {
        // Decodes with the platform default charset.
        return mRawData != null ? new String(mRawData) : null;
    }

    public String getStringValue(String charset) throws UnsupportedEncodingException {
        return mRawData != null ? new String(mRawData, charset) : null;
    }

    public Byte getByteValue() {
        if (mRawData != null && mRawData.length >= 1) {
            return Byte.valueOf(mRawData[0]);
        } else {
            return null;
        }
    }

    public Integer getIntegerValue() {
        if (mRawData != null && mRawData.length >= 4) {
            int value = 0;
            // Every byte is shifted in, so with more than four bytes only the last four survive:
            // 00 00 01 02 gives 258, and 01 00 00 01 02 also gives 258.
            for (byte part : mRawData) {
                value = (value << 8) | (part & 0xFF);
            }
            return Integer.valueOf(value);
        } else {
            return null;
        }
    }

    public Boolean getBooleanValue() {
        if (mRawData != null && mRawData.length >= 1) {
            // True only when the first byte is exactly 1; a first byte of 02 yields false.
            return Boolean.valueOf(mRawData[0] == 1);
        } else {
            return null;
        }
    }

    /**
     * @return false
     * @see Tag#isContainer()
     */
    public boolean isContainer() {
        return false;
    }
}
