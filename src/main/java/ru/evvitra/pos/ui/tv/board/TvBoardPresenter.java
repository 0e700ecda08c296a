/*
 * Drives a TV display: it picks a media playlist from stored media settings, the device type, the
 * sale cart and open orders. It downloads every referenced file into a local media folder and
 * plays the chosen list on a background thread, posting each show call to the main thread. Cart,
 * nomenclature and order events all feed updatePlaylistEventBus, whose subscriber preloads media
 * once, recomputes the playlist and restarts playback only on a change. After each full pass the
 * loop multicasts a restart command so boards playing the same single playlist restart together,
 * and a main-thread timer reruns sync every two hours.
 */
package ru.evvitra.pos.ui.tv.board;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.CoreUtils;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.MediaListRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.tv.board.model.Playlist;
import ru.evvitra.pos.ui.tv.board.utils.MulticastListenerThread;
import ru.evvitra.pos.ui.tv.board.utils.MulticastSenderThread;
import ru.evvitra.pos.utils.CommonUtils;

import timber.log.Timber;

public class TvBoardPresenter<V extends TvBoardMvpView> extends BasePresenter<V> implements TvBoardMvpPresenter<V> {
    /**
     * Both the listener started in restartUdpListening and the sender in sendMulticastMessage use
     * this group address and MULTICAST_PORT, so boards exchange commands only when they share both
     * values.
     */
    private final static String GROUP_IP = "239.0.0.10"; // use the appropriate ip for the multicast group.
    private final static int MULTICAST_PORT = 5111; // use the appropriate port for the multicast group.
    private final static String DELIMITER = "#";
    private final static String RESTART_PLAYLIST_COMMAND = "RESTART_PLAYLIST";
    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms, the delay passed to postDelayed before the next scheduled
     * sync.
     */
    private static final int SYNC_DELAY = 2 * 60 * 60 * 1000;//2 hours
    /**
     * Assigned from the constructor argument rather than by field injection, because the
     * constructor needs it before member injection runs.
     */
    PreferencesHelper preferencesHelper;
    @Inject
    ReceiptRepository receiptRepository;
    @Inject
    Lazy<OrdersService> ordersServiceLazy;
    @Inject
    SchedulerFactory schedulerFactory;
    @Inject
    KassaService kassaService;
    @Inject
    SyncService syncService;

    private final Context context;
    private final Fetch fetch;
    private Thread playThread = null;
    /**
     * Volatile because it is written on an io scheduler thread in the playlist pipeline and read
     * by the play thread and the multicast callback.
     */
    private volatile Playlist currentPlaylist = null;
    /**
     * Bound to the main looper, so every view call, the sync timer and restartPlayThread run on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private MulticastListenerThread multicastListenerThread;

    /**
     * Reschedules itself after each sync, so one post keeps a repeating two-hour cycle going until
     * stopSyncTask removes it.
     */
    private final Runnable syncTask = () -> {
        Timber.d("Run syncTask");
        syncService.sync();
        resetSyncTask();
    };

    /**
     * Removing first leaves exactly one pending syncTask, so each event pushes the next sync a
     * full two hours out instead of stacking timers.
     */
    private void resetSyncTask() {
        stopSyncTask();
        handler.postDelayed(syncTask, SYNC_DELAY);
    }

    public void stopSyncTask() {
        handler.removeCallbacks(syncTask);
    }

    /**
     * Runs until interrupted: stopPlay interrupts the thread, which throws InterruptedException
     * out of a sleep and breaks the loop. Any other error is logged and a new pass begins.
     */
    private Runnable playTask = () -> {
        while (true) {
            try {
                // With no usable playlist, the loop shows an error and checks again every 30
                // seconds.
                if (currentPlaylist == null || currentPlaylist.mediaList == null || currentPlaylist.mediaList.size() == 0) {
                    handler.post(() -> {
                        if (isViewAttached()) getMvpView().showErrorImg("Плейлист не привязан или пуст");
                    });
                    TimeUnit.SECONDS.sleep(30);
                    continue;
                }
                // Copying before sorting keeps the shared playlist list untouched. The loop also
                // walks a fixed snapshot even if currentPlaylist is replaced mid-pass.
                List<Playlist.Media> mediaList = new ArrayList<>(currentPlaylist.mediaList);
                Collections.sort(mediaList, Comparator.comparingInt(o -> o.order));
                for (Playlist.Media media : mediaList) {
                    handler.post(() -> showMedia(media));
                    // Duration is in seconds; 7.5 becomes 7500 ms. The int cast drops any fraction
                    // of a millisecond.
                    TimeUnit.MILLISECONDS.sleep((int) (media.duration * 1000.0));
                }

                // Sent only after a full pass, with the id of whatever playlist is current at that
                // moment. The send runs synchronously on this play thread.
                sendMulticastMessage(RESTART_PLAYLIST_COMMAND + DELIMITER + currentPlaylist.id);
            } catch (final InterruptedException e) {
                break;
            } catch (final Throwable e) {
                Timber.e(e);
            }
        }
    };

    /**
     * Called through handler.post, so it runs on the main thread. It can run after the view
     * detached, hence the first check.
     */
    private void showMedia(Playlist.Media media) {
        if (!isViewAttached()) return;

        if (media == null) {
            return;
        }

        // The path must match the download destination built in preloadMedia. Both use getCacheDir
        // and getFileNameByMedia.
        File localFile = new File(this.getCacheDir().getPath() + "/" + getFileNameByMedia(media));
        // A file still downloading or failed shows an error for this slot. The play loop still
        // waits the item's full duration.
        if (!localFile.exists()) {
            getMvpView().showErrorImg("Файл в процессе загрузки или не найден");
            return;
        }

        if (media.isVideo()) {
            getMvpView().showVideo(media, localFile.getPath());
        } else {
            getMvpView().showImg(media, localFile.getPath());
        }
    }

    /**
     * A BehaviorSubject replays the latest signal to a late subscriber. Its values are only
     * triggers; the pipeline ignores them.
     */
    private BehaviorSubject<Boolean> updatePlaylistEventBus = BehaviorSubject.create();

    /**
     * The Fetch client retries each download up to 50 times with file-existence checks enabled.
     * preloadMedia uses it and onDetach closes it.
     */
    @Inject
    public TvBoardPresenter(@ApplicationContext Context context,
                            CompositeDisposable compositeDisposable,
                            PreferencesHelper preferencesHelper) {
        super(compositeDisposable);
        this.context = context;
        this.preferencesHelper = preferencesHelper;

        //Configure Fetch settings.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(context)
                .setAutoRetryMaxAttempts(50)
                .enableFileExistChecks(true)
                .build();

        //Set configuration to fetch
        this.fetch = Fetch.Impl.getInstance(fetchConfiguration);
    }

    /**
     * Tears down in reverse of setup: timers, downloads, multicast listener and play thread, then
     * the base presenter.
     */
    @Override
    public void onDetach() {
        stopSyncTask();
        stopDownloadQueue();
        stopUdpListening();
        stopPlay();
        super.onDetach();
    }

    private void stopDownloadQueue() {
        if (fetch == null) return;
        fetch.close();
    }

    private void stopPlay() {
        if (playThread == null) return;
        // Nulling the field lets restartPlayThread always start a fresh thread. An interrupted
        // Thread cannot be restarted.
        playThread.interrupt();
        playThread = null;
    }

    private void stopUdpListening() {
        if (multicastListenerThread == null) return;
        multicastListenerThread.stopRunning();
        multicastListenerThread = null;
    }

    /**
     * Clearing isPreloaded makes the next pipeline pass clean the cache and download media again
     * before recomputing the playlist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent event) {
        if (!isViewAttached()) return;
        if (event.state == NomenclatureUpdatedEvent.State.SUCCESS) {
            isPreloaded = false;
            updatePlaylistEventBus.onNext(true);
            resetSyncTask();
        }
    }

    /**
     * Runs on the main thread, which updateClientCheckVisible needs because it touches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEvent(CheckChangeEvent checkChangeEvent) {
        updateClientCheckVisible();
        updatePlaylistEventBus.onNext(true);
        resetSyncTask();
    }

    /**
     * Rules in order. MENU_BOARD, or no named lists, yields the default TV list. ORDER_BOARD
     * yields fullContent with no open orders and withProducts otherwise. Other devices use
     * fullContent for an empty cart, or the cart-condition rules for a non-empty one. A null
     * result makes the play loop show its error.
     */
    public Playlist calcCurrentPlaylist() {
        MediaListRes mediaListRes = preferencesHelper.getMediaList();
        if (mediaListRes == null) {
            return null;
        }
        if (preferencesHelper.getMkDeviceType() == MkDeviceType.MENU_BOARD) {
            return mediaListRes.mediaListForTV;
        }

        if (mediaListRes.mediaLists == null || mediaListRes.mediaLists.isEmpty()) return mediaListRes.mediaListForTV;
        // Collectors.toMap throws IllegalStateException on duplicate playlist ids; in the pipeline
        // that is caught and logged.
        Map<String, Playlist> playlistsById = mediaListRes.mediaLists.stream().collect(Collectors.toMap(o -> o.id, o -> o));
        if (preferencesHelper.getMkDeviceType() == MkDeviceType.ORDER_BOARD) {
            if (ordersServiceLazy.get().getOrders().isEmpty()) {
                if (mediaListRes.ordersSettings == null || mediaListRes.ordersSettings.fullContent == null) return mediaListRes.mediaListForTV;
                // playlistsById.get returns null when the configured id is not among mediaLists.
                return playlistsById.get(mediaListRes.ordersSettings.fullContent);
            } else {
                if (mediaListRes.ordersSettings == null || mediaListRes.ordersSettings.withProducts == null) return mediaListRes.mediaListForTV;
                return playlistsById.get(mediaListRes.ordersSettings.withProducts);
            }
        }

        // Only sale-cart devices reach here. Missing settings means there is nothing to pick.
        if (mediaListRes.settings == null) return null;

        List<ReceiptPosition> positions = this.kassaService.getCartByType(DocType.SALE).getPositionsList();
        if (positions.isEmpty()) {
            if (mediaListRes.settings.defaultSettings == null || mediaListRes.settings.defaultSettings.fullContent == null) {
                return null;
            }
            return playlistsById.get(mediaListRes.settings.defaultSettings.fullContent);
        }

        // The default with-products playlist is the fallback when no condition selects anything.
        Playlist result = null;

        if (mediaListRes.settings.defaultSettings != null && mediaListRes.settings.defaultSettings.withProducts != null) {
            result = playlistsById.get(mediaListRes.settings.defaultSettings.withProducts);
        }

        if (mediaListRes.settings.conditions == null || mediaListRes.settings.conditions.isEmpty()) {
            return result;
        }

        List<String> needPlaylists = new ArrayList<>();

        // A condition is met when inReceipt equals whether any cart position matches its entity.
        // With inReceipt=false and no matching position, false == false selects its playlist.
        for (MediaListRes.Condition condition : mediaListRes.settings.conditions) {
            boolean anyMatch = positions.stream().anyMatch(o -> {
                switch (condition.entityType) {
                    case nomenclature:
                        return Objects.equals(o.getProductId(), condition.entityId);
                    case category:
                        return Objects.equals(o.getProductCategoryId(), condition.entityId);
                    case tag:
                        // Tag conditions check membership in the position's tag collection. A
                        // position without tags never matches.
                        return o.getTags() != null && o.getTags().contains(condition.entityId);
                }
                return false;
            });

            if (condition.inReceipt == anyMatch) {
                needPlaylists.add(condition.mediaListId);
            }
        }

        if (needPlaylists.isEmpty()) {
            return result;
        }

        if (needPlaylists.size() == 1) {
            // A single match returns that playlist directly, or null if its id is not among
            // mediaLists.
            return playlistsById.get(needPlaylists.get(0));
        }

        // Several conditions matched: merge their playlists into one shuffled playlist
        Playlist p = new Playlist();
        // Merged ids are built by prefixing each playlist id with "_", so lists "a" and "b" give
        // "_a_b". The multicast listener ignores restart commands while the current id contains an
        // underscore.
        p.id = "";
        p.mediaList = new ArrayList<>();
        for (String key : needPlaylists) {
            Playlist pl = playlistsById.get(key);
            if (pl == null) continue;
            p.id += String.format("_%s", pl.id);
            // Media from the same playlist selected by two conditions is added twice.
            p.mediaList.addAll(pl.mediaList);
        }
        // The play loop later sorts by order with a stable sort, so this shuffle only decides the
        // order among items with equal order values.
        Collections.shuffle(p.mediaList);

        return p;
    }

    /**
     * Shows the client check only while the sale cart has positions.
     */
    private void updateClientCheckVisible() {
        getMvpView().setClientCheckVisible(!this.kassaService.getCartByType(DocType.SALE).getPositionsList().isEmpty());
    }

    /**
     * isPreloaded gates the one-time cache cleanup and download. wasFullContent records whether
     * the cart was empty at the last debounce decision and starts as empty.
     */
    boolean isPreloaded = false;
    boolean wasFullContent = true;


    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Each signal goes through a debounce and then blocking work on io threads. Playback
        // restarts are posted back to the handler.
        getCompositeDisposable().add(updatePlaylistEventBus
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // Switch immediately when the cart changes between empty and non-empty, otherwise wait 5 seconds
                .debounce(bool -> {
                    // Order boards and the first, not-yet-preloaded pass switch without delay.
                    if (preferencesHelper.getMkDeviceType() == MkDeviceType.ORDER_BOARD) {
                        return Observable.empty();
                    }
                    if (!isPreloaded) {
                        return Observable.empty();
                    }
                    boolean isCartEmpty = this.kassaService.getCartByType(DocType.SALE).isEmpty(true);
                    // Example: the cart was empty and an item is added, so isCartEmpty (false)
                    // differs from wasFullContent (true). The switch is immediate and the flag
                    // becomes false. Further edits wait 5 s, and each new signal restarts that
                    // timer.
                    if (isCartEmpty != wasFullContent) {
                        wasFullContent = isCartEmpty;
                        return Observable.empty();
                    }
                    return Observable.timer(5, TimeUnit.SECONDS);
                })
                .map(bool -> {
                    boolean needToUpdate = false;
                    try {
                    // Preloading blocks this io thread until downloads finish, with the loading
                    // overlay shown around it.
                    if (!isPreloaded) {
                        isPreloaded = true;
                        handler.post(() -> {
                            if (isViewAttached()) getMvpView().showLoading();
                        });
                        preloadMedia();
                        handler.post(() -> {
                            if (isViewAttached()) getMvpView().hideLoading();
                        });
                    }
                    Playlist playlist = calcCurrentPlaylist();
                    // Playback restarts only when the computed playlist differs from the current
                    // one by Playlist.equals.
                    if (currentPlaylist == null || !currentPlaylist.equals(playlist)) {
                        needToUpdate = true;
                        currentPlaylist = playlist;
                    }

                    if (needToUpdate) {
                        handler.post(this::restartPlayThread);
                    }
                    } catch (Throwable e) {
                        Timber.e(e);
                        handler.post(() -> {
                            if (isViewAttached()) getMvpView().hideLoading();
                        });
                    }
                    return bool;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, e -> {
                    Timber.e(e);
                    if (isViewAttached()) getMvpView().hideLoading();
                })
        );
        // Initial signal, so the first preload and playlist selection run as soon as the view is
        // ready.
        updatePlaylistEventBus.onNext(true);

        restartUdpListening();
        resetSyncTask();

        // Order boards also re-evaluate when the order list changes. Bursts are collapsed into one
        // signal per 200 ms of quiet.
        if (preferencesHelper.getMkDeviceType() == MkDeviceType.ORDER_BOARD) {
            getCompositeDisposable().add(ordersServiceLazy
                    .get()
                    .getOrdersUpdateSubject()
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        updatePlaylistEventBus.onNext(true);
                        resetSyncTask();
                    }, Timber::e));
        }

        getMvpView().showDeviceCode(preferencesHelper.getDeviceCode());
        // The device code stays visible for 10 seconds after start and is then cleared.
        handler.postDelayed(() -> {
            if (!isViewAttached()) return;
            getMvpView().showDeviceCode("");
        }, 10 * 1000);

        updateClientCheckVisible();
    }

    private void restartUdpListening() {
        stopUdpListening();
        // Accepts messages shaped RESTART_PLAYLIST#<id>. A board playing playlist "42" restarts on
        // RESTART_PLAYLIST#42. A board on another id, on a merged id containing "_", or with no
        // playlist ignores it.
        multicastListenerThread = new MulticastListenerThread(context, GROUP_IP, MULTICAST_PORT, (message) -> {
            Timber.d("Received! " + message);
            if (!message.startsWith(RESTART_PLAYLIST_COMMAND)) return;
            String playlistIdCmd = message.split(DELIMITER)[1];
            if (currentPlaylist == null || currentPlaylist.id.contains("_") || !currentPlaylist.id.equals(playlistIdCmd)) {
                return;
            }
            restartPlayThread();
        });
        multicastListenerThread.start();
    }

    /**
     * An empty list wipes the whole media folder. Otherwise only files whose names are not
     * expected for some listed media are deleted.
     */
    private void deleteUnusedMedia(List<Playlist.Media> mediaList) {
        File cacheDir = this.getCacheDir();

        if (mediaList == null || mediaList.isEmpty()) {
            CommonUtils.deleteFile(cacheDir);
            return;
        }

        Set<String> usedMedia = new HashSet<>();
        for (Playlist.Media media : mediaList) {
            usedMedia.add(this.getFileNameByMedia(media));
        }

        if (!cacheDir.exists()) return;
        for (File file : cacheDir.listFiles()) {
            if (usedMedia.contains(file.getName())) {
                continue;
            }
            file.delete();
        }
    }

    /**
     * Collects media from the default TV list and every named list, drops unneeded cache files,
     * then queues one high-priority download per item over any network.
     */
    public void preloadMedia() {
        Timber.d("preloadMedia");
        MediaListRes mediaListRes = preferencesHelper.getMediaList();
        List<Playlist.Media> mediaList = new ArrayList<>();
        if (mediaListRes != null) {
            if (mediaListRes.mediaListForTV != null) {
                mediaList.addAll(mediaListRes.mediaListForTV.mediaList);
            }
            if (mediaListRes.mediaLists != null) {
                for (Playlist playlist : mediaListRes.mediaLists) {
                    mediaList.addAll(playlist.mediaList);
                }
            }
        }

        deleteUnusedMedia(mediaList);

        if (mediaList.isEmpty()) return;

        ArrayList<Request> requestList = new ArrayList<>();
        for (Playlist.Media media : mediaList) {
            final Request request = new Request(media.url, this.getCacheDir().getPath() + "/" + getFileNameByMedia(media));
            request.setPriority(Priority.HIGH);
            request.setNetworkType(NetworkType.ALL);
            requestList.add(request);
        }

        // Per-request errors are only logged. A failed file stays missing, and showMedia shows its
        // error in that slot.
        fetch.enqueue(requestList, updatedRequests -> {
            for (Pair<Request, com.tonyodev.fetch2.Error> updatedRequest : updatedRequests) {
                if (updatedRequest.component2() != null) {
                    Timber.e(updatedRequest.component2().getThrowable());
                }
            }
        });

        try {
            TimeUnit.MILLISECONDS.sleep(500);
        } catch (InterruptedException e) {
            Timber.e(e);
        }
        // awaitFinish blocks the calling thread until the download queue drains. From the
        // pipeline, that is an io scheduler thread.
        fetch.awaitFinish();
    }

    private File getCacheDir() {
        return new File(CoreUtils.getExtFilesDir(context).getPath() + "/media/");
    }

    /**
     * The name comes from the URL alone, so media whose URLs yield the same guessed name share one
     * local file.
     */
    private String getFileNameByMedia(Playlist.Media media) {
        return URLUtil.guessFileName(media.url, null, null);
    }

    private void sendMulticastMessage(String message) {
        Timber.d("Sending Message: " + message);
        MulticastSenderThread multicastSenderThread = new MulticastSenderThread(context, GROUP_IP, MULTICAST_PORT, message);
        // run() rather than start() sends on the caller's thread, here the play thread, before the
        // next pass begins.
        multicastSenderThread.run();
    }

    /**
     * Stops any running loop first, so only one play thread posts media. The new thread starts
     * from the first sorted item.
     */
    private void restartPlayThread() {
        Timber.d("restartPlayThread");
        stopPlay();
        playThread = new Thread(playTask);
        playThread.start();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Deletes every cached file and then syncs at once, rescheduling the next periodic sync two
     * hours after this one.
     */
    @Override
    public void clearMediaFilesAndReload() {
        CommonUtils.deleteFile(this.getCacheDir());
        getMvpView().showMessage("Медиа файлы удалены.");
        syncService.sync();
        resetSyncTask();
    }

    @Override
    public void onResume() {
        kassaService.notifyCartChanged(null);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }
}
