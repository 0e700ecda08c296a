/*
 * A test screen that drives a USB device through paxusb_2. On start it connects to the first
 * already-attached device that accepts. After that it listens for attach, detach and permission
 * broadcasts so it can connect or disconnect later. All log text goes through mHandler, which also
 * runs the bulk-write bursts. Start launches LoopTask to echo device data back to the device.
 * Detach and onDestroy cancel that task, then disconnect if isConnect is set.
 */
package com.example.usbtest;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Iterator;

import paxusb.paxusb_2;

public class MainActivity extends Activity {

	LoopTask looptask = null;

	private Button bStart;
	private Button bStop;
	private Button bClear;
	private Button bData;
	private EditText mlog;

	int ret;

	UsbManager manager;
	PendingIntent mPermissionIntent;
	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

	paxusb_2 usb;
	/**
	 * Set only when a connect succeeds and cleared only on detach; it gates Start, the data burst
	 * and disconnect.
	 */
	private boolean isConnect;

	private final BroadcastReceiver mUsbPermissionActionReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				log("mUsbPermissionActionReceiver\n");

				UsbDevice dev;
				dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

				// The device comes from the permission broadcast. Here any non-negative result
				// counts as a connection, while onCreate accepts only 0.
				int result = usb.connect(dev);

				if (result < 0) {
					log("connect failed:" + result + "\n");
				} else {
					isConnect = true;
					log("connect success!\n");
				}
			}
		};

		BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				UsbDevice dev;
				if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
					dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

					if (dev == null) {
						log("attached device==null\n");
					}

					// The user's answer is delivered by mPermissionIntent as an
					// ACTION_USB_PERMISSION broadcast, which mUsbPermissionActionReceiver handles.
					ret = usb.requestPermission(dev,
							mPermissionIntent);

					if (ret < 0) {
						log("no Permission\n");
						return;
					}

				} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {

					// The echo loop is cancelled before disconnecting, so its reads and writes
					// stop touching the device that is going away.
					if (looptask != null) {
						looptask.cancel(true);
					}

					if (isConnect) {
						ret = usb.disconnect();
						isConnect = false;
						log("disconnect\n");
					}

				}
			}
		};

		
		/**
		 * Created during activity construction, so both cases run on the main thread; that lets
		 * case 1 touch mlog directly.
		 */
		Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				switch (msg.what) {

				case 1: {
					String str = (String) msg.obj;

					mlog.append(str);
				}
					break;

				case 2: {
					byte[] buffer = new byte[4096];

					if (isConnect == false) {
						return;
					}

					// Sends up to 3000 blocks of 1024 zero bytes, about 3 MB, taken from the start
					// of the 4096-byte buffer. On the first short write it queues another case-2
					// message and stops, so the bursts keep going until all 3000 writes in one
					// pass succeed.
					for (int i = 0; i < 3000; i++) {
						ret = usb.write(buffer, 1024);

						if (ret != 1024) {
							// Queue another send burst when a write comes up short
							Message m = Message.obtain(mHandler, 2);
							mHandler.sendMessage(m);
							break;
						}
					}
					return;
				}

				}

			}
		};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usbtest_activity_main);

		mlog = findViewById(R.id.EditText1);
		bStart = findViewById(R.id.button1);
		bStop = findViewById(R.id.button2);
		bClear = findViewById(R.id.button3);
		bData = findViewById(R.id.button4);


		isConnect = false;

		manager = (UsbManager) getSystemService(Context.USB_SERVICE);

		usb = new paxusb_2(manager);

		usb.set_debug(mHandler);
		
		log("paxusb ver:" + usb.getver() + "\n");
		
		mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(
				ACTION_USB_PERMISSION), 0);

		IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
		registerReceiver(mUsbPermissionActionReceiver, filter);

		// Connect to the first already attached device that accepts the connection
		HashMap<String, UsbDevice> list;
		Iterator<UsbDevice> deviceIterator;
		UsbDevice usb_device;

		list = manager.getDeviceList();
		deviceIterator = list.values().iterator();

		while (deviceIterator.hasNext()) {
			usb_device = deviceIterator.next();

				// Only a result of 0 counts as success here, and the loop stops at the first
				// device that connects.
				int result = usb.connect(usb_device);
				if (result == 0) {
					log("connect success!\n");
					isConnect = true;
					break;
				}
			
		}

		IntentFilter filter2 = new IntentFilter();
		filter2.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		filter2.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

		registerReceiver(mUsbReceiver, filter2);

		bStart.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null looptask means no echo task is running. doInBackground resets it to null
				// on exit, so Start can launch a new one afterwards.
				if (looptask == null) {
					if (isConnect) {
						looptask = new LoopTask();
						looptask.execute();
					}
				}
			}
		});

		bStop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (looptask != null) {
					looptask.cancel(true);
				}
			}
		});

		
		bClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v){
				mlog.setText("");
			}
		});
		
		bData.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isConnect == false) {
					return;
				}

				Message m = Message.obtain(mHandler, 2);
				mHandler.sendMessage(m);
				
			}

		});
		
	}

	@Override
	protected void onDestroy() {

		unregisterReceiver(mUsbReceiver);
		unregisterReceiver(mUsbPermissionActionReceiver);

		if (looptask != null) {
			looptask.cancel(true);
		}

		if (isConnect) {
			usb.disconnect();
		}

		super.onDestroy();
	}

	/**
	 * Posting to the handler instead of appending directly lets background code such as LoopTask
	 * log safely.
	 */
	public void log(String s) {

		Message m = Message.obtain(mHandler, 1);
		m.obj = s;
		mHandler.sendMessage(m);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	private class LoopTask extends AsyncTask<Void, Void, Void> {

		int ret;
		boolean stop = false;
		int len;
		
		/**
		 * Only the first 508 bytes are ever filled, because read is asked for at most that many.
		 */
		byte[] buffer = new byte[2048];

		@Override
		protected Void doInBackground(Void... arg0) {

			log("doInBackgroud\n");

			try {

				while (!stop && !isCancelled()) {

					// Echo whatever is read back to the device
					ret = usb.read(buffer, 508);

					if (ret > 0) {

						len=ret;

						ret = usb.write(buffer, len);

						publishProgress();

					}  else{
						Thread.sleep(1,0);
					}

				}

			} catch (Exception e) {

				e.printStackTrace();
			}

			log("exit\n");

			// Runs on the background thread after the loop ends, whether by stop, cancellation or
			// an exception.
			looptask = null;
			return null;

		}

		@Override
		protected void onCancelled() {

			super.onCancelled();
			// Both onCancelled overloads set stop, so the loop also exits through its own flag as
			// well as through isCancelled.
			stop = true;
			log("onCancelled\n");

		}

		@Override
		protected void onCancelled(Void result) {
			super.onCancelled(result);
			stop = true;
			log("onCancelled\n");
		}

		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			log("onPreExecute\n");
			stop = false;
		}

	}
}
