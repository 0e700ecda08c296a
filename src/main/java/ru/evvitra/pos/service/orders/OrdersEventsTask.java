/*
 * Sends stored order events to the server in batches of up to 15. Each round reads a batch, parses
 * each event's raw JSON and posts them in one request, then deletes that batch from the local
 * store. When the store is empty, the thread waits on the shared static monitor until the
 * 20-second timeout ends or onNewEvent wakes it. Any failure ends the loop: a failed send, a
 * failed delete or an interrupt while waiting is logged and run returns.
 */
package ru.evvitra.pos.service.orders;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.pos.data.db.model.OrderEventModel;
import ru.evvitra.pos.data.db.repository.OrderEventRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.SendOrderEventsReq;

import timber.log.Timber;

public class OrdersEventsTask implements Runnable {

    /**
     * The monitor is static, so onNewEvent on any instance wakes every task waiting on it.
     */
    public static final Object monitor = new Object();
    private OrderEventRepository orderEventRepository;
    private ApiHelper apiHelper;
    private final JsonParser jsonParser;

    public OrdersEventsTask(OrderEventRepository orderEventRepository, ApiHelper apiHelper) {
        this.orderEventRepository = orderEventRepository;
        this.apiHelper = apiHelper;
        this.jsonParser = new JsonParser();
    }

    public void onNewEvent() {
        synchronized (monitor) {
            monitor.notifyAll();
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                List<OrderEventModel> orderEventModels = orderEventRepository.getAllWithLimit(15).blockingGet();
                if (orderEventModels == null || orderEventModels.isEmpty()) {
                    Log.d("OrdersEventsTask", "orderEventModels queue empty. Wait next round...");
                    synchronized (monitor) {
                        // A notify that arrives before the thread reaches this wait is not
                        // remembered, so the timeout limits how long a new event waits in that
                        // case.
                        monitor.wait(20000); // ожидание 20 сек
                    }
                } else { // есть данные
                    Timber.d("orderEventModels queue loaded. Size=" + orderEventModels.size());
                    sendEvent(orderEventModels);
                    // отправлено во внешнее хранилище - удалим из бд
                    Throwable throwable = orderEventRepository.delete(orderEventModels).blockingGet();
                    // The delete reports its error as a returned value, and rethrowing it ends the
                    // loop the same way a send failure does.
                    if (throwable != null) {
                        throw throwable;
                    }
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * A row whose raw data fails to parse is logged and left out of the request. The caller still
     * deletes it with the rest of the batch, and if every row fails, an empty list is still
     * posted.
     */
    private void sendEvent(List<OrderEventModel> orderEventModels) throws Exception {
        List<JsonElement> eventsJsonList = new ArrayList<>();
        if (orderEventModels != null) {
            for (OrderEventModel orderEventModel : orderEventModels) {
                try {
                    eventsJsonList.add(jsonParser.parse(orderEventModel.getRawData()));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
        SendOrderEventsReq sendOrderEventsReq = new SendOrderEventsReq(eventsJsonList);
        // execute() blocks this thread for the call, and any non-2xx response becomes an
        // exception.
        if (!apiHelper.sendOrderEvent(sendOrderEventsReq).execute().isSuccessful()) {
            throw new Exception("Send OrderEventModel error");
        }
    }
}
