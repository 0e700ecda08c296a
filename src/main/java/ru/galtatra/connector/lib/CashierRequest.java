package ru.galtatra.connector.lib;

import androidx.fragment.app.FragmentManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.galtatra.connector.posgui.PosGUI;
import ru.galtatra.connector.posgui.PosGUIData;
import ru.galtatra.connector.posgui.xml.GUIXmlDialog;
import ru.galtatra.connector.utils.Utils;

/**
 * Стартует диалоги с кассиром
 */
public class CashierRequest  implements PosGUI.IDialogResult {
    /**
     * Single-bit result codes. setResponse compares them with ==, so a combined value such as 0x24
     * maps to no result.
     */
    final int dataUnknown = 0x00;           // данных нет
    final int dataOK = 0x01;                // нажата кнопка Enter
    final int dataYes = 0x02;               // нажата кнопка Yes
    final int dataCancel = 0x04;            // нажата кнопка Cancel
    final int dataNo = 0x08;                // нажата кнопка No
    final int dataTimeout = 0x10;           // завершение задания по тайм-ауту
    final int dataEscape = 0x20;            // нажата кнопка Escape
    final int dataError = 0x40;             // произошла непредвиденная ошибка
    public static final int DEFAULT_CONN_TIMEOUT = 20000;
    public static final int DEFAULT_READ_TIMEOUT = 30000;

    /**
     * Shared by all instances. It is created by the first constructor and never shut down here.
     */
    private static ExecutorService executorService;

    SocketAddress address;              // Ip-адрес сервера обслуживающего диалоги кассира
    private FragmentManager manager;    // Ссылка на менеджер фрагментов

    SAParam request;                    // Входные параметры
    SAParam response;                   // Результат диалога с кассиром
    private AtomicBoolean running = new AtomicBoolean(false);   // Признак выполнения диалога с кассиром
    private SAParam outData = new SAParam();                    // Выходные параметры
    private PosGUI posGUI;

    /**
     * A non-null address sends dialogs to a remote server. Otherwise a local PosGUI dialog is
     * shown through manager. With neither, start only fills the echo fields.
     */
    public CashierRequest(FragmentManager manager, SocketAddress address) {
        this.posGUI = null;
        if(manager != null){
            this.manager = manager;
        }
        if( address != null ) {
            this.address = address;
        }
        if( executorService == null ) {
            executorService = Executors.newCachedThreadPool();
        }
    }

    // Запуск диалога с кассиром по запросу от POS
    public synchronized void start(final SAParam request, final SAParam response){
        // The request must hold data. The response is cleared and refilled.
        if (request == null || request.isEmpty() || response == null) {
            throw new NullPointerException("Incorrect request or response");
        }
        this.request = request;
        this.response = response;
        if(!response.isEmpty()){
            response.clear();
        }
        // Поток для формирования XML-запроса к серверу
        final ByteArrayOutputStream memStream;
        memStream = new ByteArrayOutputStream();

        Integer cardTimeout = DEFAULT_READ_TIMEOUT;
        // A mode that is absent or below 1 becomes 1 before it is echoed and sent.
        if(request.isEmpty(SAParam.ID.SAF_CMD_MODE1) || request.getInteger(SAParam.ID.SAF_CMD_MODE1) < 1){
            request.putInteger(SAParam.ID.SAF_CMD_MODE1, 1);
        }
        // Echo fields. SAF_RESULT "0" and SAF_FORCED_REQUEST "0" remain unless the server reply or
        // the dialog overwrites them.
        response.putString(SAParam.ID.SAF_OPER_ID,request.getString(SAParam.ID.SAF_OPER_ID));
        response.putString(SAParam.ID.SAF_STAN,request.getString(SAParam.ID.SAF_STAN));
        response.putString(SAParam.ID.SAF_TERMINAL_ID,request.getString(SAParam.ID.SAF_TERMINAL_ID));
        response.putInteger(SAParam.ID.SAF_CMD_MODE1, request.getInteger(SAParam.ID.SAF_CMD_MODE1));
        response.putString(SAParam.ID.SAF_RESULT,"0");
        response.putString(SAParam.ID.SAF_FORCED_REQUEST,"0");

        // The value is in seconds. An unparsable string keeps the default and is only logged.
        if(!request.isEmpty(SAParam.ID.SAF_CARD_TIMEOUT)) {
            try {
                cardTimeout = Integer.valueOf(request.getString(SAParam.ID.SAF_CARD_TIMEOUT));
            } catch (NumberFormatException e) {
                Utils.e("Field " + SAParam.ID.SAF_CARD_TIMEOUT + "has wrong format");
            }
        }

        if (address != null) {
            Socket socket = null;
            try {
                // For example, SAF_CARD_TIMEOUT "60" gives 60000 ms. Both the socket read timeout
                // and the polling deadline add 5000 ms on top.
                Integer readTimeout = cardTimeout * 1000;

                GUIXmlDialog.saToXmlDialog(memStream, request);
                socket = new Socket();
                socket.setSoTimeout(readTimeout + 5000);
                socket.connect(address, DEFAULT_CONN_TIMEOUT);
                socket.getOutputStream().write(memStream.toByteArray());

                long t = System.currentTimeMillis();
                long timeout = t + readTimeout + 5000;
                // Polls every 100 ms until data arrives or the deadline passes. With no reply,
                // response keeps the echoed defaults and the dialog counts as timed out.
                while (socket.isConnected() && !socket.isClosed() && timeout > t) {
                    if (socket.getInputStream().available() > 0) {
                        // Читаем ответ с сервера и помещаем его в параметры
                        GUIXmlDialog.xmlToSA(socket.getInputStream(), response);
                        break;
                    }
                    Thread.sleep(100);
                    t = System.currentTimeMillis();
                }
                if (timeout <= t) {
                    response.putString(SAParam.ID.SAF_FORCED_REQUEST, String.valueOf(dataTimeout));
                }
                // Runs after a reply or after the deadline. An exception above skips it, and the
                // catch reports an error instead.
                setResponse(response);
            } catch (Exception e) {
                Utils.e(e.getMessage());
                response.putString(SAParam.ID.SAF_FORCED_REQUEST, String.valueOf(dataError));
                setResponse(response);
            } finally {
                try {
                    memStream.close();
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    Utils.e(e.getMessage());
                }
            }
        } else {
            if(manager != null) {
                try {
                    final PosGUIData data = new PosGUIData();
                    data.setType(request.getString(SAParam.ID.SAF_CMD_MODE1));
                    data.setData(request.getString(SAParam.ID.SAF_FORCED_REQUEST));
                    data.setAdata(request.getString(SAParam.ID.SAF_FORCED_RESPONSE));
                    data.setTimeout(String.valueOf(cardTimeout));
                    // Only one dialog at a time: the previous one is closed first.
                    if( posGUI != null ) {
                        posGUI.close();
                    }
                    posGUI = new PosGUI();
                    posGUI.setPosGUIData(data);

                    PosGUI.IDialogResult iDialogResult = null;
                    // Info dialogs get no result callback, and start does not wait for them.
                    if (data.getDialogType() != PosGUIData.DialogType.DIALOG_TYPE_INFO) {
                        iDialogResult = this;
                    }
                    // Set before submit so the worker loop cannot end before OnResult clears it.
                    // Info dialogs get no OnResult, so the flag stays clear for them.
                    outData.clear();
                    running.set(iDialogResult != null);
                    final PosGUI.IDialogResult finalIDialogResult = iDialogResult;
                    final Future<Integer> future = CashierRequest.executorService.submit(new Callable<Integer>() {
                        @Override
                        public Integer call() throws Exception {
                            posGUI.setDialogResult(finalIDialogResult);
                            posGUI.show(manager, "myDialog");
                            while (CashierRequest.this.isRunning()) {
                                Thread.sleep(100);
                            }
                            return 0;
                        }
                    });
                    if (data.getDialogType() != PosGUIData.DialogType.DIALOG_TYPE_INFO) {
                        // Waits in 100 ms slices until the worker sees running cleared. An
                        // ExecutionException leaves through the outer catch, which skips
                        // copyResult and reports an error.
                        while (true) {
                            try {
                                // Ждём окончания потока
                                future.get(100, TimeUnit.MILLISECONDS);
                                break;
                            } catch (TimeoutException e) {
                            }
                        }
                    }
                    // По окончании диалога с кассиром считываем результат
                    copyResult(response);
                    // Учитываем особые условия (нажмали кнопку Cancel)
                    setResponse(response);
                } catch (Exception e) {
                    Utils.e(e.getMessage());
                    response.putString(SAParam.ID.SAF_FORCED_REQUEST, String.valueOf(dataError));
                    setResponse(response);
                } finally {
                    try {
                        memStream.close();
                    } catch (IOException e) {
                        Utils.e(e.getMessage());
                    }
                }
            }
        }
    }

    // Учитываем особые условия (нажмали кнопку Cancel)
    private void setResponse(SAParam response){
        // Only error, escape and timeout are mapped, to SAF_RESULT "3", "1" and "2", and the flag
        // is reset to "0". Other codes, including Cancel and No, stay as they are. An unparsable
        // flag counts as 0 and changes nothing.
        if(!response.isEmpty(SAParam.ID.SAF_FORCED_REQUEST)){
            int forcedResponse = 0;
            try {
                forcedResponse = Integer.parseInt(response.getString(SAParam.ID.SAF_FORCED_REQUEST));
            } catch (NumberFormatException e) {
                Utils.e("Field " + SAParam.ID.SAF_FORCED_REQUEST + "has wrong format");
            }

            switch (forcedResponse){
                case dataError:
                    response.putString(SAParam.ID.SAF_RESULT,"3");
                    response.putString(SAParam.ID.SAF_FORCED_REQUEST,"0");
                break;
                case dataEscape:
                    response.putString(SAParam.ID.SAF_RESULT,"1");
                    response.putString(SAParam.ID.SAF_FORCED_REQUEST,"0");
                break;
                case dataTimeout:
                    response.putString(SAParam.ID.SAF_RESULT,"2");
                    response.putString(SAParam.ID.SAF_FORCED_REQUEST,"0");
                break;
            }
        }
    }

    // Обработчик результата диалога с кассиром (вызов вверх)!!!
    @Override
    public void OnResult(PosGUIData data) {
        // Called from the dialog side. The fields are written before running is cleared, so the
        // thread waiting on the atomic flag sees them.
        outData.putString(SAParam.ID.SAF_CMD_MODE1, data.getType());
        outData.putString(SAParam.ID.SAF_FORCED_REQUEST, data.getData());
        outData.putString(SAParam.ID.SAF_FORCED_RESPONSE, data.getAdata());
        running.set(false);
    }

    // Копируем результат диалога с кассиром
    private void copyResult(SAParam response) {
        final SAParam.ID[] ids = new SAParam.ID[]{SAParam.ID.SAF_CMD_MODE1,
                SAParam.ID.SAF_FORCED_REQUEST,
                SAParam.ID.SAF_FORCED_RESPONSE};
        for (SAParam.ID id : ids) {
            // Fields empty in outData leave the echoed request values in response.
            if(!outData.isEmpty(id)){
                response.putString(id, outData.getString(id));
            }
        }
    }

    // Проверить выполняется диалог с кассиром или нет
    public boolean isRunning() {
        return running.get();
    }
}
