/*
 * Turns each IOEvent posted on the default EventBus into a JSON EventMessage and stores it as an
 * IOEventModel. A SendIOEventsTask, running on this class's own scheduled thread, delivers the
 * stored rows. Building a message reads the current user, chains event ids through
 * PreferencesHelper, and copies either cash totals or receipt details into the payload. The
 * repository is the only state the two sides share: this class inserts rows, and the task reads,
 * sends and deletes them.
 */
package ru.evvitra.pos.service.analytics;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.data.db.model.IOEventModel;
import ru.evvitra.pos.data.db.repository.IOEventRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.IOEvent;
import ru.evvitra.pos.utils.TimeUtils;
import ru.smotrenovna.video.contract.CurrentPositionInfo;
import ru.smotrenovna.video.contract.EventMessage;
import ru.smotrenovna.video.contract.EventType;
import ru.smotrenovna.video.contract.PaymentInfo;
import ru.smotrenovna.video.contract.PaymentType;
import ru.smotrenovna.video.contract.ReceiptMessageData;
import ru.smotrenovna.video.contract.SumMessageData;
import ru.smotrenovna.video.contract.UserInfo;

@Singleton
public class AppAnalyticsService implements AnalyticsService {

    private final Context context;
    private final IOEventRepository ioEventRepository;
    private PreferencesHelper preferencesHelper;
    private Gson gson;
    private AuthService authService;

    /**
     * Single background thread that keeps rerunning sendIoEventsTask. It is private and never
     * returned, so this instance owns it.
     */
    private final ScheduledExecutorService executorService;
    private final SendIOEventsTask sendIoEventsTask;

    @Inject
    public AppAnalyticsService(@ApplicationContext Context context,
                               IOEventRepository ioEventRepository,
                               ApiHelper apiHelper,
                               PreferencesHelper preferencesHelper,
                               Gson gson,
                               AuthService authService) {
        this.context = context;
        this.ioEventRepository = ioEventRepository;
        this.preferencesHelper = preferencesHelper;
        this.gson = gson;
        this.authService = authService;

        executorService = Executors.newSingleThreadScheduledExecutor();
        sendIoEventsTask = new SendIOEventsTask(ioEventRepository, apiHelper, preferencesHelper);
        // The first run starts 3 seconds after construction, and each later run starts 20 seconds
        // after the previous one returns. The task catches every Throwable, so a failed run does
        // not cancel the schedule.
        executorService.scheduleWithFixedDelay(sendIoEventsTask, 3000, 20000, TimeUnit.MILLISECONDS);

        // Registration comes after all fields are assigned, so onIOEvent never sees unset fields.
        EventBus.getDefault().register(this);
    }

    /**
     * subscribeOn moves the mapping, including createEventMessage and its preference writes, and
     * also the insert onto an io thread. The poster is therefore not kept waiting. A failed insert
     * is only printed and is not retried.
     */
    @Subscribe
    public void onIOEvent(IOEvent event) {
        Observable.just(event)
                .map(ioEvent -> {
                    // The row key is a fresh random UUID, separate from the message's own event
                    // id.
                    IOEventModel model = new IOEventModel(UUID.randomUUID().toString());
                    model.setDate(TimeUtils.getNowMillis());
                    model.setRawData(gson.toJson(createEventMessage(ioEvent)));
                    return model;
                })
                .flatMapCompletable(ioEventRepository::insert)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /**
     * Builds one of two payload shapes. KASSA_CASH_IN and KASSA_CASH_OUT get a SumMessageData with
     * document totals. Every other type gets a ReceiptMessageData that may carry the current
     * position, discount, receipt lines and payments.
     */
    private EventMessage createEventMessage(IOEvent event) {
        EventMessage message;
        long nowMillis = TimeUtils.getNowMillis();

        // generateNextEventId runs before getPrevEventId, so the previous id is read after the
        // shift. Example: stored current A and previous Z give the message id B with previous A.
        // Swapping the two arguments would link B to Z.
        message = new EventMessage(nowMillis, event.eventType,
                generateNextEventId(), getPrevEventId(), event.correlationId);
        message.comment = event.comment;
        message.stepId = event.stepId;
        message.deviceLogId = event.deviceLogId;

        User user = authService.getCurrentUser();
        if (user != null) {
            UserInfo u = new UserInfo();
            u.id = user.getId();
            u.secondName = user.getName();
            u.firstName = user.getName();
            u.phone = user.getPhone();
            u.pin = user.getKassaPin();
            u.roleUuid = user.getRoleId();
            u.roleTitle = user.getRoleName();
            u.inn = user.getInn();
            message.user = u;
        }

        // This branch reads event.receipt without a null check, so cash-in and cash-out events
        // must carry a receipt.
        if (event.eventType == EventType.KASSA_CASH_IN
                || event.eventType == EventType.KASSA_CASH_OUT) {
            SumMessageData data = new SumMessageData();

            data.documentId = event.receipt.getId();
            data.documentNum = event.receipt.getNumber();
            // Concatenating with an empty string stores the number as text, so 42 becomes "42".
            data.documentIntNum = "" + event.receipt.getIntNum();
            data.total = event.receipt.getTotalPrice();

            message.data = data;
        } else {
            ReceiptMessageData data = new ReceiptMessageData();
            message.data = data;

            // Only the changed position gets countDelta and the explicit unit price, and
            // receiptPositionToInfo prices that position from the unit price.
            if (event.receiptPosition != null) {
                data.currentPosition = new CurrentPositionInfo();
                data.currentPosition.quantityDelta = event.countDelta;
                data.currentPosition.position = receiptPositionToInfo(event.receiptPosition, event.positionProductPrice);
            }
            data.discountId = event.discountId;
            data.discountName = event.discountName;

            // Set in every case, so consumers get an empty list rather than null when there is no
            // receipt or no payment.
            data.payments = new ArrayList<>();
            if (event.receipt != null) {
                data.documentId = event.receipt.getId();
                data.documentNum = event.receipt.getNumber();
                data.documentIntNum = "" + event.receipt.getIntNum();

                data.receiptPositions = new ArrayList<>();
                // A null price keeps each line's stored receipt prices.
                for (ReceiptPosition pos : event.receipt.getPositions()) {
                    data.receiptPositions.add(receiptPositionToInfo(pos, null));
                }

                data.receiptType = event.receipt.getDocumentType();
                data.receiptDiscount = event.receipt.getTotalDiscount();
                data.totalDiscount = event.receipt.getTotalDiscount();
                data.totalPrice = event.receipt.getTotalPrice();
                data.totalBonuses = event.receipt.getTotalBonuses();
                data.totalPriceWithoutDiscount = event.receipt.getTotalPriceWithoutDiscount();
                data.isRepeat = event.receipt.isRepeat();

                if (event.receipt.getPayments() != null) {
                    for (Payment p : event.receipt.getPayments()) {
                        PaymentInfo pi = new PaymentInfo();
                        pi.value = p.getValue();
                        pi.paymentType = convertPaymentType(p.getPaymentType());
                        pi.appName = p.getPaymentTypeName();
                        data.payments.add(pi);
                    }
                }
            }
        }

        return message;
    }

    /**
     * Maps the core enum to the contract enum with the same constant names. Null stays null, and
     * any value not listed falls back to CASH.
     */
    private ru.smotrenovna.video.contract.PaymentType convertPaymentType(ru.evvitra.core.data.bo.PaymentType paymentType) {
        if (paymentType == null) return null;
        switch (paymentType) {
            case UNKNOWN:      return ru.smotrenovna.video.contract.PaymentType.UNKNOWN;
            case CASH:         return ru.smotrenovna.video.contract.PaymentType.CASH;
            case ELECTRON:     return ru.smotrenovna.video.contract.PaymentType.ELECTRON;
            case ADVANCE:      return ru.smotrenovna.video.contract.PaymentType.ADVANCE;
            case CREDIT:       return ru.smotrenovna.video.contract.PaymentType.CREDIT;
            case COUNTEROFFER: return ru.smotrenovna.video.contract.PaymentType.COUNTEROFFER;
        }
        return ru.smotrenovna.video.contract.PaymentType.CASH;
    }

    private String getPrevEventId() {
        return preferencesHelper.getPrevEventId();
    }

    /**
     * Reads the current id before overwriting it, so the stored previous id trails the current one
     * by one message.
     */
    private String generateNextEventId() {
        String id = UUID.randomUUID().toString();
        preferencesHelper.setPrevEventId(preferencesHelper.getCurrentEventId());
        preferencesHelper.setCurrentEventId(id);
        return id;
    }

    /**
     * Returns null for a null position. With a unit price, 12.50 at quantity 2 gives 25.00 in both
     * price fields and a discount of 0. Without a unit price, the stored prices are used and the
     * discount is their difference: 100.00 without discounts and 90.00 with them gives 10.00.
     */
    private ru.smotrenovna.video.contract.ReceiptPosition receiptPositionToInfo(ReceiptPosition rp,
                                                                                BigDecimal productPrice) {
        if (rp == null) {
            return null;
        }

        ru.smotrenovna.video.contract.ReceiptPosition pos = new ru.smotrenovna.video.contract.ReceiptPosition();
        pos.productId = rp.getProductUuid();
        pos.productCode = rp.getProductCode();
        pos.name = rp.getName();
        pos.measureName = rp.getUomName();
        pos.quantity = rp.getQuantity();
        pos.barcode = rp.getBarcode();
        pos.mark = rp.getMark();
        pos.alcoholByVolume = rp.getAlcoholByVolume();
        pos.alcoholProductKindCode = rp.getAlcoholProductKindCode();
        pos.tareVolume = rp.getTareVolume();

        if (productPrice != null) {
            pos.productPrice = productPrice;
            pos.positionPrice = productPrice.multiply(pos.quantity);
            pos.positionPriceWithoutDiscounts = pos.positionPrice;
            pos.positionDiscount = BigDecimal.ZERO;
        } else {
            pos.productPrice = rp.getProductPrice();
            pos.positionPrice = rp.getPositionPrice();
            pos.positionPriceWithoutDiscounts = rp.getPositionPriceWithoutDiscounts();
            pos.positionDiscount = pos.positionPriceWithoutDiscounts.subtract(pos.positionPrice);
        }

        return pos;
    }

}
