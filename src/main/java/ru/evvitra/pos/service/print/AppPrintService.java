/*
 * Runs a background print queue on one scheduled thread: each pass takes the highest-priority
 * receipt in the PRINTING state, prints it on the main printer and then copies it to any extra
 * printers, and reports the outcome to the PrintCallback given to start and as a sticky
 * PrintStatusEvent. The thread and callers share a static monitor. The loop waits on it when the
 * queue is empty or after a fatal error, and notifyQueue or clearErrorAndTryAgain wake it. start
 * must come first, since the loop calls the callback on every result.
 */
package ru.evvitra.pos.service.print;

import android.database.sqlite.SQLiteBlobTooBigException;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.Printer;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.events.PrintStatusEvent;
import ru.evvitra.pos.service.push.BasePushMessage;
import ru.evvitra.pos.service.push.MessageType;

import timber.log.Timber;

@Singleton
public class AppPrintService implements PrintService {

    /**
     * Lock shared by the print thread, which waits on it, and by callers of notifyQueue, which
     * wake it.
     */
    private static final Object monitor = new Object();
    private PrintCallback printCallback = null;
    /**
     * Last stored main-printer error, with receipt and device data attached. A fatal one parks the
     * loop; it is cleared on success or by clearErrorAndTryAgain.
     */
    private PrintException lastPrintException;
    /**
     * Consecutive main-printer failures, reset after a success, so three failures in a row reach
     * the callback as 1, 2, 3.
     */
    private int printExceptionsCount = 0;

    @Inject
    PrinterFactory printerFactory;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    ReceiptRepository receiptRepository;

    @Inject
    public AppPrintService() {
    }

    /**
     * Each printer after the first gets its fiscal flag cleared and up to five attempts, one
     * second apart. After five failures it is skipped silently, so copies never fail the receipt.
     * With three printers, indexes 1 and 2 are tried.
     */
    private void printReceiptOnExtraPrinters(List<Printer> printers, Receipt receipt, PrintResult prevPrintResult) throws InterruptedException {
        if (printers != null && printers.size() > 1 && prevPrintResult != null && receipt != null) {
            //  Печтаем на других устройствах
            for (Printer extraPrinter : printers.subList(1, printers.size())) {
                extraPrinter.device.setFiscal(false);
                int tryCount = 0;

                while (tryCount < 5) {
                    Timber.d("printReceiptOnExtraPrinters. try count:" + tryCount);
                    try {
                        // Reuses the main printer's printable form when there is one, instead of
                        // formatting the receipt again.
                        if (prevPrintResult.printableForm != null && !prevPrintResult.printableForm.isEmpty()) {
                            extraPrinter.printAfterPrevPrint(prevPrintResult.printableForm, receipt);
                        } else {
                            extraPrinter.print(receipt);
                        }
                        tryCount = 5;
                    } catch (PrintException e) {
                        Timber.e(e);
                        Thread.sleep(1000);
                        tryCount++;
                    }
                }
            }
        }
    }

    /**
     * Clearing the error here makes getLastPrintException return null once any receipt goes
     * through.
     */
    private void onPrintSuccess(Receipt receipt, PrintResult printResult) {
        lastPrintException = null;
        printCallback.onSuccess(receipt, printResult);
        EventBus.getDefault().postSticky(new PrintStatusEvent(PrintStatusEvent.Status.SUCCESS));
    }

    /**
     * Loops until a non-fatal error returns it, and the executor then starts it again five seconds
     * later. Catching every Throwable keeps exceptions from escaping, since a scheduled executor
     * cancels later runs of a task that throws.
     */
    private final Runnable printTask = () -> {
        try {
            while (true) {
                // Waits with no timeout. Any notifyQueue call wakes it, even if the error is still
                // set, and the loop then fetches and prints again.
                if (lastPrintException != null && lastPrintException.isFatal()) {
                    synchronized (monitor) {
                        monitor.wait();
                    }
                }
                Receipt receipt = null;
                try {
                    receipt = receiptRepository.getOneByStateOrderByPriority(ReceiptState.PRINTING.name()).blockingGet();
                } catch (SQLiteBlobTooBigException e) {
                    Timber.e(e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    //  В исключении пробуем очистить additionalInfo, если данные слишком - большие и повторить чек снова
                    String idReceipt = receiptRepository.getIdOneByStateOrderByPriority(ReceiptState.PRINTING.name()).blockingGet();
                    if (!TextUtils.isEmpty(idReceipt)) {
                        receiptRepository.removeAdditionalInfoFromReceiptById(idReceipt).blockingGet();
                    }
                    receipt = receiptRepository.getOneByStateOrderByPriority(ReceiptState.PRINTING.name()).blockingGet();
                }

                if (receipt == null) {
                    //  Очередь пуста
                    EventBus.getDefault().postSticky(new PrintStatusEvent(PrintStatusEvent.Status.EMPTY));
                    synchronized (monitor) {
                        //  Ожидаю 5 сек, чтобы он спамил раз в 5 сек.
                        monitor.wait(5 * 1000);
                    }
                    continue;
                }

                // Skipped document types go through onPrintSuccess with an empty result, so the
                // callback handles them like printed ones.
                if (preferencesHelper.isDocTypeNotPrintable(receipt.getDocumentType())) {
                    Timber.d("Not printable document. Skip! receipt №" + receipt.getNumber());
                    //  Пропускаю документ и отмечаю как напечатанный
                    onPrintSuccess(receipt, new PrintResult());
                    continue;
                }

                // The factory returns at least one printer, a placeholder when no device exists,
                // and sorts fiscal ones first, so get(0) always has an element.
                List<Printer> printers = printerFactory.getInstance();
                //  Основной принтер - первый в списке, остальные дополнительные
                Printer mainPrinter = printers.get(0);

                PrintResult prevPrintResult = null;
                try {
                    prevPrintResult = mainPrinter.print(receipt);
                    printExceptionsCount = 0;
                    prevPrintResult.isTcp = mainPrinter.isTcp();
                    //  Печатаем на дополнительных
                    printReceiptOnExtraPrinters(printers, receipt, prevPrintResult);
                    onPrintSuccess(receipt, prevPrintResult);
                    
                } catch (PrintException e) {
                    printExceptionsCount++;
                    e.isTcp = mainPrinter.isTcp();
                    e.deviceId = mainPrinter.device.getId();
                    //  Если выкидываем исключение с needRestartDriver то выместе с ним нужно закрыть printerFactory и открыть заново.
                    if (e.needRestartDriver) {
                        // An empty factory rebuilds every printer from the device table on the
                        // next getInstance call.
                        printerFactory.close();
                    }

                    // A true result skips storing the error and posting ERROR, and the next fetch
                    // may return the same receipt.
                    boolean needCloseSesion = printCallback.onError(receipt, e, printExceptionsCount);
                    if (needCloseSesion) {
                        continue;
                    }
                    e.receiptId = receipt.getId();
                    e.receiptNumber = receipt.getNumber();
                    e.receiptDocTypeTitle = receipt.getDocTypeTitle();

                    lastPrintException = e;
                    EventBus.getDefault().postSticky(new PrintStatusEvent(PrintStatusEvent.Status.ERROR));

                    Timber.e(e);
                    //  Нефатальная ошибка: выходим до следующего запуска по расписанию
                    if (!e.isFatal()) {
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    };
    private final ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();

    @Override
    public PrintException getLastPrintException() {
        return lastPrintException;
    }

    @Override
    public void clearErrorAndTryAgain() {
        // Without clearing, a woken loop that found the queue empty would park again at the fatal
        // check instead of polling every five seconds.
        lastPrintException = null;
        notifyQueue();
    }

    @Override
    public void start(PrintCallback printCallback) {
        this.printCallback = printCallback;
        // The first run starts five seconds after start, and each later run starts five seconds
        // after the previous one returns.
        executorService.scheduleWithFixedDelay(printTask, 5, 5, TimeUnit.SECONDS);
    }

    @Override
    public void notifyQueue() {
        synchronized (monitor) {
            monitor.notifyAll();
        }
    }

    @Override
    public void processRemoteCommand(MessageType messageType, BasePushMessage message, PrintRemoteCommandCallback printRemoteCommandCallback) {
        // Unsupported types and a missing ATOL printer are reported to the callback with the
        // message uuid, not thrown.
        if (messageType != MessageType.ATOL) {
            printRemoteCommandCallback.onError(message.uuid, new PrintException(PrintExceptionType.ETC, "Не поддерживается"));
            return;
        }
        Printer printer = printerFactory.getInstanceByDeviceType(DeviceDriverInfo.PRINTER_ATOL);
        if (printer == null) {
            printRemoteCommandCallback.onError(message.uuid, new PrintException(PrintExceptionType.ERROR_CONNECTION, "Атол не настроен"));
            return;
        }
        printer.processRemoteCommand(message.uuid, message.task, message.data, printRemoteCommandCallback);
    }

    /**
     * onError returns true when the loop should move on at once without recording the error.
     */
    public interface PrintCallback {
        boolean onError(Receipt receipt, PrintException e, int printExceptionsCount);

        void onSuccess(Receipt receipt, PrintResult printResult);
    }
}
