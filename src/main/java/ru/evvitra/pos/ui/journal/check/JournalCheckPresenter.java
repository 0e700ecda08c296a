/*
 * Shows one stored receipt in a read-only journal screen and runs the actions offered on it:
 * reverting it, printing a copy, opening its bank slip, and copying its positions into a cart for
 * a new document. The receipt must be passed to setReceipt before onAttach and onViewInitialized,
 * because those methods read it to pick the title, totals, client info and visible buttons.
 * Between onStart and onStop the presenter is registered on the default EventBus, so a
 * CheckChangeEvent redraws the positions, totals and client info on the main thread. The copy and
 * print chains are added to the base presenter's CompositeDisposable and send errors to
 * catchException.
 */
package ru.evvitra.pos.ui.journal.check;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.calculator.PercentCalculator;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

import timber.log.Timber;

public class JournalCheckPresenter<V extends JournalCheckMvpView> extends BasePresenter<V> implements JournalCheckMvpPresenter<V> {

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    KassaService kassaService;

    @Inject
    Cicerone<Router> cicerone;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    SchedulerFactory schedulerFactory;

    @Inject
    PaymentSystemFactory paymentSystemFactory;

    @Inject
    AuthService authService;

    /**
     * The receipt on display, set only by setReceipt. The menu, dialog and client-info paths
     * return early when it is null. onAttach, showCheckDocument, the revert and print handlers and
     * the bank slip code expect it to be set already.
     */
    private Receipt receipt;

    @Inject
    public JournalCheckPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // showCheckDocument returns at once if no view is attached. Client info is drawn after the
        // positions and totals.
        showCheckDocument();
        showClientInfo();
    }

    @Override
    public void onStop() {
        // Pairs with the register call in onStart. While the presenter is stopped,
        // CheckChangeEvent no longer reaches it, so the view is not redrawn.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckMenuItemClick(int itemId) {

    }

    @Override
    public void onMenuItemClick(int itemId) {
        if (receipt == null) {
            return;
        }

        // Only the copy button is handled here; any other item id does nothing.
        if (itemId == R.id.create_receipt_copy_button) {
            List<DocType> copiedDocTypes = createCopiedDocTypesByPermissions();
            if (copiedDocTypes.isEmpty()) {
                getMvpView().showMessage(R.string.not_enough_permissions_to_create_document);
            } else {
                getMvpView().showCreateReceiptCopyDialog(copiedDocTypes);
            }
        }
    }

    /**
     * Starts from a new ArrayList copy of DocType.COPIED_DOC_TYPES, so the removals leave the
     * shared list untouched. Each missing navigation permission removes its types, and removing a
     * type that is not in the list changes nothing. One permission can cover several types:
     * without EXPIRES, the types REJECT, GRADING and EXPIRES are all removed. Example: a user
     * whose only permission is RETURN keeps RETURN and loses SALE, ENTER, SHIPMENT and the other
     * checked types.
     */
    private List<DocType> createCopiedDocTypesByPermissions() {
        List<DocType> copiedDocTypes = new ArrayList<>(DocType.COPIED_DOC_TYPES);
        if (!authService.checkPermission(NavigationItem.SALES)) {
            copiedDocTypes.remove(DocType.SALE);
        }
        if (!authService.checkPermission(NavigationItem.RETURN)) {
            copiedDocTypes.remove(DocType.RETURN);
        }
        if (!authService.checkPermission(NavigationItem.EXPIRES)) {
            copiedDocTypes.remove(DocType.REJECT);
            copiedDocTypes.remove(DocType.GRADING);
            copiedDocTypes.remove(DocType.EXPIRES);
        }
        if (!authService.checkPermission(NavigationItem.INVENTORY)) {
            copiedDocTypes.remove(DocType.INVENTORY_GOODS);
            copiedDocTypes.remove(DocType.PART_INVENTORY_GOODS);
        }
        if (!authService.checkPermission(NavigationItem.PRODUCED)) {
            copiedDocTypes.remove(DocType.PRODUCED);
        }
        if (!authService.checkPermission(NavigationItem.MOVE)) {
            copiedDocTypes.remove(DocType.MOVE_GOODS);
        }
        if (!authService.checkPermission(NavigationItem.WAYBILL)) {
            copiedDocTypes.remove(DocType.ENTER);
        }
        if (!authService.checkPermission(NavigationItem.SHIPMENT)) {
            copiedDocTypes.remove(DocType.SHIPMENT);
        }
        return copiedDocTypes;
    }

    @Override
    public void onCreateReceiptCopyDialogOkClick(DocType docType) {
        // Both the chosen type and the shown receipt are needed; if either is missing, the dialog
        // result is dropped.
        if (docType == null || receipt == null) {
            return;
        }
        kassaService.getCartByType(docType);
        // Each position is paired with its catalog item by looking it up by product UUID. flatMap
        // merges the lookups, so pairs come out in the order the lookups emit, which need not be
        // position order.
        Observable<Map.Entry<ReceiptPosition, NomenclativeItem>> receiptPositionObservable = Observable.fromIterable(receipt.getPositions())
                .flatMap(receiptPosition -> nomenclatureRepository.getById(receiptPosition.getProductUuid())
                .toObservable().map(item -> new AbstractMap.SimpleEntry<>(receiptPosition, item)));

        // toList waits for every lookup before one map is built. The lookups are subscribed on the
        // io scheduler, and the map is built on the cart scheduler from SchedulerFactory.
        Observable<Map<NomenclativeItem, BigDecimal>> observable = receiptPositionObservable.toList().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerFactory.getCartScheduler())
                .map(entries -> {
                    // LinkedHashMap keeps the order in which the lookups emit. If two positions
                    // resolve to equal items, their quantities are added together.
                    Map<NomenclativeItem, BigDecimal> res = new LinkedHashMap<>();
                    for (Map.Entry<ReceiptPosition, NomenclativeItem> entry: entries) {
                        BigDecimal previous = res.get(entry.getValue());
                        BigDecimal quantity = entry.getKey().getQuantity();
                        // Example: two positions that resolve to the same item, with quantities 2
                        // and 1.5, leave one entry of 3.5 for that item.
                        res.put(entry.getValue(), previous == null ? quantity : previous.add(quantity));
                    }
                    return res;
                });
        // The steps run in a fixed order. First the cart for docType is cleared, then the
        // positions are looked up, then the doc type is set, and only then are the items put into
        // the cart with false as the second argument. andThen(just(map)) passes the map through
        // setDocType unchanged. The loading indicator shows on subscribe and hides after success
        // or error.
        getCompositeDisposable().add(
                kassaService.clearCartByDocType(docType)
                        .andThen(observable)
                        .flatMap(map -> kassaService.setDocType(docType).andThen(Observable.just(map)))
                        .flatMap(map -> kassaService.putItemsToCart(map, false))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> getMvpView().showLoading())
                        .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(list -> {
                    // The view may have detached while the cart was being filled; in that case
                    // nothing navigates.
                    if (!isViewAttached()) {
                        return;
                    }
                    // ENTER opens the waybill screen, and SHIPMENT opens provider selection. Every
                    // other type opens the main screen with the doc type passed under
                    // DOC_TYPE_EXTRA.
                    switch (docType) {
                        case ENTER:
                            getMvpView().navigateTo(Screen.WAYBILL, true, null);
                            break;
                        case SHIPMENT:
                            getMvpView().navigateTo(Screen.SHIPMENT_PROVIDER_SELECT, false, null);
                            break;
                        default:
                            Bundle args = new Bundle();
                            args.putSerializable("DOC_TYPE_EXTRA", docType);
                            getMvpView().navigateTo(Screen.MAIN, true, args);
                    }
                }, this::catchException));
    }

    @Override
    public boolean isReceiptCanBeCopied() {
        if (receipt == null) {
            return false;
        }
        return DocType.COPIED_DOC_TYPES.contains(receipt.getDocumentType());
    }

    @Override
    public void onAddReceiptCommentClick() {
        getMvpView().showMessage("В разработке");
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    /**
     * Only SALE and RETURN documents show extended totals. The title is the doc type's name, read
     * with the application context.
     */
    private void showCheckByDocType() {
        final DocType docType = receipt.getDocumentType();
        getMvpView().showDocumentTitle(docType.getName(context));
        if (docType != DocType.SALE && docType != DocType.RETURN) {
            getMvpView().showExtendedTotals(false);
        } else {
            getMvpView().showExtendedTotals(true);
        }
    }

    private void showCheckDocument() {
        if (!isViewAttached()) return;
        final List<ReceiptPosition> goods = receipt.getPositions();
        getMvpView().showCheck(false, goods, false, false);
        getMvpView().showPositionsTotalCount(goods.size() + "");
        // Totals come from the sums stored on the receipt rather than being recalculated from
        // positions. The discount percent is derived from the total before discount and the
        // discount money through PercentCalculator.calcPart. leftToPay is set to the full total
        // price.
        final Totals totals = new Totals();
        totals.checkTotalPrice = receipt.getTotalPrice();
        totals.checkTotalWithoutDiscount = receipt.getTotalPriceWithoutDiscount();
        totals.checkTotalDiscountMoney = receipt.getTotalDiscount();
        totals.checkTotalDiscountPercents = PercentCalculator.calcPart(totals.checkTotalWithoutDiscount, totals.checkTotalDiscountMoney);
        totals.checkTotalRound = receipt.getTotalRound();
        totals.checkTotalBonuses = receipt.getTotalBonuses();
        totals.leftToPay = totals.checkTotalPrice;
        getMvpView().showTotals(receipt, totals);
    }

    @Override
    public void onAttach(V mvpView) {
        // Runs after super.onAttach so that getMvpView returns the new view. The receipt must
        // already be set.
        super.onAttach(mvpView);
        showCheckByDocType();
        // The revert button needs all of these: RETURN permission, a SALE receipt that is neither
        // a repeat nor already returned, and state SENDING or SUCCESS. The copy button needs only
        // the state check. The bank slip button needs at least one payment with slip text.
        getMvpView().showRevertButton(authService.checkPermission(NavigationItem.RETURN) && !receipt.isRepeat()
                && !receipt.isReturned() && receipt.getDocumentType() == DocType.SALE
                && (receipt.getState() == ReceiptState.SENDING || receipt.getState() == ReceiptState.SUCCESS));
        getMvpView().showCopyButton(receipt.getState() == ReceiptState.SENDING || receipt.getState() == ReceiptState.SUCCESS);
        getMvpView().showBankSlipButton(getFullBankSlip().length() > 0);
    }

    /**
     * Joins the non-empty slip texts of all payments in payment order, each followed by a newline.
     * Example: slips "A" and "B" give "A\nB\n", and payments with no slips give an empty builder.
     */
    private StringBuilder getFullBankSlip() {
        StringBuilder fullSlip = new StringBuilder();
        for (Payment payment : receipt.getPayments()) {
            if (!TextUtils.isEmpty(payment.getBankSleepOnePiece())) {
                fullSlip.append(payment.getBankSleepOnePiece());
                fullSlip.append("\n");
            }
        }
        return fullSlip;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEvent(CheckChangeEvent event) {
        getMvpView().resetEditMode(false, false);
        showCheckDocument();
        showClientInfo();
    }

    /**
     * Client details show only when the receipt's additional info holds a loyalty card. Delivery
     * info is passed along only in that case; otherwise both are null.
     */
    private void showClientInfo() {
        if (receipt == null) {
            return;
        }

        if (receipt.getAdditionalInfo().getLoyaltyCard() != null) {
            getMvpView().showClientInfo(true, receipt.getAdditionalInfo().getLoyaltyCard(), receipt.getAdditionalInfo().getDeliveryInfo());
        } else {
            getMvpView().showClientInfo(false, null, null);
        }
    }

    @Override
    public void onItemClick(ReceiptPosition item) {
        getMvpView().showMessage(R.string.cannot_be_edited_message);
    }

    @Override
    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    @Override
    public void onRevertButtonClick() {
        // If there are several ELECTRON payments, the loop keeps the last one. Only whether one
        // exists is used below.
        Payment electronPayment = null;
        for (Payment payment : receipt.getPayments()) {
            if (payment.getPaymentType() == PaymentType.ELECTRON) {
                electronPayment = payment;
            }
        }
        // If there is an electronic payment and more than one payment integration, the user picks
        // a terminal: the receipt and IS_REVERT go to TERMINAL_SELECT, and this screen closes at
        // once. Otherwise the revert runs directly, with null as the second argument.
        if (electronPayment != null && paymentSystemFactory.getOnlyIntegrations().size() > 1) {
            final Bundle args = new Bundle();
            args.putSerializable("RECEIPT", receipt);
            args.putSerializable("IS_REVERT", true);
            getMvpView().navigateTo(Screen.TERMINAL_SELECT, false, args);
            exit();
        } else {
            // This subscription is not added to the presenter's disposables, so it is not disposed
            // when the view detaches. The screen closes only after the revert succeeds; errors
            // are logged and shown.
            kassaService.revert(receipt, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        if (isViewAttached()) {
                            exit();
                        }
                    }, throwable -> {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().onError(R.string.some_error_occurred);
                        }
                    });
        }
    }

    /**
     * In landscape mode the view closes itself; otherwise the Cicerone router steps back.
     */
    private void exit() {
        if (preferencesHelper.isLandscapeMode()) {
            getMvpView().exit();
        } else {
            cicerone.getRouter().exit();
        }
    }

    @Override
    public void onPrintCopyButtonClick() {
        // Success has no follow-up here; errors go to catchException.
        getCompositeDisposable().add(kassaService.printCopy(receipt)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {}, this::catchException));
    }

    @Override
    public void onBackButtonClick() {
        // Always uses the router, unlike exit(), which checks landscape mode first.
        cicerone.getRouter().exit();
    }

    @Override
    public void onShowBankSlipButtonClick() {
        // Passes the same joined slip text that decided whether the button is visible, under
        // SLIP_EXTRA.
        final Bundle args = new Bundle();
        args.putString("SLIP_EXTRA", getFullBankSlip().toString());
        getMvpView().navigateTo(Screen.BANK_SLIP_VIEW, false, args);
    }
}
