/*
 * Handles a YESNO command by storing the CP1251 prompt text after the command type under "text" in
 * extraData. Its reply is always RESPONSE_ERROR, whatever the payload.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.UnsupportedEncodingException;

final class YesNoMenu extends Arcus2ProtocolCommand {

    public YesNoMenu() {
        super(CommandType.YESNO);
    }

    @Override
    public void parseCommandData(byte[] data) {
        extraData = getData();
        try {
            // If CP1251 is unavailable, the exception is only printed and the bundle keeps no
            // text.
            extraData.putString("text", new String(data, "CP1251").substring(commandType.length()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] getResponse() {
        return RESPONSE_ERROR;
    }
}
