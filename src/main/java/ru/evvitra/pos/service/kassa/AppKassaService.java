/*
 * Runs the point-of-sale cart and document flow. It keeps one cart per document type in a
 * CartStorage and changes the carts on the scheduler returned by
 * schedulerFactory.getCartScheduler(). Scanner events, grid taps and UI calls go through
 * putItemToCart and putNomenclativeItemToCart, which check tax mode and stock before changing a
 * cart; notifyCartChanged then informs listeners through EventBus and two PublishSubjects. Each
 * document operation (sale, waybill, cash in/out, reports, corrections, returns, EGAIS imports)
 * builds a Receipt with createReceiptBase or cartToReceipt, fills totals from ReceiptCalculator
 * and passes it to checkProcessor.startProcessing, posting IOEvents along the way. A single-thread
 * scheduled executor runs periodicTask, which shows FN alerts and backs up carts.
 */
package ru.evvitra.pos.service.kassa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.CheckBalance;
import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentState;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.calculator.MoneyCalculator;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.cart.CartWithEmpty;
import ru.evvitra.core.data.bo.cart.CorrectionParams;
import ru.evvitra.core.data.bo.country_additional.ru.PaymentObject;
import ru.evvitra.core.data.bo.country_additional.ru.ProductTaxData;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.core.data.bo.enums.PackingType;
import ru.evvitra.core.data.bo.enums.TaxMode;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.core.exceptions.KassaException;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.egais.contract.EgaisIncomingDocument;
import ru.evvitra.egais.contract.IncomingDocumentPosition;
import ru.evvitra.pos.BuildConfig;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.events.GridItemChange;
import ru.evvitra.pos.service.events.IOEvent;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.kassa.calc.CalcContext;
import ru.evvitra.pos.service.kassa.calc.ReceiptCalculator;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.orders.AppOrdersService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.service.tobacco.MarkCode;
import ru.evvitra.pos.service.usb.UsbDevicesService;
import ru.evvitra.pos.utils.TimeUtils;
import ru.smotrenovna.video.contract.EventType;

import timber.log.Timber;

/**
 * One shared instance holds the mutable cart state: currentDocType, lastCartUpdateTime and the
 * carts inside cartStorage. Methods that change carts wrap the work in a Completable or Observable
 * subscribed on the cart scheduler, so the work runs only when the caller subscribes. Plain
 * getters such as getCurrentCart read the same state on whatever thread calls them.
 */
@Singleton
public class AppKassaService implements KassaService {


    /**
     * Seconds between the end of one periodicTask run and the start of the next. Each task inside
     * it has its own interval checked by isTimeTo, so a task fires on the first tick after its
     * interval has passed; a 5-minute task runs roughly 300 to 305 seconds after its previous run.
     */
    public static final int PERIODIC_TASK_DELAY_SEC = 5;
    /**
     * The fields below are set by field injection after the constructor returns. The constructor
     * and the tasks it starts do not touch them; they use only the constructor parameters.
     */
    @Inject
    AuthService authService;
    @Inject
    NomenclatureRepository nomenclatureRepository;
    @Inject
    DiscountRepository discountRepository;
    @Inject
    MyNavigator appNavigator;
    @Inject
    ReceiptRepository receiptRepository;
    @Inject
    ShiftStorage shiftStorage;

    @Inject
    PrintService printService;

    @Inject
    ShiftHelper shiftHelper;
    @Inject
    UsbDevicesService usbDevicesService;

    @Inject
    ProductionPlanService productionPlanService;

    @Inject
    PaymentSystemFactory paymentSystemFactory;

    private final Context context;
    private final CheckProcessor checkProcessor;
    /**
     * Posts work to the main thread; checkRemainders uses it to show a Toast from the cart
     * scheduler thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private ReceiptCalculator receiptCalculator;
    private PromoService promoService;
    private SchedulerFactory schedulerFactory;
    /**
     * Emits a GridItemChange on every notifyCartChanged, carrying the changed product uuid, or
     * null when the whole cart changed.
     */
    private PublishSubject<GridItemChange> gridItemChangeEventBus = PublishSubject.create();
    /**
     * Receives a new request from notifyCartChanged, setLoyaltyCard, setManualApplyBonuses and
     * setDeliveryType; consumers reach it through getCalculateAutoDiscountsBus.
     */
    private PublishSubject<CalculateAutoDiscountsReq> calculateAutoDiscountsBus = PublishSubject.create();
    /**
     * Chooses which cart getCurrentCart returns. It starts as SALE and only setDocType changes it.
     */
    private DocType currentDocType = DocType.SALE;
    private PreferencesHelper preferencesHelper;
    private CartStorage cartStorage;
    private final Gson gson;
    /**
     * Wall-clock millis of the last notifyCartChanged call, or of construction if it has not been
     * called yet.
     */
    private long lastCartUpdateTime;

    @Override
    public PublishSubject<CalculateAutoDiscountsReq> getCalculateAutoDiscountsBus() {
        return calculateAutoDiscountsBus;
    }

    /**
     * Maps a periodic task name to the millis of its last run. Only isTimeTo reads or writes it,
     * and isTimeTo is called only from periodicTask on the single executor thread.
     */
    private final Map<String, Long> lastTaskTimesMap = new HashMap<>();

    /**
     * The first call for a task only records the current time and returns false, so no task runs
     * on the first tick after startup. A stored 0 counts as "not yet recorded". Example with a
     * 300000 ms delay: the first call at T stores T; calls at T+5000 and later return false until
     * one at or after T+300000 returns true and stores its own time as the new start.
     */
    private boolean isTimeTo(String task, long delay) {
        Long lastTaskTime = lastTaskTimesMap.get(task);
        long now = System.currentTimeMillis();
        if (lastTaskTime == null || lastTaskTime == 0) {
            lastTaskTimesMap.put(task, now);
            return false;
        }
        if (now - lastTaskTime >= delay) {
            lastTaskTimesMap.put(task, now);
            System.out.println("Do task: " + task);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the executor thread, not the cart scheduler. checkFnHelpAlert therefore runs on the
     * executor, while backupCarts only hands its work to the cart scheduler through subscribe().
     */
    private void periodicTask() {
        System.out.println("Periodic task started");
        // Раз в 5 минут проверяем, нужно ли показать предупреждение о проблемах ФН
        if (isTimeTo("CHECK_FN_HELP_ALERT_TASK", TimeUnit.MINUTES.toMillis(5))) {
            checkFnHelpAlert();
        }
        // Бэкап корзин с переодичностью указанной в настройках если включено
        if (preferencesHelper.getCartsBackupDelay() != 0) {
            if (isTimeTo("BACKUP_CARTS_TASK", TimeUnit.SECONDS.toMillis(preferencesHelper.getCartsBackupDelay()))) {
                backupCarts().subscribe();
            }
        }
    }

    /**
     * Single-threaded, so two periodicTask runs never overlap.
     */
    private final ScheduledExecutorService periodicExecutorService;

    /**
     * Sends ALERT_HELP_ME_ACTION only if all of these hold: the document type is SALE, a non-empty
     * FN warnings text is stored, the device context has alert settings, any mute period has
     * ended, and the alert was never shown or was last shown more than alert_timer minutes ago.
     * Every exception is caught and logged, because an exception escaping a scheduleWithFixedDelay
     * task would stop all later runs.
     */
    private void checkFnHelpAlert() {
        try {
            if (getCurrentDocType() != DocType.SALE) {
                return;
            }
            if (TextUtils.isEmpty(preferencesHelper.getLastFnWarningsText())) {
                return;
            }
            DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
            if (deviceContext == null || deviceContext.alertHelpMeSettings == null) {
                return;
            }
            if (deviceContext.alertHelpMeSettings.muteTill != null) {
                // The mute deadline and the current time are both put into the device's fixed
                // offset zone (timezone hours) before they are compared.
                DateTimeZone timeZone = DateTimeZone.forOffsetHours(deviceContext.timezone);
                DateTime muteTillDateTime = new DateTime(deviceContext.alertHelpMeSettings.muteTill).withZone(timeZone);
                if (muteTillDateTime.isAfter(TimeUtils.getNowWithTz(timeZone))) {
                    Timber.d("Skip fn help alert (muteTillDateTime is after now)");
                    return;
                }
            }
            long lastShowAlert = preferencesHelper.getLastAlertHelpMeShowTime();
            long nowMs = System.currentTimeMillis();
            // alert_timer is in minutes and is converted to millis with long arithmetic. For
            // example, alert_timer 30 gives 1800000 ms, so the alert repeats only after more than
            // 30 minutes.
            if (lastShowAlert == 0 || (nowMs - lastShowAlert) > deviceContext.alertHelpMeSettings.alert_timer * 60L * 1000L) {
                context.sendBroadcast(new Intent("ALERT_HELP_ME_ACTION"));
                // The show time is saved after the broadcast, so the next interval is counted from
                // this showing.
                preferencesHelper.setLastAlertHelpMeShowTime(nowMs);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * The constructor does its work in a set order. It first passes this instance to
     * CheckProcessor and PromoService, before construction finishes. It creates CartStorage before
     * starting the periodic executor and before restoring the backup, because both use it. It
     * registers on EventBus, which starts delivering barcode events. The backup restore is
     * subscribed but not awaited, so the carts can be empty for a moment after construction.
     */
    @Inject
    public AppKassaService(@ApplicationContext Context context, Gson gson, CheckProcessor checkProcessor, PreferencesHelper preferencesHelper, ReceiptCalculator receiptCalculator, PromoService promoService, SchedulerFactory schedulerFactory) {
        this.context = context;
        this.gson = gson;
        this.checkProcessor = checkProcessor;
        this.checkProcessor.setKassaService(this);
        this.receiptCalculator = receiptCalculator;
        this.promoService = promoService;
        this.promoService.setKassaService(this);
        this.schedulerFactory = schedulerFactory;
        this.preferencesHelper = preferencesHelper;
        this.cartStorage = new CartStorage(context, gson);
        updateLastUpdateTime();
        // Запускаем переодические функции выполняющиеся каждые 5 сек
        periodicExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first run comes PERIODIC_TASK_DELAY_SEC after construction; after that the same
        // delay is counted from the end of each run.
        periodicExecutorService.scheduleWithFixedDelay(this::periodicTask, PERIODIC_TASK_DELAY_SEC, PERIODIC_TASK_DELAY_SEC, TimeUnit.SECONDS);
        // Registering activates the @Subscribe method onBarCodeEvent.
        EventBus.getDefault().register(this);
        restoreCartsFromBackup().subscribe();
    }

    /**
     * Called from the constructor and from notifyCartChanged; getLastCartUpdateTime exposes the
     * value.
     */
    private void updateLastUpdateTime() {
        lastCartUpdateTime = System.currentTimeMillis();
    }

    @Override
    public long getLastCartUpdateTime() {
        return lastCartUpdateTime;
    }

    @Override
    public CartStorage getCartStorage() {
        return cartStorage;
    }

    @Override
    public DocType getCurrentDocType() {
        return currentDocType;
    }

    /**
     * Price list of the current cart; barcode lookups search within it.
     */
    @Override
    public String getCurrentPriceListId() {
        return getCurrentCart().getPriceListId();
    }

    /**
     * Priority 1 delivers the event here before lower-priority subscribers, and
     * cancelEventDelivery stops it from reaching them. Cancelling is allowed here because the
     * default thread mode is POSTING.
     */
    @Subscribe(priority = 1)
    public void onBarCodeEvent(BarCodeEvent event) {
        EventBus.getDefault().cancelEventDelivery(event);
        // Проверяем является ли код маркировкой
        if (MarkCode.calc(event.raw) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("MARK_CODE_EXTRA", event.raw);
            appNavigator.navigateTo(Screen.BASE_MARKING, false, bundle);
            return;
        }
        // The barcode is searched first. The product-code observable is subscribed only when the
        // barcode search returns an empty list; with no product code it yields an empty list.
        Observable<List<NomenclativeItem>> nomenclativeItemsByBarcodeObservable = nomenclatureRepository.searchByBarCode(getCurrentPriceListId(), event.raw);
        Observable<List<NomenclativeItem>> nomenclativeByProdCodeObservable;
        if (!TextUtils.isEmpty(event.productCode)) {
            nomenclativeByProdCodeObservable = nomenclatureRepository.searchByBarCode(getCurrentPriceListId(), event.productCode);
        } else {
            nomenclativeByProdCodeObservable = Observable.just(Collections.emptyList());
        }
        Observable<List<NomenclativeItem>> nomenclativeByCodeObservable = nomenclativeItemsByBarcodeObservable.flatMap(items -> {
            if (!items.isEmpty()) {
                return Observable.just(items);
            }
            return nomenclativeByProdCodeObservable;
        });
        // firstOrError takes the first list emitted. The search runs on the io scheduler and the
        // handling runs on the cart scheduler, because the handler changes carts.
        Observable.just(event)
                .flatMapSingle(barCodeEvt -> nomenclativeByCodeObservable.firstOrError())
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerFactory.getCartScheduler())
                .doOnNext(nomItems -> {
                    // Only the first match is used. Marked goods go to their marking screens
                    // instead of the cart: gift certificates, alcohol, tobacco, and base-marked
                    // goods unless they are DRY packed.
                    if (nomItems != null && !nomItems.isEmpty()) {
                        NomenclativeItem ni = nomItems.get(0);
                        if (ni.getMarkingType() == MarkingType.GIFT_CERT) {
                            Bundle bundle = new Bundle();
                            bundle.putString("NOMENCLATIVE_ID", ni.id);
                            appNavigator.navigateTo(Screen.GIFT_CERTIFICATE_MARKING, false, bundle);
                            return;
                        }
                        if (ni.getMarkingType() == MarkingType.ALCOHOL) {
                            Bundle bundle = new Bundle();
                            bundle.putString("NOMENCLATIVE_ID", ni.id);
                            appNavigator.navigateTo(Screen.EGAIS_MARKING, false, bundle);
                            return;
                        }
                        if ((ni.getMarkingType().isBaseMarking() && ni.getPackingType() != PackingType.DRY) || ni.getMarkingType() == MarkingType.TOBACCO) {
                            Bundle bundle = new Bundle();
                            bundle.putString("NOMENCLATIVE_ID", ni.id);
                            appNavigator.navigateTo(Screen.BASE_MARKING, false, bundle);
                            return;
                        }
                        // Взвешиваемый товар
                        if (ni.isWeight() && event.weight != null) {
                            BigDecimal w = event.weight;
                            if (ni.getWeightGram() != null && ni.getWeightGram().compareTo(BigDecimal.ZERO) > 0) {
                                w = w.divide(ni.getWeightGram(), 3, RoundingMode.HALF_UP);
                            }
                            putItemToCart(ni.id, w, false, AddToCartParams.empty()).subscribe(position -> {}, Timber::e);
                            return;
                        }
                        // The item goes to the edit flow for non-sale/return documents, items with
                        // modifiers, weight items scanned without a weight, and tap items.
                        // Anything else adds one unit and merges into an existing position.
                        if ((this.currentDocType != null && !this.currentDocType.isSaleOrReturn()) || ni.hasModifiers() || ni.isWeight() || isAllowedForTap(ni)) {
                            // Если не продажи то всегда добавляем с редактированием
                            onGridItemAddWithEdit(currentDocType, ni, AddToCartParams.empty());
                        } else {
                            // Иначе просто добавляем одну единицу товара
                            putItemToCart(ni.id, BigDecimal.ONE, false, AddToCartParams.empty()).subscribe(position -> {}, Timber::e);
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Both must hold: the beer-on-tap setting is on, and the item itself is allowed for tap.
     */
    private boolean isAllowedForTap(NomenclativeItem ni) {
        return preferencesHelper.isBeerOnTap() && ni.isAllowedForTap();
    }

    /**
     * Returns the cart for currentDocType.
     */
    @Override
    public Cart getCurrentCart() {
        return getCartByType(currentDocType);
    }

    @Override
    public Cart getCartByType(DocType docType) {
        return cartStorage.getCartByType(docType);
    }


    /**
     * Processes in the foreground without forced printing.
     */
    @Override
    public Observable<Totals> startProcessing(DocType docType, Receipt preparedReceipt, List<PayParams> payParamsList) {
        return startProcessing(docType, preparedReceipt, payParamsList, false, false);
    }

    /**
     * Order of work: refresh auto-discounts if needed, compute totals, check the cart and build
     * the receipt, sort the payments, start processing, post KASSA_RECEIPT_SAVED, and for
     * MOVE_GOODS apply the moves. Rounding is skipped when any pay param is of type ELECTRON,
     * because that flag is passed as withoutRound.
     */
    @Override
    public Observable<Totals> startProcessing(DocType docType, Receipt preparedReceipt, List<PayParams> payParamsList, boolean isBackground, boolean isForcePrinting) {
        final boolean isWithBonusPayment = payParamsList != null ? payParamsList.stream().anyMatch(payParams -> payParams.getPaymentType() == PaymentType.ELECTRON) : false;
        // A prepared receipt skips the auto-discount refresh. It also skips every cart check and
        // cart-to-receipt step below.
        Completable updateAutodiscounts = preparedReceipt != null ? Completable.complete() : Completable.fromAction(() -> promoService.updateAutoDiscounts(new CalculateAutoDiscountsReq(), (hasUpdates) -> {
            if (hasUpdates) {
                EventBus.getDefault().post(new CheckChangeEvent());
            }
        }));
        // andThen makes totals wait for the discount refresh, so calcTotals is called with
        // updateAutodiscounts false to avoid a second refresh.
        return updateAutodiscounts.andThen(calcTotals(false, isWithBonusPayment)).map(totals -> {
            Receipt receiptForProcessing = preparedReceipt;
            if (receiptForProcessing == null) {
                Cart currentCart = getCurrentCart();
                // Only cart-built receipts are blocked while CheckProcessor is busy; a prepared
                // receipt is passed on regardless.
                if (!checkProcessor.isReady()) {
                    // Пока предыдущий чек обрабатывается генерируем ошибку (но можно добавить в очередь и
                    // спрашивать при закрытии печатать или нет)
                    throw new KassaException(context.getString(R.string.previous_check_is_being_processed_error_text));
                }
                // Проверяем корзину на пустоту
                if (docType == DocType.SALE && currentCart.positionsMap.size() == 0) {
                    //Нельзя делать чек если корзина пустая
                    throw new KassaException(context.getString(R.string.cart_is_empty_error_text));
                }
                // В случае с доставкой где покупатель не сам забирает , а курьер передает проверяем заполнение данных покупателя и адреса доставки
                if (currentCart.getDeliveryType() != null && !currentCart.getDeliveryType().canLeaveClient) {
                    if (currentCart.getLoyaltyCard() == null || currentCart.getDeliveryInfo() == null || TextUtils.isEmpty(currentCart.getDeliveryInfo().getAddress())) {
                        throw new KassaException(context.getString(R.string.customer_or_shipping_address_is_not_filled_error));
                    }
                }
                // Конвертируем корзину в "чек" для отправки
                receiptForProcessing = cartToReceipt(currentCart, docType);
                receiptForProcessing.setTotalPrice(totals.checkTotalPrice);
                receiptForProcessing.setTotalBonuses(totals.checkTotalBonuses);
                receiptForProcessing.setTotalDiscount(totals.checkTotalDiscountMoney);
                receiptForProcessing.setTotalPriceWithoutDiscount(totals.checkTotalWithoutDiscount);
                receiptForProcessing.setTotalTax(totals.tax);
                receiptForProcessing.setTotalRound(totals.checkTotalRound);

                // Указываем способ доставки
                receiptForProcessing.getAdditionalInfo().setDeliveryType(currentCart.getDeliveryType());
                receiptForProcessing.getAdditionalInfo().setDeliveryInfo(currentCart.getDeliveryInfo());
                receiptForProcessing.getAdditionalInfo().setAutoCreated(currentCart.isAutoCreated());
                receiptForProcessing.getAdditionalInfo().setOffsetMillis(currentCart.getOffsetMillis());
                // AdditionalInfo is never null here because createReceiptBase sets it. The fiscal
                // flag is changed only when a delivery type is present.
                if (receiptForProcessing.getAdditionalInfo() != null && receiptForProcessing.getAdditionalInfo().getDeliveryType() != null) {
                    // Если способ доставки не требует фискализации, чек не фискализируем
                    receiptForProcessing.setForceNotFiscal(!receiptForProcessing.getAdditionalInfo().getDeliveryType().isNeedFiscal());
                }
                receiptForProcessing.getAdditionalInfo().setErrandId(currentCart.getErrandId());
                // Присваиваем номер заказа, если он нужен
                if (AppOrdersService.needToCreateOrder(receiptForProcessing, preferencesHelper)) {
                    receiptForProcessing.setOrderNum(shiftStorage.incAndGetOrderNum());
                }
                // Добавляем карту лояльности если установлена
                if (currentCart.getLoyaltyCard() != null) {
                    receiptForProcessing.getAdditionalInfo().setLoyaltyCard(currentCart.getLoyaltyCard());
                }
            }
            PayParams mainPayment = null;
            // Покупатель внес внесколько платежей
            if (payParamsList != null && !payParamsList.isEmpty()) {
                if (payParamsList.size() == 2) {
                    // Убираем нулевые платежи
                    Iterator<PayParams> iterPayParams = payParamsList.iterator();
                    while (iterPayParams.hasNext()) {
                        PayParams pmt = iterPayParams.next();
                        if (pmt.getValue().compareTo(BigDecimal.ZERO) <= 0) {
                            iterPayParams.remove();
                        }
                    }
                    // Собираем мультиплатежи
                    for (PayParams pmt : payParamsList) {
                        if (pmt.getPaymentType() != PaymentType.CASH) {
                            mainPayment = pmt;
                        } else {
                            Payment payment = new Payment();
                            payment.setUuid(UUID.randomUUID().toString());
                            payment.setChange(BigDecimal.ZERO);
                            payment.setMoney(pmt.getMoney());
                            payment.setValue(pmt.getValue());
                            payment.setPaymentType(PaymentType.CASH);
                            payment.setPaymentSystemType(PaymentSystemType.CASH);
                            payment.setPaymentTypeName(PaymentType.CASH.getName(context));
                            payment.setState(PaymentState.SUCCESS);
                            receiptForProcessing.getPayments().add(payment);
                            Timber.d("pay onSuccess чек №" + receiptForProcessing.getNumber());
                            Timber.d("Оплата добавлена: " + payment);
                        }
                    }
                } else {
                    mainPayment = payParamsList.get(0);
                }
            }
            // Background and forced-printing flags are set on the context after it is built.
            ProcessContext processContext = new ProcessContext.ProcessContextBuilder()
                    .receipt(receiptForProcessing)
                    .payParams(mainPayment)
                    .build();
            processContext.setInBackground(isBackground);
            processContext.setForcePrinting(isForcePrinting);
            checkProcessor.startProcessing(processContext);

            // The event is posted after processing has started, with the cart's correlation id, so
            // it can be linked to that cart's position events.
            EventBus.getDefault().post(IOEvent.builder(receiptForProcessing.getCorrelationId()).eventType(EventType.KASSA_RECEIPT_SAVED).receipt(receiptForProcessing).totals(totals).build());
            // Если отправили чек перемещения то проводим перемещение в плановых расчетах
            if (docType == DocType.MOVE_GOODS) {
                // Fire-and-forget on the io scheduler; the returned totals do not wait for it.
                productionPlanService.applyMoves(receiptForProcessing).subscribeOn(Schedulers.io()).subscribe();
            }
            // subscribeOn runs the whole chain on the cart scheduler, including the auto-discount
            // refresh.
            return totals;
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }


    @Override
    public Observable<Totals> startProcessing(DocType docType, List<PayParams> payParamsList) {
        return startProcessing(docType, null, payParamsList);
    }

    /**
     * Requires the current cart to be a CartWithEmpty; any other cart type gives an error
     * Observable. Totals are computed as ENTER whatever currentDocType is, with no discount
     * refresh and no rounding. The given AdditionalInfo replaces the one cartToReceipt filled in,
     * so the warehouse, provider and comment set there are kept only if the caller's object
     * carries them.
     */
    @Override
    public Observable<Totals> waybill(AdditionalInfo additionalInfo) {
        final Cart cart = getCurrentCart();
        if (!(cart instanceof CartWithEmpty)) {
            Timber.e("!(currentCart instanceof CartWithEmpty)");
            return Observable.error(new KassaException(context.getString(R.string.some_error_occurred)));
        }
        final CartWithEmpty currentCart = (CartWithEmpty) cart;
        return calcTotals(currentCart, DocType.ENTER, false, true).map(totals -> {
            if (!checkProcessor.isReady()) {
                // Пока предыдущий чек обрабатывается генерируем ошибку (но можно добавить в очередь и
                // спрашивать при закрытии печатать или нет)
                throw new KassaException(context.getString(R.string.previous_check_is_being_processed_error_text));
            }
            // Unlike startProcessing, the totals here leave out bonuses, and the receipt has no
            // payment parameters.
            Receipt receipt = cartToReceipt(currentCart, DocType.ENTER);

            receipt.setAdditionalInfo(additionalInfo);
            receipt.setTotalPrice(totals.checkTotalPrice);
            receipt.setTotalDiscount(totals.checkTotalDiscountMoney);
            receipt.setTotalPriceWithoutDiscount(totals.checkTotalWithoutDiscount);
            receipt.setTotalTax(totals.tax);
            receipt.setTotalRound(totals.checkTotalRound);


            ProcessContext processContext = new ProcessContext.ProcessContextBuilder()
                    .receipt(receipt)
                    .build();
            checkProcessor.startProcessing(processContext);
            EventBus.getDefault().post(IOEvent.builder(receipt.getCorrelationId()).eventType(EventType.KASSA_RECEIPT_SAVED).receipt(receipt).totals(totals).build());
            return totals;

        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Rejects a null, zero or negative sum. The receipt is built from the current cart, so it
     * takes that cart's correlation id, contacts and positions. The totals are then set to the
     * sum. Here the IOEvent is posted before processing starts.
     */
    @Override
    public Completable cashIn(BigDecimal sum) {
        return Completable.fromAction(() -> {
            if (sum == null || sum.compareTo(BigDecimal.ZERO) <= 0) {
                // Сумма внесения должна быть больше ноля
                throw new KassaException(context.getString(R.string.amount_must_be_greater_than_zero_error_text));
            }
            Receipt receipt = cartToReceipt(getCurrentCart(), DocType.CASH_IN);
            receipt.setTotalPrice(sum);
            receipt.setTotalPriceWithoutDiscount(sum);

            EventBus.getDefault().post(IOEvent.builder(receipt.getCorrelationId()).eventType(EventType.KASSA_CASH_IN).receipt(receipt).build());

            ProcessContext processContext = new ProcessContext.ProcessContextBuilder()
                    .receipt(receipt)
                    .build();
            checkProcessor.startProcessing(processContext);
        }).subscribeOn(schedulerFactory.getCartScheduler());

    }

    /**
     * Регистрация производства товара по плановой единице
     *
     * @param planElement позиция плана по которой производится регистрация производства
     * @param reason      причина приема не в полном объеме
     * @param planStep    текущий шаг планирования
     * @return чек произведенного товара
     */
    @Override
    public Observable<Receipt> producePlanElement(PlanElement planElement, String reason, PlanStep planStep, boolean planedByList) {
        // Builds a PRODUCED receipt with one position for the plan element. The sum is
        // currentCount × price computed on the primitive fields, so a count of 4 at a price of 25
        // gives 100. Bonuses, discount, tax and rounding are all zero.
        return Observable.fromCallable(() -> {
            if (planElement == null) {
                throw new KassaException(context.getString(R.string.some_error_occurred));
            }

            BigDecimal sum = new BigDecimal(planElement.currentCount * planElement.price);
            Receipt receipt = createReceiptBase(DocType.PRODUCED);
            // Если чек будет через список то отправляем с мгновенной отправкой
            receipt.setSendTimeout(planedByList ? 0 : 60);
            receipt.setTotalPrice(sum);
            receipt.setTotalBonuses(BigDecimal.ZERO);
            receipt.setTotalPriceWithoutDiscount(sum);
            receipt.setTotalDiscount(BigDecimal.ZERO);
            receipt.setTotalTax(BigDecimal.ZERO);
            receipt.setTotalRound(BigDecimal.ZERO);

            // Информация о позиции и шаге плана
            AdditionalInfo info = new AdditionalInfo();
            info.setReason(reason);
            // The whole plan element is stored as JSON next to its plan, step and element ids, so
            // the element can be rebuilt from the receipt.
            info.setPlanElementJson(gson.toJson(planElement));
            info.setPlanId(planStep.planId);
            info.setPlanStepId(planStep.id);
            info.setDeviceLogId(planStep != null ? planStep.deviceLogId : null);
            info.setPlanElementId(planElement.id);
            receipt.setAdditionalInfo(info);

            ReceiptPosition position = ReceiptPosition.builder()
                    .documentType(receipt.getDocumentType())
                    .build();
            position.setUuid(UUID.randomUUID().toString());
            // Product and category ids come from the element's external ids, turned into strings.
            position.setProductId("" + planElement.productExtId);
            position.setProductCategoryId("" + planElement.categoryExtId);
            position.setProductPrice(new BigDecimal(planElement.price));
            position.setProductPrice(new BigDecimal(planElement.price));
            position.setQuantity(new BigDecimal(planElement.currentCount));
            position.setPositionPrice(sum);
            position.setPositionPriceWithoutDiscounts(sum);
            position.setPositionDiscountSum(BigDecimal.ZERO);
            position.setPositionDiscountPercents(BigDecimal.ZERO);
            position.setPositionTax(BigDecimal.ZERO);
            position.setName(planElement.name);
            position.setUomId("");
            position.setUomName(context.getString(R.string.uom_pieces_short));
            receipt.getPositions().add(position);
            // Документ отправляем, только если шаг плана не отмечен как бездокументный
            if (!planStep.noDocument) {
                ProcessContext processContext = new ProcessContext.ProcessContextBuilder()
                        .receipt(receipt)
                        .build();
                checkProcessor.startProcessing(processContext);
            } else {
                Timber.d("Skip produce document");
            }
            {
                // Определение типа события по производственному плану
                EventType eventType = planElement.currentCount == planElement.count ? EventType.PRODUCE_BY_PLAN_FULL : (planElement.currentCount == 0 ? EventType.PRODUCE_BY_PLAN_REJECT : EventType.PRODUCE_BY_PLAN_PART);
                // Отправляем событие
                EventBus.getDefault().post(
                        IOEvent.builder(receipt.getCorrelationId())
                                .eventType(eventType)
                                .receipt(receipt)
                                .comment(reason)
                                .deviceLogId(planStep != null ? planStep.deviceLogId : null)
                                .receiptPosition(position)
                                .build()
                );
            }
            // Returns the receipt whether or not it was sent to processing.
            return receipt;
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * The sum is rounded to 2 decimals HALF_UP and must then be positive and no more than the cash
     * in the box, which is rounded the same way. Examples: 0.004 becomes 0.00 and is rejected;
     * 100.005 becomes 100.01 and is rejected when the box holds 100.00. A null sum fails with a
     * NullPointerException, which the Completable reports as its error.
     */
    @Override
    public Completable cashOut(BigDecimal sumWithoutRound) {
        return Completable.fromAction(() -> {
            BigDecimal sum = sumWithoutRound.setScale(2, BigDecimal.ROUND_HALF_UP);
            if (sum.compareTo(BigDecimal.ZERO) <= 0) {
                // Сумма выплаты должна быть больше ноля
                throw new KassaException(context.getString(R.string.amount_must_be_greater_than_zero_error_text));
            }
            // getMoneyInCashbox is a double, so it is turned into a BigDecimal before the
            // comparison.
            if (sum.compareTo(BigDecimal.valueOf(shiftStorage.getMoneyInCashbox())
                    .setScale(2, BigDecimal.ROUND_HALF_UP)) > 0) {
                throw new KassaException(context.getString(R.string.is_not_enough_money_error_text));
            }
            // Built from the current cart like cashIn, then the totals are replaced with the
            // rounded sum.
            Receipt receipt = cartToReceipt(getCurrentCart(), DocType.CASH_OUT);
            receipt.setTotalPrice(sum);
            receipt.setTotalPriceWithoutDiscount(sum);
            EventBus.getDefault().post(IOEvent.builder(receipt.getCorrelationId()).eventType(EventType.KASSA_CASH_OUT).receipt(receipt).build());
            ProcessContext processContext = new ProcessContext.ProcessContextBuilder()
                    .receipt(receipt)
                    .build();
            checkProcessor.startProcessing(processContext);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * For each uuid found, a KASSA_POSITION_REMOVED event is posted with the position's full
     * quantity as a positive delta, and promotions over the position are reset while it is still
     * in the cart. removePosition is also called for ids that were not found. If the cart is then
     * empty, KASSA_RECEIPT_CLEARED is posted once.
     */
    @Override
    public Completable removePositions(List<String> checkedPositionsIds) {
        return Completable.fromAction(() -> {
            Cart cart = getCurrentCart();


            for (String positionUuid : checkedPositionsIds) {
                ReceiptPosition position = cart.positionsMap.get(positionUuid);
                if (position != null) {
                    EventBus.getDefault().post(IOEvent.builder(cart.getCorrelationId())
                            .eventType(EventType.KASSA_POSITION_REMOVED)
                            .countDelta(position.getQuantity())
                            .receiptPosition(position)
                            .build());
                    promoService.resetPromosOverPosition(position, cart);
                }
                cart.removePosition(positionUuid);
            }
            if (cart.isEmpty(false)) {
                EventBus.getDefault().post(IOEvent.builder(cart.getCorrelationId()).eventType(EventType.KASSA_RECEIPT_CLEARED).build());
            }
            // null tells grid listeners that more than one product may have changed.
            notifyCartChanged(null);
        }).subscribeOn(schedulerFactory.getCartScheduler());

    }

    /**
     * Builds the shift report text first and uses it as the receipt comment. Only after that does
     * the close receipt itself go to processing.
     */
    @Override
    public Completable closeShift(boolean justFr) {
        return shiftHelper.createReport(preferencesHelper.getPrinterLineLength(), false).flatMapCompletable(payload -> {
            return Completable.fromAction(() -> {
                Receipt receipt = createReceiptBase(DocType.SHIFT_CLOSE);
                // Информация об отчете из кассы
                AdditionalInfo info = new AdditionalInfo();
                receipt.setAdditionalInfo(info);

                double cashReceive = shiftStorage.getRevenueBy(PaymentType.COUNTEROFFER);
                double revenueCashless = shiftStorage.getRevenueBy(PaymentType.ELECTRON);
                double cashFactual = shiftStorage.getRevenueBy(PaymentType.CASH);
                double refundCashless = shiftStorage.getRefundBy(PaymentType.COUNTEROFFER);
                double refundCashlessNegotiable = shiftStorage.getRefundBy(PaymentType.ELECTRON);
                double refundFactual = shiftStorage.getRefundBy(PaymentType.CASH);


                // Total revenue is the three revenue figures minus the three refund figures, each
                // read by payment type from shift storage. Example: cash 1000, ELECTRON 500,
                // COUNTEROFFER 0, cash refunds 100 gives 1400.
                info.totalRevenue = new BigDecimal(cashFactual + revenueCashless + cashReceive - refundCashlessNegotiable - refundFactual - refundCashless);

                info.timeSheet = preferencesHelper.getTimeSheet();
                // A full close by a user without the SALES permission is marked not fiscal; a
                // fiscal-register-only close never is.
                receipt.setForceNotFiscal(!justFr && !authService.checkPermission(NavigationItem.SALES));
                receipt.setComment(payload);
                // Priority is 2 for a fiscal-register-only close and 1 for a full close.
                receipt.setPriority(justFr ? 2 : 1);
                // При закрытии смены только на ФР меню оплаты не показываем
                PayParams payParams = justFr ? null : new PayParams(PaymentType.ELECTRON, BigDecimal.ZERO, BigDecimal.ZERO);
                ProcessContext context = new ProcessContext.ProcessContextBuilder()
                        .receipt(receipt)
                        .payParams(payParams)
                        .build();
                checkProcessor.startProcessing(context);
                // При полном закрытии смены сохраняем план
                if (!justFr) {
                    // observeOn only moves the downstream to the io scheduler; savePlan itself is
                    // subscribed on the cart scheduler thread.
                    productionPlanService.savePlan(null).observeOn(Schedulers.io()).subscribe();
                }
                EventBus.getDefault().post(IOEvent.builder(receipt.getCorrelationId()).eventType(EventType.KASSA_SHIFT_CLOSED).build());
            });
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * A system receipt with a random correlation id and a zero-valued ELECTRON PayParams; no cart
     * is involved.
     */
    @Override
    public Completable terminalFinalizeDay() {
        return Completable.fromAction(() -> {
            Receipt receipt = createReceiptBase(DocType.TERMINAL_FINALIZE_DAY);
            ProcessContext context = new ProcessContext.ProcessContextBuilder()
                    .receipt(receipt)
                    .payParams(new PayParams(PaymentType.ELECTRON, BigDecimal.ZERO, BigDecimal.ZERO))
                    .build();
            checkProcessor.startProcessing(context);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * A system receipt with no payment parameters.
     */
    @Override
    public Completable xReport() {
        return Completable.fromAction(() -> {
            Receipt receipt = createReceiptBase(DocType.X_REPORT);
            ProcessContext context = new ProcessContext.ProcessContextBuilder()
                    .receipt(receipt)
                    .build();
            checkProcessor.startProcessing(context);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Compares the cashier's counts with the shift figures. System cashless is ELECTRON revenue
     * minus ELECTRON refunds. With terminal integration, the user's cashless figure is replaced by
     * the system figure, so diffCashless is 0. Example: system cash 500 and cashless 300, user
     * cash 480 gives diffCash -20, diffCashless 0, diffTotal -20. A null cashCard fails with a
     * NullPointerException when userTotal is added up.
     */
    @Override
    public Completable checkBalance(BigDecimal cashCard, BigDecimal revenueCashless) {
        return Completable.fromAction(() -> {
            Receipt receipt = createReceiptBase(DocType.CHECK_BALANCE);
            AdditionalInfo info = new AdditionalInfo();
            info.checkBalance = new CheckBalance();
            info.checkBalance.isTerminalIntegration = paymentSystemFactory.isHasTerminalIntegration();
            info.checkBalance.systemCash = BigDecimal.valueOf(shiftStorage.getMoneyInCashbox());
            info.checkBalance.systemCashless = BigDecimal.valueOf(shiftStorage.getRevenueBy(PaymentType.ELECTRON) - shiftStorage.getRefundBy(PaymentType.ELECTRON));
            // systemTotal is the sum of the two system figures; the user side below is added up
            // the same way.
            info.checkBalance.systemTotal = info.checkBalance.systemCash.add(info.checkBalance.systemCashless);
            info.checkBalance.userCash = cashCard;
            // Если есть интеграция с эквайрингом то всегда проверяем терминал
            info.checkBalance.userCashless = info.checkBalance.isTerminalIntegration ? info.checkBalance.systemCashless : revenueCashless;
            info.checkBalance.userTotal = info.checkBalance.userCash.add(info.checkBalance.userCashless);
            info.checkBalance.diffCash = info.checkBalance.userCash.subtract(info.checkBalance.systemCash);
            info.checkBalance.diffCashless = info.checkBalance.userCashless.subtract(info.checkBalance.systemCashless);
            info.checkBalance.diffTotal = info.checkBalance.userTotal.subtract(info.checkBalance.systemTotal);
            receipt.setAdditionalInfo(info);
            receipt.setTotalPrice(BigDecimal.ZERO);
            receipt.setTotalPriceWithoutDiscount(BigDecimal.ZERO);
            // The title is set again from the same DocType name that createReceiptBase already
            // set.
            receipt.setDocTypeTitle(DocType.CHECK_BALANCE.getName(context));
            ProcessContext context = new ProcessContext.ProcessContextBuilder()
                    .receipt(receipt)
                    .build();
            checkProcessor.startProcessing(context);
        }).subscribeOn(schedulerFactory.getCartScheduler());

    }


    /**
     * Turns a cart into a receipt for docType, starting from a base that carries the cart's
     * correlation id and elapsed time. The device context must not be null, because its header
     * override is read without a check.
     */
    private Receipt cartToReceipt(Cart cart, DocType docType) {
        Receipt receipt = createReceiptBase(docType, cart);

        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        // A parent receipt passes on its id, date and send timeout. For auto-created carts the
        // date is then moved earlier than the parent's.
        if (cart.getReceiptParent() != null) {
            receipt.setParentId(cart.getReceiptParent().getId());
            receipt.setDate(cart.getReceiptParent().getDate());
            receipt.setSendTimeout(cart.getReceiptParent().getSendTimeout());
            if (cart.isAutoCreated()) {
                // Автоматически создаваемые документы сдвигаем на секунду раньше родительского
                if (docType == DocType.PART_INVENTORY_GOODS) {
                    receipt.setDate(new Date(cart.getReceiptParent().getDate().getTime() + -1000));
                } else if (docType == DocType.EXPIRES) {
                    // Для списания ставим на 2 секунды раньше
                    receipt.setDate(new Date(cart.getReceiptParent().getDate().getTime() + -2000));
                }
            }
        }
        // These defaults are set first; the cart contacts below replace the phone and email, and
        // callers replace the totals.
        receipt.setClientEmail("");
        receipt.setClientPhone("");
        receipt.setHeaderOverride(deviceContext.headerOverride);
        receipt.setTotalPrice(BigDecimal.ZERO);
        receipt.setTotalBonuses(BigDecimal.ZERO);
        receipt.setTotalDiscount(BigDecimal.ZERO);
        receipt.setTotalPriceWithoutDiscount(BigDecimal.ZERO);

        receipt.setComment("");
        // Копируем телефон для смс квитанций
        receipt.setClientPhone(cart.clientPhone);
        // Копируем email для email квитанций
        receipt.setClientEmail(cart.clientEmail);
        // Если телефон и email не заполнен то пытаемся взять с карты лояльности
        if (receipt.getClientPhone() == null && receipt.getClientEmail() == null) {
            if (cart.getLoyaltyCard() != null && cart.getLoyaltyCard().phone != null && cart.isSendSmsReceiptByLoyalty) {
                // The loyalty phone gets a "+" prefix only when it starts with 7, so "7123"
                // becomes "+7123" and "8123" stays "8123". It is used only when the cart's
                // isSendSmsReceiptByLoyalty flag is set.
                receipt.setClientPhone((cart.getLoyaltyCard().phone.startsWith("7") ? "+" : "") + cart.getLoyaltyCard().phone);
            } else {
                // Если телефон клиента не заполнен а настройка печать чеков на бумаге не включена, то отправляем на email организации
                if (!preferencesHelper.isPrintReceiptOnPaper()) {
                    receipt.setClientEmail(deviceContext.emailForOfd);
                }
            }
        }
        // Если указан телефон или email, чек электронный
        if (receipt.getClientPhone() != null || receipt.getClientEmail() != null) {
            // кроме случая, когда включена печать чеков на бумаге
            if (!preferencesHelper.isPrintReceiptOnPaper()) {
                receipt.setElectronically(true);
            }
        }
        List<ReceiptPosition> originPositions = cart.getPositionsList();
        List<ReceiptPosition> receiptPositions = new ArrayList<>();
        for (ReceiptPosition position : originPositions) {
            ReceiptPosition.ReceiptPositionBuilder base = position.toBuilder();
            // Each position is rebuilt through its builder. For sale or return on a device without
            // VAT, the tax type becomes the default none value.
            if (docType.isSaleOrReturn()) {
                if (!deviceContext.isVat) {
                    base.taxType(TaxNumberType.createDefaultNone());
                }
            }
            // Если в настройках позиции не указан налоговый режим, то берем его из настроек
            if (position.getTaxMode() == null || position.getTaxMode() == TaxMode.DEFAULT) {
                base.taxMode(deviceContext.taxMode);
            }
            // Promotions are cleared on every receipt position.
            base.promos(new HashSet<>());
            receiptPositions.add(base.build());
        }
        //Устанавливаем налоговый режим документа в зависимости от позиции
        if (receiptPositions.size() > 0) {
            // The receipt takes the tax mode of its first position. putNomenclativeItemToCart
            // keeps sale and return carts to a single tax mode, so the first position stands for
            // all of them there.
            receipt.setTaxMode(receiptPositions.get(0).getTaxMode());
        } else {
            receipt.setTaxMode(deviceContext.taxMode);
        }

        receipt.setPositions(receiptPositions);
        // Store, provider and expiry type are copied only when the cart has them set; the workman
        // comment is always copied, even when it is null.
        if (cart.store != null) {
            receipt.getAdditionalInfo().setWarehouseTo(cart.store);
        }
        if (cart.provider != null) {
            receipt.getAdditionalInfo().setProvider(cart.provider);
        }
        if (cart.expiresType != null) {
            receipt.getAdditionalInfo().setExpiresType(cart.expiresType);
        }
        receipt.getAdditionalInfo().workmanComment = cart.workmanComment;
        // Если задано перемещение или приход то указываем склад текущей кассы
        if (docType == DocType.MOVE_GOODS || docType == DocType.ENTER || docType == DocType.SHIPMENT) {
            if (deviceContext != null) {
                Store sourceStore = new Store();
                sourceStore.id = deviceContext.storeId;
                sourceStore.name = deviceContext.storeName;
                sourceStore.address = deviceContext.storeAddress;
                receipt.getAdditionalInfo().setWarehouseFrom(sourceStore);
            }
        }

        return receipt;
    }

    /**
     * A receipt with no cart gets a random correlation id and a zero elapsed time.
     */
    private Receipt createReceiptBase(DocType docType) {
        return createReceiptBase(docType, null);
    }

    /**
     * Every call takes a new check number from shift storage, including reports and system
     * receipts. The receipt starts in the PAYING state with a random id and the current time.
     */
    private Receipt createReceiptBase(DocType docType, Cart cart) {
        Receipt receipt = new Receipt();
        receipt.setDocumentType(docType);
        receipt.setDocTypeTitle(docType.getName(context));
        receipt.setState(ReceiptState.PAYING);
        receipt.setId(UUID.randomUUID().toString());
        if (cart != null) {
            receipt.setTimeFromStartMs(System.currentTimeMillis() - cart.getCartStartTimeMs());
            receipt.setCorrelationId(cart.getCorrelationId());
        } else {
            // Для системных чеков корелляционный идентификатор генерируется случайно
            receipt.setCorrelationId(UUID.randomUUID().toString());
            receipt.setTimeFromStartMs(0);
        }
        receipt.setNumber("" + shiftStorage.incAndGetCheckId());
        // intNum is read right after the increment, so it matches the number string.
        receipt.setIntNum(shiftStorage.getCheckId());
        receipt.setDate(TimeUtils.getNow().toDate());
        // The timezone is set only when a device context is stored; otherwise the receipt's
        // default value is left in place.
        if (preferencesHelper.getCurrentDeviceContext() != null) {
            receipt.setTimezone(preferencesHelper.getCurrentDeviceContext().timezone);
        }

        // A fresh AdditionalInfo carrying the app version. Callers that call setAdditionalInfo
        // later replace it and lose the version and country fields.
        receipt.setAdditionalInfo(new AdditionalInfo());

        receipt.getAdditionalInfo().setMpVersion(BuildConfig.VERSION_NAME);
        // Читаем формат и символ валюты из настроек
        receipt.setCurrencyCode(preferencesHelper.getCurrencyCode());
        receipt.setCurrencySymbolFormat(preferencesHelper.getCurrencySymbolFormat());
        // Заполняем организационные данные о кассе пришедшие из настроечного файла
        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        // Organisation and store fields come from the device context; without one, fixed fallback
        // values are used and an error is logged.
        if (deviceContext != null) {
            receipt.setOrganisationAddress(deviceContext.organizationLegalAddress);
            receipt.setOrganisationInn(deviceContext.organizationInn);
            receipt.setOrganisationName(deviceContext.organizationName);
            receipt.setOrganisationId(deviceContext.organizationId);
            receipt.setStoreAddress(deviceContext.storeAddress);
            receipt.setStoreId(deviceContext.storeId);
            receipt.setStoreName(deviceContext.storeName);
            receipt.getAdditionalInfo().setOrganizationCountryAdditional(deviceContext.organizationCountryAdditional);
        } else {
            // Если настроечных данных не пришло то заполняем информацию (теоретически такого быть не должно)
            receipt.setOrganisationAddress("Москва, Патриаршие пруды, 1");
            receipt.setOrganisationInn("123456789123");
            receipt.setOrganisationName("ООО \"Успех\"");
            receipt.setStoreAddress("Москва, Патриаршие пруды, 1");
            Timber.e("DeviceContext is empty!");
        }
        // Указываем текущего сотрудника
        receipt.setWorkmanPosition("Кассир");
        User cashier = authService.getCurrentUser();
        if (cashier != null) {
            receipt.setUserId(cashier.getId());
            receipt.setWorkmanFIO(cashier.getName());
            receipt.setWorkmanKktFIO(cashier.getKktStaffName());
            receipt.setWorkmanInn(cashier.getInn());
        } else {
            // Если текущий пользователь не задан, заполняем значения по умолчанию
            receipt.setWorkmanFIO("Кассир");
            receipt.setWorkmanInn("");
            Timber.e("currentUser is empty!");
        }
        receipt.setShiftNum("" + shiftStorage.getWorkShift());
        return receipt;
    }


    @Override
    public PublishSubject<GridItemChange> getGridItemChangeEventBus() {
        return gridItemChangeEventBus;
    }

    /**
     * Loads the item by id, then adds it on the cart scheduler and calls notifyCartChanged with
     * that id. Errors from putNomenclativeItemToCart, such as a group, a tax-mode clash or low
     * stock, arrive as onError.
     */
    @Override
    public Observable<ReceiptPosition> putItemToCart(String id, BigDecimal count, boolean isNew, AddToCartParams params) {
        return nomenclatureRepository.getById(id).toObservable()
                .subscribeOn(schedulerFactory.getCartScheduler())
                .map(nomenclativeItem -> putNomenclativeItemToCart(nomenclativeItem, count, isNew, params))
                .doOnNext(item -> notifyCartChanged(id));
    }

    private ReceiptPosition putNomenclativeItemToCart(NomenclativeItem nomenclativeItem,
                                                      BigDecimal count,
                                                      boolean newPosition,
                                                      AddToCartParams params) throws Exception {
        // Catalogue groups cannot be added to a cart.
        if (nomenclativeItem.isGroup) {
            throw new KassaException(context.getString(R.string.can_not_add_folders_error_text));
        }

        Cart cart = getCurrentCart();

        // Продажа продукции с разными налоговыми режимами запрещена!
        if (currentDocType.isSaleOrReturn() && cart.positionsMap.size() != 0) {
            DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
            ReceiptPosition firstPosition = cart.getPositionsList().get(0);
            TaxMode firstTaxMode = firstPosition.getTaxMode();
            if (firstTaxMode == null || firstTaxMode == TaxMode.DEFAULT) {
                firstTaxMode = deviceContext.taxMode;
            }
            TaxMode positionTaxMode = nomenclativeItem.taxMode != null && nomenclativeItem.taxMode != TaxMode.DEFAULT ? nomenclativeItem.taxMode : deviceContext.taxMode;
            if (positionTaxMode != firstTaxMode) {
                Intent intent = new Intent("SHOW_MESSAGE_ACTION");
                intent.putExtra("TITLE_EXTRA", context.getString(R.string.attention_title));
                intent.putExtra("MESSAGE_EXTRA", context.getString(R.string.diff_tax_modes_error_message));
                context.sendBroadcast(intent);
                throw new KassaException(context.getString(R.string.diff_tax_modes_error_message));
            }
        }
        // Если в продаже и отключена продажа с минусом, то корректируем кол-во на то что есть
        if (currentDocType == DocType.SALE && preferencesHelper.isShowRemainders() && preferencesHelper.isDenySaleWithMinus()) {
            if (nomenclativeItem.getRemainders() != null && nomenclativeItem.getRemainders().compareTo(BigDecimal.ZERO) > 0) {
                if (nomenclativeItem.getRemainders().compareTo(count) < 0) {
                    count = nomenclativeItem.getRemainders();
                }
            }
        }

        // Проверяем необходимый нам остаток
        checkRemainders(nomenclativeItem, cart, count, true);
        // Adds to an existing position for the same item unless a new position is asked for. A new
        // position can carry a combo gift link, and the combo is recorded in appliedCombo under
        // that gift.
        ReceiptPosition position = cart.findPositionByNomenclativeItemId(nomenclativeItem.getId());
        int cartSize = cart.positionsMap.size();
        if (position == null || newPosition || params.isForceAddNewPosition) {
            // если нет то создаем новую позицию с нуля
            position = cart.putPosition(nomenclativeItem, count);
            position.setGiftForCombo(params.giftForCombo);
            if (params.giftForCombo != null) {
                if (params.combo != null) {
                    cart.appliedCombo.put(params.giftForCombo, params.combo);
                }
            }
        } else {
            // иначе изменяем количество
            cart.changePositionQuantity(position.getUuid(), position.getQuantity().add(count));

        }
        // cartSize is taken before the add, so KASSA_RECEIPT_OPENED fires only when the first
        // position goes into an empty cart.
        if (cartSize == 0) {
            EventBus.getDefault().post(IOEvent.builder(cart.getCorrelationId()).eventType(EventType.KASSA_RECEIPT_OPENED).build());
        }
        // The event carries the possibly lowered count and the position read again from
        // positionsMap.
        EventBus.getDefault().post(IOEvent.builder(cart.getCorrelationId())
                .eventType(EventType.KASSA_POSITION_ADDED)
                .countDelta(count)
                .receiptPosition(cart.positionsMap.get(position.getUuid()))
                .positionProductPrice(this.receiptCalculator.calcProductPriceWithoutDiscounts(position, false))
                .build());
        return position;
    }

    /**
     * Returns without a check when any of these holds: negative stock is allowed, the item has
     * isStopCount, the document is not SALE, the count is zero or less, or the stock was not
     * loaded. Otherwise the new total must not exceed the stock. Example: stock 5, 3 in the cart,
     * adding 3 makes 6, so a Toast is shown on the main thread and a KassaException is thrown.
     */
    private void checkRemainders(NomenclativeItem nomenclativeItem, Cart cart, BigDecimal count, boolean isAddition) throws KassaException {
        // Если запрет на отрицательные остатки выключен то выходим
        if (!preferencesHelper.isDenySaleWithMinus()) {
            return;
        }
        // Проверяем признак того что разрешена продажа с отрицательным остатком
        if (nomenclativeItem.isStopCount) {
            return;
        }
        // Проверяем тип документа что не продажа то также выходим, потому как проверка только для продажи нужна
        if (currentDocType != DocType.SALE) {
            return;
        }
        // Если количество позиции не нулевое проверяем
        if (nomenclativeItem != null && count.compareTo(BigDecimal.ZERO) > 0) {
            BigDecimal localRemainders = nomenclativeItem.remainders;
            // Можем остатки не посчитать для ускорения расчета
            if (localRemainders == null) {
                return;
            }
            // When isAddition is false, as in changeCount, the count is the position's new total
            // and is compared alone.
            BigDecimal prevCount = isAddition ? cart.getNomenclativeItemQuantity(nomenclativeItem.id): BigDecimal.ZERO;
            BigDecimal resCount = prevCount.add(count);
            if (resCount.compareTo(localRemainders) > 0) {
                // Показываем сообщение и кидаем исключение
                String message = context.getString(R.string.insufficient_stock_balance_error_text);
                handler.post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
                throw new KassaException(context.getString(R.string.insufficient_stock_balance_error_text));
            }
        }
    }


    /**
     * @param nomenclativeItemsQuantitiesMap   карта элементов и их количества
     * @param isCreateNewPosition если ложь, то изменяет количество в существующей строке, иначе добавляет новую строку
     */
    @Override
    public Observable<List<ReceiptPosition>> putItemsToCart(Map<NomenclativeItem, BigDecimal> nomenclativeItemsQuantitiesMap, boolean isCreateNewPosition) {

        // Adds the entries one after another in the map's iteration order, all on the cart
        // scheduler. The first failure ends the stream with an error; entries added before it stay
        // in the cart. This method does not call notifyCartChanged itself.
        return Observable.fromIterable(nomenclativeItemsQuantitiesMap.entrySet())
                .subscribeOn(schedulerFactory.getCartScheduler())
                .map(entry -> putNomenclativeItemToCart(entry.getKey(), entry.getValue(), isCreateNewPosition, AddToCartParams.empty()))
                .toList()
                .toObservable();
    }

    /**
     * The item is loaded with a blocking call because this already runs on the cart scheduler.
     * When the count goes from 2 to 5, KASSA_POSITION_ADDED is posted with delta 3; from 5 to 2,
     * KASSA_POSITION_REMOVED is posted with delta -3; an unchanged count posts no event but still
     * notifies.
     */
    @Override
    public Completable changeCount(String uuid, BigDecimal newQuantity) {
        return Completable.fromAction(() -> {
            Cart cart = getCurrentCart();
            ReceiptPosition position = cart.positionsMap.get(uuid);
            if (position == null) {
                throw new KassaException(context.getString(R.string.position_not_found_error_text));
            }
            NomenclativeItem nomenclativeItem = nomenclatureRepository.getById(position.getProductUuid()).blockingGet();
            if (nomenclativeItem == null) {
                throw new KassaException(context.getString(R.string.nomenclative_item_not_found_error_text));
            }
            // Проверяем остатки при изменении позиции для ее новой суммы
            checkRemainders(nomenclativeItem, cart, newQuantity, false);
            BigDecimal oldQuantity = position.getQuantity();
            cart.changePositionQuantity(position.getUuid(), newQuantity);
            if (newQuantity.compareTo(oldQuantity) > 0) {
                EventBus.getDefault().post(IOEvent.builder(cart.getCorrelationId()).eventType(EventType.KASSA_POSITION_ADDED).countDelta(newQuantity.subtract(oldQuantity)).positionProductPrice(this.receiptCalculator.calcProductPriceWithoutDiscounts(position, false)).receiptPosition(cart.positionsMap.get(uuid)).build());

            } else if (newQuantity.compareTo(oldQuantity) < 0) {
                EventBus.getDefault().post(IOEvent.builder(cart.getCorrelationId()).eventType(EventType.KASSA_POSITION_REMOVED).countDelta(newQuantity.subtract(oldQuantity)).receiptPosition(cart.positionsMap.get(uuid)).build());
            }
            notifyCartChanged(position.getProductUuid());
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Updates the tap and marking info on the position object without recalculating;
     * notifyCartChanged triggers any recalculation.
     */
    @Override
    public Completable changeTap(String uuid, String tapId, MarkingInfo markingInfo) {
        return Completable.fromAction(() -> {
            final Cart cart = getCurrentCart();
            ReceiptPosition position = cart.positionsMap.get(uuid);
            if (position == null) {
                throw new KassaException(context.getString(R.string.position_not_found_error_text));
            }
            position.setTapId(tapId);
            position.setMarkingInfo(markingInfo);
            notifyCartChanged(position.getProductUuid());
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Replaces the modifier collection in place; a null list makes addAll fail.
     */
    @Override
    public Completable changeModifiers(String uuid, Collection<Modifier> modList) {
        return Completable.fromAction(() -> {
            final Cart cart = getCurrentCart();
            ReceiptPosition position = cart.positionsMap.get(uuid);
            if (position == null) {
                throw new KassaException(context.getString(R.string.position_not_found_error_text));
            }
            position.getModifiers().clear();
            position.getModifiers().addAll(modList);
            notifyCartChanged(position.getProductUuid());
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Only switches which cart is current; it does not notify listeners.
     */
    @Override
    public Completable setDocType(DocType docType) {
        return Completable.fromAction(() -> {
            if (currentDocType == docType) {
                return;
            }
            this.currentDocType = docType;
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * cartToReceipt reads this parent to copy its id, date and send timeout.
     */
    @Override
    public Completable setReceiptParent(Receipt receipt) {
        return Completable.fromAction(() -> {
            Cart cart = getCurrentCart();
            cart.setReceiptParent(receipt);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public Completable setStore(Store store) {
        return Completable.fromAction(() -> {
            Cart cart = getCurrentCart();
            cart.store = store;
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Stored as given; cartToReceipt treats only null values as missing.
     */
    @Override
    public Completable setEmailOrPhone(String phone, String email) {
        return Completable.fromAction(() -> {
            Cart cart = getCurrentCart();
            cart.clientPhone = phone;
            cart.clientEmail = email;
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public Completable setWorkmanComment(String workmanComment) {
        return Completable.fromAction(() -> {
            Cart cart = getCurrentCart();
            cart.workmanComment = workmanComment;
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Loads the stored receipt, marks it ERROR with the reason and writes it back; an id that is
     * not found changes nothing.
     */
    @Override
    public Completable stopProcessing(String uuid, String errReason) {
        return receiptRepository.getById(uuid).flatMapCompletable(receipt -> {
            receipt.setState(ReceiptState.ERROR);
            receipt.setErrorReason(errReason);
            return receiptRepository.update(receipt);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Totals for the current cart are always computed without rounding or a discount refresh, even
     * though only the FFD 1.2 branch uses them. Without FFD 1.2, the receipt has no positions and
     * takes its total and tax mode from the correction parameters. With it, the current cart's
     * positions and totals are used with zero discount.
     */
    @Override
    public Completable correction(CorrectionParams cp) {
        return calcTotals(false, true).flatMapCompletable(totals -> Completable.fromAction(() -> {
            Receipt receipt;
            if (!cp.isUseFfd12) {
                receipt = createReceiptBase(cp.docType);
                receipt.setTotalPrice(cp.total);
                receipt.setTotalPriceWithoutDiscount(cp.total);
                receipt.setTaxMode(cp.taxMode);
            } else {
                receipt = cartToReceipt(getCurrentCart(), cp.docType);
                receipt.setTotalPrice(totals.checkTotalPrice);
                receipt.setTotalBonuses(BigDecimal.ZERO);
                receipt.setTotalDiscount(BigDecimal.ZERO);
                receipt.setTotalPriceWithoutDiscount(totals.checkTotalPrice);
                receipt.setTotalTax(totals.tax);
                receipt.setTotalRound(totals.checkTotalRound);
            }
            // A new AdditionalInfo replaces the one createReceiptBase set, so the app version and
            // country fields are not on correction receipts.
            AdditionalInfo additionalInfo = new AdditionalInfo();
            additionalInfo.correctionSelfType = cp.correctionSelfType;
            additionalInfo.number = cp.docNumber;
            additionalInfo.date = cp.date;
            additionalInfo.isUseFfd12 = cp.isUseFfd12;
            receipt.setAdditionalInfo(additionalInfo);

            // One settled payment covers the whole amount, and no PayParams are passed to the
            // processor. A CASH payment type maps to the CASH system and any other type to
            // EXTERNAL_TERMINAL. Example: a non-FFD 1.2 total of 500 gives money and value of 500.
            Payment payment = new Payment();
            payment.setUuid(UUID.randomUUID().toString());
            payment.setChange(BigDecimal.ZERO);
            payment.setMoney(cp.isUseFfd12 ? totals.checkTotalPrice : cp.total);
            payment.setValue(cp.isUseFfd12 ? totals.checkTotalPrice : cp.total);
            payment.setPaymentType(cp.paymentType);
            payment.setPaymentTypeName(cp.paymentType.getName(context));
            payment.setPaymentSystemType(cp.paymentType == PaymentType.CASH ? PaymentSystemType.CASH : PaymentSystemType.EXTERNAL_TERMINAL);
            payment.setState(PaymentState.SUCCESS);
            receipt.getPayments().add(payment);

            ProcessContext context = new ProcessContext.ProcessContextBuilder()
                    .receipt(receipt)
                    .build();
            checkProcessor.startProcessing(context);
        })).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * When bonuses are not applied, any manual bonus amount goes back to zero. This posts a change
     * event and a discount request directly instead of calling notifyCartChanged, so
     * lastCartUpdateTime is not updated.
     */
    @Override
    public Completable setLoyaltyCard(LoyaltyCard ls, boolean isApply, boolean isSendSms) {
        return Completable.fromAction(() -> {
            Cart cart = getCurrentCart();
            cart.setLoyaltyCard(ls);
            cart.isApplyBonuses = isApply;
            if (!cart.isApplyBonuses) {
                cart.setManualApplyBonuses(BigDecimal.ZERO);
            }
            cart.isSendSmsReceiptByLoyalty = isSendSms;
            // При смене карты лояльности так же нужно пересчитать автоматические скидки так-как они могут зависеть от настроек карты
            EventBus.getDefault().post(new CheckChangeEvent());
            this.calculateAutoDiscountsBus.onNext(new CalculateAutoDiscountsReq());
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public Completable setManualApplyBonuses(BigDecimal bonuses) {
        return Completable.fromAction(() -> {
            getCurrentCart().setManualApplyBonuses(bonuses);
            // При изменении суммы списания бонусов так же нужно пересчитать автоматические скидки так-как они могут зависеть от бонусов
            EventBus.getDefault().post(new CheckChangeEvent());
            this.calculateAutoDiscountsBus.onNext(new CalculateAutoDiscountsReq());
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public Completable setDeliveryInfo(DeliveryInfo deliveryInfo) {
        return Completable.fromAction(() -> {
            getCurrentCart().setDeliveryInfo(deliveryInfo);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public List<ReceiptPosition> getCheckList() {
        return getCurrentCart().getPositionsList();
    }

    /**
     * Returns positions of the given product type. Positions with a quantity of zero or less are
     * included only when returnForce is true.
     */
    @Override
    public List<ReceiptPosition> getPositionsByType(NomenclativeType nomenclativeType, boolean returnForce) {
        List<ReceiptPosition> result = new ArrayList<>();
        for (ReceiptPosition position : getCheckList()) {
            if (position.getProductType() != null && position.getProductType() == nomenclativeType) {
                if (returnForce || position.getQuantity().compareTo(BigDecimal.ZERO) > 0) {
                    result.add(position);
                }
            }
        }
        return result;
    }

    @Override
    public Observable<ReceiptPosition> getPositionById(String id) {
        return Observable.fromCallable(() -> {
            Cart cart = getCurrentCart();
            ReceiptPosition position = cart.positionsMap.get(id);
            if (position == null) {
                throw new KassaException(context.getString(R.string.position_not_found_error_text));
            }
            return position;
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Gifts and combo parts are never matched. isExtId chooses between the external product id and
     * the product uuid. The first match in the map's iteration order wins; no match throws, and
     * onGridItemAddWithEdit relies on that error to fall back to adding the item.
     */
    @Override
    public Observable<ReceiptPosition> getPositionByProductId(String productId, boolean isExtId) {
        return Observable.fromCallable(() -> {
            Cart cart = getCurrentCart();
            for (ReceiptPosition position : cart.positionsMap.values()) {
                if (position.isGift() || position.getPartOfCombo() != null) {
                    // Пропускаем подарки и части комбо
                    continue;
                }
                String positionProductId = isExtId ? position.getProductId() : position.getProductUuid();
                if (positionProductId != null) {
                    if (positionProductId.equals(productId)) {
                        return position;
                    }
                }
            }
            throw new KassaException(context.getString(R.string.position_to_edit_not_found_error_text));
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public BigDecimal getNomenclativeItemCount(String nomenclativeItemId) {
        return getCurrentCart().getNomenclativeItemQuantity(nomenclativeItemId);
    }

    /**
     * The delivery type is read before the clear, because the clear removes it. A cart that had
     * one posts NomenclatureUpdatedEvent, and the carts are backed up after the clear.
     */
    @Override
    public Completable clearCurrentCart() {
        return Completable.fromAction(() -> {
            // get the delivery type of the current cart
            DeliveryType deliveryType = cartStorage.getCartByType(currentDocType).getDeliveryType();
            cartStorage.clearCartByDocType(currentDocType);
            notifyCartChanged(null);
            // if the cart had a delivery type, post the nomenclature updated event
            if (deliveryType != null) {
                EventBus.getDefault().post(
                        new NomenclatureUpdatedEvent(NomenclatureUpdatedEvent.State.SUCCESS, "")
                );
            }
        }).andThen(backupCarts()).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * The delivery type checked belongs to the current document type's cart, whichever docType is
     * cleared. Unlike clearCurrentCart, this method does not call notifyCartChanged before the
     * backup.
     */
    @Override
    public Completable clearCartByDocType(DocType docType) {
        return Completable.fromAction(() -> {
            // get the delivery type of the current cart
            DeliveryType deliveryType = cartStorage.getCartByType(currentDocType).getDeliveryType();
            cartStorage.clearCartByDocType(docType);
            // if the current cart has a delivery type, post the nomenclature updated event
            if (deliveryType != null) {
                EventBus.getDefault().post(
                        new NomenclatureUpdatedEvent(NomenclatureUpdatedEvent.State.SUCCESS, "")
                );
            }
        }).andThen(backupCarts()).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * A null set leaves the current highlights as they are; otherwise the cart's own set is
     * cleared and refilled in place.
     */
    @Override
    public Completable setHighlightedCategoriesIds(Set<String> categoriesIds) {
        return Completable.fromAction(() -> {
            if (categoriesIds == null) {
                return;
            }
            Set<String> highlightedCategoriesIds = getCurrentCart().getHighlightedCategoriesIds();
            highlightedCategoriesIds.clear();
            highlightedCategoriesIds.addAll(categoriesIds);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public Completable setHighlightedProductsIds(Set<String> productsIds) {
        return Completable.fromAction(() -> {
            if (productsIds == null) {
                return;
            }
            Set<String> highlightedProductsIds = getCurrentCart().getHighlightedProductsIds();
            highlightedProductsIds.clear();
            highlightedProductsIds.addAll(productsIds);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * The needClearPending flag goes straight to CartStorage; the backup runs after the clear.
     */
    @Override
    public Completable clearAllCarts(boolean needClearPending) {
        return Completable.fromAction(() -> {
            cartStorage.clearAllCarts(needClearPending);
            notifyCartChanged(null);
        }).andThen(backupCarts()).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public Completable checkZeroPositions() {
        return Completable.fromAction(() -> {
            getCurrentCart().deleteZeroPositions();
            notifyCartChanged(null);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Makes a repeat of the original with a new id, a link to the original, the current time, and
     * a new check number followed by the localised copy label in brackets. intNum is left as the
     * original's.
     */
    @Override
    public Completable printCopy(Receipt originalCheck) {
        return Completable.fromAction(() -> {
            Receipt receipt = originalCheck.toBuilder().build();

            receipt.setId(UUID.randomUUID().toString());
            receipt.setRepeat(true);
            receipt.setRelationReceiptId(originalCheck.getId());
            receipt.setNumber(String.format("%d (%s)", shiftStorage.incAndGetCheckId(), context.getString(R.string.copy_label)));
            receipt.setDate(TimeUtils.getNow().toDate());

            ProcessContext context = new ProcessContext.ProcessContextBuilder()
                    .receipt(receipt)
                    .build();
            checkProcessor.startProcessing(context);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }


    /**
     * Builds a RETURN copy of the original with a new id, number, intNum and date, and rebuilds
     * its payments. An ELECTRON payment becomes the card refund. Any other payment is copied with
     * money equal to value, zero change and a new identifier. If several of one kind exist, the
     * last one wins.
     */
    @Override
    public Completable revert(Receipt originalCheck, PaymentSystem paymentSystem) {
        return Completable.fromAction(() -> {
            Receipt receipt;
            // Создаем точную копию чека
            receipt = originalCheck.toBuilder().build();

            // После копирования устанавливаем уникальный идентификатор

            receipt.setId(UUID.randomUUID().toString());
            receipt.setRelationReceiptId(originalCheck.getId());
            receipt.setNumber("" + shiftStorage.incAndGetCheckId());
            receipt.setIntNum(shiftStorage.getCheckId());
            receipt.setDate(TimeUtils.getNow().toDate());

            receipt.setDocumentType(DocType.RETURN);
            receipt.setDocTypeTitle(DocType.RETURN.getName(context));

            // Готовим пэйменты под возврат
            receipt.setPayments(new ArrayList<>());

            Payment cashPayment = null;
            Payment cardPayment = null;

            for (Payment srcPayment : originalCheck.getPayments()) {
                if (srcPayment.getPaymentType() == PaymentType.ELECTRON) {
                    cardPayment = srcPayment;
                } else {
                    cashPayment = srcPayment.toBuilder().build();
                    cashPayment.setMoney(cashPayment.getValue());
                    cashPayment.setChange(BigDecimal.ZERO);
                    cashPayment.setIdentifier(UUID.randomUUID().toString());
                }
            }
            // With a card payment, the cash copy is stored on the receipt as already settled, and
            // the card amount goes to the processor with the original identifier as relationRrn
            // plus the QR flag. Example: cash 200 and card 800 store cash 200 and refund 800 by
            // card. Without a card payment, the cash copy is passed only as PayParams and is not
            // stored on the receipt.
            if (cardPayment != null) {
                if (cashPayment != null) {
                    receipt.getPayments().add(cashPayment);
                }
                // Если был безналичный платеж то и платим безналом
                PayParams cardPayParams = new PayParams(cardPayment.getPaymentType(), cardPayment.getValue(), cardPayment.getValue());
                cardPayParams.relationRrn = cardPayment.getIdentifier();
                cardPayParams.setDevice(paymentSystem != null ? paymentSystem.getDevice() : null);
                cardPayParams.isQr = cardPayment.isQr();
                ProcessContext context = new ProcessContext.ProcessContextBuilder()
                        .receipt(receipt)
                        .payParams(cardPayParams)
                        .build();
                checkProcessor.startProcessing(context);
            } else {
                // Иначе проводим оплату обычным способом
                PayParams defaultPayParams = new PayParams(cashPayment.getPaymentType(), cashPayment.getValue(), cashPayment.getValue());
                ProcessContext context = new ProcessContext.ProcessContextBuilder()
                        .receipt(receipt)
                        .payParams(defaultPayParams)
                        .build();
                checkProcessor.startProcessing(context);
            }
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * The three overloads below work on the current cart and currentDocType; they differ only in
     * the flags they pass on.
     */
    @Override
    public Observable<Totals> calcTotals() {
        return calcTotals(getCurrentCart(), currentDocType, false, false);
    }

    @Override
    public Observable<Totals> calcTotals(boolean updateAutodiscounts) {
        return calcTotals(getCurrentCart(), currentDocType, updateAutodiscounts, false);
    }

    @Override
    public Observable<Totals> calcTotals(boolean updateAutodiscounts, boolean withoutRound) {
        return calcTotals(getCurrentCart(), currentDocType, updateAutodiscounts, withoutRound);
    }


    /**
     * An optional auto-discount refresh runs first, in the same call. Rounding applies only to
     * SALE or RETURN, only when the check-round setting is on, and only when withoutRound is
     * false; an ENTER cart is never rounded.
     */
    @Override
    public Observable<Totals> calcTotals(Cart cart, DocType docType, boolean updateAutodiscounts, boolean withoutRound) {
        return Observable.fromCallable(() -> {
            if (updateAutodiscounts) {
                promoService.updateAutoDiscounts(new CalculateAutoDiscountsReq(), (hasUpdates) -> {
                    if (hasUpdates) {
                        EventBus.getDefault().post(new CheckChangeEvent());
                    }
                });
            }
            final boolean isRound = !withoutRound && (docType == DocType.SALE || docType == DocType.RETURN) && preferencesHelper.isCheckRound();
            return receiptCalculator.calculate(CalcContext.builder()
                    .cart(cart)
                    .docType(docType)
                    .isRound(isRound)
                    .build());
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Emits an empty list when no card is set, otherwise a list with one card.
     */
    @Override
    public Observable<List<LoyaltyCard>> getLoyaltyCard() {
        return Observable.<List<LoyaltyCard>>fromCallable(() -> {
            LoyaltyCard loyaltyCard = getCurrentCart().getLoyaltyCard();
            return loyaltyCard == null ? Collections.emptyList() : Collections.singletonList(loyaltyCard);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Only sale, return and correction documents are sent to marking screens; it returns true when
     * it has navigated, so the caller stops. Only the base-marking and tobacco screen receives the
     * AddToCartParams; the others get just the item id.
     */
    private boolean checkMarkingType(DocType docType, NomenclativeItem nomenclativeItem, AddToCartParams addToCartParams) {
        if (docType.isSaleOrReturn() || docType.isCorrection()) {
            if (nomenclativeItem.getMarkingType() == MarkingType.GIFT_CERT) {
                Bundle bundle = new Bundle();
                bundle.putString("NOMENCLATIVE_ID", nomenclativeItem.id);
                appNavigator.navigateTo(Screen.GIFT_CERTIFICATE_MARKING, false, bundle);
                return true;
            }
            if (nomenclativeItem.getMarkingType() == MarkingType.ALCOHOL) {
                Bundle bundle = new Bundle();
                bundle.putString("NOMENCLATIVE_ID", nomenclativeItem.id);
                appNavigator.navigateTo(Screen.EGAIS_MARKING, false, bundle);
                return true;
            }
            if ((nomenclativeItem.getMarkingType().isBaseMarking() && nomenclativeItem.getPackingType() != PackingType.DRY) || nomenclativeItem.getMarkingType() == MarkingType.TOBACCO) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ADD_TO_CART_PARAMS", addToCartParams);
                bundle.putString("NOMENCLATIVE_ID", nomenclativeItem.id);
                appNavigator.navigateTo(Screen.BASE_MARKING, false, bundle);
                return true;
            }
        }
        return false;
    }

    /**
     * Marking is checked first. After that it follows the same rules as a barcode scan: edit flow
     * for non-sale/return documents, modifiers, weight items and tap items, otherwise one merged
     * unit.
     */
    @Override
    public void onGridItemAdd(DocType docType, NomenclativeItem nomenclativeItem, AddToCartParams addToCartParams) {
        if (checkMarkingType(docType, nomenclativeItem, addToCartParams)) {
            return;
        }

        if (!docType.isSaleOrReturn() || nomenclativeItem.hasModifiers() || nomenclativeItem.isWeight() || isAllowedForTap(nomenclativeItem)) {
            // Если не продажи то всегда добавляем с редактированием
            onGridItemAddWithEdit(docType, nomenclativeItem, addToCartParams);
        } else {
            // Иначе просто добавляем 1 позицию
            putItemToCart(nomenclativeItem.getId(), new BigDecimal(1), false, addToCartParams).subscribe(position -> {}, Timber::e);
        }
    }

    /**
     * A new position is created when any of these holds: the item has modifiers and is on a
     * sale/return document or an auto-produced expiry item (the && applies before the ||), the
     * params force a new position, or the item is a tap item. Otherwise an existing position whose
     * product uuid equals the item id is reused, and the fallback add runs only when none is
     * found. The edit screen opens on the main thread only for positions that can be modified.
     */
    @Override
    public void onGridItemAddWithEdit(DocType docType, NomenclativeItem nomenclativeItem, AddToCartParams addToCartParams) {
        if (checkMarkingType(docType, nomenclativeItem, addToCartParams)) {
            return;
        }
        Observable<ReceiptPosition> positionObservable;
        // Новую позицию создаём для товара с модификаторами, при принудительном добавлении или для разлива
        if ((docType.isSaleOrReturn() || docType.isExpiresAndAutoProduced(nomenclativeItem)) && nomenclativeItem.hasModifiers() || addToCartParams.isForceAddNewPosition || isAllowedForTap(nomenclativeItem)) {
            positionObservable = putItemToCart(nomenclativeItem.getId(), new BigDecimal(1), true, addToCartParams);
        } else {
            // Иначе берём существующую позицию чека, а если её нет, добавляем товар
            positionObservable = getPositionByProductId(nomenclativeItem.getId(), false).onErrorResumeNext(putItemToCart(nomenclativeItem.getId(), new BigDecimal(1), false, addToCartParams));
        }
        positionObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> {
                    if (position.canBeModified()) {
                        Bundle bundle = new Bundle();
                        // Если это комбинированный товар то нужно передать, список связанных с ним позиций
                        if (addToCartParams.allowedCombo != null && !addToCartParams.allowedCombo.isEmpty()) {
                            // The allowed combinations are copied into a HashSet so the Bundle
                            // receives a Serializable value.
                            bundle.putSerializable("ALLOWED_COMBINATIONS_EXTRA", new HashSet<>(addToCartParams.allowedCombo));
                        }
                        bundle.putString("POSITION_ID_EXTRA", position.getUuid());
                        appNavigator.navigateTo(Screen.EDIT_POSITION, false, bundle);
                    } else {
                        Timber.d("This position cannot be edited.");
                    }
                }, Timber::e);
    }


    /**
     * Passes null pay params, so the processor gets no main payment.
     */
    @Override
    public Observable<Totals> startProcessing(DocType docType) {
        return startProcessing(docType, null);
    }

    /**
     * Runs on the caller's thread instead of the cart scheduler.
     */
    @Override
    public BigDecimal getTotalWithoutDiscount() {
        return this.receiptCalculator.getTotalWithoutDiscount(getCurrentCart());
    }

    /**
     * Marks the update time and tells every listener: a CheckChangeEvent on EventBus, a grid
     * change for productUuid (null means the whole cart), and a request to recalculate
     * auto-discounts.
     */
    @Override
    public void notifyCartChanged(String productUuid) {
        updateLastUpdateTime();
        EventBus.getDefault().post(new CheckChangeEvent());
        gridItemChangeEventBus.onNext(new GridItemChange(productUuid));
        calculateAutoDiscountsBus.onNext(new CalculateAutoDiscountsReq());
    }

    /**
     * Imports an incoming EGAIS document straight into the receipt repository in the SENDING
     * state, bypassing CheckProcessor. The duplicate check and the type switch both run before
     * createReceiptBase, so skipped documents do not use up a check number. A missing document id
     * gets a random id and is never treated as a duplicate.
     */
    @Override
    public Completable createDocumentFromEgais(EgaisIncomingDocument doc) {
        return Completable.fromAction(() -> {
            String docId = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(doc.getDocumentId())) {
                docId = doc.getDocumentId();
                // Проверяем на дубликат документа в журнале
                Receipt duplicateReceipt = receiptRepository.getById(docId).blockingGet();
                if (duplicateReceipt != null) {
                    // Пропускаем документ потому что он есть в локальном журнале
                    Timber.d("Skip the existing EgaisIncomingDocument id:" + docId);
                    return;
                }
            }
            DocType docType;
            switch (doc.getType()) {
                case "WAYBILL": // приход
                    docType = DocType.ENTER;
                    break;
                case "REMAINDERS": // частичная инвентаризация
                    docType = DocType.PART_INVENTORY_GOODS;
                    break;
                case "WRITEOFF": // списание
                    docType = DocType.EXPIRES;
                    break;
                default:
                    // Пропускаем документ потому что его не поддерживаем
                    return;
            }
            // The receipt id and AdditionalInfo number are both the document id, which lets the
            // duplicate check above find a re-import.
            Receipt receipt = createReceiptBase(docType);
            receipt.setId(docId);
            AdditionalInfo info = new AdditionalInfo();
            info.date = doc.getDocDate();
            info.number = docId;
            Provider provider = new Provider();
            provider.setId("");
            provider.setName(doc.getPartnerFullName());
            provider.setOrgName(doc.getPartnerAddress());
            provider.setInn(doc.getPartnerINN());
            provider.setKpp(doc.getPartnerKPP());
            provider.setAddress(doc.getPartnerAddress());
            info.provider = provider;
            info.setReason(doc.getReason());
            receipt.setAdditionalInfo(info);
            // Each line total is price × count rounded by MoneyCalculator, and the receipt total
            // is the sum of the rounded lines. Example: price 10.5 × count 3 gives 31.5.
            BigDecimal total = BigDecimal.ZERO;
            for (IncomingDocumentPosition srcPosition : doc.getPositions()) {
                ReceiptPosition position = ReceiptPosition.builder()
                        .documentType(receipt.getDocumentType())
                        .build();
                position.setUuid(UUID.randomUUID().toString());
                position.setProductId("");
                position.setProductCategoryId("");
                position.setProductPrice(BigDecimal.valueOf(srcPosition.getPrice()));
                position.setQuantity(BigDecimal.valueOf(srcPosition.getCount()));
                position.setPositionPrice(MoneyCalculator.round(position.getProductPrice().multiply(position.getQuantity())));
                position.setPositionPriceWithoutDiscounts(position.getPositionPrice());
                total = total.add(position.getPositionPrice());
                position.setPositionDiscountSum(BigDecimal.ZERO);
                position.setPositionDiscountPercents(BigDecimal.ZERO);
                position.setPositionTax(BigDecimal.ZERO);
                position.setName(srcPosition.getProductFullName());
                position.setUomId("");
                position.setUomName(context.getString(R.string.uom_pieces_short));
                // Marked positions are typed ALCOHOL and the others BEER, and every position is
                // tagged as an excise payment object.
                position.setMarkingType(srcPosition.isMarked() ? MarkingType.ALCOHOL : MarkingType.BEER);
                ProductTaxData productTaxData = new ProductTaxData();
                productTaxData.paymentObject = PaymentObject.excise;
                position.setCountryAdditional(gson.toJson(productTaxData));
                // Алкогольные реквизиты позиции
                position.setAlcCode(srcPosition.getAlcId());
                position.setAlcoholByVolume(BigDecimal.valueOf(srcPosition.getAlcVolume()));
                // A product code that cannot be parsed becomes 0 instead of failing the import.
                position.setAlcoholProductKindCode(NumbersUtils.safeStringToLong(srcPosition.getProductVCode(), 0L));
                position.setTareVolume(BigDecimal.valueOf(srcPosition.getCapacity()));
                receipt.getPositions().add(position);
            }
            receipt.setTotalPrice(total);
            receipt.setTotalBonuses(BigDecimal.ZERO);
            receipt.setTotalPriceWithoutDiscount(total);
            receipt.setTotalDiscount(BigDecimal.ZERO);
            receipt.setTotalTax(BigDecimal.ZERO);
            receipt.setTotalRound(BigDecimal.ZERO);
            // The user and INN are empty and the workman is a fixed EGAIS label, so the receipt is
            // not tied to the logged-in cashier.
            receipt.setUserId("");
            receipt.setWorkmanFIO("ЕГАИС");
            receipt.setWorkmanInn("");
            receipt.setState(ReceiptState.SENDING);
            // Completable.blockingGet returns the insert error or null; an error is rethrown so
            // the returned Completable fails.
            Throwable throwable = receiptRepository.insert(receipt).subscribeOn(Schedulers.io()).blockingGet();
            if (throwable != null) {
                throw new Exception(throwable);
            }
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public List<Cart> getPengingReceiptsByDocType(DocType docType) {
        return cartStorage.getPendingCartsListByDocType(docType);
    }

    /**
     * CartStorage returns the cart it set aside, and its correlation id tags the pending event;
     * the carts are then backed up.
     */
    @Override
    public Completable putCurrentCartToPending() {
        return Completable.fromAction(() -> {
            // Откладываем текущую корзину
            Cart pendingCart = cartStorage.putCartToPending(currentDocType);
            EventBus.getDefault().post(IOEvent.builder(pendingCart.getCorrelationId()).eventType(EventType.KASSA_RECEIPT_PENDING).build());
            notifyCartChanged(null);
        }).andThen(backupCarts()).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * The restored cart's correlation id tags the event, so its later events continue the same
     * chain.
     */
    @Override
    public Completable restoreCartToCurrent(Cart selectedCart) {
        return Completable.fromAction(() -> {
            // Возвращаем выбранную отложенную корзину в текущую
            cartStorage.restoreCartToCurrent(selectedCart);
            EventBus.getDefault().post(IOEvent.builder(selectedCart.getCorrelationId()).eventType(EventType.KASSA_RECEIPT_PENDING_RETURN).build());
            notifyCartChanged(null);
        }).andThen(backupCarts()).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public Completable removeCartFromPending(Cart cart) {
        return Completable.fromAction(() -> {
            cartStorage.removeCartFromPending(cart);
            notifyCartChanged(null);
        }).andThen(backupCarts()).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Does nothing when the backup delay is 0. Otherwise it writes the carts to file and calls
     * notifyCartChanged, so each backup, including the periodic ones, updates lastCartUpdateTime
     * and fires change events. Operations that chain a backup after their own notify therefore
     * notify twice.
     */
    @Override
    public Completable backupCarts() {
        return Completable.fromAction(() -> {
            // Если задержка для записи равна нулю то бэкапа корзин нет и выходим
            if (preferencesHelper.getCartsBackupDelay() == 0) {
                return;
            }
            cartStorage.saveToFile();
            notifyCartChanged(null);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Loads the saved carts only when backup is on. The constructor starts it; it does not call
     * notifyCartChanged after loading.
     */
    @Override
    public Completable restoreCartsFromBackup() {
        return Completable.fromAction(() -> {
            // Если задержка для записи равна нулю то бэкапа корзин нет и выходим
            if (preferencesHelper.getCartsBackupDelay() == 0) {
                return;
            }
            cartStorage.loadFromFile();
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    @Override
    public Observable<Integer> getAllPendingDocsCount() {
        // Количество всех отложенных корзин
        return Observable.fromCallable(() -> cartStorage.getAllPendingCarts().size()).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Setting the delivery type to null also clears the delivery info. Positions are repriced only
     * when the type actually changes.
     */
    @Override
    public Completable setDeliveryType(DeliveryType deliveryType) {
        return Completable.fromAction(() -> {
            Cart cart = getCurrentCart();
            DeliveryType prevDeliveryType = cart.getDeliveryType();
            cart.setDeliveryType(deliveryType);
            // Если тип доставки сбрасывается то также сбросим данные доставки
            if (deliveryType == null) {
                cart.setDeliveryInfo(null);
            }
            if (!Objects.equals(prevDeliveryType, deliveryType)) {
                // После смены типа доставки подтягиваем цены позиций из прайс-листа текущей корзины
                Map<String, ReceiptPosition> itemsMap = cart.positionsMap;
                if (!itemsMap.isEmpty()) {
                    List<String> currentExtIds = new ArrayList<>();
                    for (ReceiptPosition position : itemsMap.values()) {
                        currentExtIds.add(position.getProductId());
                    }
                    // Blocking load on the cart scheduler; items are then looked up by external
                    // id.
                    List<NomenclativeItem> nomenclativeItems = nomenclatureRepository.getByExtIds(currentExtIds).blockingFirst();
                    Map<String, NomenclativeItem> extIdItems= new HashMap<>();
                    for (NomenclativeItem ni : nomenclativeItems) {
                        extIdItems.put(ni.getExtId(), ni);
                    }

                    // The cart's price list is read after the new delivery type has been set. The
                    // first position whose item is missing or has no price in that list clears the
                    // whole cart and ends the loop, so positions repriced before it are lost too.
                    for (ReceiptPosition position : itemsMap.values()) {
                        String priceListId = cart.getPriceListId();

                        NomenclativeItem nomenclativeItem = extIdItems.get(position.getProductId());
                        // Проверяем что номенклатура есть и что она доступна в данном прайсе
                        if (nomenclativeItem == null || nomenclativeItem.prices == null || !nomenclativeItem.prices.containsKey(priceListId)) {
                            // Если что-то не так то значит это другой прайс и мы очищаем корзину и выходим
                            cart.clear();
                            break;
                        } else {
                            // Иначе подставляем данные по текущему прайсу
                            position.setProductPrice(nomenclativeItem.getCurrentPrice(priceListId));
                            position.setPriceListId(priceListId);
                        }
                    }
                }
                // These notifications go out on every real change, including when the cart was
                // cleared above.
                EventBus.getDefault().post(new CheckChangeEvent());
                // При смене типа доставки так же нужно пересчитать автоматические скидки так-как они могут зависеть от наличия или отсутствия типа доставки
                this.calculateAutoDiscountsBus.onNext(new CalculateAutoDiscountsReq());
                // Сообщаем об обновлении номенклатуры, так как позиции могли измениться
                EventBus.getDefault().post(
                        new NomenclatureUpdatedEvent(NomenclatureUpdatedEvent.State.SUCCESS, "")
                );
            }
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Callback with one boolean that says whether an auto-discount pass changed anything.
     */
    public interface UpdateAutoDiscountsCallback {
        void action(boolean hasUpdates);
    }

}
