package ru.evvitra.pos.service.plans;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Set;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.plan.PlanContext;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.BakeDashboardRes;
import ru.evvitra.pos.data.remote.model.production.CurrentProdPlanRes;
import ru.evvitra.pos.data.remote.model.production.PlanDto;
import ru.evvitra.pos.data.remote.model.production.PlanStepRecommendationsRes;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.push.BasePushMessage;
import ru.evvitra.pos.ui.move.AmountToAddressInfo;

/**
 * For working with plan data.
 * Holds plan. Processes plan responses.
 * Saves plan with its steps, elements, calculations.
 */
public interface ProductionPlanService {

    /**
     * A PublishSubject replays nothing, so a new subscriber sees only plans emitted after it
     * subscribes.
     */
    PublishSubject<PlanContext> getPlanPublishSubject();

    /**
     * Holded actual plan for production.
     * @return Actual plan
     */
    PlanContext getPlan();

    /**
     * Call to save plan locally and then to check tips(chainedTips) and calculations
     * @param planContext input
     * @return planContext
     */
    Observable<PlanContext> savePlan(final PlanContext planContext);

    /**
     * Checks whether the plan is started.
     * @param planContext PlanContext
     * @return boolean
     */
    boolean isPlanStarted(PlanContext planContext);

    /**
     * Takes only the step id; findStepById below takes the plan to search as an argument.
     */
    Single<PlanStepInfo> findStepByIdObservable(String planStepId);

    /**
     * The Completable signals only success or an error, with no value.
     */
    Completable saveStep(PlanStepInfo step);

    PlanStepInfo findStepById(PlanContext planContext, String planStepId);

    /**
     * The Single emits exactly one element or an error.
     */
    Single<PlanElement> findPlanElementById(String elementId);

    Observable<List<AmountToAddressInfo>> getMoveAmounts();

    /**
     * isRestore passes on whether the plan is being restored.
     */
    PlanContext saveProductionPlanWithCurrent(final PlanDto planDto, final CurrentProdPlanRes current, final boolean isRestore);

    PlanElement mergeElements(final PlanElement from, final PlanElement to);

    /**
     * Recommendations are applied to the step planStepId of actualPlan.
     */
    void applyAutoCalculate(PreferencesHelper preferencesHelper, PlanContext actualPlan, PlanStepRecommendationsRes planStepRecommendationsRes, String planStepId);

    /**
     * Flag read and written through the setter below.
     */
    boolean isStartStepProcess();

    void setStartStepProcess(boolean startStepProcess);

    /**
     * По документу prWipOut создает и выполняет move для товаров из вариантов.
     * @param first receipt
     */
    Completable applyMoves(Receipt first);

    /**
     * Completes with no value once processing for productExtId is done.
     */
    Completable applyNoRawToAllToday(int productExtId);

    /**
     * The amounts from index on are moved through kassaService, and the Observable emits the
     * resulting Totals.
     */
    Observable<Totals> createMoveObservable(KassaService kassaService, List<AmountToAddressInfo> amounts, int index);

    /**
     * Use to notify fragments
     */
    void notifyPlanUpdate();

    /**
     * Reports whether the held plan uses list planning.
     */
    boolean isListPlanning();

    boolean isStepClosed(PlanStepInfo planStepInfo);

    /**
     * Paired with isStepClosed: this returns a step for which that check is false.
     */
    PlanStepInfo getNextNotClosedStep();

    /**
     * filter is a set of string keys that narrows which entries of planStepInfo are considered.
     */
    boolean fillNotRelease(Set<String> filter, final PlanStepInfo planStepInfo);

    /**
     * Downloading plan
     * @param isRestore true if restore
     * @return freshed planContext
     */
    Observable<PlanContext> downloadPlanAndSaveAndRequestSync(final CurrentProdPlanRes current, final boolean isRestore);

    void onLocalSyncMessage(BasePushMessage basePushMessage);

    /**
     * Emits the plan after calculations have been applied.
     */
    Observable<PlanContext> getCalculatedPlanObservable();

    /**
     * Three variants: with dashboard data, with none, and as an Observable that emits a
     * CheckPlanRelevanceResult.
     */
    void checkPlanRelevance(BakeDashboardRes bakeDashboardRes);

    void checkPlanRelevance();

    Observable<CheckPlanRelevanceResult> checkPlanRelevanceObservable();

    /**
     * planStepId selects the step whose remaining releases are skipped.
     */
    Completable skipRemainReleases(String planStepId);

    Completable saveElement(PlanElement element);

    Observable<PlanContext> clearHist();
}
