// Stand-in for the card-reader SDK (com.fenvevo.merchant.reader), which is not served: only the members this app calls.
package com.fenvevo.merchant.reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.api.SumUpAPI;
import com.fenvevo.merchant.reader.api.SumUpPayment;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.models.TransactionInfo;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The SDK screen with the card reader: logs the merchant in, takes a card payment, or shows the
 * reader settings, then finishes with the outcome. A payment is approved when the merchant is
 * logged in, the total is positive and the foreign transaction id was not used before.
 */
public class ReaderActivity extends Activity {
    public static final String EXTRA_OPERATION = "reader-operation";
    public static final String EXTRA_AFFILIATE_KEY = "reader-affiliate-key";
    public static final String EXTRA_ACCESS_TOKEN = "reader-access-token";
    public static final String EXTRA_TOTAL = "reader-total";
    public static final String EXTRA_CURRENCY = "reader-currency";
    public static final String EXTRA_RECEIPT_EMAIL = "reader-receipt-email";
    public static final String EXTRA_RECEIPT_SMS = "reader-receipt-sms";
    public static final String EXTRA_FOREIGN_TX_ID = "reader-foreign-tx-id";

    public static final int OPERATION_LOGIN = 1;
    public static final int OPERATION_CHECKOUT = 2;
    public static final int OPERATION_SETTINGS = 3;

    private static final Set<String> usedForeignIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent in = getIntent();
        switch (in.getIntExtra(EXTRA_OPERATION, 0)) {
            case OPERATION_LOGIN:
                login(in);
                break;
            case OPERATION_CHECKOUT:
                checkout(in);
                break;
            default:
                finishWith(SumUpAPI.Response.SUCCESSFUL, "Reader settings closed", null);
                break;
        }
    }

    private void login(Intent in) {
        final String affiliateKey = in.getStringExtra(EXTRA_AFFILIATE_KEY);
        if (TextUtils.isEmpty(affiliateKey)) {
            finishWith(SumUpAPI.Response.ERROR_INVALID_AFFILIATE_KEY, "Invalid affiliate key", null);
            return;
        }
        final String token = in.getStringExtra(EXTRA_ACCESS_TOKEN);
        identity().setAccessToken(TextUtils.isEmpty(token) ? UUID.randomUUID().toString() : token);
        finishWith(SumUpAPI.Response.SUCCESSFUL, "Logged in", null);
    }

    private void checkout(Intent in) {
        if (!identity().isLoggedIn()) {
            finishWith(SumUpAPI.Response.ERROR_NOT_LOGGED_IN, "Not logged in", null);
            return;
        }
        final BigDecimal total = (BigDecimal) in.getSerializableExtra(EXTRA_TOTAL);
        if (total == null || total.signum() <= 0) {
            finishWith(SumUpAPI.Response.ERROR_INVALID_PARAM, "Invalid amount", null);
            return;
        }
        final String foreignId = in.getStringExtra(EXTRA_FOREIGN_TX_ID);
        synchronized (usedForeignIds) {
            if (foreignId != null && !usedForeignIds.add(foreignId)) {
                finishWith(SumUpAPI.Response.ERROR_TRANSACTION_FAILED, "Duplicate foreign transaction id", null);
                return;
            }
        }
        final SumUpPayment.Currency currency = (SumUpPayment.Currency) in.getSerializableExtra(EXTRA_CURRENCY);
        final String txCode = "TX" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
        final Intent data = new Intent()
                .putExtra(SumUpAPI.Response.TX_CODE, txCode)
                .putExtra(SumUpAPI.Response.RECEIPT_SENT,
                        !TextUtils.isEmpty(in.getStringExtra(EXTRA_RECEIPT_EMAIL)) || !TextUtils.isEmpty(in.getStringExtra(EXTRA_RECEIPT_SMS)))
                .putExtra(SumUpAPI.Response.TX_INFO,
                        new TransactionInfo(txCode, total.toPlainString(), currency != null ? currency.name() : null, "SUCCESSFUL"));
        finishWith(SumUpAPI.Response.SUCCESSFUL, "Transaction successful", data);
    }

    private void finishWith(int resultCode, String message, Intent data) {
        final Intent result = data != null ? data : new Intent();
        result.putExtra(SumUpAPI.Response.RESULT_CODE, resultCode);
        result.putExtra(SumUpAPI.Response.MESSAGE, message);
        setResult(resultCode == SumUpAPI.Response.SUCCESSFUL ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    private static IdentityModel identity() {
        return ReaderModuleCoreState.Instance().get(IdentityModel.class);
    }
}
