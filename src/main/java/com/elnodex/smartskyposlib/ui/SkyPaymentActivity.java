/*
 * Drives the on-screen payment dialog for a transaction run through PaymentActivity. It shows the
 * amount and operation type, then switches between a card-waiting image, a progress spinner and a
 * result icon as state callbacks arrive. The stop button is available only while a card is
 * awaited. Terminal and currency choices are answered automatically with the first entry of each
 * list. State and result callbacks post their view changes through runOnUiThread, and the result
 * callback then blocks its own thread for three seconds when the transaction's getCode() is 0.
 */
package com.elnodex.smartskyposlib.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.drawable.DrawableCompat;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.R;
import com.elnodex.smartskyposlib.State;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TransactionResult;

import java.util.List;

public class SkyPaymentActivity extends PaymentActivity {

    ViewGroup clPos;
    ProgressBar progressBar;
    ImageView ivResult;
    ImageView ivWaitCard;
    TextView tvStatus;
    TextView tvAmount;
    TextView tvType;
    ImageButton ibStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enables vector drawables from resources on older platform versions; this runs before
        // setContentView so the layout's images can use it.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setContentView(R.layout.elnodex_activity_pos_dialogs);

        clPos = findViewById(R.id.elnodexClPos);
        progressBar = findViewById(R.id.elnodexProgressBar);
        DrawableCompat.setTint(progressBar.getIndeterminateDrawable(), Color.BLUE);
        ivResult = findViewById(R.id.elnodexIvResult);
        ivWaitCard = findViewById(R.id.elnodexIvWaitCard);
        tvStatus = findViewById(R.id.elnodexTvStatus);
        tvAmount = findViewById(R.id.elnodexTvAmount);
        tvType = findViewById(R.id.elnodexTvType);
        ibStop = findViewById(R.id.elnodexIbStop);

        // The amount comes from the transaction parameters held by PaymentActivity and is
        // formatted through a string resource.
        tvAmount.setText(getString(R.string.elnodex_amount, getTransactionParams().getAmount()));
        // The starting state waits for a card: no spinner, card image shown, stop button
        // available.
        progressBar.setVisibility(View.INVISIBLE);
        ivWaitCard.setVisibility(View.VISIBLE);
        ibStop.setVisibility(View.VISIBLE);

        String type = getType();
        // A type without a case here, such as preAuth, leaves the type label as the layout defines
        // it.
        switch (type) {
            case "payment":
                tvType.setText(R.string.elnodex_type_payment);
                break;
            case "qrPayment":
                tvType.setText(R.string.elnodex_type_fps_payment);
                break;
            case "refund":
                tvType.setText(R.string.elnodex_type_refund);
                break;
            case "cancel":
                tvType.setText(R.string.elnodex_type_cancel);
                break;
        }

        // Stop is visible only while a card is awaited, because the processing states below hide
        // it.
        ibStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCardReading();
            }
        });
    }

    // Picks the first terminal without asking the user
    @Override
    public void onTerminalSelect(List<Terminal> terminalList) {
        // An empty terminal list makes get(0) throw IndexOutOfBoundsException; the same holds for
        // currencies below.
        selectTerminal(terminalList.get(0));
    }

    // Picks the first currency without asking the user
    @Override
    public void onCurrencySelect(List<Currency> currencyList) {
        selectCurrency(currencyList.get(0));
    }

    @Override
    public void onTransactionStarted() {
    }

    @Override
    public void onQrLinkReceived(String qrLink) {
    }

    @Override
    public void onStateChanged(
            final int state,
            final String message
    ) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Connecting, data exchange and PIN entry count as processing: the spinner is on,
                // the card and result images are hidden, and stop is removed so it cannot be
                // tapped in these states.
                if (state == State.CONNECTING.getCode() || state == State.DATA_EXCHANGE.getCode() || state == State.PIN_CODE_ENTERING.getCode()) {
                    progressBar.setVisibility(View.VISIBLE);
                    ivResult.setVisibility(View.INVISIBLE);
                    ivWaitCard.setVisibility(View.INVISIBLE);
                    ibStop.setVisibility(View.GONE);
                } else if (state == State.CARD_READING.getCode() || state == State.USE_CHIP_READER.getCode() || state == State.PRESENT_CARD_AGAIN.getCode() || state == State.USE_OTHER_INTERFACE.getCode() || state == State.USE_MAG_READER.getCode()) {
                    progressBar.setVisibility(View.INVISIBLE);
                    ivWaitCard.setVisibility(View.VISIBLE);
                    ivResult.setVisibility(View.INVISIBLE);
                    ibStop.setVisibility(View.VISIBLE);
                }
                // The message is shown for every state, including states matched by neither
                // branch, whose indicators stay as they were.
                tvStatus.setText(message);
            }
        });
    }

    @Override
    public void onTransactionResult(
            final TransactionResult transaction
    ) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Animates the change from the spinner or card image to the result icon within the
                // container.
                TransitionManager.beginDelayedTransition(clPos);
                progressBar.setVisibility(View.INVISIBLE);
                // Only the rc values "00" and "001" are shown as approved; any other rc, including
                // null, shows the decline icon and text.
                if (!"00".equals(transaction.getRc()) && !"001".equals(transaction.getRc())) {
                    ivResult.setImageResource(R.drawable.elnodex_baseline_cancel_24);
                    tvStatus.setText(R.string.elnodex_status_declined);
                } else {
                    ivResult.setImageResource(R.drawable.elnodex_baseline_check_circle_outline_24);
                    tvStatus.setText(R.string.elnodex_status_approved);
                }
                ivWaitCard.setVisibility(View.INVISIBLE);
                ivResult.setVisibility(View.VISIBLE);
            }
        });
        // Keep the result on screen for a while before returning
        if (transaction.getCode() == 0) {
            SystemClock.sleep(3000L);
        }
    }
}
