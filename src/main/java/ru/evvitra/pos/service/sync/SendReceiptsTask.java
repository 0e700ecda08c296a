/*
 * Runnable loop that sends queued receipts to the server. Each round it reads up to 15 receipts in
 * SENDING state and drops those whose per-receipt delay has not yet passed. It sends the rest in
 * one request, marks them SUCCESS and saves them. When nothing is due it sleeps 20 seconds. Any
 * error ends run for good, so the task must be started again to resume.
 */
package ru.evvitra.pos.service.sync;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.DefRes;
import ru.evvitra.pos.data.remote.model.SendReceiptsRes;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

/**
 * Отправляет на сервер чеки со статусом "SENDING"
 */

public class SendReceiptsTask implements Runnable {

    private final ReceiptRepository receiptRepository;
    private final ApiHelper apiHelper;

    public SendReceiptsTask(ReceiptRepository receiptRepository, ApiHelper apiHelper) {
        this.receiptRepository = receiptRepository;
        this.apiHelper = apiHelper;
    }

    @Override
    public void run() {

        // Exits only through the catch below, and that includes an InterruptedException thrown
        // from sleep.
        while (true) {
            try {
                // Читаем из базы список receipts c заданным state
                List<Receipt> receiptsFromDB = receiptRepository.getByStateWithLimit(ReceiptState.SENDING.name(), 15).blockingGet();
                if (!receiptsFromDB.isEmpty()) {
                    for (Iterator<Receipt> iter = receiptsFromDB.iterator(); iter.hasNext(); ) {
                        Receipt receipt = iter.next();
                        // sendTimeout is in seconds, counted from the receipt date, and zero means
                        // send at once. With a timeout of 60 and a receipt dated 30 seconds ago,
                        // 30000 < 60000, so it is skipped this round.
                        if (receipt.getSendTimeout() != 0) {
                            long sendTimeoutMilis = receipt.getSendTimeout() * 1000;
                            long receiptTimeMilis = receipt.getDate().getTime();
                            if (TimeUtils.getNowMillis() - receiptTimeMilis < sendTimeoutMilis) {
                                // Skip this receipt due its not time for send
                                iter.remove();
                                Log.d(SendReceiptsTask.class.getSimpleName(),
                                        "Receipt №" + receipt.getNumber() + " sending skip. Too early!");
                            }
                        }
                    }
                }
                // This is also true when every fetched receipt was skipped, so the loop waits 20
                // seconds before checking again.
                if (receiptsFromDB.isEmpty()) {
                    Log.d(SendReceiptsTask.class.getSimpleName(), "Receipts queue empty. Wait next round...");
                    Thread.sleep(20 * 1000);
                } else {
                    Timber.d("Receipts queue size=" + receiptsFromDB.size());

                    // Throws on a failed send before any state is changed, so those receipts stay
                    // SENDING in the database.
                    sendEvent(receiptsFromDB);

                    // set state completed
                    for (Receipt receipt : receiptsFromDB) {
                        receipt.setState(ReceiptState.SUCCESS);
                    }

                    // update returns the error as a value instead of signalling it, so a non-null
                    // result is rethrown into the catch.
                    Throwable error = receiptRepository.update(receiptsFromDB).blockingGet();
                    if (error != null) {
                        throw error;
                    }
                }
            } catch (Throwable t) {
                Timber.e(t);
                return;
            }
        }
    }

    /**
     * A network error is turned into DefRes.error() and then judged by its success flag, so every
     * failure comes out as one Exception.
     */
    private void sendEvent(List<Receipt> receipts) throws Exception {

        SendReceiptsRes res = new SendReceiptsRes();
        res.list = new ArrayList<>();
        res.list.addAll(receipts);

        DefRes defRes = apiHelper.sendReceipts(res).onErrorReturn(throwable -> DefRes.error()).blockingFirst();

        if ((defRes == null) || (!defRes.success)) {
            throw new Exception("Send receipt error");
        }
    }
}
