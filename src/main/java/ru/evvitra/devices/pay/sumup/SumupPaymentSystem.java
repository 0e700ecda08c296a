/*
 * Takes payments and refunds through SumUpAPI by launching SumupOperationActivity and waiting for
 * the SumupActivityResultEvent it posts on the default EventBus. For that reason init must
 * register this object before an operation, and close unregisters it. Payments and logins finish
 * in onSumupActivityResultEvent. Refunds are sent as an HTTP request through SumupUtils, using the
 * session's access token and the transaction code saved by a successful payment. onError reports a
 * failure and then clears both payContext and payCallback, so setCallback has to be called again
 * after a failure.
 */
package ru.evvitra.devices.pay.sumup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.api.SumUpAPI;
import com.fenvevo.merchant.reader.api.SumUpPayment;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.models.TransactionInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;

import timber.log.Timber;

public class SumupPaymentSystem extends PaymentSystem {
  /**
   * Request codes shared with SumupOperationActivity, which passes them back inside the event so
   * login results can be told apart from payment results.
   */
  public static final int REQUEST_CODE_LOGIN = 1;
  public static final int REQUEST_CODE_PAYMENT = 2;
  public static final int REQUEST_CODE_PAYMENT_SETTINGS = 3;

  private Context context;
  private SumupSettings sumupSettings;

  private PayCallback payCallback;
  private PayContext payContext;

  public SumupPaymentSystem(Context context, SumupSettings sumupSettings) {
    this.context = context;
    this.sumupSettings = sumupSettings;
  }

  /**
   * Reports nothing and keeps the state when either field is null; otherwise it reports once and
   * clears both fields.
   */
  private void onError(String errorMessage) {
    if (payContext != null && payCallback != null) {
      payCallback.onError(payContext, new PayException(errorMessage));
      payContext = null;
      payCallback = null;
    }
  }

  @Override public void payment(PayContext payContext) {
    cancelCurrentTask();

    this.payContext = payContext;
    Intent intent = new Intent(context, SumupOperationActivity.class);
    // Needed because the activity is started from a Context that may not be an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(SumupOperationActivity.SUMUP_SETTINGS_EXTRA, sumupSettings);
    // Each extra is read back by SumupOperationActivity.makePayment, and the payment UUID is sent
    // as the foreign transaction id.
    intent.putExtra(SumupOperationActivity.TOTAL_EXTRA, payContext.payment.getValue());
    // Maps by enum name, e.g. SumupCurrency.EUR becomes SumUpPayment.Currency.EUR; a name missing
    // from the library enum makes valueOf throw IllegalArgumentException.
    intent.putExtra(SumupOperationActivity.CURRENCY_ETRA,
        SumUpPayment.Currency.valueOf(sumupSettings.currency.name()));
    intent.putExtra(SumupOperationActivity.RECEIPT_EMAIL_EXTRA, payContext.receipt.getClientEmail());
    intent.putExtra(SumupOperationActivity.RECEIPT_SMS_EXTRA, payContext.receipt.getClientPhone());
    intent.putExtra(SumupOperationActivity.FOREIGN_TRANSACTION_ID_EXTRA, payContext.payment.getUuid());
    context.startActivity(intent);

    // The status is reported right after the launch, while the result arrives later through the
    // event.
    payCallback.onStatusChange(payContext, "Process...", 0, false);
  }

  @Override public void close() {
    EventBus.getDefault().unregister(this);
    cancelCurrentTask();
  }

  @Override public PaymentSystemType getPaymentSystemType() {
    return PaymentSystemType.TERMINAL_INTEGRATION;
  }

  /**
   * Runs for every SumupActivityResultEvent posted while registered. Only a result code of 1
   * counts as success, and a non-empty message from the extras replaces the default error text.
   */
  @Subscribe public void onSumupActivityResultEvent(SumupActivityResultEvent event) {
    int requestCode = event.requestCode;
    Intent intent = event.data;

    if (requestCode == REQUEST_CODE_LOGIN) {
      String error = "Auth error";

      if (intent != null) {
        Bundle extra = intent.getExtras();
        int resultCode = extra.getInt("smp-result-code");
        String message = extra.getString("smp-message");

        // a login is only requested before a refund
        if (resultCode == 1) {
          if (payContext != null) {
            makeRefund();
          }
        } else {
          if (!TextUtils.isEmpty(message)) error = message;
          onError(error);
        }
      } else {
        onError(error);
      }
    } else if (requestCode == REQUEST_CODE_PAYMENT) {
      String defaultRegularErrorMessage = "Transaction error";

      if (intent != null) {
        Bundle extra = intent.getExtras();
        int resultCode = extra.getInt("smp-result-code");
        String message = extra.getString("smp-message");
        String transactionCode = extra.getString("smp-tx-code");
        boolean receiptSent = extra.getBoolean("smp-receipt-sent");
        TransactionInfo transactionInfo = extra.getParcelable("tx-info");

        // On success the transaction code becomes the payment identifier that payback later needs;
        // unlike onError, success leaves payContext and payCallback set.
        if (resultCode == 1) {
          if (payContext != null) {
            payContext.payment.setIdentifier(transactionCode);
            payCallback.onSuccess(payContext);
          }
        } else {
          if (!TextUtils.isEmpty(message)) defaultRegularErrorMessage = message;
          onError(defaultRegularErrorMessage);
        }
      } else {
        onError(defaultRegularErrorMessage);
      }
    }
  }

  /**
   * Sends the refund for the stored identifier through SumupUtils. The callback reports a failed
   * request or an unsuccessful HTTP status as an error, and it reports success only while
   * payContext is still set.
   */
  private void makeRefund() {
    SumupUtils.getInstance(context)
        .makeRefund(
            ReaderModuleCoreState.Instance().get(IdentityModel.class).getAccessToken(),
            payContext.payment.getIdentifier(),
            new Callback() {
              @Override public void onFailure(Call call, IOException e) {
                Timber.e(e);
                onError("Refund error");
              }

              @Override public void onResponse(Call call, Response response) throws IOException {
                // The body is closed at once because only the status code is used.
                response.body().close();
                if (!response.isSuccessful()) {
                  Timber.e("Refund failed with HTTP %s", response.code());
                  onError("Refund error");
                  return;
                }
                if (payContext != null) {
                  payCallback.onSuccess(payContext);
                }
              }
            });
  }

  @Override public void init() {
    EventBus.getDefault().register(this);
    SumupUtils.getInstance(context);
  }

  @Override public void setCallback(PayCallback callback) {
    this.payCallback = callback;
  }

  @Override public void payback(PayContext payContext) {
    cancelCurrentTask();

    this.payContext = payContext;

    String identifier = payContext.payment.getIdentifier();
    // TextUtils.isEmpty also covers null, so a payment without a stored transaction code fails
    // here before any status is reported.
    if (TextUtils.isEmpty(identifier)) {
      onError("Partial refund not allowed");
      return;
    }

    // With a session the refund starts directly; without one, a login-only activity runs and the
    // refund continues from the login branch of onSumupActivityResultEvent.
    if (SumUpAPI.isLoggedIn()) {
      makeRefund();
    } else {
      Intent intent = new Intent(context, SumupOperationActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra(SumupOperationActivity.IS_ONLY_LOGIN, true);
      intent.putExtra(SumupOperationActivity.SUMUP_SETTINGS_EXTRA, sumupSettings);
      context.startActivity(intent);
    }

    payCallback.onStatusChange(payContext, "Process...", 0, false);
  }

  private void cancelCurrentTask() {
    payContext = null;
  }

  /**
   * Fails the current operation with a cancelled-by-cashier message; an open SumUp screen is not
   * closed here.
   */
  @Override public void cancelCurrentOperation() {
    onError("Отменено кассиром");
    cancelCurrentTask();
  }

  /**
   * Reports success at once without contacting the reader, then drops the context.
   */
  @Override public void closeShift(PayContext payContext) {
    cancelCurrentTask();
    this.payContext = payContext;
    payCallback.onSuccess(payContext);
    cancelCurrentTask();
  }

  @Override public boolean isTcp() {
    return false;
  }

}
