/*
 * Sends weight and zero commands through an ObnolorMProtocolSerial and decodes the weight reply.
 * Both commands go through execCommand, which by default builds the request with prepareCommand
 * and hands it to the protocol. Subclasses can override prepareCommand to change the request or
 * cancel it. Failures come back as null or false, with the reason left in the protocol's error
 * field.
 */
package ru.evvitra.devices.scales.obnolor;

import java.io.IOException;

import ru.evvitra.devices.scales.ScaleWeight;

/**
 * Весы ШТРИХ-M
 */
public class Pos2Utils {

    private final ObnolorMProtocolSerial protocol;
    private final byte CMD_WEIGHT;
    private final byte CMD_TARA;
    private final byte CMD_TARA_SET;
    private final byte CMD_ZERO;
    private final byte CMD_DEVICE_METRICS;

    public Pos2Utils(ObnolorMProtocolSerial protocol) {
        this.protocol = protocol;
        CMD_WEIGHT = (byte) 0x3A;
        CMD_TARA = (byte) 0x31;
        CMD_TARA_SET = (byte) 0x32;
        CMD_ZERO = (byte) 0x30;
        CMD_DEVICE_METRICS = (byte)0xFC;
    }

    public boolean zero() throws IOException {
        // Any non-null reply counts as success; its contents are not inspected.
        ObnolorMProtocolSerial.Command reply = execCommand(CMD_ZERO, 1000, true);
        if (reply == null) {
            return false;
        }

        return true;
    }

    public ScaleWeight getWeight() throws IOException {
        ObnolorMProtocolSerial.Command reply = execCommand(CMD_WEIGHT, 1000, true);
        if (reply == null) {
            return null;
        }

        // Bit 0 of the second data byte marks zero, and a zero weight value sets the flag too.
        boolean isZero = (reply.data[1] & 0x01) == 0x01;

        // Reads a 4-byte value with EquipmentTools.bytesToLong, starting at offset 2 over UDP and
        // 3 over serial, then divides it by 1000; for example, a raw 1250 becomes 1.25.
        double v = EquipmentTools.bytesToLong(reply.data, protocol.isUdp() ? 2 : 3, 4, true);
        isZero = isZero || (v == 0);
        return new ScaleWeight(isZero, v / 1000);
    }

    /**
     * Выполнение команды
     *
     * @param cmd    код команды
     * @param prepareCommand если true, то модифицировать команду через классы наследников
     */
    protected ObnolorMProtocolSerial.Command execCommand(byte cmd, int timeout, boolean prepareCommand)
            throws IOException {
        ObnolorMProtocolSerial.Command reply;
        // Without preparation the protocol builds a command with no data instead.
        if (prepareCommand) {
            ObnolorMProtocolSerial.Command command = prepareCommand(cmd, timeout);
            // A null from an overriding prepareCommand cancels the exchange before any I/O.
            if (command == null) {
                return null;
            }

            reply = protocol.execCommand(command);
        } else {
            reply = protocol.execCommand(cmd, timeout);
        }
        return reply;
    }

    /**
     * Модификация команды через классы наследников.
     * Если вернется null, то команда не будет запущен
     */
    protected ObnolorMProtocolSerial.Command prepareCommand(byte cmd, int timeout) {
        ObnolorMProtocolSerial.Command command = protocol.createCommand();
        command.cmd = cmd;
        // Every command carries the same data: the bytes of the string that
        // EquipmentTools.additionString builds from "30", '0' and 4.
        command.data = EquipmentTools.additionString("30", '0', 4, true).getBytes();
        command.timeout = timeout;
        return command;
    }



    /**
     * Ошибки 3000-5000
     */
    protected int parseScaleError(ObnolorMProtocolSerial.Command command) {
        // Maps the first data byte of a reply to an error number: 0x00 gives 0, each listed byte
        // gives a value from 3017 to 3186, and any other byte gives 2. The reply data must not be
        // empty.
        switch (command.data[0]) {
            case (byte) 0x00: return 0;
            case (byte) 0x11: return 3017;
            case (byte) 0x78: return 3120;
            case (byte) 0x79: return 3121;
            case (byte) 0x7A: return 3122;
            case (byte) 0x7B: return 3123;
            case (byte) 0x7C: return 3124;
            case (byte) 0xA7: return 3167;
            case (byte) 0xA6: return 3166;
            case (byte) 0xAA: return 3170;

            case (byte) 0x96: return 3150;
            case (byte) 0x97: return 3151;
            case (byte) 0x98: return 3152;

            case (byte) 0xB4: return 3180;
            case (byte) 0xB5: return 3181;
            case (byte) 0xB6: return 3182;
            case (byte) 0xB7: return 3183;
            case (byte) 0xB8: return 3184;
            case (byte) 0xB9: return 3185;
            case (byte) 0xBA: return 3186;
            default: return 2;
        }
    }
}
