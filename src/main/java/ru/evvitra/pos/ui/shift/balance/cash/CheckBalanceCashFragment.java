/*
 * Shows a bottom sheet where the cashier enters a cash amount on a calculator and then confirms or
 * cancels it, passing each event to an injected presenter. onCreateView inflates the layout,
 * injects the presenter, binds the views, gives the presenter the document type from the arguments
 * and attaches this view. setUp titles the toolbar, sends calculator results to the presenter and
 * the calculator's text to the money field, then lets the presenter seed the calculator through
 * initCalculator. setUp needs the bound views and attached presenter that onCreateView sets up.
 */
package ru.evvitra.pos.ui.shift.balance.cash;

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

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.CalculatorView;
import ru.evvitra.pos.utils.SoundUtils;

public class CheckBalanceCashFragment extends BaseBottomSheetFragment implements CheckBalanceCashMvpView {

    /**
     * Argument key for the DocType that onCreateView reads back with getSerializable.
     */
    public static final String DOC_TYPE_EXTRA = "DOC_TYPE_EXTRA";

    @BindView(R.id.calculator)
    CalculatorView calculatorView;

    @Inject
    CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.money)
    TextView money;


    public static CheckBalanceCashFragment newInstance(Bundle extras) {
        CheckBalanceCashFragment fragment = new CheckBalanceCashFragment();
        // Storing the bundle as arguments keeps it with the fragment when the framework re-creates
        // it.
        fragment.setArguments(extras);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @OnClick(R.id.button_accept)
    public void onButtonAcceptClick() {
        SoundUtils.beep();
        // The calculator is told to calculate before the presenter handles the click, so any
        // result update it sends comes ahead of the presenter's use of the amount.
        calculatorView.calculate();
        mPresenter.onButtonAcceptClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_check_balance_cash, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, v));
        Bundle extras = getArguments();
        // A fragment built without arguments passes a null document type instead of failing.
        mPresenter.setDocumentType(extras != null ? (DocType) extras.getSerializable(DOC_TYPE_EXTRA) : null);

        // Attaching last means the presenter only sees a view whose fields are already bound.
        mPresenter.onAttach(this);
        return v;
    }

    @Override
    protected void setUp(View view) {

        toolbar.setTitle(R.string.check_balance);

        calculatorView.setCalculatorMode(false);
        // Each result the calculator reports replaces the amount held by the presenter, and its
        // display text is shown in the money field.
        calculatorView.setCallback(new CalculatorView.CalculatorCallback() {
            @Override
            public void onResultUpdate(double resValue) {
                mPresenter.onCalculatorResUpdate(resValue);
            }

            @Override
            public void setResultText(String text) {
                money.setText(text);
            }
        });
        mPresenter.onViewInitialized();

    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass teardown runs, so it no longer refers to
        // this view once the view is gone.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void initCalculator(double amount) {
        // limitation is set before resetCalculator so the reset to the presenter's amount already
        // uses it.
        calculatorView.limitation = 2;
        calculatorView.resetCalculator(amount);
    }
}
