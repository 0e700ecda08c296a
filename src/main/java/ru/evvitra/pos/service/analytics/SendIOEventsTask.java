/*
 * Sends stored analytics events to the backend in batches. Each pass loads up to 15 rows and sends
 * their parsed JSON in one request. Those rows are deleted only after the request succeeds. When
 * nothing is stored, the loop waits on the monitor and polls again. Any failure ends the run and
 * leaves the unsent rows for the next scheduled run.
 */
package ru.evvitra.pos.service.analytics;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.pos.data.db.model.IOEventModel;
import ru.evvitra.pos.data.db.repository.IOEventRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.smotrenovna.SendEventsReq;

import timber.log.Timber;

public class SendIOEventsTask implements Runnable {
    /**
     * Lock the idle loop waits on for up to 20 seconds. A notify on it from any code wakes the
     * loop early.
     */
    public static final Object monitor = new Object();

    private IOEventRepository ioEventRepository;
    private ApiHelper apiHelper;
    private PreferencesHelper preferencesHelper;

    private final JsonParser jsonParser;

    public SendIOEventsTask(IOEventRepository ioEventRepository,
                            ApiHelper apiHelper,
                            PreferencesHelper preferencesHelper) {
        this.ioEventRepository = ioEventRepository;
        this.apiHelper = apiHelper;
        this.preferencesHelper = preferencesHelper;

        jsonParser = new JsonParser();
    }

    @Override
    public void run() {
        try {
            while (true) {
                List<IOEventModel> ioEvents = ioEventRepository.getAllWithLimit(15).blockingGet();

                if (ioEvents == null || ioEvents.isEmpty()) {
                    Log.d("SendIOEventsTask", "IOEventModels queue empty. Wait next round...");
                    synchronized (monitor) {
                        monitor.wait(20000);
                    }
                    continue;
                }

                // 1. Load all events from db
                // 2. Send them to backend - if send error then exit
                // 3. If send OK - remove it from db

                Timber.d("IOEventModels queue loaded. Size=" + ioEvents.size());

                sendEvent(ioEvents);

                // blockingGet hands the failure back as a value instead of throwing it, so it is
                // rethrown here to end the run through the catch.
                Throwable e = ioEventRepository.delete(ioEvents).blockingGet();
                if (e != null) {
                    throw e;
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    public void onNewIOEvent() {

    }

    /**
     * Rows whose raw data fails to parse are logged and left out of the request, yet they are
     * deleted with the rest after a successful send. An unsuccessful response throws, so run skips
     * the delete.
     */
    private void sendEvent(List<IOEventModel> ioEvents) throws Exception {
        List<JsonElement> events = new ArrayList<>();
        if (ioEvents != null) {
            for (IOEventModel e : ioEvents) {
                try {
                    events.add(jsonParser.parse(e.getRawData()));
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }
        }

        SendEventsReq req = new SendEventsReq(events);

        if (!apiHelper.sendIOEvent(req).execute().isSuccessful()) {
            throw new Exception("Send IOEventModel error");
        }
    }
}
