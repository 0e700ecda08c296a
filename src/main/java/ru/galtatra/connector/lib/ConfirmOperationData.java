package ru.galtatra.connector.lib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import ru.galtatra.connector.utils.Utils;

/**
 * Outcome of the last exchange (terminal id, slip number, "1" when a response came), kept in a
 * file so that the next request can confirm it to the terminal.
 */
public class ConfirmOperationData {

    private static final String FILE_NAME = "confirm_operation.properties";
    private static File filePath;

    public final String terminalId;
    public final String slipNumber;
    public final String termResponseStatus;

    public ConfirmOperationData(String terminalId, String slipNumber, String termResponseStatus) {
        this.terminalId = terminalId;
        this.slipNumber = slipNumber;
        this.termResponseStatus = termResponseStatus;
    }

    public static void setFilePath(File path) {
        filePath = path;
    }

    private static File file() {
        return filePath == null ? null : new File(filePath, FILE_NAME);
    }

    /** The stored record, or null when there is none. */
    public static ConfirmOperationData loadConfirmOperation() {
        File file = file();
        if (file == null || !file.exists()) {
            return null;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            Utils.logError("ConfirmOperationData load: " + e.getMessage());
            return null;
        }
        return new ConfirmOperationData(properties.getProperty("tid"),
                properties.getProperty("slip", "0"), properties.getProperty("status", "0"));
    }

    public static void saveConfirmOperation(ConfirmOperationData data) {
        File file = file();
        if (file == null || data == null) {
            return;
        }
        Properties properties = new Properties();
        if (data.terminalId != null) {
            properties.setProperty("tid", data.terminalId);
        }
        properties.setProperty("slip", data.slipNumber);
        properties.setProperty("status", data.termResponseStatus);
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            Utils.logError("ConfirmOperationData save: " + e.getMessage());
        }
    }

    public static void deleteConfirmOperation() {
        File file = file();
        if (file != null && file.exists() && !file.delete()) {
            Utils.logError("ConfirmOperationData delete failed");
        }
    }

    @Override
    public String toString() {
        return "tid=" + terminalId + " slip=" + slipNumber + " status=" + termResponseStatus;
    }
}
