// Stand-in for the fiscal printer JavaPOS library (com.obnolor.fiscalprinter), which is not served.
package com.obnolor.fiscalprinter;

import com.obnolor.fiscalprinter.port.PrinterPort;
import com.obnolor.fiscalprinter.port.SocketPort;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import jpos.FiscalPrinterConst;
import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;

/**
 * The JavaPOS fiscal printer service (FiscalPrinterService114), made as a dynamic proxy: the
 * methods the library supports are handled here, every other one fails with JPOS_E_ILLEGAL.
 * Operations go to the printer as text lines over the port named by the entry: each command is
 * its name and arguments URL-encoded and separated by spaces; the printer answers "OK [values]"
 * or "ERR code extendedCode message".
 * Amounts are in hundredths (kopecks), quantities in millionths.
 */
class FiscalPrinterService implements InvocationHandler {
    /** directIO commands of the library. */
    static final int DIO_WRITE_TAG = 1;
    static final int DIO_READ_SHIFT_STATE = 2;
    static final int DIO_CUT_PAPER = 3;
    static final int DIO_OPEN_SHIFT = 4;
    static final int DIO_PRINT_CORRECTION = 5;

    private final JposEntry entry;
    private PrinterPort port;
    private BufferedReader in;
    private OutputStream out;
    private int state = JposConst.JPOS_S_CLOSED;
    private boolean claimed;
    private boolean enabled;
    private int fiscalReceiptType = FiscalPrinterConst.FPTR_RT_SALES;

    FiscalPrinterService(JposEntry entry) {
        this.entry = entry;
    }

    private String prop(String name, String def) {
        Object value = entry.getPropertyValue(name);
        return value == null ? def : value.toString();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        switch (name) {
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "FiscalPrinterService[" + prop("logicalName", "") + "]";
            case "open":
                state = JposConst.JPOS_S_IDLE;
                return null;
            case "close":
            case "deleteInstance":
                disconnect();
                state = JposConst.JPOS_S_CLOSED;
                return null;
            case "claim":
                connect((Integer) args[0]);
                return null;
            case "release":
                disconnect();
                return null;
            case "getClaimed":
                return claimed;
            case "getState":
                return state;
            case "getDeviceEnabled":
                return enabled;
            case "setDeviceEnabled":
                if (!claimed) throw new JposException(JposConst.JPOS_E_NOTCLAIMED, "Устройство не захвачено");
                enabled = (Boolean) args[0];
                return null;
            case "getDeviceServiceVersion":
                return 1014000;
            case "getDeviceServiceDescription":
            case "getPhysicalDeviceDescription":
            case "getPhysicalDeviceName":
                return "Fiscal printer " + prop("portName", "");
            case "getCheckHealthText":
                return "OK";
            case "getFreezeEvents":
                return false;
            case "setFreezeEvents":
                return null;
            case "setFiscalReceiptType":
                fiscalReceiptType = (Integer) args[0];
                return null;
            case "getFiscalReceiptType":
                return fiscalReceiptType;
            case "getDayOpened":
                return !"0".equals(send("SHIFT_STATE")[0]);
            case "resetPrinter":
                send("RESET");
                return null;
            case "beginFiscalReceipt":
                send("BEGIN_FISCAL", fiscalReceiptType);
                return null;
            case "printRecItem":
                send("ITEM", args[0], args[1], args[2], args[3], args[4], args[5]);
                return null;
            case "printRecMessage":
                send("MESSAGE", args[0]);
                return null;
            case "printRecCash":
                send("CASH", args[0]);
                return null;
            case "printRecTotal":
                send("TOTAL", args[0], args[1], args[2]);
                return null;
            case "printRecVoid":
                send("VOID", args[0]);
                return null;
            case "endFiscalReceipt":
                send("END_FISCAL");
                return null;
            case "printXReport":
                send("X_REPORT");
                return null;
            case "printZReport":
                send("Z_REPORT");
                return null;
            case "beginNonFiscal":
                send("BEGIN_TEXT");
                return null;
            case "printNormal":
                send("TEXT", args[1]);
                return null;
            case "endNonFiscal":
                send("END_TEXT");
                return null;
            case "directIO":
                directIO((Integer) args[0], (int[]) args[1], args[2]);
                return null;
            default:
                throw new JposException(JposConst.JPOS_E_ILLEGAL, "Не поддерживается: " + name);
        }
    }

    private void directIO(int command, int[] data, Object object) throws JposException {
        switch (command) {
            case DIO_WRITE_TAG:
                send("TAG", data[0], object);
                break;
            case DIO_READ_SHIFT_STATE:
                data[0] = Integer.parseInt(send("SHIFT_STATE")[0]);
                break;
            case DIO_CUT_PAPER:
                send("CUT");
                break;
            case DIO_OPEN_SHIFT:
                send("OPEN_SHIFT");
                break;
            case DIO_PRINT_CORRECTION:
                // data: correction type, then sums by payment kind (cash, electronic)
                send("CORRECTION", data[0], data[1], data[2], object);
                break;
            default:
                throw new JposException(JposConst.JPOS_E_ILLEGAL, "Неизвестная команда directIO " + command);
        }
    }

    private void connect(int timeout) throws JposException {
        if (claimed) return;
        String portName = prop("portName", "");
        int byteTimeout = Integer.parseInt(prop("byteTimeout", "3000"));
        try {
            if ("3".equals(prop("portType", "2"))) {
                port = (PrinterPort) Class.forName(prop("portClass", "")).getDeclaredConstructor().newInstance();
            } else {
                port = new SocketPort();
            }
            port.setBaudRate(Integer.parseInt(prop("baudRate", "4800")));
            port.open(portName, Math.max(timeout, byteTimeout));
            in = new BufferedReader(new InputStreamReader(port.getInputStream(), StandardCharsets.UTF_8));
            out = port.getOutputStream();
        } catch (Exception e) {
            disconnect();
            throw new JposException(JposConst.JPOS_E_TIMEOUT, "Нет связи с ККТ: " + e.getMessage(), e);
        }
        claimed = true;
        send("CONFIG", prop("autoOpenShift", "0"), prop("forceOpenShiftOnZReport", "0"));
    }

    private void disconnect() {
        if (port != null) {
            port.close();
        }
        port = null;
        in = null;
        out = null;
        claimed = false;
        enabled = false;
    }

    private String[] send(String command, Object... args) throws JposException {
        if (!claimed || out == null) {
            throw new JposException(JposConst.JPOS_E_NOTCLAIMED, "Устройство не захвачено");
        }
        if (!enabled && !command.equals("CONFIG")) {
            throw new JposException(JposConst.JPOS_E_DISABLED, "Устройство выключено");
        }
        StringBuilder line = new StringBuilder(command);
        for (Object arg : args) {
            line.append(' ').append(encode(arg == null ? "" : arg.toString()));
        }
        String reply;
        try {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            reply = in.readLine();
        } catch (IOException e) {
            disconnect();
            state = JposConst.JPOS_S_CLOSED;
            throw new JposException(JposConst.JPOS_E_TIMEOUT, "Нет связи с ККТ: " + e.getMessage(), e);
        }
        if (reply == null) {
            disconnect();
            state = JposConst.JPOS_S_CLOSED;
            throw new JposException(JposConst.JPOS_E_TIMEOUT, "Нет связи с ККТ");
        }
        String[] parts = reply.split(" ", -1);
        if (parts[0].equals("ERR")) {
            throw new JposException(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), decode(parts[3]));
        }
        String[] values = new String[Math.max(1, parts.length - 1)];
        values[0] = "";
        for (int i = 1; i < parts.length; i++) {
            values[i - 1] = decode(parts[i]);
        }
        return values;
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
