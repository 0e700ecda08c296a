/*
 * Drives the screen that edits one plan element's quantity, split across addresses, and can revert
 * a production already started for it. The caller sets the element and the step before
 * onViewInitialized, which renders the element, loads its technology page and reloads the element
 * whenever the plan service publishes. Between onStart and onStop the presenter is registered on
 * EventBus, so a recommendation change also reloads the element by id. Accept, cancel and revert
 * report their outcome by posting plan events on EventBus and then closing the view.
 * calculateTotalCount sums the per-address values and feeds both the totals display and the count
 * written back into the element.
 */
package ru.evvitra.pos.ui.plan.edit;

import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.core.data.bo.plan.enums.GoodnessStatus;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;
import ru.evvitra.core.exceptions.KassaException;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.IOEvent;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.plan.PlanUtils;
import ru.evvitra.pos.ui.plan.events.OnPlanElementChangeEvent;
import ru.evvitra.pos.ui.plan.events.OnPlanElementCreateProduceEvent;
import ru.evvitra.pos.ui.plan.events.OnPlanRecommendationsChanged;
import ru.evvitra.pos.utils.TimeUtils;
import ru.smotrenovna.video.contract.EventType;

import timber.log.Timber;

public class EditPlanQuantityPresenter<V extends EditPlanQuantityMvpView> extends BasePresenter<V> implements
    EditPlanQuantityMvpPresenter<V> {

  @Inject
  AuthService authService;

  @Inject
  ReceiptRepository receiptRepository;

  @Inject
  ShiftStorage shiftStorage;

  @Inject
  ProductionPlanService planService;

  @Inject
  PreferencesHelper preferencesHelper;

  @Inject
  ApiHelper apiHelper;

  /**
   * The element being edited, set by setPlanElement and replaced whenever updatePlanElement
   * reloads it. Most methods dereference it with no null check, so it must be set before the view
   * is initialized; only showPlanElement handles null.
   */
  private PlanElement planElement = null;
  /**
   * Supplies the comment and calculation time for the title; showPlanElement reads its fields
   * directly, so it must be set before onViewInitialized.
   */
  private PlanStep planStep = null;

  @Inject
  public EditPlanQuantityPresenter(CompositeDisposable compositeDisposable) {
    super(compositeDisposable);
  }

  @Override
  public void onButtonCancelClick() {
    // Cancel still writes the summed address amounts into currentCount and posts a change event,
    // so listeners see the typed quantities even though no produce event is sent.
    Totals totals = calculateTotalCount();
    planElement.currentCount = totals.totalCount;

    // Событие изменения позиции плана
    EventBus.getDefault().post(new OnPlanElementChangeEvent(planElement));

    getMvpView().exit();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecommendationsChanged(OnPlanRecommendationsChanged event) {
    updatePlanElement();
  }

  /**
   * Looks the element up by id on the io scheduler and swaps it in on the main thread,
   * re-rendering with firstEdit false. Errors are only logged, and the previous element stays in
   * place.
   */
  private void updatePlanElement() {
    getCompositeDisposable().add(planService.findPlanElementById(planElement.id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(updatedPlanElement -> {
                    planElement = updatedPlanElement;
                    showPlanElement(false);
                },
            Timber::e));
  }

  @Override
  public void setPlanElement(PlanElement planElement) {
    this.planElement = planElement;
  }

  @Override
  public void onButtonAcceptClick() {
    Totals totals = calculateTotalCount();

    // A total of zero or less means the user cleared the quantity, so every address amount is
    // reset to 0 to match the zero count.
    if (totals.totalCount <= 0) {
      planElement.currentCount = 0D;
      if (planElement.amountsToAddress != null) {
        for (AmountToAddress amntAdr : planElement.amountsToAddress) {
          amntAdr.currentAmount = 0;
        }
      }

      // Если нет рекомендаций по этой позиции. Пользователь вручную обнулил значение.
      // Так как рекомендаций нет, то производить тоже не будем, а просто отклоним это предложение
      if (planElement.getTotalRecommendation() == 0) {
        EventBus.getDefault().post(new OnPlanElementCreateProduceEvent(planElement, null, false));
      } else {
        EventBus.getDefault().post(new OnPlanElementChangeEvent(planElement));

        // В случае обнуления отправляем позицию на причину отмены
        Bundle bundle = new Bundle();
        bundle.putSerializable("ELEMENT_EXTRA", planElement);
        getMvpView().navigateTo(Screen.PLAN_REJECT_REASON, false, bundle);
      }

      getMvpView().exit();
    } else {
      // For example, address amounts 3 and 5 give currentCount 8, which is posted with a
      // create-produce event.
      planElement.currentCount = totals.totalCount;

      EventBus.getDefault()
          .post(new OnPlanElementCreateProduceEvent(planElement));
      Timber.d("send event OnPlanElementQuantityChangeEvent "+this);
      getMvpView().exit();
    }
  }

  @Override
  public void onMenuItemClick(int itemId) {
    switch (itemId) {
      case R.id.close_button:
        getMvpView().exit();
        break;
    }
  }

  @Override
  public void onUpdateCount() {
    Totals totals = calculateTotalCount();

    // The totals row is shown only for more than one address; with a single address, its row
    // already equals the total.
    if (planElement.amountsToAddress != null
        && planElement.amountsToAddress.size() > 1) {
      getMvpView().showTotals(true, totals);
    } else {
      getMvpView().showTotals(false, null);
    }
  }

  @Override
  public void onButtonRevertClick() {
    getMvpView().showRejectDialog(planElement);
  }

  @Override
  public void onRejectDialogOkClick() {
    // The dialog callback can arrive after the view is gone, and every branch below uses the view.
    if (!isViewAttached()) {
      Timber.e("!isViewAttached()");
      return;
    }

    // Revert needs a started phase and a linked receipt id; otherwise nothing is changed.
    if (planElement.phase == PlanPhaseType.NOT_STARTED
        || TextUtils.isEmpty(planElement.receiptId)) {
      getMvpView().showMessage("Невозможно отменить.");
      return;
    }

    // Runs in order: the main receipt is checked and marked ERROR, then receipts returned by
    // getByParrentId for the same id are marked. A KassaException thrown in the first step skips
    // the second step and reaches catchException.
    getCompositeDisposable().add(receiptRepository.getById(planElement.receiptId).flatMapCompletable(receipt -> {
      if (receipt == null
              || receipt.getState() == ReceiptState.SUCCESS) {
        throw new KassaException("Чек уже отправлен в личный кабинет. Невозможно отменить.");
      }
      // sendTimeout is in seconds: with a value of 60, a receipt dated 60000 ms or more ago is
      // treated as already sent. A value of 0 turns this check off.
      if (receipt.getSendTimeout() != 0 && (TimeUtils.getNowMillis() - receipt.getDate().getTime()) >= (receipt.getSendTimeout() * 1000L)) {
        throw new KassaException("Чек уже отправлен в личный кабинет. Невозможно отменить.");
      }
      if (receipt.getState() == ReceiptState.ERROR) {
        throw new KassaException("Документ с ошибкой. Невозможно отменить.");
      }

      // Only a receipt still SENDING has its total subtracted from the shift production sum; the
      // state then becomes ERROR either way.
      if (receipt.getState() == ReceiptState.SENDING) {
        // Чек ещё в очереди отправки — уменьшаем сумму смены
        shiftStorage.setProduction(shiftStorage.getProduction() - receipt.getTotalPrice().doubleValue());
      }

      receipt.setState(ReceiptState.ERROR);
      receipt.setErrorReason("Отменено пользователем.");

      return receiptRepository.update(receipt);
    }).andThen((receiptRepository.getByParrentId(planElement.receiptId).flatMapCompletable(receiptList -> {
      for(Receipt receipt: receiptList){
        // Receipts already SUCCESS or ERROR are left as they are. The others become ERROR, and
        // those still SENDING lower the shift expires total by their price; the whole list is
        // written back in one update.
        if (receipt.getState() != ReceiptState.SUCCESS
            && receipt.getState() != ReceiptState.ERROR) {
          if (receipt.getState() == ReceiptState.SENDING) {
            shiftStorage.setExpires(shiftStorage.getExpires()  - receipt.getTotalPrice().doubleValue());
          }

          receipt.setState(ReceiptState.ERROR);
          receipt.setErrorReason("Отменено пользователем.");
        }
      }
      return receiptRepository.update(receiptList);
    }))

    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(() -> {
          // On success the local element goes back to NOT_STARTED, an IOEvent of type
          // PRODUCE_BY_PLAN_REVERT with a random id is posted, then the element change event, and
          // the screen closes.
          getMvpView().showMessage("Выпуск отменен");
          planElement.phase = PlanPhaseType.NOT_STARTED;
          EventBus.getDefault()
              .post(IOEvent.builder(UUID.randomUUID().toString())
                  .eventType(EventType.PRODUCE_BY_PLAN_REVERT)
                  .build());
          // Событие изменения позиции плана
          EventBus.getDefault().post(new OnPlanElementChangeEvent(this.planElement));
          getMvpView().exit();
        }, this::catchException)
    );
  }

  @Override
  public void setPlanStep(PlanStep planStep) {
    this.planStep = planStep;
  }

  @Override
  public void onStop() {
    // After this call the presenter stops receiving OnPlanRecommendationsChanged; registration
    // happens again in onStart.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onStart() {
    EventBus.getDefault().register(this);
  }

  @Override
  public void setAutoreduceState(boolean enabled) {
    planElement.isAutoreduce = enabled;
  }

  /**
   * When the element has no address list, all-zero Totals are returned and goodnessStatus is left
   * as Totals initializes it.
   */
  private Totals calculateTotalCount() {
    Totals totals = new Totals();

    if (planElement.amountsToAddress == null) {
      return totals;
    }
    // Считаем суммы по всем адресам
    List<AmountToAddress> address = planElement.amountsToAddress;
    boolean autoCalcError = false;
    for (int i = 0; i < address.size(); i++) {
      AmountToAddress amountToAddress = address.get(i);

      totals.totalCount += amountToAddress.currentAmount;
      totals.totalRemainders += amountToAddress.currentRemainders;
      totals.totalSaleAverage += amountToAddress.saleAverage;
      totals.totalPrognosis += amountToAddress.leftToSale;
      totals.totalRecommendation += amountToAddress.getSystemRecommendValue();
      totals.totalComingProduced += amountToAddress.comingProduced;
      totals.totalCurrentSale += amountToAddress.currentSale;
      if (amountToAddress.isAutoCalc()) {
        autoCalcError = true;
      }

      // Each address's history is sorted by week, and its values for one to four weeks back are
      // added to the matching totals.
      List<Map.Entry<Date, Double>> theEntryList = PlanUtils.getSortedSourceByWeek(amountToAddress);
      totals.totalWeekMinus1 += PlanUtils.getAmountToAddressWeekValue(theEntryList, -1);
      totals.totalWeekMinus2 += PlanUtils.getAmountToAddressWeekValue(theEntryList, -2);
      totals.totalWeekMinus3 += PlanUtils.getAmountToAddressWeekValue(theEntryList, -3);
      totals.totalWeekMinus4 += PlanUtils.getAmountToAddressWeekValue(theEntryList, -4);
    }

    // Goodness is set only if some address is auto-calculated. The scan stops at the first
    // non-GOOD status in list order, so statuses GOOD, WARNING, ERROR give WARNING; if all are
    // GOOD, the result is GOOD.
    if (autoCalcError) {
      for (AmountToAddress amountToAddress : planElement.amountsToAddress) {
        if (amountToAddress.getGoodnessStatus() == GoodnessStatus.ERROR) {
          totals.goodnessStatus = GoodnessStatus.ERROR;
          break;
        } else if (amountToAddress.getGoodnessStatus() == GoodnessStatus.WARNING) {
          totals.goodnessStatus = GoodnessStatus.WARNING;
          break;
        } else {
          totals.goodnessStatus = GoodnessStatus.GOOD;
        }
      }
    }

    return totals;
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onViewInitialized() {
    super.onViewInitialized();

    showPlanElement(true);
    showTechnology();

    // Each publication from the plan service triggers a reload of the element by id, while the
    // view is shown.
    getCompositeDisposable().add(planService.getPlanPublishSubject()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(context -> {
              updatePlanElement();
            },
            Timber::e
        ));
  }

  private void showPlanElement(boolean firstEdit) {
    // Without an element the screen cannot be drawn, so it reports an error and closes.
    if (planElement == null) {
      getMvpView().showMessage("Произошла ошибка");
      getMvpView().exit();

      return;
    }

    // The first flag is true once production has started; the second is true when the service is
    // not in list planning.
    getMvpView().showButtonsState(planElement.phase != PlanPhaseType.NOT_STARTED,
        !planService.isListPlanning());
    DeviceContext dctx;
    String timeTitle = "-";
    // The title shows "-" unless both the calculation time and a device context exist; the time is
    // then shifted to the context's whole-hour offset, so an offset of 3 shows UTC+3 time.
    if (planStep.calculateTime != null && (dctx = preferencesHelper.getCurrentDeviceContext())
        != null) {
      DateTime dateTime = new DateTime(planStep.calculateTime);
      dateTime = dateTime.withZone(DateTimeZone.forOffsetHours(dctx.timezone));
      timeTitle = TimeUtils.timeToString(dateTime);
    }
    getMvpView().showTitle(
        String.format("%s / %s (Расчет %s)", planStep.comment, planElement.name,
            timeTitle));
    getMvpView().initAutoreduceCheckbox(planElement.isAutoreduceDefault, planElement.isAutoreduce);
    getMvpView()
        .showList(planElement.amountsToAddress, firstEdit,
            planElement.isStopcount || planElement.isAutoreduceDefault);
    onUpdateCount();
    // Week column headers are taken from the first address's sorted history only.
    if (planElement.amountsToAddress != null && !planElement.amountsToAddress.isEmpty()) {
      AmountToAddress firstAmountToAddress = planElement.amountsToAddress.get(0);
      List<Map.Entry<Date, Double>> theEntryList = PlanUtils.getSortedSourceByWeek(
          firstAmountToAddress);

      String weekTitleMinus1 = PlanUtils.getAmountToAddressWeekTitle(theEntryList, -1);
      String weekTitleMinus2 = PlanUtils.getAmountToAddressWeekTitle(theEntryList, -2);
      String weekTitleMinus3 = PlanUtils.getAmountToAddressWeekTitle(theEntryList, -3);
      String weekTitleMinus4 = PlanUtils.getAmountToAddressWeekTitle(theEntryList, -4);

      getMvpView().showWeeksTitles(weekTitleMinus1, weekTitleMinus2, weekTitleMinus3,
          weekTitleMinus4);
    }
  }

  private void showTechnology() {
    // The page is requested only for elements with technology; its response body is passed to the
    // view as a string, and failures are only logged.
    if (!planElement.hasTechnology) {
      return;
    }

    getCompositeDisposable().add(
        apiHelper.getnomenclatureTtkWebPage(planElement.uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> getMvpView().showTechnologyWebView(value.string()), Timber::e));
  }
}
