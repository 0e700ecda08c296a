package com.alnolix.pclservice;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.LocalSocket;
import android.os.Message;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * Connects to the configured terminal over Bluetooth and forwards the
 * received data to the service. It runs until cancelled.
 */
class BluetoothThread extends Thread {
    // The Bluetooth socket
    private BluetoothSocket mmBtSocket;

    //Used to over come Bluetooth socket close bug
    private boolean mmBtSocketClosed = true;

    private BluetoothDevice mmBtDevice;

    private int mmBtConnectionErrors;

    //Connection loop for BT connection.
    private volatile boolean mmBtRunning;

    //The input and output streams
    private InputStream mmBtInStream;
    private OutputStream mmBtOutStream;

    private final BluetoothService bluetoothService;

    int mmConnectMode = 0;

    BluetoothThread(BluetoothService bluetoothService) {
        this.bluetoothService = bluetoothService;
        mmBtRunning = true;
    }

    private void manageConnectedSocket()
    {
        //Create a latch to wait for all Bluetooth threads
        //have been started.

        this.bluetoothService.mLatch = new CountDownLatch(2);

        this.bluetoothService.mIpThread = new IpThread(this.bluetoothService);
        this.bluetoothService.mIpThread.start();

        this.bluetoothService.mIpTxThread = this.bluetoothService.new IpTxThread(this.bluetoothService.IpTxQueue);
        this.bluetoothService.mIpTxThread.start();

        try
        {
            //Wait for all Ip Bluetooth threads start.
            bluetoothService.mLatch.await();
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        PclService.PclLog.d("PCLSERVICELIB_2.04.00", "manageConnectedSocket Threads running");
    }

    private void manageDisconnectedSocket()
    {
        if (this.bluetoothService.mIpTxThread != null)
        {
            if (this.bluetoothService.mIpTxThread.isAlive())
            {
                this.bluetoothService.mIpTxThread.cancel();
            }
        }
        if (this.bluetoothService.mIpThread != null)
        {
            if (this.bluetoothService.mIpThread.isAlive())
            {
                this.bluetoothService.mIpThread.cancel();
            }
        }
    }

    private void writeConnectMode(int connectMode)
    {
        //Get the file Shared Pref used by this application
        SharedPreferences prefs = bluetoothService.getApplicationContext().getSharedPreferences("com.alnolix.pclservicelib.PREFERENCE_FILE", Context.MODE_PRIVATE);

        // Get an editor and store the connect mode
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("ConnectMode" , connectMode);
        prefsEditor.commit();
    }

    private int readConnectMode()
    {
        //Get the file Shared Pref used by this application
        SharedPreferences prefs = bluetoothService.getApplicationContext().getSharedPreferences("com.alnolix.pclservicelib.PREFERENCE_FILE", Context.MODE_PRIVATE);

        return prefs.getInt("ConnectMode" , 0);
    }

    private boolean connect()
    {
        Method m;
        bluetoothService.mBtConnected = false;

        //----------------------------------------------------------------------
        // Creating insecure Bluetooth Socket on RFCOMM channel 7
        // (skipped when the service record mode is known to work)
        //----------------------------------------------------------------------

        if (mmConnectMode != 2)
        {
            try {
                m = mmBtDevice.getClass().getMethod("createInsecureRfcommSocket", new Class[] { int.class });
                try {
                    mmBtSocket = (BluetoothSocket)m.invoke(mmBtDevice, Integer.valueOf(7));
                    mmBtSocketClosed = false;
                } catch (Exception e) {
                    PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Failed to create socket(1)");
                    e.printStackTrace();
                    if (mmConnectMode != 0)
                    {
                        mmConnectMode = 0;
                        writeConnectMode(mmConnectMode);
                    }
                }
            } catch(Exception e) {
                PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Failed to get method(1)");
                e.printStackTrace();
                if (mmConnectMode != 0)
                {
                    mmConnectMode = 0;
                    writeConnectMode(mmConnectMode);
                }
            }
            if (mmBtSocket != null)
            {
                PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Trying to connect(1)");

                try
                {
                    mmBtSocket.connect();

                    // Successful connection or an exception.
                    bluetoothService.mBtConnected = true;
                    if (mmConnectMode == 0)
                    {
                        mmConnectMode = 1;
                        writeConnectMode(mmConnectMode);
                    }
                } catch (IOException connectException){
                    PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Connection failed(1)");
                    closeBtSocket();
                    if (mmConnectMode == 1)
                    {
                        mmConnectMode = 0;
                        writeConnectMode(mmConnectMode);
                    }
                }
            }
        }

        //----------------------------------------------------------------------
        // Creating Bluetooth Socket from the SPP service record
        //----------------------------------------------------------------------
        if ((mmConnectMode != 1) && (bluetoothService.mBtConnected == false))
        {
            try
            {
                sleep(1000);
            } catch (InterruptedException e)
            {
                // Restore the interrupted status
                Thread.currentThread().interrupt();
                PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Interrupted");

                return false;
            }

            try {
                mmBtSocketClosed = false;
                mmBtSocket = mmBtDevice.createRfcommSocketToServiceRecord(BluetoothService.SPP_UUID);
            } catch (IOException e) {
                e.printStackTrace();
                PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Failed to create socket(2)");
            }
            if (mmBtSocket != null)
            {
                PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Trying to connect(2)");

                try
                {
                    mmBtSocket.connect();

                    // Successful connection or an exception.
                    bluetoothService.mBtConnected = true;
                    if (mmConnectMode == 0)
                    {
                        mmConnectMode = 2;
                        writeConnectMode(mmConnectMode);
                    }
                } catch (IOException connectException){
                    PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Connection failed(2)");
                    closeBtSocket();
                }
            }
        }

        if (bluetoothService.mBtConnected == true)
        {
            PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Connection succeeded");
        }

        return bluetoothService.mBtConnected;
    }

    @Override
    public void run()
    {
        byte[] buffer;
        int readLen;

        PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Started");

        //Stop discovery before connecting.
        this.bluetoothService.mBtAdapter.cancelDiscovery();

        mmConnectMode = readConnectMode();

        mmBtConnectionErrors = 0;

        while (mmBtRunning)
        {
            //Get Bluetooth remote address
            if ((this.bluetoothService.mBtRemoteAddress = this.bluetoothService.getBluetoothAddress()) == null)
            {
                //No entry in SharedPref
                do
                {
                    PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: No terminal configured!");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (mmBtRunning == false)
                    {
                        //User has decided to exit
                        break;
                    }
                } while ((this.bluetoothService.mBtRemoteAddress = this.bluetoothService.getBluetoothAddress()) == null);
            }

            if (mmBtRunning == false)
            {
                //Stopped by user whilst waiting for terminal address...
                break;
            }

            // Get a BluetoothDevice object for the given address
            mmBtDevice = this.bluetoothService.mBtAdapter.getRemoteDevice(this.bluetoothService.mBtRemoteAddress);

            //Connect to the remote device through the socket.  This call blocks
            //until it succeeds or fails.
            if (connect() == false)
            {
                try
                {
                    sleep((long) (1000 * Math.pow(2, mmBtConnectionErrors)));
                } catch (InterruptedException e)
                {
                    //Restore interrupted status
                    Thread.currentThread().interrupt();
                    PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Interrupted");

                    break;
                }

                //Throttle for at most 8(2^3) seconds
                if (mmBtConnectionErrors < 3)
                {
                    mmBtConnectionErrors++;
                }

                continue;
            }

            //Reset Bluetooth connection errors count
            mmBtConnectionErrors =0;

            if (this.mmBtRunning)
            {
                //Get the BluetoothSocket input and output streams
                try {
                    this.mmBtInStream = this.mmBtSocket.getInputStream();
                    this.mmBtOutStream = this.mmBtSocket.getOutputStream();
                } catch (IOException e) {
                }

                //Do work to manage the connection (in a separate thread)
                manageConnectedSocket();
            }
            else
            {
                PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Cancelled");
            }

            while (mmBtRunning && this.bluetoothService.mBtConnected)
            {
                //Read from the InputStream, setup incase we are
                //in the process of closing anyway...
                readLen = -1;
                buffer = new byte[8192];
                if (this.mmBtInStream != null)
                {
                    try {
                        readLen = this.mmBtInStream.read(buffer);
                    } catch (IOException e) {
                        PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: read IOException (stream closed)");
                    }
                }

                if (readLen == -1)
                {
                    PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: read returns -1 (end stream)");

                    closeBtStreams();
                    manageDisconnectedSocket();
                    try
                    {
                        sleep(4000);
                    } catch (InterruptedException e1)
                    {
                        //Swallow exception due to cancel()
                        PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: interrupted");
                    }
                }
                else
                {
                    //Send the data obtained to the service's update handler to be processed
                    Message m = bluetoothService.mUpdateHandler.obtainMessage(BluetoothService.MSG_LINK_DATA, readLen, -1, buffer);
                    bluetoothService.mUpdateHandler.dispatchMessage(m);
                }
            }
        }

        closeBtStreams();
        manageDisconnectedSocket();

        PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Ended");
    }

    /**
     * Write to the connected OutStream.
     */
    public void write(byte[] buffer, int len) {
        synchronized (BluetoothService.mBtSocketLock)
        {
            OutputStream tmpOut = this.mmBtOutStream;
            if(tmpOut!=null)
            {
                try
                {
                    tmpOut.write(buffer, 0, len);
                } catch (IOException e)
                {
                    PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: write IOException (stream closed)");
                }
            }
        }
    }

    void cancel()
    {
        PclService.PclLog.d("PCLSERVICELIB_2.04.00", "BtThread: Cancelling...");

        this.mmBtRunning = false;

        //Close the streams - ensures that any threads involved with this
        //BT connection are terminated
        closeBtStreams();

        //Cancel the thread
        interrupt();
    }

    /**
     * Close input and output streams
     */
    private void closeBtStreams()
    {
        //Close input stream
        closeInStream();

        //Close outStream
        synchronized (BluetoothService.mBtSocketLock)
        {
            if(this.mmBtOutStream != null)
            {
                try {
                    this.mmBtOutStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.mmBtOutStream = null;
            }
        }

        closeBtSocket();

        bluetoothService.mBtConnected = false;
    }

    public void closeInStream()
    {
        synchronized (BluetoothService.mBtSocketLock)
        {
            if (this.mmBtInStream != null)
            {
                try {
                    this.mmBtInStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clean Close the socket
     * @param socket to close
     */
    private static void cleanClose(BluetoothSocket socket) {
        if (socket == null)
        {
            return;
        }

        try {
            cleanCloseFix(socket);
        } catch (Exception e) {
            PclService.PclLog.e("PCLSERVICELIB_2.04.00", "Exception during BluetoothSocket close bug fix: " + e.toString());
        }
        try {
            socket.close();
        } catch (Exception e) {
            PclService.PclLog.e("PCLSERVICELIB_2.04.00", "Exception during BluetoothSocket close: " + e.toString());
        }
    }

    private static void cleanCloseFix(BluetoothSocket socket) throws IOException {
        // Manually shut down, close and clear the socket and file descriptor
        // held inside the BluetoothSocket.
        synchronized (socket) {
            // Get the android.net.LocalSocket used in the actual socket
            Field SOCKET_FIELD = null;
            LocalSocket mSocket = null;
            try {
                SOCKET_FIELD = socket.getClass().getDeclaredField("mSocket");
                SOCKET_FIELD.setAccessible(true);
                mSocket = (LocalSocket) SOCKET_FIELD.get(socket);
            } catch (Exception e1) {
                PclService.PclLog.e("PCLSERVICELIB_2.04.00", "Exception getting mSocket in cleanCloseFix(): " + e1.toString());
            }

            // Shutdown, close, and destroy the LocalSocket used in the actual BluetoothSocket
            if (mSocket != null) {
                mSocket.shutdownInput();
                mSocket.shutdownOutput();
                mSocket.close();
                try {
                    SOCKET_FIELD.set(socket, null);
                } catch (Exception e) {
                    PclService.PclLog.e("PCLSERVICELIB_2.04.00", "Exception setting mSocket = null in cleanCloseFix(): " + e.toString());
                }
            }

            // Get the ParcelFileDescriptor used in the actual socket
            Field PFD_FIELD = null;
            ParcelFileDescriptor mPfd = null;
            try {
                PFD_FIELD = socket.getClass().getDeclaredField("mPfd");
                PFD_FIELD.setAccessible(true);
                mPfd = (ParcelFileDescriptor) PFD_FIELD.get(socket);
            } catch (Exception e1) {
                PclService.PclLog.e("PCLSERVICELIB_2.04.00", "Exception getting mPfd in cleanCloseFix(): " + e1.toString());
            }

            // Close and destroy the ParcelFileDescriptor used in the actual BluetoothSocket
            if (mPfd != null) {
                mPfd.close();
                try {
                    PFD_FIELD.set(socket, null);
                } catch (Exception e) {
                    PclService.PclLog.e("PCLSERVICELIB_2.04.00", "Exception setting mPfd = null in cleanCloseFix(): " + e.toString());
                }
            }
        }
    }

    private void closeBtSocket()
    {
        synchronized (BluetoothService.mBtSocketLock)
        {
            //Close Bluetooth socket, only once
            if (this.mmBtSocket != null)
            {
                if (!mmBtSocketClosed)
                {
                    cleanClose(this.mmBtSocket);
                    mmBtSocketClosed = true;
                }
            }
        }
    }
}
