/*
 * Drives the inventory wizard and keeps the state its pages share through the
 * InventoryWizardCallback methods: the chosen type, the selected category ids and a receipt to
 * correct. onViewInitialized restores the last type and shows the type page; each Next click is
 * read by the type of the top page and either opens the categories or correction page or starts an
 * inventory. Starting clears the cart for a document type, loads items off the main thread,
 * configures and fills the cart, then closes the wizard and opens the main screen. If an
 * unfinished inventory cart exists, the user is first asked whether to continue it.
 */
package ru.evvitra.pos.ui.inventory.wizard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesFragment;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionFragment;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryType;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeFragment;

public class InventoryWizardPresenter<V extends InventoryWizardMvpView> extends BasePresenter<V> implements InventoryWizardMvpPresenter<V> {

    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    NomenclatureRepository nomenclatureRepository;
    @Inject
    KassaService kassaService;
    @Inject
    SchedulerFactory schedulerFactory;

    /**
     * Set by the correction page; becomes the cart's parent receipt and supplies its document type
     * and quantities.
     */
    private Receipt correctionReceipt;
    /**
     * Null until chosen on the type page or restored from preferences; Next is enabled only while
     * it is non-null.
     */
    private InventoryType inventoryType = null;
    /**
     * setSelectedCategoriesIds copies into this set, while restoring saved categories replaces it;
     * startInventory sends it to the cart as highlighted categories.
     */
    private Set<String> selectedCategoriesIds = new HashSet<>();

    @Inject
    public InventoryWizardPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonCancelClick() {
    }

    private void saveInventoryType() {
        preferencesHelper.setLastInventoryType(inventoryType);
    }

    private void saveSelectedCategories() {
        preferencesHelper.setLastInventoryCategories(new ArrayList<>(selectedCategoriesIds));
    }

    @Override
    public void onButtonNextClick() {
        Fragment currentFragment = getMvpView().getCurrentFragment();

        if (currentFragment instanceof InventoryTypeFragment) {
            if (inventoryType == null) {
                getMvpView().showMessage(R.string.inventory_error_type_not_selected);
                return;
            }
            // Saved before navigating so the next session preselects it; true lets
            // navigateByInventoryType offer to continue an unfinished inventory.
            saveInventoryType();
            navigateByInventoryType(true);
        } else if (currentFragment instanceof InventoryCategoriesFragment) {
            if (selectedCategoriesIds == null || selectedCategoriesIds.isEmpty()) {
                getMvpView().showMessage(R.string.inventory_error_categories_not_selected);
                return;
            }

            saveSelectedCategories();
            // Category inventory: every non-group item under the selected categories, at any
            // depth, is put into the cart with zero quantity and no parent receipt. Categories are
            // expanded on the io scheduler, their lists merged into one on the cart scheduler, and
            // group entries dropped.
            startInventory(null,
                    DocType.PART_INVENTORY_GOODS,
                    Observable.fromIterable(selectedCategoriesIds)
                            .flatMap(groupId -> getItemsByCategoryRecursively(NomenclativeItem.DEFAULT_PRICE_LIST_ID, groupId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(schedulerFactory.getCartScheduler())
                            .collectInto(new ArrayList<NomenclativeItem>(), (list, newItems) -> list.addAll(newItems))
                            .toObservable()
                            .flatMapIterable(items -> items)
                            .filter(item -> !item.isGroup)
                            .toList()
                            .toObservable()
                            .map(items -> {
                                // LinkedHashMap keeps the collected order; an item that is already
                                // a key keeps its first position.
                                Map<NomenclativeItem, BigDecimal> result = new LinkedHashMap<>();
                                for (NomenclativeItem item : items) {
                                    result.put(item, BigDecimal.ZERO);
                                }
                                return result;
                            })
            );
        } else if (currentFragment instanceof InventoryCorrectionFragment) {
            if (correctionReceipt == null) {
                getMvpView().showMessage(R.string.inventory_error_document_not_selected);
                return;
            }

            // Correction keeps the receipt's own document type and makes it the parent; each
            // position is looked up by product uuid and its item mapped to the position's
            // quantity.
            startInventory(correctionReceipt,
                    correctionReceipt.getDocumentType(),
                    Observable.just(correctionReceipt)
                        .flatMapIterable(Receipt::getPositions)
                        .flatMap(receiptPosition -> nomenclatureRepository.getById(receiptPosition.getProductUuid())
                                                        .toObservable()
                                                        .map(nomenclativeItem -> new AbstractMap.SimpleEntry<>(receiptPosition, nomenclativeItem)))
                        .toList()
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(schedulerFactory.getCartScheduler())
                        .map(list -> {
                            // Receipt order is kept; if two positions resolve to equal items, the
                            // later quantity replaces the earlier.
                            Map<NomenclativeItem, BigDecimal> result = new LinkedHashMap<>();
                            for (Map.Entry<ReceiptPosition, NomenclativeItem> item : list) {
                                result.put(item.getValue(), item.getKey().getQuantity());
                            }
                            return result;
                        })
                );
        }
    }

    /**
     * Emits the items of one group plus, recursively, those of its subgroups; group entries stay
     * in the lists for the caller to filter.
     */
    private Observable<List<NomenclativeItem>> getItemsByCategoryRecursively(String priceListId, String groupId) {
        // firstOrError takes only the first list the repository emits, so each level completes; a
        // source that completes empty fails with NoSuchElementException.
        return nomenclatureRepository.getByGroupIdObservable(priceListId, groupId, false)
                .firstOrError()
                .toObservable()
                .flatMap(newItems -> {
                    if (newItems.isEmpty()) {
                        return Observable.just(newItems);
                    }

                    // One emission per entry of this level: for entries p, q and group g it emits
                    // [p, q, g] for p, the same for q, and [p, q, g] followed by g's contents for
                    // g; the caller merges all of them.
                    return Observable.fromIterable(newItems)
                            .flatMap(item -> {
                                if (item.isGroup) {
                                    return getItemsByCategoryRecursively(priceListId, item.getId())
                                            .flatMap(innerItems -> {
                                                List<NomenclativeItem> resultInner = new ArrayList<>(newItems);
                                                resultInner.addAll(innerItems);
                                                return Observable.just(resultInner);
                                            });
                                }
                                return Observable.just(newItems);
                            });
                });
    }

    /**
     * Moves on from the type page. With isCheckLastInventory true, a non-empty cart of the type's
     * document kind with no parent receipt counts as unfinished and the continue dialog is shown
     * instead; false skips this check. Does nothing without an attached view.
     */
    void navigateByInventoryType(boolean isCheckLastInventory) {
        if (!isViewAttached()) {
            return;
        }

        if (inventoryType == null) {
            getMvpView().showMessage(R.string.inventory_error_type_not_selected);
            return;
        }

        switch (inventoryType) {
            case FULL_INVENTORY: {
                Cart cartByType = kassaService.getCartByType(DocType.INVENTORY_GOODS);
                if (isCheckLastInventory && !cartByType.isEmpty(false) && cartByType.getReceiptParent() == null) {
                    getMvpView().showContinueLastInventoryDialog();
                } else {
                    // blockingGet waits for the clear to finish so the main screen opens on an
                    // empty INVENTORY_GOODS cart.
                    kassaService.clearCartByDocType(DocType.INVENTORY_GOODS).blockingGet();
                    getMvpView().exit();
                    Bundle cartExtras = new Bundle();
                    cartExtras.putSerializable("DOC_TYPE_EXTRA", DocType.INVENTORY_GOODS);
                    getMvpView().navigateTo(Screen.MAIN, true, cartExtras);
                }
                break;
            }
            case PARTIAL_CATEGORY_INVENTORY: {
                // Category and goods-based partial inventories check the same PART_INVENTORY_GOODS
                // cart, so either may offer to continue the other's.
                Cart cartByType = kassaService.getCartByType(DocType.PART_INVENTORY_GOODS);
                if (isCheckLastInventory && !cartByType.isEmpty(false) && cartByType.getReceiptParent() == null) {
                    getMvpView().showContinueLastInventoryDialog();
                } else {
                    // Preselects last session's categories by replacing the set instance, so a set
                    // obtained earlier from getSelectedCategories no longer reflects the
                    // selection.
                    List<String> lastInventoryCategories = preferencesHelper.getLastInventoryCategories();
                    if (lastInventoryCategories != null) {
                        selectedCategoriesIds = new HashSet<>(lastInventoryCategories);
                    }
                    // The cart is not cleared here; startInventory clears it once Next is pressed
                    // on the categories page.
                    InventoryCategoriesFragment inventoryCategoriesFragment = InventoryCategoriesFragment.newInstance(new Bundle());
                    getMvpView().navigateTo(inventoryCategoriesFragment, false);
                }
                break;
            }
            case PARTIAL_GOODS_INVENTORY: {
                Cart cartByType = kassaService.getCartByType(DocType.PART_INVENTORY_GOODS);
                if (isCheckLastInventory && !cartByType.isEmpty(false) && cartByType.getReceiptParent() == null) {
                    getMvpView().showContinueLastInventoryDialog();
                } else {
                    kassaService.clearCartByDocType(DocType.PART_INVENTORY_GOODS).blockingGet();
                    getMvpView().exit();
                    Bundle cartExtras = new Bundle();
                    cartExtras.putSerializable("DOC_TYPE_EXTRA", DocType.PART_INVENTORY_GOODS);
                    getMvpView().navigateTo(Screen.MAIN, true, cartExtras);
                }
                break;
            }
            case CORRECTION_INVENTORY: {
                // Correction never offers to continue; it always goes to the receipt picking page.
                InventoryCorrectionFragment inventoryCorrectionFragment = InventoryCorrectionFragment.newInstance(new Bundle());
                getMvpView().navigateTo(inventoryCorrectionFragment, false);
                break;
            }
        }
    }

    /**
     * Next is enabled only if a saved type was restored; the type page becomes the root of the
     * wizard's stack.
     */
    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        inventoryType = preferencesHelper.getLastInventoryType();
        getMvpView().updateNextButtonEnabled(inventoryType != null);
        InventoryTypeFragment inventoryTypeFragment = InventoryTypeFragment.newInstance(new Bundle());
        getMvpView().navigateTo(inventoryTypeFragment, true);
    }

    /**
     * Order matters: the cart is cleared before the item stream is subscribed, and document type,
     * highlighted categories and parent receipt are set before the items are put in. On success
     * the wizard closes and the main screen opens with docType; errors go to catchException.
     */
    private void startInventory(Receipt parentReceipt,
                                DocType docType,
                                Observable<Map<NomenclativeItem, BigDecimal>> items) {
        // Held in the composite disposable; showLoading runs on the thread that subscribes, and
        // hideLoading runs after success or error on the view captured now, since
        // getMvpView()::hideLoading evaluates getMvpView() immediately.
        getCompositeDisposable().add(kassaService.clearCartByDocType(docType)
                .andThen(items)
                .flatMap(
                        i -> kassaService.setDocType(docType)
                                    .andThen(kassaService.setHighlightedCategoriesIds(selectedCategoriesIds))
                                    .andThen(kassaService.setReceiptParent(parentReceipt))
                                    .andThen(Observable.just(i))
                )
                .flatMap(i -> kassaService.putItemsToCart(i, false))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(nomenclativeItems -> {
                    // If the view detached while work ran, the cart is already filled but no
                    // navigation happens.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().exit();
                    Bundle cartExtras = new Bundle();
                    cartExtras.putSerializable("DOC_TYPE_EXTRA", docType);
                    getMvpView().navigateTo(Screen.MAIN, true, cartExtras);
                }, throwable -> catchException(throwable)));
    }

    /**
     * Resumes the existing cart without clearing it, opening the main screen with its document
     * type; CORRECTION has no case, and this presenter never shows the dialog for it.
     */
    @Override
    public void onContinueLastInventoryDialogAcceptClick() {
        if (!isViewAttached()) {
            return;
        }

        if (inventoryType == null) {
            getMvpView().showMessage(R.string.inventory_error_type_not_selected);
            return;
        }

        Bundle cartExtras = new Bundle();
        switch (inventoryType) {
            case FULL_INVENTORY: {
                getMvpView().exit();
                cartExtras.putSerializable("DOC_TYPE_EXTRA", DocType.INVENTORY_GOODS);
                getMvpView().navigateTo(Screen.MAIN, true, cartExtras);
                break;
            }
            // Empty block falls through, so both partial kinds reopen the PART_INVENTORY_GOODS
            // cart.
            case PARTIAL_CATEGORY_INVENTORY:{
            }
            case PARTIAL_GOODS_INVENTORY: {
                getMvpView().exit();
                cartExtras.putSerializable("DOC_TYPE_EXTRA", DocType.PART_INVENTORY_GOODS);
                getMvpView().navigateTo(Screen.MAIN, true, cartExtras);
                break;
            }
        }
    }

    @Override
    public void onContinueLastInventoryDialogCancelClick() {
        // Declining repeats the navigation with the check off: full and goods-based inventories
        // clear their cart and start fresh, category inventory opens the categories page.
        navigateByInventoryType(false);
    }

    @Override
    public void setCorrectionReceipt(Receipt correctionReceipt) {
        this.correctionReceipt = correctionReceipt;
    }

    @Override
    public void setTitle(String title) {
        getMvpView().setTitle(title);
    }

    @Override
    public void setSelectedCategoriesIds(Set<String> ids) {
        // Null is ignored; ids are copied into the existing set, so passing that same set empties
        // it, since clear runs before addAll.
        if (ids == null) {
            return;
        }

        selectedCategoriesIds.clear();
        selectedCategoriesIds.addAll(ids);
    }

    @Override
    public Set<String> getSelectedCategories() {
        // Returns the live set, not a copy.
        return selectedCategoriesIds;
    }

    @Override
    public InventoryType getInventoryType() {
        return inventoryType;
    }

    @Override
    public void setInventoryType(InventoryType inventoryType) {
        this.inventoryType = inventoryType;
        // Keeps Next enabled exactly when a type is set.
        getMvpView().updateNextButtonEnabled(inventoryType != null);
    }
}
