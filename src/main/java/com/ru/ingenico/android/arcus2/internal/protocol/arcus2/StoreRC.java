/*
 * Handles a STORERC command by storing the numeric response code carried after the command type in
 * extraData under "response_code".
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

final class StoreRC extends Arcus2ProtocolCommand {

    public StoreRC() {
        super(CommandType.STORERC);
    }

    @Override
    public void parseCommandData(byte[] data) {
        extraData = getData();
        // All non-digit characters are removed before parsing. For example, " 05;" becomes "05",
        // which is stored as 5.
        extraData.putInt("response_code", Integer.valueOf(new String(data).substring(commandType.length()).replaceAll("[^\\d]", "")));
    }
}
