/*
 * Handles an SPRESULT command by reading the payload text after the command type and matching it
 * against known prefixes (PIN, PANSHA, SERIAL, DIALOGS). For a match, it stores the text after the
 * prefix in the transaction's extra data and marks the command as successful. getResponse then
 * replies with the default response on success, or with RESPONSE_ERROR when no prefix matched.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.UnsupportedEncodingException;

final class SpResult extends Arcus2ProtocolCommand {

    private static final String PIN_SPECIAL_RESULT = "PIN:";
    private static final String PANSHA_SPECIAL_RESULT = "PANSHA:";
    private static final String SERIAL_SPECIAL_RESULT = "SERIAL:";
    private static final String DIALOGS_SPECIAL_RESULT = "DIALOGS:";
    private static final String SGN_SPECIAL_RESULT = "SGNRES:";
    private static final String SGN_START_SPECIAL_RESULT = "SGNRESSTART:";
    private static final String SGNSIZE_SPECIAL_REQUEST = "SGNSIZE:";
    private static final String SGNSTATE_SPECIAL_REQUEST = "SGNSTATE:";
    private static final String SGNDATASIZE_SPECIAL_REQUEST = "SGNDATASIZE:";
    private static final String SGNDATA_SPECIAL_REQUEST = "SGNDATA:";

    private boolean successful;

    public SpResult() {
        super(CommandType.SPRESULT);
    }

    @Override
    public void parseCommandData(byte[] data) {
        // Reset on every parse, so a payload that does not match never keeps an earlier success.
        successful = false;

        String responseText;
        try {
            // The payload after the command type is matched against the prefixes. If CP1251
            // is unavailable, the default charset is used.
            responseText = new String(data, "CP1251").substring(commandType.length());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            responseText = new String(data).substring(commandType.length());
        }

        // Prefixes are checked in this order, and only the first match is used. For example,
        // "SERIAL:12345" stores "12345" under "serial_number".
        if (responseText.startsWith(PIN_SPECIAL_RESULT)) {
            // A missing transaction only skips storing the value. The result still counts as
            // successful.
            if (transOut != null) {
                transOut.getExtraData().putString("pin_block", responseText.substring(PIN_SPECIAL_RESULT.length()));
            }
            successful = true;
        } else if (responseText.startsWith(PANSHA_SPECIAL_RESULT)) {
            if (transOut != null) {
                transOut.getExtraData().putString("pan_sha1", responseText.substring(PANSHA_SPECIAL_RESULT.length()));
            }
            successful = true;
        } else if (responseText.startsWith(SERIAL_SPECIAL_RESULT)) {
            if (transOut != null) {
                transOut.getExtraData().putString("serial_number", responseText.substring(SERIAL_SPECIAL_RESULT.length()));
            }
            successful = true;
        } else if (responseText.startsWith(DIALOGS_SPECIAL_RESULT)) {
            if (transOut != null) {
                transOut.getExtraData().putString("dialogs_config", responseText.substring(DIALOGS_SPECIAL_RESULT.length()));
            }
            successful = true;
        }
    }

    @Override
    public byte[] getResponse() {
        if (!successful)
            return RESPONSE_ERROR;
        return super.getResponse();
    }
}
