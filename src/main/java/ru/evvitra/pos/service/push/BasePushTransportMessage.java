/*
 * Push envelope pairing a message type, fixed in the constructor, with a payload that can be
 * replaced.
 */
package ru.evvitra.pos.service.push;

public class BasePushTransportMessage {
    final public MessageType documentType;
    public BasePushMessage data;

    public BasePushTransportMessage(final MessageType documentType) {
        this.documentType = documentType;
    }
}
