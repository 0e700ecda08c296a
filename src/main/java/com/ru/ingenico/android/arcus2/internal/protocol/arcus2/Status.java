/*
 * Handles a STATUS command by storing the payload text after the command type, decoded as CP1251,
 * under "text" in extraData. It creates the bundle if none exists yet.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;

final class Status extends Arcus2ProtocolCommand {

    public Status() {
        super(CommandType.STATUS);
    }

    @Override
    public void parseCommandData(byte[] data) {
        if (extraData == null)
            extraData = new Bundle();
        try {
            // If CP1251 is unavailable, the exception is only printed and no text is stored.
            extraData.putString("text", new String(data, "CP1251").substring(commandType.length()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
