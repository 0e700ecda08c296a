package ru.evvitra.pos.service.sync;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.LocalTime;

import ru.evvitra.CoreUtils;
import ru.evvitra.core.data.bo.CombinationMatrix;
import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.Discount;
import ru.evvitra.core.data.bo.ExpiresType;
import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.ModifierGroup;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NomenclativePrice;
import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.core.data.bo.RequestReport;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.Uom;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.PackingType;
import ru.evvitra.core.data.bo.enums.TaxMode;
import ru.evvitra.core.data.bo.enums.promo.ClientsConditionPartType;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.condition.AddressesConditionPart;
import ru.evvitra.core.data.bo.promo.condition.ClientsConditionPart;
import ru.evvitra.core.data.bo.promo.condition.DateConditionPart;
import ru.evvitra.core.data.bo.promo.condition.DowConditionPart;
import ru.evvitra.core.data.bo.promo.condition.RolesConditionPart;
import ru.evvitra.core.data.bo.promo.condition.TimeConditionPart;
import ru.evvitra.core.exceptions.KassaException;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagRepository;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.AddressDto;
import ru.evvitra.pos.data.remote.model.CategoriesRes;
import ru.evvitra.pos.data.remote.model.CategoryDto;
import ru.evvitra.pos.data.remote.model.DeliveryTypeDto;
import ru.evvitra.pos.data.remote.model.DeliveryTypeRes;
import ru.evvitra.pos.data.remote.model.DeviceTasksResultReq;
import ru.evvitra.pos.data.remote.model.DiscountDto;
import ru.evvitra.pos.data.remote.model.DiscountRes;
import ru.evvitra.pos.data.remote.model.ExpiresTypeDto;
import ru.evvitra.pos.data.remote.model.ExpiresTypeRes;
import ru.evvitra.pos.data.remote.model.MediaListRes;
import ru.evvitra.pos.data.remote.model.ModifierDto;
import ru.evvitra.pos.data.remote.model.ModifierGroupDto;
import ru.evvitra.pos.data.remote.model.NomenclatureDto;
import ru.evvitra.pos.data.remote.model.NomenclaturesRes;
import ru.evvitra.pos.data.remote.model.OrganizationRes;
import ru.evvitra.pos.data.remote.model.ProviderDto;
import ru.evvitra.pos.data.remote.model.ProvidersRes;
import ru.evvitra.pos.data.remote.model.RequestsReportItem;
import ru.evvitra.pos.data.remote.model.RequestsReportReq;
import ru.evvitra.pos.data.remote.model.RequestsReportRes;
import ru.evvitra.pos.data.remote.model.SetFcmTokenReq;
import ru.evvitra.pos.data.remote.model.StoresRes;
import ru.evvitra.pos.data.remote.model.TagDto;
import ru.evvitra.pos.data.remote.model.TagsRes;
import ru.evvitra.pos.data.remote.model.TaxTypeDto;
import ru.evvitra.pos.data.remote.model.UomDto;
import ru.evvitra.pos.data.remote.model.UomsRes;
import ru.evvitra.pos.data.remote.model.VersionUpdate;
import ru.evvitra.pos.data.remote.model.promo.PromoDto;
import ru.evvitra.pos.data.remote.model.promo.PromoRes;
import ru.evvitra.pos.data.remote.model.promo.condition.PromotionConditionDto;
import ru.evvitra.pos.data.remote.model.role.RoleDto;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.analytics.AnalyticsService;
import ru.evvitra.pos.service.centrifuga.CentrifugaService;
import ru.evvitra.pos.service.events.DoNeUpdateEvent;
import ru.evvitra.pos.service.events.DownloadStatusEvent;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.events.OnScreenshotEvent;
import ru.evvitra.pos.service.events.RequestReportUpdatedEvent;
import ru.evvitra.pos.service.events.SendLogsEvent;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.obnovka.ObnovkaService;
import ru.evvitra.pos.service.orders.AppOrdersService;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.push.BasePushMessage;
import ru.evvitra.pos.service.push.KioskCallEmployeeMessage;
import ru.evvitra.pos.service.push.MessageType;
import ru.evvitra.pos.service.push.NomenclatureUpdateMessage;
import ru.evvitra.pos.service.push.NotifyMessage;
import ru.evvitra.pos.service.push.ResendReceiptsMessage;
import ru.evvitra.pos.service.remainders.RemaindersService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.ui.obnovka.AppUpdateActivity;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.TimeUtils;
import ru.evvitra.pos.utils.ViewUtils;

import timber.log.Timber;

/**
 * Singleton that replaces local reference data with the server's, starts the services that the
 * downloaded settings enable, schedules receipt sending and periodic work, and dispatches push and
 * socket messages.
 */
@Singleton
public class AppSyncService implements SyncService {

    /**
     * Keys in the push data map. The type value must exactly match a MessageType constant name.
     */
    public static final String PUSH_TYPE_FIELD_NAME = "documentType";
    public static final String PUSH_DATA_FIELD_NAME = "data";

    private final Context context;
    private final NomenclatureRepository nomenclatureRepository;
    private final ApiHelper apiHelper;
    @Inject
    DiscountRepository discountRepository;
    @Inject
    PromoRepository promoRepository;
    @Inject
    StoreRepository storeRepository;
    @Inject
    UomRepository uomRepository;
    @Inject
    TagRepository tagRepository;
    @Inject
    ExpiresTypeRepository expiresTypeRepository;
    @Inject
    DeliveryTypeRepository deliveryTypeRepository;
    @Inject
    Gson gson;
    @Inject
    PrintService printService;
    @Inject
    PrinterFactory printerFactory;
    @Inject
    PaymentSystemFactory paymentSystemFactory;
    @Inject
    ProviderRepository providerRepository;
    @Inject
    ReceiptRepository receiptRepository;
    @Inject
    RequestReportRepository requestReportRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    DeviceRepository deviceRepository;
    @Inject
    AnalyticsService analyticsService;
    private PreferencesHelper preferencesHelper;
    private final Lazy<QualityRemarksService> qualityRemarksServiceLazy;
    private Lazy<RemaindersService> remaindersServiceLazy;
    private Lazy<CentrifugaService> centrifugaServiceLazy;
    private Lazy<OrdersService> ordersServiceLazy;
    private Disposable requestReportSubscribe;
    private final Lazy<ProductionPlanService> productionPlanServiceLazy;
    private final Lazy<NetworkCartSyncService> networkCartSyncServiceLazy;
    private Lazy<CrptService> crptServiceLazy;
    private final ScheduledExecutorService executorService;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
    /**
     * Reports the outcome of a remote print command back to the server, keyed by task uuid.
     * Failures of that report are only logged.
     */
    private final PrintRemoteCommandCallback printRemoteCommandCallback = new PrintRemoteCommandCallback() {
        @Override
        public void onSuccess(String taskUuid, String data) {
            apiHelper.deviceTasksResult(DeviceTasksResultReq.success(taskUuid, data))
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {
                    }, Timber::e);
        }

        @Override
        public void onError(String taskUuid, PrintException ex) {
            apiHelper.deviceTasksResult(DeviceTasksResultReq.error(taskUuid, ex))
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {
                    }, Timber::e);
        }
    };
    /**
     * Guards against overlapping sync runs. It is set in sync and cleared when the chain
     * terminates and again in onSyncError.
     */
    private boolean inProcess = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    public AppSyncService(@ApplicationContext Context context,
                          NomenclatureRepository nomenclatureRepository,
                          ReceiptRepository receiptRepository,
                          PreferencesHelper preferencesHelper,
                          Lazy<QualityRemarksService> qualityRemarksServiceLazy,
                          Lazy<RemaindersService> remaindersServiceLazy,
                          Lazy<CentrifugaService> centrifugaServiceLazy,
                          Lazy<OrdersService> ordersServiceLazy,
                          Lazy<ProductionPlanService> productionPlanServiceLazy,
                          Lazy<CrptService> crptServiceLazy,
                          Lazy<NetworkCartSyncService> networkCartSyncServiceLazy,
                          ApiHelper apiHelper) {
        this.context = context;
        this.nomenclatureRepository = nomenclatureRepository;
        this.preferencesHelper = preferencesHelper;
        this.qualityRemarksServiceLazy = qualityRemarksServiceLazy;
        this.remaindersServiceLazy = remaindersServiceLazy;
        this.centrifugaServiceLazy = centrifugaServiceLazy;
        this.ordersServiceLazy = ordersServiceLazy;
        this.productionPlanServiceLazy = productionPlanServiceLazy;
        this.crptServiceLazy = crptServiceLazy;
        this.networkCartSyncServiceLazy = networkCartSyncServiceLazy;
        this.apiHelper = apiHelper;
        // Re-checks services when the centrifuge token changes, so the socket connects once
        // sendTokenToServer stores a token. Only the key "CENTRIFUGE_TOKEN" triggers it.
        this.preferenceChangeListener = (sharedPreferences, key) -> {
            if (sharedPreferences != null && key != null && key.equals("CENTRIFUGE_TOKEN")) {
                checkStartServices();
            }
        };
        // The listener is held in a field because SharedPreferences keeps registered listeners
        // only weakly.
        preferencesHelper.getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        EventBus.getDefault().register(this);

        // Two threads let the receipt sender and the periodic task run without waiting on each
        // other. With fixed delay, each task's next run starts only after its previous run ends,
        // so runs of the same task never overlap.
        executorService = Executors.newScheduledThreadPool(2);
        SendReceiptsTask sendReceiptsTask = new SendReceiptsTask(receiptRepository, apiHelper);
        // First attempt 5 s after construction, then 20 s after each run finishes.
        executorService.scheduleWithFixedDelay(sendReceiptsTask, 5000, 20000, TimeUnit.MILLISECONDS);
        // First run 5 s after construction, then 300 s (5 min) after each run finishes.
        executorService.scheduleWithFixedDelay(this::periodicSyncTask, 5, 300, TimeUnit.SECONDS);

        checkStartServices();
    }

    /**
     * Catches everything because an exception escaping a scheduled task cancels all its later
     * runs.
     */
    private void periodicSyncTask() {
        Timber.d("Periodic sync task started.");
        try {
            if (preferencesHelper.isCheckMarkingProducts()) {
                crptServiceLazy.get().updateCDNServers();
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Starts the services that current preferences ask for. Lazy.get() creates each service on
     * first use and returns the same instance afterwards, so repeated calls do not duplicate
     * services. Nothing here stops a service once it exists. It runs at construction, after every
     * sync, and on token change.
     */
    private void checkStartServices() {
        if (preferencesHelper.isQualityAvailable()) {
            qualityRemarksServiceLazy.get();
        }
        System.out.println("!!!!!!!!" + preferencesHelper.isShowRemainders());
        if (preferencesHelper.isShowRemainders()) {
            remaindersServiceLazy.get();
        }
        if (!TextUtils.isEmpty(preferencesHelper.getCentrifugeToken())) {
            // With a token present, the callback is set and connect() is called on every
            // invocation, not just the first.
            centrifugaServiceLazy.get().setCallback(this::processMessageData);
            centrifugaServiceLazy.get().connect();
        }
        DeviceContext currentDeviceContext = preferencesHelper.getCurrentDeviceContext();
        if (AppOrdersService.isNeedToStartService(preferencesHelper, currentDeviceContext)) {
            ordersServiceLazy.get();
        }
        if (AppNetworkCartSyncService.isEnabled(preferencesHelper)) {
            networkCartSyncServiceLazy.get();
        }
    }

    /**
     * Downloads categories page by page, following nextPageUrl until it is null. Each page is
     * saved before the next is requested. sync starts the chain with a null url, and only the last
     * page's response is emitted downstream.
     */
    private Observable<CategoriesRes> createCategoriesChain(String url) {
        return apiHelper.categories(url)
                .map(this::saveCategories)
                .flatMap(res -> res.items.nextPageUrl != null ? createCategoriesChain(res.items.nextPageUrl) : Observable.just(res));
    }

    /**
     * Page-based variant. The next request reuses the limit the server echoes back, not the one
     * first passed in, and the chain stops when pager.hasNext is false.
     */
    private Observable<RequestsReportRes> createRequetReportChain(int page, int limit) {
        return apiHelper.requestsReport(new RequestsReportReq(page, limit))
                .map(this::saveRequestsReport)
                .flatMap(res -> res.pager.hasNext ? createRequetReportChain(res.pager.page + 1, res.pager.limit) : Observable.just(res));
    }

    private Observable<NomenclaturesRes> createNomenclatureChain(String url) {
        return apiHelper.nomenclatures(url)
                .map(this::saveNomenclatures)
                .flatMap(res -> res.items.nextPageUrl != null ? createNomenclatureChain(res.items.nextPageUrl) : Observable.just(res));
    }

    /**
     * Full reference-data download. The token refresh runs even when a sync is already in
     * progress. A second call during a run is dropped, not queued.
     */
    @Override
    public void sync() {
        updateFcmToken();
        if (inProcess) {
            Timber.e("Синхронизация уже идет");
            return;
        }
        inProcess = true;
        EventBus.getDefault().postSticky(new NomenclatureUpdatedEvent(NomenclatureUpdatedEvent.State.SYNCING, ""));
        // The organization is fetched first on purpose. saveOrganization throws when the
        // organization or address is missing, which aborts the sync before users or nomenclature
        // are touched. It also stores the flags that checkStartServices reads once the sync ends.
        apiHelper.organization()
                .map(this::saveOrganization)
                .flatMap(organizationRes -> {
                    return apiHelper.getAllUsers();
                })
                .map(this::saveUsers)
                .flatMap(users -> {
                    switch (preferencesHelper.getMkDeviceType()) {
                        case DEVICE:
                            // Both nomenclature tables are emptied before any page is downloaded.
                            // If a later page or save fails, they hold only what was saved up to
                            // that point until the next full sync completes.
                            return Observable.just(users)
                                    .flatMapCompletable(users1 -> nomenclatureRepository.deleteAll())
                                    .andThen(nomenclatureRepository.deleteAllPrices())
                                    .andThen(createCategoriesChain(null))
                                    .flatMap(categoriesRes -> createNomenclatureChain(null))
                                    .doOnNext(categoriesRes -> preferencesHelper.setDbNomenclatureSeed(!preferencesHelper.getDbNomenclatureSeed()))
                                    .flatMap(categoriesRes -> apiHelper.discounts())
                                    .map(this::saveDiscounts)
                                    .flatMap(res -> apiHelper.getPromo())
                                    .map(this::savePromo)
                                    .flatMap(res -> apiHelper.stores())
                                    .map(this::saveStores)
                                    .flatMap(res -> apiHelper.providers())
                                    .map(this::saveProviders)
                                    .flatMap(res -> apiHelper.uoms())
                                    .map(this::saveUoms)
                                    .flatMap(res -> apiHelper.tags())
                                    .map(this::saveTags)
                                    .flatMap(res -> apiHelper.expiresTypes())
                                    .map(this::saveExpiresTypes)
                                    .flatMap(res -> apiHelper.getDeliveryTypes())
                                    .map(this::saveDeliveryTypes)
                                    .flatMap(res -> apiHelper.getMediaListsForAllDevices())
                                    .map(this::saveMediaList);
                        // Display-only device types receive media lists only. Any other device
                        // type stops after organization and users.
                        case CLIENT:
                        case ORDER_BOARD:
                        case MENU_BOARD:
                            return Observable.just(users)
                                    .flatMap(res -> apiHelper.getMediaListsForAllDevices())
                                    .map(this::saveMediaList);
                    }
                    return Observable.just(users);
                })
                .doOnTerminate(() -> inProcess = false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSyncSuccess, this::onSyncError);
    }

    @Override
    public void syncRequestReport() {
        if (requestReportSubscribe != null && !requestReportSubscribe.isDisposed()) {
            requestReportSubscribe.dispose();
            requestReportSubscribe = null;
        }
        // Sticky events let screens that subscribe later still see the latest state.
        EventBus.getDefault().postSticky(new RequestReportUpdatedEvent(RequestReportUpdatedEvent.State.SYNCING, ""));
        requestReportSubscribe = requestReportRepository.deleteAll()
                .andThen(createRequetReportChain(1, 50))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    EventBus.getDefault().postSticky(new RequestReportUpdatedEvent(RequestReportUpdatedEvent.State.SUCCESS, ""));
                }, ex -> {
                    EventBus.getDefault().postSticky(new RequestReportUpdatedEvent(RequestReportUpdatedEvent.State.ERROR, ""));
                });
    }

    /**
     * A dropped connection shows a fixed message. Other errors append their own message, such as
     * the text of the organization KassaException. Services are still started from the stored
     * preferences.
     */
    private void onSyncError(Throwable ex) {
        Timber.e(ex);
        inProcess = false;
        String message = (ex instanceof IOException) ? "Номенклатура не синхронизирована: нет связи" : "Номенклатура не синхронизирована: " + ex.getMessage();
        EventBus.getDefault().postSticky(new NomenclatureUpdatedEvent(NomenclatureUpdatedEvent.State.ERROR, message));
        checkStartServices();
    }

    /**
     * The success time is recorded only here, never after a failed sync.
     */
    private void onSyncSuccess(Object res) {
        Timber.d("Синхронизация завершена успешно");
        EventBus.getDefault().postSticky(new NomenclatureUpdatedEvent(NomenclatureUpdatedEvent.State.SUCCESS, ""));
        preferencesHelper.setLastSuccessSyncTime(TimeUtils.getNowMillis());
        checkStartServices();
    }

    /**
     * Shared pattern for the reference-table savers. A null response or null list returns without
     * touching the table. Otherwise the table is fully replaced by delete-all then insert, so an
     * empty list clears it. Completable.blockingGet returns the error or null, and the error is
     * rethrown to fail the whole sync chain.
     */
    private StoresRes saveStores(StoresRes res) throws Exception {
        if (res == null || res.items == null) return res;
        List<Store> stores = new ArrayList<>();
        for (AddressDto item : res.items) {
            Store store = new Store();
            store.setId(item.id);
            store.setName(item.name);
            store.setAddress(item.address);
            stores.add(store);
        }
        Throwable ex = storeRepository.deleteAll().blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = storeRepository.insert(stores).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    private UomsRes saveUoms(UomsRes res) throws Exception {
        if (res == null || res.items == null || res.items.data == null) return res;
        List<Uom> uoms = new ArrayList<>();
        for (UomDto uomDto : res.items.data) {
            uoms.add(uomDtoToUom(uomDto));
        }
        Throwable ex = uomRepository.deleteAll().blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = uomRepository.insert(uoms).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    @Override
    public Uom uomDtoToUom(UomDto uomDto) {
        Uom uom = new Uom();
        uom.setId(uomDto.id);
        if (uomDto.isSystem && !TextUtils.isEmpty(uomDto.shortName)) {
            switch (uomDto.shortName.replace(".", "").toLowerCase().trim()) {
                case "гр":
                    uom.setName(context.getString(R.string.uom_grams));
                    uom.setShortName(context.getString(R.string.uom_grams_short));
                    break;
                case "кг":
                    uom.setName(context.getString(R.string.uom_kilograms));
                    uom.setShortName(context.getString(R.string.uom_kilograms_short));
                    break;
                case "мм":
                    uom.setName(context.getString(R.string.uom_millimeters));
                    uom.setShortName(context.getString(R.string.uom_millimeters_short));
                    break;
                case "шт":
                    uom.setName(context.getString(R.string.uom_pieces));
                    uom.setShortName(context.getString(R.string.uom_pieces_short));
                    break;
            }
        } else {
            uom.setName(uomDto.name);
            uom.setShortName(uomDto.shortName);
        }
        uom.setParentId(uomDto.parentId);
        return uom;
    }

    private TagsRes saveTags(TagsRes res) throws Exception {
        if (res == null || res.items == null || res.items.data == null) return res;
        List<Tag> tags = new ArrayList<>();
        for (TagDto item : res.items.data) {
            Tag t = new Tag();
            t.setId(item.id);
            t.setName(item.name);
            t.setColor(item.color);
            t.setShortName(item.shortName);
            t.setShowMe(item.isShowMe);
            tags.add(t);
        }
        Throwable ex = tagRepository.deleteAll().blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = tagRepository.insert(tags).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    private ExpiresTypeRes saveExpiresTypes(ExpiresTypeRes res) throws Exception {
        if (res == null || res.items == null || res.items.data == null) return res;
        List<ExpiresType> expiresTypes = new ArrayList<>();
        for (ExpiresTypeDto item : res.items.data) {
            ExpiresType t = new ExpiresType();
            t.setId(item.id);
            t.setName(item.name);
            t.setDescription(item.description);
            t.setPriority(item.priority);
            expiresTypes.add(t);
        }
        Throwable ex = expiresTypeRepository.deleteAll().blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = expiresTypeRepository.insert(expiresTypes).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    private DeliveryTypeRes saveDeliveryTypes(DeliveryTypeRes res) throws Exception {
        if (res == null || res.items == null) return res;
        List<DeliveryType> deliveryTypes = new ArrayList<>();
        for (DeliveryTypeDto item : res.items) {
            DeliveryType t = new DeliveryType();
            t.setId(item.id);
            t.setName(item.name);
            t.setPrepaymentMinPercent(item.prepaymentMinPercent);
            t.setPrepaymentDefaultPercent(item.prepaymentDefaultPercent);
            t.setDescription(item.description);
            t.setNeedFiscal(item.isNeedFiscal);
            t.setDeliveryTime(item.deliveryTime);
            t.setPriceListId(item.priceListId);
            t.setPayType(item.payType);
            t.setCanLeaveClient(!item.needDeliveryAddress);
            deliveryTypes.add(t);
        }
        Throwable ex = deliveryTypeRepository.deleteAll().blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = deliveryTypeRepository.insert(deliveryTypes).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        // hasDelivery is true only when at least one type was saved. A null response leaves the
        // previous value.
        preferencesHelper.setHasDelivery(deliveryTypes.size() > 0);
        return res;
    }

    /**
     * A null or unsuccessful response clears the stored media list.
     */
    private MediaListRes saveMediaList(MediaListRes res) throws Exception {
        if (res != null && res.success) {
            preferencesHelper.saveMediaList(res);
        } else {
            preferencesHelper.saveMediaList(null);
        }
        return res;
    }

    private ProvidersRes saveProviders(ProvidersRes res) throws Exception {
        if (res == null || res.items == null || res.items.data == null) return res;
        List<Provider> providers = new ArrayList<>();
        for (ProviderDto item : res.items.data) {
            providers.add(apiHelper.providerDtoToProvider(item));
        }
        Throwable ex = providerRepository.deleteAll().blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = providerRepository.insert(providers).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    /**
     * Keeps each user's last login date across the delete-and-reinsert. Only local dates that are
     * non-null and not the epoch (0 ms) are carried over, and they replace whatever the server
     * sent. Users missing from the server response are dropped locally.
     */
    private List<User> saveUsers(List<User> res) throws Exception {
        if (res == null) return res;
        List<User> users = userRepository.getAll().blockingGet();
        Map<String, Date> hashMap = new HashMap<>();
        for (User u : users) {
            if (u.getLastLoginDate() != null && u.getLastLoginDate().getTime() != 0) {
                hashMap.put(u.getId(), u.getLastLoginDate());
            }
        }
        for (User u : res) {
            if (hashMap.containsKey(u.getId())) {
                u.setLastLoginDate(hashMap.get(u.getId()));
            }
        }
        Throwable ex = userRepository.deleteAll().blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = userRepository.insert(res).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    private DiscountRes saveDiscounts(DiscountRes res) throws Exception {
        if (res == null || res.items == null) return res;
        List<Discount> discounts = new ArrayList<>();
        for (DiscountDto item : res.items) {
            discounts.add(discountDtoToDiscount(item));
        }
        Throwable ex = discountRepository.deleteAll().blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = discountRepository.insert(discounts).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    @Override
    public Promo promoDtoToPromo(PromoDto item) {
        Promo promo = new Promo();
        promo.id = item.id;
        promo.name = item.name;
        promo.description = item.description;
        promo.promType = item.promType;
        promo.promCallType = item.promCallType;
        promo.property = item.property;
        if (item.condition != null && item.condition.conditions != null) {
            PromotionConditionDto.Condition c = item.condition.conditions;
            promo.minReceiptSum = c.minReceiptSum;
            promo.dates = new DateConditionPart();
            if (c.dates != null) {
                promo.dates.noLimit = c.dates.noLimit;
                promo.dates.from = c.dates.from;
                promo.dates.to = c.dates.to;
            } else {
                promo.dates.noLimit = true;
            }
            promo.dow = new DowConditionPart();
            if (c.dow != null) {
                promo.dow.noLimit = c.dow.noLimit;
                if (c.dow.selected != null) {
                    promo.dow.selected = new ArrayList<>(c.dow.selected);
                } else {
                    promo.dow.selected = new ArrayList<>();
                }
            } else {
                promo.dow.noLimit = true;
            }
            promo.time = new TimeConditionPart();
            if (c.time != null) {
                promo.time.noLimit = c.time.noLimit;
                promo.time.from = c.time.from;
                promo.time.to = c.time.to;
            } else {
                promo.time.noLimit = true;
            }
            promo.addresses = new AddressesConditionPart();
            if (c.addresses != null) {
                promo.addresses.noLimit = c.addresses.noLimit;
                if (c.addresses.selected != null) {
                    promo.addresses.selected = new ArrayList<>(c.addresses.selected);
                } else {
                    promo.addresses.selected = new ArrayList<>();
                }
            } else {
                promo.addresses.noLimit = true;
            }
            promo.roles = new RolesConditionPart();
            if (c.roles != null) {
                promo.roles.noLimit = c.roles.noLimit;
                if (c.roles.selected != null) {
                    promo.roles.selected = new ArrayList<>(c.roles.selected);
                } else {
                    promo.roles.selected = new ArrayList<>();
                }
            } else {
                promo.roles.noLimit = true;
            }
            promo.clients = new ClientsConditionPart();
            if (c.clients != null) {
                promo.clients.type = c.clients.type;
                if (c.clients.selected != null) {
                    promo.clients.selected = new ArrayList<>(c.clients.selected);
                } else {
                    promo.clients.selected = new ArrayList<>();
                }
                promo.clients.forBirthday = c.clients.forBirthday;
                if (c.clients.birthday != null) {
                    promo.clients.birthdayDaysBefore = c.clients.birthday.daysBefore;
                    promo.clients.birthdayDaysAfter = c.clients.birthday.daysAfter;
                }
            } else {
                promo.clients.type = ClientsConditionPartType.no_limit;
            }
        }
        return promo;
    }

    /**
     * The promocode flag is set before the database writes, so it is already updated even if a
     * write then fails.
     */
    private PromoRes savePromo(PromoRes res) throws Exception {
        if (res == null || res.promos == null) return res;
        List<Promo> promos = new ArrayList<>();
        boolean hasPromocodes = false;
        for (PromoDto item : res.promos) {
            promos.add(promoDtoToPromo(item));
            if (item.promocodesCount > 0) {
                hasPromocodes = true;
            }
        }
        preferencesHelper.setPromocodesExist(hasPromocodes);
        Throwable ex = promoRepository.deleteAll().blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = promoRepository.insert(promos).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    @Override
    public Discount discountDtoToDiscount(DiscountDto discountDto) {
        Discount discount = new Discount();
        discount.id = discountDto.id;
        discount.name = discountDto.name;
        discount.amount = discountDto.amount;
        discount.allAddresses = discountDto.allAddresses;
        discount.allRoles = discountDto.allRoles;
        discount.allTimes = discountDto.allTimes;
        discount.minReceiptSum = discountDto.minReceiptSum;
        discount.dayOfWeek = new ArrayList<>();
        if (discountDto.dayOfWeek != null) {
            discount.dayOfWeek.addAll(discountDto.dayOfWeek);
        }
        // timeFrom and timeTo must be parseable ISO local times such as "09:30". A malformed value
        // throws and fails the whole sync.
        discount.timeFrom = LocalTime.parse(discountDto.timeFrom);
        discount.timeTo = LocalTime.parse(discountDto.timeTo);
        discount.isAuto = discountDto.isAuto;
        discount.roles = new ArrayList<>();
        if (discountDto.roles != null) {
            for (RoleDto role : discountDto.roles) {
                discount.roles.add(role.id);
            }
        }
        discount.categories = new HashSet<>();
        if (discountDto.categories != null) {
            for (CategoryDto categories : discountDto.categories) {
                discount.categories.add(categories.id);
            }
        }
        discount.nomenclatures = new HashSet<>();
        if (discountDto.nomenclatures != null) {
            discount.nomenclatures.addAll(discountDto.nomenclatures);
        }
        return discount;
    }

    private OrganizationRes saveOrganization(OrganizationRes res) throws Exception {
        if (res == null || !res.success || res.organization == null || res.address == null) {
            throw new KassaException("Организация или адрес не заполнены");
        }
        DeviceContext deviceContext = new DeviceContext();
        deviceContext.organizationId = res.organization.id;
        deviceContext.organizationName = res.organization.name;
        deviceContext.organizationLegalAddress = res.organization.legalAddress;
        deviceContext.organizationInn = res.organization.inn;
        deviceContext.organizationKpp = res.organization.kpp;
        deviceContext.organizationOgrn = res.organization.ogrn;
        deviceContext.isVat = res.organization.isVat;
        deviceContext.organizationCountryAdditional = res.organization.countryAdditional;
        // A missing tax mode falls back to TaxMode.DEFAULT. A null entry in the tax list becomes
        // the default "none" tax through taxDtoToTax.
        deviceContext.taxMode = (res.organization.taxMode != null) ? res.organization.taxMode : TaxMode.DEFAULT;
        List<TaxNumberType> taxes = new ArrayList<>();
        if (res.organization.taxes != null) {
            for (TaxTypeDto taxTypeDto : res.organization.taxes) {
                taxes.add(taxDtoToTax(taxTypeDto));
            }
        }
        deviceContext.taxes = taxes;
        deviceContext.storeId = res.address.id;
        deviceContext.storeName = res.address.name;
        deviceContext.storeFiasId = res.address.fiasId;
        deviceContext.storeAddress = res.address.address;
        deviceContext.timezone = res.address.timezone;
        deviceContext.headerOverride = res.address.headerOverride;
        deviceContext.setOrdersSystemType(res.address.ordersSystemType);
        deviceContext.emailForOfd = res.emailForOfd;
        deviceContext.alertHelpMeSettings = res.alertHelpMeSettings;
        deviceContext.ddsCatForEnterId = res.ddsCatForEnterId;
        deviceContext.orderBoardSettings = res.orderBoardSettings;
        deviceContext.clientScreens = new ArrayList<>();
        if (res.clientScreens != null) {
            deviceContext.clientScreens.addAll(res.clientScreens);
        }
        preferencesHelper.setCurrentDeviceContext(deviceContext);
        preferencesHelper.setCheckRound(res.isCheckRound);
        preferencesHelper.setShowRemainders(res.isShowRemainders);
        preferencesHelper.setDenySaleWithMinus(res.isDenySaleWithMinus);
        preferencesHelper.setLoyaltyAvailable(res.isLoyaltyAvailable);
        preferencesHelper.setQualityAvailable(res.isQualityAvailable);
        preferencesHelper.setBarcodeSettings(res.barcodeSettings);
        preferencesHelper.setCheckMarkingProducts(res.checkMarkingProducts);
        preferencesHelper.setBeerOnTap(res.beerOnTap);
        preferencesHelper.setAllowSalesWithFailMarkingProducts(res.allowSalesWithFailMarkingProducts);
        // Without currency data the previously stored symbol and code are kept.
        if (res.accountCurrency != null) {
            preferencesHelper.setCurrencySymbolFormat(res.accountCurrency.symbolFormat);
            preferencesHelper.setCurrencyCode(res.accountCurrency.currencyCode);
        }
        loadPrintLogo(res);
        return res;
    }

    @Override
    public TaxNumberType taxDtoToTax(TaxTypeDto taxTypeDto) {
        if (taxTypeDto == null) return TaxNumberType.createDefaultNone();
        TaxNumberType taxNumberType = new TaxNumberType();
        taxNumberType.setId(taxTypeDto.id);
        taxNumberType.setName(taxTypeDto.name);
        taxNumberType.setTaxValue(taxTypeDto.taxValue);
        taxNumberType.setTaxIncluded(taxTypeDto.isTaxIncluded);
        return taxNumberType;
    }

    /**
     * Writes the logo only when the "kassa" folder already exists; this method never creates it.
     * The logo URL is the API server plus receiptLogo. With an empty receiptLogo, every file whose
     * name contains "print_logo" is removed instead. All failures are logged and never abort the
     * sync.
     */
    private void loadPrintLogo(OrganizationRes res) {
        try {
            File folder = new File(CoreUtils.getExtFilesDir(context) + "/kassa/");
            if (folder.exists() == false) {
                return;
            }
            if (!TextUtils.isEmpty(res.receiptLogo)) {
                // Blocks the io thread for at most 5 seconds. The cast fails for images Glide does
                // not decode to a BitmapDrawable, and that failure lands in the catch below.
                Bitmap bitmap = ((BitmapDrawable) Glide.with(context)
                        .load(preferencesHelper.getApiServer() + res.receiptLogo)
                        .submit()
                        .get(5, TimeUnit.SECONDS))
                        .getBitmap();
                // The extension is taken from the URL, e.g. "/img/logo.jpg" gives
                // "print_logo.jpg", but the bytes written are always PNG. A URL without a dot
                // makes substring(-1) throw, which is caught below.
                File file = new File(folder, "print_logo" + res.receiptLogo.substring(res.receiptLogo.lastIndexOf(".")));
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } else {
                for (File file : folder.listFiles()) {
                    if (file.getName().contains("print_logo")) {
                        file.delete();
                    }
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    private CategoriesRes saveCategories(CategoriesRes res) throws Exception {
        Timber.d("saveCategories");
        // Unlike the reference-table savers, an unsuccessful or empty page throws here and fails
        // the sync, because the nomenclature tables were already cleared.
        if (!res.success || res.items == null || res.items.data == null) {
            throw new Exception("!res.success || res.items == null || res.items.data == null");
        }
        List<NomenclativeItem> items = new ArrayList<>();
        List<NomenclativePrice> prices = new ArrayList<>();
        for (CategoryDto categoryDto : res.items.data) {
            NomenclativeItem item = new NomenclativeItem();
            item.id = categoryDto.id;
            item.extId = categoryDto.extId;
            // Categories live in the same table as products, told apart by isGroup.
            item.isGroup = true;
            item.parentId = categoryDto.parentId;
            item.extParentId = categoryDto.extParentId;
            item.code = categoryDto.extCode;
            item.name = categoryDto.name;
            item.isShowInGrid = !categoryDto.hideOnDevice;
            item.color = ViewUtils.convertColor(context, categoryDto.color);
            item.priority = categoryDto.priority;
            item.childCategoriesCount = categoryDto.childCategoriesCount;
            item.nomenclaturesCount = categoryDto.nomenclaturesCount;

            // A price row here only links the category to a price list. No price value is set, and
            // isGroupElement marks it as a category link.
            if (categoryDto.priceLists != null) {
                for (String priceList : categoryDto.priceLists) {
                    NomenclativePrice price = new NomenclativePrice();
                    price.priceListId = priceList;
                    price.productId = categoryDto.id;
                    price.isGroupElement = true;
                    prices.add(price);
                }
            }

            items.add(item);
        }
        Throwable ex = nomenclatureRepository.insert(items).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = nomenclatureRepository.insertPrices(prices).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    /**
     * Every report item must carry a nomenclature, since its id is read unconditionally.
     */
    private RequestsReportRes saveRequestsReport(RequestsReportRes res) throws Exception {
        Timber.d("saveRequestsReport");
        if (res.items == null) {
            throw new Exception("res.items == null");
        }
        List<RequestReport> items = new ArrayList<>();
        for (RequestsReportItem item : res.items) {
            RequestReport requestReport = new RequestReport();
            requestReport.nomenclatureId = item.nomenclature.id;
            requestReport.remainders = item.remainders;
            requestReport.limit = item.limit;
            requestReport.minRequest = item.minRequest;
            requestReport.recommendRequest = item.recommendRequest;
            requestReport.currentRequest = item.currentRequest;
            requestReport.quantum = item.quantum;
            requestReport.dayReserve = item.dayReserve;
            requestReport.lossAverage = item.lossAverage;
            requestReport.dayReserveLimit = item.dayReserveLimit;
            items.add(requestReport);
        }
        Throwable ex = requestReportRepository.insert(items).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    private NomenclaturesRes saveNomenclatures(NomenclaturesRes res) throws Exception {
        Timber.d("saveNomenclatures");
        if (!res.success || res.items == null || res.items.data == null) {
            throw new Exception("!res.success || res.items == null || res.items.data == null");
        }
        List<NomenclativeItem> items = new ArrayList<>();
        List<NomenclativePrice> prices = new ArrayList<>();
        for (NomenclatureDto nomenclatureDto : res.items.data) {
            NomenclativeItem item = new NomenclativeItem();
            item.id = nomenclatureDto.id;
            item.extId = nomenclatureDto.extId;
            item.isGroup = false;
            item.parentId = nomenclatureDto.parentId;
            item.extParentId = nomenclatureDto.extParentId;
            item.code = nomenclatureDto.extCode;
            item.name = nomenclatureDto.name;
            item.isShowInGrid = !nomenclatureDto.hideOnDevice;
            item.autoProducedByExpires = nomenclatureDto.autoProducedByExpires;
            // BigDecimal.valueOf(double) goes through Double.toString, so a price of 0.1 becomes
            // exactly 0.1 rather than the long binary expansion that new BigDecimal(0.1) would
            // give.
            item.price = BigDecimal.valueOf(nomenclatureDto.price);
            item.cost = BigDecimal.valueOf(nomenclatureDto.cost);
            item.amount = BigDecimal.valueOf(nomenclatureDto.amount);
            item.remainders = BigDecimal.valueOf(nomenclatureDto.remainders);
            item.markingType = nomenclatureDto.markingType;
            item.packingType = (nomenclatureDto.packingType == null) ? PackingType.PIECE : nomenclatureDto.packingType;
            item.tobaccoChangePrice = nomenclatureDto.tobaccoChangePrice;
            item.tobaccoChangePricePercent = nomenclatureDto.tobaccoChangePricePercent;
            item.alcCodeList = nomenclatureDto.alcCodeList != null ? nomenclatureDto.alcCodeList : new ArrayList<>();
            item.alcoholByVolume = nomenclatureDto.alcoholByVolume;
            item.alcoholProductKindCode = nomenclatureDto.alcoholProductKindCode;
            item.tareVolume = nomenclatureDto.tareVolume;
            item.taxType = taxDtoToTax(nomenclatureDto.tax);
            item.taxMode = (nomenclatureDto.taxMode != null) ? nomenclatureDto.taxMode : TaxMode.DEFAULT;
            item.isStopCount = nomenclatureDto.isStopCount;
            item.imgUrl = nomenclatureDto.imgUrl;
            item.priority = nomenclatureDto.priority;
            item.topPriority = nomenclatureDto.topPriority;
            item.color = ViewUtils.convertColor(context, nomenclatureDto.color);
            item.type = nomenclatureDto.type;
            item.requests = nomenclatureDto.requests;
            item.countryAdditional = nomenclatureDto.countryAdditional;
            item.inStopList = nomenclatureDto.inStopList;
            item.prices = new HashMap<>();
            if (nomenclatureDto.prices != null) {
                for (Map.Entry<String, BigDecimal> entry : nomenclatureDto.prices.entrySet()) {
                    item.prices.put(entry.getKey(), entry.getValue());
                    NomenclativePrice price = new NomenclativePrice();
                    price.priceListId = entry.getKey();
                    price.productId = nomenclatureDto.id;
                    price.isGroupElement = false;
                    prices.add(price);
                }
            }
            // Without a unit, the item falls back to id "-1", the localized pieces short name and
            // a zero gram weight.
            if (nomenclatureDto.uom != null) {
                item.uomId = nomenclatureDto.uom.id;
                item.uomName = uomDtoToUom(nomenclatureDto.uom).shortName;
                item.weightGram = BigDecimal.valueOf(nomenclatureDto.uom.weightGram);
            } else {
                item.uomId = "-1";
                item.uomName = context.getString(R.string.uom_pieces_short);
                item.weightGram = BigDecimal.ZERO;
            }
            item.combinationMatrix = new ArrayList<>();
            if (nomenclatureDto.combinationMatrix != null && nomenclatureDto.combinationMatrix.matrix != null) {
                for (NomenclatureDto.CombinationMatrixDto combinationMatrixDto : nomenclatureDto.combinationMatrix.matrix) {
                    // Matrix entries without ids or prices are skipped. A missing default price
                    // becomes zero.
                    if (combinationMatrixDto.ids == null || combinationMatrixDto.prices == null) {
                        continue;
                    }
                    CombinationMatrix combinationMatrix = new CombinationMatrix();
                    combinationMatrix.ids = new HashSet<>(combinationMatrixDto.ids);
                    combinationMatrix.defaultPrice = (combinationMatrixDto.prices.defaultPrice != null) ? combinationMatrixDto.prices.defaultPrice : BigDecimal.ZERO;
                    combinationMatrix.priceLists = new HashMap<>();
                    if (combinationMatrixDto.prices.priceLists != null) {
                        combinationMatrix.priceLists.putAll(combinationMatrixDto.prices.priceLists);
                    }
                    item.combinationMatrix.add(combinationMatrix);
                }
            }
            item.modifierGroups = new ArrayList<>();
            if (nomenclatureDto.modifierGroups != null) {
                for (ModifierGroupDto mgd : nomenclatureDto.modifierGroups) {
                    // A group with a null modifier list is dropped entirely, while an empty list
                    // is kept as a group with no modifiers.
                    if (mgd.modifiers == null) {
                        continue;
                    }
                    ModifierGroup modifierGroup = new ModifierGroup();
                    modifierGroup.setId(mgd.id);
                    modifierGroup.setName(mgd.name);
                    // A combination group always requires exactly one choice. Min and max are
                    // forced to 1 whatever the server sends.
                    if (mgd.pivot != null && mgd.pivot.isCombination) {
                        modifierGroup.setCombination(true);
                        modifierGroup.setMinAmount(1);
                        modifierGroup.setMaxAmount(1);
                        modifierGroup.setMinTotalAmount(1);
                        modifierGroup.setMaxTotalAmount(1);
                    } else {
                        modifierGroup.setCombination(false);
                        modifierGroup.setMinAmount(mgd.minAmount);
                        modifierGroup.setMaxAmount(mgd.maxAmount);
                        modifierGroup.setMinTotalAmount(mgd.minTotalAmount);
                        modifierGroup.setMaxTotalAmount(mgd.maxTotalAmount);
                    }
                    ArrayList<Modifier> modifiers = new ArrayList<>();
                    modifierGroup.setModifiers(modifiers);
                    for (ModifierDto modifierDto : mgd.modifiers) {
                        Modifier modifier = new Modifier();
                        modifier.setId(modifierDto.id);
                        modifier.setName(modifierDto.name);
                        modifier.setOn(modifierDto.isOn);
                        modifier.setMultiple(modifierDto.isMultiple);
                        modifier.setGroupId(modifierGroup.getId());
                        modifier.setCombination(modifierGroup.isCombination());
                        modifier.setPrice(modifierDto.price);
                        modifiers.add(modifier);
                    }
                    item.modifierGroups.add(modifierGroup);
                }
            }
            // Barcodes are stored as one string with a separator on both ends, e.g. ["460", "123"]
            // becomes ";460;123;". Searching for ";460;" then cannot match part of a longer code.
            // An absent or empty list stores null, not ";".
            if (nomenclatureDto.barCodes == null || nomenclatureDto.barCodes.size() <= 0) {
                item.barCodes = null;
            } else {
                StringBuilder sb = new StringBuilder(";");
                for (String barCode : nomenclatureDto.barCodes) {
                    sb.append(barCode).append(";");
                }
                item.barCodes = sb.toString();
            }
            if (nomenclatureDto.tags == null || nomenclatureDto.tags.isEmpty()) {
                item.tagsIds = null;
                item.tags = null;
            } else {
                item.tags = new ArrayList<>();
                // Tag ids use the same enclosed format as barcodes, e.g. ";t1;t2;". Full Tag
                // objects are kept alongside in item.tags.
                StringBuilder sb = new StringBuilder(";");
                for (TagDto tagDto : nomenclatureDto.tags) {
                    sb.append(tagDto.id).append(";");
                    Tag tag = new Tag();
                    tag.setId(tagDto.id);
                    tag.setName(tagDto.name);
                    tag.setColor(tagDto.color);
                    tag.setShortName(tagDto.shortName);
                    tag.setShowMe(tagDto.isShowMe);
                    item.tags.add(tag);
                }
                item.tagsIds = sb.toString();
            }

            items.add(item);
        }
        Throwable ex = nomenclatureRepository.insert(items).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        ex = nomenclatureRepository.insertPrices(prices).blockingGet();
        if (ex != null) {
            throw new Exception(ex);
        }
        return res;
    }

    /**
     * Every path ends in sendTokenToServer, so the server call happens even without Play Services
     * or a Firebase token.
     */
    @Override
    public void updateFcmToken() {
        if (!CommonUtils.checkPlayServices(context)) {
            sendTokenToServer(null);
            return;
        }
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                try {
                    // getResult() throws on a failed task. The catch below then logs the error and
                    // still sends.
                    if (task != null && task.getResult() != null && task.isSuccessful()) {
                        sendTokenToServer(task.getResult());
                    } else {
                        if (!task.isSuccessful()) {
                            Timber.e(task.getException());
                        }
                        sendTokenToServer(null);
                    }
                } catch (Exception ex) {
                    Timber.e(ex);
                    sendTokenToServer(null);
                }
            });
        } catch (Exception ex) {
            Timber.e(ex);
            sendTokenToServer(null);
        }
    }

    /**
     * The response decides the centrifuge token. A non-empty value is stored and an empty one
     * clears it, and either write reaches the "CENTRIFUGE_TOKEN" listener set up in the
     * constructor.
     */
    private void sendTokenToServer(String newToken) {
        Timber.d("SENDING NEW TOKEN: " + "centrifuge");
        apiHelper.setFcmToken(new SetFcmTokenReq("centrifuge"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    Timber.d("TOKEN SEND SUCCESSFUL");
                    if (!TextUtils.isEmpty(res.centrifugeToken)) {
                        Timber.d("NEW CENTRIFUGE TOKEN RECEIVED");
                        preferencesHelper.setCentrifugeToken(res.centrifugeToken);
                    } else {
                        preferencesHelper.setCentrifugeToken(null);
                    }
                }, Timber::e);
    }

    private void checkObnovka(VersionUpdate versionUpdate) {
        if (versionUpdate == null || versionUpdate.version == null) {
            return;
        }
        if ("googlePlay".toLowerCase().contains("google")) {
            context.startActivity(
                    new Intent(context, AppUpdateActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("IS_BLOCK_EXTRA", versionUpdate.importance == VersionUpdate.ImportanceType.BLOCK)
                            .putExtra("VERSION_NAME", versionUpdate.version.version)
                            .putExtra("FILE_URL", versionUpdate.version.downloadUrl)
            );
        } else {
            ObnovkaService.Builder.create(versionUpdate.version.downloadUrl)
                    .setFileName(versionUpdate.version.id + ".apk")
                    .setVersionName(versionUpdate.version.version)
                    .setBlock(versionUpdate.importance == VersionUpdate.ImportanceType.BLOCK)
                    .setStoreDir(CoreUtils.getExtFilesDir(context).getPath() + "/kassa/")
                    .build(context);
        }
    }

    /**
     * Only a successful download opens the update screen, and it passes the local file path
     * instead of a URL.
     */
    @Subscribe
    public void onDownloadStatusEvent(DownloadStatusEvent ev) {
        if (ev.status != DownloadStatusEvent.Status.SUCCESS) {
            return;
        }
        context.startActivity(new Intent(context, AppUpdateActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("IS_BLOCK_EXTRA", ev.isBlock)
                .putExtra("VERSION_NAME", ev.versionName)
                .putExtra("FILE_PATH_EXTRA", ev.path)
        );
    }

    /**
     * The request is built on io because it reads device and database state. The response is
     * handled on the main thread, where the update activity may be started.
     */
    @Subscribe
    public void onDoNeUpdateEvent(DoNeUpdateEvent ev) {
        Observable.just(true)
                .map(aBoolean -> NeUpdateUtils.createNeUpdateReq(context, preferencesHelper, deviceRepository, printService))
                .flatMap(neUpdateReq -> apiHelper.neUpdate(neUpdateReq))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    checkObnovka(res.versionUpdate);
                    NeUpdateUtils.checkParams(res.params, preferencesHelper, deviceRepository, printerFactory, paymentSystemFactory);
                }, Timber::e);
    }

    @Subscribe
    public void onSendLogsEvent(SendLogsEvent ev) {
        Completable.fromAction(() -> {
            List<String> files = CommonUtils.createBackupZip(context, "/kassa/", "/kassa/logs");
            if (files.isEmpty()) return;

            // Cancels every running upload, screenshots included, before sending the log archives.
            UploadService.stopAllUploads();
            for (int i = 0; i < files.size(); i++) {
                final String file = files.get(i);
                // Each archive part gets its own upload id by index. Files are deleted after a
                // successful upload, and each upload is retried up to 3 times.
                new MultipartUploadRequest(context, preferencesHelper.getApiServer() + "/api/tablets-api/v1/save-logs")
                        .setUploadID("UPLOAD_ID_LOGS_" + i)
                        .setMaxRetries_2(3)
                        .setAutoDeleteFilesAfterSuccessfulUpload(true)
                        .addFileToUpload(file, "data")
                        .startUpload();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnError(Timber::e)
                .subscribe();
    }

    @Subscribe
    public void onScreenshotEvent(OnScreenshotEvent ev) {
        Completable.fromAction(() -> {
            // One fixed upload id is used, so a new screenshot cancels the previous upload still
            // in flight.
            UploadService.stopUpload("UPLOAD_ID_SCREENSHOT");
            new MultipartUploadRequest(context, preferencesHelper.getApiServer() + "/api/tablets-api/v1/save-screenshots")
                    .setUploadID("UPLOAD_ID_SCREENSHOT")
                    .addFileToUpload(ev.file.getPath(), "screenshot")
                    .setMaxRetries_2(3)
                    .setAutoDeleteFilesAfterSuccessfulUpload(true)
                    .startUpload();
        }).subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Timber::e);
    }

    @Override
    public void processPushMessage(RemoteMessage message) {
        try {
            Map<String, String> data = message.getData();
            Timber.d("NEW PUSH MESSAGE: " + data);
            // An absent or unknown type makes valueOf throw, and the message is only logged. A
            // missing data field gives a null message, which processMessageData ignores.
            MessageType messageType = MessageType.valueOf(data.get(PUSH_TYPE_FIELD_NAME));
            String json = data.get(PUSH_DATA_FIELD_NAME);
            processMessageData(messageType, gson.fromJson(json, BasePushMessage.class));
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Also registered as the centrifuga callback. A null message is ignored even for types that do
     * not read it, and types not listed are ignored.
     */
    public void processMessageData(MessageType messageType, BasePushMessage basePushMessage) {
        if (basePushMessage == null) {
            return;
        }
        switch (messageType) {
            case NOMENCLATURE_UPDATE:
            case MEDIA_LISTS_UPDATED:
                processNomenclatureUpdateMessage(null);
                break;
            case NOTIFY:
                processNotifyMessage(null);
                break;
            case KIOSK_CALL_EMPLOYEE:
                processKioskCallEmployee(basePushMessage);
                break;
            case ORDER_UPDATE:
                // get() creates the orders service here if checkStartServices has not already done
                // so.
                ordersServiceLazy.get().processPush(basePushMessage);
                break;
            case RESEND_RECEIPTS:
                processResendReceiptsMessage(basePushMessage);
                break;
            case NE_UPDATE:
                EventBus.getDefault().post(new DoNeUpdateEvent());
                break;
            case SEND_LOGS:
                EventBus.getDefault().post(new SendLogsEvent());
                break;
            case TAKE_SCREENSHOT:
                context.sendBroadcast(new Intent("TAKE_SCREENSHOT_ACTION"));
                break;
            case QUALITY_REMARKS_UPDATE:
                qualityRemarksServiceLazy.get().sync();
                break;
            case PLAN_LOCAL_SYNC:
                productionPlanServiceLazy.get().onLocalSyncMessage(basePushMessage);
                break;
            case ATOL:
                printService.processRemoteCommand(messageType, basePushMessage, printRemoteCommandCallback);
                break;
        }
    }

    private void processKioskCallEmployee(BasePushMessage basePushMessage) {
        if (basePushMessage == null) {
            return;
        }
        KioskCallEmployeeMessage kioskCallEmployeeMessage = gson.fromJson(basePushMessage.data, KioskCallEmployeeMessage.class);
        if (kioskCallEmployeeMessage != null && !TextUtils.isEmpty(kioskCallEmployeeMessage.deviceId)) {
            Timber.d("NOTIFICATION: Need help on deviceId: " + kioskCallEmployeeMessage.deviceId);
            // The calling device gets no toast, but every device, including the caller, plays the
            // sound.
            if (!preferencesHelper.getDeviceCode().equals(kioskCallEmployeeMessage.deviceId)) {
                // Posted to the main looper because Toast needs a looper thread and push callbacks
                // may arrive off it.
                handler.post(() -> Toast.makeText(context, "Требуется помощь на устройстве " + kioskCallEmployeeMessage.deviceId, Toast.LENGTH_LONG).show());
            }
            context.sendBroadcast(new Intent("PLAY_ORDER_SOUND_ACTION")
                    .putExtra("SOUND_INDEX", 0)
            );
        }
    }

    /**
     * Accepts only a non-negative, non-reversed range. Both ends are inclusive, e.g. 10..12 gives
     * [10, 11, 12].
     */
    private void processResendReceiptsMessage(BasePushMessage basePushMessage) {
        ResendReceiptsMessage resendReceiptsMessage = gson.fromJson(basePushMessage.data, ResendReceiptsMessage.class);
        if (resendReceiptsMessage == null || resendReceiptsMessage.docNumFrom < 0 || resendReceiptsMessage.docNumTo < 0 || resendReceiptsMessage.docNumFrom > resendReceiptsMessage.docNumTo) {
            Timber.e("processResendReceiptsMessage ERROR. Incorrect parameters");
            return;
        }
        final List<Integer> receiptsList = new ArrayList<>();
        for (int i = resendReceiptsMessage.docNumFrom; i <= resendReceiptsMessage.docNumTo; i++) {
            receiptsList.add(i);
        }
        Timber.d("Try to resend receipts " + receiptsList);
        receiptRepository.updateSetSendingWhereSent(receiptsList)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("Resend done"), Timber::e);
    }

    /**
     * Every nomenclature or media-list push runs a full sync. A push that arrives while a sync is
     * running is dropped by the inProcess check.
     */
    private void processNomenclatureUpdateMessage(NomenclatureUpdateMessage nomenclatureUpdateMessage) {
        sync();
    }

    private void processNotifyMessage(NotifyMessage notifyMessage) {
    }

}
