/*
 * Decides which inventory types the current user may choose and keeps the single selected type.
 * onViewInitialized checks one permission per type and flags every constant accordingly. It drops
 * a stored selection that is no longer permitted, then hands the full list to the view. Clicks go
 * through onItemClick, which stores the choice and pushes it to the view.
 */
package ru.evvitra.pos.ui.inventory.wizard.type;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;

public class InventoryTypePresenter<V extends InventoryTypeMvpView> extends BasePresenter<V> implements InventoryTypeMvpPresenter<V> {

    @Inject
    KassaService kassaService;
    @Inject
    AuthService authService;
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Null means no choice yet; it is set from the wizard via setInventoryType before the view is
     * initialized.
     */
    private InventoryType selectedItem = null;

    @Inject
    public InventoryTypePresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // Forbidden types stay in the list; they are only flagged, so the adapter can decide how
        // to show them.
        List<InventoryType> itemsList = Arrays.asList(InventoryType.values());

        // Types absent from this set are treated as forbidden, including any constant without a
        // permission check.
        Set<InventoryType> permittedTypes = new HashSet<>();
        if (authService.checkPermission("tablet_full_inventory")) {
            permittedTypes.add(InventoryType.FULL_INVENTORY);
        }
        if (authService.checkPermission("tablet_partial_category_inventory")) {
            permittedTypes.add(InventoryType.PARTIAL_CATEGORY_INVENTORY);
        }
        if (authService.checkPermission("tablet_partial_goods_inventory")) {
            permittedTypes.add(InventoryType.PARTIAL_GOODS_INVENTORY);
        }
        if (authService.checkPermission("tablet_correction_inventory")) {
            permittedTypes.add(InventoryType.CORRECTION_INVENTORY);
        }

        for(InventoryType type : itemsList) {
            // Rewriting every constant on each call also clears flags left over from a previous
            // user with different rights.
            type.isForbidden = !permittedTypes.contains(type);
        }

        if(selectedItem != null && !permittedTypes.contains(selectedItem)) {
            // Example: a user holding only tablet_full_inventory returns with CORRECTION_INVENTORY
            // stored. The selection becomes null, and the view forwards that null to the wizard.
            onItemClick(null);
        }

        getMvpView().showItemsList(itemsList, selectedItem);
    }

    @Override
    public void onItemClick(InventoryType item) {
        setInventoryType(item);
        // Passes the stored field, not the argument, so the view sees exactly what
        // setInventoryType kept.
        getMvpView().setSelectedItem(selectedItem);
    }

    @Override
    public void setInventoryType(InventoryType selectedItem) {
        this.selectedItem = selectedItem;
    }
}
