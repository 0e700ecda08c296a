/*
 * Starts a cashless payment for a receipt along one of two paths, chosen by the payment system.
 * Virtual systems and external terminals open a confirmation screen and pass it the receipt and
 * the pay parameters in a Bundle. Any other system computes totals and then starts processing
 * right away, and errors from either step are logged and posted on the default EventBus.
 */
package ru.evvitra.pos.ui.check;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.service.events.KassaExceptionEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.navigation.Screen;

import timber.log.Timber;

public class CheckUtils {

    public static void runElectronPayment(KassaService kassaService, Receipt receipt, PaymentSystem paymentSystem,
                                          List<PayParams> payParamsList, MyNavigator appNavigator) {

        // For example, a system that is not virtual and whose type is EXTERNAL_TERMINAL still
        // takes this branch, because either condition is enough.
        if (paymentSystem.isVirtual()
                || paymentSystem.getPaymentSystemType() == PaymentSystemType.EXTERNAL_TERMINAL) {
            // Если это виртуальная форма оплаты, или эта форма ожидания данных с внешнего терминала,
            // то отображаем форму ожидания / или виртуальной оплаты

            Bundle bundle = new Bundle();
            // The list is copied into an ArrayList because the List interface is not Serializable,
            // and putSerializable needs a Serializable value.
            bundle.putSerializable("PAY_PARAMS_LIST", new ArrayList<>(payParamsList));
            bundle.putSerializable("RECEIPT", receipt);
            appNavigator.navigateTo(Screen.CASHLESS_CONFIRM, false, bundle);

        } else {
            // Иначе, ни каких ожиданий: оплата безналом проводится сразу.

            //происходит расчет итогов, и после - запуск обработки платежа
            kassaService.calcTotals(true, true)
                    .flatMap(totals ->
                            kassaService.startProcessing(kassaService.getCurrentDocType(), receipt, payParamsList))
                    .subscribe(totals -> {
                    }, e -> {
                        // An error from either calcTotals or startProcessing ends up here, because
                        // flatMap forwards upstream errors. The success value is ignored.
                        Timber.e(e);
                        // The exception's message may be null; it is passed to KassaExceptionEvent
                        // unchanged.
                        EventBus.getDefault().post(new KassaExceptionEvent(e.getMessage()));
                    });
        }
    }
}
