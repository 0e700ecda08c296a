/*
 * Runs a native file-sharing server and exposes file operations on it through one shared instance.
 * Each start path binds PclService as needed, runs the native server start on an AsyncTask and
 * records in mStarted whether it returned 0. Upload, download, list and delete requests are queued
 * only while mStarted is true and are otherwise ignored without a callback. Each operation makes
 * its native call on a background thread and reports a PCLFileSharingResult, or the file array, to
 * its callback on the main thread. A USB receiver registered by the LLT start path stops the
 * server on device detach, and StopTask unregisters it.
 */
package com.alnolix.pclservice;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.alnolix.pclutilities.PclUtilities;
import com.alnolix.pclutilities.SslObject;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class PCLFileSharing {
    private static final String TAG = "PCL_FILE_SHARING";

    static {
        // Loads the native library when the class is initialised, before any native method below
        // can be called; if the library cannot be loaded, class initialisation fails.
        System.loadLibrary("ntpt3");
    }

    private native int NTPT3StartServer(int port, boolean isNotNetwork);
    private native int NTPT3StopServer();
    private native int NTPT3ServerState();
    private native int NTPT3SendFileToTelium(String filepath, String filename);
    private native int NTPT3GetFileFromTelium(String filepath, String filename);
    private native int NTPT3DeleteFileFromTelium(String filename);
    private native int NTPT3DeletePackageFromTelium(String filename);
    /**
     * Returns the listing as the native side builds it; ListTask passes it to the callback
     * unchanged.
     */
    private native TeliumFile[] NTPT3GetFileListFromTelium(String searchPath);

    private Context mContext;
    private PclServiceConnection mServiceConnection;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; null until the bind
     * completes, which is why startAndLaunchDoUpdate checks it.
     */
    private PclService mPclService;
    /**
     * True once bindService has succeeded, so startPclService binds only once.
     */
    private boolean mBound = false;
    private UsbManager mUsbManager;
    private PendingIntent mPermissionIntent;

    /**
     * Written only from StartTask and StopTask results on the main thread; gates every file
     * operation.
     */
    private boolean mStarted = false;
    /**
     * Set when a StartTask is queued and cleared when it finishes, so a second start request is
     * ignored while one is in flight.
     */
    private boolean isStarting = false;
    /**
     * Context the USB receiver was registered with, kept so StopTask unregisters on the same
     * context and registration happens only once.
     */
    private Context mReceiverContext;

    /**
     * Returns the first non-loopback address of the requested family in interface enumeration
     * order, or an empty string when none matches or enumeration throws. IPv4 is told apart by the
     * absence of ':'; an IPv6 address loses its zone suffix after '%' and is uppercased, so
     * fe80::1a%wlan0 becomes FE80::1A.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%');
                                return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) { }
        return "";
    }

    /**
     * Address and port passed to the native server and to PclService; each start path sets the
     * port, and only startAndLaunchDoUpdate may change the host.
     */
    private class Server {
        String host;
        Integer port;
        public Server() {
            this.host = "1.1.1.1";
            this.port = 6000;
        }
    }

    private static volatile PCLFileSharing sharedInstance;

    /**
     * Throws once sharedInstance is set, so any second construction fails.
     */
    private PCLFileSharing() {
        if (sharedInstance != null)
            throw new RuntimeException("Use getSharedInstance() method to get the single instance of this class.");
    }

    /**
     * Creates the instance lazily on the first call.
     */
    public static PCLFileSharing getSharedInstance() {
        if (sharedInstance == null)
            sharedInstance = new PCLFileSharing();

        return sharedInstance;
    }

    /**
     * Binding here lets startAndLaunchDoUpdate find a connected service later; until the
     * connection arrives it answers NOT_CONNECTED.
     */
    public void init(Context context) {
        this.mContext = context;
        this.startPclService();
    }

    public void start(Integer port, Boolean isNotNetwork, final PCLFileSharingOnStart callback) {
        // Ignored while a server is running or starting, and no callback is invoked in that case.
        if (!mStarted && !isStarting) {
            Server server = new Server();
            // Only the port is taken from the caller; the host stays at the Server default.
            server.port = port;

            Log.d(TAG, "Starting server at "+ server.host +":"+ server.port);

            isStarting = true;
            // Runs on the thread pool rather than AsyncTask's default serial executor, so it does
            // not wait behind other queued tasks.
            new StartTask(server, isNotNetwork, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * When no USB device is found, nothing is started and the callback is never invoked.
     */
    public void startAsLLTMode(Context context, String serialNumber, final PCLFileSharingOnStart callback) {
        if (!mStarted && !isStarting) {
            Log.d(TAG, "Starting File Sharing Server as LLT mode");
            this.mContext = context;

            mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            Log.d(TAG, String.valueOf(mUsbManager));
            if (mUsbManager != null) {
                this.mPermissionIntent = PendingIntent.getBroadcast(this.mContext, 0, new Intent(this.mContext.getApplicationContext().getPackageName() + ".USB_PERMISSION"), 0);
                IntentFilter permissionFilter = new IntentFilter(this.mContext.getApplicationContext().getPackageName() + ".USB_PERMISSION");
                permissionFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                permissionFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                if (mReceiverContext == null) {
                    // Registered only when no receiver is held; StopTask unregisters it and clears
                    // mReceiverContext, so the next LLT start can register again.
                    this.mContext.registerReceiver(mUsbReceiver, permissionFilter);
                    mReceiverContext = this.mContext;
                }
            }

            this.startPclService();

            final PclUtilities utils = new PclUtilities(this.mContext, this.mContext.getApplicationInfo().packageName, serialNumber);
            if (utils.getUsbDevices().size() > 0) {
                UsbDevice[] array = utils.getUsbDevices().toArray(new UsbDevice[utils.getUsbDevices().size()]);
                // First usb device is the device we want to use
                UsbDevice usbDevice = array[0];
                PclUtilities.UsbCompanion companion = utils.new UsbCompanion(usbDevice, "LLT");
                Log.d(TAG, "Trying to activate " + companion.getName());
                // The activation result is only logged; the server start below goes ahead even if
                // activation fails.
                if (companion.activate()) {
                    Log.d(TAG, companion.getName() + " activated");
                }

                final Server server = new Server();
                // Fixed port 6000, the same port PclServiceConnection registers its dynamic bridge
                // on.
                server.port = 6000;

                isStarting = true;
                new StartTask(server, true, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            Log.d(TAG, "File Sharing server already started");
        }
    }

    /**
     * Unlike the other start paths, mContext is replaced even when a server is already running.
     * Chooses network mode from the activated companion's name, publishes host and port to
     * PclService, then starts the server and the update in parallel.
     */
    public void startAndLaunchDoUpdate(Context context, String serialNumber, int port, final PCLFileSharingOnStart callback) {
        this.mContext = context;
        if (!mStarted && !isStarting) {

            final PclUtilities utils = new PclUtilities(this.mContext, this.mContext.getApplicationInfo().packageName, serialNumber);
            String companionname = utils.getActivatedCompanion();

            final Server server = new Server();
            server.host = "1.1.1.1";
            server.port = port;
            boolean isNotNetwork;
            // No activated companion: the server runs in non-network mode with the default host.
            if (companionname.isEmpty()){
                isNotNetwork = true;
            } else {
                // A name that splits on '_' into more than two parts, such as a_b_c, counts as
                // network; a_b or a single word does not.
                if(companionname.split("_").length > 2) {
                    // Network companion: the terminal reaches the server by this device's IP address
                    server.host = getIPAddress(true);
                    isNotNetwork = false;
                } else {
                    isNotNetwork = true;
                }
            }

            Log.d(TAG, "Starting server at "+ server.host +":"+ server.port);

            // Checked before isStarting is set, so after a NOT_CONNECTED answer later start
            // requests are still accepted.
            if (mPclService == null) {
                Log.d(TAG, "PclService not connected");
                if (callback != null) {
                    callback.onStart(PCLFileSharingResult.NOT_CONNECTED);
                }
                return;
            }
            // Publishes the chosen host and port to PclService before the update is launched.
            mPclService.tmsWriteParam(server.host, String.valueOf(server.port), null, null, new byte[4]);

            isStarting = true;
            new StartTask(server, isNotNetwork, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // Queued right after StartTask on the same pool, so both can run concurrently; nothing
            // here makes the update wait for the server start to finish.
            new DoUpdateTask(server).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Not gated by mStarted, so it may be called in any state and with a null callback, as the USB
     * receiver does; it uses AsyncTask's serial executor.
     */
    public void stop(final PCLFileSharingOnStop callback) {
        new StopTask(callback).execute();
    }

    /**
     * Ignored without calling back when the server is not started; the same holds for every file
     * operation below.
     */
    public void upload(final File file, final String toDirectory, final PCLFileSharingOnUpload callback) {
        if (mStarted) {
            new SendTask(file, toDirectory, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void upload(final List<File> files, final String toDirectory, final PCLFileSharingOnUploads callback) {
        if (mStarted) {
            new SendMultipleTask(files, toDirectory, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void list(final String path, final PCLFileSharingOnList callback) {
        if (mStarted) {
            new ListTask(path, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void download(final String filepath, final String toDirectory, final PCLFileSharingOnDownload callback) {
        if (mStarted) {
            new DownloadTask(filepath, toDirectory, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void delete(String filepath, final PCLFileSharingOnDelete callback) {
        if (mStarted) {
            new DeleteFileTask(filepath, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void deletePackage(String filepath, final PCLFileSharingOnDelete callback) {
        if (mStarted) {
            new DeletePackageTask(filepath, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Queries the native server directly on the calling thread, not through a task.
     */
    public int currentState() {
        return NTPT3ServerState();
    }

    public interface PCLFileSharingOnStart {
        void onStart(PCLFileSharingResult result);
    }

    private class StartTask extends AsyncTask<Void, Integer, Integer> {
        private Server server;
        private Boolean isNotNetwork;
        private PCLFileSharingOnStart callback;

        public StartTask(Server server, Boolean isNotNetwork, PCLFileSharingOnStart callback) {
            this.server = server;
            this.isNotNetwork = isNotNetwork;
            this.callback = callback;
        }

        /**
         * Blocks the pool thread until the native start returns its status code.
         */
        protected Integer doInBackground(Void... v) {
            return NTPT3StartServer(server.port, isNotNetwork);
        }

        @Override
        protected void onPostExecute(Integer result) {
            // mStarted becomes true only when the native start returned 0. The callback must be
            // non-null here, unlike in the other tasks.
            mStarted = result == 0;
            isStarting = false;
            callback.onStart(PCLFileSharingResult.get(result));
        }
    }

    public interface PCLFileSharingOnStop {
        void onStop(PCLFileSharingResult result);
    }

    private class StopTask extends AsyncTask<Void, Integer, Integer> {
        private PCLFileSharingOnStop callback;

        public StopTask(PCLFileSharingOnStop callback) {
            this.callback = callback;
        }

        protected Integer doInBackground(Void... v) {
            return NTPT3StopServer();
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Marked stopped whatever the native stop returned.
            mStarted = false;
            isStarting = false;
            if (mReceiverContext != null) {
                // Unregisters on the context used for registration, then forgets it so this runs
                // only once per registration.
                mReceiverContext.unregisterReceiver(mUsbReceiver);
                mReceiverContext = null;
            }
            if (callback != null) {
                callback.onStop(PCLFileSharingResult.get(result));
            }
        }
    }

    public interface PCLFileSharingOnDownload {
        void onDownload(PCLFileSharingResult result);
    }

    private class DownloadTask extends AsyncTask<Void, Integer, Integer> {
        private String filepath;
        private String toDirectory;
        private PCLFileSharingOnDownload callback;


        public DownloadTask(String filepath, String toDirectory, PCLFileSharingOnDownload callback) {
            this.filepath = filepath;
            this.toDirectory = toDirectory;
            this.callback = callback;
        }

        protected Integer doInBackground(Void... v) {
            return NTPT3GetFileFromTelium(filepath, toDirectory);
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (callback != null) {
                callback.onDownload(PCLFileSharingResult.get(result));
            }
        }
    }

    public interface PCLFileSharingOnList {
        void onList(TeliumFile[] files);
    }

    private class ListTask extends AsyncTask<Void, Integer, Integer> {
        private TeliumFile[] files;
        private String path;
        private PCLFileSharingOnList callback;


        public ListTask(String path, PCLFileSharingOnList callback) {
            this.path = path;
            this.callback = callback;
        }

        protected Integer doInBackground(Void... v) {
            files = NTPT3GetFileListFromTelium(path);
            // The return code is not used; success or failure is visible only through the array
            // passed to onList.
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (callback != null) {
                callback.onList(files);
            }
        }
    }

    public interface PCLFileSharingOnUploads {
        void onUpload(Integer sent, Integer total, PCLFileSharingResult result);
    }

    /**
     * Sends the files one after another and stops at the first failure or cancellation, reporting
     * after each file and once more at the end.
     */
    private class SendMultipleTask extends AsyncTask<Void, Integer, Boolean> {
        private Integer sent = 0;
        private Integer total = 0;
        private Integer result = 0;
        private List<File> files;
        private String toDirectory;
        private PCLFileSharingOnUploads callback;


        public SendMultipleTask(List<File> files, String toDirectory, PCLFileSharingOnUploads callback) {
            this.files = files;
            this.toDirectory = toDirectory;
            this.callback = callback;
            // total is fixed at construction; an empty list gives no progress calls and a final
            // report of 0 of 0 with result 0.
            this.total = files.size();
        }

        protected Boolean doInBackground(Void... v) {
            for (File file : files) {
                // result keeps the last native code, so after a failure both reports carry that
                // failure's code.
                result = NTPT3SendFileToTelium(file.getAbsolutePath(), toDirectory);
                if (result == 0) {
                    sent++;
                }
                // Integer percentage of successful sends, e.g. 1 of 3 gives 33; onProgressUpdate
                // ignores this value and reports the sent and total counts instead.
                publishProgress(sent * 100 / files.size());

                // Checked after publishing so the caller still gets a report for the failed file.
                // With four files where the third fails: reports 1/4, 2/4, then 2/4 with the
                // error, then a final 2/4 with the same error.
                if (result != 0) {
                    return false;
                }

                // After cancellation AsyncTask calls onCancelled instead of onPostExecute, so no
                // final report is sent.
                if (isCancelled()) {
                    return false;
                }
            }

            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (callback != null) {
                callback.onUpload(sent, total, PCLFileSharingResult.get(result));
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (callback != null) {
                // Reads the field, not the Boolean parameter that shadows it, so the callback gets
                // the last native code.
                callback.onUpload(sent, total, PCLFileSharingResult.get(this.result));
            }
        }
    }

    public interface PCLFileSharingOnUpload {
        void onUpload(PCLFileSharingResult result);
    }

    private class SendTask extends AsyncTask<Void, Integer, Integer> {
        private File file;
        private String toDirectory;
        private PCLFileSharingOnUpload callback;


        public SendTask(File file, String toDirectory, PCLFileSharingOnUpload callback) {
            this.file = file;
            this.toDirectory = toDirectory;
            this.callback = callback;
        }

        protected Integer doInBackground(Void... v) {
            // The native side receives the absolute path of the local file and the target
            // directory.
            return NTPT3SendFileToTelium(file.getAbsolutePath(), toDirectory);
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (callback != null) {
                callback.onUpload(PCLFileSharingResult.get(result));
            }
        }
    }

    public interface PCLFileSharingOnDelete {
        void onDelete(PCLFileSharingResult result);
    }

    private class DeleteFileTask extends AsyncTask<Void, Integer, Integer> {
        private String filepath;
        private PCLFileSharingOnDelete callback;

        public DeleteFileTask(String filepath, PCLFileSharingOnDelete callback) {
            this.filepath = filepath;
            this.callback = callback;
        }

        protected Integer doInBackground(Void... v) {
            return NTPT3DeleteFileFromTelium(filepath);
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (callback != null) {
                callback.onDelete(PCLFileSharingResult.get(result));
            }
        }
    }

    private class DeletePackageTask extends AsyncTask<Void, Integer, Integer> {
        private String filepath;
        private PCLFileSharingOnDelete callback;

        public DeletePackageTask(String filepath, PCLFileSharingOnDelete callback) {
            this.filepath = filepath;
            this.callback = callback;
        }

        protected Integer doInBackground(Void... v) {
            return NTPT3DeletePackageFromTelium(filepath);
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (callback != null) {
                callback.onDelete(PCLFileSharingResult.get(result));
            }
        }
    }

    /**
     * Casts the binder to PclService.LocalBinder, which works only when PclService runs in this
     * process.
     */
    class PclServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            PclService.LocalBinder localBinder = (PclService.LocalBinder) service;
            mPclService = localBinder.getService();
            // Registers a bridge on port 6000, matching the Server default and the fixed LLT port.
            mPclService.addDynamicBridge(6000, 1);
            Log.d(TAG, "onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the reference makes startAndLaunchDoUpdate report NOT_CONNECTED until the
            // service reconnects.
            mPclService = null;
            Log.d(TAG, "onServiceDisconnected");
        }
    }

    /**
     * Binds PclService with BIND_AUTO_CREATE so it is created if needed; the connection arrives
     * later through PclServiceConnection, not from this call.
     */
    private void startPclService() {
        if (!mBound) {
            Log.d(TAG, "initService");
            SslObject sslKeystore = new SslObject("serverb.p12", "KEYSTORE_PASSWORD");
            SharedPreferences prefs = mContext.getSharedPreferences("PCLSERVICE", Context.MODE_PRIVATE);
            // Logging defaults to on when the preference has never been written.
            boolean enableLog = prefs.getBoolean("ENABLE_LOG", true);

            mServiceConnection = new PclServiceConnection();
            Intent intent = (new Intent(this.mContext, PclService.class));
            intent.putExtra("PACKAGE_NAME", mContext.getApplicationInfo().packageName);
            intent.putExtra("FILE_NAME", "pairing_addr.txt");
            intent.putExtra("ENABLE_LOG", enableLog);
            intent.putExtra("SSL_OBJECT", sslKeystore);
            // mBound stays false if bindService fails, so a later call tries again.
            mBound = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            Log.d(TAG, "initService mBound " + String.valueOf(mBound));
        }
    }

    private class DoUpdateTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Four-byte response filled by doUpdate; only its first byte is read.
         */
        private byte[] resp;
        private Server server;

        DoUpdateTask(Server server) {
            Log.d(TAG, "DoUpdateTask");
            this.server = server;
            this.resp = new byte[4];
        }

        protected Boolean doInBackground(Void... none) {
            // Uses mPclService on the pool thread; startAndLaunchDoUpdate queues this task only
            // after checking that the service is connected.
            return mPclService.doUpdate(resp);
        }

        protected void onPostExecute(Boolean doUpdate) {
            // Logs N/A when doUpdate returns false, otherwise OK if the first response byte is 0
            // and KO for any other value.
            Log.d(TAG, "doUpdate result: " + (doUpdate ? (resp[0] == 0 ? "OK" : "KO") : "N/A") );
        }
    }

    /*****************************************
     * USB Events Processing
     ******************************************/
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, action);
            // A detach carrying a device extra stops the server; the null callback is accepted
            // because StopTask checks it.
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice != null) {
                    // Stop the server when the device is detached
                    PCLFileSharing.this.stop(null);
                }
            } else if ((context.getApplicationInfo().packageName + ".USB_PERMISSION").equals(action)) {
                // The permission result is only logged, and only for devices PclUtilities
                // recognises; nothing else acts on it here.
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (PclUtilities.isIngenicoUsbDevice(usbDevice)) {
                    if (intent.getBooleanExtra(android.hardware.usb.UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        Log.i(TAG, "Permission granted for device\n" + usbDevice);
                    } else {
                        Log.w(TAG, "Permission refused for device\n" + usbDevice);
                    }
                }
            }
        }
    };
}
