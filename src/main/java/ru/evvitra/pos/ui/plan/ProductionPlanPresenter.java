/*
 * Drives the production plan screen: it renders plan steps and the selected step's products and
 * resources, starts steps, and turns produced elements into cash-register documents. Rendering is
 * indirect, because showPlan only asks ProductionPlanService to publish the plan again, and the
 * subscriber set up in onViewInitialized does the drawing, so that subscription must exist before
 * showPlan has any visible effect. EventBus events from the plan dialogs arrive only between
 * onStart and onStop and feed the same produce and step-start flows. Per-element produce work is
 * chained one element at a time through KassaService's single current cart. The selected step, the
 * pending first-step selection, the chosen category tab and the per-step start-error counters are
 * shared by all handlers.
 */
package ru.evvitra.pos.ui.plan;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalTime;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.plan.PlanContext;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.BakeDashboardRes;
import ru.evvitra.pos.data.remote.model.IdAmountItemDto;
import ru.evvitra.pos.data.remote.model.RemaindersForListReq;
import ru.evvitra.pos.data.remote.model.RemaindersForListRes;
import ru.evvitra.pos.data.remote.model.production.ManualAddToStepReq;
import ru.evvitra.pos.data.remote.model.production.PlanStepRecommendationsRes;
import ru.evvitra.pos.data.remote.model.production.ToStopListFromPlanReq;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.IOEvent;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.plans.TtkPosition;
import ru.evvitra.pos.service.plans.TtkUtils;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.notifications.BasePresenterWithNotification;
import ru.evvitra.pos.ui.plan.events.OnPlanAddManualElementEvent;
import ru.evvitra.pos.ui.plan.events.OnPlanElementChangeEvent;
import ru.evvitra.pos.ui.plan.events.OnPlanElementCreateProduceEvent;
import ru.evvitra.pos.ui.plan.events.OnPlanPushSyncMessage;
import ru.evvitra.pos.ui.plan.events.OnPlanRecommendationsChanged;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReason;
import ru.evvitra.pos.ui.transfers.filter.TransfersFilter;
import ru.evvitra.pos.utils.ViewUtils;
import ru.smotrenovna.video.contract.EventType;

import timber.log.Timber;

public class ProductionPlanPresenter<V extends ProductionPlanMvpView> extends BasePresenterWithNotification<V> implements ProductionPlanMvpPresenter<V> {

    @Inject
    ProductionPlanService productionPlanService;
    @Inject
    KassaService kassaService;
    @Inject
    AuthService authService;
    @Inject
    ReceiptRepository receiptRepository;
    @Inject
    NomenclatureRepository nomenclatureRepository;
    @Inject
    ApiHelper apiHelper;
    @Inject
    SyncService syncService;
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Set by showPlan and consumed by the plan subscriber, which selects the first visible step
     * once and then clears it; it is cleared only when a published context has at least one
     * visible step, so the request stays pending across empty plans.
     */
    private boolean performFirstItemClick = false;
    /**
     * Step whose page is shown; null makes showCurrentStepPage show the start screen. It is
     * replaced by the matching instance from each newly published context. onProduceItemLongClick,
     * onStartStepButtonClick, onAddButtonClick and the list-planning tab title read it without a
     * null check, so they require a selected step.
     */
    private PlanStepInfo selectedPlanStep;
    /**
     * Sold-out count from the last dashboard response; while it is 0, including before any
     * dashboard has loaded, onSoldOutBoundClick does nothing.
     */
    private double lastSoldOutCount = 0;

    /**
     * Fixed pseudo category id for the "all products" tab; this tab shows every element unfiltered
     * and is the fallback selection when the chosen tab disappears.
     */
    private static final String STATUS_TAB_ID = "2f583fd7-306a-457f-b07c-b9f43f43804d";
    /**
     * Fixed pseudo category id for the resources tab, which shows the TTK resource list instead of
     * elements.
     */
    private static final String RESOURCE_TAB_ID = "afaa3c7c-61f5-449c-9ada-287093160d9f";
    /**
     * Compared with CategoryTabItem.categoryId and with each element's stringified categoryExtId
     * in showCurrentStepPage.
     */
    private String selectedCategoryTabId = STATUS_TAB_ID;

    @Inject
    public ProductionPlanPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    /**
     * Hook from the base presenter; it only triggers a relevance check, and the outcome is
     * delivered through the checkPlanRelevanceObservable subscription made in onViewInitialized.
     */
    @Override
    protected void onNomenclatureUpdatedSuccess() {
        Timber.d("onNomenclatureUpdatedSuccess");
        productionPlanService.checkPlanRelevance();
    }


    /**
     * Re-publishes the plan without requesting first-step selection, so the current step stays
     * selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendationsChanged(OnPlanRecommendationsChanged event) {
        showPlan(false);
    }

    /**
     * In list planning with a reject reason, the product is first sent to the server stop list.
     * Only after success is the element produced, and the server response is fed back into
     * startStep as step recommendations. On failure nothing is produced and a retry message is
     * shown. Without list planning or without a reason, the element is produced directly.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onOnPlanElementCreateProduceEvent(OnPlanElementCreateProduceEvent event) {
        Timber.d("onOnPlanElementCreateProduceEvent " + event);

        PlanContext plan = productionPlanService.getPlan();
        if (plan == null || plan.plan == null) {
            Timber.e("plan == null || plan.plan == null");
            return;
        }

        if (plan.plan.isListPlanning && event.reason != null) {
            // The product ext id is turned into a string by concatenation with an empty string.
            ToStopListFromPlanReq req = new ToStopListFromPlanReq("" + event.planElement.productExtId, event.planElement.planStepId, event.reason);

            getCompositeDisposable().add(
                    apiHelper.toStopListFromPlan(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> getMvpView().showLoading())
                            .doAfterTerminate(getMvpView()::hideLoading)
                            .subscribe(res -> {
                                createProduceByEvent(event);
                                // The response re-runs the step start flow, which pairs it with
                                // the calculated plan and applies it as the step's
                                // recommendations.
                                startStep(Observable.just(res));
                            }, e -> {
                                Timber.e(e);
                                getMvpView().hideLoading();
                                getMvpView().showMessage(R.string.server_error_retry_please_desc);
                            })
            );
        } else {
            createProduceByEvent(event);
        }
    }

    /**
     * Sends the manually chosen items for the step to the server and runs the step start flow with
     * the response, so the added products come back as part of the step's recommendations.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onOnPlanAddManualElementEvent(OnPlanAddManualElementEvent event) {
        Timber.d("onOnPlanAddManualElementEvent " + event);

        getCompositeDisposable().add(
                apiHelper.manualAddToStep(event.stepId, new ManualAddToStepReq(event.items))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> getMvpView().showLoading())
                        .doAfterTerminate(getMvpView()::hideLoading)
                        .subscribe(res -> {
                            startStep(Observable.just(res));
                        }, e -> {
                            Timber.e(e);
                            getMvpView().hideLoading();
                            getMvpView().showMessage(R.string.server_error_retry_please_desc);
                        })
        );
    }

    /**
     * Reloads the element from storage, merges the values edited in the dialog and derives the
     * final phase from the counts. currentCount is checked first, so count 10 with currentCount 0
     * gives REJECT, count 10 with currentCount 10 (or count 0 with currentCount 4) gives SUCCESS,
     * and count 10 with currentCount 7 gives NOT_PLAN.
     */
    private void createProduceByEvent(OnPlanElementCreateProduceEvent event) {
        ProductionPlanPresenter<V> presenter = this;

        productionPlanService.findPlanElementById(event.planElement.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updatedElement -> {
                    // The stored phase is read before mergeElements runs, so the NOT_STARTED check
                    // below uses the phase held before this edit.
                    PlanPhaseType phase = updatedElement.phase;
                    productionPlanService.mergeElements(updatedElement, event.planElement);

                    if (updatedElement.currentCount == 0) {
                        updatedElement.phase = PlanPhaseType.REJECT;
                    } else if (updatedElement.count == 0 || updatedElement.count == updatedElement.currentCount) {
                        updatedElement.phase = PlanPhaseType.SUCCESS;
                    } else {
                        updatedElement.phase = PlanPhaseType.NOT_PLAN;
                    }

                    // Only an element that had not been released yet produces a document; for
                    // other phases the new phase is set on the object but not passed to
                    // createProduceAndSave.
                    if (phase == PlanPhaseType.NOT_STARTED) {
                        createProduceAndSave(updatedElement, event.reason == null? "" : event.reason.reason);
                    }

                    // The "no raw material" reason with apply-to-all-today is handed to the
                    // service on an io thread. Its completion and errors are not observed here.
                    if (event.reason != null && event.reason.id.equals(PlanRejectReason.NO_RAW_REASON_ID) && event.isApplyToAllToday) {
                        productionPlanService.applyNoRawToAllToday(updatedElement.productExtId)
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                    }
                }, e -> presenter.catchException(e));
    }

    /**
     * Merges the changed element into its stored copy, saves it, and then re-publishes the plan.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onOnPlanElementChangeEvent(OnPlanElementChangeEvent event) {
        Timber.d("onOnPlanElementChangeEvent " + event);

        updatePlanElement(event.planElement.id, event.planElement);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnPlanPushSyncMessage(OnPlanPushSyncMessage event) {
        getMvpView().animateSync();
    }

    /**
     * Runs find, merge and save on an io thread, then re-publishes on the main thread after the
     * save completes. The subscription is not added to the composite disposable, so it finishes
     * even after the view detaches; showPlan then returns early because no view is attached.
     */
    private void updatePlanElement(final String id, final PlanElement data) {
        productionPlanService.findPlanElementById(id)
                .map(element -> productionPlanService.mergeElements(element, data))
                .flatMapCompletable(element -> productionPlanService.saveElement(element)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> showPlan(false))
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Resolves the element's step synchronously with blockingGet on the calling thread. When the
     * element is autoreduce and its step creates documents, the server remainders for that product
     * are fetched first, so an expiry write-off and an inventory document can follow the produce
     * receipt. If that request fails, a dialog lets the user continue without remainders or undo
     * the release. In every other case the element is produced directly.
     */
    private void createProduceAndSave(PlanElement element, String reason) {
        Timber.d("createProduceAndSave " + element);
        PlanStepInfo step = productionPlanService.findStepByIdObservable(element.planStepId).blockingGet();

        if (element.isAutoreduce && !step.planStep.noDocument) {
            RemaindersForListReq req = new RemaindersForListReq();
            req.nomenclatureIds = Collections.singletonList(element.productExtId + "");

            getCompositeDisposable().add(
                    apiHelper.getRemaindersForList(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> getMvpView().showLoading())
                            .doAfterTerminate(getMvpView()::hideLoading)
                            .subscribe(res -> onRemaindersSuccess(res, reason, Collections.singletonList(element)),
                                    e -> onRemaindersError(reason, Collections.singletonList(element), e)));
        } else {
            makeProduce(element, reason);
        }
    }

    /**
     * Looks up the element's step and asks KassaService to create the produce receipt. For each
     * receipt it stores the receipt id on the element, starts saving the element without waiting,
     * and posts a step-close IOEvent when the service reports the step as closed. Callers chain
     * further documents on the emitted receipt.
     */
    private Observable<Receipt> makeProduceObservable(PlanElement element, String reason) {
        return productionPlanService.findStepByIdObservable(element.planStepId)
                .flatMapObservable(stepInfo -> kassaService.producePlanElement(element, reason, stepInfo.planStep, productionPlanService.isListPlanning())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(r -> {
                            PlanStep step = stepInfo.planStep;
                            element.receiptId = r.getId();
                            productionPlanService.saveElement(element).subscribe();

                            if (productionPlanService.isStepClosed(stepInfo)) {
                                // The close event carries the step's deviceLogId, or null when the
                                // step object is missing.
                                EventBus.getDefault().post(
                                        IOEvent.builder(UUID.randomUUID().toString())
                                                .eventType(EventType.PRODUCE_BY_PLAN_STEP_CLOSE)
                                                .deviceLogId(step != null? step.deviceLogId : null)
                                                .stepId(element.planStepId)
                                                .build()
                                );
                            }
                        }));
    }

    /**
     * Produces a single element and re-publishes the plan; if the user has already left the
     * screen, the refresh is skipped.
     */
    private void makeProduce(PlanElement element, String reason) {
        ProductionPlanPresenter<V> presenter = this;

        makeProduceObservable(element, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    //если был переход на другой экран
                    if (!isViewAttached()) {
                        return;
                    }
                    showPlan(false);
                }, e -> presenter.catchException(e));
    }

    /**
     * Order matters: the plan subscription is made first so that showPlan(true) further down
     * reaches a live subscriber. A missing user then sends the app to the splash screen before any
     * relevance or timer work is set up.
     */
    @Override
    public void onViewInitialized() {
        Timber.d("onViewInitialized()");
        super.onViewInitialized();

        ProductionPlanPresenter<V> presenter = this;

        getCompositeDisposable().add(productionPlanService.getPlanPublishSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ctx -> {
                    // Consumes a first-item request: the first visible step is checked in the view
                    // and becomes the selection.
                    if (performFirstItemClick) {
                        if (ctx.visibleItems.size() > 0) {
                            performFirstItemClick = false;
                            PlanStepInfo firstVisibleStep = ctx.visibleItems.get(0);
                            getMvpView().setStepChecked(firstVisibleStep.planStep.id);
                            selectedPlanStep = firstVisibleStep;
                        }
                    }

                    // Runs before rendering so that, with done items hidden, a closed selection is
                    // replaced by the next open step.
                    moveToNextNotClosedStep();

                    List<PlanStep> stepList = ctx.visibleItems.stream()
                            .map(stepInfo -> stepInfo.planStep)
                            .collect(Collectors.toList());

                    getMvpView().showPlanSteps(stepList);
                    getMvpView().showPlanName(ctx.plan.name);
                    // Re-binds the selection to the instance in the new context by id, so later
                    // edits act on current data rather than a stale copy.
                    if (selectedPlanStep != null) {
                        selectedPlanStep = productionPlanService.findStepById(ctx, selectedPlanStep.planStep.id);
                    }

                    // Tabs are rebuilt on every publish because categories and counts can change
                    // with each new context.
                    showCurrentStepPage(true);
                    getMvpView().showFilterBadge(ctx.categoryInFilterCount);
                }, e -> presenter.catchException(e)));

        // Without a user the screen cannot work. With no attached view there is nowhere to
        // navigate, so an exception is thrown instead of going to the splash screen.
        User user = authService.getCurrentUser();
        if (user == null) {
            Timber.e("currentUser == null");
            if (!isViewAttached()) {
                throw new IllegalArgumentException("!isViewAttached && currentUser == null");
            }
            getMvpView().navigateToSplash();
            return;
        }
        getMvpView().showCamerasButton(user.isShowCameras());

        showPlan(true);

        getCompositeDisposable().add(productionPlanService.checkPlanRelevanceObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ctx -> {
                    Timber.d("checkPlanRelevanceObservable on event");
                    // States not handled by this switch are ignored.
                    switch (ctx.state) {
                        case PLAN_CHECK_ERROR:
                            getMvpView().showNetworkErrorDialog("Не удалось загрузить план производства.\n" +
                                    "Проверьте наличие интернет на устройстве.");
                            break;
                        case PLAN_NOT_ASSIGNED:
                            getMvpView().showMessage("План производства не назначен.");
                            break;
                        case PLAN_DOWNLOAD_ERROR:
                            showPlan(false);
                            getMvpView().hideLoading();
                            getMvpView().showMessage("Не удалось загрузить план производства.");
                            break;
                        case NEED_TO_CLOSE_SHIFT:
                            getMvpView().showCloseShiftDialog();
                            break;
                        case PLAN_DOWNLOADED:
                            // A downloaded result without a context or plan id leaves the screen
                            // untouched.
                            if (ctx.planContext == null || ctx.planContext.plan.planId == null) {
                                return;
                            }
                            // A reset drops the selection and requests first-step selection again.
                            if (ctx.withReset) {
                                selectedPlanStep = null;
                                showPlan(true);
                                return;
                            }
                            // Otherwise the selection keeps its step id but points to that step's
                            // object in the downloaded context before re-publishing.
                            if (selectedPlanStep != null && ctx.planContext.planStepInfos != null) {
                                for (PlanStepInfo planStepInfo : ctx.planContext.planStepInfos) {
                                    if (planStepInfo.planStep.id.equals(selectedPlanStep.planStep.id)) {
                                        selectedPlanStep = planStepInfo;
                                    }
                                }
                            }
                            showPlan(false);
                            break;
                    }
                }, e -> presenter.catchException(e)));
        // The check is triggered only after the subscription above is in place.
        productionPlanService.checkPlanRelevance();

        // Periodic refresh every minute: repeatWhen re-subscribes to just(true) one minute after
        // each completion, so items leave at 0, 1, 2… minutes. The outer delay shifts each item by
        // one more minute, so ticks land at 1, 2, 3… minutes after init. The composite disposable
        // stops the timer.
        getCompositeDisposable().add(
                Observable.just(true)
                        .repeatWhen(observable -> observable.delay(1, TimeUnit.MINUTES))
                        .retryWhen(observable -> observable.delay(1, TimeUnit.MINUTES))
                        .delay(1, TimeUnit.MINUTES)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onUpdateTick, Timber::e)
        );
    }

    /**
     * Refreshes the plan, the dashboard and plan relevance on each tick; it reads the current
     * user's id, so a logged-in user is required.
     */
    private void onUpdateTick(boolean success) {
        showPlan(false);
        checkDashboard(authService.getCurrentUser().getId());
        productionPlanService.checkPlanRelevance();
    }

    /**
     * Fetches the bake dashboard for the user, passes it to the relevance check, and shows both
     * the widget list (as a new ArrayList) and the sold-out widget. Failures are only logged, so
     * the previous dashboard stays on screen.
     */
    private void checkDashboard(String userId) {
        getCompositeDisposable().add(apiHelper.getBakeDashboard(userId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    productionPlanService.checkPlanRelevance(res);
                    getMvpView().showDashboardList(new ArrayList<>(res.item), res.success);
                    showSoldOutWidget(res);
                }, e -> {
                    Timber.e(e);
                }));
    }

    /**
     * The sold-out count is the size of the response's sold-out id list, kept for the click
     * handler.
     */
    private void showSoldOutWidget(BakeDashboardRes res) {
        if (res == null || res.item == null) {
            return;
        }

        lastSoldOutCount = res.getSoldOutIds().size();
        getMvpView().showSoldOut(lastSoldOutCount);
    }

    /**
     * Renders nothing itself: it asks the service to publish the plan and records whether the next
     * delivery should select the first step. The last call wins, so showPlan(false) after
     * showPlan(true), before delivery, cancels the pending selection.
     */
    private void showPlan(boolean performFirstItemClick) {
        if (!isViewAttached()) {
            return;
        }
        Timber.d("showPlan performFirstItemClick=" + performFirstItemClick);
        productionPlanService.notifyPlanUpdate();
        this.performFirstItemClick = performFirstItemClick;
    }

    /**
     * Chooses between three screens. With no step it shows the start screen. A step not yet
     * started gets the start screen, with block text when blocked. A started step gets the product
     * or resource lists.
     */
    private void showCurrentStepPage(boolean initCategoryTabs) {
        if (!isViewAttached()) {
            return;
        }
        if (selectedPlanStep == null) {
            getMvpView().showStartStepScreen(true, true, false, null);
            return;
        }

        if (!selectedPlanStep.planStep.isStartPressed) {
            String blockText = null;
            if (selectedPlanStep.planStep.isBlocked) {
                if (selectedPlanStep.planStep.waitDeficitMin > 0) {
                    // start must parse as a LocalTime; the window ends waitDeficitMin minutes
                    // later, so start "10:00" with 30 minutes shows "10:00 - 10:30".
                    LocalTime recommendedEnd = LocalTime.parse(selectedPlanStep.planStep.start).plusMinutes(selectedPlanStep.planStep.waitDeficitMin);

                    blockText = String.format("Время открытия: %s - %s\n" +
                                    "Позиций в дефиците: %s (%s)\n\n" +
                                    "Шаг станет доступным для расчета при возникновении дефицита или в конце рекомендованного времени открытия",
                            selectedPlanStep.planStep.start,
                            recommendedEnd.toString("HH:mm"),
                            selectedPlanStep.planStep.currentDeficitCount,
                            selectedPlanStep.planStep.deficitSku);
                } else {
                    blockText = String.format("Плановая дата начала: %s\n\n" +
                                    "Дождитесь рекомендованного времени",
                            selectedPlanStep.planStep.start);
                }
            }
            getMvpView().showStartStepScreen(false, true, selectedPlanStep.planStep.isBlocked, blockText);
            return;
        }

        getMvpView().showStartStepScreen(false, false, selectedPlanStep.planStep.isBlocked, null);

        List<PlanElement> elements = new ArrayList<>(selectedPlanStep.elements);
        // Once the step is successfully calculated, elements with a zero total recommendation sort
        // last, because Boolean.compare puts false before true; ties and uncalculated steps sort
        // by name. For example, A with 0 and B with 5 give B, A.
        Collections.sort(elements, (e1, e2) -> {
            int compare = 0;
            if (selectedPlanStep.isSuccessfulCalculated()) {
                compare = Boolean.compare(e1.getTotalRecommendation() == 0, e2.getTotalRecommendation() == 0);
            }
            if (compare == 0) {
                compare = e1.name.compareTo(e2.name);
            }
            return compare;
        });

        // Resources from the step's TTK tree are sorted by nomType and then by quantity, largest
        // first.
        ArrayList<TtkPosition> resources = new ArrayList<>(TtkUtils.calcTtkTree(selectedPlanStep).values());
        Collections.sort(resources, (e1, e2) -> {
            int compare = e1.nomType.compareTo(e2.nomType);
            if (compare == 0) {
                compare = Double.compare(e2.quantity, e1.quantity);
            }
            return compare;
        });
        // Tab selection passes false, so choosing a tab re-filters the list without rebuilding the
        // tab bar.
        if (initCategoryTabs) {
            updateCategoryTabAndShow(elements, resources);
        }

        if (selectedCategoryTabId.equals(RESOURCE_TAB_ID)) {
            getMvpView().showResourceList(resources);
        } else {
            List<PlanElement> filtered = new ArrayList<>();
            for (PlanElement element : elements) {
                // The status tab shows every element; a category tab keeps elements whose
                // categoryExtId, as a string, equals the tab id.
                if (selectedCategoryTabId.equals(STATUS_TAB_ID) ||
                        ("" + element.categoryExtId).equals(selectedCategoryTabId)) {
                    filtered.add(element);
                }
            }
            getMvpView().showProduceList(filtered, selectedPlanStep);
        }

        if (selectedPlanStep != null && !selectedPlanStep.elements.isEmpty()) {
            boolean atLeastOneNotReleased = selectedPlanStep.elements.stream()
                    .anyMatch(e -> e.phase == PlanPhaseType.NOT_STARTED);
            // Produce-all is offered only for a started step that still has at least one
            // NOT_STARTED element.
            getMvpView().showProduceAllButton(atLeastOneNotReleased && selectedPlanStep.planStep.isStartPressed);
        } else {
            getMvpView().showProduceAllButton(false);
        }

        // In list planning the main tab title shows the tray load against the step volume, and it
        // is marked bad only on the status tab when the load exceeds the volume. For example,
        // volume 8 and load 10 is bad, while load 0 is never bad.
        if (productionPlanService.isListPlanning()) {
            double fillCount = PlanUtils.calcTotalTrays(selectedPlanStep);
            getMvpView().showMainCategoryTabTitle(getMainCategoryTabTitle(fillCount));
            getMvpView().showCurrentTabBadStatus(fillCount > 0 && selectedCategoryTabId != null &&
                    selectedCategoryTabId.equals(STATUS_TAB_ID) &&
                    selectedPlanStep.planStep.volume < fillCount);
        }
    }

    /**
     * Groups elements into tabs by stringified categoryExtId. Once the step is calculated, only
     * elements with a nonzero recommendation are counted; before that, all are counted. For
     * example, elements in categories 1, 1 and 2, one of category 1 having recommendation 0, give
     * counts 1 and 1 and a status count of 2. Category tabs come from a HashMap, so their order is
     * unspecified.
     */
    private void updateCategoryTabAndShow(List<PlanElement> elements, List<TtkPosition> resources) {
        Map<String, CategoryTabItem> tabItemMap = new HashMap<>();
        int tabsPositionCnt = 0;
        for (PlanElement element : elements) {
            CategoryTabItem tabItem = tabItemMap.get(element.categoryExtId + "");
            if (tabItem == null) {
                tabItem = new CategoryTabItem(element.categoryExtId + "",
                        element.categoryName, 0);
            }
            if (!selectedPlanStep.isSuccessfulCalculated() || element.getTotalRecommendation() != 0) {
                tabItem.count++;
                tabsPositionCnt++;
            }
            // The item is put back on every pass so that a newly created tab is stored even when
            // it counts nothing.
            tabItemMap.put(tabItem.categoryId, tabItem);
        }

        List<CategoryTabItem> tabItems = new ArrayList<>();
        //вкладка точки статус
        double fillCount = productionPlanService.isListPlanning()? PlanUtils.calcTotalTrays(selectedPlanStep) : 0;
        // In list planning the status tab count is 0, since its title already carries the load.
        CategoryTabItem statusTabItem = new CategoryTabItem(STATUS_TAB_ID,
                getMainCategoryTabTitle(fillCount),
                productionPlanService.isListPlanning() ? 0 : tabsPositionCnt);
        tabItems.add(statusTabItem);

        //если только одна категория - убираем вкладки
        if (tabItemMap.size() > 1) {
            // A single category adds no category tabs, leaving the status tab and possibly
            // resources.
            tabItems.addAll(tabItemMap.values());
        }

        //вкладка ресурсов
        if (resources.size() > 0) {
            CategoryTabItem resourceTabItem = new CategoryTabItem(RESOURCE_TAB_ID,
                            "Ресурсы".toUpperCase(), 0);
            tabItems.add(resourceTabItem);
        }

        boolean isAnyTabSelected = false;
        // Restores the previous selection by id; if that tab no longer exists, the status tab is
        // selected and its id stored.
        for (CategoryTabItem item: tabItems) {
            item.isSelected = selectedCategoryTabId.equals(item.categoryId);
            if (item.isSelected) {
                isAnyTabSelected = true;
            }
        }
        if (!isAnyTabSelected) {
            //чтобы фрагменты подсвечивались активными
            statusTabItem.isSelected = true;
            selectedCategoryTabId = statusTabItem.categoryId;
        }
        getMvpView().showCategoryTabs(tabItems);
    }

    /**
     * Clearing history also resets the step start-error counters, re-selects the first step and
     * posts a cleared event once the service finishes. Skipping remaining releases applies to the
     * selected step and is ignored when none is selected.
     */
    @Override
    public void onMenuItemClick(int menuId) {
        if (menuId == R.id.clear_hist) {
            startStepErrorCountMap.clear();
            ProductionPlanPresenter<V> presenter = this;

            productionPlanService.clearHist().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ctx -> {
                        showPlan(true);

                        EventBus.getDefault().post(
                                IOEvent.builder(UUID.randomUUID().toString())
                                        .eventType(EventType.PRODUCE_BY_PLAN_CLEARED)
                                        .build()
                        );
                    }, e -> presenter.catchException(e));
        } else if (menuId == R.id.plan_filter) {
            getMvpView().navigateTo(Screen.PLAN_FILTER, false, new Bundle());
        } else if (menuId == R.id.skip_remain_releases) {
            if (selectedPlanStep != null) {
                productionPlanService.skipRemainReleases(selectedPlanStep.planStep.id).subscribeOn(Schedulers.io()).subscribe();
            }
        } else if (menuId == R.id.cameras_button) {
            getMvpView().navigateTo(Screen.CAMERAS, false, Bundle.EMPTY);
        } else if (menuId == R.id.stop_list) {
            getMvpView().navigateTo(Screen.STOP_LIST, false, new Bundle());
        }
    }

    /**
     * wasClosed is taken from the previous selection before switching. With done items hidden and
     * the previous step closed, the plan is re-published so the closed step drops out; otherwise
     * only the new step's page is drawn.
     */
    @Override
    public void onPlanStepClick(PlanStep item) {
        boolean wasClosed = selectedPlanStep != null && productionPlanService.isStepClosed(selectedPlanStep);

        ProductionPlanPresenter<V> presenter = this;
        productionPlanService
                .findStepByIdObservable(item.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    selectedPlanStep = s;
                    if (preferencesHelper.isEnableHideDoneItems() && wasClosed) {
                        showPlan(false);
                    } else {
                        showCurrentStepPage(true);
                    }
                }, e -> presenter.catchException(e));
    }

    /**
     * For a NOT_STARTED element, a zero recommendation, a weight or an approximate product opens
     * the quantity editor. A positive recommendation with currentCount 0 (for example
     * recommendation 5 and count 0) asks for a reject reason. Otherwise the element is released as
     * SUCCESS with an empty reason. Elements in any other phase always open the editor.
     */
    @Override
    public void onProduceItemClick(PlanElement element) {
        if (element.phase == PlanPhaseType.NOT_STARTED) {
            if (element.getTotalRecommendation() == 0 || element.isWeight() || element.isApproximately()) {
                onProduceItemLongClick(element);
                return;
            }

            if (element.getTotalRecommendation() > 0 && element.currentCount == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ELEMENT_EXTRA", element);
                getMvpView().navigateTo(Screen.PLAN_REJECT_REASON, false, bundle);
                return;
            }

            element.phase = PlanPhaseType.SUCCESS;
            createProduceAndSave(element, "");
        } else {
            onProduceItemLongClick(element);
        }
    }

    /**
     * The editor receives both the element and the selected step, so a step must be selected.
     */
    @Override
    public void onProduceItemLongClick(PlanElement element) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ELEMENT_EXTRA", element);
        bundle.putSerializable("STEP_EXTRA", selectedPlanStep.planStep);
        getMvpView().navigateTo(Screen.EDIT_PLAN_QUANTITY, false, bundle);
    }

    /**
     * Changing the hide-done option re-selects the first visible step, since the previous
     * selection may now be hidden.
     */
    @Override
    public void onEnableRemoveDoneItemsClick(boolean isChecked) {
        preferencesHelper.setEnableHideDoneItems(isChecked);
        showPlan(true);
    }

    @Override
    public boolean isEnableHideDoneItems() {
        return preferencesHelper.isEnableHideDoneItems();
    }

    @Override
    public void onEnablePlanSync(boolean enable) {
        preferencesHelper.setEnablePlanSync(enable);
    }

    @Override
    public boolean isEnablePlanSync() {
        return preferencesHelper.isEnablePlanSync();
    }

    @Override
    public int getGridSpanCount() {
        return preferencesHelper.getGridSize();
    }

    /**
     * Stored in dp and converted to pixels for the grid.
     */
    @Override
    public int getGridElementHeight() {
        return ViewUtils.dpToPx(preferencesHelper.getGridHeight());
    }

    /**
     * Event handlers above fire only while registered; calls must alternate with onStart, since
     * EventBus rejects registering the same subscriber twice.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    /**
     * Consecutive failed start attempts per step id, package-private. A successful start sets the
     * count to 0 and clearing history empties the map. A missing entry counts as 0, so the first
     * failure stores 1 and the third stores 3.
     */
    Map<String, Integer> startStepErrorCountMap = new HashMap<>();

    /**
     * Marks a start in progress and pairs the first recommendation result with the calculated
     * plan. On success it checks the open-step limit, posts the open event, applies
     * auto-calculation, marks the step started with the server's log id and calc time, fills
     * non-released products from today's no-raw list, saves and re-publishes. Every outcome clears
     * the in-progress flag. The step used is whichever is selected when the result arrives.
     */
    private void startStep(Observable<PlanStepRecommendationsRes> recommendationsObservable) {
        productionPlanService.setStartStepProcess(true);

        getCompositeDisposable().add(
                recommendationsObservable
                        .zipWith(productionPlanService.getCalculatedPlanObservable(), Pair::new)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> getMvpView().showLoading())
                        .doAfterTerminate(getMvpView()::hideLoading)
                        .subscribe(p -> {
                            PlanStepRecommendationsRes res = p.first;
                            PlanContext ctx = p.second;

                            if (checkMaxOpenSteps(ctx)) {
                                productionPlanService.setStartStepProcess(false);
                                return;
                            }

                            startStepErrorCountMap.put(selectedPlanStep.planStep.id, 0);
                            EventBus.getDefault().post(
                                    IOEvent.builder(UUID.randomUUID().toString())
                                            .eventType(EventType.PRODUCE_BY_PLAN_STEP_OPEN)
                                            .stepId(selectedPlanStep.planStep.id)
                                            .build()
                            );

                            productionPlanService.applyAutoCalculate(preferencesHelper, ctx, res,
                                    selectedPlanStep.planStep.id);

                            selectedPlanStep.planStep.isStartPressed = true;
                            // A response without an item leaves deviceLogId and calculateTime
                            // null, the same as an offline start.
                            selectedPlanStep.planStep.deviceLogId = res.item != null? res.item.deviceLogId : null;
                            selectedPlanStep.planStep.calculateTime = res.item != null? res.item.calculateTime : null;

                            productionPlanService.fillNotRelease(
                                    preferencesHelper.getPlanProductsExtIdsNoRawToday(),
                                    selectedPlanStep);

                            productionPlanService.saveStep(selectedPlanStep)
                                    .doOnComplete(() -> productionPlanService.notifyPlanUpdate())
                                    .subscribe();

                            productionPlanService.setStartStepProcess(false);

                            productionPlanService.checkPlanRelevance();
                        }, e -> {
                            Timber.e(e);
                            getMvpView().hideLoading();
                            Integer errorCount = 1;
                            if (startStepErrorCountMap.get(selectedPlanStep.planStep.id) != null) {
                                errorCount = startStepErrorCountMap.get(selectedPlanStep.planStep.id) + 1;
                            }
                            startStepErrorCountMap.put(
                                    selectedPlanStep.planStep.id, errorCount);

                            // Auto-calculated timed steps show an error dialog, whose flag turns
                            // true from the third failure on; other steps fall back to an offline
                            // start at once.
                            if (selectedPlanStep.isAutoCalcAndTime()) {
                                getMvpView().showStartStepErrorDialog(errorCount >= 3);
                            } else {
                                startCurrentStepOffline();
                            }
                            productionPlanService.setStartStepProcess(false);
                        }));
    }

    /**
     * Requests server auto-calculation for the selected step; a step must be selected.
     */
    @Override
    public void onStartStepButtonClick() {
        startStep(apiHelper.getPlanStepAutoCalculate(selectedPlanStep.planStep.id));
    }

    /**
     * A limit of 0 or less means unlimited. Otherwise it counts steps that are started and not
     * done, and refuses when that count has reached the limit. For example, with a limit of 2 and
     * two open steps, a third is refused and an error is shown.
     */
    private boolean checkMaxOpenSteps(PlanContext ctx) {
        //если есть ограничение на кол-во запущенных шагов
        if (ctx.plan.settings.amountCalcSteps > 0) {
            int openSteps = 0;
            for (PlanStepInfo stepInfo: ctx.planStepInfos) {
                if (!stepInfo.planStep.isStartPressed || stepInfo.planStep.isDone) {
                    continue;
                }
                openSteps++;
            }

            if (openSteps >= ctx.plan.settings.amountCalcSteps) {
                getMvpView().showMaxOpenStepsError();
                return true;
            }
        }

        return false;
    }

    /**
     * Starts the selected step without server recommendations: same open-step limit, but no
     * auto-calculation or no-raw filling, with a null log id and calc time and an offline open
     * event. This subscription is not held by the composite disposable.
     */
    private void startCurrentStepOffline() {
        if (selectedPlanStep == null) {
            return;
        }
        productionPlanService.getCalculatedPlanObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ctx -> {
                    if (checkMaxOpenSteps(ctx)) {
                        return;
                    }

                    startStepErrorCountMap.put(selectedPlanStep.planStep.id, 0);
                    selectedPlanStep.planStep.isStartPressed = true;
                    selectedPlanStep.planStep.deviceLogId = null;
                    selectedPlanStep.planStep.calculateTime = null;

                    EventBus.getDefault().post(
                            IOEvent.builder(UUID.randomUUID().toString())
                                    .eventType(EventType.PRODUCE_BY_PLAN_STEP_OPEN_OFFLINE)
                                    .stepId(selectedPlanStep.planStep.id)
                                    .build()
                    );

                    productionPlanService.saveStep(selectedPlanStep)
                            .doOnComplete(() -> productionPlanService.notifyPlanUpdate())
                            .subscribe();
                }, Timber::e);
    }

    /**
     * Only asks for confirmation; the release itself happens in onProduceAllDialogOkClick.
     */
    @Override
    public void onProduceAllButtonClick() {
        getMvpView().showProduceAllDialog();
    }

    /**
     * A resource with no TTK positions shows a message instead of opening the resource screen.
     */
    @Override
    public void onResourceItemClick(TtkPosition position) {
        if (position.positions == null || position.positions.isEmpty()) {
            getMvpView().showMessage("ТТК пуста");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("TTK_POSITION", position);
        getMvpView().navigateTo(Screen.RESOURCES, false, bundle);
    }

    @Override
    public void onCloseShiftDialogOkClick() {
        getMvpView().navigateTo(Screen.SHIFT_CONFIRM, false, null);
    }

    /**
     * Reads the current user's id, so a logged-in user is required.
     */
    @Override
    public void onShowStartStepScreen() {
        checkDashboard(authService.getCurrentUser().getId());
    }

    /**
     * Dismissing the start error dialog still starts the step, offline.
     */
    @Override
    public void onStartStepErrorDialogCancelClick() {
        startCurrentStepOffline();
    }

    /**
     * Proceeds without remainders: each element is produced and followed by an inventory document,
     * with no expiry write-off.
     */
    @Override
    public void onRemaindersErrorDialogOkClick(String reason, List<PlanElement> list) {
        createProduceChain(reason, list, 0, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    //если был переход на другой экран
                    if (!isViewAttached()) {
                        return;
                    }
                    showPlan(false);
                }, Timber::e);
    }

    /**
     * Produces elements strictly one after another by recursing inside flatMap. With
     * makeInventory, each receipt is followed by an inventory document for the product of its
     * first position, so the receipt needs at least one position. The recursion ends by emitting a
     * new empty Receipt, which is therefore the chain's final value. For two elements the order
     * is: produce 0, inventory, produce 1, inventory, empty receipt.
     */
    private Observable<Receipt> createProduceChain(String reason, List<PlanElement> elements, int idx, boolean makeInventory) {
        if (elements.size() <= idx) {
            return Observable.just(new Receipt());
        }

        PlanElement planElement = elements.get(idx);
        return makeProduceObservable(planElement, reason)
                .flatMap(receipt -> {
                    if (!makeInventory) {
                        return Observable.just(receipt);
                    }
                    return nomenclatureRepository.getByExtId("" + receipt.getPositions().get(0).getProductId())
                            .toObservable()
                            .flatMap(nom -> createInventoryObservable(nom, receipt));
                })
                .flatMap(o -> createProduceChain(reason, elements, idx +1, makeInventory))
                .map(receipt -> receipt);
    }

    /**
     * Builds a partial inventory document in KassaService's shared current cart. The steps must
     * run in this order because putItemToCart and startProcessing act on the cart prepared before
     * them. The product is added with quantity zero, and the document is parented to the produce
     * receipt and marked auto-created. The -1000 ms offset here is larger than the -2000 ms used
     * for the expiry document.
     */
    private Observable<Totals> createInventoryObservable(NomenclativeItem nom, Receipt receipt) {
        return kassaService.setDocType(DocType.PART_INVENTORY_GOODS)
                .andThen(kassaService.clearCurrentCart())
                .andThen(kassaService.setReceiptParent(receipt))
                .andThen(Completable.fromAction(() -> {
                    kassaService.getCurrentCart().setAutoCreated(true);
                    //Замер должен сработать позже автосписания (-2 сек)
                    kassaService.getCurrentCart().setOffsetMillis(-1000);
                }))
                .andThen(kassaService.putItemToCart(nom.id, BigDecimal.ZERO, false, AddToCartParams.empty()))
                .flatMap(i -> kassaService.startProcessing(DocType.PART_INVENTORY_GOODS));
    }

    /**
     * Acts only when done items are hidden: with no selection or a closed one, it takes the
     * service's next open step and checks it in the view, or leaves the selection null if there is
     * none.
     */
    private void moveToNextNotClosedStep() {
        if (!preferencesHelper.isEnableHideDoneItems()) {
            return;
        }
        if (selectedPlanStep == null || productionPlanService.isStepClosed(selectedPlanStep)) {
            selectedPlanStep = productionPlanService.getNextNotClosedStep();
            if (selectedPlanStep != null) {
                getMvpView().setStepChecked(selectedPlanStep.planStep.id);
            }
        }
    }

    /**
     * The plan-complete widget and items with neither category nor tag do nothing; others open the
     * transfers report filtered by the device's store and the item's category and tag.
     */
    @Override
    public void onBakeDashboardClick(BakeDashboardRes.Item item) {
        if (item.type == BakeDashboardRes.WidgetType.WidgetPlanComplete) {
            return;
        }

        if (TextUtils.isEmpty(item.catId) && TextUtils.isEmpty(item.tagId)) {
            return;
        }

        TransfersFilter filter = new TransfersFilter();
        filter.addressId = preferencesHelper.getCurrentDeviceContext().storeId;
        filter.catId = item.catId;
        filter.tagId = item.tagId;

        Bundle bundle = new Bundle();
        bundle.putSerializable("FILTER", filter);
        getMvpView().navigateTo(Screen.TRANSFERS_REPORT, true, bundle);
    }

    /**
     * Only the in-memory elements go back to NOT_STARTED before re-publishing; nothing is saved
     * here.
     */
    @Override
    public void onRemaindersErrorDialogCancelClick(String reason, List<PlanElement> list) {
        for (PlanElement element: list) {
            element.phase = PlanPhaseType.NOT_STARTED;
        }
        showPlan(false);
    }

    /**
     * Stores the chosen tab and re-renders the current step without rebuilding tabs.
     */
    @Override
    public void onCategoryTabSelected(CategoryTabItem item, int idx) {
        selectedCategoryTabId = item.categoryId;
        showCurrentStepPage(false);
    }

    /**
     * In list planning the title reads the selected step's volume, so a step must be selected
     * there.
     */
    private String getMainCategoryTabTitle(double fillCount) {
        return productionPlanService.isListPlanning()
                ?
                String.format("ЗАГРУЗКА %s ИЗ %s",
                    NumbersUtils.printCount(fillCount),
                    NumbersUtils.printCount(selectedPlanStep.planStep.volume))
                :
                "ВСЯ ПРОДУКЦИЯ";
    }

    /**
     * Opens the transfers report limited to sold-out items for the device's store.
     */
    @Override
    public void onSoldOutBoundClick() {
        if (lastSoldOutCount == 0) {
            return;
        }
        TransfersFilter filter = new TransfersFilter();
        filter.addressId = preferencesHelper.getCurrentDeviceContext().storeId;
        filter.soldOutOnly = true;

        Bundle bundle = new Bundle();
        bundle.putSerializable("FILTER", filter);
        getMvpView().navigateTo(Screen.TRANSFERS_REPORT, true, bundle);
    }

    /**
     * Re-reads the selected step synchronously and releases only NOT_STARTED elements with
     * currentCount above 0, marking them SUCCESS first. When the step makes no documents or no
     * released element is autoreduce, they are produced without inventory. Otherwise remainders
     * are fetched for the autoreduce products, and every released element then gets an inventory
     * document plus an expiry write-off where its remainder is positive.
     */
    @Override
    public void onProduceAllDialogOkClick() {
        if (selectedPlanStep == null || selectedPlanStep.elements == null) {
            Timber.d("onProduceAllButtonClick: selected step is empty");
            return;
        }

        PlanStepInfo planStepInfo = productionPlanService
                .findStepByIdObservable(selectedPlanStep.planStep.id).blockingGet();
        List<PlanElement> elements = planStepInfo.elements.stream()
                .filter(e -> e.phase == PlanPhaseType.NOT_STARTED)
                .filter(e -> e.currentCount > 0)
                .collect(Collectors.toList());

        if (elements.isEmpty()) {
            getMvpView().showMessage("Нет позиций для выпуска");
            return;
        }

        for (PlanElement element : elements) {
            element.phase = PlanPhaseType.SUCCESS;
        }

        // A Set removes duplicate product ids before the remainders request.
        Set<String> extProductIds = elements.stream()
                .filter(element -> element.isAutoreduce)
                .map(element -> "" + element.productExtId)
                .collect(Collectors.toSet());

        if (planStepInfo.planStep.noDocument || extProductIds.isEmpty()) {
            createProduceChain("", elements, 0, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> {
                        //если был переход на другой экран
                        if (!isViewAttached()) {
                            return;
                        }
                        showPlan(false);
                    }, Timber::e);
            return;
        }

        RemaindersForListReq req = new RemaindersForListReq();
        req.nomenclatureIds = new ArrayList<>(extProductIds);

        getCompositeDisposable().add(
                apiHelper.getRemaindersForList(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> getMvpView().showLoading())
                        .doAfterTerminate(getMvpView()::hideLoading)
                        .subscribe(res -> onRemaindersSuccess(res, "", elements),
                                e -> onRemaindersError("", elements, e)));
    }

    /**
     * Produces each element in turn. The element's product is then loaded, and a positive server
     * remainder, for example 3, gives an EXPIRES document for that amount followed by an inventory
     * document; a remainder of 0, null or absent gives only the inventory document. The
     * id-to-amount map is rebuilt on every recursion step. The chain ends with an empty Receipt.
     */
    private Observable<Receipt> createProduceWithRemaindersChain(RemaindersForListRes res,
                                                                 String reason,
                                                                 List<PlanElement> elements,
                                                                 int idx) {
        if (elements.size() <= idx) {
            return Observable.just(new Receipt());
        }

        Map<String, BigDecimal> amountMap = new HashMap<>();
        for (IdAmountItemDto item : res.items) {
            amountMap.put(item.id, item.amount != null? item.amount : BigDecimal.ZERO);
        }

        PlanElement planElement = elements.get(idx);
        return makeProduceObservable(planElement, reason)
                .flatMap(receipt -> {
                    BigDecimal amount = amountMap.get("" + planElement.productExtId);
                    return nomenclatureRepository
                            .getByExtId("" + planElement.productExtId)
                            .subscribeOn(Schedulers.io())
                            .flatMapObservable(nomenclativeItem -> {
                                if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
                                    return createExpireObservable(receipt, amount, nomenclativeItem)
                                            .flatMap(totals -> createInventoryObservable(nomenclativeItem, receipt));
                                }

                                return createInventoryObservable(nomenclativeItem, receipt);
                            })
                            .map(totals -> receipt);
                })
                .flatMap(r -> createProduceWithRemaindersChain(res, reason, elements, idx + 1));
    }

    /**
     * Same cart sequence as the inventory document, but as an EXPIRES document carrying the
     * remaining amount and an offset of -2000 ms.
     */
    private Observable<Totals> createExpireObservable(Receipt receipt, BigDecimal amount, NomenclativeItem nomenclativeItem) {
        return kassaService.setDocType(DocType.EXPIRES)
                .andThen(kassaService.clearCurrentCart())
                .andThen(kassaService.setReceiptParent(receipt))
                .andThen(Completable.fromAction(() -> {
                    kassaService.getCurrentCart().setAutoCreated(true);
                    //авто списание должно сработать раньше замера (-1 сек)
                    kassaService.getCurrentCart().setOffsetMillis(-2000);
                }))
                .andThen(kassaService.putItemToCart(nomenclativeItem.id, amount, false, AddToCartParams.empty()))
                .flatMap(i -> kassaService.startProcessing(DocType.EXPIRES));
    }

    /**
     * Runs the remainders chain from the first element and re-publishes the plan unless the view
     * has been left.
     */
    private void onRemaindersSuccess(RemaindersForListRes res,
                                     String reason,
                                     List<PlanElement> elements) {
        createProduceWithRemaindersChain(res, reason, elements, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    //если был переход на другой экран
                    if (!isViewAttached()) {
                        return;
                    }
                    showPlan(false);
                }, Timber::e);
    }

    /**
     * The dialog receives the reason and elements so that its buttons can either continue without
     * remainders or revert the elements.
     */
    private void onRemaindersError(String reason,
                                   List<PlanElement> elements,
                                   Throwable e) {
        Timber.e(e);
        getMvpView().showOnRemaindersErrorDialog(reason, elements);
    }

    /**
     * Passes the selected step's category, step and tag ids and the ext ids of its current
     * products, as strings, to the add-element screen; a step must be selected.
     */
    @Override
    public void onAddButtonClick() {
        Bundle data = new Bundle();
        data.putString("CATEGORY_ID", selectedPlanStep.planStep.categoryId);
        data.putString("STEP_ID", selectedPlanStep.planStep.id);
        data.putString("TAG_ID", selectedPlanStep.planStep.oaTagId);

        ArrayList<String> existedIds = new ArrayList<>();
        for (PlanElement element: selectedPlanStep.elements) {
            existedIds.add("" + element.productExtId);
        }
        data.putSerializable("EXISTING_PRODUCTS_IDS", existedIds);

        getMvpView().navigateTo(Screen.PLAN_ADD_ELEMENT, false, data);
    }

    @Override
    public boolean isListPlanning() {
        return productionPlanService.isListPlanning();
    }

    /**
     * Shown only for users holding the tablet stop-list permission.
     */
    @Override
    public boolean isShowStopList() {
        return authService.checkPermission("tablet_stop_lists");
    }
}
