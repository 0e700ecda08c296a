package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.UnsupportedEncodingException;

/**
 * Debug text from the terminal application (TRACE:), logged by Arcus2 when debug is on.
 */
final class Trace extends Arcus2ProtocolCommand {

    Trace() {
        super(CommandType.TRACE);
    }

    @Override
    public void parseCommandData(byte[] data) {
        extraData = getData();
        try {
            extraData.putString(EXTRA_TEXT, new String(data, commandType.length(), data.length - commandType.length(), "CP1251"));
        } catch (UnsupportedEncodingException e) {
            extraData.putString(EXTRA_TEXT, new String(data, commandType.length(), data.length - commandType.length()));
        }
    }
}
