/*
 * Keeps a message counter in the range 1 to 999999 and folds any other value to 1.
 */
package ru.evvitra.devices.pay.sber.upos;

public class MessageId {
    private static final long minMsgId = 1L;
    private static final long maxMsgId = 1000000L;

    private long messageId;

    public MessageId(long messageId) {
        // For example 1000005 gives 5, while 2000000 gives 0 and -3 stays -3, and both of those
        // become 1.
        this.messageId = messageId % maxMsgId;
        if ((this.messageId < minMsgId) || (this.messageId >= maxMsgId)) this.messageId = minMsgId;
    }

    public long getMessageId() {
        if ((messageId < minMsgId) || (messageId >= maxMsgId)) messageId = minMsgId;
        return messageId;
    }

    public long getNextMesageId() {
        messageId += 1;
        if ((messageId < minMsgId) || (messageId >= maxMsgId)) messageId = minMsgId;
        return messageId;
    }



}
