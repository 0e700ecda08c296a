/*
 * Drives the screen for entering goods received from a supplier: it keeps the waybill's number and
 * date, the chosen provider, an optional electronic document and the provider's last prices, and
 * feeds the view with the cart held by KassaService. Typing an INN looks the provider up locally
 * and otherwise by search; a found provider triggers a fetch of electronic documents and, when
 * there are none or the fetch fails, of last prices. Choosing an electronic document replaces the
 * cart with its products and locks the form, while products picked by hand take last-price data
 * when it is present. Units loaded in onViewInitialized fill uomHashMap, which the document and
 * last-price steps read, so while it is still empty document units are skipped and every
 * last-price unit falls back to the item's own. Accepting validates the form, posts the waybill,
 * optionally pays it out of the cashbox, then clears the cart and resets the form.
 */
package ru.evvitra.pos.ui.waybill;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.EditText;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.Uom;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.exceptions.KassaException;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.GetEdoDocsRes;
import ru.evvitra.pos.data.remote.model.LastPricesRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.events.IOEvent;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.TimeUtils;
import ru.smotrenovna.video.contract.EventType;

import timber.log.Timber;

public class WaybillPresenter<V extends WaybillMvpView> extends BasePresenter<V> implements WaybillMvpPresenter<V> {

    /**
     * Starts at the moment the presenter is built; the picker changes only year, month and day, so
     * the time of day is kept, and onWaybillDateUpdate caps it at the end of today.
     */
    private final Calendar wayBillDate = Calendar.getInstance();

    private String waybillNumber = "";

    private final Context context;

    // последние цены поставщика по внешним id товаров
    private HashMap<String, LastPricesRes.Data> lastPrices = null;

    /**
     * Units keyed by Uom.id, refilled from the repository in onViewInitialized and read when
     * document and last-price units are applied.
     */
    private HashMap<String, Uom> uomHashMap = new HashMap<>();

    // EDO
    private GetEdoDocsRes.EdoDocReceipt edoReceipt = null;

    // текущий выбранный поставщик при приходе
    private Provider provider = null;

    @Inject
    ShiftStorage shiftStorage;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    ProviderRepository providerRepository;

    @Inject
    UomRepository uomRepository;

    @Inject
    SyncService syncService;

    @Inject
    AuthService authService;

    @Inject
    ApiHelper apiHelper;

    @Inject
    SchedulerFactory schedulerFactory;

    /**
     * Set from the constructor argument rather than by field injection, because the constructor
     * already calls it.
     */
    KassaService kassaService;

    @Inject
    public WaybillPresenter(@ApplicationContext Context _context,
                            CompositeDisposable _compositeDisposable,
                            KassaService _kassaService) {
        super(_compositeDisposable);
        context = _context;
        kassaService = _kassaService;

        // Every cart built on this screen is an ENTER document; the returned stream is subscribed
        // with no handlers, so its result and any error are not observed here.
        kassaService.setDocType(DocType.ENTER).subscribe();

    }

    @Override
    public void onStop() {
        // Paired with onStart: the @Subscribe handlers below only receive events between onStart
        // and onStop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        showWaybillDate();
        showWaybillPayCheckbox();

        // installed taxes
        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        // The screen cannot be set up without a device context, so this fails fast; a context with
        // null taxes gets an empty list instead.
        if (deviceContext == null) {
            throw new IllegalStateException("currentDeviceContext == null");
        }

        List taxes = deviceContext.taxes != null ? deviceContext.taxes : Collections.emptyList();
        getMvpView().setTaxNumbers(taxes);

        // Units are read on the io thread and the cart is shown only after uomHashMap is filled,
        // so positions drawn here already have units to resolve against.
        getCompositeDisposable().add(uomRepository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        res -> {
                            uomHashMap.clear();
                            for (Uom uom : res)
                                uomHashMap.put(uom.id, uom);

                            getMvpView().setUoms(res);

                            showCheckDocument();
                        },
                        throwable -> catchException(throwable))
        );
    }

    private void showWaybillPayCheckbox() {
        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        // The "paid" option appears only when the device has a cash-flow category for incoming
        // goods and the user holds the CASH_OUT permission, the same two things acceptWaybill
        // needs for a cash out.
        boolean isAvailable = deviceContext != null && !TextUtils.isEmpty(deviceContext.ddsCatForEnterId)
                && authService.checkPermission(NavigationItem.CASH_OUT);
        getMvpView().showWaybillPayCheckbox(isAvailable);
    }

    @Override
    public void onWaybillDateClick() {
        getMvpView().showWaybillDatePicker(wayBillDate);
    }

    @Override
    public void onWaybillDateUpdate(int year, int month, int day) {

        // month is a Calendar month index as given by the picker, so January is 0.
        wayBillDate.set(Calendar.YEAR, year);
        wayBillDate.set(Calendar.MONTH, month);
        wayBillDate.set(Calendar.DAY_OF_MONTH, day);

        // The limit is 23:59:59 today; for example, picking tomorrow gives a time past it, so the
        // date resets to now and a warning is shown, while any earlier day is kept.
        long currentDateMills = TimeUtils.getNow()
                .withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).getMillis();
        if (wayBillDate.getTimeInMillis() > currentDateMills) {
            wayBillDate.setTimeInMillis(TimeUtils.getNowMillis());
            getMvpView().showMessage(R.string.waybill_invalid_data_message);
        }

        showWaybillDate();
    }

    private void updateTotals() {
        getCompositeDisposable().add(
                kassaService.calcTotals()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                totals -> getMvpView().showTotals(totals),
                                e -> catchException(e))
        );
    }

    private void showCheckDocument() {
        if (!isViewAttached()) return;

        // The list is reversed before display, so the view gets positions in the opposite order to
        // getCheckList.
        List<ReceiptPosition> cart = kassaService.getCheckList();
        Collections.reverse(cart);

        getMvpView().showCheck(cart.isEmpty(), cart);
    }

    @Override
    public void onWaybillNumberTextChanged(String changedText) {
        waybillNumber = changedText;
        updateWaybillName();
    }

    @Override
    public void initSearchObservable(EditText editText) {
        // Each change waits 250 ms of quiet before searching, so fast typing runs a single search
        // for the final text.
        getCompositeDisposable().add(
                RxTextView.textChanges(editText)
                        .debounce(250, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                charSequence -> doSearch(charSequence.toString()),
                                e -> catchException(e))
        );
    }

    /**
     * Runs on the main thread because it redraws the cart in the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentUpdateEvent(OnDocumentUpdateEvent event) {
        showCheckDocument();
    }

    /**
     * Any cart change posted on the bus redraws the list, the same as a document update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEvent(CheckChangeEvent event) {
        showCheckDocument();
    }

    /**
     * Блокирует/активирует форму накладной
     */
    private void enableForm(boolean isEnabled) {
        getMvpView().enableForm(isEnabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEdoReceiptSelectedEvent(OnEdoReceiptSelectedEvent event) {
        // A null receipt means no document was chosen: the form is unlocked and, when a provider
        // is selected, its last prices are loaded as the fallback.
        if (event.receipt == null) {
            this.edoReceipt = null;
            enableForm(true);
            if (null != provider) {
                loadLastPrices(provider);
            }
            return; // не выбрали
        }

        // заблокировать изменение даты, накладной
        this.edoReceipt = event.receipt;
        enableForm(false);

        // товары документа по id
        List<String> ids = new ArrayList<>();
        // If the document lists one id twice, ids holds it twice but productMap keeps only the
        // later product, which later makes the size check below fail.
        Map<String, GetEdoDocsRes.EdoDocProduct> productMap = new HashMap<>();
        for (GetEdoDocsRes.EdoDocProduct product : edoReceipt.products) {
            ids.add(product.id);
            productMap.put(product.id, product);
        }

        getCompositeDisposable().add(Observable.just(ids)
                // найти номенклатуру по id
                .flatMap(s -> nomenclatureRepository.getByExtIds(ids))
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerFactory.getCartScheduler())
                .map(items -> {
                    // автоввод количества
                    Map<NomenclativeItem, BigDecimal> productQuantity = new LinkedHashMap<>();
                    for (NomenclativeItem item : items) {
                        GetEdoDocsRes.EdoDocProduct docProduct = productMap.get(item.extId);
                        // The count is taken from the document; an item with no matching product
                        // gets zero, and LinkedHashMap keeps the repository's order for the cart.
                        productQuantity.put(item, docProduct != null ? BigDecimal.valueOf(docProduct.count) : BigDecimal.ZERO);
                    }
                    return productQuantity;
                })
                // проверить полноту найденных данных
                .flatMap(numeratedItems -> {
                    // The size check runs before the cart is cleared below, so a document with
                    // any unmatched product aborts the chain and leaves the current cart
                    // untouched. It compares entry counts: the document's id list, repeats
                    // included, must equal the number of distinct items found.
                    if (numeratedItems.size() != ids.size()) {
                        throw new KassaException(context.getString(R.string.waybill_positions_not_found_message));
                    }

                    return Observable.just(numeratedItems);
                })
                // очистить корзину и положить найденные товары
                .flatMap(numeratedItems -> kassaService.clearCurrentCart()
                        .andThen(kassaService.putItemsToCart(numeratedItems, false)))
                // установить значения
                .map(positions -> {
                    // Tax, price and unit from the document overwrite whatever the cart assigned;
                    // positions whose product id is not in the document keep the cart's values.
                    for (ReceiptPosition position : positions) {
                        GetEdoDocsRes.EdoDocProduct docProduct = productMap.get(position.getProductId());
                        if (docProduct == null) {
                            continue;
                        }

                        position.setTaxType(syncService.taxDtoToTax(docProduct.tax));
                        position.setProductPrice(BigDecimal.valueOf(docProduct.price));

                        // A document unit missing from uomHashMap is skipped, so the position
                        // keeps the unit the cart gave it.
                        Uom uom = uomHashMap.get(docProduct.uomId);
                        if (null != uom) {
                            position.setUomId(uom.id);
                            position.setUomName(uom.shortName);
                        }
                    }
                    return positions;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(positions -> kassaService.notifyCartChanged(null))
                .doOnNext(positions -> {
                    // The number and date come from the document. The form was locked above so
                    // the user cannot change them.
                    waybillNumber = edoReceipt.additionalInfo.number;
                    getMvpView().showWaybillNumber(edoReceipt.additionalInfo.number);

                    // The date is replaced whole, including the time of day, and showWaybillDate
                    // also rebuilds the header with the new number.
                    wayBillDate.setTime(edoReceipt.additionalInfo.date);
                    showWaybillDate();

                    // обновить адаптер
                    showCheckDocument();

                    // свернуть поиск
                    getMvpView().closeSearch();
                })
                .subscribe(positions -> {
                } ,
                        e -> {
                            // Any failure along the chain, including the missing-products
                            // KassaException, is logged and reported, and the form stays locked
                            // with edoReceipt set.
                            Timber.e(e);
                            catchException(e);
                        }));
    }

    @Override
    public void onProductItemClick(NomenclativeItem item) {

        // The search closes and the cart shows at once, before the item is actually added.
        getMvpView().closeSearch();
        getMvpView().showCart();

        getCompositeDisposable().add(
                kassaService.putItemToCart(item.getId(), new BigDecimal(0), true, AddToCartParams.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                receiptPosition -> {
                                    if (lastPrices != null) {
                                        LastPricesRes.Data data = lastPrices.get(item.getExtId());
                                        if (data != null) {

                                            receiptPosition.setTaxType(syncService.taxDtoToTax(data.tax));

                                            receiptPosition.setProductPrice(data.price);

                                            receiptPosition.setUomId(data.uomId);
                                            receiptPosition.setUomName(data.uomName);
                                        }
                                    }

                                    showCheckDocument();
                                } ,
                                e -> catchException(e))
        );
    }

    @Override
    public void onPositionChange(ReceiptPosition position) {
        updateTotals();
    }

    @Override
    public void onButtonAcceptClick(String inn, boolean hasDiff, boolean docIsPaid) {

        // An empty INN stops here without a repository lookup.
        if (TextUtils.isEmpty(inn)) {
            getMvpView().showMessage(R.string.waybill_inn_is_empty_message);
            return;
        }

        // The provider lookup runs on io and the rest continues on the main thread. Only the
        // first match is used, in acceptWaybill.
        getCompositeDisposable().add(providerRepository.getByInn(inn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(providers -> acceptWaybill(providers, hasDiff, docIsPaid),
                        e -> catchException(e)));
    }

    private void acceptWaybill(List<Provider> providers, boolean hasDiff, boolean docIsPaid) {
        // Checks run in this order and stop at the first failure: provider found, number entered,
        // cart not empty.
        if (providers.isEmpty()) {
            getMvpView().showMessage(R.string.waybill_provider_not_found_message);
            return;
        }

        if (TextUtils.isEmpty(waybillNumber)) {
            getMvpView().showMessage(R.string.waybill_number_is_empty_message);
            return;
        }

        if (kassaService.getCheckList().isEmpty()) {
            getMvpView().showMessage(R.string.waybill_document_is_empty_message);
            return;
        }

        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();

        AdditionalInfo addInfo = new AdditionalInfo();
        addInfo.date = wayBillDate.getTime();
        addInfo.number = waybillNumber;
        addInfo.provider = providers.get(0);
        addInfo.isHasDiff = hasDiff;
        // The category is passed only for a paid document; for an unpaid one it stays null.
        addInfo.ddsCatForEnterId = docIsPaid ? deviceContext.ddsCatForEnterId : null;

        if (edoReceipt != null && edoReceipt.additionalInfo != null) {
            // Links the waybill to the electronic document it was built from, when one was chosen.
            addInfo.edoDocumentId = edoReceipt.additionalInfo.edoDocumentId;
        }

        getCompositeDisposable().add(
                kassaService.calcTotals()
                        .map(t -> {
                            // Cashbox money is rounded to two places half-up before the check; for
                            // example, with 150.00 in the cashbox a paid waybill totalling 200.50
                            // fails here and nothing is posted.
                            BigDecimal realMoneyInCashbox = BigDecimal.valueOf(shiftStorage.getMoneyInCashbox()).setScale(2, RoundingMode.HALF_UP);
                            if (docIsPaid && t.checkTotalPrice.compareTo(realMoneyInCashbox) > 0) {
                                throw new KassaException(context.getString(R.string.is_not_enough_money_error_text));
                            }
                            return t;
                        })
                        .flatMapCompletable(t -> {
                            Observable<Totals> result = kassaService.waybill(addInfo);

                            // Cash goes out only for a paid document with a category and a total
                            // above zero; a paid waybill totalling 0 is posted without a cash out.
                            return docIsPaid
                                    && !TextUtils.isEmpty(deviceContext.ddsCatForEnterId)
                                    && t.checkTotalPrice.compareTo(BigDecimal.ZERO) > 0
                                    ? result.flatMapCompletable(r -> kassaService.cashOut(t.checkTotalPrice))
                                    : result.flatMapCompletable(r -> Completable.complete());
                        })
                        .andThen(Completable.defer(() -> kassaService.clearCurrentCart()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                                    // The cart is cleared only after the waybill and any cash out
                                    // complete, before this runs on the main thread.

                                    showCheckDocument();
                                    updateTotals();

                                    // The number, INN field and header are reset, and the INN
                                    // change then reaches onInnChange through the debounced
                                    // provider stream.
                                    waybillNumber = "";
                                    updateWaybillName();

                                    getMvpView().showWaybillNumber("");
                                    getMvpView().setPartnerInn("");

                                    getMvpView().showMessage(
                                            context.getString(R.string.common_success_message));
                                } ,
                                e -> catchException(e))
        );
    }

    @Override
    public void onPositionDelete(ReceiptPosition position) {
        getCompositeDisposable().add(
                kassaService.removePositions(Collections.singletonList(position.getUuid()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            showCheckDocument();
                            updateTotals();
                        }, this::catchException)
        );
    }

    @Override
    public void setProvidersTextChangesObservable(InitialValueObservable<CharSequence> observable) {
        getCompositeDisposable().add(
                observable
                        .debounce(250, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                inn -> onInnChange(inn.toString()),
                                e -> catchException(e))
        );
    }

    @Override
    public void onCreateProviderDialogOkClick(Provider provider) {
        getCompositeDisposable().add(
                apiHelper.createProvider(apiHelper.providerToProviderDto(provider))
                        .flatMapCompletable(r -> providerRepository.insert(apiHelper.providerDtoToProvider(r.item)))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> changeWaybillState(true, provider),
                                e -> {
                                    getMvpView().setPartnerInn("");
                                    getMvpView().showNetworkErrorDialog();
                                })
        );
    }

    @Override
    public void onCreateProviderDialogCancelClick(Provider provider) {
        // Cancelling only clears the INN field; the provider state was already cleared when the
        // search ran.
        getMvpView().showProviderInn("");
    }

    @Override
    public void onMenuItemClick(int id) {
        switch (id) {
            case R.id.clear_cart_button:
                // A full reset: on completion the number, provider, document and last prices are
                // dropped and the form is unlocked.
                getCompositeDisposable().add(kassaService.clearCurrentCart()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {
                                    waybillNumber = "";
                                    provider = null;
                                    edoReceipt = null;
                                    enableForm(true);
                                    lastPrices = null;

                                    showCheckDocument();
                                    updateTotals();
                                    updateWaybillName();

                                    getMvpView().showWaybillNumber("");
                                    getMvpView().setPartnerInn("");
                                } ,
                                e -> catchException(e))
                );

                // emit CORRELATION_ID
                EventBus.getDefault().post(IOEvent.builder(kassaService.getCurrentCart().getCorrelationId())
                        .eventType(EventType.KASSA_RECEIPT_CLEARED).build());

                break;
        }
    }

    private void onInnChange(String inn) {
        // An empty INN clears the provider list and disables the waybill, which also drops last
        // prices and any document.
        if (TextUtils.isEmpty(inn)) {
            getMvpView().setProviders(Collections.emptyList());
            changeWaybillState(false, null);
            return;
        }

        getCompositeDisposable().add(providerRepository.getByInn(inn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        providers -> {
                            // Only the first local match is used; with none, the text goes to the
                            // broader search.
                            if (!providers.isEmpty()) {
                                changeWaybillState(true, providers.get(0));
                            } else {
                                searchProviderByText(inn);
                            }
                        },
                        e -> catchException(e))
        );
    }

    private void changeWaybillState(boolean isEnabled, Provider provider) {

        // The provider field is set before any loading, so loadLastPrices and
        // onEdoReceiptSelectedEvent see the new provider.
        getMvpView().enableWaybill(isEnabled);
        this.provider = provider;

        // Without a provider nothing is loaded: prices and the document are dropped and the form
        // is unlocked.
        if (!isEnabled || provider == null) {
            lastPrices = null;

            this.edoReceipt = null;
            enableForm(true);
            return;
        }

        // загрузка документов ЕДО
        getCompositeDisposable().add(apiHelper.getEdoDocs(provider.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(
                        v -> {
                            // With at least one document the user goes to a selection screen; the
                            // lists are unwrapped to their receipts first.
                            if (v.success && v.items != null && !v.items.isEmpty()) {
                                ArrayList<GetEdoDocsRes.EdoDocReceipt> docs = new ArrayList<>();

                                for (GetEdoDocsRes.EdoDocItem receipts : v.items) {
                                    docs.add(receipts.receipt);
                                }

                                Bundle bundle = new Bundle();
                                // The list is put in the bundle as a Serializable ArrayList under
                                // this key for the document list screen.
                                bundle.putSerializable("EDO_DOCS_LIST", docs);

                                getMvpView().navigateTo(Screen.EDO_DOCS_LIST, false, bundle);
                            } else {
                                // No documents, an unsuccessful answer or a failed call (below)
                                // all fall back to last prices.
                                loadLastPrices(provider);
                            }
                        },
                        e -> {
                            Timber.e(e);
                            loadLastPrices(provider);
                        }
                ));
    }

    /**
     * Returns items keyed by extId. If two items share an extId, the later one wins. Empty or null
     * input returns an empty map without querying. The lookup blocks, so call it only off the main
     * thread, as the map in loadLastPrices does on io.
     */
    private Map<String, NomenclativeItem> createNomenclatureMapByExtIds(Collection<String> extIds) {
        if (null == extIds || extIds.isEmpty()) return new HashMap<>();

        Map<String, NomenclativeItem> map = new ArrayMap<>();
        List<NomenclativeItem> nomenclatureItems = nomenclatureRepository.getByExtIds(new ArrayList<>(extIds)).blockingFirst();
        for (NomenclativeItem item : nomenclatureItems) {
            map.put(item.extId, item);
        }
        return map;
    }

    /**
     * Загрузка последних цен
     */
    private void loadLastPrices(Provider provider) {
        getCompositeDisposable().add(apiHelper.lastPrices(provider.getId())
                .map(r -> {

                    // Local items are loaded for every extId in the answer so each price entry can
                    // be checked against the item's own unit.
                    Map<String, NomenclativeItem> map = createNomenclatureMapByExtIds(r.items.keySet());

                    // Entries are changed in place, so the map copied into lastPrices already
                    // holds the corrected units.
                    for (String extId : r.items.keySet()) {
                        LastPricesRes.Data data = r.items.get(extId);
                        NomenclativeItem item = map.get(extId);
                        if (null == data || null == item) continue;

                        // Указанная ЕИ отсутствует в справочнике, т.е. просто подставить реальную ЕИ которая есть в справочнике
                        if (!uomHashMap.containsKey(data.uomId)) {
                            // замена данных на текущие (найденные) в локальной БД
                            data.uomId = item.uomId;
                            data.uomName = item.uomName;
                        } else {
                            // в Единицах чей СК отличается от того, что пришел с сервера -- заменяем на локальный

                            Uom uomByCategory = uomHashMap.get(item.uomId);
                            Uom uomByResponse = uomHashMap.get(data.uomId);

                            if (null != uomByCategory && null != uomByResponse) {
                                // Both units are known but belong to different common groups, for
                                // example a weight unit sent for an item counted in pieces, so the
                                // item's own unit is used instead.
                                if (!Objects.equals(uomByCategory.getCommonId(), uomByResponse.getCommonId())) {
                                    data.uomId = item.uomId;
                                    data.uomName = item.uomName;
                                }
                            }
                        }
                    }
                    return r;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(
                        lastPricesRes -> {
                            // Stored as a HashMap, which is Serializable, for the bundle in
                            // showProductsByLastPrices. On failure lastPrices is null, so added
                            // products keep the cart's own price, tax and unit.
                            lastPrices = new HashMap<>(lastPricesRes.items);
                            showProductsByLastPrices();
                        },
                        e -> {
                            Timber.e(e);
                            lastPrices = null;
                        }));
    }

    private void showProductsByLastPrices() {
        // A null or empty price map opens no screen.
        if (lastPrices == null || lastPrices.size() == 0) return;

        Bundle bundle = new Bundle();
        bundle.putSerializable("IDS_EXTRA", lastPrices);
        // The full price map goes in the bundle so the multi-select screen can list the provider's
        // products.
        getMvpView().navigateTo(Screen.PRODUCTS_MULTI_SELECT, false, bundle);
    }

    private void searchProviderByText(String text) {

        // The waybill stays disabled while the search runs, which also clears last prices and any
        // document.
        changeWaybillState(false, null);

        // The remote lookup by INN runs only for text that CommonUtils.isValidINN accepts;
        // otherwise an empty list stands in so the zip still emits.
        Observable<List<Provider>> daData = CommonUtils.isValidINN(text)
                ? apiHelper.findDaDataProviderByInn(text)
                : Observable.just(Collections.<Provider>emptyList());

        getCompositeDisposable().add(
                providerRepository.search(text).toObservable()
                .zipWith(
                        daData,
                        AbstractMap.SimpleEntry::new
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entry -> {
                            getMvpView().setProviders(entry.getKey());
                            // A creation dialog is offered only when nothing local matched and the
                            // remote lookup found a provider, and then only for the first one.
                            if (entry.getKey().isEmpty() && !entry.getValue().isEmpty()) {
                                getMvpView().showCreateProviderDialog(entry.getValue().get(0));
                            }
                        } ,
                        e -> catchException(e))
        );
    }

    private void doSearch(String searchString) {
        // Clearing the search text returns to the cart.
        if (TextUtils.isEmpty(searchString)) {
            getMvpView().showCart();
        } else {
            getMvpView().showProductsList(
                    nomenclatureRepository.search(NomenclativeItem.DEFAULT_PRICE_LIST_ID, searchString, true, false, true));
        }
    }

    private void showWaybillDate() {
        getMvpView().showWaybillDate(wayBillDate);
        updateWaybillName();
    }

    private void updateWaybillName() {
        // Builds "#number label date"; with number 15 it gives "#15 " plus the label and date, and
        // with no number the header starts with a space.
        String waybillHeader = String.format(
                "%s %s %s",

                TextUtils.isEmpty(waybillNumber) ? "" : "#" + waybillNumber,
                context.getString(R.string.dtd_label),

                TimeUtils.dateToString(new DateTime(wayBillDate))
        );

        getMvpView().showWaybillName(waybillHeader);
    }
}
