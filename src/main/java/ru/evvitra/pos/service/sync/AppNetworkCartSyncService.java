/*
 * Mirrors the current sale cart between nearby devices over the Near peer-to-peer library, with
 * discovery filtered by a storeId pattern. A background HandlerThread runs the Near listeners and
 * a task that re-checks discovery, discoverability and receiving every 60 seconds. A CLIENT device
 * receives carts and replaces its SALE cart with them. Any other device sends its SALE cart as
 * JSON to peers named in clientScreens, triggered by CheckChangeEvent and by peer updates through
 * a one-second debounced subject.
 */
package ru.evvitra.pos.service.sync;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.adroitandroid.near.connect.NearConnect;
import com.adroitandroid.near.discovery.NearDiscovery;
import com.adroitandroid.near.model.Host;
import com.google.gson.Gson;

import io.reactivex.subjects.PublishSubject;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.text.Regex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.kassa.AppKassaService;

import timber.log.Timber;

@Singleton
public class AppNetworkCartSyncService implements NetworkCartSyncService {
    /**
     * Millisecond values passed to Near; the 300000 timeouts are five minutes, after which the
     * discovery listener restarts discovery or re-advertises.
     */
    public static final int DISCOVERABLE_PING_INTERVAL_MILLIS = 5000;
    public static final int DISCOVERABLE_TIMEOUT_MILLIS = 300000;
    public static final int DISCOVERY_TIMEOUT_MILLIS = 300000;
    public static final int CHECK_TASK_DELAY_MILLIS = 60000;
    public static final int SEND_DEBOUNCE_SEC = 1;

    private final Context context;
    private final PreferencesHelper preferencesHelper;
    private final AppKassaService appKassaService;

    private final HandlerThread handlerThread;
    private final Handler handler;
    /**
     * Not final because the lambda assigned in the constructor reads this field to reschedule
     * itself.
     */
    private Runnable checkStateTask;

    private NearDiscovery mNearDiscovery;
    private NearConnect mNearConnect;

    /**
     * Filled in by field injection only after the constructor returns, so it is still null while
     * the constructor and its call to start() run.
     */
    @Inject
    Gson gson;

    /**
     * Carries change signals; the Boolean value is ignored, and only the timing of emissions
     * matters to the debounce in start().
     */
    private final PublishSubject<Boolean> ordersCheckSoundSubject;

    /**
     * Sync applies when the device context lists at least one client screen or when this device is
     * a CLIENT; with no device context it is off.
     */
    public static boolean isEnabled(PreferencesHelper preferencesHelper){
        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        return deviceContext == null ? false
                : ((deviceContext.clientScreens != null && !deviceContext.clientScreens.isEmpty()) || isTarget(preferencesHelper));
    }

    public static boolean isTarget(PreferencesHelper preferencesHelper){
        return preferencesHelper.getMkDeviceType() == MkDeviceType.CLIENT;
    }

    @Inject
    public AppNetworkCartSyncService(final @ApplicationContext Context context, PreferencesHelper preferencesHelper, AppKassaService appKassaService) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.appKassaService = appKassaService;
        ordersCheckSoundSubject = PublishSubject.create();

        Timber.d("AppNetworkCartSyncService()");

        // Dedicated thread whose looper runs the Near listeners and the periodic state check.
        handlerThread = new HandlerThread("CartSyncServiceThread");
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }

        handler = new Handler(handlerThread.getLooper());

        // Reposts itself after each run, giving one check every 60000 ms for as long as the
        // thread's looper runs.
        checkStateTask = () -> {
            Timber.d("checkStateTask()");
            checkNearState();
            handler.postDelayed(checkStateTask, CHECK_TASK_DELAY_MILLIS);
        };

        EventBus.getDefault().register(this);

        start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEvent(CheckChangeEvent e){
        Timber.d("onCheckChangeEvent()");
        // A PublishSubject drops values emitted before start() subscribes; after that, rapid
        // changes collapse into a single send.
        ordersCheckSoundSubject.onNext(true);
    }

    /**
     * Reads the device context without a null check. The same text is both the regex filter for
     * discovery and the filter advertised by makeDiscoverable, so peers are matched on their
     * storeId text.
     */
    private String getFilterText(){
        return "storeId=" + preferencesHelper.getCurrentDeviceContext().storeId;
    }

    public void start() {
        Timber.d("start()");

        // Each call builds new Near objects, and it also adds another subject subscription and
        // another scheduled check task; start() runs once from the constructor.
        mNearDiscovery = new NearDiscovery.Builder()
                .setContext(context)
                .setDiscoverableTimeoutMillis(DISCOVERABLE_TIMEOUT_MILLIS)
                .setDiscoveryTimeoutMillis(DISCOVERY_TIMEOUT_MILLIS)
                .setDiscoverablePingIntervalMillis(DISCOVERABLE_PING_INTERVAL_MILLIS)
                .setDiscoveryListener(getNearDiscoveryListener(), handler.getLooper())
                .setFilter(new Regex(getFilterText()))
                .build();

        mNearConnect = new NearConnect.Builder()
                .fromDiscovery(mNearDiscovery)
                .setContext(context)
                .setListener(getNearConnectListener(), handler.getLooper()).build();

        checkNearState();

        // Sends once after one second passes with no new signal; the send runs on the debounce
        // scheduler's thread, not the handler thread.
        ordersCheckSoundSubject
                .debounce(SEND_DEBOUNCE_SEC, TimeUnit.SECONDS)
                .doOnNext(b -> {
                    sendCart();
                })
                .subscribe();

        handler.postDelayed(checkStateTask, CHECK_TASK_DELAY_MILLIS);
    }

    private void checkNearState(){
        Timber.d("checkNearState()");

        if (!mNearDiscovery.isDiscoverable()) {
            Timber.d("makeDiscoverable()");
            makeDiscoverable();
        }
        if (!mNearDiscovery.isDiscovering()) {
            Timber.d("startDiscovery()");
            mNearDiscovery.startDiscovery();
        }
        if (isTarget(preferencesHelper) && !mNearConnect.isReceiving()) {
            mNearConnect.startReceiving();
            Timber.d("startReceiving()");
        }
    }

    private void makeDiscoverable(){
        Timber.d("makeDiscoverable()");
        mNearDiscovery.makeDiscoverable(preferencesHelper.getDeviceCode(), getFilterText());
    }

    private void sendCart(){
        Timber.d("sendCart() start");
        // Nothing is sent before the Near objects exist, from a CLIENT device, or when no client
        // screens are configured.
        if(mNearDiscovery == null || mNearConnect == null) return;
        if(isTarget(preferencesHelper)) return;

        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        if(deviceContext == null || deviceContext.clientScreens == null || deviceContext.clientScreens.isEmpty()) return;

        Cart cart = appKassaService.getCartByType(DocType.SALE);
        String json = gson.toJson(cart);

        // Peers are matched by host name against clientScreens; each match gets the same JSON
        // bytes, and unlisted peers get nothing.
        for(Host host : mNearConnect.getPeers()){
            if(deviceContext.clientScreens.contains(host.getName())){
                mNearConnect.send(json.getBytes(), host);
            }
        }

        Timber.d("sendCart() end");
    }

    private NearConnect.Listener getNearConnectListener() {
        return new NearConnect.Listener() {
            @Override
            public void onReceive(byte[] bytes, final Host sender) {
                Timber.d("onReceive, sender: %s", sender);
                // Decodes with the platform default charset, as json.getBytes() encodes on the
                // sender. The received cart then replaces the local SALE cart and listeners are
                // notified.
                String json = new String(bytes);
                Cart cart = gson.fromJson(json, Cart.class);
                appKassaService.getCartStorage().changeCartByType(cart, DocType.SALE);
                appKassaService.notifyCartChanged(null);
            }

            @Override
            public void onSendComplete(long jobId) {
                Timber.d("onSendComplete, jobId: %s", jobId);
            }

            @Override
            public void onSendFailure(final Throwable t, long jobId) {
                Timber.d("onSendFailure, jobId: %s", jobId);
                Timber.e(t);
            }

            @Override
            public void onStartListenFailure(final Throwable e) {
                Timber.d("onStartListenFailure");
                Timber.e(e);
            }
        };
    }

    private NearDiscovery.Listener getNearDiscoveryListener(){
            return new NearDiscovery.Listener() {
            @Override
            public void onPeersUpdate(final Set<? extends Host> hosts) {
                Timber.d("onPeersUpdate: %s", hosts);

                // Signals 5000 ms after the update, and the signal still passes through the
                // one-second debounce, so a burst of updates gives one send.
                handler.postDelayed(() -> {
                    ordersCheckSoundSubject.onNext(true);
                }, 5000);
            }

            @Override
            public void onDiscoveryTimeout() {
                Timber.d("onDiscoveryTimeout");

                // Discovery stops after DISCOVERY_TIMEOUT_MILLIS; restarting it here keeps it
                // running between the periodic checks.
                mNearDiscovery.startDiscovery();
            }

            @Override
            public void onDiscoveryFailure(Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onDiscoverableTimeout() {
                Timber.d("onDiscoverableTimeout");
                makeDiscoverable();
            }
        };
    }

}
