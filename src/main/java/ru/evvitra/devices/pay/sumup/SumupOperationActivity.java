/*
 * Hosts the SumUpAPI screens for one login or payment request that SumupPaymentSystem starts with
 * intent extras. On creation it opens the login screen when no session exists. Otherwise it
 * finishes at once in login-only mode or starts checkout. Results come back through
 * onActivityResult and are posted as a SumupActivityResultEvent on the default EventBus before the
 * activity finishes, which is how SumupPaymentSystem learns the outcome.
 */
package ru.evvitra.devices.pay.sumup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvevo.merchant.reader.api.SumUpAPI;
import com.fenvevo.merchant.reader.api.SumUpPayment;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class SumupOperationActivity extends Activity {

  public static final String SUMUP_SETTINGS_EXTRA = "SUMUP_SETTINGS_EXTRA";
  public static final String IS_ONLY_LOGIN = "IS_ONLY_LOGIN";

  public static final String TOTAL_EXTRA = "TOTAL_EXTRA";
  public static final String CURRENCY_ETRA = "CURRENCY_ETRA";
  public static final String RECEIPT_EMAIL_EXTRA = "RECEIPT_EMAIL_EXTRA";
  public static final String RECEIPT_SMS_EXTRA = "RECEIPT_SMS_EXTRA";
  public static final String TIP_EXTRA = "TIP_EXTRA";
  public static final String FOREIGN_TRANSACTION_ID_EXTRA = "FOREIGN_TRANSACTION_ID_EXTRA";

  private SumupSettings sumupSettings;
  /**
   * True when the activity only has to ensure a session, as payback requests before a refund; no
   * checkout is started then.
   */
  private boolean isOnlyLogin;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    isOnlyLogin = getIntent().getBooleanExtra(IS_ONLY_LOGIN, false);
    sumupSettings = (SumupSettings) getIntent().getSerializableExtra(SUMUP_SETTINGS_EXTRA);

    // Without a session the login screen opens first, and onActivityResult decides what follows
    // once the login result returns.
    if (!SumUpAPI.isLoggedIn()) {
      SumupUtils.getInstance(getApplicationContext()).openLoginActivity(this, sumupSettings);
    } else {
      if (isOnlyLogin) {
        // Finishing here posts no event, so in this case no result reaches SumupPaymentSystem.
        finish();
      } else {
        makePayment();
      }
    }
  }

  private void makePayment() {
    Intent intent = getIntent();

    // The casts expect a BigDecimal total and a SumUpPayment.Currency, matching what the caller
    // put into the extras; any other type throws ClassCastException.
    BigDecimal total = (BigDecimal) intent.getSerializableExtra(TOTAL_EXTRA);
    SumUpPayment.Currency currency =
        (SumUpPayment.Currency) intent.getSerializableExtra(CURRENCY_ETRA);
    String receiptEmail = intent.getStringExtra(RECEIPT_EMAIL_EXTRA);
    String receiptSMS = intent.getStringExtra(RECEIPT_SMS_EXTRA);
    String foreignTransactionId = intent.getStringExtra(FOREIGN_TRANSACTION_ID_EXTRA);

    // The checkout result arrives in onActivityResult under REQUEST_CODE_PAYMENT.
    SumUpAPI.checkout(this, SumUpPayment.builder()
        .total(total)
        .currency(currency)
        .title("Demo POS")
        .receiptEmail(receiptEmail)
        .receiptSMS(receiptSMS)
        .foreignTransactionId(foreignTransactionId)
        .skipSuccessScreen()
        .skipFailedScreen()
        .build(), SumupPaymentSystem.REQUEST_CODE_PAYMENT);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode,
      Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == SumupPaymentSystem.REQUEST_CODE_LOGIN) {
      // A missing result is forwarded unchanged, and SumupPaymentSystem treats null data as a
      // login error.
      if (data == null) {
        sendEventAndExit(requestCode, resultCode, data);
        return;
      }

      Bundle extra = data.getExtras();

      // A missing code reads as 0, which, like any value other than 1, ends the flow with the
      // result posted.
      int resultCode1 = extra.getInt("smp-result-code");
      // after a successful login either report back or continue with the payment
      if (resultCode1 != 1) {
        sendEventAndExit(requestCode, resultCode, data);
      } else {
        if (isOnlyLogin) {
          sendEventAndExit(requestCode, resultCode, data);
        } else {
          makePayment();
        }
      }
    } else if (requestCode == SumupPaymentSystem.REQUEST_CODE_PAYMENT) {
      sendEventAndExit(requestCode, resultCode, data);
    }
  }

  /**
   * Every outcome except a successful login before a payment passes through here, handing the raw
   * request code, result code and data to the subscriber.
   */
  private void sendEventAndExit(int requestCode, int resultCode, Intent data) {
    EventBus.getDefault().post(new SumupActivityResultEvent(requestCode, resultCode, data));
    finish();
  }

}
