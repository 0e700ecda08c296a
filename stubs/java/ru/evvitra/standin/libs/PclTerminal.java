// Stand-in for a card terminal linked to the PCL service over a serial line: it listens on
// 127.0.0.1 as a network serial port (the PCL service reaches it as the serial companion
// "socket://127.0.0.1:<port>") and answers the PCL service's commands. It also holds the files the
// file sharing server puts on the terminal.
package ru.evvitra.standin.libs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A command is a 4-byte length, the command name (DataOutputStream UTF) and its arguments; the
 * reply a 4-byte length, a status byte (0 done, 1 refused, 0xFF unknown command) and data.
 * Commands served: getTerminalInfo (serial and product numbers, 4 bytes each, least significant
 * byte first), getFullSerialNumber, printText (the text goes on the terminal's paper),
 * getPrinterStatus, addDynamicBridge (up to four ports: 0 added, -2 already there, -1 no room), and
 * doTransactionEx with the extended TLV request (FC holding DC, the operation id): a purchase (10)
 * within the card balance is approved, anything else is refused with status 538124321 in CE.
 */
public class PclTerminal implements Closeable {
    private static final int PURCHASE = 10;
    private static final int STATUS_INVALID_AMOUNT = 538124321;

    private final ServerSocket server;
    private final long serialNumber;
    private final long productNumber;
    private final String terminalId;
    private final File fileStore;
    private final StringBuilder paper = new StringBuilder();
    private final Set<Integer> bridges = new HashSet<>();
    private int authorizations;
    private long balance;
    private volatile Socket link;

    public PclTerminal(long serialNumber, long productNumber, String terminalId, long balanceMinorUnits, File fileStore) throws IOException {
        this.serialNumber = serialNumber;
        this.productNumber = productNumber;
        this.terminalId = terminalId;
        this.balance = balanceMinorUnits;
        this.fileStore = fileStore;
        fileStore.mkdirs();
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve, "pcl-terminal");
        t.setDaemon(true);
        t.start();
    }

    /** The serial port name that reaches this terminal. */
    public String getSerialPortName() {
        return "socket://127.0.0.1:" + server.getLocalPort();
    }

    public synchronized String getPaper() {
        return paper.toString();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                link = s;
                DataInputStream in = new DataInputStream(s.getInputStream());
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                while (true) {
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    byte[] reply = answer(new DataInputStream(new ByteArrayInputStream(frame)));
                    out.writeInt(reply.length);
                    out.write(reply);
                    out.flush();
                }
            } catch (IOException ignored) {
                // link closed; wait for the next one
            }
        }
    }

    private synchronized byte[] answer(DataInputStream request) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(buffer);
        String name = request.readUTF();
        switch (name) {
            case "getTerminalInfo":
                reply.writeByte(0);
                writeBytes(reply, littleEndian(serialNumber));
                writeBytes(reply, littleEndian(productNumber));
                break;
            case "getFullSerialNumber":
                reply.writeByte(0);
                writeBytes(reply, String.format(Locale.ROOT, "%08d", serialNumber).getBytes(StandardCharsets.US_ASCII));
                break;
            case "printText":
                paper.append(request.readUTF()).append('\n');
                reply.writeByte(0);
                break;
            case "getPrinterStatus":
                reply.writeByte(0);
                break;
            case "addDynamicBridge":
                int port = request.readInt();
                reply.writeByte(bridges.contains(port) ? -2 : bridges.size() >= 4 ? -1 : 0);
                bridges.add(port);
                break;
            case "doTransactionEx":
                transaction(request, reply);
                break;
            default:
                reply.writeByte(0xFF);
                break;
        }
        return buffer.toByteArray();
    }

    private void transaction(DataInputStream request, DataOutputStream reply) throws IOException {
        request.readUTF(); // PCL operation letter
        long amount = Long.parseLong("0" + request.readUTF());
        String currency = request.readUTF();
        request.readInt(); // application number
        byte[] tlv = new byte[request.readInt()];
        request.readFully(tlv);
        int operation = -1;
        // FC (2-byte length form not needed: requests are short) holding DC, DD, DFFF07, DE.
        ByteBuffer in = ByteBuffer.wrap(tlv, 2, tlv[1] & 0xFF);
        while (in.hasRemaining()) {
            int tag = in.get() & 0xFF;
            if ((tag & 0x1F) == 0x1F) {
                int next;
                do {
                    next = in.get() & 0xFF;
                    tag = (tag << 8) | next;
                } while ((next & 0x80) != 0);
            }
            byte[] value = new byte[in.get() & 0xFF];
            in.get(value);
            if (tag == 0xDC) operation = value[0];
        }

        int status;
        String receipt;
        if (operation == PURCHASE && amount > 0 && amount <= balance) {
            status = 0;
            balance -= amount;
            receipt = "ОПЛАТА " + amount / 100 + "." + String.format(Locale.ROOT, "%02d", amount % 100);
        } else {
            status = STATUS_INVALID_AMOUNT;
            receipt = "ОТКАЗ";
        }

        // Only tags the library reads as primitive (class bit 0x20 clear) are sent back.
        Date now = new Date();
        ByteArrayOutputStream ext = new ByteArrayOutputStream();
        tag(ext, "CE", ByteBuffer.allocate(4).putInt(status).array());
        tag(ext, "9F02", unhex(String.format(Locale.ROOT, "%012d", amount)));
        tag(ext, "9A", new SimpleDateFormat("yyMMdd", Locale.ROOT).format(now).getBytes(StandardCharsets.US_ASCII));
        tag(ext, "9F21", new SimpleDateFormat("HHmmss", Locale.ROOT).format(now).getBytes(StandardCharsets.US_ASCII));
        byte[] extended = ext.toByteArray();

        reply.writeByte(0);
        reply.writeUTF(status == 0 ? "0000" : "0001");
        reply.writeUTF(String.valueOf(amount));
        reply.writeUTF(currency);
        reply.writeUTF(status == 0 ? String.format(Locale.ROOT, "%06d", ++authorizations) : "");
        writeBytes(reply, extended);
        reply.writeUTF("ТЕРМИНАЛ " + terminalId + "\n" + receipt);
    }

    // ---------------------------------------------------------------- file store

    /** Copies a file into the terminal directory; 0 done, -3 no such file. */
    public synchronized int putFile(String localPath, String directory) {
        File source = new File(localPath);
        if (!source.isFile()) return -3;
        File target = new File(new File(fileStore, directory), source.getName());
        try {
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Names and sizes of the files in a terminal directory, in name order. */
    public synchronized List<Object[]> listFiles(String directory) {
        List<Object[]> result = new ArrayList<>();
        File[] files = new File(fileStore, directory).listFiles();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) result.add(new Object[]{file.getName(), file.length()});
            }
        }
        return result;
    }

    /** Deletes a terminal file; 0 done, -3 no such file. */
    public synchronized int deleteFile(String path) {
        return new File(fileStore, path).delete() ? 0 : -3;
    }

    private static void writeBytes(DataOutputStream out, byte[] value) throws IOException {
        out.writeInt(value.length);
        out.write(value);
    }

    private static byte[] littleEndian(long value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    private static void tag(ByteArrayOutputStream out, String name, byte[] value) {
        byte[] tag = unhex(name);
        out.write(tag, 0, tag.length);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    private static byte[] unhex(String hex) {
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        server.close();
        Socket s = link;
        if (s != null) s.close();
    }
}
