/*
 * Drives the add-element sheet. It holds the category, step and tag passed in, loads all
 * categories for the drop-down and the current category's items for the list, and on save posts
 * the chosen ids with the step id on the EventBus before closing the view. initValues must run
 * before onViewInitialized, which rejects a missing category or step. Each category change reruns
 * showNomenclature, which disposes the earlier lookup so only the latest result reaches the view.
 * Repository work runs on the io scheduler and results arrive on the main thread.
 */
package ru.evvitra.pos.ui.plan.add;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.base.NomenclativeItemToString;
import ru.evvitra.pos.ui.equipment.ListDataSource;
import ru.evvitra.pos.ui.plan.events.OnPlanAddManualElementEvent;

import timber.log.Timber;

public class PlanAddElementPresenter<V extends PlanAddElementMvpView> extends BasePresenter<V>
        implements PlanAddElementMvpPresenter<V> {

    @Inject
    public PlanAddElementPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    /**
     * Replaced by onCategorySelected and read again on every showNomenclature call.
     */
    private String categoryExtId;
    private String stepId;
    private String tagId;
    /**
     * Never null after initValues. It is sent with every list so that existing items stay
     * unclickable.
     */
    private List<String> existingProductsIds;
    /**
     * Kept apart from the composite so that only the latest category lookup is live.
     */
    private Disposable nomenclatureDisposable;

    @Inject
    NomenclatureRepository nomenclatureRepository;


    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // Both values are required. Without them the sheet shows a message and closes before
        // anything loads.
        if (TextUtils.isEmpty(categoryExtId) || TextUtils.isEmpty(stepId)){
            getMvpView().showMessage("Не указаны обязательные аргументы");
            getMvpView().exit();
            return;
        }

        // Loads the categories for "-1", wraps each one for the drop-down, and uses categoryExtId
        // to pick the entry to preselect.
        getCompositeDisposable().add(nomenclatureRepository.getCategories("-1")
                .toObservable()
                .flatMapIterable((List<NomenclativeItem> list) -> list)
                .map(NomenclativeItemToString::new)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<NomenclativeItemToString> list) -> {
                            if (!TextUtils.isEmpty(categoryExtId)) {
                                NomenclativeItemToString current = null;
                                for (NomenclativeItemToString item: list) {
                                    // The first item with a matching extId wins. If none matches,
                                    // current stays null and the field shows empty text.
                                    if (item.nomenclativeItem.extId.equals(categoryExtId)){
                                        current = item;
                                        break;
                                    }
                                }
                                getMvpView().setCategories(list, current);
                            } else {
                                getMvpView().setCategories(list, null);
                            }
                        }
                        , e -> {
                            catchException(e);
                        }));

        showNomenclature();

    }

    private void showNomenclature() {
        if (nomenclatureDisposable != null) {
            // CompositeDisposable.remove also disposes the earlier lookup, so a late result cannot
            // replace a newer list.
            getCompositeDisposable().remove(nomenclatureDisposable);
            nomenclatureDisposable = null;
        }
        // With no category, an empty list is shown, still carrying existingProductsIds.
        if (TextUtils.isEmpty(categoryExtId)) {
            getMvpView().showList(new ListDataSource<>(new ArrayList<>()), existingProductsIds);
            return;
        }

        // Resolves the extId to its item, then passes the view a paging factory filtered by that
        // item's internal id and tagId; the view does the paging.
        nomenclatureDisposable = nomenclatureRepository.getByExtId(categoryExtId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((NomenclativeItem selected) -> {
                            getMvpView().showList(
                                    nomenclatureRepository.getByGroupIdAndTagId("-1", selected.id, tagId),
                                    existingProductsIds
                            );
                        }
                        , t -> {
                            // Lookup errors are only logged, so the list already shown stays on
                            // screen.
                            Timber.e(t);
                        });
        getCompositeDisposable().add(nomenclatureDisposable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveButtonClick(Set<String> selectedIds) {
        // An empty selection shows a message and leaves the sheet open.
        if (selectedIds.isEmpty()) {
            getMvpView().showMessage(R.string.empty_list_label);
            return;
        }

        // The set is copied into a new ArrayList, so subscribers receive the step id together with
        // a list of the selected ids.
        EventBus.getDefault().post(new OnPlanAddManualElementEvent(stepId, new ArrayList<>(selectedIds)));

        getMvpView().exit();
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onCategorySelected(NomenclativeItem itemAtPosition) {
        // The view passes the item itself, but the presenter keeps only its extId, because
        // showNomenclature looks items up by that key.
        categoryExtId = itemAtPosition.extId;

        showNomenclature();
    }

    @Override
    public void initValues(String categoryId, String stepId, String tagId, List<String> existingProductsIds) {
        this.categoryExtId = categoryId;
        this.stepId = stepId;
        this.tagId = tagId;
        // A null list becomes an empty one, so showList always receives a list.
        this.existingProductsIds = existingProductsIds == null ? Collections.emptyList() : existingProductsIds;
    }
}
