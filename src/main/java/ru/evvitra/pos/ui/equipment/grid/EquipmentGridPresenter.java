/*
 * Presents production-plan quantities per product and per address and lets the user send them all
 * as a goods-move document. initByPlan pulls the plan's per-address amounts, loads the product
 * records and their parent categories from the repository, and then builds or restores the grid: a
 * category list, an all-products page, a category's products, or search results. Choosing a
 * product lists its addresses, where a click toggles selection and a long click opens a quantity
 * editor whose update event rewrites the stored count. amountsFromPlan, selectedMap,
 * prevGroupIdStack and the current category or product are shared by every handler. The grid has
 * no products until the first plan load finishes.
 */
package ru.evvitra.pos.ui.equipment.grid;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.paging.DataSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.equipment.EquipmentAddressItem;
import ru.evvitra.pos.ui.equipment.EquipmentNomenclativeItem;
import ru.evvitra.pos.ui.equipment.ListDataSource;
import ru.evvitra.pos.ui.equipment.edit.OnEquipmentQuantityUpdateEvent;
import ru.evvitra.pos.ui.move.AmountToAddressInfo;
import ru.evvitra.pos.utils.ViewUtils;

import timber.log.Timber;

public class EquipmentGridPresenter<V extends EquipmentGridMvpView> extends BasePresenter<V> implements EquipmentGridMvpPresenter<V> {

    @Inject
    @ApplicationContext
    Context context;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    KassaService kassaService;
    @Inject
    PrintService printService;
    @Inject
    SyncService syncService;
    @Inject
    AuthService authService;
    @Inject
    ProductionPlanService productionPlanService;
    @Inject
    SchedulerFactory schedulerFactory;
    @Inject
    NomenclatureRepository nomenclatureRepository;
    /**
     * Back-navigation history of grid pages; the top is the page now shown, or the parent (or the
     * all-products marker) of the product whose addresses are shown.
     */
    Stack<String> prevGroupIdStack = new Stack<>();
    /**
     * Per-address product counts from the plan, replaced on every reload and edited in place by
     * the quantity update event; also the payload sent by onMoveAllDialogOkClick.
     */
    private List<AmountToAddressInfo> amountsFromPlan = new ArrayList<>();
    private List<NomenclativeItem> allNomenclativeItems = new ArrayList<>();
    private List<NomenclativeItem> allCategories = new ArrayList<>();
    /**
     * Selection per address and product pair; only true values are stored, and deselecting removes
     * the key, so a missing key means not selected.
     */
    private Map<ProductAddressKey, Boolean> selectedMap = new HashMap<>();
    /**
     * At most one of these two is non-null after setCurrentSelected; initByPlan reads them to
     * reopen the same page after a reload.
     */
    private String currentSelectedCategoryId;
    private String currentSelectedProductId;
    private final PublishSubject<String> searchSubject = PublishSubject.create();

    @Inject
    public EquipmentGridPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        // Debounce keeps only the last query typed within 250 ms, so filtering runs once per pause
        // in typing. Empty text is ignored, which leaves the current page as it is when the query
        // is cleared.
        getCompositeDisposable().add(
                searchSubject
                        .debounce(250, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(newText -> {
                                    if (TextUtils.isEmpty(newText)) return;
                                    // Search results are not a group page, so history is reset and
                                    // no back button is shown.
                                    prevGroupIdStack.clear();
                                    showGridPage(new ListDataSource<>(searchProducts(newText)), false, null);
                                },
                                e -> Timber.e(e)));
    }

    private List<EquipmentNomenclativeItem> getAllCategories() {
        // Categories carry no plan count and are never marked selected.
        return allCategories.stream().map(nomenclativeItem -> new EquipmentNomenclativeItem(nomenclativeItem, 0, false)).collect(Collectors.toList());
    }

    private List<EquipmentNomenclativeItem> getAllProducts() {
        return allNomenclativeItems
                .stream()
                .map(this::getEquipmentNomenclativeItem)
                .collect(Collectors.toList());
    }

    private EquipmentNomenclativeItem getEquipmentNomenclativeItem(NomenclativeItem it) {

        // Sums the product's count across all addresses and treats it as selected only when every
        // address with a positive count is selected. Example: counts 3 and 0, with only the first
        // address selected, give 3.0 and selected; selecting neither gives 3.0 and not selected. A
        // product with no positive count stays selected.
        double commonCount = 0;
        boolean isSelected = true;
        for (AmountToAddressInfo amountToAddressInfo : amountsFromPlan) {
            BigDecimal count = amountToAddressInfo.nomenclativeCountsMap.get(it.extId);
            if (count != null) {
                commonCount += count.doubleValue();
                if (count.compareTo(BigDecimal.ZERO) > 0) {
                    Boolean selected = selectedMap.get(new ProductAddressKey(amountToAddressInfo.address.id, it.extId));
                    if (selected == null || !selected) {
                        isSelected = false;
                    }
                }
            }
        }

        return new EquipmentNomenclativeItem(it, commonCount, isSelected);
    }


    /**
     * Builds one summary row per address by adding up quantity and sum over every plan entry with
     * that address id; two entries for one address with quantities 2 and 3 give a count of 5. Rows
     * are sorted by address name.
     */
    private void updateCheckAddresses() {
        if (amountsFromPlan.isEmpty()) {
            getMvpView().showCheckAddresses(new ArrayList<>());
        }

        Map<String, EquipmentAddressItem> equipmentAddressItemMap = new HashMap<>();

        for (AmountToAddressInfo amountToAddressInfo : amountsFromPlan) {
            EquipmentAddressItem equipmentAddressItem = equipmentAddressItemMap.get(amountToAddressInfo.address.id);
            if (equipmentAddressItem == null) {
                equipmentAddressItem = createEquipmentAddressItem(amountToAddressInfo);
                equipmentAddressItemMap.put(amountToAddressInfo.address.id, equipmentAddressItem);
            }

            equipmentAddressItem.count += amountToAddressInfo.getQuantity();
            equipmentAddressItem.total += amountToAddressInfo.getSum();
        }
        ArrayList<EquipmentAddressItem> equipmentAddressItems = new ArrayList<>(equipmentAddressItemMap.values());
        Collections.sort(equipmentAddressItems, Comparator.comparing(item -> item.name));
        getMvpView().showCheckAddresses(equipmentAddressItems);
    }

    /**
     * Case-insensitive substring match on the product name over the loaded products only.
     */
    private List<EquipmentNomenclativeItem> searchProducts(String text) {
        return allNomenclativeItems.stream()
                .filter(item -> item.name.toLowerCase().contains(text.toLowerCase()))
                .map(this::getEquipmentNomenclativeItem)
                .collect(Collectors.toList());
    }

    /**
     * Matches on parentId; products without a parent never show up in any category page.
     */
    private List<EquipmentNomenclativeItem> getProductsByCategory(String categoryId) {
        return allNomenclativeItems.stream()
                .filter(item -> item.parentId != null && item.parentId.equals(categoryId))
                .map(this::getEquipmentNomenclativeItem)
                .collect(Collectors.toList());
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        getMvpView().setToNextButtonTitle(context.getString(R.string.forward_action));

        // Every plan published by the service triggers a full reload that keeps the current page.
        getCompositeDisposable().add(
                productionPlanService.getPlanPublishSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> initByPlan(false),
                                e -> catchException(e))
        );

        getCompositeDisposable().add(
                productionPlanService.checkPlanRelevanceObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(checkPlanRelevanceResult -> {
                                    // States not listed here need no message.
                                    switch (checkPlanRelevanceResult.state) {
                                        case PLAN_CHECK_ERROR:
                                            getMvpView().showNetworkErrorDialog("Не удалось " +
                                                    "загрузить план производства.\n" +
                                                    "Проверьте наличие интернет на устройстве.");
                                            break;
                                        case PLAN_DOWNLOAD_ERROR:
                                            getMvpView().showMessage("Не удалось загрузить план производства.");
                                            break;
                                        case PLAN_NOT_ASSIGNED:
                                            getMvpView().showMessage("План производства не назначен.");
                                            break;
                                        case NEED_TO_CLOSE_SHIFT:
                                            getMvpView().showCloseShiftDialog();
                                            break;
                                    }
                                },
                                e -> catchException(e))
        );

        // The first load builds the grid views; later loads only refresh what is shown.
        initByPlan(true);

        // An immediate check; the timer below waits one minute before its first check, then
        // repeats each minute, and retryWhen resubscribes after an error.
        productionPlanService.checkPlanRelevance();
        // re-check plan relevance every minute
        getCompositeDisposable().add(
                Observable
                        .just(true)
                        .repeatWhen(objectObservable -> objectObservable.delay(1, TimeUnit.MINUTES))
                        .retryWhen(objectObservable -> objectObservable.delay(1, TimeUnit.MINUTES))
                        .delay(1, TimeUnit.MINUTES)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> productionPlanService.checkPlanRelevance(), Timber::e)
        );

    }

    /**
     * Reloads plan amounts and then the matching products and their categories. isInit chooses
     * between building the views for the first time and restoring the page recorded in
     * currentSelectedCategoryId or currentSelectedProductId.
     */
    private void initByPlan(boolean isInit) {
        getCompositeDisposable().add(
                productionPlanService.getMoveAmounts()

                        .observeOn(AndroidSchedulers.mainThread())
                        .map(newAmountsFromPlan -> {
                            // Old entries are indexed by address id so counts edited earlier can
                            // be carried over into the new plan.
                            Map<String, AmountToAddressInfo> oldAmountsFromPlan = new HashMap<>();

                            for (AmountToAddressInfo amountToAddressInfo : amountsFromPlan) {
                                oldAmountsFromPlan.put(amountToAddressInfo.address.id, amountToAddressInfo);
                            }
                            amountsFromPlan = newAmountsFromPlan;

                            // keep previously loaded counts for selected addresses
                            for (AmountToAddressInfo amountToAddressInfo : amountsFromPlan) {
                                // Iterates over a copy of the entries because the loop puts values
                                // back into the same map. For a selected address and product the
                                // old count wins over the new plan value, so a user's edit
                                // survives a reload.
                                for (Map.Entry<String, BigDecimal> entry : new ArrayList<>(amountToAddressInfo.nomenclativeCountsMap.entrySet())) {
                                    Boolean selected = selectedMap.get(new ProductAddressKey(amountToAddressInfo.address.id, entry.getKey()));
                                    if (selected != null && selected) {
                                        AmountToAddressInfo oldAmountToAddressInfo = oldAmountsFromPlan.get(amountToAddressInfo.address.id);
                                        if (oldAmountToAddressInfo != null) {
                                            BigDecimal oldCount = oldAmountToAddressInfo.nomenclativeCountsMap.get(entry.getKey());
                                            if (oldCount != null) {
                                                amountToAddressInfo.nomenclativeCountsMap.put(entry.getKey(), oldCount);
                                            }
                                        }
                                    }
                                }
                            }

                            // Union of product ext ids across all addresses; it decides which
                            // product records are loaded.
                            Set<String> extIds = new HashSet<>();

                            for (AmountToAddressInfo amountToAddressInfo : amountsFromPlan) {
                                extIds.addAll(amountToAddressInfo.nomenclativeCountsMap.keySet());
                            }
                            return extIds;
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(extIds -> {
                            return nomenclatureRepository.getByExtIds(new ArrayList<>(extIds));
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(items -> this.allNomenclativeItems = items)
                        .observeOn(Schedulers.io())

                        .flatMap(allNomenclativeItems -> {
                            // Parent ext ids of the loaded products, so only categories that hold
                            // plan products are loaded.
                            Set<String> parentIds = new HashSet<>();
                            for (NomenclativeItem nomenclativeItem : allNomenclativeItems) {
                                if (nomenclativeItem.extParentId != null) {
                                    parentIds.add(nomenclativeItem.extParentId);
                                }
                            }
                            return nomenclatureRepository.getByExtIds(new ArrayList<>(parentIds));
                        })

                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .doOnSubscribe(disposable -> getMvpView().showLoading())
                        .doAfterTerminate(getMvpView()::hideLoading)
                        .subscribe(allCategories -> {
                                    getMvpView().hideLoading();
                                    this.allCategories = allCategories;

                                    updateCheckAddresses();

                                    if (isInit) {
                                        initViews();
                                        return;
                                    }

                                    if (preferencesHelper.isLandscapeMode()) {
                                        showCategoriesInPanel();
                                    }

                                    if (currentSelectedCategoryId != null) {
                                        if (currentSelectedCategoryId.equals(NomenclativeItem.POPULATE_UUID)) {
                                            showFavoritesGridPage();

                                        } else {
                                            // Pops the current group so the peek check in
                                            // showGridPage does not skip the reload; showGridPage
                                            // pushes it back.
                                            prevGroupIdStack.pop();
                                            showGridPage(currentSelectedCategoryId);
                                        }
                                    } else if (currentSelectedProductId != null) {
                                        showAddressesByProductId(currentSelectedProductId);
                                    } else {
                                        if (preferencesHelper.isLandscapeMode()) {
                                            showFavoritesGridPage();

                                        } else {
                                            showCategoriesGridPage();
                                        }
                                    }
                                },
                                e -> {
                                    // Even when loading fails the views are set up, so the repeat
                                    // action in the error dialog can fill them later.
                                    if (isInit) {
                                        initViews();
                                    }
                                    getMvpView().hideLoading();
                                    Timber.e(e);
                                    getMvpView().showRequestReportErrorDialog();
                                })
        );
    }


    /**
     * Landscape mode shows categories in a side panel and starts the grid on all products;
     * otherwise the grid itself starts on the category list.
     */
    private void initViews() {

        initGrid();

        if (preferencesHelper.isLandscapeMode()) {
            getMvpView().initCategoriesPanel();
            showCategoriesInPanel();
            showFavoritesGridPage();
        } else {
            getMvpView().hideCategoriesPanel();
            showCategoriesGridPage();
        }
    }

    @Override
    public void onStop() {
        // Paired with onStart; quantity update events only arrive while the presenter is
        // registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAddressClick(EquipmentAddressItem item) {
        // Toggles selection for this address and product, then rebuilds the product's address list
        // so the check state is redrawn.
        ProductAddressKey key = new ProductAddressKey(item.id, item.nomenclativeItemExtId);
        Boolean selected = selectedMap.get(key);
        if (selected != null && selected) {
            selectedMap.remove(key);
        } else {
            selectedMap.put(key, true);
        }
        showAddressesByProductId(item.nomenclativeItemExtId);
    }

    @Override
    public void onAddressLongClick(EquipmentAddressItem item) {
        Bundle extras = new Bundle();
        // Passes the address's current count, address id and product ext id to the quantity edit
        // screen.
        extras.putDouble("QUANTITY", item.count);
        extras.putString("ADDRESS_ID", item.id);
        extras.putString("PRODUCT_ID", item.nomenclativeItemExtId);
        getMvpView().navigateTo(Screen.EQUIPMENT_EDIT_QUANTITY, false, extras);
    }

    @Override
    public void onSendButtonButtonClick() {
        // Nothing to send without plan amounts, so the confirmation dialog is not shown.
        if (amountsFromPlan.isEmpty()) {
            getMvpView().showMessage(R.string.empty_grid_equipment_label);
            return;
        }
        getMvpView().showAreYouSureDialog();

    }


    @Override
    public void onMoveAllDialogOkClick() {
        // The document type is set first, then the move is built from a copy of the plan amounts,
        // so later changes to amountsFromPlan do not affect it. Both run on the cart scheduler.
        getCompositeDisposable().add(
                kassaService.setDocType(DocType.MOVE_GOODS)
                        .andThen(
                                productionPlanService.createMoveObservable(
                                        kassaService,
                                        new ArrayList<>(amountsFromPlan),
                                        0)
                        )
                        .subscribeOn(schedulerFactory.getCartScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> getMvpView().showLoading())
                        .subscribe(total -> {
                                    // The view may be gone when the move finishes; after success
                                    // the app navigates to the shift screen.
                                    if (!isViewAttached()) return;
                                    getMvpView().hideLoading();
                                    getMvpView().showMessage(R.string.common_success_message);
                                    getMvpView().navigateTo(Screen.SHIFT, true, new Bundle());
                                },
                                e -> {
                                    Timber.e(e);
                                    getMvpView().hideLoading();
                                    getMvpView().showMessage(R.string.some_error);
                                })
        );
    }

    @Override
    public void onCloseShiftDialogOkClick() {
        getMvpView().navigateTo(Screen.SHIFT_CONFIRM, false, null);
    }

    @Override
    public void onRequestReportErrorDialogRepeatClick() {
        initByPlan(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnEquipmentQuantityUpdateEvent(OnEquipmentQuantityUpdateEvent event) {
        // Only the first entry for the event's address is changed, and only when it already holds
        // that product; otherwise the method returns without refreshing anything.
        for (AmountToAddressInfo amountToAddressInfo : amountsFromPlan) {
            if (amountToAddressInfo.address.id.equals(event.addressId)) {
                BigDecimal oldCount = amountToAddressInfo.nomenclativeCountsMap.get(event.productId);
                if (oldCount == null) return;
                BigDecimal newCount = new BigDecimal(event.quantity);
                amountToAddressInfo.nomenclativeCountsMap.put(event.productId, newCount);
                break;
            }
        }
        // Both the address summary and the product's address list depend on the changed count.
        updateCheckAddresses();
        showAddressesByProductId(event.productId);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    private void showCategoriesInPanel() {
        // The panel receives plain category records, unwrapped from the grid items; 15 is passed
        // through to the view.
        getMvpView().showCategories(
                new ListDataSource<>(getAllCategories()
                        .stream()
                        .map(equipmentNomenclativeItem -> equipmentNomenclativeItem.nomenclativeItem)
                        .collect(Collectors.toList())), 15);
    }


    private void showGridPage(String groupId) {

        // The selection is recorded even when the page is already on top and nothing is redrawn.
        setCurrentSelected(groupId, null);
        if (!prevGroupIdStack.isEmpty() && prevGroupIdStack.peek().equals(groupId)) {
            return;
        }

        boolean isShowBackButon = true;
        // In landscape mode the first group opened from an empty history gets no back button,
        // since the categories panel stays visible.
        if (preferencesHelper.isLandscapeMode() && prevGroupIdStack.empty()) {
            isShowBackButon = false;
        }
        prevGroupIdStack.push(groupId);
        showGridPage(new ListDataSource<>(getProductsByCategory(groupId)), isShowBackButon, groupId);
    }

    private void showFavoritesGridPage() {

        prevGroupIdStack.clear();
        setCurrentSelected(NomenclativeItem.POPULATE_UUID, null);
        showGridPage(new ListDataSource<>(getAllProducts()), false, NomenclativeItem.POPULATE_UUID);
    }

    private void showCategoriesGridPage() {
        setCurrentSelected(null, null);
        prevGroupIdStack.clear();
        showGridPage(new ListDataSource<>(getAllCategories()), false, NomenclativeItem.CATEGORIES_UUID);
    }

    /**
     * All grid pages go through here so the view shares the presenter's disposables.
     */
    private void showGridPage(DataSource.Factory<Integer, EquipmentNomenclativeItem> dataSourceFactory,
                              boolean isShowBackButon,
                              String categoryId) {
        getMvpView()
                .showGridPage(dataSourceFactory, getCompositeDisposable(), isShowBackButon, categoryId);
    }

    private void search(String text) {
        searchSubject.onNext(text);
    }

    private void initGrid() {
        int gridSize = preferencesHelper.getGridSize();
        // Grid height is stored in dp and turned into pixels for the view.
        int height = ViewUtils.dpToPx(preferencesHelper.getGridHeight());
        getMvpView().initGridView(gridSize, height, kassaService.getGridItemChangeEventBus());
    }

    private void setCurrentSelected(String currentSelectedCategoryId, String currentSelectedProductId) {
        this.currentSelectedCategoryId = currentSelectedCategoryId;
        this.currentSelectedProductId = currentSelectedProductId;
    }

    @Override
    public void onGridItemClick(NomenclativeItem nomenclativeItem) {
        if (nomenclativeItem.isGroup) {
            showGridPage(nomenclativeItem.id);
        } else {
            // Saves where the user came from: the all-products marker when there is no history,
            // otherwise the product's parent, which onGridBackButtonClick reopens.
            if (prevGroupIdStack.isEmpty()) {
                prevGroupIdStack.push(NomenclativeItem.POPULATE_UUID);
            } else {
                prevGroupIdStack.push(nomenclativeItem.getExtParentId());
            }
            showAddressesByProductId(nomenclativeItem.extId);
        }
    }

    private void showAddressesByProductId(String productId) {
        setCurrentSelected(null, productId);
        // Only addresses whose plan holds this product are listed, with their count and selection,
        // sorted by name.
        List<EquipmentAddressItem> equipmentAddressItems = new ArrayList<>();
        for (AmountToAddressInfo amountToAddressInfo : amountsFromPlan) {

            BigDecimal count = amountToAddressInfo.nomenclativeCountsMap.get(productId);
            if (count == null) continue;

            EquipmentAddressItem equipmentAddressItem = createEquipmentAddressItem(amountToAddressInfo);
            equipmentAddressItem.count = count.doubleValue();
            equipmentAddressItem.nomenclativeItemExtId = productId;
            Boolean selected = selectedMap.get(new ProductAddressKey(amountToAddressInfo.address.id, productId));
            equipmentAddressItem.isSelected = selected != null ? selected : false;
            equipmentAddressItems.add(equipmentAddressItem);
        }

        Collections.sort(equipmentAddressItems, Comparator.comparing(item -> item.name));
        getMvpView().showAddresses(equipmentAddressItems);
    }

    /**
     * Count starts at 0 so callers can add to it or overwrite it.
     */
    private EquipmentAddressItem createEquipmentAddressItem(AmountToAddressInfo amountToAddressInfo) {
        EquipmentAddressItem equipmentAddressItem = new EquipmentAddressItem();
        equipmentAddressItem.id = amountToAddressInfo.address.id;
        equipmentAddressItem.name = amountToAddressInfo.address.name;
        equipmentAddressItem.address = amountToAddressInfo.address.address;
        equipmentAddressItem.count = 0;
        return equipmentAddressItem;
    }

    @Override
    public void onGridBackButtonClick() {
        // With no history the back button returns to the category list.
        if (prevGroupIdStack.empty()) {
            showCategoriesGridPage();
            return;
        }

        // Pops the page now shown; what remains decides where to go.
        final String topGroupId = prevGroupIdStack.pop();

        // In landscape mode a lone history entry is reopened as the first page: the all-products
        // list or the group itself, which comes back without a back button.
        if (prevGroupIdStack.empty()) {
            if (preferencesHelper.isLandscapeMode()) {
                if (topGroupId.equals(NomenclativeItem.POPULATE_UUID)) {
                    showFavoritesGridPage();
                } else {
                    showGridPage(topGroupId);
                }
            } else {
                showCategoriesGridPage();
            }
        } else {
            // Pops the previous group too, because showGridPage pushes it again. Example: history
            // A, B becomes A, then empty, and showGridPage(A) leaves A.
            showGridPage(prevGroupIdStack.pop());
        }

    }

    @Override
    public void onGridItemLongClick(NomenclativeItem nomenclativeItem) {

    }

    @Override
    public void onMenuItemClick(int itemId) {
        // Other menu ids are ignored.
        switch (itemId) {
            case R.id.action_favorites:
                showFavoritesGridPage();
                break;
            case R.id.action_folders:
                showCategoriesGridPage();
                break;
        }
    }


    @Override
    public void onSearchClose() {
        // Restores the starting page for the current orientation, matching initViews.
        if (preferencesHelper.isLandscapeMode()) {
            showFavoritesGridPage();
        } else {
            showCategoriesGridPage();
        }
    }

    @Override
    public void onQueryTextChange(String newText) {
        // Search results are not a page that can be restored after a reload.
        setCurrentSelected(null, null);
        search(newText);
    }

    @Override
    public void onCategoryItemClick(NomenclativeItem nomenclativeItem) {
        setCurrentSelected(nomenclativeItem.id, null);
        // A panel click starts a new history holding only that category, so the page opens without
        // a back button.
        prevGroupIdStack.clear();
        prevGroupIdStack.push(nomenclativeItem.getId());

        showGridPage(new ListDataSource<>(getProductsByCategory(nomenclativeItem.getId())), false, nomenclativeItem.getId());
    }

    @Override
    public void onFavoriteButtonClick() {
        // Clears the selection before showing the page; showFavoritesGridPage then records the
        // all-products marker.
        setCurrentSelected(null, null);
        showFavoritesGridPage();
    }

    @Override
    public int getFavButtonTitleRes() {
        return R.string.all_positions_title;
    }

}
