/*
 * Runs a background thread that links an activated USB companion's serial port to the owning
 * service. The run loop polls once a second until a companion is activated, then until an
 * activated companion with USB permission is plugged in. It then opens its serial port in
 * connect(), starts the IP relay threads and passes each received buffer to the service's update
 * handler. The broadcast receiver tracks attach and detach events and tears the link down when the
 * current companion is unplugged. write(), closeUsbSerialPort() and the read loop share
 * mUsbSerialPort, and cancel() stops everything by clearing the running flag, closing the port and
 * interrupting any sleep.
 */
package com.alnolix.pclservice;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Message;

import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.alnolix.pclservice.PclService.PclLog;
import com.alnolix.pclutilities.PclUtilities;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

/* package */class UsbThread extends Thread
{
	/** DEBUG TAG */
	private static final String TAG = "PCLSERVICELIB_2.04.00";
	
	/**
	 * Written by cancel() from another thread and read by every loop in run(); volatile makes the
	 * loops see the change.
	 */
	private volatile boolean mThreadRunning;
	/**
	 * Set true only when connect() opens the port; cleared by closeUsbSerialPort(), which ends the
	 * read loop.
	 */
	private boolean   mUsbConnected;
	private String    mActivatedCompanion;
	
    private UsbManager mUsbManager = null;
    private PclUtilities.UsbCompanion mUsbCompanion = null;
	private UsbDeviceConnection mUsbDeviceConnection = null;
	private UsbSerialPort mUsbSerialPort;
    /**
     * Static, so one lock is shared by all instances; it guards use of mUsbSerialPort in write()
     * and closeUsbSerialPort().
     */
    static final Object mUsbSerialPortLock = new Object();
    
    private final BluetoothService	bluetoothService;
	/**
	 * Notified when a permission answer arrives, whether granted or refused.
	 */
	private Object mSyncObject = new Object();
    
    private static final String ACTION_USB_PERMISSION = "com.alnolix.pclservice.USB_PERMISSION";
    
    // Manage USB permission and ACTION_USB_DEVICE_ATTACHED / ACTION_USB_DEVICE_DETACHED
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
    		String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action))
            {
                // Here this is the receiver object, so the lock only serializes code synchronized
                // on the receiver.
                synchronized (this)
                {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    
                    if (permission == true)
                    {
                		PclLog.i(TAG, "UsbThread: Permission granted for device\n" + device);
               	    }
                    else
                    {
               		 	PclLog.w(TAG, "UsbThread: Permission refused for device\n" + device);
               	    }
                    
                    // notify() must be called while holding the monitor of mSyncObject, or it
                    // throws IllegalMonitorStateException.
                    synchronized (mSyncObject)
                    {
                        mSyncObject.notify();
                    }
                }
            }
            else if ("com.alnolix.pclservice.ACTION_USB_DEVICE_ATTACHED".equals(action)
                    || UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action))
            {
                synchronized (this)
                {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (device != null)
                    {
		                PclLog.i(TAG, "UsbThread: Device attached\n" + device);
		                
	   	                // Only the first attached companion is adopted; a later attach does not
	   	                // replace the current one.
	   	                if (mUsbCompanion == null)
		                {
		                	mUsbCompanion = bluetoothService.mPclUtil.getUsbCompanion(device);
		                }
                    }
                }
            }
            else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action))
            {
                synchronized (this)
                {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (device != null)
                    {
	                    PclLog.w(TAG, "UsbThread: Device detached\n" + device);
                        
                        // Is the detached device the current UsbCompanion?
		                if (mUsbCompanion != null)
		                {
		                    // Only the current companion's removal tears down the link. The port
		                    // is closed first, which clears mUsbConnected and ends the read loop,
		                    // then the IP threads are cancelled. mUsbCompanion is cleared last so
		                    // that a later attach can set a new one.
		                    if (device.equals(mUsbCompanion.getUsbDevice()) == true)
		                    {
            					closeUsbSerialPort();
            					manageDisconnectedSocket();
            					mUsbCompanion = null;
		                    }
		                }
                    }
                }
            }
        }
    };
    
    /**
     * Constructor. Registers the USB permission and attach/detach receiver.
     * @param bluetoothservice  The owning service
     */
    public UsbThread(BluetoothService bluetoothservice)
    {
        // Get local reference
        bluetoothService = bluetoothservice;
        // Set before start() so that run() enters its loop.
        mThreadRunning = true;

        // Get system USB service
 	    mUsbManager = (UsbManager)bluetoothService.getSystemService(Context.USB_SERVICE);
 	    // Without the USB service, no receiver is registered.
 	    if (mUsbManager != null)
		{
	        PendingIntent.getBroadcast(bluetoothService, 0, new Intent(ACTION_USB_PERMISSION), 0);
	        IntentFilter usbfilter = new IntentFilter(ACTION_USB_PERMISSION);  // Permission Granted or Denied
	        usbfilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);  // Original from system
	        usbfilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);  // Original from system
	        // Handled in the same way as the system attach event.
	        usbfilter.addAction("com.alnolix.pclservice.ACTION_USB_DEVICE_ATTACHED");  // When an Usb function is activated
            bluetoothService.registerReceiver(mUsbReceiver, usbfilter);
 	    }
    }
    
    /**
     * Starts the IP receive and transmit threads, then blocks on a latch of count 2 until it has
     * been counted down twice, so reading starts only after that. If interrupted, it logs the
     * trace and returns without waiting.
     */
    private void manageConnectedSocket()
    {
        // Run the thread
        bluetoothService.mLatch = new CountDownLatch(2); // 2 Threads
        
        bluetoothService.mIpThread = new IpThread(bluetoothService);
        bluetoothService.mIpThread.start();
		
        bluetoothService.mIpTxThread = bluetoothService.new IpTxThread(bluetoothService.IpTxQueue);
        bluetoothService.mIpTxThread.start();

        try
        {
        	bluetoothService.mLatch.await(); // Wait all threads are running
		}
        catch (InterruptedException e)
        {
			e.printStackTrace();
		}
        
		PclLog.d(TAG, "UsbThread: manageConnectedSocket Threads running");
    }

    private void manageDisconnectedSocket()
    {

        // The null and isAlive checks allow this to run before any connection or after the threads
        // have ended.
        if (bluetoothService.mIpTxThread != null) { if (bluetoothService.mIpTxThread.isAlive() ) { bluetoothService.mIpTxThread.cancel(); } }
        if (bluetoothService.mIpThread != null)   { if (bluetoothService.mIpThread.isAlive()   ) { bluetoothService.mIpThread.cancel();   } }
        
    }

    /**
     * Open the serial port of the activated USB companion.
     * @return true if the serial port is open
     */
    private boolean connect()
    {
    	// Takes the first activated companion from getUsbCompanions() and stores it in
    	// mUsbCompanion, replacing any set by the receiver. Permission must already be granted,
    	// because nothing here requests it. Returns false on every failure.
    	boolean connected = false;
    	mUsbConnected = false;
    	UsbDevice usbDevice = null;

    	for (PclUtilities.UsbCompanion usbCompanion : bluetoothService.mPclUtil.getUsbCompanions())
		{
	    	if (usbCompanion.isActivated())
		    {
	    		usbDevice = usbCompanion.getUsbDevice();
	    		mUsbCompanion = usbCompanion;
	    		break;
		    }
		}
		
	    if (usbDevice != null)
	    {
			PclLog.d(TAG, "UsbThread: connect to " + mUsbCompanion.getName());
	    	
	    	if (mUsbManager.hasPermission(usbDevice) == true)  // Permission already granted
	    	{
	            mUsbDeviceConnection = mUsbManager.openDevice(usbDevice);
	            
				if (mUsbDeviceConnection != null)
				{
				    mUsbSerialPort = bluetoothService.mPclUtil.getUsbSerialPort(usbDevice);
				    if (mUsbSerialPort != null)
				    {
	                	try
	                	{
						    mUsbSerialPort.open(mUsbDeviceConnection);
						} 
						catch (IOException e)
						{
							mUsbSerialPort = null;
							// If opening fails, the port is cleared and the device connection
							// released before returning false.
							mUsbDeviceConnection.close();
							return connected;
						}
				    	connected = true;
				    	mUsbConnected = true;
				    }
				    else
				    {
				    	PclLog.e(TAG, "UsbThread: connect getUsbSerialPort returns null!");
				    	mUsbDeviceConnection.close();
				    }
				}
				else
				{
					PclLog.e(TAG, "UsbThread: connect openDevice returns null!");
				}
	    	}
	    	else
	    	{
				PclLog.e(TAG, "UsbThread: connect hasPermission returns false!");
	    	}
	    }
	    else
	    {
			PclLog.e(TAG, "UsbThread: connect device is null!");
	    }
	    
		return connected;
    }
    
    @Override
    public void run()
    {
		PclLog.d(TAG, "UsbThread: Started");

	    Boolean usbActivatedCompanionPlugged = false;

    	// Each pass goes through three phases: wait for activation, wait for a plugged activated
    	// companion, then connect and read. A failed connect restarts from the first phase.
    	while (mThreadRunning == true)
    	{
		    // Wait activated companion
		    while (mThreadRunning == true)
		    {
        		// Only a null check is made on the name; polling repeats each second until it is
        		// non-null.
        		mActivatedCompanion = bluetoothService.mPclUtil.getActivatedCompanion();  // usbActivatedCompanion
        		if (mActivatedCompanion != null) { break; }
        		
                try
        		{
                    sleep(1000);  // 1 sec
        		}
        		catch (InterruptedException ie)
        		{
        			ie.printStackTrace();
        		}
		    }
		    
		    // cancel() may have cleared the flag during the wait.
		    if (mThreadRunning == false) { break; }
		    
    		// Activated is set
			PclLog.i(TAG, "UsbThread: Activated companion = " + mActivatedCompanion);
	    	
		    // Wait activated companion plugged
		    usbActivatedCompanionPlugged = false;
		    while (mThreadRunning == true)
		    {
				PclLog.w(TAG, "UsbThread: getUsbDevices");
				
			    if (usbActivatedCompanionPlugged == false)
			    {
				    // Search companion with activated Pclservice function (if permission is set)
				    for (UsbDevice usbDevice : bluetoothService.mPclUtil.getUsbDevices()) 
				    {
				    	// Devices without permission are skipped, so such a device keeps this loop
				    	// polling.
				    	if (mUsbManager.hasPermission(usbDevice))
				    	{
							PclLog.w(TAG, "UsbThread: getUsbCompanion");
				    		
					    	PclUtilities.UsbCompanion usbCompanion = bluetoothService.mPclUtil.getUsbCompanion(usbDevice);
					    	if (usbCompanion != null)
						    {
						    	// The scan does not stop at a match; any activated companion among
						    	// the devices sets the flag.
						    	if (usbCompanion.isActivated()) { usbActivatedCompanionPlugged = true; }
						    }
				    	}
				    }				    
			    }
			    
			    if (usbActivatedCompanionPlugged == true) { break; }
			    
                try
                {
                    sleep(1000);  // 1 sec
		        }
		        catch (InterruptedException ie)
		        {
		            ie.printStackTrace();
		        }
		    }
		    
		    if (mThreadRunning == false) { break; }
		    
		    // Activated plugged!
		    PclLog.w(TAG, "UsbThread: Activated companion is plugged!");
		    if (connect() == false)
		    {
			    PclLog.e(TAG, "UsbThread: connect failed!");
			    try
			    {
					// Pauses one second before retrying from the first phase.
					sleep(1000);  // 1 sec
				}
		        catch (InterruptedException ie)
		        {
		            // Unlike the other sleeps, an interrupt here restores the interrupt status and
		            // leaves the outer loop.
		            Thread.currentThread().interrupt();
					PclLog.d(TAG, "UsbThread: Interrupted");
					break;
		        }
		    }
		    else
		    {
			    // If cancelled between connect and here, the IP threads are not started, and the
			    // read loop is skipped because the flag is false.
			    if (mThreadRunning == true)
			    {
					manageConnectedSocket();
				}
				else
				{
					PclLog.d(TAG, "UsbThread: Cancelled");
				}
				
		        while (mThreadRunning == true && mUsbConnected == true)
		        {
					// A fresh buffer for each read means the array handed to the handler is never
					// overwritten by a later read.
					byte[] buffer = new byte[8192];
	
					int numBytesRead = -1;
					// Local copy, because closeUsbSerialPort() on another thread can null the
					// field between the check and the read.
					UsbSerialPort usbSerialPort = mUsbSerialPort;
					if (usbSerialPort != null)
					{
						try
						{
							// Waits up to 100 ms; a result of 0 or -1 skips dispatch, so the loop
							// rechecks its flags about every 100 ms.
							numBytesRead = usbSerialPort.read(buffer, 100);
						}
						catch (IOException e)
						{
							PclLog.d(TAG, "UsbThread: read IOException (serial port closed)");
							// Closing clears mUsbConnected, so continue leaves the read loop.
							closeUsbSerialPort();  // Force to close the serial port object
							manageDisconnectedSocket();
							continue;
						}
					}
					
					if (numBytesRead > 0)
					{
						// Hand the received bytes to the update handler
						Message msg = bluetoothService.mUpdateHandler.obtainMessage(BluetoothService.MSG_LINK_DATA, numBytesRead, -1, buffer);
						// dispatchMessage() runs the handler on this thread before returning
						// rather than queueing the message; arg1 carries the byte count and obj
						// the buffer.
						bluetoothService.mUpdateHandler.dispatchMessage(msg);
					}
		        }
			    
			    PclLog.w(TAG, "UsbThread: After Running && Connected");
		    }
	    }

	    // Final cleanup once cancelled: port, IP threads, then the receiver registered in the
	    // constructor.
	    closeUsbSerialPort();
	    manageDisconnectedSocket();
 		bluetoothService.unregisterReceiver(mUsbReceiver);
		
		PclLog.d(TAG, "UsbThread: Ended");
    }
    
    /**
     * Write to the USB serial port.
     * @param tx      The bytes to write
     * @param length  The number of bytes to write
     */
    public void write(final byte[] tx, int length)
    {
		// Make a copy of the data to send
		final byte[] buffer = new byte[length];
		// The copy is made before taking the lock; a length larger than tx throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < length; i++) { buffer[i] = tx[i]; }

        synchronized (mUsbSerialPortLock)
        {
        	// With no open port, the data is dropped without error.
        	if (mUsbSerialPort == null) { return; }
    	    int index = 0;
    	    while (true)
    	    {
    	        try
    	        {
    	            // Sends whatever is left after partial writes. For example, with length 100
    	            // and a first write of 60, index becomes 60 and the next pass sends the
    	            // remaining 40 bytes.
    	            byte[] remaining = Arrays.copyOfRange(buffer, index, length);
    	        	index += mUsbSerialPort.write(remaining, 100);
    	        	if (index >= length) { break; }
    	        }
    	        catch (IOException e)
    	        {
		            PclLog.w(TAG, "UsbThread: write IOException (stream closed)");
    	            break;
    	        }
    	    }
        }
    }
    
    /**
     * The flag is cleared first so that every loop sees it, and closing the port ends the read
     * loop. interrupt() wakes a sleep, and most sleeps just log and recheck the flag.
     */
    void cancel()
    {
		PclLog.d(TAG, "UsbThread: Cancelling...");
		
    	mThreadRunning = false;
    	closeUsbSerialPort();
    	interrupt();
    }
    
    /** Close the USB serial port and the USB device connection */
    public void closeUsbSerialPort()
    {
    	PclLog.w(TAG, "UsbThread: closeUsbSerialPort");

    	// Closing under the lock keeps write() from using the port while it is being closed.
    	synchronized(mUsbSerialPortLock)
		{
			if (mUsbSerialPort != null)
			{
				try
				{
					mUsbSerialPort.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
				mUsbSerialPort = null;
			}
		}
		if (mUsbDeviceConnection != null)
		{
			mUsbDeviceConnection.close();
		}
		// Clearing this ends the read loop in run().
		mUsbConnected = false;
    }
}
