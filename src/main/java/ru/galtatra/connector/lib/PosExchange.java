package ru.galtatra.connector.lib;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.net.SocketAddress;

import ru.galtatra.communication.android.Bluetooth;
import ru.galtatra.communication.android.TcpClient;
import ru.galtatra.communication.android.USBFactory;
import ru.galtatra.connector.utils.Utils;

/**
 * Класс для обмена с устройством.
 *
 */

public class PosExchange extends CommonPosExchange {
    /**
     * Written into the version tag added by addDCInfo.
     */
    private final static String SAVersion = "2";
    public final static String Version = "2.0.18.0";
    /**
     * Boxed Integers, so they are compared with equals(). The == operator would compare identity
     * and could fail outside the small-value cache.
     */
    private final static Integer WAIT_PACKET = SAOperation.SAO_WAIT.getValue();
    private final static Integer CASHIER_REQUEST = SAOperation.SAO_FORCED_REQUEST.getValue();
    private final static Integer CUSTOM_COMMAND = SAOperation.SAO_CUSTOMIZED.getValue();
    /**
     * Shared by all instances and loaded from storage only while it is null, so a file is read at
     * most once unless a later load returns null.
     */
    private static ConfirmOperationData confirmOperationData = null;
    private boolean confirmOperation = true;
    private IAsynHandler handler = null;
    private CashierRequest cashierRequest = null;

    private PosExchange() {
        SocketAddress ipAddressGUI = Config.getIpAddressGUI();
        FragmentManager fragmentManager = Config.getFragmentManager();
        cashierRequest = new CashierRequest(fragmentManager, ipAddressGUI);
        Utils.logError(Version);
        if (confirmOperation && (confirmOperationData == null)) {
            confirmOperationData = ConfirmOperationData.loadConfirmOperation();
        }
    }

    /**
     * Конструктор класса обмена c устройством через USB
     * <p>
     * Параметры конфигурации могут быть заданы перед созданием вызовом
     * {@link #SetParameter(PosExchange.ParameterId, Object)}
     *
     * @param context -   контекст приложения, необходимый для работы с USB
     * @param param   -   стандартный пакет SA для отправки
     * @param handler -   обработчик событий во время обмена
     * @throws IllegalArgumentException в случае неверных входных параметров
     * @throws SecurityException        если отсутствуют разрешения на работу с USB
     */
    public PosExchange(Context context, SAParam param, IAsynHandler handler)
            throws IllegalArgumentException, SecurityException {
        // The private constructor reads the GUI address and fragment manager from Config.
        // SetParameter for them must be called before this constructor to have any effect.
        this();
        checkSAParam(param);

        this.mCommunication = USBFactory.getCommunication(context, null);
        // initDevice must follow the assignment of mCommunication because it throws on null. It
        // also resets the result to PROCESSING and sets the file path for ConfirmOperationData
        // before the background task can save it.
        initDevice(handler);
        startExchange(param);
    }

    /**
     * Конструктор класса обмена c устройством через TCP/IP
     * <p>
     * Параметры конфигурации могут быть заданы перед созданием вызовом
     * {@link #SetParameter(ParameterId, Object)}
     *
     * @param ipAddress ip адрес POS устройства
     * @param ipPort    параметры TCP/IP соединения
     * @param param     стандартный пакет SA для отправки
     * @param handler   обработчик событий во время процесса обмена
     * @throws IllegalArgumentException в случае неверных входных параметров
     */
    public PosExchange(String ipAddress, int ipPort, SAParam param,
                       IAsynHandler handler) throws IllegalArgumentException {
        this();
        checkSAParam(param);

        if ((ipAddress == null) || (ipAddress.isEmpty())) {
            Utils.logError("ipAddress parameter not valid");
            throw new IllegalArgumentException("ipAddress parameter not valid");
        }
        // Accepts ports 1 to 65535 (2 * 32768 - 1 = 65535).
        if ((ipPort <= 0) || (ipPort > (2 * 32768 - 1))) {
            Utils.logError("ipPort parameter not valid");
            throw new IllegalArgumentException("ipPort parameter not valid");
        }

        Utils.logInfo("PosExchange " + ipAddress + String.format(":%d", ipPort));
        this.mCommunication = new TcpClient(ipAddress, ipPort);
        initDevice(handler);
        startExchange(param);
    }

    /**
     * Конструктор класса обмена c устройством через  Bluetooth (SPP интерфейс)
     * <p>
     * Параметры конфигурации могут быть заданы перед созданием вызовом
     * {@link #SetParameter(ParameterId, Object)}
     *
     * @param bluetooth - Bluetooth address устройства
     * @param param     - стандартный пакет SA для отправки
     * @param handler   - обработчик событий во время процесса обмена
     * @throws IllegalArgumentException в случае неверных входных параметров
     * @throws SecurityException        если отсутствуют разрешения на работу с Bluetooth
     */
    public PosExchange(String bluetooth, SAParam param,
                       IAsynHandler handler) throws IllegalArgumentException, SecurityException {
        this();
        checkSAParam(param);

        if ((bluetooth == null) || (bluetooth.isEmpty())) {
            Utils.logError("bluetooth parameter not valid");
            throw new IllegalArgumentException("bluetooth parameter not valid");
        }

        this.mCommunication = Bluetooth.getBluetooth(bluetooth);
        initDevice(handler);
        startExchange(param);
    }

    /**
     * Получение текущего значения параметра
     *
     * @param id параметр для получения
     * @throws IllegalArgumentException - возможное исключения, в основном, из-за несоответствия типов
     */
    public static int GetParameter(ParameterId id)
            throws IllegalArgumentException {
        return Config.GetParameter(id);
    }

    /**
     * Обнуление лог-файла
     */
    public static void LogClear() {
        Utils.LogClear();
    }

    /**
     * Отправка лог-файлов на электронную почту.
     * Лог-файлы должны быть включены в {@link #SetParameter(ParameterId, Object)}
     *
     * @param emailAddress адреса электронной почты для отправки лог-файла
     * @throws IOException
     */
    public static void LogToEmail(String[] emailAddress) throws IOException {
        Utils.LogToEmail(emailAddress);
    }

    /**
     * Включение системы логирования работы библиотеки
     * и с указанием файла для записи лога
     *
     * @param fileName - имя лог-файла
     * @throws IOException
     */
    public static void LogToFile(String fileName) throws IOException {
        Utils.LogToFile(fileName);
    }

    /**
     * Задание значения параметра конфигурации
     *
     * @param id    параметр для установки значения
     * @param value новое значение параметра
     * @throws IllegalArgumentException - возможное исключения, в основном, из-за несоответствия типов
     */
    public static void SetParameter(ParameterId id, Object value) throws IllegalArgumentException {
        Config.SetParameter(id, value);
    }

    private void checkSAParam(SAParam param) throws IllegalArgumentException {
        if ((param == null) || (param.isEmpty())) {
            Utils.logError("SAParam parameter not valid");
            throw new IllegalArgumentException("SAParam parameter not valid");
        }
    }

    @Override
    protected Result doInBackground(SAParam... params) {
        Utils.logDebug("doInBackground started");
        Result result = Result.ERROR;
        SAParam resp;
        String terminalId = null;
        String responseTerminalId = null;
        try {
            responseTerminalId = null;
            resp = new SAParam();
            // An empty request is never sent. result stays ERROR and the receive loop is skipped.
            boolean isEmpty = (params[0].isEmpty() == true);
            if (isEmpty == false) {
                responseTerminalId = params[0].getString(SAParam.ID.SAF_TERMINAL_ID);
                terminalId = responseTerminalId;
                // добавить tag с информацией о версии библиотеки
                addDCInfo(params[0]);
                // The stored result of the previous operation is sent to the terminal in two
                // settlement fields, only when the request carries a terminal id. If nothing is
                // stored, "0" and "0" are sent.
                if (confirmOperation) {
                    if (params[0].isEmpty(SAParam.ID.SAF_TERMINAL_ID) == false) {
                        Utils.logError("confirmOperationData is " + confirmOperationData);
                        if (confirmOperationData != null) {
                            params[0].putString(SAParam.ID.SAF_SETT_CRED_VOID_CNT, confirmOperationData.slipNumber);
                            params[0].putString(SAParam.ID.SAF_SETT_DEB_VOID_CNT, confirmOperationData.termResponseStatus);
                        } else {
                            params[0].putString(SAParam.ID.SAF_SETT_CRED_VOID_CNT, "0");//Нулевой номер слип чека если не получали слип
                            params[0].putString(SAParam.ID.SAF_SETT_DEB_VOID_CNT, "0");//Статус терминала нулевой, если не получали подтверждение
                        }
                    }
                }
                result = send(params[0]);
            } else {
                responseTerminalId = null;
            }
            if (result == Result.DONE) {
                final CustomCommand customCommand = new CustomCommand();
                // Loops until the terminal sends a final packet. Wait packets, answered custom
                // commands and cashier requests keep it going, as does a custom command with no
                // SAF_CMD_MODE2. Any other operation id ends it with result DONE, and resp then
                // holds that final packet.
                while (isCancelled() == false) {
                    result = recv(resp);
                    if (result != Result.DONE) {
                        break;
                    }
                    Integer operationId = resp.getInteger(SAParam.ID.SAF_OPER_ID);
                    // A packet without an operation id also ends the loop with DONE, so that
                    // packet is published as the response.
                    if (operationId == null) {
                        break;
                    }
                    if (WAIT_PACKET.equals(operationId)) {
                        Utils.logDebug("Wait packet");
                    } else if (CUSTOM_COMMAND.equals(operationId)) {
                        String mode = resp.getString(SAParam.ID.SAF_CMD_MODE2);
                        if (mode == null) {
                            Utils.logError("CustomCommand.Execute: " + SAParam.ID.SAF_CMD_MODE2.toString() + " is empty.");
                        } else if (mode.equals("16") || mode.equals("17") || mode.equals("18")) {
                            result = send(customCommand.Execute(resp));
                            if (result == Result.DONE) {
                                continue;
                            }
                            break;
                        } else {
                            break;
                        }
                    } else if (CASHIER_REQUEST.equals(operationId)) {
                        SAParam cashierResp = new SAParam();
                        SAParam guiData = new SAParam();
                        resp.copy(guiData);
                        try {
                            this.cashierRequest.start(guiData, cashierResp);
                            result = send(cashierResp);
                        } catch (IllegalArgumentException e) {
                            Utils.logError("Error GUI data " + e.getMessage());
                        }
                    } else {
                        break;
                    }
                }
                customCommand.Release();
            }
            // mResult and mResponse are guarded by sync, as in initDevice. The response is kept
            // only on DONE, so any failure leaves it null.
            synchronized (sync) {
                mResult = result;
                if (result == Result.DONE) {
                    mResponse = resp;
                } else {
                    mResponse = null;
                }
            }
        } catch (Exception ex) {
            Utils.logDebug("Error ");
            result = Result.ERROR;
            synchronized (sync) {
                mResult = result;
                mResponse = null;
            }
            StackTraceElement[] stackTraceElements = ex.getStackTrace();
            for (StackTraceElement element : stackTraceElements) {
                Utils.logError(element.toString());
            }
        }
        // The previous record is deleted and replaced. A response gives status "1", with its slip
        // number or "0". No response gives slip "0" and status "0". The new record stays in the
        // static field for the next exchange in this process and is saved to file.
        synchronized (PosExchange.class) {
        if (confirmOperation) {
            if (confirmOperationData != null) {
                ConfirmOperationData.deleteConfirmOperation();
            }
            if (mResponse != null) {
                String tid = mResponse.getString(SAParam.ID.SAF_TERMINAL_ID);
                String slipNumber = mResponse.getString(SAParam.ID.SAF_SETT_CRED_VOID_CNT);
                Utils.logError("Gets tid slip " + tid + " " + slipNumber);
                if ((tid == null) || tid.isEmpty()) {
                    tid = terminalId; //Попытаться взять tid из коннектора
                }
                if ((slipNumber == null) || slipNumber.isEmpty()) {
                    slipNumber = "0";
                }
                confirmOperationData = new ConfirmOperationData(tid, slipNumber, "1");
            } else {
                if (responseTerminalId != null) {
                    if (responseTerminalId.isEmpty()) {
                        responseTerminalId = terminalId; //Попытаться взять tid из коннектора
                    }
                } else { //Такого быть не должно!
                    responseTerminalId = terminalId; //Попытаться взять tid из коннектора
                }
                confirmOperationData = new ConfirmOperationData(responseTerminalId, "0", "0");
            }
            ConfirmOperationData.saveConfirmOperation(confirmOperationData);
        }
        }
        Utils.logDebug("doInBackground finished");
        return result;
    }

    private void initDevice(IAsynHandler handler) {
        if (this.mCommunication == null) {
            Utils.logError("Device not valid");
            throw new IllegalArgumentException("Device not valid");
        }
        this.mCommunication.init();
        this.handler = handler;
        ConfirmOperationData.setFilePath(Utils.getFilePath());
        synchronized (sync) {
            mResult = Result.PROCESSING;
            mResponse = null;
        }
    }

    private void startExchange(SAParam param) {
        Utils.logDebug("Build.VERSION.SDK_INT: " + Integer.toString(Build.VERSION.SDK_INT));
        // Runs on the thread pool instead of the default serial executor, so several exchanges do
        // not queue behind each other. The exchange starts from the constructor, and an AsyncTask
        // can run only once, so each instance serves one request.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);
    }

    // добавить tag с информацией о версии библиотеки
    private boolean addDCInfo(SAParam params) {
        boolean result = false;
        SAOperation operation;
        try {
            // A missing or non-numeric operation id throws NumberFormatException, which is caught.
            // The method then returns false and the packet is left unchanged.
            operation = SAOperation.valueOf(Integer.parseInt(params.getString(SAParam.ID.SAF_OPER_ID)));
            switch (operation) {
                case SAO_CASH:
                case SAO_SALE:
                case SAO_REFUND:
                case SAO_COMPLETE:
                case SAO_SETTLEMENT:
                case SAO_MAIL_ORDER:
                case SAO_RETURN:
                case SAO_SERVICES:
                case SAO_PAYMENT:
                    result = true;
                    break;
                case SAO_CUSTOMIZED:
                    String commandId = params.getString(SAParam.ID.SAF_CMD_MODE2);
                    // Custom commands are tagged only for modes 20 and 21.
                    if ("20".equals(commandId) ||
                            "21".equals(commandId)) {
                        result = true;
                    }
                    break;
            }
            if (result) {
                String tag = "CON:SW:DCA;" + Version + ";SA:;" + SAVersion + ";";
                String extag = params.getString(SAParam.ID.SAF_MODELNO);
                if ((extag != null) && (!extag.isEmpty())) {
                    extag += "^" + tag;
                } else {
                    extag = tag;
                }
                params.putString(SAParam.ID.SAF_MODELNO, extag);
            }
        } catch (NumberFormatException nfe) {
        }
        return result;
    }

    @Override
    protected Result connect() {
        Result result = Result.ERROR;
        this.publishProgress(Progress.CONNECTING);
        if (mCommunication.open() == false) {
            mCommunication.getError();
            // A failed open is reported with a result specific to the device type. DISCONNECTING
            // is then published.
            switch (this.mCommunication.getDeviceType()) {
                case NONETYPE:
                    result = Result.ERROR;
                    break;
                case BLUETOOTHTYPE:
                    result = Result.BT_DEVICE_NOT_FOUND;
                    break;
                case TCPIPTYPE:
                    result = Result.DEVICE_CONNECT_ERROR;
                    break;
                case USBTYPE:
                    result = Result.USB_DEVICE_ERROR;
                    break;
            }
            this.publishProgress(Progress.DISCONNECTING);
        } else {
            // clear buffer
            int len;
            // Reads and discards bytes already waiting on the channel, so the first recv does not
            // see leftover data. The loop stops when read returns 0 or a negative value.
            byte[] data = new byte[1024];
            Utils.logDebug("Clear buffer");
            do {
                len = mCommunication.read(data);
            } while (len > 0);
            this.publishProgress(Progress.CONNECTED);
            result = Result.DONE;
        }
        return result;
    }

    @Override
    protected void disconnect() {
        Utils.logInfo("PosExchange disconnecting");
        this.publishProgress(Progress.DISCONNECTING);
        // The end-of-transmission step needs the channel still open, so it comes before close, and
        // close comes before destroy.
        this.endOfTransmission();
        mCommunication.close();
        mCommunication.destroy();
        Utils.logInfo("PosExchange disconnected");
        this.publishProgress(Progress.DISCONNECTED);
    }

    @Override
    protected void onCancelled() {
        Utils.logInfo("PosExchange Cancelled");
        // AsyncTask does not call onPostExecute after cancellation, so the connection is released
        // here instead.
        this.disconnect();
    }

    @Override
    protected void onPostExecute(Result result) {
        Utils.logInfo("PosExchange.Result " + result.toString());
        if (result == Result.DONE) {
            SAParam resp = this.GetResponse();
            Utils.logSaParams("PosExchange.response", resp);
        }
        // Without a handler, progress and result are only logged.
        if (this.handler != null) {
            this.handler.OnDone(result);
        }
        Utils.logDebug("onPostExecute disconnect");
        this.disconnect();
    }

    @Override
    protected void onProgressUpdate(Progress... progress) {
        if (this.handler != null) {
            // Only the first value of each publishProgress call is forwarded.
            this.handler.OnProgress(progress[0]);
        }
    }

    /**
     * Интерфейс обратного вызова для получения данных о ходе обмена
     */
    public interface IAsynHandler {
        /**
         * Сообщение о текущем состоянии обработки.
         * Вызывается несколько раз для различных состояний процесса обмена
         *
         * @param progress текущее состояние обработки
         * @see Progress
         */
        void OnProgress(Progress progress);

        /**
         * Финальное сообщение о завершении обработки данных
         *
         * @param result результат выполнения транзакции
         * @see Result
         */
        void OnDone(Result result);
    }

    /**
     * Параметры конфигурации
     * @see #SetParameter(ParameterId, Object)
     */
    public enum ParameterId {
        /** Таймаут соединения */
        CONNECT_TIMEOUT,
        /** Таймаут приема данных */
        RECEIVE_TIMEOUT,
        /** Таймаут акноледжа */
        ACK_TIMEOUT,
        /** Количество попыток при ошибке NAK */
        ACK_COUNT,
        /** @see #SetParameter(ParameterId, Object) */
        LOG_MODE,
        /** @see #SetParameter(ParameterId, Object) */
        CALLING_ACTIVITY,
        /** @see #SetParameter(ParameterId, Object) */
        CALLING_CONTEXT,
        /** @see #SetParameter(ParameterId, Object) */
        FILE_PATH,
        /** @see #SetParameter(ParameterId, Object) */
        IP_ADDRESS_GUI,
        /** @see #SetParameter(ParameterId, Object) */
        FRAGMENT_MANAGER
    }

    /** Состояние обработки, используется в обратном вызове
     */
    public enum Progress {
        CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, SENDING, RECEIVING
    }

    /** Результат операции, возвращаемый обратным вызовом
     */
    public enum Result {
        /** Перед началом или во время обработки */
        PROCESSING,
        /** Транзакция завершена успешно */
        DONE,
        /**
         * Во время обработки произошли системные ошибки.
         *
         * @see #SetParameter(PosExchange.ParameterId, Object)
         */
        ERROR,
        /**
         * Bluetooth адаптер не найден
         *
         * @see #SetParameter(PosExchange.ParameterId, Object)
         */
        BT_ADAPTER_NOT_FOUND,
        BT_ADAPTER_DISABLED,
        BT_NOT_PAIRED_DEVICES,
        BT_DEVICE_NOT_FOUND,
        DEVICE_CONNECT_ERROR,
        SEND_ERROR,
        READ_ERROR,
        NAK_ERROR,
        CRC_ERROR,
        PACKET_ERROR,
        USB_DEVICE_NOT_FOUND,
        USB_DEVICE_ERROR
    }

    /** Тип лога, используется в {@link #SetParameter(ParameterId, Object)}
     * для управления отладочным выводом
     */
    public enum LogMode {
        /**
         * The numeric values are what getValue() returns.
         */
        DISABLED(0), ERROR(1), ADVANCED(2), DEBUG(3);
        private final int value;

        private LogMode(int value) {
            this.value = value;
        }

        /**
         * Получение значения
         *
         * @return значение константы
         */
        public int getValue() {
            return this.value;
        }
    }
}
