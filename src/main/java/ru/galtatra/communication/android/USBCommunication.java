package ru.galtatra.communication.android;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.lib.Config;
import ru.galtatra.connector.lib.PosExchange;
import ru.galtatra.connector.utils.Utils;

//
// Класс-обертка на протоколы связи между ПОС
//

abstract public class USBCommunication implements ICommunication {

    /**
     * Shared state for USB links. Subclasses set mDeviceType and the USB fields and supply open,
     * close, read, write and destroy. error stays NO_INIT until init() runs.
     */
    protected ErrorCommunication error = ErrorCommunication.NO_INIT;
    protected String addErrDescription = "";
    protected boolean init = false;
    protected boolean open = false;
    protected boolean support = true;

    protected UsbDevice mUsbDevice; //устройство
    protected DeviceType mDeviceType; //тип девайса

    protected UsbManager mUsbManager = null;
    protected UsbEndpoint mOutEndpoint = null;
    protected UsbEndpoint mInEndpoint = null;
    protected UsbDeviceConnection mUSBConnection = null;
    protected UsbInterface mInterface = null;

    protected int connectTimeOut = 30;    //In seconds
    protected int receiveTimeOut = 30;    //In seconds

    /**
     * Prefix for every log line from this object, fixed at construction.
     */
    protected final String logName;

    public USBCommunication(String name) {
        logName = name;
    }

    /**
     * Устройство инициализировано ли
     *
     * @return Возвращает true, если устройство инициализировано,
     * в противном случае - false.
     */
    @Override
    public boolean isInit() {
        return init;
    }

    /**
     * Устройство доступно ли
     *
     * @return Возвращает true, если устройство доступно,
     * в противном случае - false.
     */
    @Override
    public boolean isOpen() {
        return open;
    }

    /**
     * Инициализация устройства
     *
     * @return Возвращает true, если устройство инициализировано,
     * в противном случае - false.
     */
    @Override
    public boolean init() {
        Utils.logDebug(logName + "init");
        //разовая инитицализация

        if (!init) {
            // Read once; later init() calls keep the first values and only return true.
            connectTimeOut = Config.GetParameter (PosExchange.ParameterId.CONNECT_TIMEOUT);
            receiveTimeOut = Config.GetParameter (PosExchange.ParameterId.RECEIVE_TIMEOUT);
            init = true;
            error = ErrorCommunication.OK;
        }
        return init;
    }

    @Override
    public DeviceType getDeviceType() {
        // Null until a subclass constructor sets it.
        return mDeviceType;
    }

    /**
     * Возвращает статус устройства
     *
     * @return Возвращает ErrorCommunication устройства
     */
    @Override
    public ErrorCommunication getError() {
        return  error;
    }

    /**
     * Возвращает описание статуса устройства
     *
     * @return Возвращает описание статуса устройства
     */
    @Override
    public String getErrorDescription() {
        return  addErrDescription;
    }

    /**
     * Проверяет, возможно использовать таймаут
     *
     * @return Возвращает true, если таймаут можно использовать,
     * в противном случае - false.
     */
    @Override
    public boolean isSupport(){
        // Only stored and returned here.
        return support;
    }

    /**
     * Устанавливает, возможно ли изменение таймаутов
     *
     * @param support - true, если изменение возможно, в противном случае - false.
     */
    @Override
    public void isSupport(boolean support){
        this.support = support;
    }
}
