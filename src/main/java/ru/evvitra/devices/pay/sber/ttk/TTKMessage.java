/*
 * Holds one TTK message as a BerTlvs list and converts it to and from wire bytes. toBytes writes a
 * big-endian two-byte length, then a two-byte request header for TTK2 and TTK3, then the encoded
 * TLVs. parse takes a received body without the length prefix, checks the TTK2/TTK3 response
 * header and parses the rest into berTlvs. Protocol errors surface as TTKProtocolException.
 */
package ru.evvitra.devices.pay.sber.ttk;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import ru.evvitra.devices.pay.sber.tlv.BerTlv;
import ru.evvitra.devices.pay.sber.tlv.BerTlvBuilder;
import ru.evvitra.devices.pay.sber.tlv.BerTlvParser;
import ru.evvitra.devices.pay.sber.tlv.BerTlvs;

public class TTKMessage {

    public BerTlvs berTlvs;
    private TTKMessageType messageType;

    public TTKMessage(TTKMessageType messageType) {
        this.messageType = messageType;
        berTlvs = new BerTlvs(new ArrayList<>());
    }

    public void setBerTlvs(BerTlvs berTlvs) {
        this.berTlvs = berTlvs;
    }

    public void parse(byte[] data, int length) throws TTKProtocolException {
        if(data == null || data.length == 0) {
            throw new TTKProtocolException("Bytes is empty");
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // length must match the array size exactly, and zero is rejected.
        if (length == 0 || data.length != length) {
            throw new TTKProtocolException("Message size error");
        }

        int offset = 0;

        if (this.messageType == TTKMessageType.TTK2 || this.messageType == TTKMessageType.TTK3) {
            // Skips the response header: for a 10-byte TTK2 body, the TLVs are parsed from offset
            // 2 with length 8.
            length -= 2;

            try {
                // Response header at the start of the body
                short header = byteBuffer.getShort(0);
                System.out.println(header);

                // A request header echoed back, or the other variant's response header, is
                // rejected.
                if (this.messageType == TTKMessageType.TTK2 && header != TTKMessageHeaders.TTK2_RES ||
                        this.messageType == TTKMessageType.TTK3 && header != TTKMessageHeaders.TTK3_RES) {
                    throw new TTKProtocolException("RES documentType != REQ TYPE");
                }
            } catch (IndexOutOfBoundsException e) {
                throw new TTKProtocolException("Message documentType tag error: " + e.getMessage());
            }

            offset = 2;
        }

        final BerTlvParser parser = new BerTlvParser();

        try {
            this.berTlvs = parser.parse(data, offset, length);
        } catch (Exception e) {
            throw new TTKProtocolException("Parse message value error: " + e.getMessage());
        }
    }

    public byte[] toBytes() {
        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();
        for (BerTlv tlv: this.berTlvs.getList()) {
            berTlvBuilder.addBerTlv(tlv);
        }
        byte[] data = berTlvBuilder.buildArray();
        // The size counts the header plus the TLVs and is cast to short; e.g. 10 TLV bytes on TTK2
        // give a size of 12 and a 14-byte buffer.
        int size = Short.valueOf((short) data.length);
        if (messageType == TTKMessageType.TTK2 || messageType == TTKMessageType.TTK3) {
            size = Short.valueOf((short) (size + 2));
        }

        ByteBuffer byteBuffer = ByteBuffer.allocate(size + 2);

        // message length
        byteBuffer.putShort((short) size);
        // message header (depends on protocol type)
        switch (this.messageType) {
            // TTK1 has no case, so no header is written for it.
            case TTK2:
                byteBuffer.putShort(TTKMessageHeaders.TTK2_REQ);
                break;
            case TTK3:
                byteBuffer.putShort(TTKMessageHeaders.TTK3_REQ);
                break;
        }
        byteBuffer.put(data);
        return byteBuffer.array();
    }
}
