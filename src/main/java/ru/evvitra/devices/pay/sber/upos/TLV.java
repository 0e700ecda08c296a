/*
 * Models one tag-length-value item and converts between such items and bytes. parseBinaryBuffer
 * reads a buffer one item at a time: it decodes the tag and then the length, copies the value, and
 * keeps only tags that Tag.getTag recognizes. getFullTLV works the other way, writing the tag in
 * as few bytes as its number needs, then a short or long form length, then the value.
 */
package ru.evvitra.devices.pay.sber.upos;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

public class TLV {
    private Tag tag;
    private int length;
    private byte[] value;


    public TLV(Tag tag, int length, byte[] value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }

    /*
      octet form - return tag size in bytes
     */
    private static int parseTagId(byte[] data) {
        int result = 1;

        // If the low five bits are all set, the tag spans several bytes, and each following byte
        // with bit 0x80 set adds one more, up to four. For example 1F 70 gives size 2 and tag
        // 0x1F70.
        if ((data[0] & 0x1f) == 0x1f) {
            result += 1;
            if ((data[1] & 0x80) == 0x80) {
                result += 1;
                if ((data[2] & 0x80) == 0x80) {
                    result += 1;
                }
            }
        }

        return result;
    }

    private static int getTagId(byte[] data, int len) {
        int tag = data[0] & 0xff;
        for (int i=1; i<len; i++) tag = (tag << 8) | (data[i] & 0xff);
        return tag;
    }

    /*
        octet form - return size of the length field in bytes
     */
    private static int parseTagLen(byte[] data) {
        int bytesNumber = 1;
        byte lenByte1 = data[0];
        if ((lenByte1 & 0x80) == 0x80) {
            // Only the low four bits count the extra length bytes, so 0x82 gives size 3.
            bytesNumber = 1 + (lenByte1 & 0x0f);
        }

        return bytesNumber;
    }

    private static int getTagLen(byte[] data, int lenSize) {
        // In the short form the high bit is clear, so the value is 0 to 127; a lone 0x80 byte
        // yields -128, which the caller rejects.
        int result = data[0];
        if ((lenSize == 2) || (lenSize == 3) || (lenSize == 4)) {
            result = data[1] & 0xff;

            for (int i=2; i<lenSize; i++) result = (result << 8) | (data[i] & 0xff);
        }
        return result;
    }

    public static ArrayList<TLV> parseBinaryBuffer(byte[] buffer) throws Exception {
        ArrayList<TLV> tlvArrayList = new ArrayList<>();

        int currentPosition = 0;

        while (currentPosition < buffer.length) {
            // The scratch array is zero-padded near the end of the buffer, so tag and length
            // parsing never index past it.
            byte[] data = new byte[4];
            System.arraycopy(buffer,currentPosition, data,0,Math.min(4, buffer.length - currentPosition));
            //parse tag len
            int tagLen = parseTagId(data);
            //get tag from tlv
            int tagVal = getTagId(data, tagLen);
            currentPosition += tagLen;
            if (currentPosition >= buffer.length) throw new Exception("Truncated TLV data");

            //parse tag len
            data = new byte[4];
            System.arraycopy(buffer,currentPosition, data,0,Math.min(4, buffer.length - currentPosition));
            int lenSize = parseTagLen(data);
            if ((lenSize > 4) || (lenSize > buffer.length - currentPosition)) throw new Exception("Invalid TLV length field");
            //get tag length
            int tagValueLen = getTagLen(data, lenSize);
            currentPosition += lenSize;
            // For example 82 01 2C reads as size 3 and length 300; a length beyond the remaining
            // bytes throws.
            if ((tagValueLen < 0) || (tagValueLen > buffer.length - currentPosition)) throw new Exception("Invalid TLV length: " + tagValueLen);

            data = new byte[tagValueLen];
            System.arraycopy(buffer,currentPosition, data,0,tagValueLen);

            currentPosition += tagValueLen;
            Tag tag = Tag.getTag(tagVal);
            if (tag != null ) {
                tlvArrayList.add(new TLV(tag, tagValueLen, data));
            }
            else {
                // Unknown tags are logged and dropped, and parsing continues with the next item.
                Timber.e("Unknown tag: " + String.format("%X",tagVal));
            }
        }
        return tlvArrayList;

    }

    public Tag getTag() {
        return tag;
    }

    public int getLength() {
        return length;
    }

    public byte[] getValue() {
        return value;
    }

    private byte[] getTagBytes() {
        int tagLen;
        // For example tag 0x1F70 exceeds 0xff, so it is written as the two bytes 1F 70.
        if (tag.getTag() > 0x00ffffff) tagLen = 4;
        else if (tag.getTag() > 0x0000ffff) tagLen = 3;
        else if (tag.getTag() > 0x000000ff) tagLen = 2;
        else tagLen = 1;

        byte[] tagBytes = new byte[tagLen];
        for (int i = 0; i < tagLen; i++) {
            tagBytes[i] = (byte) ((tag.getTag()>>((tagLen-i-1)*8))&0xff);
        }
        return tagBytes;
    }

    private byte[] getLengthBytes() {
        int lengthByteSize;
        // Lengths up to 127 take one byte; longer ones use 0x80 plus the count of following
        // big-endian bytes, so 300 becomes 82 01 2C, which the parser reads back.
        if (length > 65535) lengthByteSize = 4;
        else if (length > 255) lengthByteSize = 3;
        else if (length > 127) lengthByteSize = 2;
        else lengthByteSize = 1;

        byte[] lengthBytes = new byte[lengthByteSize];

        if (lengthByteSize == 1) lengthBytes[0] = (byte) length;
        else if ((lengthByteSize == 2) || (lengthByteSize == 3) || (lengthByteSize == 4)) {
            lengthBytes[0] = (byte) (0x80 | (lengthByteSize - 1));
            for (int i = 0; i < lengthByteSize - 1; i++) lengthBytes[i + 1] = (byte) ((length >> ((lengthByteSize - i - 2) * 8)) & 0xff);
        }
        return lengthBytes;

    }

    public byte[] getFullTLV() throws IOException {
        ByteArrayOutputStream sb = new ByteArrayOutputStream();
        sb.write(getTagBytes());
        // The header comes from the length field and not from value.length, so the two must agree
        // for the output to parse back.
        sb.write(getLengthBytes());
        sb.write(value);
        return sb.toByteArray();
    }


}
