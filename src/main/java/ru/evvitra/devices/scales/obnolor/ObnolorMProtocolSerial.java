/*
 * Frames scale commands as STX, LEN, CMD, DATA, CRC packets and runs the ENQ handshake over a
 * ReadWriteSerialPort. execCommand computes the checksum, sends ENQ through requestCommand, and on
 * the expected answer writes the frame with writeCommand and parses the answer with readReply. The
 * UDP variant expects ACK to ENQ and needs no ACK after the write. The serial variant treats ACK
 * as a pending reply to drain and expects NAK before sending. Each step records its outcome in the
 * shared error field that getLastError returns, while transport IOExceptions propagate to the
 * caller.
 */
package ru.evvitra.devices.scales.obnolor;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Протокол весов ШТРИХ-М
 */
public class ObnolorMProtocolSerial {

    // 0x02
    public final static byte STX = (byte) 0x02;
    // 0x03
    public final static byte ETX = (byte) 0x03;
    // 0x04
    public final static byte EOT = (byte) 0x04;
    // 0x10
    public final static byte DLE = (byte) 0x10;
    // 0x05
    public final static byte ENQ = (byte) 0x05;
    // 0x06
    public final static byte ACK = (byte) 0x06;
    // 0x15
    public final static byte NAK = (byte) 0x15;


    /**
     * 0 after a successful step and 1 after a failed one; each step overwrites it, so it reflects
     * only the most recent step.
     */
    protected int error = 0;

    private ReadWriteSerialPort readWriteSerialPort;
    /**
     * Picks the handshake variant in execCommand and writeCommand; Pos2Utils also reads it to
     * choose where the weight starts in the reply.
     */
    private boolean isUdp;

    public ObnolorMProtocolSerial(ReadWriteSerialPort port, boolean isUdp) {
        readWriteSerialPort = port;
        this.isUdp = isUdp;
    }

    public boolean isUdp() {
        return isUdp;
    }

    /**
     * Выполнение команды весов
     *
     * @param command код команды
     * @param timeout таймаут между запросом и получением результата
     */
    public Command execCommand(byte command, int timeout) throws IOException {
        // The command has no data, so getCRC uses length 1 and the frame carries no DATA bytes.
        Command cmd = createCommand(command, timeout);
        return execCommand(cmd);
    }

    /**
     * Выполнение команды весов
     *
     * @param command модель команды
     * @return возвращает ответ команды
     */
    public Command execCommand(Command command) throws IOException {
        // With no transport nothing is sent; the caller gets null and getLastError returns 1.
        if (readWriteSerialPort == null) {
            error = 1;
            return null;
        }

        error = 0;

        // Any crc set by the caller is overwritten here, so cmd and data must be final before this
        // call.
        command.crc = getCRC(command);

        // A -1 here means both ENQ attempts read a negative byte; it matches neither ACK nor NAK,
        // so both branches set error to 1.
        int mode = requestCommand();
        if (isUdp) {
            if (mode == ObnolorMProtocolSerial.ACK) {
                if (writeCommand(command)) {
                    Command result = readReply(command.timeout);
                    if (result != null) {
                        return result;
                    }
                }
            } else {
                error = 1;
            }
        } else {

            // Весы ещё держат неполученный ответ: сначала забираем его
            if (mode == ObnolorMProtocolSerial.ACK) {
                // The held reply is read and discarded; if it cannot be read, the command fails
                // before anything is sent.
                if (readReply(command.timeout) == null) {
                    return null;
                }
                // ENQ is sent again so the scale can answer NAK once the held reply has been
                // taken.
                mode = requestCommand();
            }

            if (mode == ObnolorMProtocolSerial.NAK) {
                if (writeCommand(command)) {
                    Command result = readReply(command.timeout);
                    if (result != null) {
                        return result;
                    }
                }
            } else {
                error = 1;
            }
        }
        // Reached only after a failed step, which has already set error to 1.
        return null;
    }

    // ============ PUBLIC ============

    public Command createCommand() {
        return new Command();
    }

    public Command createCommand(byte CMDCode, int timeout) {
        return new Command(CMDCode, timeout);
    }

    public int getLastError() {
        return error;
    }

    // ============ PROTECTED ============

    protected boolean writeCommand(Command command) throws IOException {
        // Null data counts as empty, which gives a 4-byte frame.
        int dataSize = command.data != null ? command.data.length : 0;

        // STX(1), LEN(1), CMD(1), DATA..., CRC(1)
        byte[] data = new byte[3 + dataSize + 1];

        int index = 0;
        data[index++] = STX;
        // LEN counts CMD plus DATA; for example, 4 data bytes give LEN 5 and a 7-byte frame.
        data[index++] = (byte) (1 + dataSize);
        data[index++] = command.cmd;

        if (dataSize > 0) {
            System.arraycopy(command.data, 0, data, index, command.data.length);
            index += command.data.length;
        }

        data[index] = command.crc;

        // At most three writes: the first two NAKs resend the same frame, and the third NAK gives
        // up.
        int tryCount = 3;
        while (true) {
            // Only -1 counts as a failed write here.
            if (readWriteSerialPort.write(data, command.timeout) == -1) {
                error = 1;
                return false;
            }

            // Для UDP ответ не требуется
            if (isUdp) {
                error = 0;
                return true;
            }

            byte[] dataAnswer = new byte[1];
            // The read count is not checked, so a byte left at 0 is neither ACK nor NAK and the
            // write fails.
            readWriteSerialPort.read(dataAnswer, command.timeout);
            byte reply = dataAnswer[0];
            if (reply == ACK) {
                error = 0;
                return true;
            } else if (reply == NAK) {
                tryCount--;
                if (tryCount <= 0) {
                    error = 1;
                    return false;
                }
            } else {
                error = 1;
                return false;
            }
        }
    }

    /**
     * STX(1), LEN(1), CMD(1), DATA..., CRC(1)
     */
    protected Command readReply(int timeout) throws IOException {
        Command command = new Command();

        // A single read must deliver the whole reply, and 24 bytes leave room for at most 20 data
        // bytes.
        byte[] data = new byte[24];
        int recvSize = readWriteSerialPort.read(data, timeout);
        if (recvSize < 0) {
            error = 1;
            return null;
        }

        ByteBuffer buffer = ByteBuffer.wrap(data);
        // The start byte must be STX. Bytes are signed, so only the sign is checked for LEN and
        // CMD below.
        int STX_Code = buffer.get();
        if (STX_Code != STX) {
            error = 1;
            return null;
        }

        // Длина буфера вместе с одним байтом команды
        int LEN = buffer.get();
        // The received size must cover STX, LEN, CMD, DATA and CRC, which is LEN+3 bytes; for
        // example, LEN 5 needs at least 8 bytes. A LEN byte of 0x80 or more reads negative and is
        // rejected.
        if (LEN <= 0 || LEN + 3 > recvSize) {
            error = 1;
            return null;
        }

        // Длина буфера
        int bufSize = LEN - 1;
        byte[] buf = new byte[bufSize];
        int CMDCode = buffer.get();
        if (CMDCode < 0) {
            error = 1;
            return null;
        }

        buffer.get(buf);
        // Bytes after the CRC are ignored.
        int CRC = buffer.get();

        command.cmd = (byte) CMDCode;
        command.data = buf;
        command.crc = (byte) CRC;
        // The checksum is recomputed from the parsed CMD and DATA, and a mismatch rejects the
        // reply.
        if (command.crc != getCRC(command)) {
            error = 1;
            return null;
        }
        error = 0;
        return command;
    }

    /**
     * Sends ENQ with one-second timeouts at most twice and returns the first reply byte as a
     * signed value. Reply bytes of 0x80 or more read negative and cause a retry, and after two
     * such replies the result is -1.
     */
    protected int requestCommand() throws IOException {
        byte[] data;
        int mode;

        int loopCount = 1;
        while (loopCount < 3) {

            data = new byte[]{ENQ};
            readWriteSerialPort.write(data, 1000);

            data = new byte[1];
            readWriteSerialPort.read(data, 1000);
            mode = data[0];

            if (mode > -1) {
                return mode;
            }

            loopCount++;
        }

        return -1;
    }


    /**
     * XORs the LEN value (data length + 1, or 1 without data), the EquipmentTools checksum of the
     * data and the command byte, keeping the low byte; the same routine signs outgoing frames and
     * checks replies.
     */
    protected byte getCRC(Command command) {
        int crc = 0;
        if (command.data != null) {
            int size = command.data.length + 1;
            crc ^= size;
            crc ^= EquipmentTools.getCRC(command.data, 0, command.data.length);
        } else {
            crc ^= 1;
        }
        crc ^= command.cmd;

        return (byte) crc;
    }


    /**
     * Команда весов
     */
    public class Command {

        /**
         * Command is an inner class, so instances need an enclosing ObnolorMProtocolSerial, as
         * createCommand provides.
         */
        public Command(byte command, int timeout) {
            this.cmd = command;
            this.timeout = timeout;
        }

        public Command() {
        }

        public byte cmd;
        /**
         * May be null on an outgoing command; a parsed reply always has a non-null array.
         */
        public byte[] data;
        public byte crc;
        /**
         * Passed to the transport for the frame write, the ACK wait and the reply read.
         */
        public int timeout;

        @Override
        public String toString() {
            // Expects non-null data; the length it shows is LEN, the data length plus the command
            // byte.
            int len = data.length + 1;
            String s = String.format("Команда - %02X, ", cmd);
            s += String.format("длина - %d, данные - [", len);
            for (int i = 0; i < data.length; i++) {
                s += String.format(" %02X", data[i]);
            }
            s += String.format(" ], LRC - %02X, ", crc);
            s += String.format("timeout - %d, ", timeout);
            return s;
        }
    }
}
