package ru.galtatra.communication.android;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.lib.Config;
import ru.galtatra.connector.lib.PosExchange;
import ru.galtatra.connector.utils.Utils;

/*
 * Класс-обертка на протоколы связи между ПОС
 */

public class Bluetooth implements ICommunication {
    private static int delaySec = 1000;
    private String bluetoothName = null;
    private InputStream mInputStream = null;
    private OutputStream mOutputStream = null;
    private String logName = "Bluetooth ";
    private BluetoothSocket btSocket = null;
    private boolean support = true;

    private ErrorCommunication error = ErrorCommunication.NO_INIT;
    private String addErrDescription = "";
    private boolean open = false;
    private boolean init = false;
    private int connectTimeOut = 30;    //In seconds
    private int receiveTimeOut = 30;    //In seconds

    private DeviceType mDeviceType = DeviceType.BLUETOOTHTYPE;

    /*
     * Создание класса, делаем ограничение на уровне создания методом статической фабрики
     * name - имя устройства
     */
    private Bluetooth(String name) {
        // The constructor is private, so instances come only from getBluetooth(). A null or empty
        // name is rejected here, so bluetoothName is never empty later.
        if (name == null || name.isEmpty())
            throw new IllegalArgumentException("Bluetooth name is empty");

        Utils.logDebug(logName + "Create " + "Bluetooth connection");
        this.bluetoothName = name;
    }

    /** Возвращаем bluetooth **/
    public static Bluetooth getBluetooth(String name_BT) {
        // Returns null when the device has no Bluetooth adapter. Otherwise it returns a new
        // unopened instance even if the adapter is off; that is only checked in open().
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            Utils.logDebug("checking BT adapter");
            bluetoothAdapter.isEnabled();
            return new Bluetooth(name_BT);
        }

        return null;
    }

    /**
     * Проверяет, инициализировано ли ПОС устройство
     *
     * @return Возвращает true, если устройство инициализировано,
     * в противном случае - false.
     */
    @Override
    public boolean isInit() {
        return init;
    }

    /**
     * Проверяет, доступно ли ПОС устройство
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

        // One-time setup: timeouts are read from Config on the first call only, and later calls
        // return true without rereading them. error becomes OK here, not in the constructor.
        if (!init) {
            connectTimeOut = Config.GetParameter (PosExchange.ParameterId.CONNECT_TIMEOUT);
            receiveTimeOut = Config.GetParameter (PosExchange.ParameterId.RECEIVE_TIMEOUT);
            init = true;
            error = ErrorCommunication.OK;
        }

        return init;
    }

    /**
     * Открывает ПОС устройство
     *
     * @return Возвращает true, если устройство открыто,
     * в противном случае - false.
     */
    @Override
    public boolean open() {

        Utils.logDebug(logName + "open");

        // Without init() the result is NO_INIT and no connection is attempted.
        ErrorCommunication result = ErrorCommunication.ERR_OPEN;

        if (!init) {
            result = ErrorCommunication.NO_INIT;
        } else {
            //определение аддаптера BT

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                Utils.logError(logName + "bluetooth adapter not found");
                addErrDescription = "bluetooth adapter not found";
            } else {
                //проверка включения в настройках
                if (!bluetoothAdapter.isEnabled()) {
                    Utils.logError(logName + "bluetooth adapter disabled");
                    addErrDescription = "bluetooth adapter disabled";
                } else {
                    //Поиск связанных девайсов
                    Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                    if ((pairedDevices == null) || (pairedDevices.size() < 1)) {
                        Utils.logError(logName + "bluetooth not paired devices");
                        addErrDescription = "bluetooth not paired devices";
                    } else {
                        boolean find = false;

                        // Loop through paired devices
                        for (BluetoothDevice device : pairedDevices) {
                            // Only the first bonded device whose name equals bluetoothName is
                            // tried. Once find is set, the remaining devices are skipped even if
                            // that connect failed.
                            if (!find) {
                                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                                    if (bluetoothName.equals(device.getName())) {
                                        find = true;
                                        try {
                                            // Opens an RFCOMM socket to a fixed service UUID.
                                            // connect() blocks until the link is up or throws
                                            // IOException.
                                            btSocket = device.createRfcommSocketToServiceRecord(UUID
                                                    .fromString("00001101-0000-1000-8000-00805F9B34FB"));
                                            btSocket.connect();

                                            mInputStream = btSocket.getInputStream();
                                            mOutputStream = btSocket.getOutputStream();

                                        } catch (IOException e) {
                                            // On a failed connect the socket is closed and all
                                            // three fields are reset to null, so btSocket == null
                                            // below means there is no link.
                                            try {
                                                if (btSocket != null) {
                                                    btSocket.close();
                                                }
                                            } catch (IOException e2) {
                                                // ошибка закрытия игнорируется
                                            } finally {
                                                btSocket = null;
                                                mInputStream = null;
                                                mOutputStream = null;
                                            }
                                        } finally {
                                            // Runs after every connect attempt, whether it
                                            // succeeded or not.
                                            bluetoothAdapter.cancelDiscovery();
                                        }
                                    }
                                }
                            }
                        }

                        // btSocket is null both when no name matched and when connect failed. find
                        // tells the two cases apart for the error text.
                        if (btSocket == null) {
                            if (find) {
                                Utils.logError(logName + "bluetooth connect error");
                                addErrDescription = "bluetooth connect error";
                            } else {
                                Utils.logError(logName + "bluetooth device not found");
                                addErrDescription = "bluetooth device not found";
                            }
                        } else {
                            Utils.logInfo("open");
                            addErrDescription = "";
                            result = ErrorCommunication.OK;
                            open = true;
                        }
                    }
                }
            }
            error = result;
        }

        // Returns the open flag. Only this method sets it to true, and only close() clears it.
        return open;
    }

    /**
     * Чтение данных
     *
     * @param data - байты данных.
     * @return Возвращает читаемую длину,
     * в случае ошибки возвращает -1.
     */
    @Override
    public int read(byte[] data) {
        // Polls without blocking: it reads only what available() reports, so one call may return
        // fewer bytes than data.length. With nothing buffered it sleeps 100 ms and returns 0, and
        // callers loop on 0. Returns 0 for null or empty data, and -1 with ERR_READ on an I/O
        // error or interrupt.
        int result = 0;
        if ((data != null) && (data.length > 0)) {//если принимаем и есть что принять
            try {
                if (mInputStream.available() > 0) {
                    result = mInputStream.read(data);
                }

                if (result == 0) {
                    Thread.sleep(100);
                }
            } catch (IOException | InterruptedException e) {
                error = ErrorCommunication.ERR_READ;
                result = -1;
            }
        }
        return result;
    }

    /**
     * Отправка данных
     *
     * @param data - байты данных.
     * @return Возвращает посланную длину,
     * в случае ошибки возвращает -1.
     */
    @Override
    public int write(byte[] data) {
        // Writes the whole array in one call. Returns data.length, 0 for null or empty data, or -1
        // with error set to ERR_WRITE.
        int result = 0;
        if ((data != null) && (data.length > 0)) {//если передаём и есть что передать
            try {
                mOutputStream.write(data);    //пишем в канал
                result = data.length;
            } catch (IOException e) {//при ошибке возвращаем -1
                error = ErrorCommunication.ERR_WRITE;
                result = -1;
            }
        }
        return result;
    }

    /**
     * Закрытие устройства
     *
     * @return Возвращает true
     */
    @Override
    public boolean close() {
        Utils.logDebug(logName + "close");

        // Cleared first, so isOpen() is false even if closing the socket throws.
        open = false;

        if (btSocket != null) {
            try {
                btSocket.close();
            } catch (IOException e2) {//ошибка нужна только для лога
                Utils.logError(logName + "Socket Disconnect" + " error " + e2.getMessage());
            } finally {
                // The streams belong to the socket and are dropped with it. close() always returns
                // true, whatever happened.
                btSocket = null;
                mInputStream = null;
                mOutputStream = null;
            }
        }

        return true;
    }

    @Override
    public DeviceType getDeviceType() {
        return mDeviceType;
    }

    @Override
    public void destroy() {
        // Same as close(); nothing else is released.
        this.close();
    }

    /**
     * Проверяет, возможно использовать таймаут
     *
     * @return Возвращает true, если таймаут можно использовать,
     * в противном случае - false.
     */
    @Override
    public boolean isSupport() {
        // The flag is only stored and returned here; nothing in this class reads it.
        return support;
    }

    /**
     * Устанавливает, возможно ли изменение таймаутов
     *
     * @param support - true, если изменение возможно, в противном случае - false.
     */
    @Override
    public void isSupport(boolean support) {
        this.support = support;
    }

    /**
     * Возвращает статус устройства
     *
     * @return Возвращает ErrorCommunication устройства
     */
    @Override
    public ErrorCommunication getError() {
        return error;
    }

    /**
     * Возвращает описание статуса устройства
     *
     * @return Возвращает описание статуса устройства
     */
    @Override
    public String getErrorDescription() {
        return addErrDescription;
    }
}
