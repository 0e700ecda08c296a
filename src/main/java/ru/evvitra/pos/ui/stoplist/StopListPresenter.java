package ru.evvitra.pos.ui.stoplist;

import android.text.TextUtils;
import android.widget.EditText;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.NomenclatureDtoShort;
import ru.evvitra.pos.data.remote.model.stoplist.StopListItem;
import ru.evvitra.pos.data.remote.model.stoplist.StopListReq;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

/**
 * Loads the server stop list, edits it locally (add a product, change its end time, remove it) and
 * sends the whole list back on save.
 */
public class StopListPresenter<V extends StopListMvpView> extends BasePresenter<V>
        implements StopListMvpPresenter<V> {

    @Inject
    ApiHelper apiHelper;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    private final List<StopListItem> items = new ArrayList<>();

    @Inject
    public StopListPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        getCompositeDisposable().add(apiHelper.getStopList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> getMvpView().showLoading())
                .doAfterTerminate(() -> { if (isViewAttached()) getMvpView().hideLoading(); })
                .subscribe(res -> {
                    items.clear();
                    if (res.items != null) items.addAll(res.items);
                    showItems(true);
                }, e -> {
                    Timber.e(e);
                    getMvpView().showMessage(R.string.server_error_retry_please_desc);
                }));
    }

    /**
     * The adapter gets a new list each time, because a ListAdapter ignores the same list object.
     */
    private void showItems(boolean clear) {
        getMvpView().showCart();
        getMvpView().showCheck(clear, new ArrayList<>(items));
    }

    @Override
    public void initSearchObservable(EditText et) {
        // Search starts after typing pauses for 250 ms; an empty text brings the stop list back.
        getCompositeDisposable().add(RxTextView.textChanges(et)
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> doSearch(text.toString()), this::catchException));
    }

    private void doSearch(String text) {
        if (TextUtils.isEmpty(text)) {
            getMvpView().showCart();
        } else {
            getMvpView().showProductsList(nomenclatureRepository.search(NomenclativeItem.DEFAULT_PRICE_LIST_ID, text, true, false, true));
        }
    }

    @Override
    public void onProductItemClick(NomenclativeItem product) {
        getMvpView().closeSearch();
        // A product already stopped is not added twice; a new one is stopped till the end of today.
        for (StopListItem item : items) {
            if (product.extId != null && product.extId.equals(item.nomenclatureId)) {
                showItems(false);
                return;
            }
        }
        StopListItem item = new StopListItem();
        item.nomenclatureId = product.extId;
        item.nomenclature = new NomenclatureDtoShort();
        item.nomenclature.id = product.id;
        item.nomenclature.extId = product.extId;
        item.nomenclature.name = product.name;
        item.tillAt = TimeUtils.serverDateTimeFormatter.print(
                TimeUtils.getNow().withTime(23, 59, 59, 0));
        items.add(0, item);
        showItems(false);
    }

    @Override
    public void onPositionClick(StopListItem item) {
        getMvpView().showDatePicker(item);
    }

    @Override
    public void onDateTimeChoosen(StopListItem item, Date date) {
        item.tillAt = TimeUtils.serverDateTimeFormatter.print(date.getTime());
        showItems(false);
    }

    @Override
    public void onPositionDelete(StopListItem item) {
        getMvpView().showDeleteDialog(item);
    }

    @Override
    public void onDeleteDialogOkClick(StopListItem item) {
        items.remove(item);
        showItems(false);
    }

    @Override
    public void onSaveButtonClick() {
        getCompositeDisposable().add(apiHelper.saveStopList(new StopListReq(new ArrayList<>(items)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> getMvpView().showLoading())
                .doAfterTerminate(() -> { if (isViewAttached()) getMvpView().hideLoading(); })
                .subscribe(res -> {
                    getMvpView().showMessage(R.string.common_success_message);
                    getMvpView().exit();
                }, e -> {
                    Timber.e(e);
                    getMvpView().showMessage(R.string.server_error_retry_please_desc);
                }));
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }
}
