/*
 * A bottom sheet that runs a scanner check. It shows a QR code to scan, then a progress line while
 * scans are counted, then a result panel with two pass/fail icons and an overall verdict. The
 * fragment keeps no scan state of its own: the injected presenter drives it through the view
 * interface methods. The presenter is attached in onCreateView after injection and binding, is
 * started and stopped with the fragment, and is detached in onDestroyView before the views are
 * released.
 */
package ru.evvitra.pos.ui.marking.check;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.ViewUtils;

public class ScannerCheckFragment extends BaseBottomSheetFragment implements ScannerCheckMvpView {


    public static ScannerCheckFragment newInstance(Bundle savedInstanceState) {
        ScannerCheckFragment fragment = new ScannerCheckFragment();
        // The given bundle becomes the fragment's arguments as is.
        fragment.setArguments(savedInstanceState);
        return fragment;
    }

    @Inject
    ScannerCheckMvpPresenter<ScannerCheckMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.qr_img)
    ImageView qrImg;

    @BindView(R.id.gs_divider_state_img)
    ImageView gsDividerStateImg;

    @BindView(R.id.check_state_img)
    ImageView checkStateImg;

    /**
     * Container of the result panel. It stays hidden until showResult makes it visible, and it is
     * shown in turn with the progress text, never together with it.
     */
    @BindView(R.id.check_status_bound)
    View checkStatusBound;

    @BindView(R.id.scanner_check_process_status)
    TextView scannerCheckProcessStatus;

    @BindView(R.id.check_state_label)
    TextView checkStateLabel;

    @BindView(R.id.total_state_label)
    TextView totalStateLabel;


    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    /**
     * Plays a beep before delegating, so every press is heard even though the presenter only
     * closes the sheet.
     */
    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setConsumeKeyEvent(true);

        View rootView = inflater.inflate(R.layout.fragment_scanner_check, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection has to happen before mPresenter is used below. It is skipped when no
            // activity component is available.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binding fills the @BindView fields from rootView. The returned Unbinder is handed to the
        // base class.
        setUnBinder(ButterKnife.bind(this, rootView));

        // Attaching here, after binding, lets the presenter call back into a view whose fields are
        // already set.
        mPresenter.onAttach(this);

        return rootView;
    }

    @Override
    protected void setUp(View view) {
        toolbar.inflateMenu(R.menu.scanner_check_menu);
        toolbar.setOnMenuItemClickListener((item) -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            // Returning false leaves the menu click unmarked as consumed, after the beep and the
            // presenter call.
            return false;
        });

        // Starts in the progress state, with the result panel hidden until a full round of scans
        // finishes.
        checkStatusBound.setVisibility(View.GONE);

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter drops the view before the base class tears the views down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showQr(String f1BackFrom1DCheck) {
        // The QR image is rendered at 160 dp converted to pixels. If createQrCode returns null,
        // the image view is hidden instead of left empty.
        Bitmap checkQr = CommonUtils.createQrCode(f1BackFrom1DCheck, ViewUtils.dpToPx(160.0F));
        if (checkQr != null) {
            qrImg.setVisibility(View.VISIBLE);
            qrImg.setImageBitmap(checkQr);
        } else {
            qrImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuccessScanCount(String statusText) {
        // Switches to the progress state, which is the inverse of the visibility set in
        // showResult.
        scannerCheckProcessStatus.setVisibility(View.VISIBLE);
        checkStatusBound.setVisibility(View.GONE);
        scannerCheckProcessStatus.setText(statusText);
    }

    @Override
    public void showResult(ScannerCheckResult result) {
        scannerCheckProcessStatus.setVisibility(View.GONE);
        checkStatusBound.setVisibility(View.VISIBLE);

        Context context = requireContext();

        if(result.gsDividerSuccess) {
            gsDividerStateImg.setImageResource(R.drawable.ic_check_circle_black);
            gsDividerStateImg.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_IN);
        }
        else {
            gsDividerStateImg.setImageResource(R.drawable.ic_close_circle);
            gsDividerStateImg.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
        }

        // Shows successes against the target from the result, for example 3 and 5 when three of
        // five scans matched.
        checkStateLabel.setText(String.format("Успешных сканирований %s из %s", result.successScanCount, result.neededScanCount));

        if(result.isSuccess) {
            checkStateImg.setImageResource(R.drawable.ic_check_circle_black);
            checkStateImg.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_IN);
        }
        else {
            checkStateImg.setImageResource(R.drawable.ic_close_circle);
            checkStateImg.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
        }

        // The verdict is green only when both the separator check and the scan-count check passed.
        // Either one failing makes it red.
        boolean isReady = result.gsDividerSuccess && result.isSuccess;

        totalStateLabel.setText(isReady ? "Сканер готов к работе!" : "Сканер настроен неправильно!");
        totalStateLabel.setTextColor(isReady ? ContextCompat.getColor(context, R.color.green) : ContextCompat.getColor(context, R.color.red));
    }
}
