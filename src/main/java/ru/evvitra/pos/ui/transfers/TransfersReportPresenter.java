/*
 * Drives the transfers report. It keeps one TransfersReq that describes the store, the filters,
 * the search text and the sort, and whenever that request changes it builds a fresh paged list
 * backed by a TransfersApiDataSource and passes it to the view. The view must be attached before
 * onViewInitialized, which first hands over the shared failure LiveData and then loads the first
 * list. Filter results, retry and header clicks each change or replace transfersReq and then call
 * showList again. Opening the filter screen copies the current request into a TransfersFilter.
 */
package ru.evvitra.pos.ui.transfers;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.TransfersItem;
import ru.evvitra.pos.data.remote.model.TransfersOrderType;
import ru.evvitra.pos.data.remote.model.TransfersReq;
import ru.evvitra.pos.data.remote.model.TransfersSortType;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.base.MainThreadExecutor;
import ru.evvitra.pos.ui.transfers.filter.TransfersFilter;
import ru.evvitra.pos.utils.TimeUtils;

/**
 * Список переводов
 */
public class TransfersReportPresenter<V extends TransfersReportMvpView> extends BasePresenter<V>
        implements TransfersReportMvpPresenter<V> {

    private final Context context;
    /**
     * Created once in the constructor and given to every data source that showList builds, so the
     * view keeps observing one LiveData across reloads.
     */
    private final MutableLiveData<Throwable> requestFailureLiveData;
    private PreferencesHelper preferencesHelper;
    /**
     * The current query. applyFilter and onHeaderClick change it in place, and
     * createDefTransfersReq replaces it on reset or retry.
     */
    private TransfersReq transfersReq;
    /**
     * Field-injected after the constructor returns, so it is still null during construction; it is
     * first read in showList.
     */
    @Inject
    ApiHelper apiHelper;

    @Inject
    public TransfersReportPresenter(@ApplicationContext Context context,
                           CompositeDisposable compositeDisposable,
                           PreferencesHelper preferencesHelper) {
        super(compositeDisposable);
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        // The default request reads preferencesHelper, so that field has to be assigned on the
        // line above first.
        transfersReq = createDefTransfersReq();
        requestFailureLiveData = new MutableLiveData<>();
    }

    /**
     * Defaults are the current time, the store of the current device context, sorting by name, no
     * type, category or tag filter, and not limited to sold-out items. The search text and
     * orderType are not set here.
     */
    private TransfersReq createDefTransfersReq() {
        TransfersReq defaultReq = new TransfersReq();
        defaultReq.date = TimeUtils.getNow();
        defaultReq.addressId = preferencesHelper.getCurrentDeviceContext().storeId;
        defaultReq.sort = TransfersSortType.NAME;
        defaultReq.type = null;
        defaultReq.catId = null;
        defaultReq.tagId = null;
        defaultReq.soldOutOnly = false;
        return defaultReq;
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        getMvpView().setRequestFailureLiveData(requestFailureLiveData);
        showList();
    }

    /**
     * Each call builds a new data source from the current transfersReq and a new PagedList, which
     * replaces the list the view had before.
     */
    private void showList(){

        TransfersApiDataSource source =
                new TransfersApiDataSource(apiHelper, requestFailureLiveData, transfersReq);

        // Fifty is used both as the page size and as the first-load hint, so the initial load asks
        // for one page; placeholders let the list size itself before all items have arrived.
        int pageSize = 50;

        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setEnablePlaceholders(true)
                .build();

        // One main-thread executor serves both fetching and notifying, so PagedList issues its
        // calls into the data source on the main thread.
        Executor executor = new MainThreadExecutor();

        PagedList<TransfersItem> pagedList = new PagedList
                .Builder<>(source, config)
                .setFetchExecutor(executor)
                .setNotifyExecutor(executor)
                .build();

        getMvpView().setList(pagedList);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Обработка нажатий кнопок меню.
     *
     * @param itemId идентификатор нажатой кнопки.
     */

    @Override
    public void onMenuItemClick(int itemId) {
        // Any other menu id is ignored.
        if (itemId == R.id.filter_button) {
            Bundle bundle = new Bundle();
            TransfersFilter transfersFilter = new TransfersFilter();
            transfersFilter.addressId = transfersReq.addressId;
            transfersFilter.type = transfersReq.type;
            transfersFilter.catId = transfersReq.catId;
            transfersFilter.tagId = transfersReq.tagId;
            transfersFilter.name = transfersReq.search;
            transfersFilter.soldOutOnly = transfersReq.soldOutOnly;
            // The filter screen has to read the filter back under this same "FILTER" key; the sort
            // and the date are not copied into it.
            bundle.putSerializable("FILTER", transfersFilter);
            getMvpView().navigateTo(Screen.TRANSFERS_REPORT_FILTER, false, bundle);
        }
    }

    @Override
    public void onFilterResult(TransfersFilter transfersFilter){
        applyFilter(transfersFilter);
        showList();
    }

    @Override
    public void applyFilter(TransfersFilter transfersFilter){
        // A null filter resets everything, including sort back to NAME. Otherwise only the filter
        // fields are overwritten, and the date and sort order stay as they were.
        if (transfersFilter == null) {
            transfersReq = createDefTransfersReq();
        } else {
            transfersReq.addressId = transfersFilter.addressId;
            transfersReq.type = transfersFilter.type;
            transfersReq.catId = transfersFilter.catId;
            transfersReq.tagId = transfersFilter.tagId;
            transfersReq.search = transfersFilter.name;
            transfersReq.soldOutOnly = transfersFilter.soldOutOnly;
        }
    }

    @Override
    public void onRetryButtonClick() {
        // Retry discards the current filters and sort and loads again with the defaults.
        transfersReq = createDefTransfersReq();
        showList();
    }

    @Override
    public void onHeaderClick(int id) {
        // Saved before the switch so the code can tell whether the same column was tapped twice.
        TransfersSortType currentType = transfersReq.sort;
        // An id with no case leaves sort unchanged, so it counts as the same column and only flips
        // the order.
        switch (id) {
            case R.id.end_count_header:
                transfersReq.sort = TransfersSortType.END_COUNT;
                break;
            case R.id.input_header:
                transfersReq.sort = TransfersSortType.INPUT;
                break;
            case R.id.name_header:
                transfersReq.sort = TransfersSortType.NAME;
                break;
            case R.id.output_header:
                transfersReq.sort = TransfersSortType.OUTPUT;
                break;
            case R.id.produced_header:
                transfersReq.sort = TransfersSortType.PRODUCED;
                break;
            case R.id.sale_header:
                transfersReq.sort = TransfersSortType.SALE;
                break;
            case R.id.start_count_header:
                transfersReq.sort = TransfersSortType.START_COUNT;
                break;
            case R.id.total_reject_header:
                transfersReq.sort = TransfersSortType.TOTAL_REJECT;
                break;
            case R.id.uom_header:
                transfersReq.sort = TransfersSortType.UOM;
                break;
        }
        // For example, with sort NAME ascending, a tap on name_header gives descending and a
        // second tap gives ascending again, while a tap on sale_header switches to SALE ascending.
        // A null orderType on a repeated column also becomes asc.
        if(currentType == transfersReq.sort) {
            if(transfersReq.orderType == TransfersOrderType.asc) {
                transfersReq.orderType = TransfersOrderType.desc;
            } else {
                transfersReq.orderType = TransfersOrderType.asc;
            }
        } else {
            transfersReq.orderType = TransfersOrderType.asc;
        }
        showList();
    }
}
