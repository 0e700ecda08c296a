/*
 * Builds the promotion picker for the current cart. Promos are loaded from the repository and, for
 * a sale, narrowed to those that apply right now. They are then grouped into promocode, discount,
 * combo and auto sections, with headers, collapse limits and a name filter, and passed to the view
 * as rows. Typed search text is debounced into filterText, and each search redraws the list; with
 * promocodes present and at least 3 characters, a server lookup can also pin and enable one
 * promocode promo. Row taps toggle a single selected promo or open combo details, and the OK and
 * clear buttons apply or clear it for the stored positions.
 */
package ru.evvitra.pos.ui.promo.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.EditText;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.cart.PromocodeInfo;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.promo.PromotionCallType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.PromocodesRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.kassa.DiscountUtils;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.ComboCalcResult;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.promo.PromoType;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

public class PromoListPresenter<V extends PromoListMvpView> extends BasePresenter<V> implements PromoListMvpPresenter<V> {

    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    PromoRepository promoRepository;
    @Inject
    PromoService promoService;
    @Inject
    ApiHelper apiHelper;
    @Inject
    KassaService kassaService;
    @Inject
    @ApplicationContext
    Context context;

    @Inject
    AuthService authService;
    @Inject
    CheckProcessor checkProcessor;

    private Promo selectedPromo;
    private List<String> positions;

    /**
     * Set from the raw repository result, before sale filtering, so the empty stub only appears
     * when the repository holds no promos; an empty filtered list still renders, just with no
     * sections.
     */
    boolean isPromoEmpty = false;
    /**
     * Last list delivered by loadData; showItems redraws from it without touching the repository.
     */
    private List<Promo> allPromoList = new ArrayList<>();
    /**
     * Section types whose header was tapped open; an expanded section shows every row and a hide
     * action instead of the "more" action.
     */
    Set<PromoType> expandedPromoTypes = new HashSet<>();

    /**
     * Current promocode lookup, kept so that a newer search can dispose it before starting its
     * own.
     */
    private Disposable promocodeSubscribe;
    /**
     * First promocode from the last successful server search, or null; its promotionId decides
     * which promocode promo is shown, sorted first and gated on lastPromocodeChecked.
     */
    private PromocodesRes.PromocodeDto lastPromoIdFromPromocode = null;
    /**
     * Result of DiscountUtils.checkPromocode for lastPromoIdFromPromocode; a row matched by that
     * promocode is enabled only when this is true.
     */
    private boolean lastPromocodeChecked = false;
    private String filterText = "";

    /**
     * Text shorter than this never triggers a server search; with promocodes present, text at or
     * above it gets the longer debounce.
     */
    public static final int PROMOCODE_MIN_LENGTH = 3;
    public static final int DEBOUNCE_MS = 250;
    public static final int DEBOUNCE_MS_WITH_PROMOCODES = 1000;

    @Inject
    public PromoListPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onStop() {
        // Paired with onStart, so nomenclature updates reload the list only while the screen is
        // started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent event) {
        // Other states are ignored, leaving the current list in place.
        if (event.state == NomenclatureUpdatedEvent.State.SUCCESS) {
            loadData();
        }
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        loadData();
    }

    /**
     * Reads every promo on the IO thread. For a SALE document it keeps those DiscountUtils accepts
     * for the user, the cart total without discount, the current time in the device offset and the
     * loyalty card; other document types get the full list. The result replaces allPromoList and
     * is redrawn scrolled to the top.
     */
    private void loadData() {
        getCompositeDisposable().add(
                promoRepository.getAll()
                        .map(promos -> {
                            isPromoEmpty = promos.isEmpty();

                            if (kassaService.getCurrentDocType() != DocType.SALE)
                                return promos;

                            User user = authService.getCurrentUser();
                            int timezone = preferencesHelper.getCurrentDeviceContext().timezone;

                            // The timezone is a whole-hour offset, e.g. 3 gives the current time
                            // at UTC+03:00.
                            DateTime dateTime = TimeUtils.getNowWithTz(DateTimeZone.forOffsetHours(timezone));

                            LoyaltyCard loyaltyCard = kassaService.getCurrentCart().getLoyaltyCard();
                            return DiscountUtils.getActualPromos(promos, user, kassaService.getTotalWithoutDiscount(), dateTime, timezone, loyaltyCard);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(promos -> {
                            allPromoList.clear();
                            allPromoList.addAll(promos);
                            showItems(true);
                        }, this::catchException));
    }

    private boolean hasPositionsFilter(){
        return positions != null && !positions.isEmpty();
    }

    /**
     * Pairs each combo promo with its calcCombo result and every other promo with null, collects
     * all pairs, then builds the sections in a fixed order on the computation thread. flatMap can
     * reorder the pairs, which is harmless because each section sorts its own rows.
     */
    private void showItems(boolean scrollToUp) {
        if (isPromoEmpty) {
            getMvpView().showEmptyStub();
            return;
        }

        getCompositeDisposable().add(Observable.fromIterable(allPromoList)
                .flatMap(promo -> {
                    if (promo != null && promo.promType == PromotionType.combo) {
                        return promoService.calcCombo(promo, null).map(res -> new Pair<>(promo, res));
                    } else {
                        return Observable.just(new Pair<Promo, ComboCalcResult>(promo, null));
                    }
                })
                .toList()
                .map(promoPairList -> {
                    List<PromoListItem> res = new ArrayList<>();

                    // A limit of 0 means no cap. With positions set, only the promocode and
                    // discount sections are built, uncapped and never expanded; otherwise discount
                    // shows 4 rows, combo 2 and auto 1 until expanded.
                    addPromoByType(res, promoPairList, PromoType.PROMOCODE, 0,false);
                    if(hasPositionsFilter()){
                        addPromoByType(res, promoPairList, PromoType.DISCOUNT, 0,false);
                    } else {
                        addPromoByType(res, promoPairList, PromoType.DISCOUNT, 4, expandedPromoTypes.contains(PromoType.DISCOUNT));
                        addPromoByType(res, promoPairList, PromoType.PROMO, 2, expandedPromoTypes.contains(PromoType.PROMO));
                        addPromoByType(res, promoPairList, PromoType.AUTO, 1, expandedPromoTypes.contains(PromoType.AUTO));
                    }
                    return res;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> getMvpView().showItemsList(x, scrollToUp), Timber::e));
    }

    /**
     * Picks the pairs that belong to promoType, applies the promocode/name filter and sorting,
     * then appends a header and rows. Any filter text removes the cap. Example: 6 matching
     * discount promos with limit 4, collapsed, give a header whose action is the "more" string
     * plus " 2", followed by the first 4 rows; expanded, they give a header with the hide action
     * and all 6 rows.
     */
    private void addPromoByType(List<PromoListItem> res, List<Pair<Promo, ComboCalcResult>> data, final PromoType promoType, int limit, boolean isExpanded) {
        boolean hasMore = true;
        if(!TextUtils.isEmpty(filterText)){
            limit = 0;
        }

        Cart currentCart = kassaService.getCurrentCart();

        List<Pair<Promo, ComboCalcResult>> promos =
                data.stream()
                        .filter(promoPair -> {
                            // Routing: promocode call type goes to PROMOCODE; auto call type or
                            // price_replace goes to AUTO; percent or receipt-sum discounts go to
                            // DISCOUNT; combo goes to PROMO; any other type lands in no section.
                            if (promoPair.first.promCallType == PromotionCallType.promo_code) {
                                return promoType == PromoType.PROMOCODE;
                            } else if (promoPair.first.promCallType == PromotionCallType.auto || promoPair.first.property.promType == PromotionType.price_replace) {
                                return promoType == PromoType.AUTO;
                            } else {
                                switch (promoPair.first.property.promType) {
                                    case percent_discount:
                                    case receipt_sum_discount:
                                        return promoType == PromoType.DISCOUNT;
                                    case combo:
                                        return promoType == PromoType.PROMO;
                                    default:
                                        return false;
                                }
                            }
                        })
                        .filter(promoPair -> {
                            // Promocode promos show only when the last lookup returned a promocode
                            // for that promotion, whatever the text. Other promos need a
                            // case-insensitive substring match on the name, so an empty filter
                            // keeps them all.
                            if(promoPair.first.promCallType == PromotionCallType.promo_code){
                                return lastPromoIdFromPromocode != null && lastPromoIdFromPromocode.promotionId.equals(promoPair.first.id);
                            }
                            return promoPair.first.name.toLowerCase().contains(filterText.toLowerCase());
                        })
                        .sorted((promoPair1, promoPair2) -> {

                            // Order: the promo matched by the promocode first; then, when both
                            // have combo results, those with items in the cart; then name
                            // ascending, case-sensitive.
                            int compare = 0;
                            if(lastPromoIdFromPromocode != null){
                                compare = Boolean.compare(lastPromoIdFromPromocode.promotionId.equals(promoPair2.first.id), lastPromoIdFromPromocode.promotionId.equals(promoPair1.first.id));
                            }

                            if(compare == 0 && promoPair1.second != null && promoPair2.second != null){
                                boolean a = !promoPair1.second.inCartList.isEmpty();
                                boolean b = !promoPair2.second.inCartList.isEmpty();
                                compare = Boolean.compare( b, a);
                            }
                            if(compare == 0){
                                compare = promoPair1.first.name.compareTo(promoPair2.first.name);
                            }

                            return compare;
                        })
                        .collect(Collectors.toList());

        if (promos != null && !promos.isEmpty()) {
            // True only when a cap is set and exceeded; with limit 0 the header gets an empty
            // action text.
            hasMore = limit != 0 && promos.size() > limit;

            String title = getSectionTitle(promoType);
            if (!isExpanded) {
                String titleForAction = hasMore ? context.getString(R.string.promo_more_button_title) + " " + (promos.size() - limit) : "";
                res.add(PromoListItem.createHeader(title, titleForAction, promoType));
                if (hasMore) {
                    promos = promos.subList(0, limit);
                }
            } else {
                res.add(PromoListItem.createHeader(title, context.getString(R.string.promo_hide_button_title), promoType));
            }

            promos.stream().forEach(x -> {
                PromoListItem item = PromoListItem.createItem(x.first, promoType);

                // For combos, isStarted means the cart already holds some of its items. A combo
                // row needs isConsumesInPriceList, and also a passed check when the promocode
                // matches it. Other rows are enabled unless they match the promocode and the check
                // failed.
                boolean isPromocodeMatch = x.first.promCallType == PromotionCallType.promo_code && lastPromoIdFromPromocode != null && lastPromoIdFromPromocode.promotionId.equals(x.first.id);
                if(x.second != null) {
                    item.isStarted = !x.second.inCartList.isEmpty();
                    item.isEnabled = x.second.isConsumesInPriceList && (!isPromocodeMatch || lastPromocodeChecked);
                } else {
                    item.isEnabled = isPromocodeMatch ? lastPromocodeChecked : true;
                }
                res.add(item);
            });

        }
    }

    private String getSectionTitle(PromoType promoType) {
        switch (promoType) {
            case PROMOCODE:
                return context.getString(R.string.promo_promocodes_section_title);
            case PROMO:
                return context.getString(R.string.promo_main_section_title);
            case AUTO:
                return context.getString(R.string.promo_auto_section_title);
            default:
                // Reached for DISCOUNT and any other type.
                return context.getString(R.string.promo_discounts_section_title);
        }
    }

    /**
     * A header tap toggles its section's expansion and redraws. On rows, auto promos are ignored.
     * Percent, receipt-sum, bonus_percents_up and price_replace promos toggle the single
     * selection, so tapping the selected one again clears it. Combo opens its details, and any
     * other type does nothing.
     */
    @Override
    public void onItemClick(PromoListItem promoListItem) {
        if (promoListItem.isHeader) {
            if (expandedPromoTypes.contains(promoListItem.promoType)) {
                expandedPromoTypes.remove(promoListItem.promoType);
            } else {
                expandedPromoTypes.add(promoListItem.promoType);
            }
            showItems(true);

        } else {
            getMvpView().hideKeyboard();
            if (promoListItem.promo != null) {
                if (promoListItem.promo.promCallType == PromotionCallType.auto) {
                    return;
                }
                if (promoListItem.promo.promType == PromotionType.percent_discount
                        || promoListItem.promo.promType == PromotionType.receipt_sum_discount
                        || promoListItem.promo.promType == PromotionType.bonus_percents_up
                        || promoListItem.promo.promType == PromotionType.price_replace) {

                    // Compared by id rather than by reference.
                    if (selectedPromo != null && selectedPromo.id.equals(promoListItem.promo.id)) {
                        selectedPromo = null;
                    } else {
                        selectedPromo = promoListItem.promo;
                    }

                    getMvpView().setSelectedItem(selectedPromo);
                    updateButtonsVisible();

                } else if (promoListItem.promo.promType == PromotionType.combo) {
                    getMvpView().navigateToPromoComboInfo(promoListItem.promo);
                }
            }
        }
    }

    /**
     * Read at the next render to choose the section layout, and passed to clear and apply.
     */
    @Override
    public void setPositionsIds(List<String> positions) {
        this.positions = positions;
    }

    /**
     * RxTextView emits the field's current text on subscribe, so an initial search runs once the
     * first debounce passes. Example with promocodes present: "ab" waits 250 ms, "abc" waits 1000
     * ms, and any newer text restarts the wait.
     */
    @Override
    public void initSearchObservable(EditText searchField) {

        // The debounce is chosen for each change, from the length of the changed text.
        getCompositeDisposable().add(RxTextView.textChanges(searchField)
                .debounce(x -> Observable.timer(preferencesHelper.isPromocodesExist() && x.length() >= PROMOCODE_MIN_LENGTH ? DEBOUNCE_MS_WITH_PROMOCODES : DEBOUNCE_MS, TimeUnit.MILLISECONDS))
                .doOnNext(x -> this.filterText = x.toString())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    doSearch();
                }, e -> {
                    Timber.e(e);
                }));
    }

    @Override
    public void onButtonClearClick() {
        // Neither this nor the apply call is awaited; the view exits at once while the service
        // call runs.
        promoService.clearPromo(positions).subscribe();
        getMvpView().exit();
    }

    @Override
    public void onButtonOkClick() {
        promoService.applyPromoManual(selectedPromo, positions, false).subscribe();
        getMvpView().exit();
    }

    @Override
    public void onButtonsSet() {
        updateButtonsVisible();
    }

    private void updateButtonsVisible() {
        // The clear button shows only while nothing is selected; apply stays enabled either way.
        getMvpView().showClearPromoButton(selectedPromo == null);
        getMvpView().setApplyButtonEnabled(true);
    }

    /**
     * The lookup runs asynchronously, so this first render uses the previous promocode state (or
     * the cleared one); the lookup redraws again when it finishes.
     */
    private void doSearch() {
        doPromocodeSearch();
        showItems(true);
    }

    private void doPromocodeSearch() {
        // Disposing the older lookup keeps a slow response from overwriting state set for newer
        // text.
        if (promocodeSubscribe != null) {
            getCompositeDisposable().remove(promocodeSubscribe);
            promocodeSubscribe.dispose();
        }
        // Clearing here hides promocode rows as soon as the text becomes too short or promocodes
        // are absent.
        if(!preferencesHelper.isPromocodesExist() || this.filterText.length() < PROMOCODE_MIN_LENGTH) {
            this.lastPromocodeChecked = false;
            this.lastPromoIdFromPromocode = null;
            return;
        }
        // Flattens every promocode in the response into one list; only its first entry is used.
        promocodeSubscribe = apiHelper.searchPromocodes(this.filterText)
                .flatMapIterable(res -> res.promocodes)
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(promocodes -> {
                    if(promocodes != null && !promocodes.isEmpty()) {
                        Cart currentCart = kassaService.getCurrentCart();
                        this.lastPromoIdFromPromocode = promocodes.get(0);

                        int timezone = preferencesHelper.getCurrentDeviceContext().timezone;
                        lastPromocodeChecked = DiscountUtils.checkPromocode(this.lastPromoIdFromPromocode, TimeUtils.getNowWithTz(DateTimeZone.forOffsetHours(timezone)), timezone, kassaService.getCurrentCart().getLoyaltyCard());
                        // A promocode that passed the check is recorded on the cart as a
                        // PromocodeInfo of its id, code and promotionId.
                        if(lastPromocodeChecked)
                            currentCart.promocodes.add(new PromocodeInfo(this.lastPromoIdFromPromocode.id, this.lastPromoIdFromPromocode.code, this.lastPromoIdFromPromocode.promotionId));
                    } else {
                        this.lastPromoIdFromPromocode = null;
                        lastPromocodeChecked = false;
                    }
        })
                .subscribe(x -> {
                    showItems(true);
                }, e -> {
                    // On failure the promocode state is reset, a server error message is shown,
                    // and the list is redrawn without promocode rows.
                    this.lastPromoIdFromPromocode = null;
                    lastPromocodeChecked = false;
                    Timber.e(e);
                    getMvpView().showMessage(R.string.server_error_text);
                    showItems(true);
                });
        getCompositeDisposable().add(promocodeSubscribe);
    }

}
