/*
 * Shows a finished receipt in read-only form and starts its payment, either in cash directly
 * through the kassa service or by card through an acquiring payment system. setReceipt must be
 * called before the view is initialized, because showCheckDocument and getTotals read the receipt
 * without a null check. Between onStart and onStop the presenter is registered on the default
 * EventBus, so a CheckChangeEvent leaves edit mode and redraws the check and client info. Both pay
 * buttons build one PayParams for the whole amount left to pay and then close the screen with
 * exit, without waiting for the payment's outcome.
 */
package ru.evvitra.pos.ui.orders.pay;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.calculator.PercentCalculator;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.events.KassaExceptionEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.check.CheckUtils;

import timber.log.Timber;

public class OrderPayPresenter<V extends OrderPayMvpView> extends BasePresenter<V> implements OrderPayMvpPresenter<V> {

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    KassaService kassaService;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    SchedulerFactory schedulerFactory;

    @Inject
    PaymentSystemFactory paymentSystemFactory;

    @Inject
    MyNavigator appNavigator;

    @Inject
    AuthService authService;

    /**
     * Set only through setReceipt and null until then; showClientInfo returns early on null, but
     * every other method here dereferences it.
     */
    private Receipt receipt;

    @Inject
    public OrderPayPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // The check is drawn before the client block, the same order the CheckChangeEvent handler
        // uses.
        showCheckDocument();
        showClientInfo();
    }

    @Override
    public void onStart() {
        // Must alternate with the unregister in onStop: greenrobot EventBus throws if an already
        // registered subscriber is registered again, so @Subscribe handlers receive events only
        // while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    private void showCheckDocument() {
        if (!isViewAttached()) {
            return;
        }

        // The count shown is built by string concatenation, so a receipt with 3 positions shows
        // "3".
        List<ReceiptPosition> cashCheckPositions = receipt.getPositions();
        getMvpView().showCheck(false, cashCheckPositions, false, false);
        getMvpView().showPositionsTotalCount("" + cashCheckPositions.size());

        Totals totals = getTotals();
        getMvpView().showTotals(receipt, totals);
    }

    private Totals getTotals() {
        Totals totals = new Totals();
        totals.checkTotalPrice = receipt.getTotalPrice();
        totals.checkTotalWithoutDiscount = receipt.getTotalPriceWithoutDiscount();
        totals.checkTotalDiscountMoney = receipt.getTotalDiscount();
        // The discount percentage is derived from the pre-discount total and the discount amount,
        // so both fields must be filled before this call.
        totals.checkTotalDiscountPercents = PercentCalculator.calcPart(totals.checkTotalWithoutDiscount, totals.checkTotalDiscountMoney);
        totals.checkTotalRound = receipt.getTotalRound();
        totals.checkTotalBonuses = receipt.getTotalBonuses();

        // No partial payment happens on this screen, so nothing is subtracted and both pay buttons
        // charge the full check price.
        totals.leftToPay = totals.checkTotalPrice;

        return totals;
    }

    // Events:

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // Runs on every attach, so a re-attached view also gets the extended totals layout.
        getMvpView().showExtendedTotals(true);
    }

    /**
     * Delivered on the main thread because the handler updates the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEvent(CheckChangeEvent event) {
        getMvpView().resetEditMode(false, false);

        showCheckDocument();
        showClientInfo();
    }

    private void showClientInfo() {
        if (receipt == null) {
            return;
        }

        // The loyalty card alone decides whether the client block is shown; delivery info is
        // passed only alongside a card. getAdditionalInfo must not return null here.
        if (receipt.getAdditionalInfo().getLoyaltyCard() != null) {
            getMvpView().showClientInfo(true, receipt.getAdditionalInfo().getLoyaltyCard(), receipt.getAdditionalInfo().getDeliveryInfo());
        } else {
            getMvpView().showClientInfo(false, null, null);
        }
    }

    @Override
    public void onItemClick(ReceiptPosition item) {
        // Positions cannot be changed on this screen, so any tap only shows a message.
        getMvpView().showMessage(R.string.cannot_be_edited_message);
    }

    @Override
    public void onMenuItemClick(int menuItem) {

    }

    @Override
    public void onCheckMenuItemClick(int menuItem) {

    }

    @Override
    public void onBackButtonClick() {
    }

    @Override
    public void setReceipt(Receipt receipt) {
        // Only stores the reference and does not redraw; a receipt set after the view is
        // initialized is shown only after the next CheckChangeEvent.
        this.receipt = receipt;
    }

    @Override
    public void onPayCardButtonClick() {
        Totals totals = getTotals();

        // The size of this list picks the path: 2 or more opens terminal selection, exactly 1 uses
        // that system, and 0 falls back to the external terminal.
        List<PaymentSystem> integratedPaymentSystems = paymentSystemFactory.getOnlyIntegrations();

        PaymentSystem paymentSystem;

        if (integratedPaymentSystems.size() > 1) {  // >1
            // если интегрированы несколько эквайрингов, предложим
            // пользователю самому выбрать

            Bundle arguments = new Bundle();
            // No device is given because the terminal is not yet chosen at this point.
            List<PayParams> curPayParams = Collections.singletonList(
                    new PayParams(PaymentType.ELECTRON, totals.leftToPay, totals.leftToPay, null)
            );

            // Copied into an ArrayList because putSerializable needs a Serializable, and the
            // declared List type is not one.
            arguments.putSerializable("PAY_PARAMS_LIST", new ArrayList<>(curPayParams));
            arguments.putSerializable("RECEIPT", receipt);

            // The selection screen is opened before this one exits, so the arguments are handed
            // over while the presenter still has its view.
            getMvpView().navigateTo(Screen.TERMINAL_SELECT, false, arguments);

            // закрываем окно
            getMvpView().exit();
        } else {                                            // <=1
            if (integratedPaymentSystems.size() > 0) {
                // With exactly one integrated system, index 0 is that system.
                paymentSystem = integratedPaymentSystems.get(0);
            } else {
                // активной интегрированной системы нет
                // будем использовать внешний терминал
                paymentSystem = paymentSystemFactory.getInstance(PaymentSystemType.EXTERNAL_TERMINAL);
            }


            List<PayParams> curPayParams = Collections.singletonList(
                    new PayParams(PaymentType.ELECTRON, totals.leftToPay, totals.leftToPay, paymentSystem.getDevice())
            );

            // exit follows immediately, so the screen closes whatever the outcome of the
            // electronic payment.
            CheckUtils.runElectronPayment(kassaService, receipt, paymentSystem, curPayParams, appNavigator);

            // закрываем окно
            getMvpView().exit();
        }
    }

    @Override
    public void onPayCashButtonClick() {
        Totals totals = getTotals();

        // The cash PayParams uses the three-argument constructor, with no device.
        List<PayParams> payParams = Collections.singletonList(new PayParams(PaymentType.CASH, totals.leftToPay, totals.leftToPay));

        // Success needs no handling here. An error is logged and re-posted as a
        // KassaExceptionEvent carrying only its message, because this screen exits straight after
        // subscribing and cannot show it.
        kassaService
                .startProcessing(DocType.SALE, receipt, payParams)
                .subscribe(
                        result -> {
                        },
                        error -> {
                            Timber.e(error);
                            EventBus.getDefault().post(new KassaExceptionEvent(error.getMessage()));
                        }
                );

        // закрываем окно
        getMvpView().exit();
    }

    @Override
    public void onAddReceiptCommentClick() {
        getMvpView().showMessage("В разработке");
    }
}
