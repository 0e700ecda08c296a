/*
 * Loads the held carts for the current document type and turns each into a row with its client
 * name and total. It also tracks which row is selected. Loading starts in onViewInitialized and
 * runs again after every delete. Row taps toggle selectedCart and report it to the view, and OK
 * restores the selected cart before closing the screen.
 */
package ru.evvitra.pos.ui.check.pending;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class PendingReceiptsPresenter<V extends PendingReceiptsMvpView>
        extends BasePresenter<V>
        implements PendingReceiptsMvpPresenter<V> {

    @Inject
    CheckProcessor checkProcessor;
    @Inject
    AuthService authService;
    @Inject
    KassaService kassaService;
    @Inject
    @ApplicationContext
    Context context;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    DiscountRepository discountRepository;

    /**
     * Cart of the highlighted row, or null when none is selected; it is matched to rows by id, not
     * by reference.
     */
    private Cart selectedCart;

    @Inject
    public PendingReceiptsPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonOkClick() {
        if (selectedCart != null) {
            // Restore errors are only logged, and exit follows at once without waiting for the
            // restore to complete.
            kassaService.restoreCartToCurrent(selectedCart)
              .subscribe(() -> {}, throwable -> Timber.e(throwable));
        }
        getMvpView().exit();
    }

    /*
    Получение наименования клиента из данных карты
     */
    public String createClientName(LoyaltyCard loyaltyCard) {
        // Falls back in order: name, then phone, then card number; TextUtils.isEmpty counts null
        // as empty. A card with no name and phone "555" gives "555"; the card number is returned
        // even when it is empty.
        return !TextUtils.isEmpty(loyaltyCard.getName())
                ? loyaltyCard.getName()
                : !TextUtils.isEmpty(loyaltyCard.getPhone())
                ? loyaltyCard.getPhone()
                : loyaltyCard.getCardNumber();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        initCartList();
    }

    private void initCartList() {
      // Each cart is zipped with the first value from calcTotals to make one row. toList emits
      // only after every cart is done, so the view gets the whole list at once. flatMap keeps
      // source order only if calcTotals emits synchronously. A failure for any cart drops the
      // whole list and is only logged.
      getCompositeDisposable().add(Observable.fromIterable(kassaService.getPengingReceiptsByDocType(kassaService.getCurrentDocType()))
        .flatMap(cart -> Observable.just(cart)
          .zipWith(kassaService.calcTotals(cart, cart.docType,true, false), (cart1, totals) -> {
            PendingReceiptItem item = new PendingReceiptItem();
            item.cart = cart;
            // Carts without a loyalty card keep clientName null.
            if (cart1.getLoyaltyCard() != null) {
                item.clientName = createClientName(cart1.getLoyaltyCard());
            }
            item.totalPrice = totals.checkTotalPrice;
            return item;
          })
        )
        .toList()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showPendingReceipts, throwable -> Timber.e(throwable)));
    }

    private void showPendingReceipts(List<PendingReceiptItem> pendingReceipts) {
        getMvpView().showPendingReceiptsList(pendingReceipts);
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onItemClick(PendingReceiptItem item) {
        // Tapping the selected row clears the selection, and any other row replaces it. For
        // example, tapping A selects A, tapping A again clears it, and tapping B selects B.
        if (selectedCart != null && selectedCart.getId().equals(item.cart.getId())) {
            selectedCart = null;
        } else {
            selectedCart = item.cart;
        }
        getMvpView().setSelectedItem(selectedCart != null ? item : null);
    }

    @Override
    public void onDeleteClick(PendingReceiptItem item) {
        // Selection is cleared first, so a later OK finds selectedCart null and does not restore a
        // cart that is being removed.
        if (selectedCart != null && selectedCart.getId().equals(item.cart.getId())) {
            selectedCart = null;
            getMvpView().setSelectedItem(null);
        }
        // The list is reloaded on success and on failure alike, so the screen shows whatever
        // getPengingReceiptsByDocType returns afterwards.
        kassaService.removeCartFromPending(item.cart)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::initCartList, throwable -> {
              Timber.e(throwable);
              initCartList();
          });
    }

}
