/*
 * Decides what the taps screen shows and what each user choice does. Once the view is initialized,
 * it hands the repository's data source to the view with page size 15. A row click yields an
 * action menu whose items carry ids 0 (put on tap), 1 (take off tap) and 2 (delete tap). Ids 1 and
 * 2 go through a confirmation dialog before doTapAction, while id 0 runs at once. Id 0 navigates
 * to the marking screen in tap mode; the other two actions go through TapService.
 */
package ru.evvitra.pos.ui.crpt.taps.list;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;

public class TapsListPresenter<V extends TapsListMvpView> extends BasePresenter<V> implements TapsListMvpPresenter<V> {

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    TapRepository tapRepository;

    @Inject
    KassaService kassaService;

    @Inject
    TapService tapService;

    private final Context context;

    @Inject
    public TapsListPresenter(@ApplicationContext Context context, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.context = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // 15 is the page size; the fragment derives an initial load of 45 and a prefetch distance
        // of 30 from it.
        getMvpView().showList(tapRepository.getAllAsDataSource(), 15);
    }

    @Override
    public void onMenuItemClick(int itemId) {
        // Only the add_tap item is handled; clicks on any other menu id are ignored.
        if (itemId == R.id.add_tap) {
           getMvpView().showAddTapsDialog();
        }
    }

    @Override
    public void onActionClick(Tap tap, ActionItem actionItem) {
        // Delete (id 2) and take-off (id 1) need confirmation, and the dialog hands the same tap
        // and item back to doTapAction. Any other id, which onTapClick only ever creates as 0,
        // runs at once.
        if (actionItem.id == 2)
            getMvpView().showTapDialog(
                    "Удаление крана",
                    String.format("Вы действительно хотите удалить кран №%d?", tap.number),
                    tap,
                    actionItem);
        else if (actionItem.id == 1)
            getMvpView().showTapDialog(
                    "Снятие с крана",
                    String.format("Вы действительно хотите снять \"%s\" с крана №%d?",
                            tap.productName, tap.number),
                    tap,
                    actionItem);
        else
            doTapAction(tap, actionItem);
    }

    @Override
    public void doTapAction(Tap t, ActionItem actionItem) {
        // The ids match those assigned in onTapClick, and an unknown id does nothing. Case 0
        // passes the tap itself plus the tap-mode flag to the marking screen.
        switch (actionItem.id) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putSerializable("TAP", t);
                bundle.putBoolean("TAP_MODE", true);
                getMvpView().navigateTo(Screen.BASE_MARKING, false, bundle);
                break;
            case 1:
                tapService.disconnectTap(t);
                break;
            case 2:
                tapService.deleteTap(t);
                break;
        }
    }

    private boolean isCartsHasThisTap(Tap t) {
        boolean cart_has = false;
        // проверяем, есть ли этот кран в чеке на продажу
        for (ReceiptPosition rp : kassaService.getCurrentCart().getPositionsList()) {
            if (rp.getTapId() != null
                    && t.id.equals(rp.getTapId())) {
                cart_has = true;
                break;
            }
        }

        if (!cart_has) {
            // проверяем, есть ли этот кран в чеках на продажу, находящихся в отложенных
            List<Cart> pengingReceipts = kassaService.getPengingReceiptsByDocType(DocType.SALE);
            for (Cart cart : pengingReceipts) {
                for (ReceiptPosition rp : cart.getPositionsList()) {
                    if (rp.getTapId() != null
                            && t.id.equals(rp.getTapId())) {
                        cart_has = true;
                        break;
                    }
                }
            }
        }

        return cart_has;
    }

    @Override
    public void onAddTapsDialogOkClick(int tapsCount) {
        // The count arrives exactly as the dialog converted it, including the -1 fallback, and is
        // passed on unchanged.
        tapService.createTaps(tapsCount);
    }

    @Override
    public void onButtonConnectTapClick() {
        // Goes to the same screen as action 0, but the bundle carries only the tap-mode flag and
        // no TAP entry.
        Bundle bundle = new Bundle();
        bundle.putBoolean("TAP_MODE", true);
        getMvpView().navigateTo(Screen.BASE_MARKING, false, bundle);
    }

    @Override
    public void onTapClick(Tap t) {
        // Always builds two actions: take-off (id 1) for a connected tap or put-on (id 0)
        // otherwise, followed by delete (id 2). The list order is the order shown in the dialog.
        List<ActionItem> actionItemList = new ArrayList<>();
        if (t.isConnected()) {
            actionItemList.add(
                new ActionItem(
                    1, "Снять с крана",
                    R.drawable.ic_baseline_remove_24,R.color.primary
                )
            );
        } else {
            actionItemList.add(
                new ActionItem(0, "Поставить на кран", R.drawable.ic_add_black_24dp, R.color.accent)
            );
        }
        actionItemList.add(
                new ActionItem(2, "Удалить кран", R.drawable.ic_delete_black_24dp, R.color.red)
        );
        getMvpView().showActions(t, actionItemList);
    }
}
