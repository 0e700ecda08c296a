/*
 * Reads the saved plan filter once, when the presenter is built. On initialization it sends the
 * category source and the filter's category ids to the view. OK and Cancel both end in
 * sendResultAndExit, which saves the filter, notifies the plan service and closes the view.
 */
package ru.evvitra.pos.ui.plan.filter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.plans.PlanFilter;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.ui.base.BasePresenter;

public class PlanFilterPresenter<V extends PlanFilterMvpView> extends BasePresenter<V> implements PlanFilterMvpPresenter<V> {

    PreferencesHelper preferencesHelper;
    /**
     * Read from preferences in the constructor; changes to it are stored only when
     * sendResultAndExit runs.
     */
    private PlanFilter planFilter;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    ProductionPlanService planService;

    @Inject
    KassaService kassaService;


    @Inject
    public PlanFilterPresenter(CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
        super(compositeDisposable);
        this.preferencesHelper = preferencesHelper;
        this.planFilter = preferencesHelper.getPlanFilter();
    }

    @Override
    public void onButtonOkClick(Set<String> selectedIds) {
        // The set is cleared and refilled in place rather than replaced, so categoriesIds must be
        // mutable.
        planFilter.categoriesIds.clear();
        planFilter.categoriesIds.addAll(selectedIds);
        sendResultAndExit();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Shows the categories from the repository together with the saved category selection.
        getMvpView().showList(nomenclatureRepository.getCategories("-1", true), planFilter.categoriesIds);
    }

    @Override
    public void onButtonCancelClick() {
        // Cancel discards the loaded filter and saves a newly constructed PlanFilter in its place.
        planFilter = new PlanFilter();
        sendResultAndExit();
    }
    /**
     * The filter is saved before the plan service is notified, and the view is closed only after
     * both steps.
     */
    private void sendResultAndExit() {
        preferencesHelper.setPlanFilter(planFilter);
        planService.notifyPlanUpdate();
        getMvpView().exit();
    }
}
