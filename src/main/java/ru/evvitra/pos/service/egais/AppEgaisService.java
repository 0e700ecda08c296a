/*
 * Bridges receipts and tap connections to a separately installed EGAIS application reached through
 * a bound AIDL service. process() only queues a receipt. A worker task on a two-thread scheduler
 * takes one queued operation per run and retries it while the service is unbound. It then selects
 * the alcohol positions, sends them with sendSale and reports the outcome through the Callback. A
 * second task rebinds every 15 seconds while no server is bound. The volatile egaisServer is set
 * and cleared by serviceConnection and shared by the worker and the direct calls sendConnectTap,
 * getDeviceList, sign and isEcpAvailable; the callback must be set before the first operation is
 * taken.
 */
package ru.evvitra.pos.service.egais;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.PackingType;
import ru.evvitra.core.events.OnDeviceSettingsChange;
import ru.evvitra.core.exceptions.KassaException;
import ru.evvitra.egais.contract.EcpDevice;
import ru.evvitra.egais.contract.EcpEventType;
import ru.evvitra.egais.contract.EcpTokenEvent;
import ru.evvitra.egais.contract.EgaisDocument;
import ru.evvitra.egais.contract.EgaisIncomingDocument;
import ru.evvitra.egais.contract.EgaisResponse;
import ru.evvitra.egais.contract.IEgaisCallback;
import ru.evvitra.egais.contract.IEgaisServer;
import ru.evvitra.egais.contract.MarkedPosition;
import ru.evvitra.egais.contract.NonMarkedPosition;
import ru.evvitra.egais.contract.SignRes;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.utils.CommonUtils;

import timber.log.Timber;

public class AppEgaisService implements EgaisService {

    public static final String ACTION_AIDL = "ru.evvitra.egais.IEgaisServer";
    private final ScheduledExecutorService executorService;
    private Context context;
    private PreferencesHelper preferencesHelper;
    private Callback callback = null;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; volatile because the
     * service connection writes it on the main thread while scheduler threads and callers read it.
     */
    private volatile IEgaisServer egaisServer;
    /**
     * Unbounded queue of pending receipt operations; process() appends at the tail, and the worker
     * re-inserts a retried operation at the head so it stays ahead of newer receipts.
     */
    private final BlockingDeque<EgaisOperation> queue;
    /**
     * Each operation is put back at most this many times while the service is unbound; with the
     * 500 ms delay between runs that is roughly 7.5 seconds.
     */
    public static final int MAX_RETRY_COUNT = 15;
    /**
     * Delay in milliseconds between the end of one worker run and the start of the next.
     */
    public static final int TIMEOUT = 500;

    /**
     * Bound to the main looper so toasts triggered from binder-thread callbacks are shown on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AuthService authService;

    @Inject
    public AppEgaisService(@ApplicationContext Context context, PreferencesHelper preferencesHelper) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;

        queue = new LinkedBlockingDeque<>();
        executorService = Executors.newScheduledThreadPool(2);

        // One run handles at most one operation; takeFirst blocks a pool thread until a receipt is
        // queued, and with two pool threads the reconnect task still has a thread to run on.
        Runnable taskWrapper = () -> {
            try {
                EgaisOperation check = queue.takeFirst();

                // While unbound and under the limit, the operation goes back to the head with one
                // more retry; a count starting at 0 allows 15 put-backs, and the 16th unavailable
                // run finds retryCount 15, falls through and is reported as an error below.
                if (!isServiceAvailable()) {
                    if (check.retryCount < MAX_RETRY_COUNT) {
                        check.retryCount++;
                        queue.putFirst(check);
                        return;
                    }
                }

                Receipt chkObj = check.check;
                // Rejections and return receipts are both sent as reversals through the revert
                // flag.
                boolean isCorr = check.isReject || chkObj.getDocumentType() == DocType.RETURN;

                // Checked again because the first check falls through once the retry limit is
                // reached; the error text joins a resource string with the support phone.
                if (!isServiceAvailable()) {
                    callback.onError(chkObj, check.isReject, new Exception(context.getString(R.string.egais_error_not_installed) + preferencesHelper.getSupportPhone()));
                    return;
                }

                String kassaId = preferencesHelper.getCurrentDeviceContext().storeId;

                List<ReceiptPosition> markedPositions = new ArrayList<>();
                List<ReceiptPosition> nonMarkedPositions = new ArrayList<>();

                // Only sales and reversals collect positions; any other document type leaves both
                // lists empty and is reported as a success without calling the server.
                if (chkObj.getDocumentType() == DocType.SALE || isCorr) {
                    for (ReceiptPosition position : chkObj.getPositions()) {
                        // Positions without a packing type or packed DRY are skipped, as are those
                        // without a marking type; ALCOHOL goes to the marked list,
                        // ALCOHOL_NOT_MARKED and BEER to the non-marked list, and any other
                        // marking type is ignored.
                        if (
                            position.getPackingType() == null ||
                            (position.getPackingType() != null && position.getPackingType() == PackingType.DRY)) continue;

                        if (position.getMarkingType() == null) continue;
                        switch (position.getMarkingType()) {
                            case ALCOHOL:
                                markedPositions.add(position);
                                break;
                            case ALCOHOL_NOT_MARKED:
                            case BEER:
                                nonMarkedPositions.add(position);
                                break;
                        }
                    }
                }

                // A receipt with no qualifying positions succeeds immediately with no EGAIS call.
                if (markedPositions.isEmpty() && nonMarkedPositions.isEmpty()) {
                    callback.onSuccess(chkObj, check.isReject);
                    return;
                }

                EgaisDocument doc = new EgaisDocument();
                doc.setKassaId(kassaId);
                doc.setRevert(isCorr);

                doc.setCheckId(chkObj.getNumber());
                doc.setShiftId(chkObj.getShiftNum());
                doc.setDate(chkObj.getDate());

                for (ReceiptPosition position : markedPositions) {
                    MarkedPosition egaisPos = new MarkedPosition();
                    egaisPos.setPrice(position.getProductPrice().doubleValue());
                    egaisPos.setProductName(position.getName());
                    // Marked positions carry the raw marking code as the barcode, or null when the
                    // position has no marking info.
                    egaisPos.setBarCode(position.getMarkingInfo() != null ? position.getMarkingInfo().getRaw() : null);

                    doc.getMarkedPositions().add(egaisPos);
                }

                for (ReceiptPosition position : nonMarkedPositions) {
                    NonMarkedPosition egaisPos = new NonMarkedPosition();
                    egaisPos.setPrice(position.getProductPrice().doubleValue());
                    egaisPos.setCount(position.getQuantity().doubleValue());

                    // A missing tare volume, alcohol volume or kind code is sent as 0 instead of
                    // failing.
                    egaisPos.setTareVolume(position.getTareVolume() != null ? position.getTareVolume().doubleValue() : 0);
                    egaisPos.setAlcoholVolume(position.getAlcoholByVolume() != null ? position.getAlcoholByVolume().doubleValue() : 0);
                    egaisPos.setProductName(position.getName());
                    egaisPos.setAlcoholKindCode(position.getAlcoholProductKindCode() != null ? position.getAlcoholProductKindCode().intValue() : 0);
                    egaisPos.setAlcCode(position.getAlcCode());

                    doc.getNonMarkedPositions().add(egaisPos);
                }

                try {
                    // Runs on the worker thread; any exception from the call is reported through
                    // onError with a fixed prefix before its message.
                    EgaisResponse egaisResponse = egaisServer.sendSale(doc);

                    if (egaisResponse.isSuccess()) {
                        // On success the receipt object itself gets the returned URL, signature
                        // and organisation details before onSuccess, so the callback receives the
                        // same, now filled-in, receipt.
                        chkObj.setEgaisCheckUrl(egaisResponse.getUrl());
                        chkObj.setEgaisSign(egaisResponse.getSign());
                        chkObj.setEgaisInn(egaisResponse.getPrintInn());
                        chkObj.setEgaisKpp(egaisResponse.getPrintKpp());
                        chkObj.setEgaisOrgName(egaisResponse.getPrintOrgName());
                        callback.onSuccess(chkObj, check.isReject);
                    } else {
                        callback.onError(chkObj, check.isReject, new Exception(egaisResponse.getReason()));
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    callback.onError(chkObj, check.isReject, new Exception("Ошибка при работе ПО. " + e.getMessage()));
                }

            } catch (InterruptedException e) {
                Timber.e(e);
            } catch (RuntimeException e) {
                Timber.e(e);
            }
        };

        // Binds to the EGAIS application only while no server is connected; bindService reports
        // the result later through serviceConnection.
        Runnable reconnectTask = () -> {
            try {
               if (!isServiceAvailable()) {
                   System.out.println("Try to connect EGAIS application");
                   init(context);
               }
            } catch (Exception e) {
                Timber.e(e);
            }
        };

        // The worker's first run comes 3 seconds after the reconnect task, which starts at once
        // and gets the first chance to bind.
        executorService.scheduleWithFixedDelay(taskWrapper, 3000, TIMEOUT, TimeUnit.MILLISECONDS);
        executorService.scheduleWithFixedDelay(reconnectTask, 0, 15000, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends a single non-marked position synchronously on the caller's thread, bypassing the
     * queue; every failure, including an unsuccessful response, ends as a KassaException.
     */
    @Override
    public void sendConnectTap(String shiftId, Date documentDt, NomenclativeItem item, double quantity) throws KassaException {
        if (!isServiceAvailable()) {
            throw new KassaException(context.getString(R.string.egais_error_not_installed) + preferencesHelper.getSupportPhone());
        }

        if (item.getAlcCodeList() == null || item.getAlcCodeList().isEmpty()) {
            throw new KassaException("У позиции не указан код ЕГАИС (алкокод)");
        }

        // The item's alcohol kind code must be exactly 500; otherwise no document is sent.
        if (item.getAlcoholProductKindCode() == null || item.getAlcoholProductKindCode().longValue() != 500L) {
            throw new KassaException("Указан неверный код алкогольнои\u0306 продукции");
        }

        EgaisDocument doc = new EgaisDocument();
        String kassaId = preferencesHelper.getCurrentDeviceContext().storeId;
        doc.setKassaId(kassaId);
        doc.setRevert(false);

        // The document carries an empty check id and is never a reversal.
        doc.setCheckId("");
        doc.setShiftId(shiftId);
        doc.setDate(documentDt);

        NonMarkedPosition egaisPos = new NonMarkedPosition();

        double tareVolume = item.getTareVolume() != null ? item.getTareVolume().doubleValue() : 0;
        // A missing or zero tare volume becomes 1, so the division below never divides by zero.
        tareVolume = tareVolume == 0D ? 1D : tareVolume;

        // Worked example: a current price of 200 with tare volume 0.5 gives 200 / 0.5 * 10 = 4000,
        // and a quantity of 5 is sent as a count of 0.5.
        double price = item.getCurrentPrice("-1").doubleValue() / tareVolume * 10D;

        egaisPos.setPrice(price);
        egaisPos.setCount(quantity / 10D);

        // The unadjusted tare volume, still 0 when absent, is sent here, not the divisor used
        // above.
        egaisPos.setTareVolume(item.getTareVolume() != null ? item.getTareVolume().doubleValue() : 0);
        egaisPos.setAlcoholVolume(item.getAlcoholByVolume() != null ? item.getAlcoholByVolume().doubleValue() : 0);
        egaisPos.setProductName("(Подключение к крану) " + item.getName());
        egaisPos.setAlcoholKindCode(item.getAlcoholProductKindCode() != null ? item.getAlcoholProductKindCode().intValue() : 0);
        // Only the first alcohol code is used; the list was checked non-empty above.
        egaisPos.setAlcCode(item.getAlcCodeList() != null ? item.getAlcCodeList().get(0) : "");

        doc.getNonMarkedPositions().add(egaisPos);

        try {
            EgaisResponse egaisResponse = egaisServer.sendSale(doc);

            // This exception is caught by the block below and rethrown with the same prefix as the
            // other errors.
            if (!egaisResponse.isSuccess()) {
                throw new KassaException(egaisResponse.getReason());
            }
        } catch (Exception e) {
            Timber.e(e);
            throw new KassaException("Ошибка при работе ПО. " + e.getMessage());
        }
    }

    /**
     * On connect it wraps the binder and registers a callback through which the EGAIS application
     * pushes incoming documents and token events; on disconnect it clears egaisServer, which sends
     * queued operations into the retry path and lets reconnectTask rebind.
     */
    final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.d("EGAIS application connected");
            egaisServer = IEgaisServer.Stub.asInterface(service);
            try {
                egaisServer.registerCallback(new IEgaisCallback.Stub() {
                    @Override
                    public boolean onNewIncomingDocument(EgaisIncomingDocument egaisIncomingDocument) throws RemoteException {
                        try {
                            callback.onIncomingDocument(egaisIncomingDocument);
                        } catch (Exception e) {
                            Timber.e(e.getMessage());
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public boolean onEcpTokenEvent(EcpTokenEvent egaisEcpTokenEvent) throws RemoteException {
                        // The event string must match an EcpEventType constant name; every handled
                        // event posts OnDeviceSettingsChange on the default EventBus, and only
                        // token added and removed also show a toast.
                        EcpEventType eventType = EcpEventType.valueOf(egaisEcpTokenEvent.getEvent());
                        switch (eventType) {
                            case ON_TOKEN_ADDED:
                                // Toasts are posted through handler so they are shown on the main
                                // looper.
                                handler.post(() -> {
                                    Toast.makeText(context, "Рутокен подключен", Toast.LENGTH_LONG).show();
                                });
                                EventBus.getDefault().post(new OnDeviceSettingsChange());
                                break;
                            case ON_TOKEN_REMOVED:
                                handler.post(() -> {
                                    Toast.makeText(context, "Рутокен отключен", Toast.LENGTH_LONG).show();
                                });
                                EventBus.getDefault().post(new OnDeviceSettingsChange());
                                break;
                            case ON_TOKEN_ADDING_FAILED:
                                EventBus.getDefault().post(new OnDeviceSettingsChange());
                                break;
                            case ON_ENUMERATION_FINISHED:
                                EventBus.getDefault().post(new OnDeviceSettingsChange());
                                break;
                            case ON_INTERNAL_ERROR:
                                EventBus.getDefault().post(new OnDeviceSettingsChange());
                                break;
                        }

                        return false;
                    }
                });
            } catch (RemoteException e) {
                Timber.e(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            egaisServer = null;
            Timber.d("EGAIS application disconnected");
        }
    };

    /**
     * Binds only when CommonUtils returns an explicit intent for the action; otherwise nothing
     * happens until the next reconnect run.
     */
    private void init(@ApplicationContext Context context) {
        Intent explicitIntent = CommonUtils.createExplicitIntent(context, new Intent(ACTION_AIDL));
        if (explicitIntent != null) {
            // BIND_AUTO_CREATE lets the system start the EGAIS service if it is not already
            // running.
            context.bindService(explicitIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void process(Receipt check, boolean isReject) {
        try {
            queue.putLast(new EgaisOperation(check, isReject));
        } catch (InterruptedException e) {
            Timber.e(e);
        }
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public List<Device> getDeviceList() {
        // The volatile field is read once, so a disconnect during the loop cannot make it null
        // mid-call; an unbound service or a RemoteException yields an empty list.
        IEgaisServer server = egaisServer;
        if (server == null) {
            return new ArrayList<>();
        }

        try {
            List<Device> devices = new ArrayList<>();

            for (EcpDevice ecpDevice : server.getEcpDeviceList()) {
                // Each ECP device becomes an enabled, non-fiscal, non-default Device without
                // settings, with the serial number as its id and "{}" as its settings JSON.
                Device device = new Device();
                devices.add(device);
                device.setId(ecpDevice.getSerialNumber());
                device.setType(DeviceType.ECP);
                device.setWithSettings(false);
                device.setDeviceDriverInfo(DeviceDriverInfo.RU_TOKEN);

                device.setDefault(false);
                device.setFiscal(false);
                device.setEnabled(true);
                device.setSettingsJson("{}");

                device.setName(ecpDevice.getName());
                device.setDesc(ecpDevice.getDescription());
            }
            return devices;
        } catch (RemoteException e) {
            Timber.e(e);
            return new ArrayList<>();
        }
    }

    @Override
    public byte[] sign(byte[] data, boolean useSerial) throws Pkcs11CallerException {
        if (!isServiceAvailable()) {
            throw new Pkcs11CallerException(context.getString(R.string.egais_error_not_installed) + preferencesHelper.getSupportPhone());
        }

        try {
            SignRes signRes = egaisServer.sign(data, useSerial);

            if (signRes.isHasError()) {
                throw new Pkcs11CallerException(signRes.getError());
            }
            return signRes.getData();
        } catch (RemoteException e) {
            Timber.e(e);
            throw new Pkcs11CallerException(e.getMessage());
        }
    }

    @Override
    public boolean isEcpAvailable() {
        if (!isServiceAvailable()) {
            return false;
        }
        try {
            return egaisServer.isAvailable();
        } catch (RemoteException e) {
            Timber.e(e);
            return false;
        }
    }

    @Override
    public boolean isServiceAvailable() {
        return egaisServer != null;
    }

    /**
     * One queued receipt job: the receipt, whether it is a rejection, and how many times it has
     * been put back while the service was unbound.
     */
    public static class EgaisOperation {
        /**
         * Changed only by the worker task when it re-queues the operation.
         */
        int retryCount = 0;

        final Receipt check;
        final boolean isReject;

        EgaisOperation(Receipt check, boolean isReject) {
            this.check = check;
            this.isReject = isReject;
        }
    }
}
