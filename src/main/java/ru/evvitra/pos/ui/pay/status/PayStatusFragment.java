/*
 * Bottom-sheet screen that shows the progress and outcome of a payment or document operation, as
 * the view half of a presenter pair. onCreateView injects dependencies, binds the views, passes
 * the payment and document type from its arguments to the presenter and attaches it. The presenter
 * then drives the screen through the show methods, exit and a roughly once-a-second
 * onProgressBarTick. onStart and onStop are forwarded so the presenter gets status events only
 * while the sheet is started, and each button beeps and then hands the decision to the presenter.
 */
package ru.evvitra.pos.ui.pay.status;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.ViewUtils;

import timber.log.Timber;

public class PayStatusFragment extends BaseBottomSheetFragment implements PayStatusMvpView {


    @Inject
    PayStatusMvpPresenter<PayStatusMvpView> mPresenter;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.print_status_text)
    TextView printStatusText;

    /**
     * Secondary line under the status title: showErrorStatus and showStatusChange hide it when the
     * reason is null or empty, while showStateLostStatus always fills it with a fixed message.
     */
    @BindView(R.id.print_status_desc)
    TextView printSstatusDesc;

    @BindView(R.id.print_status_img)
    ImageView printStatusImg;

    /**
     * qrImg and printStatusImg take turns: the QR methods show one and hide the other, and both
     * error screens hide the QR again.
     */
    @BindView(R.id.qr_img)
    ImageView qrImg;

    @BindView(R.id.buttons_bound)
    View buttonsBound;

    @BindView(R.id.totals_bound)
    View totalsBound;

    @BindView(R.id.total_price)
    TextView totalPrice;

    @BindView(R.id.button_repeat)
    MaterialButton buttonRepeat;

    @BindView(R.id.button_break)
    MaterialButton buttonBreak;

    /**
     * Argument keys read in onCreateView: the payment entry is cast to Payment and the doc type
     * entry to DocType.
     */
    public static final String PAYMENT_EXTRA = "PAYMENT_EXTRA";
    public static final String DOC_TYPE_EXTRA = "DOC_TYPE_EXTRA";

    public static PayStatusFragment newInstance(Bundle args) {
        PayStatusFragment fragment = new PayStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_status, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Views are bound before the presenter is attached because onAttach immediately calls
        // showStatusChange, which writes to these views.
        setUnBinder(ButterKnife.bind(this, view));

        Bundle args = getArguments();
        if (args != null) {
            mPresenter.setPayment( (Payment) args.getSerializable(PAYMENT_EXTRA) );
            DocType docType = (DocType) args.getSerializable(DOC_TYPE_EXTRA);
            // A missing doc type falls back to SALE so the switch in showStatusChange gets a
            // value; with no arguments at all the presenter keeps its own SALE default and a null
            // payment.
            if ( docType == null ) docType = DocType.SALE;
            mPresenter.setDocType( docType );
        }

        mPresenter.onAttach(PayStatusFragment.this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaching first cancels the presenter's repeating timer, so it stops calling
        // onProgressBarTick on a view that is being torn down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter registers with the event bus here and unregisters in onStop, so status
        // updates arrive only between the two calls.
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    public void exit() {
        dismiss();
    }

    @Override
    public void showErrorStatus(String reason) {
        printStatusText.setText(R.string.some_error);
        toolbar.setTitle(R.string.some_error);
        printStatusImg.setImageResource(R.drawable.ic_terminal_error);
        qrImg.setVisibility(View.GONE);
        printStatusImg.setVisibility(View.VISIBLE);

        buttonRepeat.setText(R.string.repeat_action);

        buttonsBound.setVisibility(View.VISIBLE);
        totalsBound.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        buttonBreak.setVisibility(View.GONE);

        if (TextUtils.isEmpty(reason)) {
            printSstatusDesc.setVisibility(View.GONE);
        } else {
            printSstatusDesc.setVisibility(View.VISIBLE);
            printSstatusDesc.setText(reason);
        }
    }

    @Override
    public void showStatusChange(DocType docType, Payment payment, String reason, int timeout, boolean mayCancel) {
        // Called for each STATUS_CHANGE event and once on attach with an empty reason, zero
        // timeout and no cancel; it leaves the qrImg and printStatusImg visibility as it is, so a
        // QR code already shown stays on screen.
        buttonBreak.setVisibility(mayCancel ? View.VISIBLE : View.GONE);

        // TERMINAL_FINALIZE_DAY and SHIFT_CLOSE share the shift-close title, RETURN has its own,
        // and every other type is titled by payment type, with a null payment counted as cashless.
        switch (docType) {
            case TERMINAL_FINALIZE_DAY:
            case SHIFT_CLOSE:
                printStatusText.setText(R.string.doc_type_shift_close);
                toolbar.setTitle(R.string.doc_type_shift_close);
                break;
            case RETURN:
                printStatusText.setText(R.string.doc_type_return);
                toolbar.setTitle(R.string.doc_type_return);
                break;
            default:
                if ( payment != null && payment.getPaymentType() == PaymentType.CASH ) {
                    printStatusText.setText(R.string.pay_cash_label);
                    toolbar.setTitle(R.string.pay_cash_label);
                } else {
                    printStatusText.setText(R.string.pay_cashless_label);
                    toolbar.setTitle(R.string.pay_cashless_label);
                }
                break;
        }

        if (payment != null && payment.getPaymentType() == PaymentType.CASH) {
            printStatusImg.setImageResource(R.drawable.ic_cash_ready);
        } else {
            printStatusImg.setImageResource(R.drawable.ic_terminal_ready);
        }

        buttonsBound.setVisibility(View.GONE);
        printSstatusDesc.setVisibility(View.GONE);

        // Only SHIFT_CLOSE hides the total by type; a TERMINAL_FINALIZE_DAY with a payment still
        // shows its amount.
        if (payment == null || docType == DocType.SHIFT_CLOSE ) {
            totalsBound.setVisibility(View.GONE);
        } else {
            totalsBound.setVisibility(View.VISIBLE);
            totalPrice.setText(NumbersUtils.printPrice( payment.getMoney() ));
        }

        if (TextUtils.isEmpty(reason)) {
            printSstatusDesc.setVisibility(View.GONE);
        } else {
            printSstatusDesc.setVisibility(View.VISIBLE);
            printSstatusDesc.setText(reason);
        }

        // The bar starts full at timeout and each tick removes 1000, so a timeout of 5000 shows
        // five steps before reaching 0; a timeout of zero or less hides the bar.
        if ( timeout > 0 ) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(timeout);
            progressBar.setProgress(timeout);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void onProgressBarTick() {
        // The presenter's timer calls this about once a second whether or not a countdown is
        // running, and the guard skips a hidden or empty bar; ProgressBar clamps at zero, so 2500
        // goes to 1500, then 500, then 0.
        if ( progressBar.getVisibility() == View.VISIBLE && progressBar.getProgress() > 0 ) {
            progressBar.setProgress( progressBar.getProgress() - 1000 );
        }
    }

    @Override
    public void showStateLostStatus(String reason) {
        // Used for STATE_LOST: fixed texts are shown in place of the reason, and Repeat is
        // relabeled because in this state the presenter's repeat handler forces success instead of
        // repeating the payment.
        buttonBreak.setVisibility(View.GONE);
        printStatusText.setText(R.string.lost_connection_with_terminal_error_text);
        toolbar.setTitle(R.string.some_error);
        printStatusImg.setImageResource(R.drawable.ic_terminal_error);
        qrImg.setVisibility(View.GONE);
        printStatusImg.setVisibility(View.VISIBLE);
        buttonsBound.setVisibility(View.VISIBLE);
        totalsBound.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        printSstatusDesc.setVisibility(View.VISIBLE);
        printSstatusDesc.setText(R.string.check_pay_status_manualy_message);

        buttonRepeat.setText(R.string.success_pay_status_text);
    }

    @Override
    public void showQrCode(String url) {
        // Builds a QR bitmap for the URL at 160 dp converted to pixels; if no bitmap comes back,
        // the status image is shown instead.
        Bitmap qrCode = CommonUtils.createQrCode(url, ViewUtils.dpToPx(160.0F));
        if ( qrCode != null ) {
            qrImg.setVisibility(View.VISIBLE);
            printStatusImg.setVisibility(View.GONE);
            qrImg.setImageBitmap(qrCode);
        } else {
            qrImg.setVisibility(View.GONE);
            printStatusImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showQrCodeBase64(String base64img) {
        try {
            if ( base64img != null ) {
                // Base64.decode throws IllegalArgumentException on malformed input; the catch
                // below logs it and falls back to the status image.
                byte[] decodedString = Base64.decode(base64img, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                qrImg.setVisibility(View.VISIBLE);
                printStatusImg.setVisibility(View.GONE);
                qrImg.setImageBitmap(decodedByte);
            } else {
                qrImg.setVisibility(View.GONE);
                printStatusImg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Timber.e(e);
            qrImg.setVisibility(View.GONE);
            printStatusImg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.button_repeat)
    public void onButtonRepeatClick() {
        SoundUtils.beep();
        mPresenter.onButtonRepeatClick();
    }

    @OnClick(R.id.button_break)
    public void onButtonBreakClick() {
        SoundUtils.beep();
        mPresenter.onButtonBreakClick();
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }
}
