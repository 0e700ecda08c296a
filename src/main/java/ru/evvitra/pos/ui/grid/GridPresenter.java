/*
 * Drives a point-of-sale product grid. It decides which paged list of catalogue items the view
 * shows: categories, favourites or recommendations, a group's contents, or search results. It
 * turns item taps into cart actions through KassaService. Drilling into nested groups is tracked
 * on prevGroupIdStack, which the top-level pages clear and the back handler unwinds. docType, set
 * through setDocType before onViewInitialized, picks the data sources, the toolbar colour and
 * whether product taps open the request-report editing flow. EventBus events received between
 * onStart and onStop refresh the next button, the request-report loading state and the page after
 * a payment.
 */
package ru.evvitra.pos.ui.grid;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.modelmapper.internal.Pair;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.RequestReport;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.events.PayStatusEvent;
import ru.evvitra.pos.service.events.RequestReportUpdatedEvent;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.notifications.BasePresenterWithNotification;
import ru.evvitra.pos.utils.ViewUtils;

import timber.log.Timber;

public class GridPresenter<V extends GridMvpView> extends BasePresenterWithNotification<V>
        implements GridMvpPresenter<V> {

    // region Services
    @Inject @ApplicationContext Context context;
    @Inject PreferencesHelper preferencesHelper;
    @Inject NomenclatureRepository nomenclatureRepository;
    @Inject KassaService kassaService;
    @Inject PrintService printService;
    @Inject AuthService authService;
    @Inject SyncService syncService;
    @Inject RequestReportRepository requestReportRepository;
    // endregion

    Stack<String> prevGroupIdStack = new Stack<>();
    /**
     * Stays SALE until setDocType runs. It is read on every load, so a change shows only on the
     * next page or re-initialisation.
     */
    private DocType docType = DocType.SALE;
    /**
     * Shared by every page: no placeholders, 16 items per page, and a first load of 32 items (two
     * pages).
     */
    private final PagedList.Config pageListConfig = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(16)
            .setInitialLoadSizeHint(16 * 2).build();
    /**
     * Receives raw query text from onQueryTextChange; the constructor's subscription debounces it.
     */
    private final PublishSubject<String> searchSubject = PublishSubject.create();

    @Inject
    public GridPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);

        // Lives as long as the composite disposable. With debounce(250 ms), typing "abc" quickly
        // runs one search for "abc" instead of three. The injected fields read inside are set
        // right after the constructor returns, before any query can arrive.
        getCompositeDisposable().add(
            searchSubject
                .debounce(250, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // An emptied query is ignored rather than resetting the grid; onSearchClose
                    // restores the default page.
                    if(TextUtils.isEmpty(value))
                        return;

                    // Search results sit at the top level, so the group history is dropped and
                    // back leads to categories.
                    prevGroupIdStack.clear();
                    showGridPage(nomenclatureRepository.search(kassaService.getCurrentPriceListId(),
                            value, false, isSaleOrReturn(), docType != DocType.SALE),
                            pageListConfig, false, null);
                }, Timber::e));
    }

    // region Callbacks
    @Override
    protected void onNomenclatureUpdatedSuccess() {
        // After a catalogue update, the layout's default page is rebuilt from scratch.
        if (preferencesHelper.isLandscapeMode()) {
            showCategoriesInPanel();
            showFavoritesGridPage();
        } else {
            showCategoriesGridPage();
        }
    }

    @Override
    public void onStart() {
        // Paired with the unregister in onStop, so events only reach a started screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestReportErrorDialogRepeatClick() {
        syncService.syncRequestReport();
    }

    @Override
    public int getFavButtonTitleRes() {
        return docType == DocType.REQUEST ? R.string.item_title_recommendations : R.string.popular_label;
    }

    // endregion

    // region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEventEvent(CheckChangeEvent event) {
        // Cart changes arriving with no view attached are dropped; onViewInitialized recomputes
        // the title anyway.
        if (!isViewAttached())
            return;
         updateNextButtonTitle();
    }

    /**
     * Sticky, so a sync state posted before onStart is delivered on registering. SUCCESS and ERROR
     * remove the sticky event so it is not replayed on the next onStart. SYNCING stays sticky and
     * shows loading again if the screen restarts mid-sync.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestReportUpdatedEventEvent(RequestReportUpdatedEvent event) {
        if(!isViewAttached()) {
            return;
        }

        switch (event.state) {
            case SYNCING:
                getMvpView().showLoading();
                break;
            case SUCCESS:
                EventBus.getDefault().removeStickyEvent(event);
                getMvpView().hideLoading();
                if (preferencesHelper.isLandscapeMode()) {
                    showCategoriesInPanel();
                }
                // Both layouts end on the favourites page, which uses the request-report source
                // when docType is REQUEST.
                showFavoritesGridPage();
                break;
            case ERROR:
                EventBus.getDefault().removeStickyEvent(event);
                getMvpView().hideLoading();
                getMvpView().showRequestReportErrorDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayStatusEvent(PayStatusEvent payStatusEvent) {
        if (!isViewAttached())
            return;
        // Only portrait returns to categories after a successful payment; landscape keeps its
        // current page.
        if(payStatusEvent.status == PayStatusEvent.Status.SUCCESS && !preferencesHelper.isLandscapeMode()) {
            showCategoriesGridPage();
        }
    }

    // endregion

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // RETURN documents get a red toolbar; every other type gets the normal background.
        getMvpView().setToolbarColor(docType == DocType.RETURN ? R.color.red2 : R.color.main_background);

        // Grid size must be set up before the first page is handed to the view.
        initGrid();

        if (preferencesHelper.isLandscapeMode()) {
            getMvpView().initCategoriesPanel();
            showCategoriesInPanel();
            showFavoritesGridPage();
        } else {
            getMvpView().hideCategoriesPanel();
            showCategoriesGridPage();
        }

        updateNextButtonTitle();

        // The sync result arrives later as a RequestReportUpdatedEvent, handled by
        // onRequestReportUpdatedEventEvent.
        if(docType == DocType.REQUEST) {
            syncService.syncRequestReport();
        }

    }

    /**
     * Landscape never changes the title here. A SALE cart with two positions shows the pay label,
     * a space, and the calcTotals total formatted by NumbersUtils.printPrice, set on the main
     * thread. An empty cart or any other document type shows the forward label.
     */
    void updateNextButtonTitle() {
        if (preferencesHelper.isLandscapeMode()) {
            return;
        }
        if (docType == DocType.SALE &&
                kassaService.getCartByType(docType).getPositionsList().size() > 0) {
            getCompositeDisposable().add(kassaService.calcTotals()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(totals ->
                            getMvpView().setToNextButtonTitle(
                                    context.getString(R.string.pay_button_label) +
                                    " " + NumbersUtils.printPrice(totals.checkTotalPrice))));
        } else {
            getMvpView().setToNextButtonTitle(context.getString(R.string.forward_action));
        }
    }

    private void showCategoriesInPanel() {
        getMvpView().showCategories(
                nomenclatureRepository.getCategories(kassaService.getCurrentPriceListId(),
                        docType != DocType.SALE), 15);
    }

    /**
     * With no stored report rows for the product, the item is loaded and added through
     * onGridItemAddWithEdit. Otherwise the first report row is used. An existing cart position is
     * paired with false. The position gets the report's params, and its uuid and flag are passed
     * to the REQUESTS_EDIT_QUANTITY screen. Errors end in catchException.
     */
    private void onRequestReportClick(String nomenclatureId) {
        getCompositeDisposable().add(
                requestReportRepository.getByProductId(nomenclatureId)
                .flatMapObservable(data -> {
                    // Если у нас нет сохраненных данных добавляем позицию
                    if(data.isEmpty()) {
                        return nomenclatureRepository.getById(nomenclatureId)
                            .flatMapObservable(nom -> {
                                kassaService.onGridItemAddWithEdit(docType, nom, AddToCartParams.empty());
                                return Observable.just(nom);
                            });
                    } else {
                        // Возможно в корзине уже есть такое - тогда нужно отредактировать или
                        // добавить по рекомендованному переданному
                        RequestReport report = data.get(0);
                        // Any error from this lookup, not only a missing position, switches to
                        // putting the product in the cart with the report's recommended quantity,
                        // paired with true.
                        return kassaService.getPositionByProductId(nomenclatureId, false)
                                .zipWith(Observable.just(false), Pair::of)
                                .onErrorResumeNext(
                                    kassaService.putItemToCart(nomenclatureId,
                                                new BigDecimal(report.recommendRequest),
                                                false,
                                                AddToCartParams.empty())
                                    .zipWith(Observable.just(true), Pair::of)
                                    )
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(pair -> {
                                    // Добавляем и посылаем на редактирование
                                    boolean isAddAction = pair.getRight();
                                    pair.getLeft().setRequestParams(report);
                                    Bundle b = new Bundle();
                                    b.putString("POSITION_ID_EXTRA", pair.getLeft().getUuid());
                                    b.putBoolean("IS_ADD_ACTION_EXTRA", pair.getRight());
                                    getMvpView().navigateTo(Screen.REQUESTS_EDIT_QUANTITY, false, b);
                                    return pair;
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {},
                        e -> catchException(e))
        );
    }

    /**
     * Re-opening the group already on top is ignored, so a double tap does not push it twice. The
     * back button always shows in portrait, but in landscape only from the second level down.
     * Example in landscape: an empty stack gives no button, while opening B with [A] on the stack
     * gives one.
     */
    private void showGridPage(final String groupId) {
        if (!prevGroupIdStack.isEmpty() && prevGroupIdStack.peek().equals(groupId))
            return;

        boolean isShowBackButon = !preferencesHelper.isLandscapeMode() || !prevGroupIdStack.empty();

        prevGroupIdStack.push(groupId);

        showGridPage(
                nomenclatureRepository
                    .getByGroupId(kassaService.getCurrentPriceListId(), groupId, isSaleOrReturn()),
                pageListConfig, isShowBackButon, groupId);
    }

    /**
     * True only for SALE and RETURN; passed to the group, favourites and search queries.
     */
    private boolean isSaleOrReturn(){
        return docType == DocType.SALE
                || docType == DocType.RETURN;
    }

    /**
     * Clears the history and shows the top-level page tagged POPULATE_UUID. REQUEST mode takes its
     * items from the request report instead of favourites.
     */
    private void showFavoritesGridPage() {
        prevGroupIdStack.clear();
        if (docType == DocType.REQUEST) {
            showGridPage(
                    nomenclatureRepository.getRequestReport(kassaService.getCurrentPriceListId()),
                    pageListConfig, false, NomenclativeItem.POPULATE_UUID);
        } else {
            showGridPage(
                    nomenclatureRepository.getFavorites(kassaService.getCurrentPriceListId(),
                            isSaleOrReturn(), docType != DocType.SALE),
                    pageListConfig, false, NomenclativeItem.POPULATE_UUID);
        }
    }

    /**
     * Clears the history and shows the portrait top level, tagged CATEGORIES_UUID, with no back
     * button.
     */
    private void showCategoriesGridPage() {
        prevGroupIdStack.clear();
        showGridPage(
                nomenclatureRepository.getCategories(kassaService.getCurrentPriceListId(),
                        docType != DocType.SALE),
                pageListConfig, false, NomenclativeItem.CATEGORIES_UUID);
    }

    /**
     * Single path to the view, which receives the presenter's composite disposable along with the
     * source.
     */
    private void showGridPage(DataSource.Factory<Integer, NomenclativeItem> dataSource,
                              PagedList.Config pageListConfig, boolean isShowBackButon, String categoryId) {
        getMvpView().showGridPage(
                dataSource,
                pageListConfig,
                getCompositeDisposable(),
                isShowBackButon,
                categoryId);
    }

    private void search(final String text){
        searchSubject.onNext(text);
    }

    // GridItem interface

    private void initGrid() {
        int gridColumnCount = preferencesHelper.getGridSize();
        // The stored height is in dp and is converted to pixels for the view.
        int gridHeight = ViewUtils.dpToPx(preferencesHelper.getGridHeight()) ;

        getMvpView().initGridView(gridColumnCount, gridHeight,
                kassaService.getGridItemChangeEventBus());
    }

    @Override
    public void onGridItemClick(NomenclativeItem nomenclativeItem) {
        // In REQUEST mode a product tap goes to the request-report flow instead of the cart;
        // groups still drill down.
        if(!nomenclativeItem.isGroup && docType == DocType.REQUEST) {
            onRequestReportClick(nomenclativeItem.id);
            return;
        }

        if (nomenclativeItem.isGroup) {
            showGridPage(nomenclativeItem.id);
        } else {
            kassaService.onGridItemAdd(docType, nomenclativeItem, AddToCartParams.empty());
        }
    }

    /**
     * Pops the current group, then pops its parent as well before re-showing it. This is needed
     * because showGridPage(String) ignores a group already on top and pushes it back itself.
     * Example: [A, B] pops B, pops A, and showGridPage(A) leaves [A]. [A] pops A and shows
     * categories, and an empty stack just shows categories.
     */
    @Override
    public void onGridBackButtonClick() {
        if (prevGroupIdStack.empty())
            showCategoriesGridPage();
        else {
            prevGroupIdStack.pop();
            if (prevGroupIdStack.empty())
                showCategoriesGridPage();
            else
                showGridPage(prevGroupIdStack.pop());
        }
    }

    @Override
    public void onMenuItemClick(int itemId) {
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
        // Restores each layout's default page once search closes.
        if (preferencesHelper.isLandscapeMode()) {
            showFavoritesGridPage();
        } else {
            showCategoriesGridPage();
        }
    }

    @Override
    public void onQueryTextChange(String newText) {
        search(newText);
    }

    @Override
    public void onGridItemLongClick(NomenclativeItem nomenclativeItem) {

        // In REQUEST mode a long tap opens the request-report flow; otherwise the item is added
        // with editing.
        if(docType == DocType.REQUEST) {
            onRequestReportClick(nomenclativeItem.id);
            return;
        }

        kassaService.onGridItemAddWithEdit(docType, nomenclativeItem, AddToCartParams.empty());
    }

    private boolean isExpiresAndAutoProduced(NomenclativeItem nomenclativeItem) {
        return (docType == DocType.EXPIRES || docType == DocType.REJECT || docType == DocType.GRADING) && nomenclativeItem.isAutoProducedByExpires();
    }

    @Override
    public void onFabBackButtonClick() {
        onGridBackButtonClick();
    }

    /**
     * Only stores the type. It must be set before onViewInitialized for the toolbar and the first
     * page to match it.
     */
    @Override
    public void setDocType(DocType docType) {
        this.docType = docType;
    }

    @Override
    public void onCategoryItemClick(NomenclativeItem item) {
        // A panel pick starts a fresh history holding just that group, so back from it goes
        // straight to categories and no back button shows.
        prevGroupIdStack.clear();
        prevGroupIdStack.push(item.getId());
        showGridPage(nomenclatureRepository.getByGroupId(kassaService.getCurrentPriceListId(),
                item.getId(), isSaleOrReturn()), pageListConfig, false, item.getId());
    }

    @Override
    public void onFavoriteButtonClick() {
        showFavoritesGridPage();
    }
}
