/*
 * Moves one receipt at a time through checkout: an optional EGAIS step for alcohol or beer
 * positions, a payment through a chosen payment system, and then the print queue. Delivery
 * receipts can skip payment or printing. startProcessing stores the receipt in processContext and
 * sets the state to BUSY. The EGAIS, print and pay callbacks built in the constructor then move
 * the receipt through PAYING, PRINTING, SENDING, SUCCESS or ERROR, save it with blocking
 * repository calls, and post EventBus events for the screens. stopProcessing ends each path by
 * moving processContext to lastProcessContext and returning to READY, while printed receipts
 * update the shift counters. setKassaService must be called before any path that uses kassaService
 * runs, because that field is only assigned there.
 */
package ru.evvitra.pos.service.process;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import dagger.Lazy;

import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentState;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.enums.DeliveryPayType;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.OrdersSystemType;
import ru.evvitra.core.data.bo.enums.PackingType;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.egais.contract.EgaisIncomingDocument;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.events.EgaisStatusEvent;
import ru.evvitra.pos.service.events.IOEvent;
import ru.evvitra.pos.service.events.OrderEvent;
import ru.evvitra.pos.service.events.PayStatusEvent;
import ru.evvitra.pos.service.events.QrReadyEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.service.kassa.ProcessContext;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.AppPrintService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.NetworkUtils;
import ru.evvitra.pos.utils.TimeUtils;
import ru.smotrenovna.video.contract.EventType;

import timber.log.Timber;

public class AppCheckProcessor implements CheckProcessor {

    /**
     * Shared by every payment operation: pay() sets it on the chosen payment system before
     * starting, and also calls it directly for zero amounts, a missing system or an unsupported
     * document type.
     */
    private final PayCallback payCallback;
    /**
     * Receives the callback set in the constructor, whose onSuccess continues into pay() for the
     * receipt still held in processContext.
     */
    EgaisService egaisService;

    @Inject
    MyNavigator appNavigator;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    Lazy<OrdersService> ordersServiceLazy;
    @Inject
    PaymentSystemFactory paymentSystemFactory;
    @Inject
    PrinterFactory printerFactory;
    @Inject
    AuthService authService;
    @Inject
    ShiftStorage shiftStorage;
    @Inject
    Lazy<TapService> tapServiceLazy;
    @Inject
    ReceiptRepository receiptRepository;
    @Inject
    RequestReportRepository requestReportRepository;
    @Inject
    DeviceRepository deviceRepository;
    @Inject
    CrptDocumentRepository crptDocumentRepository;

    private final PrintService printService;

    /**
     * Bound to the looper of the thread that builds this object, and the EGAIS callbacks post
     * their toasts through it so Toast runs on that thread.
     */
    Handler handler = new Handler();

    /**
     * The receipt in progress. It is non-null only between startProcessing or
     * restartLastReceiptProcessing and the next stopProcessing.
     */
    private ProcessContext processContext;
    /**
     * Set in pay() just before a payment system is chosen and not reset anywhere here. repeatPay
     * and forceSuccess read it.
     */
    private PayParams lastPayParams;
    /**
     * Saved by stopProcessing so that restartLastReceiptProcessing can make that receipt current
     * again.
     */
    private ProcessContext lastProcessContext;
    private Context context;
    private KassaService kassaService;

    /**
     * READY or BUSY. startProcessing throws while it is BUSY, and stopProcessing always sets it
     * back to READY.
     */
    private CheckProcessorState state;

    /**
     * Dagger fills the injected fields only after this constructor returns, so the callbacks built
     * here may use them when invoked but not during construction. The print service is started at
     * once with its callback.
     */
    @Inject
    public AppCheckProcessor(@ApplicationContext Context context, PrintService printService, EgaisService egaisService) {
        this.egaisService = egaisService;
        this.state = CheckProcessorState.READY;
        this.context = context;
        this.printService = printService;

        this.egaisService.setCallback(new EgaisService.Callback() {
            @Override
            public void onSuccess(Receipt receipt, boolean forCancel) {
                Timber.d("EGAIS onSuccess");

                EventBus.getDefault().postSticky(new EgaisStatusEvent(EgaisStatusEvent.Status.SUCCESS, ""));
                // A cancellation only informs the user. A sale that passed EGAIS goes on to
                // payment with the parameters of the current context.
                if (forCancel) {
                    handler.post(() -> Toast.makeText(context, "ЕГАИС продажа успешно отменена", Toast.LENGTH_LONG).show());
                } else {
                    // processContext is still set here because the EGAIS branch of startProcessing
                    // does not call stopProcessing.
                    pay(processContext.getPayParams());
                }
            }

            @Override
            public void onError(Receipt receipt, boolean forCancel, Exception ex) {
                // A null receipt returns before any ERROR status is posted, so the EGAIS status
                // screen gets no update in that case.
                if (receipt == null) {
                    Timber.d("egaisService onError CheckModel is null");
                    return;
                }
                Timber.d("Receipt №%s process error", receipt.getId());
                Timber.e(ex.getMessage());
                EventBus.getDefault().postSticky(new EgaisStatusEvent(EgaisStatusEvent.Status.ERROR, ex.getMessage()));

                // A failed cancellation only shows a toast and leaves the receipt's state as it
                // was.
                if (forCancel) {
                    handler.post(() -> Toast.makeText(context, "Ошибка ЕГАИС: " + ex.getMessage(), Toast.LENGTH_LONG).show());
                    return;
                }
                // The reason is prefixed so the stored error shows it came from EGAIS. The
                // processor is then released for the next receipt.
                receipt.setState(ReceiptState.ERROR);
                receipt.setErrorReason("Ошибка ЕГАИС:" + ex.getMessage());
                blockingInsertReceipt(receipt);

                stopProcessing();
            }

            @Override
            public void onIncomingDocument(EgaisIncomingDocument egaisIncomingDocument) {
                if (egaisIncomingDocument == null) {
                    return;
                }
                Timber.d("onIncomingDocument");
                // Incoming EGAIS documents are turned into documents through kassaService. The
                // subscription result is ignored, so a failure there does not reach this callback.
                kassaService.createDocumentFromEgais(egaisIncomingDocument).subscribe();
            }
        });

        printService.start(new AppPrintService.PrintCallback() {
            @Override
            public void onSuccess(Receipt receipt, PrintResult printResult) {
                Timber.d("PrintService  onSuccess чек №" + receipt.getNumber());


                // The stored copy decides the outcome: if its state is ERROR, none of the success
                // bookkeeping below runs, whatever the in-memory receipt says.
                Receipt rBd = receiptRepository.getById(receipt.getId()).blockingGet();

                if (rBd.getState() == ReceiptState.ERROR) {
                    return;
                }

                if (receipt.getDocumentType() == DocType.SHIFT_CLOSE) {
                    // Warnings returned with a shift-close print are copied into additional info,
                    // the error reason with the support phone, and preferences. A close with no
                    // warnings, or one forced non-fiscal, clears the stored warning instead.
                    if (!TextUtils.isEmpty(printResult.fnWarningsText) && !receipt.isForceNotFiscal()) {
                        if (receipt.getAdditionalInfo() == null) {
                            receipt.setAdditionalInfo(new AdditionalInfo());
                        }
                        receipt.getAdditionalInfo().fnWarningsText = printResult.fnWarningsText;
                        receipt.setErrorReason(printResult.fnWarningsText + "\nСРОЧНО свяжитесь с техподдержкой по номеру " + preferencesHelper.getSupportPhone());
                        preferencesHelper.setLastFnWarningsText(printResult.fnWarningsText);
                    } else {
                        preferencesHelper.setLastFnWarningsText(null);
                    }
                }

                //Печать успешно произошла
                receipt.setFiscalDocumentId(printResult.fiscalDocumentId);
                // Shift counters are updated from the in-memory receipt before its new state is
                // saved.
                addReceiptToShift(receipt);
                // Repeats become SUCCESS at once. Any other receipt goes to SENDING and waits to
                // be sent on.
                receipt.setState(receipt.isRepeat() ? ReceiptState.SUCCESS : ReceiptState.SENDING);
                blockingUpdateReceipt(receipt);

                // A return linked to an earlier receipt marks that receipt as returned and saves
                // it.
                if (receipt.getDocumentType() == DocType.RETURN && receipt.getRelationReceiptId() != null) {
                    Receipt relationReceipt = receiptRepository.getById(receipt.getRelationReceiptId()).blockingGet();
                    relationReceipt.setReturned(true);
                    receiptRepository.update(relationReceipt).blockingGet();
                }

                // The Wi-Fi name is remembered only for network printers. The empty string stored
                // otherwise turns off the SSID check in checkReceiptWifiSSID.
                preferencesHelper.setLastReceiptWifiSSID(printResult.isTcp ? NetworkUtils.getWifiName(context) : "");
            }

            @Override
            public boolean onError(Receipt receipt, PrintException printException, int tryCount) {
                // The receipt as handed back by the print service is saved before notifications
                // are considered.
                receiptRepository.update(receipt).blockingGet();

                processPrintErrorsNotifications(receipt, printException, tryCount);

                // The return value goes back to the print service: true only after an expired
                // shift has been closed synchronously through kassaService, false for every other
                // error.
                if (printException.type == PrintExceptionType.ERROR_SHIFT_EXPIRED) {
                    kassaService.closeShift(true).blockingAwait();
                    return true;
                }
                return false;
            }
        });

        this.payCallback = new PayCallback() {
            @Override
            public void onStateLost(PayContext payContext) {
                // The processor is released first, and the receipt is then updated through
                // payContext, which still holds it after processContext is cleared.
                stopProcessing();

                payContext.receipt.setState(ReceiptState.ERROR);
                payContext.receipt.setErrorReason(context.getString(R.string.lost_connection_with_terminal_error_text));
                blockingUpdateReceipt(payContext.receipt);

                EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.STATE_LOST, ""));
            }

            @Override
            public void onError(PayContext payContext, PayException payException) {
                Timber.d("CheckProcessor  pay onError чек №" + payContext.receipt.getNumber());

                // The failed payment is marked ERROR but is not added to the receipt's payments,
                // so only the receipt's state and reason are saved.
                payContext.payment.setState(PaymentState.ERROR);
                payContext.receipt.setState(ReceiptState.ERROR);
                payContext.receipt.setErrorReason(payException.getMessage());

                blockingUpdateReceipt(payContext.receipt);


                stopProcessing();

                EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.ERROR, payException.getMessage()));
            }

            @Override
            public void onSuccess(PayContext payContext) {
                Timber.d("CheckProcessor  pay onSuccess чек №" + payContext.receipt.getNumber());

                // payment is null when pay() skipped the terminal for missing parameters or a zero
                // amount. In that case nothing is added and the flow goes on as a success.
                if (payContext.payment != null) {
                    payContext.payment.setState(PaymentState.SUCCESS);
                    payContext.receipt.getPayments().add(payContext.payment);
                }

                Timber.d("Оплата добавлена: " + payContext.payment);

                payContext.receipt.setErrorReason("");


                // Non-delivery receipts are printed, and delivery ones only when the context
                // forces printing. Other delivery receipts are just saved and passed back to their
                // order.
                if ((processContext != null && processContext.isForcePrinting()) || !payContext.receipt.isDelivery()) {
                    payContext.receipt.setState(ReceiptState.PRINTING);
                    // When a multi-position return is split, slpitReturnIfNeed saves all parts,
                    // notifies the queue, posts SUCCESS and releases the processor itself. This
                    // method then stops, without the order, tap or shift-close steps below.
                    if (slpitReturnIfNeed(payContext.receipt)) {
                        return;
                    }
                    blockingUpdateReceipt(payContext.receipt);
                    printService.notifyQueue();
                    EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.SUCCESS, ""));

                    // stopProcessing comes before the order and tap steps, so processContext is
                    // already null below, and only payContext is used from here on.
                    stopProcessing();
                    kassaService.clearCurrentCart().subscribe();

                    // Within this branch a delivery receipt can only come from forced printing. It
                    // updates its existing order instead of posting a new OrderEvent.
                    if (!payContext.receipt.isDelivery()) {
                        EventBus.getDefault().post(new OrderEvent(payContext.receipt));
                    } else {
                        ordersServiceLazy.get().changeOrderReceipt(payContext.receipt.getOrderUuid(), payContext.receipt);
                    }
                    if (preferencesHelper.isBeerOnTap()) {
                        tapServiceLazy.get().processReceipt(payContext.receipt);
                    }

                    //после закрытия смены и оплаты закрываем шифт и открываем окно логина
                    if (payContext.receipt.getDocumentType() == DocType.SHIFT_CLOSE) {
                        // Closing a shift clears the time sheet, deletes receipts and documents
                        // older than 14 days in the background, empties every cart and closes the
                        // work shift. For example, a close at noon on the 20th deletes records
                        // from before noon on the 6th.
                        preferencesHelper.setTimeSheet(null);
                        //Удаляем чеки и документы старше 14 дней
                        long timeFilter = TimeUtils.getNowMillis() - TimeUnit.DAYS.toMillis(14);
                        receiptRepository.deleteOlderThen(timeFilter).subscribeOn(Schedulers.io()).subscribe();
                        crptDocumentRepository.deleteOlderThen(timeFilter).subscribeOn(Schedulers.io()).subscribe();

                        kassaService.clearAllCarts(true).subscribe();
                        shiftStorage.closeWorkShift();
                        preferencesHelper.setExistRemarksIds(Collections.emptySet());
                        CommonUtils.clearGaltatraLogs(context);
                        // A close with priority 2 keeps the session open. Any other priority logs
                        // out and opens the login screen as a new root.
                        if (payContext.receipt.getPriority() != 2) {
                            authService.closeSession();
                            appNavigator.navigateTo(Screen.LOGIN, true, null);
                        }
                    }

                } else {
                    // A delivery receipt that is not forced to print is saved in its PRINTING-free
                    // state and handed to its order, and the print queue is not notified.
                    Timber.d("Оплата чека с доставкой. Печать пропускаем.");
                    blockingUpdateReceipt(payContext.receipt);
                    EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.SUCCESS, ""));
                    stopProcessing();
                    ordersServiceLazy.get().changeOrderReceipt(payContext.receipt.getOrderUuid(), payContext.receipt);
                }
            }

            @Override
            public void onStatusChange(PayContext payContext, String message, int maxTime, boolean enableCancel) {
                // Status changes are sticky, so a pay-status screen that subscribes later still
                // gets the latest message, timeout and cancel flag.
                PayStatusEvent statusEvent = new PayStatusEvent(PayStatusEvent.Status.STATUS_CHANGE, message, enableCancel);
                statusEvent.timeout = maxTime;
                EventBus.getDefault().postSticky(statusEvent);
            }

            @Override
            public void onQrReady(String qr, String intAgent) {
                // QR events are not sticky, so only subscribers present at that moment receive
                // them.
                QrReadyEvent event = new QrReadyEvent(qr, intAgent);
                EventBus.getDefault().post(event);
            }
        };
    }

    /**
     * Splits a return with more than one position into one receipt per position when any printer
     * from the repository query uses the Titan driver. It returns true only when it split, and in
     * that case it also finishes the queue, status, release and cart steps.
     */
    private boolean slpitReturnIfNeed(Receipt receipt) {
        List<Payment> payments = receipt.getPayments();
        if (payments == null || payments.isEmpty()) {
            return false;
        }

        // Only the first payment serves as a template, because each part gets a single payment of
        // its own total. Payments after the first are not carried over.
        Payment payment = payments.get(0);

        //Возвраты через принтер Titan печатаются по одной позиции
        if (receipt.getDocumentType() != DocType.RETURN || receipt.getPositions().size() <= 1) {
            return false;
        }
        List<Device> printers = deviceRepository.getAllByType(DeviceType.PRINTER, true).blockingGet();
        if (printers.isEmpty()) {
            return false;
        }
        boolean hasTitan = false;
        for (Device printer : printers) {
            if (printer.getDeviceDriverInfo() == DeviceDriverInfo.PRINTER_TITAN) {
                hasTitan = true;
                break;
            }
        }

        if (!hasTitan) {
            return false;
        }

        Timber.d("Разделение документа возврата по позициям. №" + receipt.getNumber());

        // The positions are copied before the loop because setPositions on the first part replaces
        // the original receipt's list.
        List<ReceiptPosition> positions = new ArrayList<>(receipt.getPositions());

        for (int i = 0; i < positions.size(); i++) {
            ReceiptPosition position = positions.get(i);
            Receipt r;
            // The first part reuses the original receipt, with its id, number and relation id.
            // Each later part is a copy with a new id, the next check number from the shift, and
            // no relation id. For example, with three positions and check counter n, the parts are
            // numbered as the original, n+1 and n+2.
            if (i == 0) {
                r = receipt;
            } else {
                r = receipt.toBuilder().build();
                r.setId(UUID.randomUUID().toString());
                r.setNumber(shiftStorage.incAndGetCheckId() + "");
                r.setIntNum(shiftStorage.getCheckId());
                r.setRelationReceiptId(null);
            }
            r.setState(ReceiptState.PRINTING);
            r.setPositions(Collections.singletonList(position));
            // Every total is taken from that part's single position, so the totals of the parts
            // add up per position rather than being copied from the whole receipt.
            r.setTotalPrice(position.getPositionPrice());
            r.setTotalBonuses(position.getBonusesPart());
            r.setTotalDiscount(position.getPositionDiscountSum());
            r.setTotalPriceWithoutDiscount(position.getProductPriceWithoutDiscounts());
            r.setTotalTax(position.getPositionTax());
            r.setTotalRound(position.getRoundPart());

            Payment p;
            if (i == 0) {
                // The first part copies the original payment to keep its other fields. Later parts
                // start from an empty payment with a fresh uuid.
                p = payment.toBuilder().build();
            } else {
                p = new Payment();
                p.setUuid(UUID.randomUUID().toString());
            }
            // Each part is paid exactly its own total with no change. For example, positions of
            // 120 and 80 give payments of 120 and 80.
            p.setChange(BigDecimal.ZERO);
            p.setMoney(r.getTotalPrice());
            p.setValue(r.getTotalPrice());
            p.setPaymentType(payment.getPaymentType());
            p.setPaymentSystemType(payment.getPaymentSystemType());
            p.setPaymentTypeName(payment.getPaymentType().getName(context));
            p.setState(PaymentState.SUCCESS);
            r.setPayments(Collections.singletonList(p));

            // The original already exists in the repository and is updated, while the new parts
            // are inserted.
            if (i == 0) {
                blockingUpdateReceipt(r);
            } else {
                blockingInsertReceipt(r);
            }
        }
        // The queue is notified once, after every part has been saved.
        printService.notifyQueue();
        EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.SUCCESS, ""));

        stopProcessing();
        kassaService.clearCurrentCart().subscribe();
        return true;
    }

    private void processPrintErrorsNotifications(Receipt receipt, PrintException printException, int tryCount) {
        // Dialogs are only considered for connection errors on network printers.
        if (!printException.isTcp) { //Наш принтер не по TCP
            return;
        }

        if (printException.type != PrintExceptionType.ERROR_CONNECTION) { //Это не ошибка соединения
            return;
        }

        // A changed Wi-Fi network is reported by checkReceiptWifiSSID and suppresses the
        // connection-lost dialog on that attempt.
        if (checkReceiptWifiSSID()) { //сменился wifi точка
            return;
        }

        // For example, the dialog appears on tries 12, 240, 480 and so on, and names the failing
        // device through its id.
        if (tryCount == 12 || tryCount % 240 == 0) { //на 12-й попытке, а потом каждые 240 попыток показываем диалог о том что связь отсутствует на конкретном устройстве
            Intent intent = new Intent("SHOW_PRINTER_CONNECTION_LOST_DIALOG_ACTION");
            intent.putExtra("DEVICE_ID_EXTRA", printException.deviceId);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Compares the current Wi-Fi name with the one saved at the last network print, and broadcasts
     * a message and returns true if they differ. The saved name is cleared first, so later calls
     * return false until another network print saves a name again.
     */
    private boolean checkReceiptWifiSSID() {
        String lastWifiSsid = preferencesHelper.getLastReceiptWifiSSID();
        if (TextUtils.isEmpty(lastWifiSsid)) { //На последнем чеке не была сохранена точка wifi
            return false;
        }

        String currentWifiSSid = NetworkUtils.getWifiName(context);
        preferencesHelper.setLastReceiptWifiSSID("");

        if (!lastWifiSsid.equals(currentWifiSSid)) {
            Intent intent = new Intent("SHOW_MESSAGE_ACTION");
            intent.putExtra("TITLE_EXTRA", context.getString(R.string.wifi_ssid_changed_dialog_titile));
            intent.putExtra("MESSAGE_EXTRA", String.format(context.getString(R.string.wifi_ssid_changed_dialog_text), lastWifiSsid));
            context.sendBroadcast(intent);
            return true;
        }

        return false;
    }

    @Override
    public ProcessContext getProcessContext() {
        return this.processContext;
    }

    /**
     * Adds a printed receipt's amounts to the shift counters in ShiftStorage according to its
     * document type.
     */
    private void addReceiptToShift(Receipt receipt) {
        if (receipt.isRepeat()) { //Если это печать вчерашнего чека или перепечатка любого - то никуда его не добавляем
            return;
        }

        // For delivery receipts, additional info and its delivery type must be non-null here, and
        // non-fiscal deliveries leave the counters untouched.
        if (receipt.isDelivery() && !receipt.getAdditionalInfo().getDeliveryType().isNeedFiscal) { //Если это чеки по доставке и они не фискальные, то не берем их в счетчики
            return;
        }

        // Only cash payments change the money in the cash box. For example, a sale paid 300 in
        // cash and 200 by card adds 300 to the box, while both payments go to revenue.
        BigDecimal cashSum = BigDecimal.ZERO;

        for (Payment p : receipt.getPayments()) {
            if (p.getPaymentType() == PaymentType.CASH) {
                cashSum = cashSum.add(p.getValue());
            }
        }

        // Amounts are stored as double. Types not listed, such as TERMINAL_FINALIZE_DAY, change no
        // counter.
        switch (receipt.getDocumentType()) {
            case SALE:
                shiftStorage.setCheckCount(shiftStorage.getCheckCount() + 1);
                shiftStorage.setMoneyInCashbox(shiftStorage.getMoneyInCashbox() + cashSum.doubleValue());
                shiftStorage.addRevenuePayments(receipt.getPayments());
                break;
            case SHIFT_CLOSE:
                // A shift close with priority 2 asks the print service to clear its error and try
                // again, and changes no counter.
                if (receipt.getPriority() == 2) {
                    printService.clearErrorAndTryAgain();
                }
                break;
            case CASH_IN:

                shiftStorage.setMoneyInCashbox(shiftStorage.getMoneyInCashbox() + receipt.getTotalPrice().doubleValue());
                shiftStorage.setMoneyAdd(shiftStorage.getMoneyAdd() + receipt.getTotalPrice().doubleValue());
                break;
            case CASH_OUT:
                // Cash out lowers the money in the cash box and raises the money-out total by the
                // same receipt total.
                shiftStorage.setMoneyInCashbox(shiftStorage.getMoneyInCashbox() - receipt.getTotalPrice().doubleValue());
                shiftStorage.setMoneyOut(shiftStorage.getMoneyOut() + receipt.getTotalPrice().doubleValue());
                break;
            case RETURN:
                // A return removes only its cash part from the box, and all of its payments go to
                // the refund totals.
                shiftStorage.setMoneyInCashbox(shiftStorage.getMoneyInCashbox() - cashSum.doubleValue());
                shiftStorage.addRefundPayments(receipt.getPayments());
                break;
            case INVENTORY_GOODS:
            case PART_INVENTORY_GOODS:
                shiftStorage.setGoodsInventory(shiftStorage.getGoodsInventory() + receipt.getTotalPrice().doubleValue());
                break;
            case EXPIRES:
                shiftStorage.setExpires(shiftStorage.getExpires() + receipt.getTotalPrice().doubleValue());
                break;
            case REJECT:
                shiftStorage.setRejects(shiftStorage.getRejects() + receipt.getTotalPrice().doubleValue());
                break;
            case GRADING:
                shiftStorage.setGradings(shiftStorage.getGradings() + receipt.getTotalPrice().doubleValue());
                break;

            case PRODUCED:
                shiftStorage.setProduction(shiftStorage.getProduction() + receipt.getTotalPrice().doubleValue());
                break;
            case MOVE_GOODS:
                shiftStorage.setMove(shiftStorage.getMove() + receipt.getTotalPrice().doubleValue());
                break;
            case SHIPMENT:
                shiftStorage.setShipment(shiftStorage.getShipment() + receipt.getTotalPrice().doubleValue());
                break;
        }
    }

    /**
     * Runs the insert on the io scheduler but waits for it. A Throwable delivered as the result is
     * rethrown as IllegalStateException, so the calling callback or method stops there.
     */
    private void blockingInsertReceipt(Receipt receipt) {
        Throwable throwable = receiptRepository.insert(receipt)
                .subscribeOn(Schedulers.io())
                .blockingGet();
        if (throwable != null) {
            throw new IllegalStateException(throwable);
        }
    }

    /**
     * Same contract as blockingInsertReceipt, for an update of a receipt that already exists.
     */
    private void blockingUpdateReceipt(Receipt receipt) {
        Throwable throwable = receiptRepository.update(receipt)
                .subscribeOn(Schedulers.io())
                .blockingGet();
        if (throwable != null) {
            throw new IllegalStateException(throwable);
        }
    }

    /**
     * True for a sale or return with at least one position that has a non-DRY packing type and is
     * marked as alcohol, unmarked alcohol or beer. A null receipt or one with no positions gives
     * false, and positions must not be null.
     */
    public boolean checkEgaisNeeded(Receipt receipt) {
        if (receipt == null || receipt.getPositions().isEmpty()) {
            return false;
        }

        if (receipt.getDocumentType() != DocType.SALE && receipt.getDocumentType() != DocType.RETURN) {
            return false;
        }

        for (ReceiptPosition position : receipt.getPositions()) {
            //Позиции без типа упаковки или с типом DRY пропускаем
            if (position.getPackingType() == null || position.getPackingType() == PackingType.DRY) {
                continue;
            }
            if (position.getMarkingType() == MarkingType.ALCOHOL || position.getMarkingType() == MarkingType.ALCOHOL_NOT_MARKED || position.getMarkingType() == MarkingType.BEER) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects a second receipt while one is BUSY, then picks one path: EGAIS first, pay, print
     * only, or a delivery without an order.
     */
    @Override
    public void startProcessing(ProcessContext processContext) {
        if (state == CheckProcessorState.BUSY) {
            throw new IllegalStateException(context.getString(R.string.previous_check_is_being_processed_error_text));
        }
        this.processContext = processContext;
        state = CheckProcessorState.BUSY;

        Timber.d("Начало обработки чека №" + this.processContext.getReceipt().getNumber() + "\n" + this.processContext.getReceipt());
        if (checkEgaisNeeded(this.processContext.getReceipt())) {
            // The receipt is stored before EGAIS runs. Processing then continues only in the EGAIS
            // callback, which either pays or stops, and the processor stays BUSY meanwhile.
            blockingInsertReceipt(processContext.getReceipt());

            egaisService.process(this.processContext.getReceipt(), false);
            EventBus.getDefault().postSticky(new EgaisStatusEvent(EgaisStatusEvent.Status.PROCESS, ""));

            appNavigator.navigateTo(Screen.EGAIS_STATUS, false, new Bundle());
        } else {
            // Repeats, non-delivery receipts and deliveries already tied to an order uuid go
            // through payment or printing. A delivery without an order uuid skips both.
            if (processContext.getReceipt().isRepeat() || !processContext.getReceipt().isDelivery() || !TextUtils.isEmpty(processContext.getReceipt().getOrderUuid())) {
                if (processContext.isPay()) {
                    processContext.getReceipt().setState(ReceiptState.PAYING);
                    blockingInsertReceipt(processContext.getReceipt());
                    pay(this.processContext.getPayParams());
                } else {
                    processContext.getReceipt().setState(ReceiptState.PRINTING);
                    blockingInsertReceipt(processContext.getReceipt());
                    // A print-only return can be split here too, in which case the split has
                    // already released the processor and cleared the cart.
                    if (slpitReturnIfNeed(processContext.getReceipt())) {
                        return;
                    }
                    printService.notifyQueue();

                    // A print-only receipt releases the processor right after queuing, and the
                    // rest happens in the print callback.
                    stopProcessing();
                    kassaService.clearCurrentCart().subscribe();
                }
            } else {

                // если это доставка то шлем в доставку
                skipProcessingAndCreateDelivery();
            }
        }
    }

    /**
     * Saves a new delivery receipt in the PAYING state without any payment system or print
     * notification, then hands it on through OrderEvent. processContext and its receipt must
     * exist.
     */
    private void skipProcessingAndCreateDelivery() {
        if (processContext == null || processContext.getReceipt() == null) {
            throw new IllegalStateException("Receipt not exist");
        }
        Receipt receipt = processContext.getReceipt();
        Timber.d("CheckProcessor  onSuccess чек (доставка, пропуск оплат) №" + receipt.getNumber());

        OrdersSystemType ordersSystemType = preferencesHelper.getCurrentDeviceContext().getOrdersSystemType();

        DeliveryType deliveryType = processContext.getReceipt().getAdditionalInfo().getDeliveryType();

        // With SIMPLE_AUTO orders and a pay request, the entered payment is recorded. Otherwise a
        // delivery pay type other than none records a full payment of the receipt total, and with
        // neither nothing is added.
        if (ordersSystemType == OrdersSystemType.SIMPLE_AUTO && processContext.isPay()) {
            PaymentSystemType paymentSystemType;
            if (processContext.getPayParams().getPaymentType() == PaymentType.CASH) {
                paymentSystemType = PaymentSystemType.CASH;
            } else {
                paymentSystemType = PaymentSystemType.EXTERNAL_TERMINAL;
            }

            Payment payment = createPayment(processContext.getReceipt(), processContext.getPayParams(), paymentSystemType);
            payment.setState(PaymentState.SUCCESS);
            receipt.getPayments().add(payment);
            Timber.d("Оплата добавлена: " + payment);

        } else if (deliveryType != null && deliveryType.payType != null && deliveryType.payType != DeliveryPayType.none) {
            PaymentSystemType paymentSystemType;
            if (deliveryType.payType == DeliveryPayType.cash) {
                paymentSystemType = PaymentSystemType.CASH;
            } else {
                paymentSystemType = PaymentSystemType.EXTERNAL_TERMINAL;
            }
            // A cash delivery pay type gives a CASH payment, and any other type gives an ELECTRON
            // payment through the external terminal.
            Payment payment = createFullPayment(processContext.getReceipt(), deliveryType.payType == DeliveryPayType.cash ? PaymentType.CASH : PaymentType.ELECTRON, paymentSystemType);
            payment.setState(PaymentState.SUCCESS);
            receipt.getPayments().add(payment);
            Timber.d("Оплата добавлена (по deliveryType.payType): " + payment);
        }

        receipt.setErrorReason("");
        receipt.setState(ReceiptState.PAYING);
        blockingInsertReceipt(receipt);

        // Any earlier sticky pay status is removed before SUCCESS is posted.
        EventBus.getDefault().removeStickyEvent(PayStatusEvent.class);
        EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.SUCCESS, ""));
        stopProcessing();
        kassaService.clearCurrentCart().subscribe();
        EventBus.getDefault().post(new OrderEvent(receipt));
    }

    /**
     * With no current receipt this only resets the state to READY.
     */
    @Override
    public void stopProcessing() {
        if (processContext != null) {
            Timber.d("Остановка обработки чека №" + processContext.getReceipt().getNumber());
            // Publishes a receipt-closed event keyed by the receipt's correlation id before the
            // context is moved aside.
            EventBus.getDefault().post(IOEvent.builder(processContext.getReceipt().getCorrelationId())
                    .eventType(EventType.KASSA_RECEIPT_CLOSED)
                    .receipt(processContext.getReceipt())
                    .build());

            lastProcessContext = processContext;
            processContext = null;
        }

        state = CheckProcessorState.READY;
    }

    /**
     * Asks EGAIS to cancel the current receipt only when it needed EGAIS and is in the ERROR
     * state. The outcome comes back through the forCancel branch of the EGAIS callback.
     */
    @Override
    public void revertEgais() {
        if (processContext == null) {
            return;
        }

        if (!checkEgaisNeeded(processContext.getReceipt())) {
            return;
        }

        if (processContext.getReceipt().getState() == ReceiptState.ERROR) {
            egaisService.process(processContext.getReceipt(), true);
        }
    }

    @Override
    public void setKassaService(KassaService kassaService) {
        this.kassaService = kassaService;
    }

    /**
     * The retry status is posted even when no parameters were saved, in which case nothing is
     * retried. Marking the parameters as a repeat makes pay() skip the start status and the
     * navigation.
     */
    @Override
    public void repeatPay() {
        if (processContext == null) {
            return;
        }
        Timber.d("Повтор оплаты чека №" + processContext.getReceipt().getNumber());

        EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.STATUS_CHANGE, context.getString(R.string.retry_request_action)));

        if (lastPayParams == null) {
            return;
        }
        lastPayParams.isRepeatOperation = true;

        pay(lastPayParams);
    }

    @Override
    public boolean isReady() {
        return state == CheckProcessorState.READY;
    }

    /**
     * Change is the money handed over minus the value owed. For example, money 1000 and value 750
     * give change 250. The system type may be null here; pay() fills it in once a system is found.
     */
    private Payment createPayment(Receipt receipt, PayParams payParams, PaymentSystemType paymentSystemType) {
        Payment payment = new Payment();
        payment.setUuid(UUID.randomUUID().toString());
        payment.setChange(payParams.getMoney().subtract(payParams.getValue()));
        payment.setMoney(payParams.getMoney());
        payment.setValue(payParams.getValue());
        payment.setPaymentType(payParams.getPaymentType());
        payment.setPaymentSystemType(paymentSystemType);
        payment.setPaymentTypeName(payParams.getPaymentType().getName(context));
        payment.setErn(receipt.getIntNum());
        return payment;
    }

    /**
     * Pays the whole receipt total with no change, so money and value are equal.
     */
    private Payment createFullPayment(Receipt receipt, PaymentType paymentType, PaymentSystemType paymentSystemType) {
        Payment payment = new Payment();
        payment.setUuid(UUID.randomUUID().toString());
        payment.setChange(BigDecimal.ZERO);
        payment.setMoney(receipt.getTotalPrice());
        payment.setValue(receipt.getTotalPrice());
        payment.setPaymentType(paymentType);
        payment.setPaymentSystemType(paymentSystemType);
        payment.setPaymentTypeName(paymentType.getName(context));
        payment.setErn(receipt.getIntNum());
        return payment;
    }

    /**
     * Records a manually confirmed external-terminal payment from lastPayParams and queues the
     * receipt for printing. Unlike the pay onSuccess path, it skips the return split, order, tap
     * and shift-close steps.
     */
    @Override
    public void forceSuccess() {
        if (processContext == null || processContext.getReceipt() == null || lastPayParams == null) {
            throw new IllegalStateException("Receipt not exist");
        }
        Receipt receipt = processContext.getReceipt();
        Timber.d("CheckProcessor  onSuccess чек (вручную) №" + receipt.getNumber());

        Payment payment = createPayment(processContext.getReceipt(), lastPayParams, PaymentSystemType.EXTERNAL_TERMINAL);
        payment.setState(PaymentState.SUCCESS);
        receipt.getPayments().add(payment);
        Timber.d("Оплата добавлена: " + payment);


        String comment = context.getString(R.string.payment_accepted_manualy);

        receipt.setComment(comment);
        receipt.setErrorReason("");
        receipt.setState(ReceiptState.PRINTING);
        blockingUpdateReceipt(receipt);
        printService.notifyQueue();

        EventBus.getDefault().removeStickyEvent(PayStatusEvent.class);
        EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.SUCCESS, ""));
        stopProcessing();
        kassaService.clearCurrentCart().subscribe();
    }

    /**
     * Restores the saved context only when none is active. It does not change state or resume a
     * step, so repeatPay, forceSuccess and revertEgais then act on the restored receipt.
     */
    @Override
    public void restartLastReceiptProcessing() {
        if (lastProcessContext != null && processContext == null) {
            Timber.d("restartLastReceiptProcessing чек №" + lastProcessContext.getReceipt().getNumber());
            processContext = lastProcessContext;
            lastProcessContext = null;
        }
    }

    /**
     * Sends a cancel to every payment system from the factory, not only the one in use.
     */
    @Override
    public void tryCancelCurrentOperation() {
        for (PaymentSystem system : paymentSystemFactory.getAll()) {
            system.cancelCurrentOperation();
        }
    }

    private void pay(PayParams payParams) {
        if (processContext == null) {
            throw new IllegalStateException("Receipt not exist");
        }
        // Missing parameters, or a zero amount on anything but a shift close or day finalization,
        // count as an instant success with no payment. compareTo treats 0 and 0.00 alike, so a
        // sale of 0.00 goes straight to onSuccess.
        if (payParams == null || (processContext.getReceipt().getDocumentType() != DocType.TERMINAL_FINALIZE_DAY
                && processContext.getReceipt().getDocumentType() != DocType.SHIFT_CLOSE
                && payParams.getValue().compareTo(BigDecimal.ZERO) == 0)) {
            payCallback.onSuccess(new PayContext(processContext.getReceipt(), null));
            return;
        }
        lastPayParams = payParams;

        List<PaymentSystem> onlyIntegrations = paymentSystemFactory.getOnlyIntegrations();

        PaymentSystem paymentSystem;
        // An explicit device wins. Otherwise cash uses the cash system, and any other type uses a
        // terminal integration if one exists, else the external-terminal dialog.
        if (payParams.getDevice() != null) {
            paymentSystem = this.paymentSystemFactory.getInstanceByDevice(payParams.getDevice());
        } else {
            PaymentSystemType type;
            if (payParams.getPaymentType() == PaymentType.CASH) {
                type = PaymentSystemType.CASH;
            } else { //Терминал
                if (onlyIntegrations.isEmpty()) { //Интеграций нет - диалог
                    type = PaymentSystemType.EXTERNAL_TERMINAL;
                } else { //Есть интеграции - ушли в интеграцию
                    type = PaymentSystemType.TERMINAL_INTEGRATION;
                }
            }
            paymentSystem = this.paymentSystemFactory.getInstance(type);
        }

        // The identifier and QR flag come from the parameters, and the system type is set only
        // after a system is found.
        Payment payment = createPayment(processContext.getReceipt(), payParams, null);

        payment.setIdentifier(payParams.relationRrn);
        payment.setQr(payParams.isQr);

        PayContext payContext = new PayContext(processContext.getReceipt(), payment);
        // A missing system is reported through onError, which marks the receipt failed and
        // releases the processor.
        if (paymentSystem == null) {
            payCallback.onError(payContext, new PayException(context.getString(R.string.terminal_is_not_configured)));
            return;
        }

        payment.setPaymentSystemType(paymentSystem.getPaymentSystemType());

        Timber.d("Старт оплаты: " + payment);

        // True only when relationRrn is set and the receipt's shift number equals the current work
        // shift as text. For example, "12" and 12 match.
        payContext.isSameShift = payParams.relationRrn != null && payContext.receipt.getShiftNum().equals(shiftStorage.getWorkShift() + "");
        paymentSystem.setCallback(payCallback);

        Bundle bundle = new Bundle();
        bundle.putSerializable("DOC_TYPE_EXTRA", processContext.getReceipt().getDocumentType());
        bundle.putSerializable("PAYMENT_EXTRA", payment);

        // Repeats and background contexts do not open the pay-status screen again.
        if (!payParams.isRepeatOperation) {
            EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.STATUS_CHANGE, context.getString(R.string.terminal_operation_start_state)));
            if (!processContext.isInBackground()) {
                appNavigator.navigateTo(Screen.PAY_STATUS, false, bundle);
            }
        }

        // A sale runs payment, a shift close or day finalization runs the terminal's close, and a
        // return runs payback. Any other document type fails through onError.
        switch (processContext.getReceipt().getDocumentType()) {
            case SALE:
                paymentSystem.payment(payContext);
                break;
            case SHIFT_CLOSE:
            case TERMINAL_FINALIZE_DAY:
                paymentSystem.closeShift(payContext);
                break;
            case RETURN:
                paymentSystem.payback(payContext);
                break;
            default:
                payCallback.onError(payContext, new PayException(context.getString(R.string.operation_not_supported_error_text)));
                break;
        }
    }


}
