/*
 * Carries out one payment operation against a USB terminal. runCommand creates a fresh instruction
 * handler; for payment operations, runTransaction opens a connection, sends a GetReady message and
 * then a Transaction message. The code then keeps answering the terminal's MasterCall and
 * RunScreen requests until the terminal sends a Response, which is passed to the callback. The
 * instruction object is shared by every step: parseMessageBody fills it from each received
 * message, and the createResult methods read it to build replies.
 */
package ru.evvitra.devices.pay.sber.upos;

import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ru.evvitra.devices.pay.sber.SberTerminalUsbPaymentSystem;

import timber.log.Timber;

public class UposCommandProcess {
    public static final String recvHeader = "<-";
    public static final String sendHeader = "->";
    public static final String tlvHeader = "\ttlv";
    public static final String valHeader = "\t\tval";

    /**
     * Replaced on every runCommand; the reply builders assume it is non-null.
     */
    private DeviceInstructionProcess instruction;

    private Parameters parameters;
    private UsbManager usbManager;
    private SberTerminalUsbPaymentSystem.Callback callback;
    /**
     * Seeded with the current time in each runTransaction. GetReady uses its current id and
     * Transaction uses the next one.
     */
    private MessageId messageId;

    public UposCommandProcess(Parameters parameters, UsbManager usbManager, SberTerminalUsbPaymentSystem.Callback callback) {
        // The constructor keeps its own copy of the parameters rather than the caller's object.
        this.parameters = new Parameters(parameters);
        this.usbManager = usbManager;
        this.callback = callback;
    }

    public static boolean isResponseWithTags(byte[] buff) {
        // The buffer must hold at least two bytes. It is true when the first byte is 0xFF and the
        // second is 0xFE or 0xFF; for example, FF FE 01 gives true.
        return (buff[0] & 0xFF) == 0xFF && (buff[1] & 0xFE) == 0xFE;
    }

    /**
     * For TLV responses, the two marker bytes are skipped and each TLV is logged. Otherwise at
     * least six bytes are needed.
     */
    static public void logResponseTags(byte[] buff) throws Exception {
        if (isResponseWithTags(buff)) {
            Timber.d("Response format is TLV");

            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(buff, 2, buff.length - 2);
            for (TLV tlv : TLV.parseBinaryBuffer(body.toByteArray())) {
                Timber.d(UposUtils.getDataHex(tlvHeader, tlv.getFullTLV()));
                Timber.d(String.format("\t\ttag: %X %s", tlv.getTag().getTag(), tlv.getTag().getName()));
                Timber.d(String.format("\t\tlen: %02X", tlv.getLength()));
                Timber.d(UposUtils.getDataHex(valHeader, tlv.getValue()));
            }
        } else {
            // The request id is little-endian; bytes 01 02 03 04 are logged as 0x04030201, and
            // bytes 4–5 form the error code in the same order.
            Timber.d(String.format("RequestId: 0x%02X%02X%02X%02X", buff[3], buff[2], buff[1], buff[0]));
            Timber.d(String.format("Error: 0x%02X%02X", buff[5], buff[4]));
        }
    }

    /**
     * Every result body starts with the same three-byte header: instruction code, device code and
     * 0. IOException is declared only because ByteArrayOutputStream.write(byte[]) declares it.
     */
    private byte[] createResultMessageLan() throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();

        // Номер инструкции (для direct commands)
        body.write(instruction.getInstruction().getCode());
        // Номер дескриптора устройства (для direct commands)
        body.write(instruction.getDeviceCode().getCode());
        // Дополнительные настройки устройства (для direct commands) (0)
        body.write(0);

        // Instructions not listed here get only the three-byte header.
        switch (instruction.getInstruction()) {
            case Read:
                // данные прочитаны
                body.write(instruction.getData().length & 0xFF);
                body.write((instruction.getData().length >> 8) & 0xFF);
                // данные
                body.write(instruction.getData());
                break;

            case Open:
            case Close:
                body.write(0x00);
                body.write(0x00);
                break;

            // Write replies carry the bytes 02 00, then the data length as two little-endian
            // bytes.
            case Write:
                body.write(0x02);
                body.write(0x00);
                body.write(instruction.getData().length & 0xFF);
                body.write((instruction.getData().length >> 8) & 0xFF);
                break;
        }

        return body.toByteArray();
    }

    /**
     * A ping reply consists of the three-byte header alone.
     */
    private byte[] createResultMessagePingInfo() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();

        // Номер инструкции (для direct commands)
        body.write(instruction.getInstruction().getCode());
        // Номер дескриптора устройства (для direct commands)
        body.write(instruction.getDeviceCode().getCode());
        // Дополнительные настройки устройства (для direct commands) (0)
        body.write(0);

        return body.toByteArray();
    }

    /**
     * Open, Close and Write get two zero bytes after the header; Read gets the header only.
     */
    private byte[] createResultMessageReboot() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();

        // Номер инструкции (для direct commands)
        body.write(instruction.getInstruction().getCode());
        // Номер дескриптора устройства (для direct commands)
        body.write(instruction.getDeviceCode().getCode());
        // Дополнительные настройки устройства (для direct commands) (0)
        body.write(0);

        switch (instruction.getInstruction()) {
            case Open:
            case Close:
            case Write:
                body.write(0x00);
                body.write(0x00);
                break;
        }

        return body.toByteArray();
    }

    /**
     * All four listed instructions get the same two zero bytes after the header.
     */
    private byte[] createResultMessagePrinter() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();

        // Номер инструкции (для direct commands)
        body.write(instruction.getInstruction().getCode());
        // Номер дескриптора устройства (для direct commands)
        body.write(instruction.getDeviceCode().getCode());
        // Дополнительные настройки устройства (для direct commands) (0)
        body.write(0);

        switch (instruction.getInstruction()) {
            case Open:
            case Close:
            case Read:
            case Write:
                body.write(0x00);
                body.write(0x00);
                break;
        }

        return body.toByteArray();
    }

    /**
     * The RunScreen reply is always one byte, asking the terminal to continue.
     */
    private byte[] createMessageBodyRunScreen() throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();

        body.write(UposRunScreenResult.Continue.getResultMsb());

        return body.toByteArray();
    }

    /**
     * Runs the received instruction first, then builds the reply body according to the device
     * code. A device code not listed here leaves the body as UposMessage sets it.
     */
    private UposMessage createResultMessage(UposMessage receiveMessage) throws IOException {
        boolean result = instruction.runInstruction();

        // OR-ing sets bit 31 and the whole upper 32 bits; for example, id 0x5 becomes
        // 0xFFFFFFFF80000005.
        UposMessage message = new UposMessage(UposCommand.Response, receiveMessage.getMessageId() | 0xFFFFFFFF80000000L);
        // в зависимости от устройства формируем тело ответа
        switch (instruction.getDeviceCode()) {
            case Printer:
                message.setMessageBody(createResultMessagePrinter());
                break;

            case RebootNotification:
                message.setMessageBody(createResultMessageReboot());
                break;

            case Lan:
                // When the LAN instruction fails, the command becomes ResponseConnectionError and
                // the body uses the printer layout: header plus 00 00.
                if (result) {
                    message.setMessageBody(createResultMessageLan());
                } else {
                    message.setCommand(UposCommand.ResponseConnectionError);
                    message.setMessageBody(createResultMessagePrinter());
                }
                break;

            case Device_05:
                message.setMessageBody(createResultMessageReboot());
                break;

            case PingInfo:
                message.setMessageBody(createResultMessagePingInfo());
                break;
        }

        return message;
    }

    private UposMessage createResultMessageRunScreen(UposMessage receiveMessage) throws IOException {
        // Uses the same id marking as createResultMessage.
        UposMessage message = new UposMessage(UposCommand.Response, receiveMessage.getMessageId() | 0xFFFFFFFF80000000L);
        message.setMessageBody(createMessageBodyRunScreen());

        return message;
    }

    private UposMessage createMessageEmptyGetReady() {
        // Uses id 0 and an empty body; runTransactionCommand sends this after its first RunScreen.
        UposMessage message = new UposMessage(UposCommand.GetReady, 0);
        // пустое тело
        message.setMessageBody(new byte[0]);

        return message;
    }

    /**
     * Выполнение команды подготовки терминала
     * Готовность к приему команд эквайринга
     */
    private boolean runGetReadyCommand(TerminalConnection connection) throws Exception {
        // Returns true only if the request is sent, a response arrives and that response parses as
        // a Response command. On a send or receive failure, the connection is closed before
        // returning.
        boolean result = false;
        UposMessage message = new UposMessage(UposCommand.GetReady, messageId.getMessageId());
        UposMessage receiveMessage = new UposMessage(UposCommand.Response, 0);

        connection.setRequest(message.createMessage(parameters));
        Timber.d(UposUtils.getDataHex(sendHeader, connection.getRequest()));
        Timber.d(UposUtils.getTimeDataHex(sendHeader, connection.getRequest()));

        // Посылаем данные
        if (!connection.sendRequest()) {
            connection.close();
            return result;
        }

        // Получаем ответ
        if (!connection.receiveResponse()) {
            connection.close();
            return result;
        }

        receiveMessage.parseMessage(connection.getResponse());

        Timber.d(UposUtils.getDataHex(recvHeader, connection.getResponse()) + "\r\n" + UposUtils.getData(recvHeader, receiveMessage.getMessageBody()));
        Timber.d(UposUtils.getTimeDataHex(recvHeader, connection.getResponse()));
        Timber.d(UposUtils.getData("\t" +recvHeader, receiveMessage.getMessageBody()));

        // Any other command in the reply, such as an error code, counts as failure.
        result = (receiveMessage.getCommand() == UposCommand.Response);

        return result;
    }

    /**
     * Логирование сообщения
     */
    private void logMessage(String header, byte[] bytes, String command) {
        // Does nothing for LAN traffic. In every other case it expects instruction to be set by
        // runCommand.
        if (instruction != null && instruction.getDeviceCode() != null &&
                instruction.getDeviceCode() == DeviceCode.Lan) {
            // сообщения LAN не логируются
        } else {
            Timber.d(UposUtils.getTimeDataHex(header, bytes));
            Timber.d("\t" + header + ": command " + command);
            
            // Instruction and device names are added for anything that is not a Response, and for
            // every outgoing message.
            if (!UposCommand.Response.name().equals(command) || sendHeader.equals(header)) {
                // не ответ или ответ из приложения в терминал
                
                if (instruction.getInstruction() != null) {
                    Timber.d(", instruction " + instruction.getInstruction().name());
                }

                if (instruction.getDeviceCode() != null) {
                    Timber.d(", device " + instruction.getDeviceCode().name());
                }
            }
        }
    }

    /**
     * Loops send → receive → build reply until the terminal returns a Response, then passes that
     * Response to the callback. It returns false as soon as a send or receive fails.
     */
    private boolean runTransactionCommand(TerminalConnection connection) throws Exception {
        boolean result = false;
        // When false, the next pass skips sending and only waits for the terminal's next message.
        boolean isSend = true;
        // Ensures the RunScreen sequence with the 10 s pause and the empty GetReady runs only for
        // the first RunScreen.
        boolean isPrepareScreen = false;
        // The Transaction message uses the id after the one used by GetReady.
        UposMessage message = new UposMessage(UposCommand.Transaction, messageId.getNextMesageId());
        UposMessage receiveMessage = new UposMessage(UposCommand.Response, 0);

        connection.setRequest(message.createMessage(parameters));

        do {
            // Посылаем данные
            if (isSend) {
                logMessage(sendHeader, connection.getRequest(), message.getCommand().name());

                if (!connection.sendRequest()) {
                    return result;
                }
            }

            // Получаем ответ
            if (!connection.receiveResponse()) {
                return result;
            }

            receiveMessage.parseMessage(connection.getResponse());
            receiveMessage.parseMessageBody(instruction);

            logMessage(recvHeader, connection.getResponse(), receiveMessage.getCommand().name());

            // The terminal reboots here: the reply is sent, the callback is told to skip the next
            // USB reset, and the link is closed. After 30 s the link is reopened, and after
            // another 2.5 s the next message is read. That message then goes through the switch
            // below.
            if (receiveMessage.getCommand() == UposCommand.MasterCall &&
                    instruction.getDeviceCode() == DeviceCode.RebootNotification) {
                // отдельная обработка
                message = createResultMessage(receiveMessage);
                connection.setRequest(message.createMessage(parameters));

                // отправка подтверждения и
                // узнаем, что терминал ребутается
                if (!connection.sendRequest()) {
                    return result;
                }

                callback.skipNextUsbReset();
                // делаем deinit
                connection.close();
                // спим 30 сек.
                TimeUnit.MILLISECONDS.sleep(30000);
                // делаем init
                if (!connection.initializeTerminal()) {
                    return result;
                }

                // спим 2,5 сек.
                TimeUnit.MILLISECONDS.sleep(2500);

                // получаем ответ
                if (!connection.receiveResponse()) {
                    return result;
                }

                receiveMessage.parseMessage(connection.getResponse());
                receiveMessage.parseMessageBody(instruction);

                logMessage(recvHeader, connection.getResponse(), receiveMessage.getCommand().name());
            }

            // Any command other than the cases below leaves the pending request unchanged, so the
            // next pass sends it again.
            switch (receiveMessage.getCommand()) {
                case MasterCall:
                    // Создаем ответное событие
                    isSend = true;

                    // For the wait timer, nothing is sent back; the loop only reads the next
                    // message.
                    if (instruction.getDeviceCode() == DeviceCode.WaitTimer) {
                        isSend = false;
                        break;
                    }
                    message = createResultMessage(receiveMessage);
                    connection.setRequest(message.createMessage(parameters));
                    break;

                case RunScreen:
                    isSend = true;
                    // создаем ответное событие
                    message = createResultMessageRunScreen(receiveMessage);
                    connection.setRequest(message.createMessage(parameters));
                    // The RunScreen reply is sent straight away. After a 10 s pause, an empty
                    // GetReady becomes the pending request, and the next pass sends it.
                    if (!isPrepareScreen) {
                        Timber.d(UposUtils.getDataHex(sendHeader, connection.getRequest()));
                        Timber.d(UposUtils.getTimeDataHex(sendHeader, connection.getRequest()));
                        // Посылаем данные
                        if (!connection.sendRequest()) {
                            return result;
                        }

                        // спим 10 сек
                        TimeUnit.MILLISECONDS.sleep(10000);

                        // отправляем пустой гет ready
                        message = createMessageEmptyGetReady();
                        connection.setRequest(message.createMessage(parameters));

                        isPrepareScreen = true;
                        // In a do-while, continue jumps to the loop condition; the command is
                        // RunScreen, so the loop runs again.
                        continue;
                    }

                    break;

                default:
                    isSend = true;
                    break;
            }
        } while (receiveMessage.getCommand() != UposCommand.Response);

        // Only the final Response reaches the callback; intermediate messages do not.
        callback.onNewMessage(receiveMessage);

        result = true;

        return result;
    }

    /**
     * Выполнение команды оплаты
     */
    private boolean runTransaction() throws Exception {
        // Returns false if the device cannot be initialised or GetReady fails; otherwise it
        // returns the transaction result.
        boolean result = false;

        messageId = new MessageId(System.currentTimeMillis());
        // try-with-resources closes the connection on every exit, including exceptions. This is
        // harmless after the explicit close() calls, because close() clears the serial port.
        try (TerminalConnection connection = new TerminalConnection(usbManager)) {
            // Инициализация устройства
            if (!connection.initializeTerminal()) {
                return result;
            }

            // Выполнение команды подготовки терминала
            if (!runGetReadyCommand(connection)) {
                return result;
            }

            // Выполнение команды оплаты
            result = runTransactionCommand(connection);
        }
        return result;
    }


    /**
     * Выполняем команду
     *
     * @return - статус
     */
    public boolean runCommand() throws Exception {

        // A fresh instruction handler is created per run, so no device state carries over from an
        // earlier command.
        instruction = new DeviceInstructionProcess(callback);

        boolean result = false;

        parameters.logParameters();

        // Only these six operations reach the terminal; any other operation returns false without
        // opening USB.
        switch (parameters.getOperation()) {
            case Purchase:
            case Cash:
            case Refund:
            case Settlement:
            case Reversal:
            case PurchaseWithCashback:
                result = runTransaction();
                break;
        }

        return result;
    }
}
