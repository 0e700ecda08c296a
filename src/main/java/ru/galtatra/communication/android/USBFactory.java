/*
 * Chooses an ICommunication implementation for a USB device by matching its vendor id against the
 * VID constants and its product id against the PaxPID and VerifonePID tables. getCommunication
 * either classifies the given UsbDevice or scans the UsbManager device list and keeps the first
 * match. When nothing matches, it falls back to a generic USBDeviceComm.
 * checkIfPOSConnectedToUsbDevice applies a narrower test, and findAnyUsbDevice uses it to return
 * the first device that passes. All members are static, and the private constructor blocks
 * instantiation from outside the class.
 */
package ru.galtatra.communication.android;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.util.Collection;
import java.util.HashMap;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.utils.Utils;

/**
 * Фабрика для инициации объекта взаимодействия с устройством подключенным по USB.
 */
public class USBFactory {
    /**
     * Prefix for some log lines in the explicit-port branch of getCommunication and in
     * checkIfPOSConnectedToUsbDevice; other log lines omit it.
     */
    private static String logName = USBFactory.class.getSimpleName() + " ";
    //Тип терминала
    private enum TerminalType {
        TYPE_UNKNOWN,           // Тип терминала не определён
        TYPE_PAX,               // Тип терминала PAX
        TYPE_PAX_ANDROID,       // Тип терминала PAX Android
        TYPE_VERIFONE           // Тип терминала VeriFone
    }
    //Производитель USB устройства
    private static final int paxVID = 0x1234;
    private static final int paxVIDExt = 0x327;
    private static final int paxAndroidVID = 0x2FB8;
    private static final int paxAndroidVIDExt = 0x866;
    private static final int paxAndroidVIDExt1 = 0x3890;
    private static final int paxAndroidVIDExt2 = 0x9908;
    private static final int verifoneVID = 0x11CA;

    //Код устройства PAX
    private enum PaxPID {
        PAX_TRADITIONAL_1(0x0101),
        PAX_TRADITIONAL_2(0x0102),
        PAX_TRADITIONAL_3(0x0103),
        PAX_TRADITIONAL_4(0x0104),
        PAX_TRADITIONAL_5(0x0105),
        PAX_TRADITIONAL_6(0x0106),
        PAX_TRADITIONAL_7(0x0107),
        PAX_TRADITIONAL_8(0x0108),
        PAX_TRADITIONAL_9(0x0109),
        PAX_TRADITIONAL_EXT_1(0x920B),
        PAX_TRADITIONAL_EXT_2(0x920D),
        PAX_TRADITIONAL_EXT_3(0x920F),
        PAX_D230(0x1101),
        PAX_D230_CDC(0x1102),
        ALL_PAX_ANDROID(0x21A6);
        private final int value;
        private PaxPID(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }
        /**
         * Scans every constant in turn and returns true as soon as one product id equals value.
         * PAX_D230_CDC and ALL_PAX_ANDROID are in the table, so they also match under paxVID or
         * paxVIDExt.
         */
        public static boolean contains(int value){
            for (PaxPID native_enum : values()){
                if (native_enum.getValue() == value){
                    return true;
                }
            }
            return false;
        }
    }
    //Код устройства VeriFone
    private enum VerifonePID{
        VxUART_680(0x217),
        VxUART_520(0x218),
        VxUART_820(0x219),
        VxUART_805(0x220),
        VxUART_825(0x221),
        VxUART_52G(0x222),
        VxUART_68C(0x223),
        VxUART_68B(0x225),
        VxUART_68W(0x226),
        VxUART_52S(0x227),
        VxUART_820D(0x228),
        VxUART_805D(0x229),
        VxUART_675(0x22A),
        VxUART_68G(0x22B),
        VxUART_67G(0x22C),
        VxUART_6903G(0x22D),
        VxUART_685(0x22E),
        VxUART_V200t_Composite(0xAAAA),
        VxUART_V200t_Serial(0x0300);
        private final int value;
        private VerifonePID(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }
        /**
         * Same linear lookup for the Verifone table. VxUART_V200t_Composite is included, so it
         * passes the vendor/product match, and getCommunication then handles it separately.
         */
        public static boolean contains(int value){
            for (VerifonePID native_enum : values()){
                if (native_enum.getValue() == value){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Получить устройство связи в зависимости от типа терминала.
     * @param mContext - контекст приложения.
     * @param usbPort  - указатель на USB порт терминала.
     * @return - возвращает устройство для взаимодействия с терминалом.
     */
    public static ICommunication getCommunication(Context mContext, UsbDevice usbPort) {
        // With no port given, this stays null only when the device list is empty; in every other
        // case some branch assigns it or the fallback returns early.
        ICommunication uSBCommunication = null;
        if(usbPort == null) {
            UsbManager mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            //На всякий случай выведем число доступных USB устройств
            Utils.d("count USB device = " + mUsbManager.getDeviceList().size());

            // Devices are visited in the map's iteration order, and the first recognised one wins
            // through break.
            for (UsbDevice usbDevice : mUsbManager.getDeviceList().values()) {
                Utils.e(usbDevice.toString());
                Utils.e("vid = " + usbDevice.getVendorId() + "; pid = " + usbDevice.getProductId());
                // A Verifone match is accepted only if openDevice succeeds. The probe connection
                // is closed straight away. A null connection skips to the next device, and if no
                // other device matches, the fallback after the loop still returns this device as a
                // generic USBDeviceComm.
                if (verifoneVID == usbDevice.getVendorId() && VerifonePID.contains(usbDevice.getProductId())) {
                    UsbDeviceConnection usbDeviceConnection = mUsbManager.openDevice(usbDevice);
                    if (usbDeviceConnection == null) {
                        Utils.d("usbDeviceConnection = null");
                        continue;
                    } else {
                        usbDeviceConnection.close();
                    }
                    uSBCommunication = new USBDeviceComm("USB Verifone ", mContext, usbDevice);
                    Utils.d("Find USB VeriFone adapter " +
                            usbDevice.getVendorId() + " " + usbDevice.getProductId());
                    break;
                } else if ((paxVID == usbDevice.getVendorId() || paxVIDExt == usbDevice.getVendorId())
                        && PaxPID.contains(usbDevice.getProductId())) {
                    uSBCommunication = new USBPax(mContext, usbDevice);
                    Utils.d("Find USB PAX adapter " +
                            usbDevice.getVendorId() + " " + usbDevice.getProductId());
                    break;
                } else if (paxAndroidVID == usbDevice.getVendorId()) {
                    // Only the top four bits of the product id choose the class. For example,
                    // 0x1102 & 0xF000 = 0x1000, so that id lands here. By contrast, 0x21A6 &
                    // 0xF000 = 0x2000, which goes to the else branch and gets a USBDeviceComm.
                    if ((usbDevice.getProductId() & 0xF000) == 0 || (usbDevice.getProductId() & 0xF000) == 0x1000) {
                        // Within the low range, only PAX_D230_CDC gets a USBDeviceComm; any other
                        // id, such as 0x0101, gets a USBPax.
                        if (PaxPID.PAX_D230_CDC.getValue() == usbDevice.getProductId()) {
                            uSBCommunication = new USBDeviceComm("USB PAX D230 CDC ", mContext, usbDevice);
                            Utils.d("Find USB PAX D230 CDC adapter " +
                                    usbDevice.getVendorId() + " " + usbDevice.getProductId());
                            break;
                        } else {
                            uSBCommunication = new USBPax(mContext, usbDevice);
                            Utils.d("Find USB PAX adapter " +
                                    usbDevice.getVendorId() + " " + usbDevice.getProductId());
                            break;
                        }
                    } else {
                        uSBCommunication = new USBDeviceComm("USB PAX Android ", mContext, usbDevice);
                        Utils.d("Find USB PAX Android adapter " +
                                usbDevice.getVendorId() + " " + usbDevice.getProductId());
                        break;
                    }
                } else {
                    // An unmatched device is assigned only when it is the only attached device.
                    // The loop then continues without break, so that device leaves the loop with
                    // the assignment in place.
                    if (mUsbManager.getDeviceList().size() == 1) {
                        Utils.d("Unknown device. Create CDC connection");
                        uSBCommunication = new USBDeviceComm("USB Device ", mContext, usbDevice);
                    } else {
                        Utils.d("Unknown device.");
                    }
                    continue;
                }

            }
            // Fallback when several devices are attached and none was assigned: the first device
            // in iteration order gets a generic USBDeviceComm, which is returned at once.
            if(uSBCommunication == null && mUsbManager.getDeviceList().size() > 0) {
                for (UsbDevice usbDevice : mUsbManager.getDeviceList().values()) {
                    Utils.d("Unknown device. Create CDC connection");
                    return new USBDeviceComm("USB Device ", mContext, usbDevice);
                }
            }
        } else {
            // With an explicit port there is no scan and no openDevice probe. Every branch below
            // assigns a value, so the result is never null on this path.
            int usbdevicePidInt = usbPort.getProductId();
            int usbdeviceVidInt = usbPort.getVendorId();
            if (verifoneVID == usbdeviceVidInt && VerifonePID.contains(usbdevicePidInt)) {
                Utils.d(logName + "Find USB VeriFone adapter " + usbdeviceVidInt + " " + usbdevicePidInt);
                uSBCommunication = new USBDeviceComm("USB Verifone ", mContext, usbPort);
                // isSupport(false) is called only for the composite product id; other Verifone ids
                // keep the object as constructed.
                if( usbdevicePidInt == VerifonePID.VxUART_V200t_Composite.getValue()){
                    uSBCommunication.isSupport(false);
                }
            } else if ((paxVID == usbdeviceVidInt || paxVIDExt == usbdeviceVidInt)
                    && PaxPID.contains(usbdevicePidInt)) {
                Utils.d(logName + "Find USB PAX adapter " + usbdeviceVidInt + " " + usbdevicePidInt);
                uSBCommunication = new USBPax(mContext, usbPort);
            } else if (paxAndroidVID == usbdeviceVidInt) {
                if((usbdevicePidInt & 0xF000) == 0 || (usbdevicePidInt & 0xF000) == 0x1000) {
                    if(PaxPID.PAX_D230_CDC.getValue() == usbdevicePidInt) {
                        Utils.d("Find USB PAX D230 CDC adapter " + usbdeviceVidInt + " " + usbdevicePidInt);
                        // On this path the D230 CDC id gets the label "USB PAX Android ", whereas
                        // the scan path uses "USB PAX D230 CDC ".
                        uSBCommunication = new USBDeviceComm("USB PAX Android ", mContext, usbPort);
                    } else {
                        Utils.d(logName + "Find USB PAX adapter " + usbdeviceVidInt + " " + usbdevicePidInt);
                        uSBCommunication = new USBPax(mContext, usbPort);
                    }
                } else {
                    Utils.d("Find USB PAX Android adapter " + usbdeviceVidInt + " " + usbdevicePidInt);
                    uSBCommunication = new USBDeviceComm("USB PAX Android ", mContext, usbPort);
                }
            } else {
                Utils.d("Unknown device. Create CDC connection");
                uSBCommunication = new USBDeviceComm("USB Device ", mContext, usbPort);
            }
        }
        return uSBCommunication;
    }

    // Проверить наличие к телефону устройства POS терминала
    public static boolean checkIfPOSConnectedToUsbDevice(UsbDevice usbPort)
    {
        // A null port throws NullPointerException here. The test accepts Verifone matches, and
        // PaxPID matches only under paxVID. Devices with paxVIDExt or paxAndroidVID return false,
        // even though getCommunication recognises them.
        int usbdevicePidInt = usbPort.getProductId();
        int usbdeviceVidInt = usbPort.getVendorId();
        if (verifoneVID == usbdeviceVidInt && VerifonePID.contains(usbdevicePidInt)) {
            Utils.d(logName + "Find USB VeriFone adapter " + usbdeviceVidInt + " " + usbdevicePidInt);
            return true;
        } else if (paxVID == usbdeviceVidInt && PaxPID.contains(usbdevicePidInt)) {
            Utils.d(logName + "Find USB PAX adapter " + usbdeviceVidInt + " " + usbdevicePidInt);
            return true;
        } else
            return false;
    }

    // Возвращает USB устройство с заданным именем
    public static UsbDevice findUsbPortByName(UsbManager usbManager, String hwname) {
        // getDeviceList is keyed by device name, so this is a direct map lookup that yields null
        // when no device has that name.
        return usbManager.getDeviceList().get(hwname);
    }

    // Возвращает первое найденное подключённое к телефону POS устройство
    public static UsbDevice findAnyUsbDevice(UsbManager usbManager ) {
        // Walks the keys in iteration order and returns the first device that passes
        // checkIfPOSConnectedToUsbDevice. It returns null when none passes, including when the
        // list is empty.
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Collection<String> deviceListCollection = deviceList.keySet();
        for (String iter : deviceListCollection)
        {
            UsbDevice device = deviceList.get(iter);
            if (checkIfPOSConnectedToUsbDevice(device)) {
                return device;
            }
        }
        return null;
    }

    private USBFactory() {}
}
