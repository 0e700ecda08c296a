/*
 * Handles an SPREQUEST command: it splits the payload after the command type at colons, and for
 * the CRDLIMSET action it stores the second part as the card-type limitation on the transaction.
 * isOk records whether that worked and selects the OK or ERROR reply in getResponse.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

final class SpRequest extends Arcus2ProtocolCommand {

    private static final String CRDLIMSET = "CRDLIMSET";

    private boolean isOk;

    SpRequest() {
        super(CommandType.SPREQUEST);
    }

    @Override
    public void parseCommandData(byte[] data) {
        // Splitting starts after the command type. It needs at least two parts: the action name
        // and its argument.
        final List<byte[]> split = ArrayUtils.split(data, commandType.length(), SEPARATOR_COLON);
        if (split.size() >= 2) {
            try {
                String action = new String(split.get(0), "CP1251");
                // Only CRDLIMSET sets isOk. An unknown action leaves isOk as it was, which is
                // false for a new instance.
                switch (action) {
                    case CRDLIMSET:
                            String cardTypeLimitation = new String(split.get(1), "CP1251");
                            transOut.setCardTypeLimitation(cardTypeLimitation);
                            isOk = true;
                        break;
                    default:
                        break;
                }
            } catch (UnsupportedEncodingException | NumberFormatException e) {
                isOk = false;
            }
        }else {
            isOk = false;
        }

    }

    @Override
    public byte[] getResponse() {
        if (isOk) {
            return Arcus2ProtocolCommand.RESPONSE_OK;
        }

        return Arcus2ProtocolCommand.RESPONSE_ERROR;
    }
}
