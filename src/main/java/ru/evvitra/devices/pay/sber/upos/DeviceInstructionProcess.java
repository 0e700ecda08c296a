/*
 * Carries out one device instruction. The caller sets the instruction, the device code and the
 * fields that instruction needs, and runInstruction then dispatches first on the device code and
 * then on the instruction. Lan instructions drive a HostConnection that this object keeps between
 * calls, so an Open must come before Read, Write or Close on the same instance. Printer
 * instructions go to the callback as slip start, slip data and slip close. Each path reports
 * success as a boolean, and data serves as input for Write and output for Read.
 */
package ru.evvitra.devices.pay.sber.upos;

import java.io.IOException;

import ru.evvitra.devices.pay.sber.SberTerminalUsbPaymentSystem;

public class DeviceInstructionProcess {
    private DeviceInstruction instruction;
    private DeviceCode deviceCode;
    private String ipAddress;
    private int ipPort;
    private long timeout;
    private byte[] data;
    private int maxDataLen;
    private SberTerminalUsbPaymentSystem.Callback callback;
    /**
     * Created by a Lan Open and reused by later Lan instructions; it stays null until then, so a
     * Read, Write or Close that comes first throws a NullPointerException.
     */
    private HostConnection hostConnection;
    private boolean isCopyReceipt;

    public DeviceInstructionProcess(SberTerminalUsbPaymentSystem.Callback callback){
        this.callback = callback;
    }



    public DeviceInstruction getInstruction() {
        return instruction;
    }

    public void setInstruction(DeviceInstruction instruction) {
        this.instruction = instruction;
    }

    public DeviceCode getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(DeviceCode deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIpPort(int ipPort) {
        this.ipPort = ipPort;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setMaxDataLen(int maxDataLen) {
        this.maxDataLen = maxDataLen;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCopyReceipt(boolean copyReceipt) {
        isCopyReceipt = copyReceipt;
    }

    private boolean runInstructionLan() throws IOException {
        boolean result = true;
        switch (instruction) {
            case Open:
                hostConnection = new HostConnection();
                result = hostConnection.createSocket(ipAddress, ipPort);
                break;
            case Read:
                // maxDataLen and timeout must be set before a Read; afterwards data holds the
                // bytes received, or an empty array when the read failed.
                result = hostConnection.read(maxDataLen, timeout);
                setData(hostConnection.getData());
                break;
            case Write:
                result = hostConnection.write(data);
                break;
            case Close:
                hostConnection.closeSocket();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    private boolean runInstructionPingInfo() {
        switch (instruction) {
            case Open:
                break;
            case Read:
                break;
            case Write:
                break;
            case Close:
                break;
        }
        return false;
    }

    private boolean runInstructionPrinter() throws IOException {
        boolean result = true;
        switch (instruction) {
            case Open:
                callback.onSlipStart();
                break;
            // Read has no case here and returns false through the default branch.
            case Write:
                callback.onSlipMessage(data);
                break;
            case Close:
                callback.onSlipClose();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public boolean runInstruction() throws IOException {
        boolean result;
        // A null deviceCode makes this switch throw a NullPointerException; Beeper, Device_05 and
        // every code without a case return false.
        switch (deviceCode) {
            case Lan:
                result = runInstructionLan();
                break;
            case Printer:
                result = runInstructionPrinter();
                break;
            case RebootNotification:
                result = runInstructionReboot();
                break;
            case Beeper:
            case Device_05:
            default:
                result = false;
                break;
        }
        return result;
    }

    private boolean runInstructionReboot() {
        return true;
    }
}
