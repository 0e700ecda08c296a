/*
 * Drives the point-of-sale screen for attaching a loyalty client to the current cart: it looks a
 * client up by number (typed, or scanned via a barcode event), offers creation when the server
 * allows it, and then shows the card with bonuses, favourites, programme move conditions and
 * delivery fields. A small state machine (WAITING, ERROR, CREATE_CLIENT, SHOW_CLIENT) decides what
 * the view renders, and updateStateView must be called after every state change. The presenter
 * keeps its own card, flags and delivery info and pushes them into KassaService via setLoyaltyCard
 * and setDeliveryInfo. Network and database work runs on io threads, and results come back on the
 * Android main thread. The presenter registers on the EventBus only between onStart and onStop.
 */
package ru.evvitra.pos.ui.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import retrofit2.HttpException;

import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.loyalty.LoyaltyType;
import ru.evvitra.core.data.bo.loyalty.conditions.MovePossibilitiesCondition;
import ru.evvitra.core.data.bo.loyalty.conditions.MovePossibility;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.loyalty.ClientCreateReq;
import ru.evvitra.pos.data.remote.model.loyalty.ClientSearchRes;
import ru.evvitra.pos.data.remote.model.loyalty.MovePossibilitiesConditionDto;
import ru.evvitra.pos.data.remote.model.loyalty.MovePossibilitiesDto;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

/**
 * Экран работы с клиентом
 *
 * @param <V> тип вью
 */
public class ClientPresenter<V extends ClientMvpView> extends BasePresenter<V>
        implements ClientMvpPresenter<V> {

    /**
     * Screen modes read by updateStateView and onAcceptClick: WAITING searches by number,
     * CREATE_CLIENT creates a client, SHOW_CLIENT confirms the found card, and ERROR shows the
     * text held in reason.
     */
    enum State {
        ERROR,
        SHOW_CLIENT,
        WAITING,
        CREATE_CLIENT,
    }

    /**
     * Application context, used only to resolve string resources for messages and button titles.
     */
    @Inject
    @ApplicationContext
    Context context;

    @Inject
    KassaService kassaService;

    @Inject
    ApiHelper apiHelper;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    SyncService syncService;

    /**
     * Starts as WAITING; onAttach switches to SHOW_CLIENT when the cart already holds a card.
     */
    private State currentState = State.WAITING;
    /**
     * Message rendered by the ERROR state; it is set from a string resource or from the server
     * errors just before switching to ERROR.
     */
    private String reason = "";
    /**
     * Card shown on screen. It is taken from the cart in onAttach or built in showClientSearchRes,
     * and it must be non-null whenever the state is SHOW_CLIENT, because updateStateView
     * dereferences it.
     */
    private LoyaltyCard loyaltyCard;
    /**
     * Copied into the cart only through setLoyaltyCard calls, together with isSendSmsReceipt.
     */
    private boolean isApplyBonuses;
    private boolean isSendSmsReceipt;
    /**
     * A fixed-offset zone built from the device context's hour offset, so every delivery date and
     * time shown or picked uses that offset rather than the phone's zone.
     */
    private DateTimeZone dateTimeZone;
    /**
     * Edited in place by the pickers and onAcceptClick, and written to the cart only when the
     * client is accepted.
     */
    private DeliveryInfo deliveryInfo;

    @Inject
    public ClientPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    /**
     * Restores the screen from the cart: the zone, the attached card and the delivery info,
     * defaulting whatever is missing before the first render.
     */
    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        dateTimeZone = DateTimeZone.forOffsetHours(
                preferencesHelper.getCurrentDeviceContext().timezone);
        Cart current = kassaService.getCurrentCart();
        loyaltyCard = current.getLoyaltyCard();

        deliveryInfo = current.getDeliveryInfo();

        // With no saved delivery info, the default is now plus the delivery type's time, or 60
        // minutes without a type; for example, 12:00 with no type gives 13:00 in the device
        // offset.
        if (deliveryInfo == null) {
            deliveryInfo = new DeliveryInfo();
            DeliveryType deliveryType = current.getDeliveryType();

            int defaultDeliveryTimeMin = deliveryType != null ? deliveryType.deliveryTime : 60;

            deliveryInfo.deliveryDateTime = TimeUtils.getNowWithTz(dateTimeZone)
                        .plusMinutes(defaultDeliveryTimeMin).toDate();
        }

        // A card already in the cart means the client was accepted earlier, so the screen reopens
        // on the client view instead of the search.
        if (loyaltyCard != null) {
            currentState = State.SHOW_CLIENT;
        }
        updateStateView();
    }

    /**
     * Renders currentState; only SHOW_CLIENT sets the cancel button to the delete title, which
     * matches onButtonCancelClick removing the card in that state.
     */
    private void updateStateView() {
        switch (currentState) {
            case ERROR:
                getMvpView().showError(reason);
                getMvpView().setCancelButtonTitle(context.getString(R.string.cancel_action));
                break;

            case WAITING:
                getMvpView().showWaiting();
                getMvpView().setCancelButtonTitle(context.getString(R.string.cancel_action));
                break;

            case SHOW_CLIENT:
                Cart cart = kassaService.getCurrentCart();
                boolean isGiftCard =
                        cart.getLoyaltyCard() == null && loyaltyCard.getIdType() == LoyaltyType.gift_card;

                // setApplyBonuses also re-sends the card to the cart and refreshes the spend field
                // when that write completes.
                setApplyBonuses(cart.isApplyBonuses || isGiftCard);
                isSendSmsReceipt = cart.isSendSmsReceiptByLoyalty;
                getMvpView().showClient(loyaltyCard, isApplyBonuses,
                        cart.getDeliveryType() != null,
                        isSendSmsReceipt);
                getMvpView().setCancelButtonTitle(context.getString(R.string.delete_action));
                showProgramMoveConditions();
                showFavorites();
                updateToSpendField();
                showDeliveryDateAndTime();
                showDeliveryAddressAndComment();
                break;

            case CREATE_CLIENT:
                getMvpView().showCreateClient();
                getMvpView().setCancelButtonTitle(context.getString(R.string.cancel_action));
                break;
        }
    }

    /**
     * With bonuses off, it shows zero and clears the hint. Otherwise it recalculates totals and
     * shows the manual amount when it is positive, or else the computed checkTotalBonuses.
     */
    private void updateToSpendField() {
        if (!isApplyBonuses) {
            getMvpView().showBonusesToSpend(isApplyBonuses, BigDecimal.ZERO);
            getMvpView().updateBonusesToSpendError(null);
            return;
        }
        getCompositeDisposable().add(
            kassaService.calcTotals(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(totals -> {
                    if (kassaService.getCurrentCart().manualSpendBonuses.compareTo(BigDecimal.ZERO) > 0) {
                        getMvpView().showBonusesToSpend(
                                isApplyBonuses, kassaService.getCurrentCart().manualSpendBonuses);
                    } else {
                       getMvpView()
                                .showBonusesToSpend(isApplyBonuses,
                                        totals.checkTotalBonuses);
                    }
                    updateBonusesToSpendError(kassaService.getCurrentCart().manualSpendBonuses,
                            totals.checkTotalBonuses);
                }));

    }


    /**
     * The view always receives a list, empty when there is no card or no conditions, never null.
     */
    private void showProgramMoveConditions() {
        if (loyaltyCard == null
                || loyaltyCard.movePossibilities == null
                || loyaltyCard.movePossibilities.isEmpty()) {
            getMvpView().showProgramMoveConditions(new ArrayList<>());
            return;
        }
        getMvpView().showProgramMoveConditions(loyaltyCard.movePossibilities);
    }

    /**
     * Event subscriptions (check changes and barcodes) are active only while the screen is
     * started.
     */
    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the card's favourite products from the local catalogue by external id, attaches each
     * one's quantity in the current cart, orders them by the card's list and hands them to the
     * view; load errors are only logged.
     */
    private void showFavorites() {
        if (loyaltyCard == null
                || loyaltyCard.favoriteProductsIds == null
                || loyaltyCard.favoriteProductsIds.isEmpty()) {
            getMvpView().showFavoriteProducts(new ArrayList<>());
            return;
        }

        getCompositeDisposable().add(
          nomenclatureRepository.getByExtIds(loyaltyCard.favoriteProductsIds)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(nomenclativeItems -> {
                      // Maps each favourite external id to its position; if an id appears twice,
                      // the later position wins.
                      Map<String, Integer> indexMap = new HashMap<>();
                      List<String> favoriteProductsIds = this.loyaltyCard.favoriteProductsIds;

                      for (int i = 0; i < favoriteProductsIds.size(); ++i) {
                          indexMap.put(favoriteProductsIds.get(i), i);
                      }

                      List<FavoriteProductItem> favoriteProductItems = new ArrayList<>();

                      Cart cart = kassaService.getCurrentCart();

                      for (NomenclativeItem nomenclativeItem : nomenclativeItems) {
                          FavoriteProductItem wrapped = new FavoriteProductItem();
                          // Quantities are looked up by the item's internal id; a product not in
                          // the cart shows 0.
                          BigDecimal bigCount = cart.getProductQuantities().get(nomenclativeItem.id);
                          wrapped.count = bigCount != null ? bigCount.doubleValue() : 0;
                          wrapped.nomenclativeItem = nomenclativeItem;
                          favoriteProductItems.add(wrapped);
                      }

                      // Sorts by descending position in the card's list: ids [a, b, c] have
                      // positions 0, 1, 2 and come out as c, b, a. Items whose extId is not in the
                      // map count as position 0.
                      Collections.sort(favoriteProductItems, new Comparator<FavoriteProductItem>() {
                          @Override
                          public int compare(FavoriteProductItem c1, FavoriteProductItem c2) {

                              Integer c1Index = indexMap.containsKey(c1.nomenclativeItem.extId) ? indexMap.get(c1.nomenclativeItem.extId) : 0;
                              Integer c2Index = indexMap.containsKey(c2.nomenclativeItem.extId) ? indexMap.get(c2.nomenclativeItem.extId) : 0;

                              return Integer.compare(c2Index, c1Index);
                          }
                      });

                      getMvpView().showFavoriteProducts(favoriteProductItems);
                  }, Timber::e));
    }

    @Override
    public void onButtonCreateNewClientClick(boolean isNumberValid, String rawNumber) {
        if (!isNumberValid) {

            currentState = State.ERROR;
            reason = context.getString(R.string.invalid_phone_number_format_message);
            updateStateView();
            return;
        }
        currentState = State.CREATE_CLIENT;
        updateStateView();
    }

    @Override
    public void onDeliveryDateClick() {
        // Pickers are seeded with the stored instant converted to the device offset.
        DateTime dateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(dateTimeZone);
        getMvpView().showDeliveryDatePicker(new LocalDate(dateTime));
    }

    @Override
    public void onDeliveryTimeClick() {
        DateTime dateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(dateTimeZone);
        getMvpView().showDeliveryTimePicker(new LocalTime(dateTime));
    }

    @Override
    public void onDeliveryDatePick(int year, int monthOfYear, int dayOfMonth) {
        DateTime currentDateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(dateTimeZone);
        // Replaces only the date parts and keeps the picked time. monthOfYear must be in Joda's
        // 1–12 range, and an invalid day for that month makes Joda throw.
        deliveryInfo.deliveryDateTime = currentDateTime.withYear(year)
                .withMonthOfYear(monthOfYear).withDayOfMonth(dayOfMonth).toDate();
        showDeliveryDateAndTime();
    }

    /**
     * Refreshes the date/time display after each pick and on the SHOW_CLIENT render.
     */
    private void showDeliveryDateAndTime() {
        DateTime dateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(dateTimeZone);

        getMvpView().showDeliveryDateTime(dateTime);
    }

    private void showDeliveryAddressAndComment() {
        getMvpView().showDeliveryAddressAndComment(deliveryInfo.address, deliveryInfo.comment);
    }

    @Override
    public void onDeliveryTimePick(int hour, int minute) {
        DateTime currentDateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(dateTimeZone);
        // Replaces the hour and minute and keeps the date, seconds and milliseconds of the stored
        // value.
        deliveryInfo.deliveryDateTime = currentDateTime.withHourOfDay(hour)
                .withMinuteOfHour(minute).toDate();
        showDeliveryDateAndTime();
    }

    @Override
    public void onFavoriteProductsItemClick(FavoriteProductItem item) {
        // Adds one of the favourite item to the cart for the active document type with default
        // parameters. The quantities are refreshed when a CheckChangeEvent reloads the favourites.
        kassaService.onGridItemAdd(
                kassaService.getCurrentDocType(),
                item.nomenclativeItem,
                AddToCartParams.empty());
    }

    @Override
    public void onFavoriteProductsItemLongClick(FavoriteProductItem item) {
        // Same as a click, but routes through the add-with-edit path of KassaService.
        kassaService.onGridItemAddWithEdit(
                kassaService.getCurrentDocType(),
                item.nomenclativeItem,
                AddToCartParams.empty());
    }

    @Override
    public void setApplyBonuses(boolean applyBonuses) {
        // Stores the flag, pushes the card with both flags into the cart, then refreshes the spend
        // field on the main thread; failures go to catchException.
        isApplyBonuses = applyBonuses;
        getCompositeDisposable().add(kassaService.setLoyaltyCard(loyaltyCard,
                isApplyBonuses, isSendSmsReceipt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateToSpendField, this::catchException));
    }

    @Override
    public void onSendSmsReceiptCheckChange(boolean isChecked) {
        // Only remembered here; it reaches the cart with the next setLoyaltyCard call from
        // setApplyBonuses or onAcceptClick.
        isSendSmsReceipt = isChecked;
    }

    @Override
    public void onBonusesToSpendTextChange(String text) {
        // Text that cannot be parsed yields the fallback -1.0 and is ignored, so an in-progress or
        // empty entry changes nothing.
        double value = NumbersUtils.safeStringToDouble(text, -1.0);
        if (value == -1.0) {
            Timber.d("value == -1 (%s)", text);
            return;
        }
        // Manual spending needs a card already written to the cart.
        if(kassaService.getCurrentCart().getLoyaltyCard() == null) {
            return;
        }
        // The value is rounded to two decimals, half-up; for example, text 3.5 becomes 3.50.
        BigDecimal bigValue = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP);
        // Saves the manual amount, then recalculates totals; only the hint under the field is
        // updated, so the typed text is not overwritten.
        getCompositeDisposable().add(
                kassaService.setManualApplyBonuses(bigValue)
                .subscribe(() -> getCompositeDisposable().add(kassaService.calcTotals(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(totals -> {
                        updateBonusesToSpendError(
                                kassaService.getCurrentCart().manualSpendBonuses,
                                totals.checkTotalBonuses);
                    }))));
    }

    /**
     * Shows a hint with the amount that will actually be spent when a positive manual amount
     * differs from it; for example, manual 500 with 300 computed gives a hint built from 300.
     * Otherwise the hint is cleared.
     */
    void updateBonusesToSpendError(BigDecimal manual, BigDecimal spendBonuses) {
        if (manual.compareTo(BigDecimal.ZERO) > 0
                && manual.compareTo(spendBonuses) != 0) {
            getMvpView().updateBonusesToSpendError(String.format(
                    "К списанию: %s",
                    NumbersUtils.printCount(spendBonuses)
            ));
        } else {
            getMvpView().updateBonusesToSpendError(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEventEvent(CheckChangeEvent event) {
        // Reloads the favourites so their cart quantities follow check changes, skipping the
        // reload when no view is attached.
        if (!isViewAttached()) {
            return;
        }

        showFavorites();
    }


    /**
     * Priority 2 runs ahead of lower-priority subscribers, and cancelling delivery keeps them from
     * also handling the scan while this screen is registered.
     */
    @Subscribe(priority = 2)
    public void onBarCodeEvent(BarCodeEvent event) {
        EventBus.getDefault().cancelEventDelivery(event);
        // The handler runs on the posting thread, so UI work is posted to the main looper, where
        // the view may already be detached.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isViewAttached()) {
                return;
            }
            currentState = State.WAITING;
            updateStateView();
            getMvpView().setCardType(CardType.CARD);
            // The view shows the number without the "<app>" marker, while the raw value is passed
            // on so onAcceptClick can still detect it.
            getMvpView().setNumber(event.raw.replace("<app>", ""));
            setApplyBonuses(false);
            isSendSmsReceipt = false;
            // With the state reset to WAITING just above, this takes the search branch, with the
            // number treated as valid and no name, address or comment.
            onAcceptClick(true, event.raw, "", "", "");
        });

    }

    @Override
    public void onAcceptClick(boolean isNumberValid,
                              String rawNumber, String name, String address, String comment) {
        System.out.println("!!!! " + rawNumber);
        // A "<app>" marker flags the number as coming from a QR code, and the flag is sent to the
        // search and create requests.
        boolean isQr = rawNumber.contains("<app>");
        String number = rawNumber.replace("<app>", "");

        // Hidden on every accept, the add-client button is shown again only by a failed search
        // response that allows creation.
        getMvpView().showAddClientButton(false);
        if (!isNumberValid) {

            currentState = State.ERROR;
            reason = context.getString(R.string.invalid_phone_number_format_message);
            updateStateView();
            return;
        }


        // Confirming a shown client: a delivery type that does not allow leaving without client
        // details requires both an address and a date/time.
        if (currentState==State.SHOW_CLIENT) {
            DeliveryType deliveryType = kassaService.getCurrentCart().getDeliveryType();
            if (deliveryType != null && !deliveryType.canLeaveClient
                    && (TextUtils.isEmpty(address) || deliveryInfo.deliveryDateTime == null)  ) {
                getMvpView().showMessage(
                        context.getString(R.string.required_fields_are_missing_error));
                return;
            }

            deliveryInfo.address = address;
            deliveryInfo.comment = comment;

            // Writes the card and flags first, then the delivery info (null when the cart has no
            // delivery type), and closes the screen only after both succeed.
            getCompositeDisposable().add(kassaService.setLoyaltyCard(loyaltyCard,
                    isApplyBonuses, isSendSmsReceipt)
                    .andThen(kassaService.setDeliveryInfo(
                            kassaService.getCurrentCart().getDeliveryType() == null ? null : deliveryInfo
                    ))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> getMvpView().exit(), this::catchException));
        } else if (currentState == State.CREATE_CLIENT) {
            // An empty number after stripping the marker is ignored without a message; the same
            // holds in the search branch below.
            if (TextUtils.isEmpty(number)) {
                return;
            }

            getMvpView().showLoading();
            // The request carries the last client card type stored in preferences; loading is
            // hidden on success or error, and the response is handled like a search result.
            getCompositeDisposable().add(apiHelper.clientCreate(new ClientCreateReq(
                    number, name, isQr, preferencesHelper.getLastClientCardType()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(getMvpView()::hideLoading)
                    .subscribe(this::showClientSearchRes, this::catchException)
            );
        }
        else {
            if (TextUtils.isEmpty(number)) {
                return;
            }

            getMvpView().showLoading();
            // In WAITING or ERROR, accept searches for the client; the result goes through
            // showClientSearchRes.
            getCompositeDisposable().add(apiHelper.clientSearch(number, false, isQr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(getMvpView()::hideLoading)
                    .subscribe(this::showClientSearchRes, this::catchException)
            );
        }
    }

    @Override
    protected void catchException(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();

        // Network and HTTP failures get the server error text, and anything else gets the generic
        // error, before the base handling runs.
        if ((throwable instanceof IOException) || (throwable instanceof HttpException)) {
            getMvpView().onError(R.string.server_error_text);
        } else {
            getMvpView().onError(R.string.some_error_occurred);
        }

        super.catchException(throwable);
    }

    /**
     * Converts a search or create response into a LoyaltyCard. Unsuccessful responses go to ERROR
     * with the server errors joined into reason, and may offer client creation.
     */
    private void showClientSearchRes(ClientSearchRes clientSearchRes) {
        if (!clientSearchRes.success) {
            currentState = State.ERROR;
            reason = CommonUtils.serverErrorsToString(clientSearchRes);
            updateStateView();
            getMvpView().showAddClientButton(clientSearchRes.canCreateNew);
        } else {
            if (clientSearchRes.loyaltyData == null) {
                getMvpView().onError(R.string.some_error_occurred);
                return;
            }

            // A gift card whose card info is inactive is rejected before any card is built.
            if (clientSearchRes.loyaltyData.loyaltyInfo != null &&
                    clientSearchRes.loyaltyData.loyaltyInfo.idType == LoyaltyType.gift_card
                    && !clientSearchRes.loyaltyData.info.cardInfo.isActive) {
                currentState = State.ERROR;
                reason = context.getString(R.string.card_is_not_activated_message);
                updateStateView();
                return;
            }

            LoyaltyCard loyaltyCard = new LoyaltyCard();
            if (clientSearchRes.loyaltyData.newDiscount != null) {
                loyaltyCard.setPromo(syncService.promoDtoToPromo(clientSearchRes.loyaltyData.newDiscount));
            }
            loyaltyCard.setCardNumber(clientSearchRes.loyaltyData.info.cardInfo.number);
            loyaltyCard.setName(clientSearchRes.loyaltyData.info.clientInfo.name);
            loyaltyCard.setPhone(clientSearchRes.loyaltyData.info.clientInfo.phone);
            loyaltyCard.setProgramName(clientSearchRes.loyaltyData.info.clientInfo.programName);

            loyaltyCard.setProgramId(clientSearchRes.loyaltyData.info.clientInfo.programId);

            if (clientSearchRes.loyaltyData.info.clientInfo.birthday != null) {
                loyaltyCard.setBirthday(clientSearchRes.loyaltyData.info.clientInfo.birthday);
            } else {
                loyaltyCard.setBirthday(null);
            }
            loyaltyCard.setBonusBalance(clientSearchRes.loyaltyData.info.bonusBalance);
            loyaltyCard.setPrice(clientSearchRes.loyaltyData.info.price);
            loyaltyCard.setMaxBonusPercents(clientSearchRes.loyaltyData.info.cardInfo.maxBonusPercents);
            loyaltyCard.setMinBonusPercents(clientSearchRes.loyaltyData.info.cardInfo.minBonusPercents);
            loyaltyCard.setCategoryToEarnBonuses(clientSearchRes.loyaltyData.info.categoryToEarnBonuses);
            loyaltyCard.setCategoryToSpendBonuses(clientSearchRes.loyaltyData.info.categoryToSpendBonuses);
            // A missing favourites list becomes empty, so showFavorites takes its empty path.
            loyaltyCard.setFavoriteProductsIds(clientSearchRes.loyaltyData.favoriteProductsIds != null ?
                    clientSearchRes.loyaltyData.favoriteProductsIds : new ArrayList<>());
            // Counters are keyed by promotion id, and for a duplicate id the later entry
            // overwrites the earlier one; promocode counters below work the same way.
            loyaltyCard.setPromoCounters(new HashMap<>());

            if (clientSearchRes.loyaltyData.promoCounters != null) {
                for (ClientSearchRes.PromoCounterDto promoCounterDto :
                        clientSearchRes.loyaltyData.promoCounters) {
                    loyaltyCard.getPromoCounters()
                            .put(promoCounterDto.promotionId, promoCounterDto.counter);
                }
            }

            loyaltyCard.setPromocodeCounters(new HashMap<>());

            if (clientSearchRes.loyaltyData.promocodeCounters != null) {
                for (ClientSearchRes.PromocodeCounterDto pc :
                        clientSearchRes.loyaltyData.promocodeCounters) {
                    loyaltyCard.getPromocodeCounters()
                            .put(pc.promocodeId, pc.counter);
                }
            }

            if (clientSearchRes.loyaltyData.loyaltyInfo != null) {
                loyaltyCard.setType(clientSearchRes.loyaltyData.loyaltyInfo.type);
                loyaltyCard.setIdType(clientSearchRes.loyaltyData.loyaltyInfo.idType);
                loyaltyCard.setAddBonusPercents(clientSearchRes.loyaltyData.loyaltyInfo.addBonusPercents);
            }

            // Copies the move possibilities into domain objects; a possibility without conditions
            // gets an empty list.
            if (clientSearchRes.loyaltyData.movePossibilities != null) {
                ArrayList<MovePossibility> movePossibilities = new ArrayList<>();
                loyaltyCard.setMovePossibilities(movePossibilities);

                for (MovePossibilitiesDto dto : clientSearchRes.loyaltyData.movePossibilities) {
                    MovePossibility p = new MovePossibility();
                    p.programName = dto.programName;
                    p.moveCondition = dto.moveCondition;
                    p.conditions = new ArrayList<>();

                    if (dto.conditions != null) {
                        for (MovePossibilitiesConditionDto c : dto.conditions) {
                            MovePossibilitiesCondition condition = new MovePossibilitiesCondition();
                            condition.have = c.have;
                            condition.need = c.need;
                            condition.action = c.action;
                            condition.period = c.period;
                            condition.periodCount = c.periodCount;
                            p.conditions.add(condition);
                        }
                    }

                    movePossibilities.add(p);
                }
            }

            // Switches to SHOW_CLIENT only after the card is in the cart: gift cards are written
            // with bonuses on and all other cards with bonuses off, SMS off in both cases, and the
            // render happens on completion.
            this.loyaltyCard = loyaltyCard;
            currentState = State.SHOW_CLIENT;
            boolean isGiftCard = this.loyaltyCard != null &&
                    this.loyaltyCard.getIdType() == LoyaltyType.gift_card;

            getCompositeDisposable().add(
              kassaService.setLoyaltyCard(loyaltyCard, isGiftCard, false)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(this::updateStateView, this::catchException));
        }
    }

    @Override
    public void onButtonCancelClick() {
        // In SHOW_CLIENT, cancel detaches the card from the cart and returns to the search state;
        // in every other state it closes the screen.
        if (currentState == State.SHOW_CLIENT) {
            kassaService.setLoyaltyCard(null, false, false)
                    .subscribe();
            currentState = State.WAITING;
            updateStateView();
        } else {
            getMvpView().exit();
        }
    }

    @Override
    public void onNumberChanged() {
        getMvpView().showAddClientButton(false);
        // Any edit of the number drops a shown result or error back to WAITING so the next accept
        // searches again.
        if (currentState != State.WAITING) {
            currentState = State.WAITING;
            updateStateView();
        }
    }

    @Override
    public void onMenuItemClick(int itemId) {
        // Only the photo scan item is handled, and other ids are ignored.
        if (itemId == R.id.photo_scan_button) {
            getMvpView().navigateTo(Screen.PHOTO_SCAN, false, null);
        }
    }
}
