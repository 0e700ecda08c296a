package com.ru.ingenico.android.arcus2;

import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.alnolix.pclservice.Fonts;
import com.alnolix.pclservice.IPclServiceCallback;
import com.alnolix.pclservice.PclService;
import com.alnolix.pclservice.Symbologies;
import com.alnolix.pclservice.TransactionIn;
import com.alnolix.pclservice.TransactionOut;
import com.alnolix.pclutilities.PclUtilities;
import com.ru.ingenico.android.arcus2.basket.OnBasketRequestListener;
import com.ru.ingenico.android.arcus2.exception.OperationNotSupportedByProtocolException;
import com.ru.ingenico.android.arcus2.internal.protocol.arcus2.Arcus2;
import com.ru.ingenico.android.arcus2.internal.protocol.pclextended.PclExtended;
import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;
import com.ru.ingenico.android.arcus2.internal.util.TextUtils;
import com.ru.ingenico.android.arcus2.log.Log;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Extended Arcus2 Library
 */
public final class Arcus2ServiceExtended extends Service {
    /**
     * Received when Arcus2 Service changes the connection state
     */
    @Deprecated
    public static final String ACTION_CONNECTION_STATE_CHANGED = "com.ru.ingenico.android.arcus2.intent.action.CONNECTION_STATE_CHANGED";
    private static final String ACTION_USB_PERMISSION = "com.ru.ingenico.android.arcus2.USB_PERMISSION";

    @Deprecated
    public static final String EXTRA_CONNECTION_STATE = "connection_state";
    /**
     * Serial number of the terminal
     */
    public static final String EXTRA_SERIAL_NUMBER = "serial_number";
    /**
     * Product Number configured in the device
     */
    public static final String EXTRA_PRODUCT_NUMBER = "product_number";
    /**
     * Current TMS Parameters
     */
    public static final String EXTRA_TMS_IP_ADDRESS = "tms_ip_address";
    public static final String EXTRA_TMS_PORT = "tms_port";
    public static final String EXTRA_TMS_IDENTIFIER = "tms_identifier";
    public static final String EXTRA_TMS_SSL_PROFILES = "tms_ssl_profiles";
    public static final String EXTRA_TMS_CURRENT_SSL_PROFILE = "tms_current_ssl_profile";
    /**
     * Represents the connection state between Library and Arcus2
     * @see #ACTION_CONNECTION_STATE_CHANGED
     * @see #EXTRA_CONNECTION_STATE
     */
    @Deprecated
    public static final int ARCUS2_CONNECTED = 2;
    /**
     * Represents the disconnection state between Library and Arcus2
     * @see #ACTION_CONNECTION_STATE_CHANGED
     * @see #EXTRA_CONNECTION_STATE
     */
    @Deprecated
    public static final int ARCUS2_DISCONNECTED = -2;
    /**
     * Represents the connection state between Library and PCL Service
     * @see #ACTION_CONNECTION_STATE_CHANGED
     * @see #EXTRA_CONNECTION_STATE
     */
    @Deprecated
    public static final int PCL_CONNECTED = 1;
    /**
     * Represents the disconnection state between Library and PCL Service
     * @see #ACTION_CONNECTION_STATE_CHANGED
     * @see #EXTRA_CONNECTION_STATE
     */
    @Deprecated
    public static final int PCL_DISCONNECTED = -1;

    public static final String EXTRA_CONFIGURATION = "configuration";

    /**
     *  @see #addDynamicBridge(int, int) for direction parameter's usage.
     */
    public static final int DYNAMIC_BRIDGE_DIRECTION_TO_TERMINAL = 0;
    /**
     *  @see #addDynamicBridge(int, int) for direction parameter's usage.
     */
    public static final int DYNAMIC_BRIDGE_DIRECTION_TO_ANDROID = 1;

    /**
     * The correct DynamicBridge has been created
     */
    public static final int DYNAMIC_BRIDGE_SUCCESS = 0;
    /**
     * The DynamicBridge is already open
     */
    public static final int DYNAMIC_BRIDGE_ALREADY_EXIST = -2;
    /**
     * DynamicBridge creation has failed because all the allowed bridges has already been created
     */
    public static final int DYNAMIC_BRIDGE_NO_BRIDGES_LEFT = -1;
    /**
     * The communication thread has not been opened
     */
    public static final int DYNAMIC_BRIDGE_THREAD_ERROR = -3;
    /**
     * An error occurred during the DynamicBridge creations
     */
    public static final int DYNAMIC_BRIDGE_INITIALIZATION_ERROR = -4;

    /**
     * Status values for the DynamicBridge
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PclDynamicBridgeStatus {}

    /**
     * Direction values to add a DynamicBridge
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PclDynamicBridgeDirection {}

    /**
     * The class contains the status value returned by the {@link #getPrinterStatus()} method
     */
    public static class PrinterStatus {
        private PrinterStatus() {
        }

        /**
         * This status indicates that the printer is unavailable
         */
        public static final int STATUS_UNAVAILABLE = -1;
        /**
         * This status indicates that the printer is connected and no errors are found
         */
        public static final int STATUS_OK = 0;
        /**
         * This status indicates that while printing a generic hardware error has occurred
         */
        public static final int STATUS_ERROR = 2;
        /**
         * This status indicates that the printer has no paper available to print
         */
        public static final int STATUS_PAPER_OUT = 3;
        /**
         * This status indicates that the printer is currently disconnected or cannot connect to host
         */
        public static final int STATUS_CONNECTION_FAILED = 4;
        /**
         * This status indicates that device battery status is low
         */
        public static final int STATUS_BATTERY_LOW = 5;
    }

    public static class BarcodeScannerMode {
        private BarcodeScannerMode() {
        }

        /**
         * No beep after a scan
         */
        public static final int BEEP_MODE_DISABLE = 0;
        /**
         * Single beep after a scan
         */
        public static final int BEEP_MODE_SINGLE = 1;
        /**
         * Double beep after a scan
         */
        public static final int BEEP_MODE_DOUBLE = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface BarcodeScannerBeepMode {
        }

        public static final int IMAGE_MODE_1D = 0;
        public static final int IMAGE_MODE_1D_2D = 1;
        public static final int IMAGE_MODE_1D_2D_BRIGHT = 2;
        public static final int IMAGE_MODE_1D_2D_REFLECTIVE = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface BarcodeScannerImageMode {
        }

        public static final int LIGHTING_MODE_ILLUMINATION_LED = 0;
        public static final int LIGHTING_MODE_APERTURE = 1;

        @Retention(RetentionPolicy.SOURCE)
        public @interface BarcodeScannerLightningMode {
        }

        public static final int SCAN_MODE_SINGLE = 0;
        public static final int SCAN_MODE_MULTIPLY = 1;

        @Retention(RetentionPolicy.SOURCE)
        public @interface BarcodeScannerScanMode {
        }
    }

    private static final String EXTRA_PCL_PACKAGE_NAME = "PACKAGE_NAME";
    private static final String EXTRA_PCL_FILE_NAME = "FILE_NAME";
    private static final String PCL_CONFIGURATION_FILE = "pairing_addr.txt";

    private static final String TAG = Arcus2ServiceExtended.class.getSimpleName();
    private static final DateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd");

    private final Arcus2ExtendedBinder extBinder = new Arcus2ExtendedBinder();

    private boolean bound = false;
    private final PclServiceConnection pclServiceConnection = new PclServiceConnection();
    private PclService pclService;
    private PclUtilities pclUtils;
    private final PclExtended pclExtended = new PclExtended();
    private Arcus2 arcus2;

    private boolean debug = false;

    private final IPclServiceCallback pclCallbackInt = new PclServiceCallbackImpl();
    private final OnTransactionStateListenerImpl transactionStateListenerInt = new OnTransactionStateListenerImpl();
    private final OnPrinterEventListener printerEvenListenerInt = new OnPrinterEventListenerImpl();
    private final OnDialogRequestListener dialogRequestListenerInt = new OnDialogRequestListenerImpl();
    private final OnConnectionStateListener protocolConnectionStateListenerInt = new OnProtocolConnectionStateListenerImpl();

    private final Set<OnConnectionStateListener> connectionStateListeners = new HashSet<>();
    private final Set<OnTransactionStateListener> transactionStateListeners = new HashSet<>();
    private final Set<OnPrinterEventListener> printerEventListeners = new HashSet<>();
    private OnDialogRequestListener dialogRequestListener = null;
    private final Set<OnBarcodeEventListener> barcodeEventListeners = new HashSet<>();
    private final Set<OnUsbTerminalEventListener> usbTerminalEventListeners = new HashSet<>();

    private Configuration currentConfiguration;

    private final ChannelConnectionReceiver channelConnectionReceiver = new ChannelConnectionReceiver();
    private final BarcodeEventReceiver barcodeEventReceiver = new BarcodeEventReceiver();
    private final BluetoothStateReceiver btStateReceiver = new BluetoothStateReceiver();
    private final UsbDeviceStateReceiver usbDeviceStateReceiver = new UsbDeviceStateReceiver();

    private boolean isRequestingUsbPermission = false;
    private final Set<UsbDevice> pendingIngenicoUsbDevices = new HashSet<>();
    private PendingIntent usbPermissionIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        pclUtils = new PclUtilities(getApplicationContext(), getApplicationContext().getPackageName(), PCL_CONFIGURATION_FILE);
        currentConfiguration = Arcus2ServicePreferences.getInstance(this).getCurrentConfiguration();
        usbPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);

        pclExtended.setOnTransactionStateListener(transactionStateListenerInt);
        arcus2 = new Arcus2(currentConfiguration.getArcus2Port(), protocolConnectionStateListenerInt);
        arcus2.setOnTransactionStateListener(transactionStateListenerInt);
        arcus2.setOnPrinterEventListener(printerEvenListenerInt);
        arcus2.setOnDialogRequestListener(dialogRequestListenerInt);

        registerReceiver(channelConnectionReceiver, channelConnectionReceiver.getFilter());
        registerReceiver(barcodeEventReceiver, barcodeEventReceiver.getFilter());
        registerReceiver(btStateReceiver, btStateReceiver.getFilter());
        registerReceiver(usbDeviceStateReceiver, usbDeviceStateReceiver.getFilter());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            Configuration configuration = intent.getExtras().getParcelable(EXTRA_CONFIGURATION);
            if (configuration != null) saveConfiguration(configuration);
        }
        applyConfiguration();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Configuration configuration = extras.getParcelable(EXTRA_CONFIGURATION);
            if (configuration != null) saveConfiguration(configuration);
        }
        applyConfiguration();
        return extBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopArcus2();
        unbindPclService();
        unregisterReceiver(channelConnectionReceiver);
        unregisterReceiver(barcodeEventReceiver);
        unregisterReceiver(btStateReceiver);
        unregisterReceiver(usbDeviceStateReceiver);
    }

    /***
     * Starts transaction with specified parameters
     * @param transIn the outgoing transaction information
     * @param transOut the returned values
     * @return true if call succeeded, otherwise false
     */
    @Deprecated
    public boolean doTransaction(TransactionIn transIn, TransactionOut transOut) {
        return (pclService != null && pclService.doTransaction(transIn, transOut));
    }

    /**
     * Starts transaction with specified parameters
     * @param transIn the outgoing transaction information
     * @return a RxJava @{@link Single} that will emit the {@link TransactionOut} with the
     * data returned by the terminal
     */
    public Single<TransactionOut> doTransaction(final TransactionIn transIn) {
        return Single.fromCallable(new Callable<TransactionOut>() {
            @Override
            public TransactionOut call() throws Exception {
                TransactionOut transOut = new TransactionOut();

                if (pclService != null && isPclConnected()) {
                    boolean success = pclService.doTransaction(transIn, transOut);

                    if (!success) {
                        throw new RuntimeException("Error while executing the transaction");
                    }

                } else {
                    throw new RuntimeException("No connection to terminal");
                }

                return transOut;
            }
        });
    }

    /**
     * Starts transaction with current {@link Protocol}
     * @param transaction the {@link Transaction} to do
     * @return true if call succeeded, otherwise false
     */
    public boolean doTransaction(Transaction transaction) throws OperationNotSupportedByProtocolException {
        if (arcus2.isConnected()) {
            return arcus2.doTransaction(pclService, transaction);
        } else if (pclExtended.isConnected()) {
            return pclExtended.doTransaction(pclService, transaction);
        }

        if (isDebugEnabled())
            Log.e(TAG, "No protocols available");

        return false;
    }

    /**
     * Get bluetooth terminals paired to device
     * @return A set of terminals
     */
    public Set<BluetoothTerminal> getBluetoothTerminals() {
        Set<PclUtilities.BluetoothCompanion> apiComp = pclUtils.GetPairedCompanions();

        Set<BluetoothTerminal> comp = new HashSet<>();
        if (apiComp != null) {
            for (PclUtilities.BluetoothCompanion companion : apiComp) {
                BluetoothTerminal terminal = new BluetoothTerminal(companion);

                comp.add(terminal);
            }
        }

        return comp;
    }

    /**
     * Get usb terminals connected to the device
     * @return A set of terminals
     */
    public Set<UsbTerminal> getUsbTerminals() {
        Set<UsbDevice> usbDevices = pclUtils.getUsbDevices();
        Set<UsbTerminal> terminals = new HashSet<>();

        if (usbDevices == null)
            return terminals;

        UsbManager usbManager = (UsbManager) getSystemService(USB_SERVICE);
        Set<PclUtilities.UsbCompanion> apiComp = pclUtils.getUsbCompanions();

        if (apiComp != null) {
            for (final PclUtilities.UsbCompanion companion : apiComp) {
                UsbTerminal terminal = new UsbTerminal(companion);

                terminals.add(terminal);
            }
        }

        for (UsbDevice device : usbDevices) {
            if (usbManager != null && PclUtilities.isIngenicoUsbDevice(device) && !usbManager.hasPermission(device)) {
                pendingIngenicoUsbDevices.add(device);
            }
        }

        requestPermissionForPendingUsbDevices();

        return terminals;
    }

    /**
     * Get a usb terminal from a UsbDevice
     * @param usbDevice The UsbDevice to get the terminal from
     * @return A UsbTerminal instance if is paired or null if not
     */
    public UsbTerminal getUsbTerminal(UsbDevice usbDevice) {
        PclUtilities.UsbCompanion apiCompanion = pclUtils.getUsbCompanion(usbDevice);

        return apiCompanion != null ? new UsbTerminal(apiCompanion) : null;
    }


    /**
     * Get all available bluetooth and usb terminals
     * @return A set of terminals
     */
    public Set<Terminal> getAvailableTerminals() {
        Set<Terminal> terminals = new HashSet<>();
        Set<BluetoothTerminal> bluetoothTerminals = getBluetoothTerminals();
        Set<UsbTerminal> usbTerminals = getUsbTerminals();

        terminals.addAll(bluetoothTerminals);
        terminals.addAll(usbTerminals);

        return terminals;
    }

    /**
     * Get the selected terminal to use
     * @return HWAddress of the selected terminal
     */
    public String getSelectedTerminal() {
        return currentConfiguration.getDeviceHwAddress();
    }

    /**
     * Check if the PCL channel is connected
     * @return true if it's connected, false if not
     */
    public boolean isPclConnected() {
        if (!bound) {
            return false;
        }

        byte[] status = new byte[1];

        // 0x10: channel open flag of the server status
        return pclService.serverStatus(status) && (status[0] & 0x10) != 0;
    }

    /**
     * Get if a terminal is connected either thru Arcus2 or PCL
     * @return true if there's a connected terminal, false if not
     */
    public boolean isTerminalConnected() {
        return isPclConnected() || arcus2.isConnected();
    }

    /**
     * Set current configuration and saves it
     * @param configuration the new Configuration to use
     */
    public void setConfiguration(Configuration configuration) {
        saveConfiguration(configuration);
        applyConfiguration();
    }

    /**
     * Get current configuration
     * @return A copy of the current configuration
     */
    public Configuration getConfiguration() {
        return new Configuration(currentConfiguration);
    }

    /**
     * Add a connection state listener to get events of different protocols
     *
     * @param l implementation of listener
     * @see OnConnectionStateListener
     */
    public void addOnConnectionStateListener(OnConnectionStateListener l) {
        this.connectionStateListeners.add(l);
    }

    @Deprecated
    public void setOnConnectionStateListener(OnConnectionStateListener l) {
        this.addOnConnectionStateListener(l);
    }

    /**
     * Remove a connection state listener to stop receiving events of different protocols
     *
     * @param l implementation of listener
     * @see OnConnectionStateListener
     */
    public void removeOnConnectionStateListener(OnConnectionStateListener l) {
        this.connectionStateListeners.remove(l);
    }

    /**
     * Sets a listener for receive events of printer on devices that supports it
     *
     * @param l implementation of listener
     * @see OnPrinterEventListener
     */
    @Deprecated
    public void setPrinterEventListener(OnPrinterEventListener l) {
        this.addOnPrinterEventListener(l);
    }

    /**
     * Add a printer event listener to receive printer events
     *
     * @param l implementation of listener
     * @see OnPrinterEventListener
     */
    public void addOnPrinterEventListener(OnPrinterEventListener l) {
        this.printerEventListeners.add(l);
    }

    /**
     * Remove a printer event listener to stop receiving printer events
     *
     * @param l implementation of listener
     * @see OnPrinterEventListener
     */
    public void removeOnPrinterEventListener(OnPrinterEventListener l) {
        this.printerEventListeners.remove(l);
    }

    /**
     * Sets a listener for receive events about transaction process and the result of it.
     *
     * @param l implementation of listener
     * @see OnTransactionStateListener
     */
    @Deprecated
    public void setOnTransactionStateListener(OnTransactionStateListener l) {
        this.addOnTransactionStateListener(l);
    }

    /**
     * Add a transaction state listener to receive transaction events
     *
     * @param l implementation of listener
     * @see OnTransactionStateListener
     */
    public void addOnTransactionStateListener(OnTransactionStateListener l) {
        this.transactionStateListeners.add(l);
    }

    /**
     * Remove a transaction state listener to stop receiving transaction events
     *
     * @param l implementation of listener
     * @see OnTransactionStateListener
     */
    public void removeOnTransactionStateListener(OnTransactionStateListener l) {
        this.transactionStateListeners.remove(l);
    }

    /**
     * Sets a listener to handle events like show choice menu, show simple question, required data
     * input, etc.
     *
     * @param l implementation of interface
     * @see OnDialogRequestListener
     * @see OnDialogResultListener
     */
    public void setOnDialogRequestListener(OnDialogRequestListener l) {
        this.dialogRequestListener = l;
    }

    /**
     * Remove a dialog request listener
     *
     * @param l implementation of the listener
     * @see #setOnDialogRequestListener
     */
    public void removeOnDialogRequestListener(OnDialogRequestListener l) {
        if (dialogRequestListener == l) dialogRequestListener = null;
    }

    public void setOnBasketRequestListener(OnBasketRequestListener l) {
        arcus2.setOnBasketRequestListener(l);
    }

    public void removeOnBasketRequestListener() {
        arcus2.removeOnBasketRequestListener();
    }

    /**
     * Sets a listener to receive the scanned data
     *
     * @param l implementation of the listener
     * @see OnBarcodeEventListener
     */
    @Deprecated
    public void setOnBarcodeEventListener(OnBarcodeEventListener l) {
        this.addOnBarcodeEventListener(l);
    }

    public void addOnBarcodeEventListener(OnBarcodeEventListener l) {
        this.barcodeEventListeners.add(l);
    }

    /**
     * Remove a barcode event listener to stop receiving barcode events
     *
     * @param l implementation of listener
     * @see OnBarcodeEventListener
     */
    public void removeOnBarcodeEventListener(OnBarcodeEventListener l) {
        this.barcodeEventListeners.remove(l);
    }

    /**
     * Set a listener for usb terminal events
     *
     * @param l implementation of the listener
     */
    @Deprecated
    public void setOnUsbTerminalEventListener(OnUsbTerminalEventListener l) {
        this.addOnUsbTerminalEventListener(l);
    }

    /**
     * Add a usb event listener to the list
     *
     * @param l implementation of the listener
     */
    public void addOnUsbTerminalEventListener(OnUsbTerminalEventListener l) {
        this.usbTerminalEventListeners.add(l);
    }

    public void removeOnUsbTerminalEventListener(OnUsbTerminalEventListener l) {
        this.usbTerminalEventListeners.remove(l);
    }

    /**
     * Set if debug messages will be written to log.
     * The PCL service debug log is also switched if a connection exists
     * between the service and the library
     * @param enable or disable the logger
     */
    public void setDebugEnabled(boolean enable) {
        debug = enable;
        if (pclService != null) pclService.enableDebugLog(enable);
        arcus2.setDebugEnabled(enable);
    }

    /**
     * Check if debug is enabled
     * @return true if debug is enabled, otherwise return false
     */
    public boolean isDebugEnabled() {
        return debug;
    }

    /**
     * Create a DynamicBridge on PCL library.
     *
     * @param portNum   the port used to open the bridge
     * @param direction direction
     * @return one {@link #DYNAMIC_BRIDGE_INITIALIZATION_ERROR}, {@link #DYNAMIC_BRIDGE_SUCCESS},
     * {@link #DYNAMIC_BRIDGE_ALREADY_EXIST}, {@link #DYNAMIC_BRIDGE_NO_BRIDGES_LEFT},
     * {@link #DYNAMIC_BRIDGE_THREAD_ERROR}
     */
    public int addDynamicBridge(int portNum, @PclDynamicBridgeDirection int direction) {
        return addDynamicBridge(portNum, direction, false);
    }

    /**
     * Create a DynamicBridge on PCL library.
     *
     * @param portNum        the port used to open the bridge
     * @param direction      direction
     * @param useDefaultPort indicates if the DynamicBridge will be added as a local bridge
     * @return one {@link #DYNAMIC_BRIDGE_INITIALIZATION_ERROR}, {@link #DYNAMIC_BRIDGE_SUCCESS},
     * {@link #DYNAMIC_BRIDGE_ALREADY_EXIST}, {@link #DYNAMIC_BRIDGE_NO_BRIDGES_LEFT},
     * {@link #DYNAMIC_BRIDGE_THREAD_ERROR}
     */
    public int addDynamicBridge(int portNum, @PclDynamicBridgeDirection int direction, boolean useDefaultPort) {
        int status;

        if (direction == DYNAMIC_BRIDGE_DIRECTION_TO_ANDROID || direction == DYNAMIC_BRIDGE_DIRECTION_TO_TERMINAL) {
            if (pclService != null) {
                if (useDefaultPort) {
                    status = pclService.addDynamicBridgeLocal(portNum, direction);
                } else {
                    status = pclService.addDynamicBridge(portNum, direction);
                }
            } else {
                status = DYNAMIC_BRIDGE_INITIALIZATION_ERROR;
            }
        } else {
            throw new IllegalArgumentException("Invalid dynamic bridge direction");
        }

        return status;
    }

    /**
     * Start software update process
     *
     * @return true if succeeded, false if not
     */
    public boolean startUpdate() {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.doUpdate(status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Get the battery level of the terminal
     *
     * @return the battery level if succeeded, otherwise -1
     */
    public int getBatteryLevel() {
        if (bound) {
            int[] level = new int[1];

            if (pclService.getBatteryLevel(level)) {
                return level[0];
            }
        }

        return -1;
    }

    /**
     * Lock or unlock the backlight of the terminal
     *
     * @param lock value to perform operation
     * @return true if succeeded, otherwise false
     */
    public boolean setBacklightLock(boolean lock) {
        if (bound) {
            byte[] status = new byte[1];
            boolean succeeded;

            if (lock) {
                succeeded = pclService.setBacklightLock(3, status) && isPclCommandSucceeded(status);
            } else {
                succeeded = pclService.setBacklightLock(0, status) && isPclCommandSucceeded(status);
            }

            return succeeded;
        }

        return false;
    }

    /**
     * Get terminal information (serial number and product number)
     * @return a bundle with all terminal information inside it
     */
    public Bundle getTerminalInformation() {
        if (bound) {
            Bundle bundle = new Bundle();
            byte[] serialNumber = new byte[4];
            byte[] stockNumber = new byte[4];

            if (pclService.getTerminalInfo(serialNumber, stockNumber)) {
                bundle.putString(EXTRA_SERIAL_NUMBER, TextUtils.hexToString(ArrayUtils.invert(serialNumber)));
                bundle.putString(EXTRA_PRODUCT_NUMBER, TextUtils.hexToString(ArrayUtils.invert(stockNumber)));

                return bundle;
            }
        }

        return null;
    }

    public String getFullSerialNumber() {
        if (!bound) {
            return null;
        }

        byte[] fullSerialNumber = new byte[32];

        if (pclService.getFullSerialNumber(fullSerialNumber)) {
            return new String(fullSerialNumber);
        }

        return null;
    }

    /**
     * Get current version of Library
     *
     * @return Version name
     */
    public String getPclLibraryVersion() {
        if (bound) {
            return pclService.getAddonVersion();
        }

        return null;
    }

    /**
     * Get current version of Telium
     * @return Version name
     */
    public String getPclTeliumVersion() {
        if (bound) {
            byte[] version = new byte[4];

            if (pclService.getSPMCIVersion(version)) {
                return new String(version);
            }
        }

        return null;
    }

    /**
     * Get file that contains terminal components
     * @return Array that contains all terminal components
     */
    public String[] getTerminalComponents() {
        if (bound) {
            BufferedReader reader;

            if (pclService.getTerminalComponents("components.txt")) { //if getTerminalComponents function get successfully retrieve the file
                try {
                    reader = new BufferedReader(new InputStreamReader(createPackageContext(getPackageName(), 0).openFileInput("components.txt")));

                    List<String> components = new ArrayList<>();
                    while (reader.ready()) {
                        components.add(reader.readLine());
                    }

                    reader.close();

                    String[] array = new String[components.size()];
                    for (int i = 0; i < components.size(); i++) array[i] = components.get(i);

                    return array;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Get terminal current time
     * @return {@link Calendar} with terminal time
     */
    public Calendar getTerminalTime() {
        if (bound) {
            byte[] dateTime = new byte[16];

            if (pclService.getTerminalTime(dateTime)) {
                ByteBuffer b = ByteBuffer.wrap(dateTime).order(ByteOrder.LITTLE_ENDIAN);
                int year = b.getShort();
                int month = b.getShort();
                int dayOfWeek = b.getShort();
                int day = b.getShort();
                int hour = b.getShort();
                int minute = b.getShort();
                int second = b.getShort();
                int milliseconds = b.getShort();

                //The month is zero-indexed
                return new GregorianCalendar(year, month - 1, day, hour, minute, second);
            }
        }

        return null;
    }

    /**
     * Sync platform time with current time
     * @return true if succeeded, otherwise false
     */
    public boolean syncTerminalTime() {
        if (bound) {
            byte[] status = new byte[1];
            return pclService.setTerminalTime(status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Set the result of a signature capture
     * @param result set the result of a signature capture
     *               <code>true</code> when signature capture has been accepted,
     *               otherwise <code>false</code>
     */
    public void setSignatureCaptureResult(boolean result) {
        if (bound) {
            pclService.setSignatureCaptureResult(result ? 0 : -1);
        }
    }

    /**
     * Submit a signature image
     * @param signature a bitmap with the signature info
     */
    public void setSignatureImage(Bitmap signature) {
        if (bound) {
            pclService.submitSignatureWithImage(signature);
        }
    }

    /**
     * Get current TMS parameters
     *
     * @return a bundle the configuration fields
     */
    public Bundle getTmsConfiguration() {
        if (bound) {
            String[] tmsIpAddress = new String[1];
            String[] tmsPort = new String[1];
            String[] tmsIdentifier = new String[1];
            String[] tmsSslProfiles = new String[20];
            String[] tmsCurrentSslProfile = new String[1];

            byte[] status = new byte[1];

            if (pclService.tmsReadParam(tmsIpAddress, tmsPort, tmsIdentifier, tmsSslProfiles, tmsCurrentSslProfile, status) && isPclCommandSucceeded(status)) {
                Bundle b = new Bundle();

                b.putString(EXTRA_TMS_IP_ADDRESS, tmsIpAddress[0]);
                b.putString(EXTRA_TMS_PORT, tmsPort[0]);
                b.putString(EXTRA_TMS_IDENTIFIER, tmsIdentifier[0]);
                b.putString(EXTRA_TMS_CURRENT_SSL_PROFILE, tmsCurrentSslProfile[0]);

                List<String> sslProfileList = new ArrayList<>();

                for (String profile : tmsSslProfiles) {
                    if (profile != null) {
                        sslProfileList.add(profile);
                    }
                }

                String[] sslProfiles = new String[sslProfileList.size()];

                sslProfileList.toArray(sslProfiles);

                b.putStringArray(EXTRA_TMS_SSL_PROFILES, sslProfiles);

                return b;
            }
        }

        return null;
    }

    /**
     * Set TMS parameters
     *
     * @param extra that contains TMS params
     * @return true if succeeded, otherwise false
     */
    public boolean setTmsConfiguration(Bundle extra) {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.tmsWriteParam(
                    extra.getString(EXTRA_TMS_IP_ADDRESS, ""),
                    extra.getString(EXTRA_TMS_PORT, ""),
                    extra.getString(EXTRA_TMS_IDENTIFIER, ""),
                    extra.getString(EXTRA_TMS_CURRENT_SSL_PROFILE, ""),
                    status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Launches a shortcut of M2OS manager from remote platform
     *
     * @param shortcut shortcut to launch
     * @return true if succeeded, otherwise false
     */
    public boolean launchTeliumManagerShortcut(String shortcut) {
        if (bound) {
            return pclService.launchM2OSShortcut(TextUtils.stringToCString(shortcut));
        }

        return false;
    }

    /**
     * Virtual keyboard simulation in order to interact with the terminal
     *
     * @param keys keys clicked
     * @return true if succeeded, otherwise false
     */
    public boolean emulateKeyPress(String keys) {
        if (bound) {
            return pclService.inputSimul(TextUtils.stringToCString(keys));
        }

        return false;
    }

    /**
     * Send a message thru device serial port
     * @param message message to send
     * @return number of bytes sent
     * @see #readMessage
     * @see #flushMessages
     */
    public int sendMessage(byte[] message) {
        if (message.length == 0) {
            throw new IllegalArgumentException("Message can't be empty");
        }

        if (message.length > 1024) {
            throw new IllegalArgumentException("Message length can't exceed 1024 bytes");
        }

        if (bound) {
            int[] nBytesWritten = new int[2];

            if (pclService.sendMessage(message, nBytesWritten)) {
                return nBytesWritten[0];
            }
        }

        return 0;
    }

    /**
     * Read a message from device serial port (up to 1024 bytes)
     *
     * @return the message read
     * @see #sendMessage
     * @see #flushMessages
     */
    public byte[] readMessage() {
        if (bound) {
            byte[] buffer = new byte[1024];
            int[] nBytesRead = new int[1];

            if (pclService.receiveMessage(buffer, nBytesRead)) {
                return Arrays.copyOf(buffer, nBytesRead[0]);
            }
        }

        return null;
    }

    /**
     * Empty CDC emulation buffers
     *
     * @return true if succeeded, otherwise false
     */
    public boolean flushMessages() {
        if (bound) {
            return pclService.flushMessages();
        }

        return false;
    }

    /**
     * Reboots or shuts down the terminal
     *
     * @param resetType type of reset passed to PCL service
     * @return true if succeeded, otherwise false
     */
    public boolean rebootTerminal(int resetType) {
        if (bound) {
            return pclService.resetTerminal(resetType);
        }

        return false;
    }

    /*
     *
     * Barcode Scanner Block
     *
     *
     */

    /**
     * Open the barcode and receive scan data sending a broadcast with
     * event data, when a label has been scanned.
     *
     * @return true if succeeded, otherwise false
     * @see OnBarcodeEventListener
     */
    public boolean openBarcode() {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.openBarcode(status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    public boolean openBarcode(int timeout) {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.openBarcodeWithInactivityTo(timeout, status) && isPclCommandSucceeded(status);
        }

        return false;
    }


    /**
     * Enable or disable barcode symbologies
     *
     * @param symbologies List of one o many barcode symbologies to modify
     * @param enabled     about if symbology will be enabled
     * @return true if succeeded, otherwise false
     */
    public boolean setBarcodeSymbologiesEnabled(Symbologies[] symbologies, boolean enabled) {
        if (bound && symbologies.length > 0) {
            int barcodeSymbologies[] = new int[symbologies.length];
            byte[] status = new byte[1];

            for (int i = 0; i < symbologies.length; i++) {
                barcodeSymbologies[i] = symbologies[i].toInt();
            }

            if (enabled) {
                return pclService.bcrEnableSymbologies(barcodeSymbologies, barcodeSymbologies.length, status) && isPclCommandSucceeded(status);
            } else {
                return pclService.bcrDisableSymbologies(barcodeSymbologies, barcodeSymbologies.length, status) && isPclCommandSucceeded(status);
            }
        }

        return false;
    }

    /**
     * Enable or disable the scan trigger
     *
     * @param enabled to trigger
     * @return true if succeeded, otherwise false
     */
    public boolean setBarcodeTriggerEnabled(boolean enabled) {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.bcrEnableTrigger(enabled ? 1 : 0, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Get Barcode firmware version
     *
     * @return the firmware version as a hex string
     */
    public String getBarcodeFirmwareVersion() {
        if (bound) {
            byte[] nvm_version = new byte[16];

            if (pclService.bcrGetFirmwareVersion(nvm_version)) {
                return TextUtils.hexToString(nvm_version);
            }
        }

        return null;
    }

    /**
     * Get current Barcode Settings Version
     *
     * @return the current barcode settings version
     */
    public String getBarcodeSettingsVersion() {
        if (bound) {
            byte[] version = new byte[2];

            if (pclService.bcrGetSettingsVersion(version)) {
                return TextUtils.hexToString(version);
            }
        }

        return null;
    }

    /**
     * The bcr_SetBeep modifies the frequency and lenght of beep emited by barcode scanner
     * after a data capture
     *
     * @param frequency frequency of beep. Between 1000 and 5110
     * @param length    length of beep. Between 0 and 2550 (in milliseconds)
     * @return true is succeeded, otherwise false
     */
    public boolean setBarcodeBeep(int frequency, int length) {
        if (frequency < 1000 || frequency > 5110) {
            throw new IllegalArgumentException("Beep frequency must be between 1000 and 5110");
        }

        if (length < 0 || length > 2550) {
            throw new IllegalArgumentException("Beep length must be between 0 and 2550 ms");
        }

        if (bound) {
            byte[] status = new byte[1];

            return pclService.bcrSetBeep(frequency, length, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Enable or disable automatic beep after scan. If the option is disabled,
     * it's responsibility of developer to give a signal when data are been received
     *
     * @param mode value among {@link BarcodeScannerMode#BEEP_MODE_DISABLE}, {@link BarcodeScannerMode#BEEP_MODE_SINGLE}
     *             or {@link BarcodeScannerMode#BEEP_MODE_DOUBLE}
     * @return true if succeeded, otherwise false
     */
    public boolean setBarcodeScannedBeep(@BarcodeScannerMode.BarcodeScannerBeepMode int mode) {
        if (!(mode == BarcodeScannerMode.BEEP_MODE_DISABLE || mode == BarcodeScannerMode.BEEP_MODE_SINGLE || mode == BarcodeScannerMode.BEEP_MODE_DOUBLE)) {
            throw new IllegalArgumentException("Beep mode not supported");
        }

        if (bound) {
            byte[] status = new byte[1];

            return pclService.bcrSetGoodScanBeep(mode, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Set the imager mode
     *
     * @param mode value among {@link BarcodeScannerMode#IMAGE_MODE_1D}, {@link BarcodeScannerMode#IMAGE_MODE_1D_2D},
     *             {@link BarcodeScannerMode#IMAGE_MODE_1D_2D_BRIGHT} or {@link BarcodeScannerMode#IMAGE_MODE_1D_2D_REFLECTIVE}
     * @return true if succeeded, otherwise false
     */
    public boolean setBarcodeImageMode(@BarcodeScannerMode.BarcodeScannerImageMode int mode) {
        if (!(mode == BarcodeScannerMode.IMAGE_MODE_1D || mode == BarcodeScannerMode.IMAGE_MODE_1D_2D
                || mode == BarcodeScannerMode.IMAGE_MODE_1D_2D_BRIGHT || mode == BarcodeScannerMode.IMAGE_MODE_1D_2D_REFLECTIVE)) {
            throw new IllegalArgumentException("Image mode not supported");
        }

        if (bound) {
            byte[] status = new byte[1];

            return pclService.bcrSetImagerMode(mode, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Set lighting mode
     *
     * @param mode value among {@link BarcodeScannerMode#LIGHTING_MODE_ILLUMINATION_LED}
     *             or {@link BarcodeScannerMode#LIGHTING_MODE_APERTURE}
     * @return true if succeeded, otherwise false
     */
    public boolean setBarcodeLightingMode(@BarcodeScannerMode.BarcodeScannerLightningMode int mode) {
        if (!(mode == BarcodeScannerMode.LIGHTING_MODE_APERTURE || mode == BarcodeScannerMode.LIGHTING_MODE_ILLUMINATION_LED)) {
            throw new IllegalArgumentException("Lighting mode not supported");
        }

        if (bound) {
            byte[] status = new byte[1];

            return pclService.bcrSetLightingMode(mode, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Set scan saving mode
     *
     * @param enabled enabled value
     * @return true if succeeded, otherwise false
     */
    public boolean setBarcodeNonVolatileMode(boolean enabled) {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.bcrSetNonVolatileMode(enabled ? 1 : 0, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Set reader mode
     *
     * @param mode value among {@link BarcodeScannerMode#SCAN_MODE_SINGLE} or {@link BarcodeScannerMode#SCAN_MODE_MULTIPLY}
     * @return true if succeeded, otherwise false
     */
    public boolean setBarcodeReaderMode(@BarcodeScannerMode.BarcodeScannerScanMode int mode) {
        if (mode == BarcodeScannerMode.SCAN_MODE_SINGLE || mode == BarcodeScannerMode.SCAN_MODE_MULTIPLY) {
            if (bound) {
                byte[] status = new byte[1];

                return pclService.bcrSetReaderMode(mode, status) && isPclCommandSucceeded(status);
            }
        } else {
            throw new IllegalArgumentException("Scan mode not supported");
        }

        return false;
    }

    /**
     * Set barcode settings version
     *
     * @param value version of 2 bytes
     * @return true if succeeded, otherwise false
     */
    public boolean setBarcodeSettingsVersion(byte[] value) {
        if (value.length != 2) {
            throw new IllegalArgumentException("Version array must have 2 bytes");
        }

        if (bound) {
            byte[] status = new byte[1];

            return pclService.bcrSetSettingsVersion(value, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Reset barcode.
     *
     * @return true if succeeded, otherwise false
     */
    public boolean resetBarcode() {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.bcrSoftReset(status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * To force the scan start, even if the trigger is disabled.
     *
     * @return true if succeeded, otherwise false
     */
    public boolean startBarcodeScan() {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.bcrStartScan(status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * To force the scan stop even if the trigger is disabled.
     * Simulate the release of the trigger.
     * @return true if succeeded, otherwise false
     */
    public boolean stopBarcodeScan() {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.bcrStopScan(status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Obtain textual identifier of a Barcode documented symbology.
     *
     * @param id numeric id of symbology
     * @return String with the name of the symbology
     */
    @Deprecated
    public String getBarcodeSymbologyName(int id) {
        if (bound) {
            return pclService.bcrSymbologyToText(id);
        }

        return null;
    }

    /**
     * Closes the barcode communications channel
     *
     * @return false if failure, otherwise true
     */
    public boolean closeBarcode() {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.closeBarcode(status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /*
     *
     * Printer Block
     *
     */

    /**
     * Open printer
     *
     * @return true if succeeded, otherwise false
     */
    public boolean openPrinter() {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.openPrinter(status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Get current status of printer
     *
     * @return status of one of {@link PrinterStatus#STATUS_UNAVAILABLE}, {@link PrinterStatus#STATUS_BATTERY_LOW},
     * {@link PrinterStatus#STATUS_CONNECTION_FAILED}, {@link PrinterStatus#STATUS_ERROR}, {@link PrinterStatus#STATUS_OK},
     * {@link PrinterStatus#STATUS_PAPER_OUT}
     */
    public int getPrinterStatus() {
        if (bound) {
            byte[] status = new byte[1];

            if (pclService.getPrinterStatus(status)) {
                switch (status[0]) {
                    case 0: {
                        return PrinterStatus.STATUS_OK;
                    }
                    case 32: {
                        return PrinterStatus.STATUS_PAPER_OUT;
                    }
                    case 64: {
                        return PrinterStatus.STATUS_CONNECTION_FAILED;
                    }
                    case -128: {
                        return PrinterStatus.STATUS_BATTERY_LOW;
                    }
                    default: {
                        return PrinterStatus.STATUS_ERROR;
                    }
                }
            }

            return PrinterStatus.STATUS_ERROR;
        }

        return PrinterStatus.STATUS_UNAVAILABLE;
    }

    /**
     * Check if printer is connected
     *
     * @return true if connected, otherwise false
     */
    public boolean isPrinterConnected() {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.isPrinterConnected(status) && status[0] == 0x01;
        }

        return false;
    }

    /**
     * Check if printer battery level is low
     *
     * @return true if battery level is low, otherwise false
     */
    public boolean isPrinterBatteryLow() {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.isPrinterBatteryLow(status) && status[0] == 0x01;
        }

        return false;
    }

    /**
     * Print a bitmap
     *
     * @param bitmap bitmap raw data
     * @return true if succeeded, otherwise false
     */
    public boolean printBitmap(byte[] bitmap) {
        if (bitmap.length == 0) {
            throw new IllegalArgumentException("Bitmap data can't be empty");
        }

        if (bound) {
            byte[] status = new byte[1];

            return pclService.printBitmap(bitmap, bitmap.length, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Print a bitmap
     * @param bitmap bitmap object
     * @return true if succeeded, otherwise false
     */
    public boolean printBitmap(Bitmap bitmap) {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.printBitmapObject(bitmap, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Dynamically store a logo and use it for remote printing
     *
     * @param logoName       logo to store
     * @param bitmapData raw bitmap data
     * @return true if succeeded, otherwise false
     */
    public boolean setPrinterLogo(String logoName, byte[] bitmapData) {
        if (logoName.length() == 0) {
            throw new IllegalArgumentException("Logo name can't be empty");
        }

        if (bitmapData.length == 0) {
            throw new IllegalArgumentException("Bitmap data can't be empty");
        }

        if (bound) {
            byte[] status = new byte[1];

            return pclService.storeLogo(logoName, 1, bitmapData, bitmapData.length, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Prints a logo
     *
     * <p>Use only if a logo is set</p>
     *
     * @param logoName name of logo
     * @return true if succeeded, otherwise false
     */
    public boolean printLogo(String logoName) {
        if (logoName.length() == 0) {
            throw new IllegalArgumentException("Logo name can't be empty");
        }

        if (bound) {
            byte[] status = new byte[1];

            return pclService.printLogo(logoName, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Prints a simple text in default format
     *
     * @param message the text to print
     * @return true if succeeded, otherwise false
     */
    public boolean printText(String message) {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.printText(message, status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Set text font for printing
     * @param font font of text
     * @return true if succeeded, otherwise false
     */
    public boolean setPrinterFont(Fonts font) {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.setPrinterFont(font.ordinal(), status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Close printer
     *
     * @return true if succeeded, otherwise false
     */
    public boolean closePrinter() {
        if (bound) {
            byte[] status = new byte[1];

            return pclService.closePrinter(status) && isPclCommandSucceeded(status);
        }

        return false;
    }

    /**
     * Save the {@link Configuration} that's passed in params to
     * <i>Arcus2ServicePreferences</i> and get the latest configuration saved
     *
     * @param configuration Configuration object to save and apply
     */
    private void saveConfiguration(Configuration configuration) {
        Arcus2ServicePreferences prefs = Arcus2ServicePreferences.getInstance(this);

        prefs.saveConfiguration(configuration);
        currentConfiguration = prefs.getCurrentConfiguration();
    }

    /**
     * Apply current {@link Configuration} to all entities that are managed from {@link Arcus2ServiceExtended}
     */
    private void applyConfiguration() {
        final String terminalHwAddress = currentConfiguration.getDeviceHwAddress();

        //If is bound and companion is different, unbind PCL Service
        if (!android.text.TextUtils.isEmpty(terminalHwAddress) && bound && !pclUtils.getActivatedCompanion().equals(terminalHwAddress)) {
            unbindPclService();
        }

        if (TextUtils.isBluetoothHwAddress(terminalHwAddress)) {
            final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

            if (btAdapter.isEnabled()) {
                pclUtils.ActivateCompanion(terminalHwAddress);

                bindPclService();
            }
        } else {
            pclUtils.activateUsbCompanion(terminalHwAddress);

            bindPclService();
        }

        if (currentConfiguration.getArcus2Port() > 0 && arcus2.getTerminalInterface() == Arcus2.TerminalInterface.TCP && arcus2.getTcpPort() != currentConfiguration.getArcus2Port()) {
            arcus2.setTcpPort(currentConfiguration.getArcus2Port());

            addDynamicBridge(currentConfiguration.getArcus2Port(), DYNAMIC_BRIDGE_DIRECTION_TO_ANDROID);
        }

        arcus2.setSoftwareFamily(currentConfiguration.getArcus2SoftwareFamily());
        arcus2.setSoftwareEdition(currentConfiguration.getArcus2SoftwareEdition());
        arcus2.setDialogsTimeout(currentConfiguration.getArcus2DialogTimeout());
    }

    private void bindPclService() {
        if (!bound) {
            Intent intent = new Intent(this, PclService.class);

            intent.putExtra(EXTRA_PCL_PACKAGE_NAME, getApplicationContext().getPackageName());
            intent.putExtra(EXTRA_PCL_FILE_NAME, PCL_CONFIGURATION_FILE);

            bindService(intent, pclServiceConnection, BIND_AUTO_CREATE);
        }
    }

    private void unbindPclService() {
        if (bound) {
            pclService.unregisterCallback(pclCallbackInt);
            unbindService(pclServiceConnection);

            bound = false;
            pclService = null;
        }
    }

    private boolean isPclCommandSucceeded(byte[] status) {
        return status[0] == 0;
    }

    private void stopArcus2() {
        arcus2.interrupt();
    }

    private void requestUsbPermission(UsbDevice usbDevice) {
        if (isRequestingUsbPermission)
            return;

        UsbManager usbManager = (UsbManager) getSystemService(USB_SERVICE);

        if (usbManager != null) {
            usbManager.requestPermission(usbDevice, usbPermissionIntent);

            isRequestingUsbPermission = true;
        }
    }

    private void requestPermissionForPendingUsbDevices() {
        if (pendingIngenicoUsbDevices.size() > 0) {
            requestUsbPermission(pendingIngenicoUsbDevices.iterator().next());
        }
    }

    private class ChannelConnectionReceiver extends BroadcastReceiver {
        public static final String ACTION_PCL_STATE = "com.alnolix.pclservice.intent.action.STATE_CHANGED";

        public static final String EXTRA_STATE = "state";

        public static final String STATE_CONNECTED = "CONNECTED";
        public static final String STATE_DISCONNECTED = "DISCONNECTED";

        private final IntentFilter filter = new IntentFilter();

        public ChannelConnectionReceiver() {
            filter.addAction(ACTION_PCL_STATE);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            switch (action) {
                case ACTION_PCL_STATE: {
                    String state = intent.getExtras().getString(EXTRA_STATE);

                    if (state != null && state.equals(STATE_CONNECTED)) {
                        Log.d("ChannelConnection", "onReceive: PCL Connected");
                        for (OnConnectionStateListener l : connectionStateListeners)
                            l.onConnected(pclExtended);
                    } else if (state != null && state.equals(STATE_DISCONNECTED)) {
                        Log.d("ChannelConnection", "onReceive: PCL Disconnected");
                        for (OnConnectionStateListener l : connectionStateListeners)
                            l.onDisconnected(pclExtended);
                    }
                    break;
                }
            }
        }

        public IntentFilter getFilter() {
            return filter;
        }
    }

    private class BarcodeEventReceiver extends BroadcastReceiver {
        private static final String ACTION_BARCODE_CLOSED = "com.alnolix.pclservice.action.BARCODE_CLOSED";
        private static final String ACTION_BARCODE_EVENT = "com.alnolix.pclservice.action.BARCODE_EVENT";
        private static final String EXTRA_SYMBOLOGY = "barcode_symbology";
        private static final String EXTRA_BARCODE = "barcode";

        private final IntentFilter iFilter = new IntentFilter();

        public BarcodeEventReceiver() {
            iFilter.addAction(ACTION_BARCODE_EVENT);
            iFilter.addAction(ACTION_BARCODE_CLOSED);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_BARCODE_CLOSED)) {
                for (OnBarcodeEventListener l : barcodeEventListeners) {
                    l.onBarcodeReaderClosed();
                }
            } else if (intent.getAction().equals(ACTION_BARCODE_EVENT)) {
                int symbologyId = intent.getExtras().getInt(EXTRA_SYMBOLOGY, -1);
                Symbologies symbology = Symbologies.ICBarCode_Unknown;

                for (final Symbologies symb : Symbologies.values()) {
                    if (symb.toInt() == symbologyId) {
                        symbology = symb;
                        break;
                    }
                }

                for (OnBarcodeEventListener l : barcodeEventListeners) {
                    l.onBarcodeDataRead(intent.getExtras().getByteArray(EXTRA_BARCODE), symbology);
                    l.onBarcodeDataRead(intent.getExtras().getByteArray(EXTRA_BARCODE), symbologyId);
                }
            }
        }

        public IntentFilter getFilter() {
            return iFilter;
        }
    }

    private class BluetoothStateReceiver extends BroadcastReceiver {
        private final IntentFilter iFilter = new IntentFilter();

        public BluetoothStateReceiver() {
            iFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extra = intent.getExtras();

            if (extra.getInt(BluetoothAdapter.EXTRA_STATE) == BluetoothAdapter.STATE_ON) {
                final String terminalHwAddress = currentConfiguration.getDeviceHwAddress();

                if (!android.text.TextUtils.isEmpty(terminalHwAddress) && TextUtils.isBluetoothHwAddress(terminalHwAddress)) {
                    pclUtils.ActivateCompanion(terminalHwAddress);

                    unbindPclService();
                    bindPclService();
                }
            }
        }

        public IntentFilter getFilter() {
            return iFilter;
        }
    }

    private class UsbDeviceStateReceiver extends BroadcastReceiver {
        private final IntentFilter iFilter = new IntentFilter();

        public UsbDeviceStateReceiver() {
            iFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            iFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            iFilter.addAction(Arcus2ServiceExtended.ACTION_USB_PERMISSION);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

            if (usbDevice != null && PclUtilities.isIngenicoUsbDevice(usbDevice)) {
                final UsbManager usbManager = (UsbManager) context.getSystemService(USB_SERVICE);
                final UsbTerminal usbTerminal = getUsbTerminal(usbDevice);

                switch (intent.getAction()) {
                    case UsbManager.ACTION_USB_DEVICE_ATTACHED: {
                        if (usbManager == null) break;

                        Log.i("UsbDeviceStateReceiver", "onReceive: Ingenico USB device attached");

                        if (!usbManager.hasPermission(usbDevice)) {
                            if (currentConfiguration.isRequestUsbPermissionOnAttach()) {
                                pendingIngenicoUsbDevices.add(usbDevice);

                                requestPermissionForPendingUsbDevices();

                                Log.i("UsbDeviceStateReceiver", "onReceive: Requesting permission");
                            }
                        } else {
                            Log.i("UsbDeviceStateReceiver", "onReceive: Ingenico USB device permission granted");

                            if (usbTerminal != null) {
                                for (OnUsbTerminalEventListener l : usbTerminalEventListeners) {
                                    l.onUsbTerminalAttached(usbTerminal);
                                }
                            }
                        }
                        break;
                    }
                    case UsbManager.ACTION_USB_DEVICE_DETACHED: {
                        Log.i("UsbDeviceStateReceiver", "onReceive: Ingenico USB device detached");

                        if (usbTerminal != null) {
                            for (OnUsbTerminalEventListener l : usbTerminalEventListeners) {
                                l.onUsbTerminalDetached(usbTerminal);
                            }
                        }

                        break;
                    }
                    case Arcus2ServiceExtended.ACTION_USB_PERMISSION: {
                        Log.i("UsbDeviceStateReceiver", "onReceive: Ingenico USB device permission granted");

                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && usbTerminal != null) {
                            for (OnUsbTerminalEventListener l : usbTerminalEventListeners) {
                                l.onUsbTerminalAttached(usbTerminal);
                            }
                        } else if (usbTerminal != null) {
                            for (OnUsbTerminalEventListener l : usbTerminalEventListeners) {
                                l.onUsbTerminalPermissionNotGranted(usbTerminal);
                            }
                        }

                        pendingIngenicoUsbDevices.remove(usbDevice);
                        isRequestingUsbPermission = false;

                        requestPermissionForPendingUsbDevices();

                        break;
                    }
                }
            }
        }

        public IntentFilter getFilter() {
            return iFilter;
        }
    }

    /**
     * PCL Service connection
     */
    private class PclServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PclService.LocalBinder lBinder = (PclService.LocalBinder) service;

            pclService = lBinder.getService();
            pclService.registerCallback(pclCallbackInt);
            addDynamicBridge(currentConfiguration.getArcus2Port(), DYNAMIC_BRIDGE_DIRECTION_TO_ANDROID);

            bound = true;
            pclExtended.attachPclService(pclService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bound = false;
            pclService = null;
        }
    }

    private class OnProtocolConnectionStateListenerImpl implements OnConnectionStateListener {
        @Override
        public void onConnected(Protocol protocol) {
            for (OnConnectionStateListener listener : connectionStateListeners)
                listener.onConnected(protocol);
        }

        @Override
        public void onDisconnected(Protocol protocol) {
            for (OnConnectionStateListener listener : connectionStateListeners)
                listener.onDisconnected(protocol);
        }
    }

    private class OnPrinterEventListenerImpl implements OnPrinterEventListener {
        @Override
        public void onFeedPaper(int numberLines) {
            for (OnPrinterEventListener listener : printerEventListeners)
                listener.onFeedPaper(numberLines);
        }

        @Override
        public void onCutPaper() {
            for (OnPrinterEventListener listener : printerEventListeners)
                listener.onCutPaper();
        }

        @Override
        public void onAddSignature() {
            for (OnPrinterEventListener listener : printerEventListeners)
                listener.onAddSignature();
        }

        @Override
        public void onSignatureCapture(int timeout, int maxHeight, Fonts font, int maxLength, int formatFlag) {
            for (OnPrinterEventListener listener : printerEventListeners)
                listener.onSignatureCapture(timeout, maxHeight, font, maxLength, formatFlag);
        }

        @Override
        public void onSignatureTimeoutExpired() {
            for (OnPrinterEventListener listener : printerEventListeners)
                listener.onSignatureTimeoutExpired();
        }

        @Override
        public int onStartReceipt(int type) {
            for (OnPrinterEventListener listener : printerEventListeners)
                listener.onStartReceipt(type);

            return 0;
        }

        @Override
        public void onEndReceipt() {
            for (OnPrinterEventListener listener : printerEventListeners)
                listener.onEndReceipt();
        }

        @Override
        public void onPrintImage(Bitmap bitmap, Alignment positionFlag) {
            for (OnPrinterEventListener listener : printerEventListeners)
                listener.onPrintImage(bitmap, positionFlag);
        }

        @Override
        public void onPrintText(String message) {
            for (OnPrinterEventListener listener : printerEventListeners)
                listener.onPrintText(message);
        }

        @Override
        public void onPrintText(String message, Fonts font, Alignment alignment, ScaleFactor widthScaleFactor, ScaleFactor heightScaleFactor, boolean boldAttrOn, boolean negativeAttrOn) {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onPrintText(message, font, alignment, widthScaleFactor, heightScaleFactor, boldAttrOn, negativeAttrOn);
            }
        }

        @Override
        public void onPrintRawText(byte[] message, byte length, Fonts font, Alignment alignment, ScaleFactor widthScaleFactor, ScaleFactor heightScaleFactor, boolean boldAttrOn, boolean negativeAttrOn) {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onPrintRawText(message, length, font, alignment, widthScaleFactor, heightScaleFactor, boldAttrOn, negativeAttrOn);
            }
        }
    }

    private class OnTransactionStateListenerImpl implements OnTransactionStateListener {
        @Override
        public void onTransactionStarted() {
            for (OnTransactionStateListener listener : transactionStateListeners)
                listener.onTransactionStarted();
        }

        @Override
        public void onTransactionInterrupted() {
            for (OnTransactionStateListener listener : transactionStateListeners)
                listener.onTransactionInterrupted();
        }

        @Override
        public void onTransactionStatusChanged(String statusMessage) {
            for (OnTransactionStateListener listener : transactionStateListeners)
                listener.onTransactionStatusChanged(statusMessage);
        }

        @Override
        public void onTransactionFinished(Transaction transaction) {
            for (OnTransactionStateListener listener : transactionStateListeners)
                listener.onTransactionFinished(transaction);
        }
    }

    private class OnDialogRequestListenerImpl implements OnDialogRequestListener {
        @Override
        public boolean onShowMenu(OnDialogResultListener listener, String message, List<String> items, long timeout) {
            return dialogRequestListener != null && dialogRequestListener.onShowMenu(listener, message, items, timeout);
        }

        @Override
        public boolean onShowQuestion(OnDialogResultListener listener, String message, long timeout) {
            return dialogRequestListener != null && dialogRequestListener.onShowQuestion(listener, message, timeout);
        }

        @Override
        public boolean onShowWarning(OnDialogResultListener listener, String message, long timeout) {
            return dialogRequestListener != null && dialogRequestListener.onShowWarning(listener, message, timeout);
        }

        @Override
        public boolean onShowDataInput(OnDialogResultListener listener, String dataInfo, String varInfo, InputMode mode, int sizeLimit, long timeout) {
            return dialogRequestListener != null && dialogRequestListener.onShowDataInput(listener, dataInfo, varInfo, mode, sizeLimit, timeout);
        }

        @Override
        public void onDialogTimeout() {
            if (dialogRequestListener != null) dialogRequestListener.onDialogTimeout();
        }
    }

    private class PclServiceCallbackImpl implements IPclServiceCallback {
        @Override
        public void shouldFeedPaper(int nbLigne) {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onFeedPaper(nbLigne);
            }
        }

        @Override
        public void shouldCutPaper() {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onCutPaper();
            }
        }

        @Override
        public void shouldAddSignature() {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onAddSignature();
            }
        }

        @Override
        public int shouldStartReceipt(byte type) {
            switch (type) {
                case 0:
                    type = OnPrinterEventListener.ReceiptType.MERCHANT;
                    break;
                case 1:
                    type = OnPrinterEventListener.ReceiptType.CUSTOMER;
                    break;
                default:
                    type = OnPrinterEventListener.ReceiptType.UNKNOWN;
                    break;
            }

            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onStartReceipt(type);
            }

            return 0;
        }

        @Override
        public int shouldEndReceipt() {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onEndReceipt();
            }

            return 0;
        }

        @Override
        public void shouldPrintText(String text, byte font, byte position, byte scaleWidth, byte scaleHeight, byte bold, byte negative) {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onPrintText(
                        text,
                        Fonts.values()[font],
                        OnPrinterEventListener.Alignment.values()[position],
                        OnPrinterEventListener.ScaleFactor.getScaleFactor(scaleWidth),
                        OnPrinterEventListener.ScaleFactor.getScaleFactor(scaleHeight),
                        bold == 1,
                        negative == 1
                );
            }
        }

        @Override
        public void shouldPrintImage(Bitmap image, byte position) {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onPrintImage(image, OnPrinterEventListener.Alignment.values()[position]);
            }
        }

        @Override
        public void shouldDoSignatureCapture(int maxHeight, int maxLenght, int customerTimeoutSec, int signTimeoutSec, int sigInDataLen) {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onSignatureCapture(
                        customerTimeoutSec,
                        maxHeight,
                        Fonts.FONT_SMALL,
                        maxLenght,
                        sigInDataLen
                );
            }
        }

        @Override
        public void signatureTimeoutExceeded() {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onSignatureTimeoutExpired();
            }
        }

        @Override
        public void shouldPrintRawText(byte[] message, byte font, byte rotate, byte position,
                                       byte scaleWidth, byte scaleHeight, byte bold, byte negative) {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onPrintRawText(
                        message,
                        font,
                        Fonts.values()[rotate],
                        OnPrinterEventListener.Alignment.values()[position],
                        OnPrinterEventListener.ScaleFactor.getScaleFactor(scaleWidth),
                        OnPrinterEventListener.ScaleFactor.getScaleFactor(scaleHeight),
                        bold == 1,
                        negative == 1
                );
            }
        }
    }

    public class Arcus2ExtendedBinder extends Binder {
        public Arcus2ServiceExtended getService() {
            return Arcus2ServiceExtended.this;
        }
    }
}
