/*
 * Keeps this device's production plan and drives everything built on it. The plan is read from the
 * plan, step and element repositories and held in planCache. Each read is passed through calculate
 * and updateVisibleItems to derive per-step flags such as in-process, done, blocked and late. A
 * polling pipeline compares the server's current plan id, start time and last-update time with the
 * local plan, and downloads and merges a new plan when they differ. Local edits are saved and
 * broadcast to other devices through centrifugaService as plan-sync messages; incoming messages
 * are merged back the same way. Plan amounts and server requests are also turned into goods-move
 * documents through KassaService.
 */
package ru.evvitra.pos.service.plans;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.Minutes;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.Plan;
import ru.evvitra.core.data.bo.plan.PlanContext;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.core.data.bo.plan.enums.AmountToAddressMoveStatus;
import ru.evvitra.core.data.bo.plan.enums.PlanElementType;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;
import ru.evvitra.core.data.bo.plan.stumps.PlanAddressShort;
import ru.evvitra.core.exceptions.KassaException;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanElementRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanStepRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.AddressDto;
import ru.evvitra.pos.data.remote.model.BakeDashboardRes;
import ru.evvitra.pos.data.remote.model.GetRequestsRes;
import ru.evvitra.pos.data.remote.model.production.AmountToAddressDto;
import ru.evvitra.pos.data.remote.model.production.CurrentProdPlanRes;
import ru.evvitra.pos.data.remote.model.production.PlanDto;
import ru.evvitra.pos.data.remote.model.production.PlanElementDto;
import ru.evvitra.pos.data.remote.model.production.PlanStepRecommendationsRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.centrifuga.CentrifugaService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.service.push.BasePushMessage;
import ru.evvitra.pos.service.push.BasePushTransportMessage;
import ru.evvitra.pos.service.push.MessageType;
import ru.evvitra.pos.ui.move.AmountToAddressInfo;
import ru.evvitra.pos.ui.plan.events.OnPlanPushSyncMessage;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

/**
 * One instance serves the whole application. The mutable fields below are shared by every caller
 * and every Rx pipeline: planCache, isListPlanning, soldOutProductsIds and
 * planRelevanceErrorCount.
 */
@Singleton
public class AppProductionPlanService implements ProductionPlanService {

    /**
     * Static, so the flag outlives any one instance. checkPlanRelevanceObservable reads it only at
     * the moment it is called: when true, it returns a single NO_ACTION result and never
     * subscribes to the polling pipeline.
     */
    private static boolean isStartStepProcess = false;

    // Проверка актуальности плана не чаще, чем раз в 10 секунд
    private static final int SEC_DELAY = 10;

    // Интервал (сек) сохранения и рассылки плана после перемещений
    public static final int PUSH_ON_MOVE_DURATION = 5;

    private final Context context;
    /**
     * Converts server DTOs into Plan, PlanStepInfo and PlanElement objects, both for full plan
     * downloads and for per-step recommendations.
     */
    private PlanMapper planMapper;
    /**
     * Each emission starts one pass of the constructor's pipeline: load the plan, filter it by
     * category, calculate it, compute visible steps, then publish the result on
     * planPublishSubject.
     */
    private PublishSubject<OnUpdatePlanRequest> notifyPlanUpdatePublishSubject;
    /**
     * Receives the category-filtered and calculated plan after each update request. As a
     * PublishSubject it does not replay, so a subscriber sees only updates that arrive after it
     * subscribes.
     */
    private PublishSubject<PlanContext> planPublishSubject;

    /**
     * Sold-out product ids from the last dashboard that checkPlanRelevance received. calculate
     * uses them to decide whether a step in its deficit-waiting window stays blocked. The set
     * object is never replaced, only refilled.
     */
    private Set<String> soldOutProductsIds = new HashSet<>();

    /**
     * Trigger for a delayed save and a full-plan broadcast after goods moves. The constructor
     * throttles it so that bursts of moves cause a single write.
     */
    private PublishSubject<Boolean> pushMoveFullSyncAndSaveSubject;
    /**
     * Trigger for the server relevance check. As a BehaviorSubject it hands its latest value to
     * each new subscriber, so a check requested before checkPlanRelevanceObservable subscribes is
     * not lost.
     */
    private BehaviorSubject<Boolean> checkPlanRelevanceSubject;

    /**
     * Mirrors plan.isListPlanning. It is refreshed in calculate and in
     * saveProductionPlanWithCurrent. When true, device-to-device sync is switched off in pushSync,
     * onLocalSyncMessage and requestFullSyncIfNeed, and clearHist also wipes the stored plan.
     */
    private boolean isListPlanning;
    /**
     * In-memory copy of the plan. While it is non-null, getPlanObservable serves it without
     * touching the database. Callers receive these same objects and mutate them in place, so their
     * edits show up in the cache before anything is saved.
     */
    private PlanContext planCache;

    public static final int SKIP_PLAN_RELEVANCE_ERROR_COUNT = 10;
    /**
     * Counts consecutive failed server checks and is reset to 0 on any successful response. Only
     * every tenth failure is reported: failures 1–9 give NO_ACTION, the 10th gives
     * PLAN_CHECK_ERROR, 11–19 give NO_ACTION again, and the 20th reports again.
     */
    int planRelevanceErrorCount = 0;

    @Override
    public boolean isListPlanning() {
        return isListPlanning;
    }

    @Override
    public boolean isStartStepProcess() {
        return isStartStepProcess;
    }


    @Override
    public void setStartStepProcess(boolean isStartStepProcess) {
        // Writes the static field, so the new value holds for all later calls, whichever instance
        // is used.
        AppProductionPlanService.isStartStepProcess = isStartStepProcess;
    }

    @Override
    public void checkPlanRelevance(BakeDashboardRes bakeDashboardRes) {
        // With a dashboard, a relevance check is triggered only when the sold-out set has changed;
        // an unchanged set returns early. Without a dashboard (null), a check is always triggered.
        Timber.d("checkPlanRelevance(BakeDashboardRes bakeDashboardRes)");
        if (bakeDashboardRes != null) {
            Timber.d("checkPlanRelevance bakeDashboardRes != null");
            Set<String> newSoldOutProductIds = bakeDashboardRes.getSoldOutIds();
            // Set.equals compares contents and ignores order. {"a","b"} against {"b","a"} gives
            // false here, so no restart.
            boolean needRestart = !soldOutProductsIds.equals(newSoldOutProductIds);
            // The shared set is refilled in place instead of replaced, so calculate keeps reading
            // the same object.
            soldOutProductsIds.clear();
            soldOutProductsIds.addAll(newSoldOutProductIds);
            if (needRestart) {
                // Recomputes the plan right away so that deficit-based blocking reflects the new
                // sold-out list. The server check then follows below.
                notifyPlanUpdate();
                Timber.d("needRestart == true");
            } else {
                return;
            }
        }
        checkPlanRelevanceSubject.onNext(true);
    }

    @Override
    public void checkPlanRelevance() {
        Timber.d("checkPlanRelevance()");
        checkPlanRelevance(null);
    }

    @Override
    public Observable<PlanContext> downloadPlanAndSaveAndRequestSync(CurrentProdPlanRes currentProdPlanRes, boolean clear) {
        // Fetches the plan body by id, merges it with local progress and stores it. When clear is
        // true, it then waits for the server's planReset and passes the saved plan through.
        // Finally it compares hashes against -1, so a full-sync request goes out unless sync is
        // off, list planning is active, or the hash happens to equal -1.
        return apiHelper.getPlan(currentProdPlanRes.planId).map(planDto -> saveProductionPlanWithCurrent(planDto, currentProdPlanRes, clear))
                .flatMap(planContext -> clear ? apiHelper.planReset().flatMap(reset -> Observable.just(planContext)) : Observable.just(planContext))
                .doOnNext(planContext -> requestFullSyncIfNeed(planContext, -1))
                .doOnError(Timber::e);
    }

    @Override
    public Observable<CheckPlanRelevanceResult> checkPlanRelevanceObservable() {
        // Checked only once, when the caller builds the stream. Later changes to the flag do not
        // affect a pipeline that is already subscribed.
        if (isStartStepProcess) {
            Timber.d("Skip checkPlanRelevanceObservable");
            CheckPlanRelevanceResult checkPlanRelevanceResult = new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.NO_ACTION);
            return Observable.just(checkPlanRelevanceResult);
        }
        Timber.d("checkPlanRelevanceObservable()");
        // throttleLatest lets at most one check start every 10 seconds and keeps the newest
        // pending trigger. Each check asks the server for this device's current plan; a failure
        // becomes an empty Optional instead of an error. The answer is zipped with the local
        // calculated plan, so the decision below always sees both.
        return checkPlanRelevanceSubject.
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                throttleLatest(SEC_DELAY, TimeUnit.SECONDS).
                flatMap(needRestart -> apiHelper.getCurrentProdplan(preferencesHelper.getDeviceCode()).
                        doOnError(Timber::e).
                        map(Optional::of).
                        onErrorReturnItem(Optional.empty()).
                        zipWith(getCalculatedPlanObservable(), (currentProdPlanResOptional, planContext) -> Pair.create(currentProdPlanResOptional, planContext))
                ).flatMap(currentProdPlanOptionalPlanContextPair -> {
                    Optional<CurrentProdPlanRes> currentProdPlanResOptional = currentProdPlanOptionalPlanContextPair.first;

                    PlanContext planContext = currentProdPlanOptionalPlanContextPair.second;

                    // An unreachable server does not end the stream. The failure is counted and
                    // mostly reported as NO_ACTION, so the UI is disturbed only on every tenth
                    // consecutive failure.
                    if (!currentProdPlanResOptional.isPresent()) {
                        Timber.d("!currentProdPlanResOptional.isPresent()");
                        planRelevanceErrorCount++;
                        if (planRelevanceErrorCount % SKIP_PLAN_RELEVANCE_ERROR_COUNT == 0) {
                            return Observable.just(new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.PLAN_CHECK_ERROR));
                        }
                        return Observable.just(new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.NO_ACTION));
                    }
                    CurrentProdPlanRes currentProdPlanRes = currentProdPlanResOptional.get();
                    // Проверить соответствие планов
                    planRelevanceErrorCount = 0;
                    Timber.d("res.planId = %s, res.startTime = %s, res.lastUpdated = %s",
                            currentProdPlanRes.planId, currentProdPlanRes.startTime, currentProdPlanRes.lastUpdated);

                    if (planContext != null) {
                        Timber.d("planContext.plan.planId = %s, planContext.plan.startTime = %s",
                                planContext.plan.planId, planContext.plan.startTime);
                    }
                    // The server must send plan id, start time and last-update time. If any of
                    // them is missing, the device is treated as having no assigned plan and
                    // nothing is downloaded.
                    if (TextUtils.isEmpty(currentProdPlanRes.planId) || currentProdPlanRes.startTime == null || currentProdPlanRes.lastUpdated == null) {
                        Timber.d("TextUtils.isEmpty(res.planId) || res.startTime == null || res.lastUpdated == null");
                        return Observable.just(new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.PLAN_NOT_ASSIGNED));
                    }
                    // No local plan yet: download the server's plan and clear all progress.
                    if (planContext == null || planContext.plan.planId == null) {
                        Timber.d("planContext == null || planContext.plan.planId == null");
                        return downloadPlanAndSaveAndRequestSync(currentProdPlanRes, true)
                                .map(downloadedPlanContext -> new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.PLAN_DOWNLOADED, downloadedPlanContext, true))
                                .onErrorReturnItem(new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.PLAN_DOWNLOAD_ERROR));
                    } else if (!Objects.equals(currentProdPlanRes.planId, planContext.plan.planId)
                            || !Objects.equals(currentProdPlanRes.startTime, planContext.plan.startTime)) {
                        // The server now points at a different plan id or start time than the
                        // local one.
                        Timber.d("!Objects.equals(res.planId, planContext.plan.planId) || !Objects.equals(res.startTime, planContext.plan.startTime");
                        // На сервере назначен другой план
                        if (isPlanStarted(planContext)) {
                            // When work on the local plan has begun (any step in process or done),
                            // the user is asked to close the shift instead of replacing it. If
                            // that dialog is turned off in preferences, no branch returns here and
                            // the check ends in NO_ACTION.
                            if (!preferencesHelper.isPlansNotShowCloseShiftDialog()) {
                                Timber.d("NEED_TO_CLOSE_SHIFT");
                                return Observable.just(new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.NEED_TO_CLOSE_SHIFT));
                            }
                        } else {
                            // Nothing has been started yet, so the new plan replaces the old one
                            // and local history is cleared.
                            boolean removeBlocks = true;
                            return downloadPlanAndSaveAndRequestSync(currentProdPlanRes, removeBlocks)
                                    .map(downloadedPlanContext -> new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.PLAN_DOWNLOADED, downloadedPlanContext, removeBlocks))
                                    .onErrorReturnItem(new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.PLAN_DOWNLOAD_ERROR));
                        }

                    } else if (!Objects.equals(planContext.plan.lastUpdated, currentProdPlanRes.lastUpdated)) {
                        // Same plan id and start time, but the server copy has been edited. It is
                        // downloaded without clearing, so saveProductionPlanWithCurrent carries
                        // over phases and amounts that were already released.
                        Timber.d("!Objects.equals(planContext.plan.lastUpdated, res.lastUpdated");
                        boolean withClear = false;
                        return downloadPlanAndSaveAndRequestSync(currentProdPlanRes, withClear)
                                .map(downloadedPlanContext -> new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.PLAN_DOWNLOADED, downloadedPlanContext, withClear))
                                .onErrorReturnItem(new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.PLAN_DOWNLOAD_ERROR));
                    }

                    // Plan id, start time and last-update time all match, so there is nothing to
                    // download.
                    Timber.d("NO_ACTION");
                    return Observable.just(new CheckPlanRelevanceResult(CheckPlanRelevanceResult.State.NO_ACTION));
                }).
                doOnError(Timber::e);
    }

    private PlanContext filterPlanByCategories(PlanContext planContext) {
        // With no filter, or an empty category list, the original context is returned untouched.
        PlanFilter filter = preferencesHelper.getPlanFilter();
        if (filter == null || filter.categoriesIds == null || filter.categoriesIds.isEmpty()) {
            return planContext;
        } else {
            // Builds a new context that shares the Plan object and the element objects; only the
            // step and element lists are new. Steps whose elements are null, or whose elements all
            // fall outside the filter, are left out. categoryInFilterCount holds the number of
            // selected categories.
            PlanContext filteredPlanContext = new PlanContext(planContext.plan, new ArrayList<>());
            filteredPlanContext.categoryInFilterCount = filter.categoriesIds.size();
            for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
                List<PlanElement> filteredElements = new ArrayList<>();
                if (planStepInfo.elements == null) {
                    continue;
                }
                for (PlanElement planElement : planStepInfo.elements) {
                    // categoryExtId is compared as a string. For example, an element with
                    // categoryExtId 5 passes a filter holding "5".
                    if (filter.categoriesIds.contains("" + planElement.categoryExtId)) {
                        filteredElements.add(planElement);
                    }
                }
                if (filteredElements.size() > 0) {
                    filteredPlanContext.planStepInfos.add(new PlanStepInfo(planStepInfo.planStep, filteredElements));
                }

            }
            return filteredPlanContext;
        }
    }

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    PlanElementRepository planElementRepository;

    @Inject
    PlanRepository planRepository;

    @Inject
    PlanStepRepository planStepRepository;
    @Inject
    ApiHelper apiHelper;
    @Inject
    Gson gson;

    @Inject
    CentrifugaService centrifugaService;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    AuthService authService;

    @Inject
    public AppProductionPlanService(@ApplicationContext Context context) {
        this.context = context;
        notifyPlanUpdatePublishSubject = PublishSubject.create();
        planPublishSubject = PublishSubject.create();
        pushMoveFullSyncAndSaveSubject = PublishSubject.create();
        checkPlanRelevanceSubject = BehaviorSubject.create();

        planMapper = new PlanMapper();
        // flatMap starts a new load for each request without waiting for the previous one, so
        // overlapping requests can publish several results. Category filtering applies only to
        // what goes to planPublishSubject, not to getCalculatedPlanObservable.
        notifyPlanUpdatePublishSubject
                .subscribeOn(Schedulers.io())
                .flatMap(event -> getPlanObservable())
                .map(this::filterPlanByCategories)
                .map(this::calculate)
                .map(this::updateVisibleItems)
                .doOnNext(planPublishSubject::onNext)
                .subscribe();

        // throttleLast emits once at the end of each 5-second window. For example, three receipts
        // applied within 2 seconds lead to one savePlan and one full-plan broadcast. The broadcast
        // has no target device, so it goes to all.
        pushMoveFullSyncAndSaveSubject
                .throttleLast(PUSH_ON_MOVE_DURATION, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap(event -> getPlanObservable())
                .flatMap(this::savePlan)
                .doOnNext(planContext -> pushSync(planContext, new ArrayList<>(planContext.planStepInfos), null, null))
                .subscribe();
    }

    @Override
    public PublishSubject<PlanContext> getPlanPublishSubject() {
        return planPublishSubject;
    }

    @Override
    public void notifyPlanUpdate() {
        // Each call queues one full recalculation through the constructor's pipeline. Its result
        // arrives asynchronously on planPublishSubject.
        getNotifyPlanUpdatePublishSubject().onNext(new OnUpdatePlanRequest());
    }

    @Override
    public Single<PlanElement> findPlanElementById(String id) {
        // singleOrError requires exactly one emission; getPlanObservable produces exactly one. The
        // labeled break leaves both loops at the first element whose id matches. Steps with no
        // planStep or no element list are skipped. No match raises IllegalStateException.
        return getCalculatedPlanObservable()
                .singleOrError()
                .map(planContext -> {
                    if (planContext == null || planContext.planStepInfos == null) {
                        throw new IllegalStateException("element not found");
                    }

                    PlanElement target = null;

                    stepLoop:
                    for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
                        if (planStepInfo.planStep == null || planStepInfo.elements == null) {
                            continue;
                        }
                        for (PlanElement element : planStepInfo.elements) {
                            if (element.id.equals(id)) {
                                target = element;
                                break stepLoop;
                            }
                        }
                    }

                    if (target == null) {
                        throw new IllegalStateException("element not found");
                    }

                    return target;
                });
    }

    @Override
    public Completable applyMoves(Receipt r) {
        Store addressTo = r.getAdditionalInfo().getWarehouseTo();

        if (addressTo == null) {
            return Completable.complete();
        }
        Timber.d("План производства: очистка перемещений на точку %s", addressTo.name);
        String to = addressTo.getId();
        // The elements come from the cached plan, so the MOVED marks are visible to other readers
        // right away. The database write happens later, through the throttled subject.
        return getCalculatedPlanObservable()
                .map(planContext -> {
                    // The do/while(false) wrapper lets break skip the whole loop when the context,
                    // plan or step list is missing.
                    do {
                        if (planContext == null || planContext.plan == null || planContext.planStepInfos == null) {
                            break;
                        }
                        for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
                            if (planStepInfo.elements == null) {
                                continue;
                            }
                            for (PlanElement element : planStepInfo.elements) {
                                // Only elements that have left NOT_STARTED have actually been
                                // produced and can have moved amounts.
                                if (element.phase == PlanPhaseType.NOT_STARTED) {
                                    continue;
                                }
                                if (element.amountsToAddress == null) {
                                    continue;
                                }
                                for (AmountToAddress amountToAddress : element.amountsToAddress) {
                                    if (!amountToAddress.addressId.equals(to)) {
                                        continue;
                                    }
                                    amountToAddress.status = AmountToAddressMoveStatus.MOVED;
                                }
                            }
                        }
                    } while (false);
                    return planContext;
                })
                .doOnNext(planContext -> pushMoveFullSyncAndSaveSubject.onNext(true))
                .flatMapCompletable(planContext -> Completable.complete());
    }

    @Override
    public boolean isStepClosed(PlanStepInfo planStepInfo) {
        boolean isStepClose = true;

        if (planStepInfo == null || planStepInfo.elements == null || planStepInfo.elements.isEmpty()) {
            return isStepClose;
        }

        int elementsCount = 0;
        int elementsClosed = 0;

        for (PlanElement element : planStepInfo.elements) {
            // In a step with a successful calculation, elements with zero total recommendation are
            // ignored. For example, three PRODUCE elements, one recommended 0 and the other two
            // started, give 2 of 2, so the step is closed. A step holding only non-PRODUCE
            // elements compares 0 with 0 and is also closed.
            if (planStepInfo.isSuccessfulCalculated() &&
                    element.getTotalRecommendation() == 0.0) {
                continue;
            }
            if (element.type != PlanElementType.PRODUCE) {
                continue;
            }
            elementsCount++;

            if (element.phase != PlanPhaseType.NOT_STARTED) {
                elementsClosed++;
            }
        }

        isStepClose = (elementsClosed == elementsCount);

        return isStepClose;
    }

    @Override
    public Single<PlanStepInfo> findStepByIdObservable(String id) {
        // Same lookup as findStepById but on the calculated plan; a missing step surfaces as a
        // KassaException error.
        return getCalculatedPlanObservable()
                .singleOrError()
                .map(planContext -> {
                    PlanStepInfo psi = findStepById(planContext, id);
                    if (psi == null) {
                        throw new KassaException("Step not found");
                    }
                    return psi;
                });
    }

    @Override
    public PlanStepInfo findStepById(PlanContext planContext, String id) {
        // Linear scan by step id. Returns the first match, or null when the context or id is null
        // or no step matches.
        if (planContext == null || id == null) {
            return null;
        }
        for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
            if (planStepInfo.planStep.id.equals(id)) {
                return planStepInfo;
            }
        }
        return null;
    }

    @Override
    public boolean isPlanStarted(PlanContext planContext) {
        boolean planStarted = false;
        if (planContext != null && planContext.planStepInfos != null) {
            for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
                if (planStepInfo.planStep.isInProcess || planStepInfo.planStep.isDone) {
                    planStarted = true;
                    break;
                }
            }
        }
        return planStarted;
    }

    @Override
    public void applyAutoCalculate(PreferencesHelper preferencesHelper, PlanContext planContext, PlanStepRecommendationsRes planStepRecommendationsRes, String planStepId) {
        if (planStepRecommendationsRes.item == null || planStepRecommendationsRes.item.products == null) {
            return;
        }
        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        if (deviceContext == null) {
            return;
        }
        PlanStepInfo planStepInfo = findStepByIdObservable(planStepId).blockingGet();
        PlanStep step = planStepInfo.planStep;
        if (step == null) {
            return;
        }
        // The step remembers which category and tag the recommendation was built for.
        step.categoryId = planStepRecommendationsRes.item.categoryId;
        step.oaTagId = planStepRecommendationsRes.item.oaTagId;

        Set<String> oldIds = new HashSet<>();
        Map<String, PlanElement> oldElementsMap = new HashMap<>();
        Set<String> newIds = new HashSet<>();

        for (PlanElement element : planStepInfo.elements) {
            oldIds.add(element.id);
            oldElementsMap.put(element.id, element);
        }
        for (PlanElementDto elementDto : planStepRecommendationsRes.item.products) {
            newIds.add(elementDto.id);
        }

        // A step already started whose element set differs from the new recommendation is rebuilt
        // from the DTOs. Surviving elements keep their autoreduce choice and released progress.
        // Elements missing from the new result are appended again, so they are not lost.
        if (planStepInfo.planStep.isStartPressed &&
                !oldIds.equals(newIds)) {
            // Добавить или убрать какие то элементы
            Timber.d("Элементы в расчете отличаются");
            planStepInfo.elements.clear();
            for (PlanElementDto newPlanElementDto : planStepRecommendationsRes.item.products) {
                PlanElement newPlanElement = planMapper.convertDtoToPlanElement(newPlanElementDto);
                // Адрес "0" заменить на собственную точку
                if (newPlanElement.amountsToAddress != null) {
                    for (AmountToAddress amountToAddress : newPlanElement.amountsToAddress) {
                        // Address id "0" stands for this device's own store. It is rewritten to
                        // the store id and given the own-store label and address.
                        if (amountToAddress.addressId.equals("0")) {
                            amountToAddress.address = new PlanAddressShort();
                            amountToAddress.address.name = "На себя";
                            amountToAddress.addressId = deviceContext.storeId;
                            amountToAddress.address.address = deviceContext.storeAddress;
                        }
                    }
                }
                PlanElement oldPlanElement = oldElementsMap.get(newPlanElement.id);
                if (oldPlanElement != null) {
                    newPlanElement.isAutoreduce = oldPlanElement.isAutoreduce;
                    // Elements already released keep their per-address amounts, statuses and phase
                    // instead of the fresh figures.
                    if (oldPlanElement.phase != PlanPhaseType.NOT_STARTED) {
                        // Восстановить выпуск из предыдущей версии
                        copyAmounts(newPlanElement, oldPlanElement);
                        newPlanElement.phase = oldPlanElement.phase;
                    }
                }
                planStepInfo.elements.add(newPlanElement);
            }

            for (PlanElement oldPlanElement : oldElementsMap.values()) {
                if (!newIds.contains(oldPlanElement.id)) {
                    // Вернуть элементы, которых нет в новом расчете
                    planStepInfo.elements.add(oldPlanElement);
                }
            }
        }

        // In list planning, a step that has not been started yet keeps only the elements the
        // recommendation names.
        if (planContext.plan.isListPlanning && !planStepInfo.planStep.isStartPressed) {
            Timber.d("Если первое открытие шага, удалить из него элементы которых нет в авторасчете");
            Iterator<PlanElement> iter = planStepInfo.elements.iterator();
            while (iter.hasNext()) {
                PlanElement element = iter.next();
                if (!newIds.contains(element.id)) {
                    iter.remove();
                }
            }
        }

        // Index of the step's current elements by id, which the per-address loop below uses to
        // apply the DTO values.
        Map<String, PlanElement> elementMap = new HashMap<>();
        for (PlanElement element : planStepInfo.elements) {
            elementMap.put(element.id, element);
        }

        for (PlanElementDto planElementDto : planStepRecommendationsRes.item.products) {
            for (AmountToAddressDto amountToAddressDto : planElementDto.amountsToAddress) {
                PlanElement element = elementMap.get(planElementDto.id);

                if (element == null) {
                    continue;
                }

                // When the server changes the default autoreduce value, the user's own choice is
                // replaced by the new default.
                if (element.isAutoreduceDefault != planElementDto.isAutoreduceDefault) {
                    // Default value changed
                    element.isAutoreduceDefault = planElementDto.isAutoreduceDefault;
                    element.isAutoreduce = planElementDto.isAutoreduceDefault;
                }

                // The DTO's "0" address is rewritten to the store id as well. The element amounts
                // were rewritten the same way earlier, so the address comparison below needs both
                // sides to agree.
                if (amountToAddressDto.addressId.equals("0")) {
                    amountToAddressDto.address = new AddressDto();
                    amountToAddressDto.address.name = "На себя";
                    amountToAddressDto.addressId = deviceContext.storeId;
                    amountToAddressDto.isHome = true;
                    amountToAddressDto.address.address = deviceContext.storeAddress;
                }

                for (AmountToAddress amountToAddress : element.amountsToAddress) {
                    // Only addresses the element already has are updated; DTO addresses the
                    // element lacks are ignored.
                    if (amountToAddress.addressId.equals(amountToAddressDto.addressId)) {
                        amountToAddress.recommendation = amountToAddressDto.amount;
                        amountToAddress.percents = amountToAddressDto.percents;
                        amountToAddress.time = amountToAddressDto.time;
                        amountToAddress.useRequest = amountToAddressDto.useRequest;

                        PlanElement oldPlanElement = oldElementsMap.get(element.id);
                        // For automatic amounts, the new recommendation normally becomes the
                        // current amount. In list planning, when the old element's
                        // planRecommendDiffPercent is above zero, the old element's currentCount
                        // is put back on this address instead.
                        if (amountToAddressDto.isAutoCalc()) {
                            if (planContext.plan.isListPlanning && oldPlanElement != null &&
                                    !(oldPlanElement.planRecommendDiffPercent() <= 0.0)) {
                                // Восстановить старое количество
                                amountToAddress.currentAmount = oldPlanElement.currentCount;
                            } else {
                                amountToAddress.currentAmount = amountToAddressDto.amount;
                            }
                        }
                        amountToAddress.isAuto = amountToAddressDto.isAuto;
                        amountToAddress.currentRemainders = amountToAddressDto.currentRemainders;
                        amountToAddress.leftToSale = amountToAddressDto.leftToSale;
                        amountToAddress.comingProduced = amountToAddressDto.comingProduced;
                        amountToAddress.currentSale = amountToAddressDto.currentSale;
                        amountToAddress.saleAverage = amountToAddressDto.saleAverage;
                        amountToAddress.isApproximately = amountToAddressDto.isApproximately;
                        if (amountToAddressDto.source != null) {
                            amountToAddress.source = new HashMap<>(amountToAddressDto.source);
                        }
                    }
                }
            }
        }

        // Recalculate counts
        for (PlanElement element : elementMap.values()) {
            // Each currentCount is rebuilt as the sum of its address amounts. For example, 3.0 and
            // 2.0 give 5.0.
            element.currentCount = 0.0;
            for (AmountToAddress amountToAddress : element.amountsToAddress) {
                element.currentCount = element.currentCount + amountToAddress.currentAmount;
            }
        }
    }

    @Override
    public Completable saveElement(PlanElement planElement) {
        // Public saves always broadcast the changed element.
        return saveElement(planElement, true);
    }

    private Completable saveElement(PlanElement planElement, boolean needPush) {
        // Updates only this element's row, then loads the calculated plan so the broadcast carries
        // a hash of the whole plan. Sync handlers pass needPush false, so an incoming change is
        // not echoed back.
        return planElementRepository.update(planElement)
                .andThen(getCalculatedPlanObservable())
                .flatMapCompletable(planContext ->
                        Completable.fromAction(() -> {
                            if (needPush) {
                                pushSync(planContext, null, planElement, null);
                            }
                        }));
    }

    public BasePushTransportMessage createPushMessage(String planId,
                                                      Date startTime,
                                                      long planHash,
                                                      List<PlanStepInfo> planStepInfo,
                                                      PlanElement planElement,
                                                      String deviceToId) {
        BasePushTransportMessage baseMessage = new BasePushTransportMessage(MessageType.PLAN_LOCAL_SYNC);
        BasePushMessage message = new BasePushMessage();
        baseMessage.data = message;

        DateTime dateTimeWithTz = convertToDateTimeWithTz(startTime);
        PlanLocalSyncMessage dataMessage = new PlanLocalSyncMessage(PlanLocalSyncMessage.Type.SYNC_RESPONSE, planId, dateTimeWithTz.toDate(),
                preferencesHelper.getDeviceCode(),
                deviceToId, planHash);
        if (planElement != null) {
            dataMessage.planElement = PlanLocalSyncMessage.create(planElement);
        }
        if (planStepInfo != null) {
            dataMessage.planStepInfo = new ArrayList<>();
            for (PlanStepInfo stepInfo : planStepInfo) {
                dataMessage.planStepInfo.add(PlanLocalSyncMessage.create(stepInfo));
            }
        }
        message.data = gson.toJson(dataMessage);

        return baseMessage;
    }


    private BasePushTransportMessage createFullSyncRequest(String planId, String deviceToId,
                                                           Date startTime,
                                                           long planHash,
                                                           List<PlanStepInfo> planStepInfo) {
        BasePushTransportMessage baseMessage = new BasePushTransportMessage(MessageType.PLAN_LOCAL_SYNC);
        BasePushMessage message = new BasePushMessage();
        baseMessage.data = message;

        DateTime dateTimeWithTz = convertToDateTimeWithTz(startTime);
        PlanLocalSyncMessage dataMessage = new PlanLocalSyncMessage(PlanLocalSyncMessage.Type.FULL_SYNC_REQUEST, planId,
                dateTimeWithTz.toDate(),
                preferencesHelper.getDeviceCode(), deviceToId, planHash);

        if (planStepInfo != null) {
            dataMessage.planStepInfo = new ArrayList<>();
            for (PlanStepInfo stepInfo : planStepInfo) {
                dataMessage.planStepInfo.add(PlanLocalSyncMessage.create(stepInfo));
            }
        }
        message.data = gson.toJson(dataMessage);
        return baseMessage;
    }

    private DateTime convertToDateTimeWithTz(Date date) {
        // The store's timezone is a whole-hour offset from the current device context.
        int storeTimezone = preferencesHelper.getCurrentDeviceContext().timezone;
        return new DateTime(date).withZone(DateTimeZone.forOffsetHours(storeTimezone));
    }

    private long calculateFullPlanHash(PlanContext planContext) {
        // The hash is a sum of the string hashes of state fields, so it does not depend on step or
        // element order. Only these fields feed it: step id, start-pressed flag, log id and
        // calculate time; element id, phase and autoreduce; per address the amount and move
        // status. Differences in other fields, such as recommendations, never trigger a full sync.
        long hashCode = 0;
        if (planContext != null && planContext.planStepInfos != null) {
            for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
                hashCode = hashCode + (planStepInfo.planStep.id
                        + planStepInfo.planStep.isStartPressed
                        + planStepInfo.planStep.deviceLogId
                        + planStepInfo.planStep.calculateTime).hashCode();
                if (planStepInfo.elements == null) {
                    continue;
                }
                for (PlanElement planElement : planStepInfo.elements) {
                    hashCode = hashCode + (planElement.id + planElement.phase + planElement.isAutoreduce).hashCode();
                    for (AmountToAddress amountAtAddress : planElement.amountsToAddress) {
                        hashCode = hashCode + (planElement.id + amountAtAddress.addressId + amountAtAddress.currentAmount + amountAtAddress.status).hashCode();
                    }
                }
            }
        }
        return hashCode;
    }

    @Override
    public Completable saveStep(PlanStepInfo planStep) {
        // Public saves always broadcast the changed step.
        return saveStep(planStep, true);
    }

    private Completable saveStep(PlanStepInfo planStepInfo, boolean needPush) {
        // The step row is updated, all of its element rows are deleted, and the current element
        // list is reinserted. Elements removed from the list in memory therefore also disappear
        // from storage. The push then carries just this step.
        return planStepRepository
                .update(planStepInfo.planStep)
                .andThen(planElementRepository.deleteByStepId(planStepInfo.planStep.id))
                .andThen(planElementRepository.insert(planStepInfo.elements))
                .andThen(getCalculatedPlanObservable())
                .flatMapCompletable(planContext ->
                        Completable.fromAction(() -> {
                            if (needPush) {
                                pushSync(planContext, Collections.singletonList(planStepInfo), null, null);
                            }
                        }));
    }


    private void pushSync(PlanContext planContext,
                          List<PlanStepInfo> planStepInfo,
                          PlanElement planElement,
                          String deviceToId) {
        // Nothing is sent when plan sync is turned off or the plan is a list plan.
        if (!preferencesHelper.isEnablePlanSync() || isListPlanning) {
            return;
        }

        // A null deviceToId means broadcast; the "all" label is used only for logging.
        String deviceToIdStr = deviceToId != null ? deviceToId : "all";
        if (planStepInfo != null) {
            if (planStepInfo.size() == 1) {
                Timber.d("pushSync: step:%s, deviceTo:%s", planStepInfo.get(0).planStep.id, deviceToIdStr);
            } else {
                Timber.d("pushSync: full plan, deviceTo:%s", deviceToIdStr);
            }
        } else if (planElement != null) {
            Timber.d("pushSync: element:%s, deviceTo:%s", planElement.id, deviceToIdStr);
        }
        // The full-plan hash travels with every message. A receiver compares it with its own hash
        // to detect that the two devices have drifted apart.
        long hash = calculateFullPlanHash(planContext);
        BasePushTransportMessage baseMessage = createPushMessage(planContext.plan.planId, planContext.plan.startTime, hash, planStepInfo, planElement, deviceToId);

        centrifugaService.sendMessage(centrifugaService.getPlanSyncChannel(), baseMessage);
    }

    @Override
    public PlanElement mergeElements(PlanElement fromElement, PlanElement toElement) {
        fromElement.isAutoreduce = toElement.isAutoreduce;
        fromElement.phase = toElement.phase;
        fromElement.currentCount = toElement.currentCount;
        fromElement.count = toElement.count;

        if (toElement.amountsToAddress != null) {
            List<AmountToAddress> newAmounts = new ArrayList<>(toElement.amountsToAddress);
            fromElement.amountsToAddress.clear();
            fromElement.amountsToAddress.addAll(newAmounts);
        }

        return fromElement;
    }

    @Override
    public Completable applyNoRawToAllToday(int productExtId) {
        // The product is added to a fresh copy of today's no-raw set before saving it, so the set
        // read from preferences is not changed directly.
        Set<String> productsExtIds = preferencesHelper.getPlanProductsExtIdsNoRawToday();
        Set<String> newProductsExtIds = new HashSet<>(productsExtIds);
        newProductsExtIds.add("" + productExtId);
        preferencesHelper.setPlanProductsExtIdsNoRawToday(newProductsExtIds);

        // Every step is zeroed against the whole updated set, which also covers products added
        // earlier today. Only the modified steps are saved, one after another and without
        // broadcasting, and a single plan update follows.
        return getPlanObservable().map(planContext -> {
            List<PlanStepInfo> modified = new ArrayList<>();
            for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
                boolean isModified = fillNotRelease(newProductsExtIds, planStepInfo);
                if (isModified) {
                    modified.add(planStepInfo);
                }
            }
            return modified;
        }).flatMapCompletable(planStepInfos -> {
            Completable completable = Completable.complete();
            for (PlanStepInfo planStep : planStepInfos) {
                completable = completable.andThen(saveStep(planStep, false));
            }
            return completable;
        }).doOnComplete(this::notifyPlanUpdate);
    }

    @Override
    public boolean fillNotRelease(Set<String> productsExtIds, PlanStepInfo planStepInfo) {
        boolean isModified = false;
        if (planStepInfo.elements == null) {
            return isModified;
        }
        if (!planStepInfo.isSuccessfulCalculated()) {
            return isModified;
        }
        for (PlanElement planElement : planStepInfo.elements) {
            if (planElement.phase == PlanPhaseType.NOT_STARTED) {
                if (planElement.amountsToAddress == null) {
                    continue;
                }
                if (productsExtIds != null) {
                    if (!productsExtIds.contains("" + planElement.productExtId)) {
                        continue;
                    }
                }
                isModified = true;
                planElement.currentCount = 0.0;
                for (AmountToAddress amountToAddress : planElement.amountsToAddress) {
                    amountToAddress.currentAmount = 0.0;
                    amountToAddress.recommendation = 0.0;
                    amountToAddress.amount = 0.0;
                }
            }
        }
        return isModified;
    }

    @Override
    public Completable skipRemainReleases(String selectedPlanStepId) {
        // Zeroes all remaining not-started elements of one step, then saves and broadcasts it.
        // Steps without a successful calculation are left alone.
        return findStepByIdObservable(selectedPlanStepId)
                .flatMapCompletable(step -> {
                    if (!step.isSuccessfulCalculated()) {
                        return Completable.complete();
                    }
                    fillNotRelease(null, step);
                    return saveStep(step, true);
                }).doOnComplete(this::notifyPlanUpdate);
    }


    public PublishSubject<OnUpdatePlanRequest> getNotifyPlanUpdatePublishSubject() {
        // Exposed so that other components can request a plan recalculation.
        return notifyPlanUpdatePublishSubject;
    }

    public PlanElement mergeElements(PlanElement localElement, PlanLocalSyncMessage.ElementState otherElement, boolean honorHistory) {
        // When honorHistory is true, a local element that has already started keeps its own phase
        // and amounts. Remote values are taken only when history is ignored or the element is
        // still NOT_STARTED.
        if (!honorHistory || localElement.phase == PlanPhaseType.NOT_STARTED) {
            localElement.isAutoreduce = otherElement.isAutoreduce;
            localElement.phase = otherElement.phase;
            localElement.currentCount = otherElement.currentCount;
            localElement.count = otherElement.count;
        }

        // Without address lists on both sides, only the element-level fields above are merged.
        if (otherElement.amountsToAddress == null || localElement.amountsToAddress == null) {
            return localElement;
        }
        Map<String, PlanLocalSyncMessage.AmountToAddressState> amountToAddressStateMap = new HashMap<>();
        for (PlanLocalSyncMessage.AmountToAddressState amountToAddressState : otherElement.amountsToAddress) {
            amountToAddressStateMap.put(amountToAddressState.addressId, amountToAddressState);
        }

        for (AmountToAddress amountToAddress : localElement.amountsToAddress) {
            // Addresses are matched by id. Local addresses the message lacks keep their values,
            // and addresses only the message has are ignored.
            PlanLocalSyncMessage.AmountToAddressState amountToAddressState = amountToAddressStateMap.get(amountToAddress.addressId);
            if (amountToAddressState == null) {
                continue;
            }

            if (!honorHistory || localElement.phase == PlanPhaseType.NOT_STARTED) {
                amountToAddress.currentAmount = amountToAddressState.currentAmount;
                amountToAddress.percents = amountToAddressState.percents;
                amountToAddress.time = amountToAddressState.time;
                amountToAddress.useRequest = amountToAddressState.useRequest;
                amountToAddress.amount = amountToAddressState.amount;
                amountToAddress.currentRemainders = amountToAddressState.currentRemainders;
                amountToAddress.leftToSale = amountToAddressState.leftToSale;
                amountToAddress.saleAverage = amountToAddressState.saleAverage;
                amountToAddress.recommendation = amountToAddressState.recommendation;
                amountToAddress.comingProduced = amountToAddressState.comingProduced;
                amountToAddress.currentSale = amountToAddressState.currentSale;
                amountToAddress.isAuto = amountToAddressState.isAuto;
                amountToAddress.lastUpdateTime = amountToAddressState.lastUpdateTime;
                amountToAddress.isApproximately = amountToAddressState.isApproximately;
                if (amountToAddressState.source != null) {
                    amountToAddress.source = new HashMap<>(amountToAddressState.source);
                }
            }
            // With honorHistory, a move status is taken only when the remote constant's ordinal is
            // not lower than the local one. The status therefore never goes back to an earlier
            // constant of AmountToAddressMoveStatus.
            if (!honorHistory || amountToAddress.status.ordinal() <= amountToAddressState.status.ordinal()) {
                amountToAddress.status = amountToAddressState.status;
            }
        }

        return localElement;
    }


    private PlanStepInfo mergeSteps(PlanStepInfo localStep, PlanLocalSyncMessage.StepState otherStep, boolean honorHistory) {
        // The step header is taken when history is ignored, or when the remote step carries a log
        // id or has start pressed.
        if (!honorHistory || otherStep.deviceLogId != null || otherStep.isStartPressed) {
            localStep.planStep.phase = otherStep.phase;
            localStep.planStep.deviceLogId = otherStep.deviceLogId;
            localStep.planStep.calculateTime = otherStep.calculateTime;
            localStep.planStep.isStartPressed = otherStep.isStartPressed;
        }
        Map<String, PlanLocalSyncMessage.ElementState> elementStateMap = new HashMap<>();
        // Elements are matched by id. Local elements not in the message are left as they are, and
        // remote ones absent locally are dropped.
        for (PlanLocalSyncMessage.ElementState elementState : otherStep.elements) {
            elementStateMap.put(elementState.id, elementState);
        }

        for (PlanElement localElement : localStep.elements) {
            PlanLocalSyncMessage.ElementState otherElement = elementStateMap.get(localElement.id);
            if (otherElement == null) {
                continue;
            }
            mergeElements(localElement, otherElement, honorHistory);
        }

        return localStep;
    }

    @Override
    public void onLocalSyncMessage(BasePushMessage socketMessage) {
        // Incoming sync is ignored under the same conditions that stop outgoing sync.
        if (!preferencesHelper.isEnablePlanSync() || isListPlanning) {
            return;
        }
        String data = socketMessage.data;
        PlanLocalSyncMessage dataMessage = gson.fromJson(data, PlanLocalSyncMessage.class);

        // Check sync device
        String deviceCode = preferencesHelper.getDeviceCode();

        // Messages with no sender, and this device's own echoes from the shared channel, are
        // dropped.
        if (dataMessage.deviceFromId == null ||
                dataMessage.deviceFromId.equals(deviceCode)) {
            // Skip self message
            return;
        }
        // An empty deviceToId means a broadcast; a message addressed to another device is dropped.
        if (!TextUtils.isEmpty(dataMessage.deviceToId) &&
                !dataMessage.deviceToId.equals(deviceCode)) {
            // Allow 'all' or current devicecode
            Timber.d("Push message not for this device (to %s). Skip.", dataMessage.deviceToId);
            return;
        }

        if (!authService.checkPermission(NavigationItem.PRODUCTION_PLAN)) {
            // No rights
            Timber.d("No production plan rights. Skip.");
            return;
        }

        // Listeners are notified before the merge starts, whichever branch follows.
        EventBus.getDefault().post(new OnPlanPushSyncMessage());

        // A full-sync request merges the sender's steps while honoring local history, stores the
        // result, and replies with the whole plan addressed only to the sender. Plan id or
        // start-time mismatches throw in checkPlanSameObservable; they are logged and swallowed by
        // the subscriber.
        if (dataMessage.type == PlanLocalSyncMessage.Type.FULL_SYNC_REQUEST) {
            Timber.d("On push message: full sync request, deviceFrom:%s",
                    dataMessage.deviceFromId);
            checkPlanSameObservable(dataMessage)
                    .map(planContext -> mergeStepsFromMessage(dataMessage, planContext, true))
                    .flatMap(this::savePlan)
                    .flatMap(planContext -> getCalculatedPlanObservable())
                    .doOnNext(planContext -> pushSync(planContext, new ArrayList<>(planContext.planStepInfos), null, dataMessage.deviceFromId))
                    .doOnNext(planContext -> notifyPlanUpdatePublishSubject.onNext(new OnUpdatePlanRequest()))
                    .doOnError(throwable -> Timber.e(throwable.getMessage()))
                    .subscribe(planContext -> { }, throwable -> { });
        } else if (dataMessage.planElement != null) {
            Timber.d("On push message: element:%s, deviceFrom:%s",
                    dataMessage.planElement.id, dataMessage.deviceFromId);
            // A single element overwrites the local one, is stored without echo, and then hashes
            // are compared. A mismatch sends a full-sync request to all devices.
            checkPlanSameObservable(dataMessage)
                    .flatMapSingle(planContext -> findPlanElementById(dataMessage.planElement.id))
                    .flatMap(element -> Observable.just(element)
                            .map(planElement -> mergeElements(planElement, dataMessage.planElement, false))
                            .flatMapCompletable(element1 -> saveElement(element1, false))
                            .andThen(getCalculatedPlanObservable())
                            .doOnNext(planContext -> requestFullSyncIfNeed(planContext, dataMessage.planHash))
                            .doOnNext(planContext -> notifyPlanUpdatePublishSubject.onNext(new OnUpdatePlanRequest())))
                    .doOnError(throwable -> Timber.e(throwable.getMessage()))
                    .subscribe(planContext -> { }, throwable -> { });
        } else if (dataMessage.planStepInfo != null) {
            // One step is merged as a whole without honoring history, stored without echo, and
            // then checked by hash like the element branch.
            if (dataMessage.planStepInfo.size() == 1) {
                PlanLocalSyncMessage.StepState planStep = dataMessage.planStepInfo.get(0);
                Timber.d("On push message: step:%s, deviceFrom:%s",
                        planStep.id, dataMessage.deviceFromId);
                boolean honorHistory = false;
                checkPlanSameObservable(dataMessage)
                        .flatMapSingle(planContext -> findStepByIdObservable(planStep.id))
                        .map(stepInfo -> mergeSteps(stepInfo, planStep, honorHistory))
                        .flatMapCompletable(stepInfo -> saveStep(stepInfo, false))
                        .andThen(getCalculatedPlanObservable())
                        .doOnNext(planContext -> requestFullSyncIfNeed(planContext, dataMessage.planHash))
                        .doOnNext(planContext -> notifyPlanUpdatePublishSubject.onNext(new OnUpdatePlanRequest()))
                        .doOnError(throwable -> Timber.e(throwable.getMessage()))
                        .subscribe(planContext -> { }, throwable -> { });
            } else {
                // Several steps, such as a full-plan broadcast, are merged by step id into the
                // current plan and the plan is saved as a whole.
                boolean honorHistory = false;
                Timber.d("On push message: full plan, deviceFrom:%s",
                        dataMessage.deviceFromId);
                getCalculatedPlanObservable()
                        .map(planContext -> mergeStepsFromMessage(dataMessage, planContext, honorHistory))
                        .flatMap(this::savePlan)
                        .doOnNext(planContext -> notifyPlanUpdatePublishSubject.onNext(new OnUpdatePlanRequest()))
                        .doOnError(throwable -> Timber.e(throwable.getMessage()))
                        .subscribe();
            }
        }
    }

    private PlanContext mergeStepsFromMessage(PlanLocalSyncMessage dataMessage, PlanContext planContext, boolean honorHistory) {
        // Maps the incoming step states by id and merges each into the local step with the same
        // id. Local steps not in the message are unchanged.
        Map<String, PlanLocalSyncMessage.StepState> stepStateMap = new HashMap<>();
        for (PlanLocalSyncMessage.StepState stepState : dataMessage.planStepInfo) {
            stepStateMap.put(stepState.id, stepState);
        }
        for (PlanStepInfo localStep : planContext.planStepInfos) {
            PlanLocalSyncMessage.StepState otherStep = stepStateMap.get(localStep.planStep.id);
            if (otherStep == null) {
                continue;
            }
            mergeSteps(localStep, otherStep, honorHistory);
        }
        return planContext;
    }

    private Observable<PlanContext> checkPlanSameObservable(PlanLocalSyncMessage dataMessage) {
        // Loads the uncalculated plan and fails the stream with IllegalStateException when it is
        // not the same plan as the message's.
        return getPlanObservable()
                .map(planContext -> {
                    checkPlanSame(dataMessage, planContext);
                    return planContext;
                });
    }

    private void checkPlanSame(PlanLocalSyncMessage dataMessage, PlanContext planContext) {
        // A message applies only to the same plan: the id must match and the start time must be
        // equal, compared as Date instants to the millisecond.
        if (planContext == null || planContext.plan == null || planContext.plan.planId == null) {
            throw new IllegalStateException("Local plan is empty");
        }
        if (!planContext.plan.planId.equals(dataMessage.planId)) {
            throw new IllegalStateException("Plans does not have the same id");
        }
        if (!planContext.plan.startTime.equals(dataMessage.startTime)) {
            throw new IllegalStateException("Plans does not have the same startTime");
        }
    }

    // Check plan hashes
    private void requestFullSyncIfNeed(PlanContext planContext, long otherHash) {
        // Broadcasts a full-sync request, carrying this device's steps, when its plan hash differs
        // from the one received. Devices that answer send their full plans back, and the merge
        // restores agreement.
        if (!preferencesHelper.isEnablePlanSync() || isListPlanning) {
            return;
        }
        long myHash = calculateFullPlanHash(planContext);

        Timber.d("Plan hash compare. My hash:%s. Other hash:%s", myHash, otherHash);

        if (myHash == otherHash) {
            return;
        }
        String deviceToIdStr = "all";

        Timber.d("Send full sync request, deviceTo:%s", deviceToIdStr);

        BasePushTransportMessage baseMessage = createFullSyncRequest(planContext.plan.planId,
                null,
                planContext.plan.startTime,
                myHash, new ArrayList<>(planContext.planStepInfos));
        centrifugaService.sendMessage(centrifugaService.getPlanSyncChannel(), baseMessage);
    }

    @Override
    public PlanContext saveProductionPlanWithCurrent(PlanDto dto, CurrentProdPlanRes currentProdPlanRes, boolean clear) {
        dto.startTime = currentProdPlanRes.startTime;
        dto.lastUpdated = currentProdPlanRes.lastUpdated;
        Timber.d("Попытка обновления плана производства planId=" + dto.planId);
        // Blocks until the current local plan has been read. getPlanObservable substitutes an
        // empty Plan when none is stored, so plan is non-null here.
        PlanContext planContextPrev = getCalculatedPlanObservable().blockingFirst();
        // Set before the merge and clearHist, which both read the field.
        this.isListPlanning = dto.isListPlanning;
        List<PlanStepInfo> prevPlanStepInfo = new ArrayList<>();
        if (planContextPrev.plan.planId != null) {
            // План существует
            Timber.d("План производства на устройстве planId=" + planContextPrev.plan.planId);
            // A different plan id leaves prevPlanStepInfo empty, so nothing from the old plan is
            // restored.
            if (!dto.planId.equals(planContextPrev.plan.planId)) {
                // Это другой план
                Timber.d("Планы разные, не восстанавливаем статусы выпусков");
            } else {
                // Получение старой версии плана
                prevPlanStepInfo = planContextPrev.planStepInfos;
            }
        }
        // Own-store address used to replace the "0" placeholder address in the new plan.
        DeviceContext currentDeviceContext = preferencesHelper.getCurrentDeviceContext();
        String storeId = currentDeviceContext.storeId;
        String storeName = currentDeviceContext.storeName;
        String storeAddress = currentDeviceContext.storeAddress;
        PlanAddressShort planAddressShort = new PlanAddressShort();
        planAddressShort.id = storeId;
        planAddressShort.name = storeName;
        planAddressShort.address = storeAddress;

        Plan plan = planMapper.convertDtoToPlan(dto);
        List<PlanStepInfo> newPlanStepInfo = planMapper.convertDtoToContent(dto);

        // Проход по всем шагам нового плана
        for (PlanStepInfo newStep : newPlanStepInfo) {
            if (newStep.elements == null || newStep.elements.isEmpty()) {
                continue;
            }
            for (PlanElement newElement : newStep.elements) {
                // Every element gets its step id and starts from its planned count, including
                // non-PRODUCE elements.
                newElement.planStepId = newStep.planStep.id;
                newElement.currentCount = newElement.count;

                if (newElement.type != PlanElementType.PRODUCE) {
                    continue;
                }
                if (newElement.amountsToAddress == null) {
                    continue;
                }
                for (AmountToAddress amountToAddress : newElement.amountsToAddress) {
                    // Each address begins at its planned amount with status NEW. Addresses without
                    // details get an empty placeholder, so later code can read address fields.
                    amountToAddress.currentAmount = amountToAddress.amount;
                    amountToAddress.status = AmountToAddressMoveStatus.NEW;
                    if (amountToAddress.addressId.equals("0")) {
                        amountToAddress.addressId = storeId;
                        amountToAddress.address = planAddressShort;
                    }
                    if (amountToAddress.address == null) {
                        amountToAddress.address = PlanAddressShort.createEmpty();
                    }
                }
            }
        }

        // Отобразить инфу о старых шагах и элементах по id
        Map<String, PlanStepInfo> prevPlanSteps = new HashMap<>();
        Map<String, PlanElement> prevPlanElements = new HashMap<>();
        for (PlanStepInfo prevStep : prevPlanStepInfo) {
            prevPlanSteps.put(prevStep.planStep.id, prevStep);
            if (prevStep.elements == null) {
                continue;
            }
            for (PlanElement prevElement : prevStep.elements) {
                prevPlanElements.put(prevElement.id, prevElement);
            }
        }

        boolean isNeedSound = false;
        // Проход по всем шагам нового плана
        for (PlanStepInfo newStep : newPlanStepInfo) {
            PlanStepInfo prevStep = prevPlanSteps.get(newStep.planStep.id);
            if (prevStep != null) {
                // Копировать данные из старого плана в новый
                newStep.planStep.isStartPressed = prevStep.planStep.isStartPressed;
                newStep.planStep.needSound = prevStep.planStep.needSound;
                newStep.planStep.soundPlayed = prevStep.planStep.soundPlayed;
                newStep.planStep.deviceLogId = prevStep.planStep.deviceLogId;
                newStep.planStep.calculateTime = prevStep.planStep.calculateTime;

                // In list planning, a step the user has already opened keeps its old elements
                // entirely and skips the rest of the merge.
                if (dto.isListPlanning && prevStep.planStep.isStartPressed) {
                    // Если шаг открыт, вернуть расчет
                    newStep.elements.clear();
                    newStep.elements.addAll(prevStep.elements);
                    Timber.d("Вернуть старые элементы, шаг уже открыт!");
                    continue;
                }
            }
            // A step sounds at most once. soundPlayed is copied from the previous plan, so a later
            // download of the same plan does not sound again. A single broadcast covers all steps.
            if (newStep.planStep.needSound == true
                    && newStep.planStep.soundPlayed == false) {
                Timber.d("Need sound for step: %s %s", newStep.planStep.id, newStep.planStep.name);
                newStep.planStep.soundPlayed = true;
                isNeedSound = true;
            }
            if (newStep.elements == null) {
                continue;
            }

            // Проход по всем элементам шага нового плана
            for (PlanElement newElement : newStep.elements) {
                if (newElement.type != PlanElementType.PRODUCE) {
                    continue;
                }
                PlanElement prevElement = prevPlanElements.get(newElement.id);
                if (prevElement == null) {
                    continue;
                }
                // The user's autoreduce choice survives only when the server default stayed the
                // same.
                if (prevElement.isAutoreduceDefault == newElement.isAutoreduceDefault) {
                    // Вернуть пользовательский признак, только если значение по умолчанию не изменилось
                    newElement.isAutoreduce = prevElement.isAutoreduce;
                }

                // Analytic figures (remainders, sales, recommendation) are copied from the
                // previous element before either branch below.
                copyAutoCalc(newElement, prevElement);

                // An element already released keeps its phase, receipt and per-address amounts and
                // statuses from the previous plan.
                if (prevElement.phase != PlanPhaseType.NOT_STARTED) {
                    // Восстановить выпуск из старого плана
                    Timber.d("Восстановление выпуска из старого плана stepId=%s elementId=%s phase=%s currentCount=%s",
                            newStep.planStep.id, prevElement.id, prevElement.phase, prevElement.currentCount);
                    newElement.phase = prevElement.phase;
                    newElement.receiptId = prevElement.receiptId;
                    if (prevElement.amountsToAddress != null) {
                        copyAmounts(newElement, prevElement);
                    }
                } else {
                    // Сохранить текущие количества, если рекомендации по адресам не изменились
                    Map<String, Double> oldRecommendation = new HashMap<>();
                    for (AmountToAddress amountToAddress : prevElement.amountsToAddress) {
                        oldRecommendation.put(amountToAddress.addressId, amountToAddress.amount);
                    }
                    Map<String, Double> newRecommendation = new HashMap<>();
                    for (AmountToAddress amountToAddress : newElement.amountsToAddress) {
                        newRecommendation.put(amountToAddress.addressId, amountToAddress.amount);
                    }
                    if (oldRecommendation.equals(newRecommendation)) {
                        copyAmounts(newElement, prevElement);
                    }
                    newElement.phase = PlanPhaseType.NOT_STARTED;
                }
            }

            // The step below applies only to list planning.
            if (!isListPlanning) {
                continue;
            }
            // Вернуть выпущенные с нулевым количеством элементы, которых нет в новом плане
            if (prevStep != null) {
                // In list planning, elements released earlier with a current count of zero are
                // added back when the new plan lacks them, so that their record stays in the step.
                for (PlanElement prevElement : prevStep.elements) {
                    if (prevElement.currentCount != 0.0
                            || prevElement.phase == PlanPhaseType.NOT_STARTED) {
                        continue;
                    }

                    boolean found = newStep.elements.stream().anyMatch(element -> element.id.equals(prevElement.id));
                    if (!found) {
                        newStep.elements.add(prevElement);
                    }
                }
            }
        }

        planContextPrev = new PlanContext(plan, newPlanStepInfo);

        // clearHist changes this context in place. Its return value is not used, so the context
        // built here is what gets stored and cached.
        if (clear) {
            clearHist(planContextPrev, false);
        }
        // Удаление старого плана
        planRepository.deleteAll().blockingAwait();
        planStepRepository.deleteAll().blockingAwait();
        planElementRepository.deleteAll().blockingAwait();

        List<PlanStep> steps = new ArrayList<>();
        List<PlanElement> elements = new ArrayList<>();

        for (PlanStepInfo info : newPlanStepInfo) {
            steps.add(info.planStep);
            if (info.elements == null) {
                continue;
            }
            elements.addAll(info.elements);
        }

        planRepository.insert(plan).blockingAwait();
        planStepRepository.insert(steps).blockingAwait();
        planElementRepository.insert(elements).blockingAwait();

        Timber.d("Плана производства успешно сохранен planId=%s stepsCount=%s", plan.planId, steps.size());

        // The cache is updated only after the database write, so the cached plan matches storage.
        planCache = planContextPrev;

        if (isNeedSound) {
            // Воспроизвести звук шага
            Intent intent = new Intent("PLAY_ORDER_SOUND_ACTION");
            intent.putExtra("SOUND_INDEX", 0);
            context.sendBroadcast(intent);
        }
        return planContextPrev;
    }

    @Override
    public PlanContext getPlan() {
        // Blocks the caller until the calculated plan is available.
        return getCalculatedPlanObservable().blockingFirst();
    }

    @Override
    public Observable<PlanContext> getCalculatedPlanObservable() {
        // Adds the derived step flags and visible list to the stored plan, without the category
        // filter that planPublishSubject output goes through.
        return getPlanObservable()
                .map(this::calculate)
                .map(this::updateVisibleItems);
    }

    private Observable<PlanContext> getPlanObservable() {
        // The field is read once into a local so that the check and the use see the same
        // reference. When it is null, the first stored plan row is loaded with its steps. The
        // cache is filled only when that plan has an id, so an empty database is queried again on
        // every call.
        PlanContext cachedPlan = planCache;
        return (cachedPlan != null
                ? Single.just(cachedPlan)
                : planRepository.getAll()
                        .map(plans -> {
                            Plan plan;
                            if (!plans.isEmpty()) {
                                plan = plans.get(0);
                            } else {
                                plan = new Plan();
                            }
                            return new PlanContext(plan, new ArrayList<>());
                        })
                        .flatMap(planContext -> {
                            if (planContext.plan.planId == null) {
                                return Single.just(planContext);
                            }
                            return planStepRepository.loadAllStepsWithElementsByPlanId(planContext.plan.planId)
                                    .map(steps -> {
                                        planContext.planStepInfos = steps;
                                        planCache = planContext;
                                        return planContext;
                                    });
                        }))
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    private PlanContext updateVisibleItems(PlanContext planContext) {
        // With hiding of done items enabled, only steps that isStepClosed rejects are listed;
        // otherwise every step is listed. The context is changed in place and returned.
        if (planContext != null && planContext.plan.planId != null && planContext.planStepInfos != null) {
            List<PlanStepInfo> visibleItems = new ArrayList<>();
            if (!preferencesHelper.isEnableHideDoneItems()) {
                // Без фильтра
                visibleItems.addAll(planContext.planStepInfos);
            } else {
                for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
                    if (!isStepClosed(planStepInfo)) {
                        visibleItems.add(planStepInfo);
                    }
                }
            }
            planContext.visibleItems = visibleItems;
        }
        return planContext;
    }

    private PlanContext calculate(PlanContext planContext) {
        // Derives step flags from element phases and the store's local time. isListPlanning is
        // refreshed here because every read of a plan passes through this method.
        if (planContext != null && planContext.plan.planId != null) {
            isListPlanning = planContext.plan.isListPlanning;
            DateTimeZone timeZone = DateTimeZone.forOffsetHours(preferencesHelper.getCurrentDeviceContext().timezone);
            DateTime nowTime = TimeUtils.getNowWithTz(timeZone);
            for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
                if (planStepInfo.elements == null) {
                    continue;
                }

                int total = 0;
                int totalDone = 0;
                for (PlanElement element : planStepInfo.elements) {

                    // Elements are counted the same way as in isStepClosed. For example, 2 of 4
                    // done gives isInProcess; 4 of 4 gives isDone; 0 of 0 also gives isDone.
                    if (planStepInfo.isSuccessfulCalculated() &&
                            element.getTotalRecommendation() == 0.0) {
                        continue;
                    }
                    if (element.type != PlanElementType.PRODUCE) {
                        continue;
                    }
                    total++;
                    if (element.phase != PlanPhaseType.NOT_STARTED) {
                        totalDone++;
                    }
                }
                planStepInfo.planStep.isInProcess = totalDone > 0 && totalDone < total;
                planStepInfo.planStep.isDone = totalDone == total;
                // Flags are reset on every pass so that stale values from an earlier pass do not
                // stay.
                planStepInfo.planStep.isBlocked = false;
                planStepInfo.planStep.isStartLate = false;
                planStepInfo.planStep.currentDeficitCount = 0;

                if (!TextUtils.isEmpty(planStepInfo.planStep.start)) {
                    // Проверка времени начала шага
                    try {
                        // The start time is parsed as a clock time. An unparsable value is logged
                        // and the step stays unblocked and not late.
                        LocalTime time = LocalTime.parse(planStepInfo.planStep.start);
                        DateTime stepTime = calcStepDateTimeWithPlanOffset(planContext, nowTime, time, timeZone);
                        // Deficit mode is used when both waitDeficitMin and deficitSku are
                        // non-zero, and it applies only to steps not yet started. For example,
                        // with start 10:00, a 30-minute wait and deficitSku 2: the step is blocked
                        // before 10:00. Between 10:00 and 10:30 it stays blocked until at least 2
                        // of its products are sold out, or while no sold-out data exists at all.
                        // From 10:30 it is open.
                        if (planStepInfo.planStep.waitDeficitMin != 0 && planStepInfo.planStep.deficitSku != 0) {
                            // Блокировка с учетом дефицита
                            if (!planStepInfo.planStep.isInProcess && !planStepInfo.planStep.isStartPressed) {
                                // Шаг новый
                                DateTime blockRangeEndTime = stepTime.plusMinutes(planStepInfo.planStep.waitDeficitMin);
                                if (nowTime.isBefore(stepTime)) {
                                    // Начало шага еще не наступило
                                    planStepInfo.planStep.isBlocked = true;
                                } else if (nowTime.isBefore(blockRangeEndTime)) {
                                    // Идет время ожидания дефицита
                                    if (soldOutProductsIds.isEmpty()) {
                                        planStepInfo.planStep.isBlocked = true;
                                    } else {
                                        // Шаг заблокирован, пока распроданных товаров шага меньше deficitSku
                                        boolean isWaitDeficit = false;
                                        Set<String> productsExtIds = planStepInfo.getProductsExtIds();
                                        // A step with no product ids is not held back by the
                                        // deficit rule.
                                        if (productsExtIds.isEmpty()) {
                                            isWaitDeficit = true;
                                        } else {
                                            planStepInfo.planStep.currentDeficitCount = (int) productsExtIds.stream().filter(soldOutProductsIds::contains).count();
                                            isWaitDeficit = planStepInfo.planStep.currentDeficitCount >= planStepInfo.planStep.deficitSku;
                                        }
                                        planStepInfo.planStep.isBlocked = !isWaitDeficit;
                                    }
                                }
                            }
                        } else {
                            // Без дефицита
                            DateTime allowStartDate = stepTime;
                            if (planContext.plan.settings != null) {
                                allowStartDate = allowStartDate.minusMinutes(planContext.plan.settings.startTimeEarly);
                            }
                            planStepInfo.planStep.isBlocked = nowTime.isBefore(allowStartDate);
                            if (!planStepInfo.planStep.isInProcess && !planStepInfo.planStep.isStartPressed && !planStepInfo.planStep.isBlocked) {
                                planStepInfo.planStep.isStartLate = nowTime.isAfter(stepTime);
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        Timber.e(e);
                    }
                }

                // A step is late to finish only when it is not done, not blocked, and the clock
                // has passed its end time.
                planStepInfo.planStep.isEndLate = false;
                if (!planStepInfo.planStep.isDone && !planStepInfo.planStep.isBlocked &&
                        !TextUtils.isEmpty(planStepInfo.planStep.end)) {
                    try {
                        LocalTime time = LocalTime.parse(planStepInfo.planStep.end);
                        DateTime stepTime = calcStepDateTimeWithPlanOffset(planContext, nowTime, time, timeZone);
                        planStepInfo.planStep.isEndLate = nowTime.isAfter(stepTime);
                    } catch (IllegalArgumentException e) {
                        Timber.e(e);
                    }
                }
            }
        }

        return planContext;
    }

    private DateTime calcStepDateTimeWithPlanOffset(PlanContext planContext,
                                                    DateTime nowTime,
                                                    LocalTime localTime,
                                                    DateTimeZone timeZone) {
        // Places the step's clock time on today's date, then shifts it so that it falls within the
        // 24 hours that begin at plan start. For example, with the plan starting yesterday at
        // 22:00 and now 01:00, a 23:00 step lands 1500 minutes after the start, so it moves back a
        // day. With the plan starting today at 22:00, a 02:00 step falls before the start and
        // moves forward a day.
        DateTime stepTime = nowTime.withTime(localTime);

        // Начало плана; если не задано, начало текущих суток
        Date originDate = planContext.plan.startTime;
        if (originDate == null) {
            originDate = nowTime.withTimeAtStartOfDay().toDate();
        }
        DateTime planOffset = new DateTime(originDate.getTime()).withZone(timeZone);

        // Сутки в минутах
        int withOffset = 60 * 24;
        int minutes = Minutes.minutesBetween(planOffset, stepTime).getMinutes();

        if (minutes >= withOffset) {
            // Время шага относится к предыдущим суткам
            stepTime = stepTime.minusDays(1);
        } else if (stepTime.isBefore(planOffset)) {
            // Время шага относится к следующим суткам
            stepTime = stepTime.plusDays(1);
        }

        return stepTime;
    }

    @Override
    public Observable<PlanContext> savePlan(PlanContext planContext) {
        Timber.d("savePlan");
        if (planContext == null || planContext.plan == null || planContext.plan.planId == null) {
            planContext = new PlanContext(new Plan(), new ArrayList<>());
        }
        this.planCache = planContext;
        List<PlanStep> steps = new ArrayList<>();
        List<PlanElement> elements = new ArrayList<>();

        for (PlanStepInfo info : planContext.planStepInfos) {
            steps.add(info.planStep);
            if (info.elements == null) {
                continue;
            }
            elements.addAll(info.elements);
        }

        Completable planRepositoryComplete = Completable.complete();
        if (planContext.plan.planId != null) {
            planRepositoryComplete = planRepository.insert(planContext.plan)
                    .andThen(planStepRepository.insert(steps))
                    .andThen(planElementRepository.insert(elements));
        }

        // All tables are cleared first and then refilled, so the stored plan exactly mirrors the
        // given context.
        return planRepository.deleteAll()
                .andThen(planStepRepository.deleteAll())
                .andThen(planElementRepository.deleteAll())
                .andThen(planRepositoryComplete)
                .andThen(Observable.just(planContext));
    }

    private PlanContext clearHist(PlanContext planContext, boolean clearSounds) {

        if (planContext == null || planContext.plan == null || planContext.planStepInfos.isEmpty()) {
            return planContext;
        }

        for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
            if (planStepInfo.planStep == null) {
                continue;
            }
            planStepInfo.planStep.isStartPressed = false;
            planStepInfo.planStep.deviceLogId = null;
            planStepInfo.planStep.calculateTime = null;
            if (clearSounds) {
                planStepInfo.planStep.soundPlayed = false;
            }

            if (planStepInfo.elements == null) {
                continue;
            }
            for (PlanElement planElement : planStepInfo.elements) {
                planElement.isAutoreduce = planElement.isAutoreduceDefault;
                planElement.phase = PlanPhaseType.NOT_STARTED;
                planElement.receiptId = null;
                planElement.currentCount = planElement.count;

                if (planElement.amountsToAddress == null) {
                    continue;
                }
                for (AmountToAddress amountToAddress : planElement.amountsToAddress) {
                    amountToAddress.currentAmount = amountToAddress.amountBackup;
                    amountToAddress.amount = amountToAddress.amountBackup;
                    planElement.currentCount = planElement.currentCount + amountToAddress.amountBackup;
                    amountToAddress.status = AmountToAddressMoveStatus.NEW;
                }
            }
        }
        preferencesHelper.setPlanProductsExtIdsNoRawToday(null);

        // List plans are also removed from storage. The cache becomes an empty plan, and that
        // empty plan is what gets returned.
        if (isListPlanning) {
            Timber.d("Удаление плана из БД planId=" + planContext.plan.planId);
            planRepository.deleteAll().blockingAwait();
            planStepRepository.deleteAll().blockingAwait();
            planElementRepository.deleteAll().blockingAwait();

            this.planCache = new PlanContext(new Plan(), new ArrayList<>());
        }

        Timber.d("Плана производства очищен planId=" + planContext.plan.planId);
        return isListPlanning ? this.planCache : planContext;
    }

    @Override
    public Observable<PlanContext> clearHist() {
        // A list plan is reset on the server first. Then the local plan is cleared, saved and
        // broadcast in full; pushSync does nothing for list plans.
        return (isListPlanning ? apiHelper.planReset() : Observable.just(Collections.emptyList()))
                .flatMap(planResetRes -> getCalculatedPlanObservable())
                .map(planContext -> clearHist(planContext, true))
                .flatMap(this::savePlan)
                .map(planContext -> {
                    pushSync(planContext, new ArrayList<>(planContext.planStepInfos), null, null);
                    return planContext;
                });
    }

    public void copyAmounts(PlanElement newElement, PlanElement prevElement) {
        // Copy all data
        Map<String, AmountToAddress> prevElementAmountsMap = new HashMap<>();
        for (AmountToAddress amountToAddress : prevElement.amountsToAddress) {
            prevElementAmountsMap.put(amountToAddress.addressId, amountToAddress);
        }

        double currentCount = 0.0;
        for (AmountToAddress amountToAddress : newElement.amountsToAddress) {
            AmountToAddress prevAmountToAddress = prevElementAmountsMap.get(amountToAddress.addressId);
            if (prevAmountToAddress != null) {
                amountToAddress.currentAmount = prevAmountToAddress.currentAmount;
                amountToAddress.status = prevAmountToAddress.status;
            } else {
                amountToAddress.currentAmount = 0.0;
            }
            currentCount += amountToAddress.currentAmount;
        }
        newElement.currentCount = currentCount;
    }

    public void copyAutoCalc(PlanElement newElement, PlanElement prevElement) {
        // Copies only the analytic figures per matching address. The current amount and move
        // status are left for the caller to decide.
        Map<String, AmountToAddress> prevElementAmountsMap = new HashMap<>();
        for (AmountToAddress amountToAddress : prevElement.amountsToAddress) {
            prevElementAmountsMap.put(amountToAddress.addressId, amountToAddress);
        }
        for (AmountToAddress amountToAddress : newElement.amountsToAddress) {
            AmountToAddress prevAmountToAddress = prevElementAmountsMap.get(amountToAddress.addressId);
            if (prevAmountToAddress != null) {
                amountToAddress.currentRemainders = prevAmountToAddress.currentRemainders;
                amountToAddress.leftToSale = prevAmountToAddress.leftToSale;
                amountToAddress.recommendation = prevAmountToAddress.recommendation;
                amountToAddress.saleAverage = prevAmountToAddress.saleAverage;
                amountToAddress.comingProduced = prevAmountToAddress.comingProduced;
                amountToAddress.currentSale = prevAmountToAddress.currentSale;
                amountToAddress.isAuto = prevAmountToAddress.isAuto;
                amountToAddress.isApproximately = prevAmountToAddress.isApproximately;
                if (prevAmountToAddress.source != null) {
                    amountToAddress.source = new HashMap<>(prevAmountToAddress.source);
                }
            }
        }
    }

    private Observable<Map<String, AmountToAddressInfo>> getMoveAmountsFromRequests() {
        // Groups server requests by address id. For a repeated address, the later item's address
        // details win, and a product seen again has its amount and price overwritten, not summed.
        return apiHelper.getRequests().map(getRequestsRes -> {
            Map<String, AmountToAddressInfo> amountsToAddress = new HashMap<>();
            for (GetRequestsRes.Item addressRequest : getRequestsRes.items) {
                AmountToAddressInfo amountToAddressInfo = amountsToAddress.get(addressRequest.addressId);
                if (amountToAddressInfo == null) {
                    amountToAddressInfo = new AmountToAddressInfo();
                }
                amountToAddressInfo.address = addressRequest.address;
                for (Map.Entry<String, GetRequestsRes.NomenclaturesInfo> requestNomenclativeEntry : addressRequest.nomenclatures.entrySet()) {
                    amountToAddressInfo.nomenclativeCountsMap.put(requestNomenclativeEntry.getKey(), requestNomenclativeEntry.getValue().amount);
                    amountToAddressInfo.nomenclativePriceMap.put(requestNomenclativeEntry.getKey(), requestNomenclativeEntry.getValue().price);
                }
                amountsToAddress.put(addressRequest.addressId, amountToAddressInfo);
            }
            return amountsToAddress;
        });
    }

    private Map<String, AmountToAddressInfo> getMoveAmountsFromPlan() {
        // Collects released elements (SUCCESS or NOT_PLAN) whose amounts still need to move.
        // Addresses already MOVED, the own store and non-positive amounts are skipped. Amounts are
        // summed per product and address; for example, 3 and 2 of product 7 to address A give 5.
        // Prices come from the element.
        PlanContext planContext = getPlan();
        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();

        if (planContext == null || planContext.planStepInfos == null || planContext.planStepInfos.isEmpty()) {
            return new HashMap<>();
        }
        Map<String, AmountToAddressInfo> amountsToAddress = new HashMap<>();
        for (PlanStepInfo planStepInfo : planContext.planStepInfos) {
            if (planStepInfo.elements == null) {
                continue;
            }
            for (PlanElement planElement : planStepInfo.elements) {
                if (planElement.phase != PlanPhaseType.SUCCESS && planElement.phase != PlanPhaseType.NOT_PLAN) {
                    continue;
                }
                if (planElement.amountsToAddress == null || planElement.amountsToAddress.isEmpty()) {
                    continue;
                }
                for (AmountToAddress amountToAddress : planElement.amountsToAddress) {
                    if (amountToAddress.status == AmountToAddressMoveStatus.MOVED) {
                        // Already performed
                        continue;
                    }
                    if (amountToAddress.addressId.equals(deviceContext.storeId)) {
                        // Self-address
                        continue;
                    }
                    if (amountToAddress.currentAmount <= 0) {
                        // Zero amount
                        continue;
                    }

                    AmountToAddressInfo amountToAddressInfo = amountsToAddress.get(amountToAddress.addressId);
                    if (amountToAddressInfo == null) {
                        amountToAddressInfo = new AmountToAddressInfo();
                    }
                    amountToAddressInfo.address = amountToAddress.address;
                    BigDecimal countBigDecimal = amountToAddressInfo.nomenclativeCountsMap.get("" + planElement.productExtId);
                    if (countBigDecimal != null) {
                        countBigDecimal = countBigDecimal.add(BigDecimal.valueOf(amountToAddress.currentAmount));
                    } else {
                        countBigDecimal = BigDecimal.valueOf(amountToAddress.currentAmount);
                    }
                    amountToAddressInfo.nomenclativeCountsMap.put("" + planElement.productExtId, countBigDecimal);
                    amountToAddressInfo.nomenclativePriceMap.put("" + planElement.productExtId, new BigDecimal(planElement.price));

                    amountsToAddress.put(amountToAddress.addressId, amountToAddressInfo);
                }
            }
        }
        return amountsToAddress;
    }

    @Override
    public Observable<List<AmountToAddressInfo>> getMoveAmounts() {
        // For an address present in both maps, the combining lambda sums counts per product with
        // BigDecimal.add and keeps the first value's prices and address. Here the first value
        // comes from the requests.
        return getMoveAmountsFromRequests()
                .map(requestsMap -> {
                    Map<String, AmountToAddressInfo> plansMap = getMoveAmountsFromPlan();

                    Map<String, AmountToAddressInfo> merged = CommonUtils.mergeMaps(requestsMap, plansMap, (value1, value2) -> {
                        Map<String, BigDecimal> nomenclativeCountsMap = CommonUtils.mergeMaps(value1.nomenclativeCountsMap, value2.nomenclativeCountsMap, BigDecimal::add);
                        Map<String, BigDecimal> nomenclativePriceMap = CommonUtils.mergeMaps(value1.nomenclativePriceMap, value2.nomenclativePriceMap, (price1, price2) -> price1);
                        AmountToAddressInfo entity = new AmountToAddressInfo();
                        entity.address = value1.address;
                        entity.nomenclativeCountsMap = nomenclativeCountsMap;
                        entity.nomenclativePriceMap = nomenclativePriceMap;
                        return entity;
                    });

                    return new ArrayList<>(merged.values());
                });
    }

    @Override
    public PlanStepInfo getNextNotClosedStep() {
        PlanContext planContext = getPlan();
        // Walks visibleItems in order and returns the first step not closed, or null. With hiding
        // of done items enabled, visibleItems already holds only unclosed steps.
        List<PlanStepInfo> stepInfos = planContext.visibleItems;
        for (PlanStepInfo stepInfo : stepInfos) {
            if (!isStepClosed(stepInfo)) {
                return stepInfo;
            }
        }
        return null;
    }

    @Override
    public Observable<Totals> createMoveObservable(KassaService kassaService, final List<AmountToAddressInfo> moves, final int index) {
        if (moves.size() <= index) {
            return Observable.just(new Totals());
        }
        return Observable.just(moves.get(index))
                // Open move docType
                .flatMap(am -> kassaService.setDocType(DocType.MOVE_GOODS).andThen(Observable.just(am)))
                // Clear cart
                .flatMap(am -> kassaService.clearCurrentCart().andThen(Observable.just(am)))
                // Select address
                .flatMap(am -> {
                    Store to = new Store();
                    to.id = am.address.id;
                    to.name = am.address.name;
                    to.address = am.address.address;
                    return kassaService.setStore(to).andThen(Observable.just(am));
                })
                // Add all nomenclatures
                .flatMap(am -> nomenclatureRepository.getByExtIds(new ArrayList<>(am.nomenclativeCountsMap.keySet()))
                        .map(nomenclativeItems -> {
                            // LinkedHashMap keeps the repository's item order in the cart. Product
                            // ids the repository does not return are not added.
                            Map<NomenclativeItem, BigDecimal> nomenclatures = new LinkedHashMap<>();
                            for (NomenclativeItem item : nomenclativeItems) {
                                BigDecimal allCount = am.nomenclativeCountsMap.get(item.extId);
                                if (allCount == null) {
                                    continue;
                                }
                                nomenclatures.put(item, allCount);
                            }
                            return nomenclatures;
                        }))
                .flatMap(nomenclatureCounts -> kassaService.putItemsToCart(nomenclatureCounts, false))
                // Start processing
                .flatMap(totals -> kassaService.startProcessing(DocType.MOVE_GOODS))
                // Process next Address
                .flatMap(totals -> createMoveObservable(kassaService, moves, index + 1));
    }


}
