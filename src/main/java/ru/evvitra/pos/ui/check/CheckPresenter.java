/*
 * Drives the check screen for the cart held by kassaService, adapting buttons, badges and
 * navigation to the selected document type. The doc type is stored by setDocType, pushed into
 * kassaService in onAttach, and then read by the handlers to choose screens and visibility.
 * EventBus events received between onStart and onStop (cart changes, promo counts, nomenclature
 * updates, print results and kassa errors) trigger redraws of the positions, totals, client info
 * and day summary. Payment buttons compute totals asynchronously, then hand off to payment
 * screens, the card terminal flow or kassaService processing.
 */
package ru.evvitra.pos.ui.check;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.cart.CorrectionParams;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.OrdersSystemType;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.events.IOEvent;
import ru.evvitra.pos.service.events.KassaExceptionEvent;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.events.PrintStatusEvent;
import ru.evvitra.pos.service.events.PromoStatusEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.smotrenovna.video.contract.EventType;

import timber.log.Timber;

public class CheckPresenter<V extends CheckMvpView> extends BasePresenter<V> implements CheckMvpPresenter<V> {

    @Inject
    MyNavigator appNavigator;
    @Inject
    KassaService kassaService;
    @Inject
    @ApplicationContext
    Context context;
    @Inject
    PaymentSystemFactory paymentSystemFactory;
    @Inject
    DeviceRepository deviceRepository;
    @Inject
    AuthService authService;
    @Inject
    ApiHelper apiHelper;
    @Inject
    ShiftStorage shiftStorage;
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Starts as SALE, so a presenter whose setDocType is never called behaves as a sale check; it
     * has to be set before onAttach for kassaService to receive the right type.
     */
    private DocType docType = DocType.SALE;
    private CorrectionParams correctionParams = null;

    @Inject
    public CheckPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Return documents get a red toolbar and every other type a white one.
        getMvpView().setToolbarColor(docType == DocType.RETURN ? R.color.red2 : R.color.white);
        showCheckDocument();
        showClientInfo();
        // For goods movement the amounts-to-address screen opens after a 500 ms delay; the attach
        // check inside the callback drops the navigation if the view detached meanwhile.
        if (docType == DocType.MOVE_GOODS) {
            new Handler().postDelayed(() -> {
                if (!isViewAttached()) return;
                getMvpView().navigateTo(Screen.AMOUNTS_TO_ADDRESS, false, null);
            }, 500);
        }
    }

    @Override
    public void onStop() {
        // Pairs with the register in onStart; after this none of the @Subscribe methods below
        // receive events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onButtonClientResetClick() {
        // Detaches the loyalty card and drops the delivery type, so isDelivery turns false and the
        // delivery forward button is no longer offered.
        kassaService.setLoyaltyCard(null, false, false).subscribe();
        kassaService.getCurrentCart().setDeliveryType(null);
    }

    @Override
    public boolean isShowClearCart() {
        // Inventory and correction documents hide the clear-cart option.
        return docType != DocType.INVENTORY_GOODS && docType != DocType.PART_INVENTORY_GOODS && !docType.isCorrection();
    }

    @Override
    public void onClientBoundClick() {
        getMvpView().navigateTo(Screen.ADD_CLIENT, false, null);
    }

    @Override
    public void onShowEmptyStub() {
        showSummaryDay();
    }

    @Override
    public boolean isShowDeliveryTypes() {
        return docType == DocType.SALE && preferencesHelper.hasDelivery();
    }

    @Override
    public void onAddDiscountClick() {
        navigateToAddDiscount();
    }

    @Override
    public void onAddClientButtonClick() {
        getMvpView().navigateTo(Screen.ADD_CLIENT, false, null);
    }

    @Override
    public void onAddReceiptCommentClick() {
        getMvpView().navigateTo(Screen.RECEIPT_COMMENT, false, new Bundle());
    }

    @Override
    public boolean hasComment() {
        Cart currentCart = kassaService.getCurrentCart();
        // True only when delivery info exists and its comment is non-empty; a null deliveryInfo
        // counts as no comment.
        return currentCart.getDeliveryInfo() != null && !TextUtils.isEmpty(currentCart.getDeliveryInfo().getComment());
    }

    @Override
    public boolean isShowStopList() {
        // Requires both a sale or return document and the tablet_stop_lists permission.
        return isSaleOrReturn() && authService.checkPermission("tablet_stop_lists");
    }

    /**
     * Sets the title and forward button for the current doc type; a sale shows an empty title,
     * other types show their localized name. Documents other than sale or return always get the
     * forward button and compact totals; sales and returns get the button only for a delivery
     * whose orders system is not SIMPLE_AUTO, and always show extended totals.
     */
    private void showCheckByDocType() {
        getMvpView().showDocumentTitle(docType == DocType.SALE ? "" : docType.getName(context));

        if (docType != DocType.SALE && docType != DocType.RETURN) {
            getMvpView().showAccessButton(true, context.getString(R.string.forward_action));
            getMvpView().showExtendedTotals(false);
        } else {
            OrdersSystemType ordersSystemType = preferencesHelper.getCurrentDeviceContext().getOrdersSystemType();
            if (isDelivery() && ordersSystemType != OrdersSystemType.SIMPLE_AUTO) {
                getMvpView().showAccessButton(true, context.getString(R.string.forward_action));
            } else {
                getMvpView().showAccessButton(false, "");
            }
            getMvpView().showExtendedTotals(true);
        }
    }

    /**
     * Renders positions, count, badge and totals, and returns quietly when no view is attached;
     * the count shown is the size of the unfiltered list, even for inventory where some positions
     * are hidden.
     */
    private void showCheckDocument() {
        if (!isViewAttached()) return;

        List<ReceiptPosition> list = kassaService.getCheckList();
        final boolean isCheckEmpty = list.isEmpty();
        getMvpView().showPositionsTotalCount(String.valueOf(list.size()));

        // For inventory documents the badge warns that empty positions are not displayed.
        if (docType == DocType.PART_INVENTORY_GOODS || docType == DocType.INVENTORY_GOODS) {
            getMvpView().showWarningCheckBadge(context.getString(R.string.empty_positions_are_not_displayed_label));

            List<ReceiptPosition> filteredList = new ArrayList<>();

            // Positions with zero quantity are hidden unless they are highlighted
            Set<String> highlightedProductsIds = kassaService.getCurrentCart().getHighlightedProductsIds();
            for (ReceiptPosition position : list) {
                // Example: a position with quantity 3 is always kept; quantity 0 is kept only if
                // its product id is highlighted; a negative quantity is likewise dropped unless
                // highlighted.
                if (position.getQuantity().compareTo(BigDecimal.ZERO) > 0 || (!highlightedProductsIds.isEmpty() && highlightedProductsIds.contains(position.getProductId()))) {
                    filteredList.add(position);
                }
            }

            // Highlighted positions go first
            if (!highlightedProductsIds.isEmpty()) {
                // Collections.sort is stable, so inside the highlighted group and inside the rest
                // the original order is kept.
                Collections.sort(filteredList, (o1, o2) -> {
                    boolean one = highlightedProductsIds.contains(o1.getProductId());
                    boolean two = highlightedProductsIds.contains(o2.getProductId());
                    // Example: o1 highlighted and o2 not gives compare(0, 1) = -1, so o1 sorts
                    // before o2; two highlighted positions compare as 0.
                    return Integer.compare(two ? 1 : 0, one ? 1 : 0);
                });
            }

            // The last argument is true only for SALE; isCheckEmpty comes from the full list, so
            // an inventory holding only zero-quantity positions is not reported as empty.
            getMvpView().showCheck(isCheckEmpty, filteredList, isSaleOrReturn(), !(docType != DocType.SALE));
        } else {
            // Outside inventory, the badge shows the selected delivery type's name, or is cleared
            // when none is set.
            DeliveryType deliveryType = kassaService.getCurrentCart().getDeliveryType();
            if (deliveryType != null) {
                getMvpView().showWarningCheckBadge(deliveryType.name);
            } else {
                getMvpView().showWarningCheckBadge(null);
            }


            getMvpView().showCheck(isCheckEmpty, list, isSaleOrReturn(), !(docType != DocType.SALE));
        }

        // Totals are computed by kassaService and delivered to the view on the main thread; the
        // subscription is kept in the composite disposable.
        getCompositeDisposable().add(kassaService.calcTotals()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(totals -> getMvpView().showTotals(totals))
        );
    }

    /**
     * Net shift revenue from ShiftStorage: revenue minus refunds, summed over cash, electronic and
     * counteroffer payments. Example: cash 1000, electronic 500, counteroffer 0 with a cash refund
     * of 200 gives 1300. The sum is computed lazily on each subscription.
     */
    private Observable<Double> revenueObservable() {
        return Observable.fromCallable(() -> {
            double revenueCounteroffer = shiftStorage.getRevenueBy(PaymentType.COUNTEROFFER);
            double revenueElectr = shiftStorage.getRevenueBy(PaymentType.ELECTRON);
            double revenueCash = shiftStorage.getRevenueBy(PaymentType.CASH);

            double returnCounteroffer = shiftStorage.getRefundBy(PaymentType.COUNTEROFFER);
            double returnElectr = shiftStorage.getRefundBy(PaymentType.ELECTRON);
            double returnCash = shiftStorage.getRefundBy(PaymentType.CASH);

            double revenue = revenueCash + revenueElectr + revenueCounteroffer;
            return revenue - returnElectr - returnCash - returnCounteroffer;
        });
    }

    /**
     * Loads the day summary for the current user from the API and replaces its revenue with the
     * local shift figure; nothing happens without an attached view or a logged-in user.
     */
    private void showSummaryDay() {
        if (!isViewAttached()) return;
        User currentUser = authService.getCurrentUser();
        if (currentUser == null) return;
        // Read once per call, so a permission change applies on the next load.
        final boolean hideRevenue = !authService.checkPermission("tablet_revenue");
        // zip waits for both the API result and the local revenue before emitting; the work is
        // subscribed on the io scheduler, the view is updated on the main thread, and errors are
        // only logged.
        getCompositeDisposable().add(Observable.zip(
                apiHelper.summaryDay(currentUser.getId(), false),
                revenueObservable(),
                (res, d) -> {
                    res.revenue = d;
                    return res;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The view can detach while the request runs, hence the second attach check.
                    if (!isViewAttached()) return;
                    getMvpView().showSummaryDay(res, hideRevenue);
                }, Timber::e)
        );
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // Pushes the doc type into kassaService first and only then redraws the buttons, so
        // showCheckByDocType runs after kassaService is in the new mode; errors go to
        // catchException.
        getCompositeDisposable().add(kassaService.setDocType(docType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCheckByDocType, this::catchException));
    }

    @Override
    public void onStart() {
        // The sticky promo event, if one was posted earlier, is delivered right after registering.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEvent(CheckChangeEvent event) {
        // Any cart change leaves edit mode and redraws positions, client info and doc-type
        // controls.
        getMvpView().resetEditMode(isSaleOrReturn(), isShowLoyalty());
        showCheckDocument();
        showClientInfo();
        showCheckByDocType();
    }

    /**
     * Sticky, so the latest promo count is replayed on registration; documents other than SALE
     * always show zero.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPromoStatusEvent(PromoStatusEvent event) {
        if (docType == DocType.SALE) {
            getMvpView().showPromoCount(event.promoCount);
        } else {
            getMvpView().showPromoCount(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent event) {
        // Only a successful nomenclature update redraws the check.
        if (event.state == NomenclatureUpdatedEvent.State.SUCCESS) showCheckDocument();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKassaExceptionEvent(KassaExceptionEvent event) {
        if (!isViewAttached()) return;
        // Also receives the KassaExceptionEvent posted by the processing error handlers in this
        // class.
        getMvpView().showMessage(event.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintStatusEvent(PrintStatusEvent event) {
        if (event.status == PrintStatusEvent.Status.SUCCESS && isViewAttached()) {
            // After a successful print the day summary is reloaded.
            showSummaryDay();
        }
    }

    /**
     * deliveryInfo is read when this runs, not when the loyalty card arrives; only the first card
     * of the result is shown, and an empty list shows no client.
     */
    private void showClientInfo() {
        DeliveryInfo deliveryInfo = kassaService.getCurrentCart().getDeliveryInfo();
        getCompositeDisposable().add(
                kassaService.getLoyaltyCard()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            if (res.isEmpty()) {
                                getMvpView().showClientInfo(false, null, deliveryInfo);
                            } else {
                                getMvpView().showClientInfo(true, res.get(0), deliveryInfo);
                            }
                        }, this::catchException)
        );

    }

    @Override
    public void onItemClick(ReceiptPosition position) {
        // A REQUEST position with request params opens the quantity editor; one without them falls
        // through to the default branch and is handled like a regular position.
        switch (docType) {
            case REQUEST:
                if (position.getRequestParams() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("POSITION_ID_EXTRA", position.getUuid());
                    getMvpView().navigateTo(Screen.REQUESTS_EDIT_QUANTITY, false, bundle);
                    break;
                }
            default:
                // тут лежит остальная логика для работы с обычной корзиной
                if (!position.canBeModified()) {
                    Timber.d("This position cannot be edited.");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("POSITION_ID_EXTRA", position.getUuid());
                getMvpView().navigateTo(Screen.EDIT_POSITION, false, bundle);
        }
    }

    @Override
    public void onMenuItemClick(int itemId) {
        // Menu ids not listed here are ignored; clear-cart and put-to-pending act directly, the
        // rest open screens.
        switch (itemId) {
            case R.id.select_delivery_type_button:
                getMvpView().navigateTo(Screen.DELIVERY_WIZARD, false, null);
                break;
            case R.id.pending_receipts_list_button:
                getMvpView().navigateTo(Screen.PENDING_RECEIPTS, false, null);
                break;
            case R.id.mixed_pay_button:
                getMvpView().navigateTo(Screen.PAY_MIXED, false, null);
                break;
            case R.id.electron_receipt_button:
                getMvpView().navigateTo(Screen.ELECTRON_RECEIPT, false, null);
                break;
            case R.id.photo_scan_button:
                getMvpView().navigateTo(Screen.PHOTO_SCAN, false, null);
                break;
            case R.id.stop_list:
                getMvpView().navigateTo(Screen.STOP_LIST, false, null);
                break;
            case R.id.clear_cart_button:
                clearCart();
                break;
            case R.id.put_to_pending_receipts_button:
                // Moves the current cart to pending receipts without waiting on or handling the
                // result.
                kassaService.putCurrentCartToPending().subscribe();
                break;
        }
    }

    private void navigateToAddDiscount() {
        Bundle b = new Bundle();
        // Passes the ids of positions checked in the view, so the discount screen works on that
        // selection.
        b.putSerializable("POSITIONS_EXTRA", getMvpView().getCheckedPositionsIds());
        getMvpView().navigateTo(Screen.DISCOUNTS, false, b);
    }

    @Override
    public void onPayCardButtonClick() {
        // Returns ask for confirmation first; onReturnConfirmDialogOkClick then resumes the card
        // flow.
        if (docType == DocType.RETURN) {
            getMvpView().showReturnConfirmDialog(PaymentType.ELECTRON);
        } else {
            onCreateDocumentByCardPayment();
        }
    }

    /**
     * Pays the remaining amount by card: with more than one integrated terminal the user picks one
     * on TERMINAL_SELECT, with exactly one it is used directly, and with none the external
     * terminal system is used.
     */
    private void onCreateDocumentByCardPayment() {
            getCompositeDisposable().add(kassaService.calcTotals(true, true).observeOn(AndroidSchedulers.mainThread()).subscribe(totals -> {
                List<PaymentSystem> onlyTerminals = paymentSystemFactory.getOnlyIntegrations();
                PaymentSystem paymentSystem;

                // Several integrations: let the user pick the terminal
                if (onlyTerminals.size() > 1) {
                    Bundle bundle = new Bundle();
                    // The pay params carry leftToPay as both amounts and no device, since the
                    // terminal is chosen on the next screen.
                    bundle.putSerializable("PAY_PARAMS_LIST", new ArrayList<>(Collections.singletonList(new PayParams(PaymentType.ELECTRON, totals.leftToPay, totals.leftToPay, null))));
                    getMvpView().navigateTo(Screen.TERMINAL_SELECT, false, bundle);
                } else {
                    if (onlyTerminals.size() > 0) {
                        paymentSystem = onlyTerminals.get(0);
                    } else {
                        paymentSystem = paymentSystemFactory.getInstance(PaymentSystemType.EXTERNAL_TERMINAL);
                    }

                    // Here the device comes from the chosen payment system before CheckUtils runs
                    // the payment.
                    List<PayParams> payParams = Collections.singletonList(new PayParams(PaymentType.ELECTRON, totals.leftToPay, totals.leftToPay, paymentSystem.getDevice()));
                    CheckUtils.runElectronPayment(kassaService, null, paymentSystem, payParams, appNavigator);
                }
            }, this::catchException));
    }

    @Override
    public void onPayCashButtonClick() {
        // Only SALE opens the cash screen and only RETURN asks for confirmation; other document
        // types do nothing.
        if (docType == DocType.SALE) {
            getMvpView().navigateTo(Screen.PAY_CASH, false, null);
        } else if (docType == DocType.RETURN) {
            getMvpView().showReturnConfirmDialog(PaymentType.CASH);
        }
    }

    @Override
    public void onCheckMenuItemClick(int itemId) {
        switch (itemId) {
            case R.id.delete_button:
                // Removes the positions checked in the view; the subscription is not added to the
                // composite disposable.
                kassaService.removePositions(getMvpView().getCheckedPositionsIds()).subscribe();
                break;
            case R.id.add_discount:
                navigateToAddDiscount();
                break;
            case R.id.reset_button:
                // Leaves edit mode with the same flags used after a cart change.
                getMvpView().resetEditMode(isSaleOrReturn(), isShowLoyalty());
                break;
        }
    }

    @Override
    public void setDocType(DocType docType) {
        // Only stores the value; kassaService receives it in onAttach, so a call after attach does
        // not switch kassaService's mode.
        this.docType = docType;
    }


    @Override
    public void onAcceptButtonClick() {
        // A sale with a delivery type starts processing at once with kassaService's current doc
        // type and an empty payment list; failures are logged and shown through
        // KassaExceptionEvent.
        if (isDelivery()) {
            kassaService.calcTotals(true, true).flatMap(totals -> kassaService.startProcessing(kassaService.getCurrentDocType(), Collections.emptyList())).subscribe(totals -> {
            }, e -> {
                Timber.e(e);
                EventBus.getDefault().post(new KassaExceptionEvent(e.getMessage()));
            });
        } else if (docType == DocType.MOVE_GOODS) {
            // A goods movement without a target store asks for the store first, otherwise goes to
            // confirmation.
            if (kassaService.getCurrentCart().store == null) {
                getMvpView().navigateTo(Screen.SELECT_STORES, false, null);
            } else {
                getMvpView().navigateTo(Screen.DOCUMENT_CONFIRM, false, null);
            }
        } else {
            // Inventory types get their own confirmation screen; every other type uses the generic
            // one.
            switch (docType) {
                case INVENTORY_GOODS:
                case PART_INVENTORY_GOODS:
                    getMvpView().navigateTo(Screen.INVENTORY_CONFIRM, false, null);
                    break;
                default:
                    getMvpView().navigateTo(Screen.DOCUMENT_CONFIRM, false, null);
            }
        }
    }

    private boolean isDelivery() {
        // Delivery means a SALE cart with a delivery type set, so returns are never treated as
        // delivery.
        return docType == DocType.SALE && kassaService.getCurrentCart().getDeliveryType() != null;
    }

    @Override
    public boolean isSaleOrReturn() {
        return docType == DocType.SALE || docType == DocType.RETURN;
    }

    @Override
    public boolean isShowLoyalty() {
        return docType == DocType.SALE && preferencesHelper.isLoyaltyAvailable();
    }

    @Override
    public void onReturnConfirmDialogOkClick(PaymentType type) {
        if (type == PaymentType.ELECTRON) {
            onCreateDocumentByCardPayment();
        } else {
            // Cash return processes a RETURN paying checkTotalPrice in cash as both amounts;
            // errors are logged and posted as KassaExceptionEvent.
            kassaService.calcTotals(true).flatMap(totals -> kassaService.startProcessing(DocType.RETURN, Collections.singletonList(new PayParams(PaymentType.CASH, totals.checkTotalPrice, totals.checkTotalPrice)))).subscribe(totals -> {
            }, e -> {
                Timber.e(e);
                EventBus.getDefault().post(new KassaExceptionEvent(e.getMessage()));
            });
        }
    }

    private void clearCart() {
        // After clearing, posts a KASSA_RECEIPT_CLEARED IOEvent tagged with the correlation id of
        // the cart that is current when clearing completes.
        getCompositeDisposable().add(kassaService.clearCurrentCart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> EventBus.getDefault().post(IOEvent.builder(kassaService.getCurrentCart().getCorrelationId()).eventType(EventType.KASSA_RECEIPT_CLEARED).build()),
                        this::catchException
                ));
    }
}
