package com.alnolix.pclservice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import ru.evvitra.standin.libs.PclTerminal;

/**
 * Stand-in for the native file sharing library (libntpt3) behind PCLFileSharing: the server it
 * starts is a listening socket on 127.0.0.1, and the files it moves land in the stand-in terminal's
 * file store.
 */
@Implements(PCLFileSharing.class)
public class ShadowPCLFileSharing {

    static PclTerminal terminal;
    private ServerSocket server;

    @Implementation
    protected int NTPT3StartServer(int port, boolean isNotNetwork) {
        try {
            server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    @Implementation
    protected int NTPT3StopServer() {
        try {
            if (server != null) server.close();
            server = null;
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    @Implementation
    protected int NTPT3ServerState() {
        return server != null ? 1 : 0;
    }

    @Implementation
    protected int NTPT3SendFileToTelium(String filepath, String directory) {
        return server == null ? -2 : terminal.putFile(filepath, directory);
    }

    @Implementation
    protected int NTPT3DeleteFileFromTelium(String path) {
        return server == null ? -2 : terminal.deleteFile(path);
    }

    @Implementation
    protected TeliumFile[] NTPT3GetFileListFromTelium(String path) {
        if (server == null) return null;
        List<Object[]> files = terminal.listFiles(path);
        TeliumFile[] result = new TeliumFile[files.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new TeliumFile((String) files.get(i)[0], (Long) files.get(i)[1]);
        }
        return result;
    }
}
