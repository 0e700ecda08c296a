/*
 * Shows a bottom sheet where the cashier enters a customer phone and email for an electronic
 * receipt and chooses whether to also print on paper. onCreateView injects the presenter, binds
 * the views and attaches the presenter. setUp then installs a phone mask and asks the presenter to
 * fill the fields. Button taps beep and pass the field values and checkbox state to the presenter.
 * The presenter calls exit, showPhone, showEmail and showPrintReceiptOnPaper back on this view.
 */
package ru.evvitra.pos.ui.check.electron;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class ElectronReceiptFragment extends BaseBottomSheetFragment implements ElectronReceiptMvpView{

    @Inject
    ElectronReceiptMvpPresenter<ElectronReceiptMvpView> mPresenter;

    @BindView(R.id.phone_field)
    TextView phoneField;

    @BindView(R.id.email_field)
    TextView emailField;

    @BindView(R.id.print_receipt_on_paper)
    CheckBox printReceiptOnPaper;

    /**
     * Created in setUp. onButtonAcceptClick reads the mask through it, so setUp must have run
     * before accept is tapped.
     */
    private MaskFormatWatcher watcher;

    public static ElectronReceiptFragment newInstance(Bundle args) {
        ElectronReceiptFragment fragment = new ElectronReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }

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

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {

        SoundUtils.beep();

        mPresenter.onButtonCancelClick(printReceiptOnPaper.isChecked());
    }

    @OnClick(R.id.button_accept)
    public void onButtonAcceptClick() {

        SoundUtils.beep();

        // The phone is passed as its unformatted value plus whether every mask slot is filled. A
        // partly typed number gives filled false, and the presenter then drops the phone.
        mPresenter.onButtonAcceptClick(
                emailField.getText().toString(),
                watcher.getMask().toUnformattedString(),
                watcher.getMask().filled(),
                printReceiptOnPaper.isChecked());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_electron_receipt, container, false);

        ActivityComponent activityComponent = getActivityComponent();

        if (activityComponent != null) {
            // Injection has to happen before onAttach below uses mPresenter.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        // The mask is installed and filled before onViewInitialized, so the phone passed to
        // showPhone goes through the mask as well.
        watcher = new MaskFormatWatcher(MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER));
        watcher.installOnAndFill(phoneField);

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
}

    @Override
    public void showPhone(String clientPhone) {
        phoneField.setText(clientPhone);
    }

    @Override
    public void showEmail(String clientEmail) {
        emailField.setText(clientEmail);
    }

    @Override
    public void showPrintReceiptOnPaper(boolean isPrintReceiptOnPaper) {
        printReceiptOnPaper.setChecked(isPrintReceiptOnPaper);
    }
}
