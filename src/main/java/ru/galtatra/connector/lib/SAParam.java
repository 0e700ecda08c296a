package ru.galtatra.connector.lib;

import java.util.EnumMap;
import java.util.Map;

import ru.galtatra.connector.utils.Utils;

/**
 * The SA packet: a set of numbered fields, each a text value in the connector's charset
 * (windows-1251). On the wire every field is its number (2 bytes), its length (2 bytes, low byte
 * first, like the frame length) and its bytes, in field number order.
 */
public class SAParam {

    public enum ID {
        SAF_TRX_AMOUNT(0),
        SAF_TRX_ADD_AMOUNT(1),
        SAF_02_NOT_USED(2),
        SAF_TRX_CURRENCY_CODE(3),
        SAF_TRX_STATUS(4),
        SAF_OPER_ID(5),
        SAF_TERMINAL_ID(6),
        SAF_STAN(7),
        SAF_RRN(8),
        SAF_PAN(9),
        SAF_EXP_DATE(10),
        SAF_TRACK1_DATA(11),
        SAF_TRACK3_DATA(12),
        SAF_CVV2_DATA(13),
        SAF_PIN_DATA(14),
        SAF_EMV_DATA(15),
        SAF_MAC(16),
        SAF_PULSAR_TAGS(17),
        SAF_RECEIPT_DATA(18),
        SAF_ADD_RESPONSE_DATA(19),
        SAF_RESULT(20),
        SAF_CARD_TIMEOUT(21),
        SAF_CMD_MODE1(22),
        SAF_CMD_MODE2(23),
        SAF_FORCED_REQUEST(24),
        SAF_FORCED_RESPONSE(25),
        SAF_MODELNO(26),
        SAF_SETT_CRED_VOID_CNT(27),
        SAF_SETT_DEB_VOID_CNT(28),
        SAF_TRACK2_DATA(29);

        private final int value;

        ID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        static ID valueOf(int value) {
            for (ID id : values()) {
                if (id.value == value) {
                    return id;
                }
            }
            return null;
        }
    }

    private final Map<ID, byte[]> fields = new EnumMap<>(ID.class);

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    public boolean isEmpty(ID id) {
        byte[] value = fields.get(id);
        return value == null || value.length == 0;
    }

    public void clear() {
        fields.clear();
    }

    /** Copies every field into target, replacing target's fields of the same number. */
    public void copy(SAParam target) {
        for (Map.Entry<ID, byte[]> field : fields.entrySet()) {
            target.fields.put(field.getKey(), field.getValue().clone());
        }
    }

    /** A null value removes the field. */
    public void putString(ID id, String value) {
        if (value == null) {
            fields.remove(id);
        } else {
            fields.put(id, value.getBytes(Utils.defaultCharset()));
        }
    }

    public void putInteger(ID id, Integer value) {
        putString(id, value == null ? null : value.toString());
    }

    /** Null when the field is absent. */
    public String getString(ID id) {
        byte[] value = fields.get(id);
        return value == null ? null : new String(value, Utils.defaultCharset());
    }

    /**
     * Null when the field is empty.
     * @throws NumberFormatException when the text is not a number
     */
    public Integer getInteger(ID id) {
        return isEmpty(id) ? null : Integer.valueOf(getString(id).trim());
    }

    /** The field's bytes, empty when absent. */
    public byte[] getBytes(ID id) {
        byte[] value = fields.get(id);
        return value == null ? new byte[0] : value.clone();
    }

    /** Size of the serialized packet. */
    public int getSize() {
        int size = 0;
        for (byte[] value : fields.values()) {
            size += 4 + value.length;
        }
        return size;
    }

    /** Serializes the packet into buffer at offset; the buffer must have getSize() bytes there. */
    public void getBytes(byte[] buffer, int offset) {
        int pos = offset;
        for (Map.Entry<ID, byte[]> field : fields.entrySet()) {
            byte[] value = field.getValue();
            pos = putShort(buffer, pos, field.getKey().getValue());
            pos = putShort(buffer, pos, value.length);
            System.arraycopy(value, 0, buffer, pos, value.length);
            pos += value.length;
        }
    }

    /**
     * Replaces the fields with those serialized in buffer[offset, offset + length). Unknown field
     * numbers are skipped.
     * @throws IllegalArgumentException when a field runs past the end
     */
    public void init(byte[] buffer, int offset, int length) {
        fields.clear();
        int pos = offset;
        int end = offset + length;
        while (pos < end) {
            if (pos + 4 > end) {
                throw new IllegalArgumentException("Truncated SA field header at " + pos);
            }
            int number = Utils.BinToInt(buffer, pos, 2);
            int size = Utils.BinToInt(buffer, pos + 2, 2);
            pos += 4;
            if (pos + size > end) {
                throw new IllegalArgumentException("SA field " + number + " runs past the packet");
            }
            ID id = ID.valueOf(number);
            if (id != null) {
                byte[] value = new byte[size];
                System.arraycopy(buffer, pos, value, 0, size);
                fields.put(id, value);
            }
            pos += size;
        }
    }

    private static int putShort(byte[] buffer, int pos, int value) {
        buffer[pos] = (byte) (value & 0xFF);
        buffer[pos + 1] = (byte) ((value >> 8) & 0xFF);
        return pos + 2;
    }
}
