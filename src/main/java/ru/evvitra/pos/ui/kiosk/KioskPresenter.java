/*
 * Drives the kiosk page. It loads HTML from the API server into the view, accepts orders and
 * button clicks from page script, and sends payment progress back. createOrder saves the receipt,
 * then either starts electronic payment through the one integrated terminal or queues printing.
 * Payment outcomes arrive as sticky PayStatusEvent posts on EventBus and reach onPayStatusEvent
 * while the presenter is registered between onStart and onStop. Methods marked
 * @JavascriptInterface run on the WebView's bridge thread, while event handling runs on the main
 * thread.
 */
package ru.evvitra.pos.ui.kiosk;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.calculator.PercentCalculator;
import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.events.PayStatusEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class KioskPresenter<V extends KioskMvpView> extends BasePresenter<V>
        implements KioskMvpPresenter<V> {

    @Inject
    ApiHelper apiHelper;

    @Inject
    MyNavigator appNavigator;

    @Inject
    PrintService printService;

    @Inject
    KassaService kassaService;

    @Inject
    CheckProcessor checkProcessor;

    @Inject
    ShiftStorage shiftStorage;

    @Inject
    ReceiptRepository receiptRepository;

    @Inject
    Gson gson;

    @Inject
    PaymentSystemFactory paymentSystemFactory;


    private final Context context;
    PreferencesHelper preferencesHelper;

    /**
     * Last status received from an event; null until the first one. onButtonRepeatClick uses it to
     * choose between repeating the payment and forcing success.
     */
    private PayStatusEvent.Status lastStatus = null;
    /**
     * Order from the most recent createOrder call, replaced on each call and read back when a
     * SUCCESS event arrives.
     */
    private Order lastOrder;

    @Inject
    public KioskPresenter(@ApplicationContext Context context,
                           CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
        super(compositeDisposable);
        this.context = context;
        this.preferencesHelper = preferencesHelper;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        loadPage();
    }

    private void loadPage() {
        // Fetches the page from the server setting with "/tablet-view/orders" appended, on the io
        // scheduler, and delivers it on the main thread; a failure is only logged.
        getCompositeDisposable()
                .add(apiHelper.getWebView(preferencesHelper.getApiServer() + "/tablet-view/orders")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(body -> {
                                    getMvpView().showWebView(body.string());
                                },
                                Timber::e
                        )
                );
    }

    /**
     * Shape of the JSON that createOrder expects: an object whose "order" field holds the order.
     */
    public static class OrderData {
        public Order order;
    }

    @Override
    public void onStart() {
        // Because onPayStatusEvent is sticky, registering at once delivers the latest
        // PayStatusEvent, so a status posted while stopped still reaches the page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPayStatusEvent(PayStatusEvent payStatusEvent) {
        // The ignored event stays sticky and is delivered again on the next registration.
        if (!isViewAttached()) {
            return;
        }

        lastStatus = payStatusEvent.status;
        if (payStatusEvent.status == PayStatusEvent.Status.SUCCESS) {
            // SUCCESS is removed so a later onStart does not replay it. Other statuses stay sticky
            // until a newer PayStatusEvent replaces them.
            EventBus.getDefault().removeStickyEvent(payStatusEvent);
            if (lastOrder != null) {
                // Reloads the stored receipt to copy its payments into lastOrder before sending it
                // to the page; nothing is sent if no order was created.
                getCompositeDisposable().add(receiptRepository.getById(lastOrder.rawReceipt.getId())
                        .subscribe(receipt -> {
                            lastOrder.rawReceipt.setPayments(new ArrayList<>(receipt.getPayments()));
                            getMvpView().sendPaySuccess(gson.toJson(lastOrder));
                        }));
            }
        } else {
            // Any status other than SUCCESS is sent to the page as the whole serialised event.
            getMvpView().sendPayStatus(gson.toJson(payStatusEvent));
        }

    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent nomenclatureUpdatedEvent) {
    }


    @Override
    @JavascriptInterface
    public void onButtonCancelClick() {
        Timber.d("onButtonCancelClick");
        checkProcessor.restartLastReceiptProcessing();
        checkProcessor.revertEgais();
    }

    @Override
    @JavascriptInterface
    public void onButtonRepeatClick() {
        Timber.d("onButtonRepeatClick");
        checkProcessor.restartLastReceiptProcessing();
        // Only an ERROR status repeats the payment; any other status, including null before any
        // event, forces success.
        if (lastStatus == PayStatusEvent.Status.ERROR) {
            checkProcessor.repeatPay();
        } else {
            checkProcessor.forceSuccess();
        }
    }

    @Override
    @JavascriptInterface
    public void onButtonBreakClick() {
        Timber.d("onButtonBreakClick");
        checkProcessor.tryCancelCurrentOperation();
    }


    /**
     * Builds totals from the receipt. leftToPay is the full price because nothing has been paid
     * yet.
     */
    private Totals getTotals(Receipt receipt) {
        Totals totals = new Totals();
        totals.checkTotalPrice = receipt.getTotalPrice();
        totals.checkTotalWithoutDiscount = receipt.getTotalPriceWithoutDiscount();
        totals.checkTotalDiscountMoney = receipt.getTotalDiscount();
        // Discount percent comes from the undiscounted total and the discount amount.
        totals.checkTotalDiscountPercents = PercentCalculator.calcPart(totals.checkTotalWithoutDiscount, totals.checkTotalDiscountMoney);
        totals.checkTotalRound = receipt.getTotalRound();
        totals.checkTotalBonuses = receipt.getTotalBonuses();
        totals.leftToPay = totals.checkTotalPrice;
        return totals;
    }

    @Override
    @JavascriptInterface
    public void createOrder(String orderData, boolean withPay) {
        Timber.d(orderData + " withPay:" + withPay);
        try {
            // Malformed JSON, or a missing order or receipt, ends in the catch below, which only
            // logs; the page then gets no status.
            OrderData orderObject = gson.fromJson(orderData, OrderData.class);
            if (orderObject.order == null || orderObject.order.rawReceipt == null) {
                throw new Exception("Order is null");
            }
            Order order = orderObject.order;
            // Set before saving so the SUCCESS event handler can find this order.
            lastOrder = order;
            if (withPay) {
                order.rawReceipt.setState(ReceiptState.PAYING);
                order.rawReceipt.setShiftNum(shiftStorage.getWorkShift() + "");
                // Runs on the io scheduler with no observeOn, so both callbacks run on an io
                // thread.
                receiptRepository.insert(order.rawReceipt)
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                                    Totals totals = getTotals(order.rawReceipt);
                                    // The whole remaining price goes as one electronic payment.
                                    PayParams payParams = new PayParams(PaymentType.ELECTRON, totals.leftToPay, totals.leftToPay);
                                    List<PaymentSystem> systems = this.paymentSystemFactory.getOnlyIntegrations();
                                    // Exactly one integrated payment system is required. Zero, or
                                    // more than one, posts a sticky ERROR, which reaches the page
                                    // through onPayStatusEvent.
                                    if (systems.isEmpty()) {
                                        EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.ERROR, "Не подключено ни одного терминала"));
                                    } else if (systems.size() > 1){
                                        EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.ERROR, "Работа с несколькими платежными терминалами невозможна."));
                                    } else {
                                        // The emitted totals are ignored here; this method itself
                                        // posts a status only when processing fails.
                                        kassaService.startProcessing(kassaService.getCurrentDocType(), order.rawReceipt, Collections.singletonList(payParams), true, true)
                                                .subscribe(
                                                        totals1 -> {
                                                        },
                                                        e -> EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.ERROR, "Произошла ошибка"))
                                                );
                                    }
                                },
                                e -> {
                                    Timber.e(e);
                                    EventBus.getDefault().postSticky(new PayStatusEvent(PayStatusEvent.Status.ERROR, "Произошла ошибка"));
                                }
                        );


            } else {
                // Without payment, the receipt is saved in the PRINTING state and the print queue
                // is notified once the insert completes.
                order.rawReceipt.setState(ReceiptState.PRINTING);
                order.rawReceipt.setShiftNum(shiftStorage.getWorkShift() + "");
                receiptRepository.insert(order.rawReceipt)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                printService::notifyQueue,
                                Timber::e
                        );
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    @JavascriptInterface
    public void reloadMe() {
        // Called from page script; the fetch result still arrives on the main thread through
        // observeOn.
        loadPage();
    }
}
