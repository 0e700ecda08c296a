/*
 * Drives the inventory-confirmation wizard. On start it inspects the cart's semis positions and
 * the user's settings to pick the first page, and each OK press advances from the type of the
 * current page (semis, raw, recheck) to the next step. Pages report their selections through the
 * InventoryConfirmCallback setters into three sets held here. The raw step writes raw quantities
 * into the cart and removes the chosen semis positions, and the recheck step highlights products
 * in the cart. The wizard ends by opening document confirmation or simply closing, through the
 * view's navigateTo and exit.
 */
package ru.evvitra.pos.ui.inventory.confirm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.InventoryCheckType;
import ru.evvitra.core.data.bo.enums.InventorySemisToRawType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawFragment;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckFragment;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisFragment;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryType;

public class InventoryConfirmWizardPresenter<V extends InventoryConfirmWizardMvpView> extends BasePresenter<V>
        implements InventoryConfirmWizardMvpPresenter<V> {

    @Inject
    NomenclatureRepository nomenclatureRepository;
    @Inject
    KassaService kassaService;
    @Inject
    AuthService authService;
    @Inject
    SchedulerFactory schedulerFactory;
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Selections reported by the semis, raw and recheck pages; the setters copy into these sets
     * instead of keeping the caller's set.
     */
    private Set<ProductWithQuantity> selectedSemisItems = new HashSet<>();
    private Set<ProductWithQuantity> selectedRawItems = new HashSet<>();
    private Set<ProductWithQuantity> selectedRecheckItems = new HashSet<>();

    @Inject
    public InventoryConfirmWizardPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }


    @Override
    public void onButtonNextClick() {
        // The next step depends on which page is on top, not on a stored step index; a top page of
        // any other type makes this a no-op.
        final Fragment f = getMvpView().getCurrentFragment();

        if (f instanceof InventorySemisFragment) {
            // With semis chosen, the raw page is pushed over the semis page, so back returns to
            // it. With none chosen, the raw step is skipped entirely.
            if (!selectedSemisItems.isEmpty()) {
                getMvpView().navigateTo(InventoryRawFragment.newInstance(new Bundle()), false);
            } else {
                checkAndDoRecheck(false);
            }
        } else if (f instanceof InventoryRawFragment) {
            // Runs in two stages on the cart scheduler: raw quantities go into the cart, and only
            // after that completes (andThen) are the selected semis positions removed. Any error
            // goes to catchException and the wizard does not advance; on success the recheck
            // decision runs on the main thread with a pushed page.
            getCompositeDisposable().add(
                    Observable.just(selectedRawItems)

                            // put selected raw items to cart
                            .flatMapCompletable(quantities -> {
                                // An empty selection completes at once, skipping the repository
                                // and cart calls.
                                if (quantities.isEmpty()) {
                                    return CompletableObserver::onComplete;
                                }

                                // Quantities are keyed by product id, so entries sharing an id
                                // keep only one quantity. The stage completes after the first
                                // putItemsToCart result and fails with NoSuchElementException if
                                // none is emitted.
                                return Observable.just(quantities)

                                        // map productID to quantity
                                        .flatMapIterable(quantities1 -> quantities1)
                                        .toMap(ProductWithQuantity::getProductId, ProductWithQuantity::getQuantity)
                                        .toObservable()

                                        // get all ids as nomenclature items
                                        .flatMap(map -> nomenclatureRepository.getByExtIds(new ArrayList<>(map.keySet()))

                                                // combine nomenclature items with quantity to Map
                                                .map(nomenclativeItems -> {
                                                    final Map<NomenclativeItem, BigDecimal> q = new HashMap<>();
                                                    for (NomenclativeItem item : nomenclativeItems) {
                                                        // Only items whose external id was in the selection
                                                        // get a quantity; ids the repository does not return
                                                        // add nothing.
                                                        if (item.extId != null) {
                                                            if (map.containsKey(item.extId)) {
                                                                q.put(item, map.get(item.extId));
                                                            }
                                                        }
                                                    }
                                                    return q;
                                                }))

                                        // update raw items in cart
                                        .flatMap(nomenclativeItemBigDecimalMap ->
                                                kassaService.putItemsToCart(nomenclativeItemBigDecimalMap, false))

                                        .firstOrError()

                                        .ignoreElement();
                            })
                            .andThen(
                                    Observable.just(selectedSemisItems)

                                            // remove selected semis positions from cart
                                            .flatMapCompletable(quantities -> {
                                                if (quantities.isEmpty()) {
                                                    return CompletableObserver::onComplete;
                                                }

                                                // Each selected semis product is looked up as a cart
                                                // position and reduced to its uuid. flatMap does not
                                                // keep selection order, and all uuids are removed in
                                                // a single call.
                                                return Observable.just(quantities)

                                                        // get positions uuids
                                                        .flatMapIterable(quantities1 -> quantities1)
                                                        .flatMap(quantity -> kassaService.getPositionByProductId(quantity.getProductId(), true)
                                                                .map(ReceiptPosition::getUuid))
                                                        .toList()
                                                        .toObservable()

                                                        // remove positions
                                                        .flatMapCompletable(uuids -> kassaService.removePositions(uuids));
                                            }))
                            .subscribeOn(schedulerFactory.getCartScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> checkAndDoRecheck(false),
                                    e -> catchException(e)
                            ));

        } else if (f instanceof InventoryRecheckFragment) {
            // No products to recheck ends the inventory: document confirmation opens and the
            // wizard closes.
            if (selectedRecheckItems.isEmpty()) {
                getMvpView().navigateTo(Screen.DOCUMENT_CONFIRM, false, null);
                getMvpView().exit();
            } else {
                // Highlights the chosen product ids in the cart and notifies cart listeners, then
                // closes the wizard without opening document confirmation.
                final Set<String> ids = new HashSet<>();
                for (ProductWithQuantity pq : selectedRecheckItems) {
                    ids.add(pq.getProductId());
                }

                // highlight the items to recheck
                getCompositeDisposable().add(
                        kassaService
                                .setHighlightedProductsIds(ids)
                                .doOnComplete(() -> kassaService.notifyCartChanged(null))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        () -> getMvpView().exit(),
                                        e -> catchException(e)
                                )
                );

            }
        }
    }

    /**
     * Chooses between finishing and the recheck page. Finishing wins if the user's inventory check
     * is NO, if the cart already has highlighted products, or if the last inventory type was a
     * correction. Example: check not NO, no highlights, ordinary inventory type → the recheck page
     * is shown, replacing the container when isRoot is true and pushed over the current page
     * otherwise.
     */
    private void checkAndDoRecheck(boolean isRoot) {
        if (authService.getCurrentUser().getInventoryCheck() == InventoryCheckType.NO
                || !kassaService.getCurrentCart().getHighlightedProductsIds().isEmpty()
                || preferencesHelper.getLastInventoryType() == InventoryType.CORRECTION_INVENTORY) {
            getMvpView().navigateTo(Screen.DOCUMENT_CONFIRM, false, null);
            getMvpView().exit();
        } else {
            getMvpView().navigateTo(InventoryRecheckFragment.newInstance(new Bundle()), isRoot);
        }
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // With no semis positions in the cart, the semis and raw pages are skipped and the recheck
        // decision becomes the first page.
        final List<ReceiptPosition> semisList = kassaService.getPositionsByType(NomenclativeType.semis, false);
        if (semisList.isEmpty()) {
            checkAndDoRecheck(true);
            return;
        }

        final InventorySemisToRawType semisToRaw = authService.getCurrentUser().getInventorySemisToRaw();
        // Follows the user's semis-to-raw setting. ALWAYS selects every semis position and opens
        // the raw page directly, NEWER goes to the recheck decision, and ASK shows the semis page
        // for a manual choice. A value no case matches shows no page.
        switch (semisToRaw) {
            case ALWAYS:
                checkAllSemis(semisList);
                break;
            case NEWER:
                checkAndDoRecheck(true);
                break;
            case ASK:
                getMvpView().navigateTo(InventorySemisFragment.newInstance(new Bundle()), true);
                break;
        }
    }

    private void checkAllSemis(List<ReceiptPosition> semisList) {
        // Builds the selection off the main thread, then opens the raw page as the root, since no
        // semis page was shown.
        getCompositeDisposable().add(
                Observable.fromCallable(() -> {
                    final Set<ProductWithQuantity> q = new HashSet<>();
                    for (ReceiptPosition p : semisList) {
                        // The label is the name, then the count and unit in brackets with no space
                        // between them. For example, name Dough, printCount 2 and unit kg give
                        // "Dough (2kg)".
                        q.add(new ProductWithQuantity(p.getProductId(), String.format("%s (%s%s)", p.getName(), NumbersUtils.printCount(p.getQuantity()), p.getUomName()), p.getQuantity()));
                    }
                    // Replaces the set rather than filling it, so a set obtained earlier from
                    // getSelectedSemisItems no longer reflects the selection.
                    selectedSemisItems = q;

                    return q;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                q -> getMvpView().navigateTo(InventoryRawFragment.newInstance(new Bundle()), true),
                                e -> catchException(e)));
    }

    @Override
    public void onBackStackChanged() {
    }

    @Override
    public void onButtonCancelClick() {
    }

    @Override
    public void setTitle(String title) {
        getMvpView().setTitle(title);
    }

    @Override
    public Set<ProductWithQuantity> getSelectedSemisItems() {
        // Returns the live set, not a copy, so changes made through it alter which semis positions
        // the raw step removes.
        return selectedSemisItems;
    }

    @Override
    public void setSelectedSemisItems(Set<ProductWithQuantity> selectedItems) {
        // A null selection leaves the previous one unchanged; an empty set clears it.
        if (selectedItems == null) return;
        this.selectedSemisItems.clear();
        this.selectedSemisItems.addAll(selectedItems);
    }

    @Override
    public void setSelectedRawItems(Set<ProductWithQuantity> selectedItems) {
        if (selectedItems == null) return;
        this.selectedRawItems.clear();
        this.selectedRawItems.addAll(selectedItems);
    }

    @Override
    public void setSelectedRecheckItems(Set<ProductWithQuantity> selectedItems) {
        if (selectedItems == null) return;
        this.selectedRecheckItems.clear();
        this.selectedRecheckItems.addAll(selectedItems);
    }

    @Override
    public void doNextPage() {
        // Lets a page advance as if OK were pressed, without the button's beep.
        this.onButtonNextClick();
    }
}
