/*
 * Builds and parses the UPOS messages exchanged with the payment device. createMessage puts the
 * header described below in front of a body, which is either preset or generated from Parameters
 * for GetReady and Transaction. parseMessage does the reverse: it checks the length and stores the
 * command, id and body in this instance. parseMessageBody then reads that stored body into a
 * DeviceInstructionProcess, so parseMessage must succeed first. Binary integer fields go low byte
 * first.
 */
package ru.evvitra.devices.pay.sber.upos;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import ru.evvitra.devices.charset.StringCoder;

// Сообщение протокола UPOS: CMD (1 байт) + длина тела (2 байта) + идентификатор (4 байта) + тело
public class UposMessage {
    private UposCommand command;
    private long messageId;
    /**
     * Body without the 7-byte header; it is set by setMessageBody, by parseMessage or lazily by
     * createMessage.
     */
    private byte[] messageBody;

    public UposMessage(UposCommand cmd, long messageId) {
        command = cmd;
        this.messageId = messageId;
    }

    public void setCommand(UposCommand cmd) {
        command = cmd;
    }

    public UposCommand getCommand() {
        return command;
    }

    public long getMessageId() {
        return messageId;
    }

    public byte[] getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(byte[] messageBody) {
        this.messageBody = messageBody;
    }

    //===================================================================
    // сформировать команду GetReady
    private byte[] getCmdGetReady() throws IOException {
        ByteArrayOutputStream byteOutput;
        byteOutput = new ByteArrayOutputStream();
        //first 4 bytes reserved
        byteOutput.write(new byte[]{0,0,0,0});
        //tms not ready
        byteOutput.write(0);
        // The result is always five zero bytes.
        return byteOutput.toByteArray();
    }

    // сформировать данные для дополнительной суммы
    private byte[] getDataAdditional(Parameters p) throws IOException {
        final byte[] cmdNoAdditionalAmount = {0x00};
        final byte[] cmdAdditionalAmount = {0x07, (byte)0xDF, 0x50, 0x04};

        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        // A positive additional amount yields 8 bytes: the fixed four-byte prefix, then the
        // amount. Zero or a negative amount yields the single byte 0x00.
        if (p.getAmountAdditional() > 0) {
            byteOutput.write(cmdAdditionalAmount);
            byteOutput.write(UposUtils.convertLongMsb(p.getAmountAdditional()));
        } else {
            byteOutput.write(cmdNoAdditionalAmount);
        }
        return byteOutput.toByteArray();
    }

    // сформировать команду выполнения транзакции
    private byte[] getCmdTransaction(Parameters p) throws IOException {
        // Forty zero bytes fill the gap between the operation byte and the time-based field.
        final byte[] cmdUnused57 = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };

        // The RRN field is 13 bytes. A nonzero RRN of up to 13 digits is zero-padded to 13 ASCII
        // digits, so 123 becomes "0000000000123"; zero gives 13 zero bytes.
        byte[] cmdRrn = p.getRrn() != 0 ? new DecimalFormat("0000000000000").format(p.getRrn()).getBytes(StringCoder.ASCII) :
            new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0};
        byte[] cmdFlags = UposUtils.convertLongMsb(p.getFlags());

        // Body layout: amount (4), source card and destination card (1 each), operation (1), 40
        // reserved, time-based value (4), RRN (13), flags (4), then 1 or 8 bytes of additional
        // data, so 69 or 76 bytes in all.
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        byteOutput.write(UposUtils.convertLongMsb(p.getAmount()));
        byteOutput.write(0);  // SourceCard
        byteOutput.write(0);  // DestinationCard
        // Operation ids are decimal strings that fit a signed byte, so "61" gives 0x3D.
        byteOutput.write(Byte.parseByte(p.getOperation().getOperationId()));
        byteOutput.write(cmdUnused57);
        // Only the low four bytes are written. OR-ing with the mask forces bit 31 on, so the field
        // carries the low 31 bits of the current time in milliseconds with the top bit set.
        byteOutput.write(UposUtils.convertLongMsb(System.currentTimeMillis() | 0xffffffff80000000L));
        byteOutput.write(cmdRrn);
        byteOutput.write(cmdFlags);
        byteOutput.write(getDataAdditional(p));

        return byteOutput.toByteArray();
    }

    private void createMessageBody(Parameters p) throws IOException {
        // Only GetReady and Transaction generate a body; for any other command messageBody stays
        // as it was.
        switch (command) {
            case GetReady:
                messageBody = getCmdGetReady();
                break;
            case Transaction:
                messageBody = getCmdTransaction(p);
                break;
        }
    }

    // сформировать сообщение на устройство
    public byte[] createMessage(Parameters p) throws IOException {
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        // A body that is already present, from setMessageBody or an earlier parseMessage or
        // createMessage, is reused as is, so Parameters are read only when no body exists. For
        // commands other than GetReady and Transaction the body must be set beforehand, or reading
        // its length throws NullPointerException.
        if (messageBody == null) {
            createMessageBody(p);
        }
        byteOutput.write(command.getCommandId());
        // The body length takes two bytes, low byte first, so only lengths up to 65535 fit; a
        // 69-byte body gives 0x45, 0x00.
        byteOutput.write(messageBody.length & 0x00FF);
        byteOutput.write((messageBody.length >> 8) & 0x00FF);
        // Only the low 32 bits of messageId are sent.
        byteOutput.write(UposUtils.convertLongMsb(messageId));
        byteOutput.write(messageBody);
        return byteOutput.toByteArray();
    }

    //===================================================================

    // разобрать ответ транспортного слоя LAN с подкомандами
    private void parseCmdMastercallLan(DeviceInstructionProcess deviceInstructionProcess) {
        // Bytes 3 and 4 of the body hold the sub-command length, low byte first. Masking after the
        // shift removes the sign extension of Java bytes; without it, 0x90 would make the int
        // negative.
        int messageBodyLenInt = ((messageBody[4] << 8) & 0x0000FF00) | (messageBody[3] & 0x000000FF);
        switch (deviceInstructionProcess.getInstruction()) {
            case Open:
                // Open needs a length of exactly 12 and at least 17 body bytes: the IPv4 address
                // sits at 7-10, the port at 11-12 low byte first, and the connect timeout at
                // 13-16. Port bytes 0x50, 0x00 give 80. If the check fails, nothing is set.
                if (messageBodyLenInt == 12 && messageBody.length >= 17) {
                    deviceInstructionProcess.setIpAddress(String.format("%d.%d.%d.%d",
                        messageBody[7] & 0xFF,
                        messageBody[8] & 0xFF,
                        messageBody[9] & 0xFF,
                        messageBody[10] & 0xFF
                    ));
                    int ipPort = ((messageBody[12] << 8) & 0x0000FF00) | (messageBody[11] & 0x000000FF);
                    deviceInstructionProcess.setIpPort(ipPort);
                    byte[] connectTimeoutByte = new byte[4];
                    System.arraycopy(messageBody, 13, connectTimeoutByte, 0, 4);
                    deviceInstructionProcess.setTimeout(UposUtils.convertMsbLong(connectTimeoutByte));
                }

                break;
            case Write:
                // The Write payload starts at byte 5 and runs for the sub-command length; a length
                // larger than the bytes available leaves the data unset.
                if (messageBodyLenInt <= messageBody.length - 5) {
                    byte[] dataToSend = new byte[messageBodyLenInt];
                    System.arraycopy(messageBody, 5, dataToSend, 0, messageBodyLenInt);
                    deviceInstructionProcess.setData(dataToSend);
                }
                break;
            case Read:
                // Read accepts a length of 6 or 7 and needs at least 11 body bytes: the maximum
                // data length is at 5-6 and the read timeout at 7-10.
                if (((messageBodyLenInt == 6) || (messageBodyLenInt == 7)) && messageBody.length >= 11) {
                    int dataLen = ((messageBody[6] << 8) & 0x0000FF00) | (messageBody[5] & 0x000000FF);
                    deviceInstructionProcess.setMaxDataLen(dataLen);
                    byte[] readTimeoutByte = new byte[4];
                    System.arraycopy(messageBody, 7, readTimeoutByte, 0, 4);
                    deviceInstructionProcess.setTimeout(UposUtils.convertMsbLong(readTimeoutByte));
                }
                break;

        }
    }

    // разобрать ответ транспортного слоя PRINTER с подкомандами
    private void parseCmdMastercallPrinter(DeviceInstructionProcess deviceInstructionProcess) {
        int messageBodyLenInt = ((messageBody[4] << 8) & 0x0000FF00) | (messageBody[3] & 0x000000FF);
        switch (deviceInstructionProcess.getInstruction()) {
            case Open:
                // Open with length 3 sets copyReceipt from byte 5: 0x01 means true, and any other
                // value means false.
                if (messageBodyLenInt == 3 && messageBody.length > 5) {
                    deviceInstructionProcess.setCopyReceipt(false);
                    if (messageBody[5] == 0x01) {
                        deviceInstructionProcess.setCopyReceipt(true);
                    }
                }

                break;
            case Write:
                // The declared length counts byte 5, which is skipped, so the payload is length
                // minus one bytes taken from index 6. Length 4 copies bytes 6 to 8, and length 0
                // is rejected.
                if (messageBodyLenInt >= 1 && messageBodyLenInt - 1 <= messageBody.length - 6) {
                    byte[] dataToSend = new byte[messageBodyLenInt - 1];
                    System.arraycopy(messageBody, 6, dataToSend, 0, messageBodyLenInt - 1);
                    deviceInstructionProcess.setData(dataToSend);
                }
                break;
        }
    }

    // разобрать ответ транспортного слоя WaitTimer с подкомандами
    private void parseCmdMastercallWaitTimer(DeviceInstructionProcess deviceInstructionProcess) {
        int milliseconds = messageBody[4] << 8 & 0x0000FF00;
        milliseconds |= messageBody[3] & 0x000000FF;
        // значение задержки читается, но не используется
        switch (deviceInstructionProcess.getInstruction()) {
            default:
                break;
        }
    }

    // распарсить команду определенного вида с подкомандами
    private void parseCmdMastercall(DeviceInstructionProcess deviceInstructionProcess) throws Exception {
        // Body byte 0 selects the instruction and byte 1 the device. The instruction is stored
        // before dispatch because each device parser switches on it.
        deviceInstructionProcess.setInstruction(DeviceInstruction.getInstruction(messageBody[0]));
        DeviceCode deviceCode = DeviceCode.getDeviceCode(messageBody[1]);
        deviceInstructionProcess.setDeviceCode(deviceCode);
        // For device codes other than these three, only the instruction and the device code are
        // set.
        switch (deviceCode) {
            case Printer:
                parseCmdMastercallPrinter(deviceInstructionProcess);
                break;
            case Lan:
                parseCmdMastercallLan(deviceInstructionProcess);
                break;
            case WaitTimer:
                parseCmdMastercallWaitTimer(deviceInstructionProcess);
                break;
        }
    }

    private void parseCmdRunScreen() {
    }

    // разобрать ответ от устройства
    // запорлнить класс deviceInstructionProcess
    public void parseMessageBody(DeviceInstructionProcess deviceInstructionProcess) throws Exception {
        // Only MasterCall bodies are read into deviceInstructionProcess.
        switch (command) {
            case MasterCall:
                parseCmdMastercall(deviceInstructionProcess);
                break;
            case RunScreen:
                parseCmdRunScreen();
                break;
        }
    }

    /**
     * Expects the 7-byte header followed by the body. It returns false when the declared length
     * differs from the bytes that follow; a 12-byte array, for example, must declare 5. The
     * command is stored before the check, so it changes even when the result is false.
     */
    public boolean parseMessage(byte[] messageBytes) throws Exception {
        command = UposCommand.getCommand(messageBytes[0]);
        int messageBodyLen = (((messageBytes[2] << 8) & 0x0000FF00) | (messageBytes[1] & 0x000000FF));
        if (messageBodyLen != (messageBytes.length - 7)) {
            return false;
        }
        byte[] messageIdBytes = new byte[4];
        System.arraycopy(messageBytes, 3, messageIdBytes, 0, 4);
        messageId = UposUtils.convertMsbLong(messageIdBytes);
        // The body is copied, so later changes to messageBytes do not affect it.
        messageBody = new byte[messageBodyLen];
        System.arraycopy(messageBytes, 7, messageBody, 0, messageBodyLen);
        return true;
    }
}
