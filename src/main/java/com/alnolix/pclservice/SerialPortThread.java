/*
 * Runs a thread that waits for an activated serial companion, opens it, and pumps its incoming
 * bytes to the BluetoothService handler. Each outer pass re-reads the activated companion and
 * polls the serial device list once a second until a path prefixes it. It then opens the port
 * through connect and starts the service's IP receive and transmit threads, waiting on a two-count
 * latch. Finally it polls the input stream and dispatches each chunk as MSG_LINK_DATA. Other
 * threads send with write under the shared static lock. cancel stops every loop, and any read
 * failure closes the port and cancels the IP threads before the search starts again.
 */
package com.alnolix.pclservice;

import android.os.Message;

import android_serialport_api.lib.SerialPort;

import com.alnolix.pclutilities.PclUtilities;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

class SerialPortThread extends Thread 
{	
	private static final String TAG = "PCLSERVICELIB_2.04.00";
	
	private final BluetoothService bluetoothService;
	
    /**
     * Set by connect and cleared by closeSerialPort; the read loop runs only while both this and
     * mThreadRunning are true.
     */
    private boolean mSerialPortConnected;
    /**
     * volatile because cancel clears it from another thread while every loop in run keeps
     * rechecking it.
     */
    private volatile boolean mThreadRunning;
    private String mActivatedCompanion;
    private String mFileDevice = null;
    private PclUtilities.SerialPortCompanion mSerialPortCompanion = null;
    private SerialPort mSerialPortDevice;

    /**
     * Static, so all instances share one lock; write and closeSerialPort hold it so a write never
     * overlaps the closing and nulling of mSerialPortDevice.
     */
    static final Object mSerialPortLock = new Object();

    
	public SerialPortThread(BluetoothService bluetoothService) 
	{
		this.bluetoothService = bluetoothService;
		mThreadRunning = true;
	}
	
	/**
	 * Starts the receive IpThread and the transmit IpTxThread on the shared service, then blocks
	 * until mLatch has been counted down twice. The latch is replaced before either thread starts,
	 * so the await waits on this connection's latch. An interrupt ends the wait early and is only
	 * printed.
	 */
	private void manageConnectedSocket() 
	{	
        bluetoothService.mLatch = new CountDownLatch(2);
		bluetoothService.mIpThread = new IpThread(bluetoothService);
		bluetoothService.mIpThread.start();

		bluetoothService.mIpTxThread = bluetoothService.new IpTxThread(bluetoothService.IpTxQueue);
		bluetoothService.mIpTxThread.start();

		try {
			bluetoothService.mLatch.await();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		PclService.PclLog.d(TAG, "SerialPortThread: manageConnectedSocket Threads running");
	}

	/**
	 * Cancels the transmit thread, then the receive thread, each only if it exists and is alive,
	 * so repeated calls after both have ended do nothing.
	 */
	private void manageDisconnectedSocket() 
	{
		if (bluetoothService.mIpTxThread != null && bluetoothService.mIpTxThread.isAlive()) 
		{
			bluetoothService.mIpTxThread.cancel();
		}
		
		if (bluetoothService.mIpThread != null && bluetoothService.mIpThread.isAlive()) 
		{
			bluetoothService.mIpThread.cancel();
		}
	}

    /**
     * Looks up the companion for the device path run just found. A null result leaves
     * mSerialPortConnected false, and run then logs a failure and retries after one second.
     */
    private boolean connect()
    {
    	boolean res = false;
        mSerialPortConnected = false;
        mSerialPortCompanion = bluetoothService.mPclUtil.getSerialPortCompanion(mFileDevice);
        if(mSerialPortCompanion != null)
        {
            PclService.PclLog.d(TAG, "SerialPortThread: connection sucess to "
                                        + mSerialPortCompanion.toString());
            mSerialPortDevice = mSerialPortCompanion.getSerialPortDevice();
            res = true;
            mSerialPortConnected = true;
        }
        return res;
    }

    public void run()
    {
        int len = -1;
        
        PclService.PclLog.d(TAG, "SerialPortThread: Started");

        while (mThreadRunning)
        {           
            // Re-read on every pass, so a companion activated later is picked up; with none, the
            // pass only sleeps one second and loops.
            mActivatedCompanion = bluetoothService.mPclUtil.getActivatedCompanion();
            if (mActivatedCompanion == null)
            {
                try
                {
                    sleep(1000l);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
            
            // Activated companion stuff
            if (mThreadRunning)
            {
                
                if (mActivatedCompanion != null)
                {
                    PclService.PclLog.i(TAG, "SerialPortThread: Activated companion = " + mActivatedCompanion);
                    // Loop while the peripheral has not been detected
                    boolean isFound = false;
                    while (!isFound)
                    {
                        // search for our peripheral
                        String[] serialPorts = bluetoothService.mPclUtil.getSerialPortDevices();
                        for(String serialPort: serialPorts)
                        {
                            // Matched by prefix: the port whose path the activated companion
                            // string starts with is the one chosen.
                            if(mActivatedCompanion.startsWith(serialPort))
                            {
                                mFileDevice = serialPort;
                                isFound = true;
                                break;
                            }
                        }
                        
                        if (!isFound)
                        {
                            try
                            {
                                // An interrupt here is only printed; the search goes on until a
                                // port matches or mThreadRunning is cleared.
                                sleep(1000l);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                            
                            // Stop connection process
                            if (!mThreadRunning)
                            {
                                break;
                            }
                        }
                    }

                    // Stop connection process
                    if (mThreadRunning)
                    {
                    	// The peripheral has been found
                        PclService.PclLog.w(TAG, "SerialPortThread: Activated companion is plugged!");

                        if (connect())
                        {
                            try
                            {
                                // One-second pause after opening. If cancel arrives meanwhile, the
                                // IP threads are not started, and closeSerialPort has cleared
                                // mSerialPortConnected, so the read loop is skipped.
                                sleep(1000l);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }

                            if (mThreadRunning)
                            {
                                manageConnectedSocket();
                            }
                            else
                            {
                                PclService.PclLog.d(TAG, "SerialPortThread: Cancelled");
                            }

                            // One 8192-byte buffer is reused for every read. dispatchMessage runs
                            // the handler synchronously on this thread, so the buffer is zeroed
                            // and refilled only after the handler returns.
                            byte[] buffer = new byte[8192];
                            while (mThreadRunning && mSerialPortConnected)
                            {
                                len = -1;
                                Arrays.fill( buffer, (byte)0 );
                                try
                                {
                                	// Reads only what available() reports, so read does not block,
                                	// and a cancel is noticed within about one 50 ms poll.
                                	int siz =  mSerialPortDevice.getInputStream().available() ;
                                	if (siz > 0)
                                	{
                                		len = mSerialPortDevice.getInputStream().read(buffer, 0, siz);
                                		PclService.PclLog.d(TAG, "SerialPortThread: read %d bytes", len);
                                	}
                                	else
                                	{
                                		sleep(50l);
                                	}
                                }
                                catch (IOException e)
                                {
                                    // Every failure path in this loop ends the same way. That
                                    // includes the NullPointerException after closeSerialPort has
                                    // nulled the device, and the interrupt from cancel during the
                                    // 50 ms sleep. The port is closed, the IP threads are
                                    // cancelled and the read loop ends. The outer loop then exits
                                    // if cancelled, or otherwise searches for the companion again.
                                    PclService.PclLog.d(TAG, "SerialPortThread: read IOException (serial port closed)");
                                    closeSerialPort();
                                    manageDisconnectedSocket();
                                    break;
                                }
                                catch (NullPointerException e)
                                {
                                    PclService.PclLog.d(TAG, "SerialPortThread: read NullPointerException (serial port closed)");
                                    closeSerialPort();
                                    manageDisconnectedSocket();
                                    break;
                                }
                                catch (InterruptedException e) {
        							e.printStackTrace();
                                	closeSerialPort();
            						manageDisconnectedSocket();
                                    break;
        						}

                                if (len > 0)
                                {
                                    // arg1 carries the byte count and arg2 is -1; only the first
                                    // len bytes are data, and the rest of the buffer is zero.
                                    Message msg = bluetoothService.mUpdateHandler.obtainMessage(BluetoothService.MSG_LINK_DATA, len,
                                            -1, buffer);
                                    bluetoothService.mUpdateHandler.dispatchMessage(msg);
                                    
                                }
                            }

                            PclService.PclLog.w(TAG, "SerialPortThread: After Running && Connected");
                        }
                        else
                        {
                            PclService.PclLog.e(TAG, "SerialPortThread: connect failed!");
                            // On interrupt the flag is restored and the break leaves the outer
                            // while loop, going straight to the final cleanup.
                            try
                            {
                                sleep(1000l);
                            }
                            catch (InterruptedException e)
                            {
                                // Restore interrupt status.
                                Thread.currentThread().interrupt();
                                PclService.PclLog.d(TAG, "SerialPortThread: Interrupted");
                                break;
                            }
                        }
                    }
                    else
                    {
                        // Reached when cancel stopped the port search; the break leaves the outer
                        // loop.
                        break;
                    }
                }
            }
        }

        // Runs on every exit, even when the read loop already did both steps; each step tolerates
        // being repeated.
        closeSerialPort();
        manageDisconnectedSocket();
        PclService.PclLog.d(TAG, "SerialPortThread: Ended");
    }

    /**
     * Called from other threads. Before connect or after close the device is null, and the
     * NullPointerException is logged and the data dropped.
     */
    public void write(byte[] buffer, int size)
    {
        synchronized (mSerialPortLock)
        {
            try
            {
                mSerialPortDevice.getOutputStream().write(buffer, 0, size);
                PclService.PclLog.d(TAG, "SerialPortThread: write %d bytes", size);
            }
            catch (IOException e)
            {
                PclService.PclLog.w(TAG, "SerialPortThread: write IOException (stream closed)");
            }
            catch (NullPointerException e)
            {
                PclService.PclLog.w(TAG, "SerialPortThread: write NullPointerException (stream closed)");
            }
        }
    }

    /**
     * Clears the flag first so every loop sees it, then closes the port so the read loop fails
     * out. The interrupt then cuts short any one-second or 50 ms sleep.
     */
    void cancel()
    {
    	PclService.PclLog.d(TAG, "SerialPortThread: Cancelling...");
        
        mThreadRunning = false;
        
        closeSerialPort();
        interrupt();
    }

    /**
     * Can be called repeatedly: the device is closed once and nulled, and the companion and path
     * are cleared, so the next pass looks them up again.
     */
    public void closeSerialPort()
    {
        PclService.PclLog.w(TAG, "SerialPortThread: closeSerialPort");

        synchronized (mSerialPortLock)
        {
            if (mSerialPortDevice != null)
            {
                mSerialPortDevice.close();
                mSerialPortDevice = null;
            }
            mSerialPortCompanion = null;
            mFileDevice = null;
        }
        mSerialPortConnected = false;
    }
}
