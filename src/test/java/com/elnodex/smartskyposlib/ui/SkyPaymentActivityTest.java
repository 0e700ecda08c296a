package com.elnodex.smartskyposlib.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TableLayout;
import android.widget.TextView;

import com.elnodex.smartskyposlib.R;
import com.elnodex.smartskyposlib.TransactionParams;
import com.elnodex.smartskyposlib.TransactionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import ru.evvitra.standin.libs.Await;
import ru.evvitra.standin.libs.SmartSkyPosService;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SkyPaymentActivityTest {

    @Test
    public void paymentAndRefundThroughTheSmartSkyService() throws Exception {
        bindService();

        ActivityController<SkyPaymentActivity> payment = launch(PaymentActivity.TYPE_PAYMENT, new TransactionParams(new BigDecimal("250.00")));
        SkyPaymentActivity screen = payment.get();
        assertEquals("Оплата", ((TextView) screen.findViewById(R.id.elnodexTvType)).getText().toString());
        assertEquals("Сумма: 250.00", ((TextView) screen.findViewById(R.id.elnodexTvAmount)).getText().toString());

        // The card-waiting screen of the same payment, with its default payment system logos.
        SkyCardWaitFragment cardWait = new SkyCardWaitFragment(screen);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cardWait).commitNow();
        assertEquals("Оплата", ((TextView) cardWait.requireView().findViewById(R.id.elnodexTvType2)).getText().toString());
        assertEquals(2, ((TableLayout) cardWait.requireView().findViewById(R.id.tlLogoIcons)).getChildCount());

        TransactionResult paid = result(payment);
        assertEquals(0, paid.getCode());
        assertEquals("00", paid.getRc());
        assertEquals("Одобрено", ((TextView) screen.findViewById(R.id.elnodexTvStatus)).getText().toString());

        TransactionResult refunded = result(launch(PaymentActivity.TYPE_REFUND, new TransactionParams(new BigDecimal("100.00"), paid.getRrn())));
        assertEquals(0, refunded.getCode());
        assertEquals("00", refunded.getRc());

        ActivityController<SkyPaymentActivity> unknown = launch(PaymentActivity.TYPE_REFUND, new TransactionParams(new BigDecimal("1.00"), "000000000000"));
        TransactionResult notFound = result(unknown);
        assertEquals(SmartSkyPosService.CODE_NOT_FOUND, notFound.getCode());
        assertEquals("Отказано", ((TextView) unknown.get().findViewById(R.id.elnodexTvStatus)).getText().toString());
    }

    @Test
    public void operationTheChosenTerminalLacksStillEndsWithTheServiceAnswer() throws Exception {
        bindService();

        // The terminal is named but offers no pre-authorisation, and no currency is given.
        TransactionParams params = new TransactionParams(new BigDecimal("10.00"));
        params.setTerminalId(SmartSkyPosService.TERMINAL_ID);
        TransactionResult preAuth = result(launch(PaymentActivity.TYPE_PRE_AUTH, params));
        assertEquals(SmartSkyPosService.CODE_NOT_SUPPORTED, preAuth.getCode());
    }

    @Test
    public void screensAreRebuiltWhenTheActivityIsRecreated() throws Exception {
        bindService();

        ActivityController<SkyPaymentActivity> payment = launch(PaymentActivity.TYPE_PAYMENT, new TransactionParams(new BigDecimal("5.00")));
        SkyPaymentActivity screen = payment.get();
        SkyInputFragment input = new SkyInputFragment(screen);
        SkyInputItemAdapter.InputItem item = new SkyInputItemAdapter.InputItem();
        item.text = "руб.";
        input.setInputItems(new ArrayList<>(Collections.singletonList(item)));
        input.setListener((view, chosen) -> { });
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, input)
                .add(android.R.id.content, new SkyCardWaitFragment(screen))
                .commitNow();

        // A screen rotation: the fragment manager rebuilds both screens in the new activity.
        payment.recreate();
        assertEquals(2, payment.get().getSupportFragmentManager().getFragments().size());
        result(payment);
    }

    /** The SmartSky POS app is installed: the library's bind reaches its stand-in. */
    private static void bindService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.elnodex.smartskypos.ISmartSkyPos").setPackage("com.elnodex.smartskypos");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.elnodex.smartskypos", SmartSkyPosService.class.getName()),
                Robolectric.setupService(SmartSkyPosService.class).onBind(bind));
    }

    private static ActivityController<SkyPaymentActivity> launch(String type, TransactionParams params) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkyPaymentActivity.class)
                .putExtra(PaymentActivity.TYPE_KEY, type)
                .putExtra(PaymentActivity.PARAMS_KEY, params);
        return Robolectric.buildActivity(SkyPaymentActivity.class, intent).setup();
    }

    private static TransactionResult result(ActivityController<SkyPaymentActivity> controller) throws InterruptedException {
        SkyPaymentActivity activity = controller.get();
        Await.until(activity::isFinishing, 15000);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getParcelableExtra(PaymentActivity.RESULT_KEY);
    }
}
