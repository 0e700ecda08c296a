/*
 * Shows a bank slip as text in a bottom sheet. onCreateView inflates the layout, injects the
 * presenter through a fragment subcomponent, binds the views and attaches itself to the presenter.
 * setUp initializes the presenter and passes it the SLIP_EXTRA argument, which comes back through
 * showSLip into the text view. The bound button beeps and asks the presenter, which dismisses the
 * sheet through exit.
 */
package ru.evvitra.pos.ui.journal.slip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class BankSlipFragment extends BaseBottomSheetFragment implements BankSlipMvpView {

    /**
     * Argument key read with getString in setUp, so the arguments bundle must be set, which
     * newInstance does.
     */
    public static final String SLIP_EXTRA = "SLIP_EXTRA";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    BankSlipMvpPresenter<BankSlipMvpView> mPresenter;

    @BindView(R.id.slip_text_view)
    TextView slipTextView;

    /**
     * Bound to the view with id button_print; the click beeps and leaves the decision to the
     * presenter, which calls exit.
     */
    @OnClick(R.id.button_print)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    public static BankSlipFragment newInstance(Bundle bundle) {
        BankSlipFragment myFragment = new BankSlipFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_slip, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Injection only happens when an activity component is available, yet the presenter is
        // used on the following lines either way.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Views are bound after injection and before attaching, so callbacks reaching showSLip
        // find the text view already bound.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        getActivity();

        mPresenter.onViewInitialized();

        mPresenter.setSlip(getArguments().getString(SLIP_EXTRA));
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base teardown stops the presenter from calling into views that are
        // being destroyed.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showSLip(String slip) {
        slipTextView.setText(slip);
    }
}
