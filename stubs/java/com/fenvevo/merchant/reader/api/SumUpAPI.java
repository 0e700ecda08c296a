// Stand-in for the card-reader SDK (com.fenvevo.merchant.reader), which is not served: only the members this app calls.
package com.fenvevo.merchant.reader.api;

import android.app.Activity;
import android.content.Intent;

import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.ui.ReaderActivity;

/**
 * Entry points of the SDK. Login, checkout and the reader settings run in ReaderActivity, which
 * returns its outcome to the caller's onActivityResult under the Response extras.
 */
public class SumUpAPI {

    public interface Response {
        String RESULT_CODE = "smp-result-code";
        String MESSAGE = "smp-message";
        String TX_CODE = "smp-tx-code";
        String RECEIPT_SENT = "smp-receipt-sent";
        String TX_INFO = "tx-info";

        int SUCCESSFUL = 1;
        int ERROR_TRANSACTION_FAILED = 2;
        int ERROR_INVALID_PARAM = 4;
        int ERROR_NOT_LOGGED_IN = 8;
        int ERROR_INVALID_AFFILIATE_KEY = 10;
    }

    public static boolean isLoggedIn() {
        return identity().isLoggedIn();
    }

    public static void logout() {
        identity().setAccessToken(null);
    }

    /**
     * The stand-in reader is built in and needs no pairing, so there is nothing to forget.
     */
    public static void clearCardTerminalSettings() {
    }

    public static void openLoginActivity(Activity activity, SumUpLogin login, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ReaderActivity.class)
                .putExtra(ReaderActivity.EXTRA_OPERATION, ReaderActivity.OPERATION_LOGIN)
                .putExtra(ReaderActivity.EXTRA_AFFILIATE_KEY, login.getAffiliateKey())
                .putExtra(ReaderActivity.EXTRA_ACCESS_TOKEN, login.getAccessToken()), requestCode);
    }

    public static void checkout(Activity activity, SumUpPayment payment, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ReaderActivity.class)
                .putExtra(ReaderActivity.EXTRA_OPERATION, ReaderActivity.OPERATION_CHECKOUT)
                .putExtra(ReaderActivity.EXTRA_TOTAL, payment.getTotal())
                .putExtra(ReaderActivity.EXTRA_CURRENCY, payment.getCurrency())
                .putExtra(ReaderActivity.EXTRA_RECEIPT_EMAIL, payment.getReceiptEmail())
                .putExtra(ReaderActivity.EXTRA_RECEIPT_SMS, payment.getReceiptSMS())
                .putExtra(ReaderActivity.EXTRA_FOREIGN_TX_ID, payment.getForeignTransactionId()), requestCode);
    }

    public static void openPaymentSettingsActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ReaderActivity.class)
                .putExtra(ReaderActivity.EXTRA_OPERATION, ReaderActivity.OPERATION_SETTINGS), requestCode);
    }

    static IdentityModel identity() {
        return ReaderModuleCoreState.Instance().get(IdentityModel.class);
    }
}
