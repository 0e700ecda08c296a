/*
 * Handles a WARNING command by decoding the bytes after the command type as CP1251 and storing the
 * text in extraData under "text".
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.UnsupportedEncodingException;

final class Warning extends Arcus2ProtocolCommand {

    public Warning() {
        super(CommandType.WARNING);
    }

    @Override
    public void parseCommandData(byte[] data) {
        extraData = getData();
        try {
            // Decodes straight from the offset and length, so the command-type bytes are never
            // turned into characters.
            extraData.putString("text", new String(data, commandType.length(), data.length - commandType.length(), "CP1251"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
