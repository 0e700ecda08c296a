/*
 * Relays bytes between one local TCP client and the owning BluetoothService. run binds a loopback
 * server socket and counts down the service's latch once bound. It then loops: it accepts a client
 * when none is held, reads from it, and hands each chunk to the service's update handler as
 * MSG_IP_DATA, or MSG_IP_CLOSED when the client goes away, before accepting the next client. Other
 * threads send data back through write under BluetoothService.mIpOutStreamLock, and cancel ends
 * the loop by closing what blocks it.
 */
package com.alnolix.pclservice;

import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class IpThread extends Thread {

    /**
     * Owner that supplies the start latch and the handler that receives every chunk and close
     * event.
     */
    private final BluetoothService bluetoothService;

    private ServerSocket mmIpServerSocket;
    private Socket mmIpSocket;
    private InputStream mmIpInStream;
    private OutputStream mmIpOutStream;
    /**
     * Loop condition; volatile so the false written by cancel on another thread is seen by run.
     */
    private volatile boolean mmIpRunning;

    public IpThread(BluetoothService bluetoothService) {
        this.bluetoothService = bluetoothService;
        mmIpServerSocket = null;
        mmIpSocket = null;
        mmIpInStream = null;
        mmIpOutStream = null;
        mmIpRunning = true;
    }

    public void run() {

        PclService.PclLog.d("PCLSERVICELIB_2.04.00", "IpThread: Started");

        try {
            // Created unbound so address reuse can be set first, which only takes effect before
            // bind and lets the port be rebound while an earlier socket on it is still closing.
            mmIpServerSocket = new ServerSocket();
            mmIpServerSocket.setReuseAddress(true);
            mmIpServerSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PclService.PCL_PORT));
        } catch (IOException e) {
            PclService.PclLog.w("PCLSERVICELIB_2.04.00", "IpThread: new ServerSocket failed");
            // Returns without counting down mLatch, so a thread waiting on it is not released by
            // this thread.
            return;
        }

        // Signals the waiting side that the port is bound and ready for clients.
        bluetoothService.mLatch.countDown();
        while (mmIpRunning) {
            int bytes = 0;
            // A new 8192-byte buffer on each pass, so a buffer already handed on in a message is
            // never overwritten by a later read.
            byte[] buffer = new byte[8192];
            if (null == mmIpSocket) {
                if (null != mmIpServerSocket) {
                    try {
                        // Blocks until a client connects; at most one client is held, since accept
                        // is only called while mmIpSocket is null. cancel closing the server
                        // socket makes this throw.
                        mmIpSocket = mmIpServerSocket.accept();
                    } catch (IOException e) {
                        e.printStackTrace();
                        try {
                            // Waits a second before retrying accept; the interrupt from cancel
                            // lands here and ends the loop.
                            sleep(1000);
                        } catch (InterruptedException e1) {
                            Thread.currentThread().interrupt();
                            PclService.PclLog.d("PCLSERVICELIB_2.04.00", "IpThread: Interrupted");
                            break;
                        }
                    }
                    if ( null != mmIpSocket ) {
                        PclService.PclLog.d("PCLSERVICELIB_2.04.00", "IpThread: Connection accepted");
                        try {
                            mmIpInStream = mmIpSocket.getInputStream();
                            mmIpOutStream = mmIpSocket.getOutputStream();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Drops the half-opened client and sets mmIpSocket back to null, so
                            // the next pass accepts again.
                            closeIpStreams();
                        }
                    }
                }
            }
            if (null != mmIpInStream) {
                try {
                    // Blocks until data arrives; bytes is the count actually filled, which may be
                    // less than the buffer length.
                    bytes = mmIpInStream.read(buffer);
                    if (-1 == bytes) {
                        PclService.PclLog.d("PCLSERVICELIB_2.04.00", "IpThread: End of stream");
                        // Clearing the socket makes the next pass accept a new client instead of
                        // reading the closed one.
                        closeIpStreams();
                        Message msgNoti = bluetoothService.mUpdateHandler.obtainMessage(BluetoothService.MSG_IP_CLOSED);
                        // dispatchMessage runs the handler on this thread at once rather than
                        // queuing it, so the service handles the close before the next accept.
                        bluetoothService.mUpdateHandler.dispatchMessage(msgNoti);
                    } else {
                        // arg1 carries the valid byte count and obj the whole buffer; only the
                        // first arg1 bytes hold data.
                        Message msg = bluetoothService.mUpdateHandler.obtainMessage(BluetoothService.MSG_IP_DATA, bytes, -1, buffer);
                        bluetoothService.mUpdateHandler.dispatchMessage(msg);
                    }
                } catch (IOException e) {
                    PclService.PclLog.d("PCLSERVICELIB_2.04.00", "IpThread: IOException(read)");
                    closeIpStreams();
                    Message msgNoti = bluetoothService.mUpdateHandler.obtainMessage(BluetoothService.MSG_IP_CLOSED);
                    bluetoothService.mUpdateHandler.dispatchMessage(msgNoti);
                }
            }
        }

        clean();
        PclService.PclLog.d("PCLSERVICELIB_2.04.00", "IpThread: Ended");
    }

    /**
     * Runs once after the loop ends and releases the client and server sockets.
     */
    private void clean() {
        PclService.PclLog.d("PCLSERVICELIB_2.04.00", String.format("IpThread: clean"));
        if (null != mmIpSocket) {
            try {
                mmIpSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mmIpSocket = null;
        }
        if (null != mmIpServerSocket) {
            try {
                mmIpServerSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mmIpServerSocket = null;
        }
    }

    /**
     * Sends count bytes from the start of buffer to the current client; with no client the data is
     * dropped, and a write error is only logged. The lock keeps closeIpStreams from closing and
     * nulling the stream mid-write.
     */
    public void write(byte[] buffer, int count) {
        synchronized (BluetoothService.mIpOutStreamLock) {
            if (null != mmIpOutStream) {
                try {
                    mmIpOutStream.write(buffer, 0, count);
                } catch (IOException e) {
                    PclService.PclLog.d("PCLSERVICELIB_2.04.00", "IpThread: write IOException");
                }
            }
        }
    }

    /**
     * Clearing the flag stops the loop, closing the server socket unblocks accept, closing the
     * input stream unblocks read, and the interrupt wakes the retry sleep.
     */
    public void cancel() {
        mmIpRunning = false;
        if (null != mmIpServerSocket) {
            try {
                mmIpServerSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (null != mmIpInStream) {
            try {
                mmIpInStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.interrupt();
    }

    /**
     * Closes and nulls input, output and socket, returning the loop to the accept state; the
     * output stream is handled under the same lock write uses.
     */
    private void closeIpStreams() {
        if (null != mmIpInStream) {
            try {
                mmIpInStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mmIpInStream = null;
        }
        synchronized (BluetoothService.mIpOutStreamLock) {
            if (null != mmIpOutStream) {
                try {
                    mmIpOutStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mmIpOutStream = null;
            }
        }
        if (null != mmIpSocket) {
            try {
                mmIpSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mmIpSocket = null;
        }
    }
}
