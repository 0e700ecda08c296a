/*
 * Stands in for a command that cannot be handled: it is built with whatever command type it is
 * given and always replies with RESPONSE_ERROR.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

final class WrongCommand extends Arcus2ProtocolCommand {
    public WrongCommand(CommandType commandType) {
        super(commandType);
    }

    @Override
    public byte[] getResponse() {
        return RESPONSE_ERROR;
    }
}
