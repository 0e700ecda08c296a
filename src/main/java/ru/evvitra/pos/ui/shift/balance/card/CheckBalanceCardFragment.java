/*
 * Bottom sheet where the user enters the card amount for a balance check, given a cash sum through
 * its arguments. onCreateView injects the presenter, binds the views, passes the cash sum and
 * attaches. setUp then wires the calculator to the presenter and calls onViewInitialized, which
 * calls back into initCalculator. Both buttons beep and hand off to the presenter, which decides
 * when exit dismisses the sheet.
 */
package ru.evvitra.pos.ui.shift.balance.card;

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
import ru.evvitra.pos.ui.custom.CalculatorView;
import ru.evvitra.pos.utils.SoundUtils;

public class CheckBalanceCardFragment extends BaseBottomSheetFragment implements CheckBalanceCardMvpView {
    /**
     * Argument key for the cash sum read in onCreateView; callers of newInstance are expected to
     * put a double under it.
     */
    public static final String CASH_SUM_EXTRA = "CASH_SUM";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.calculator)
    CalculatorView calculatorView;

    @Inject
    CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView> mPresenter;

    public static CheckBalanceCardFragment newInstance(Bundle args) {
        CheckBalanceCardFragment fragment = new CheckBalanceCardFragment();
        fragment.setArguments(args);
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
        // The calculator is evaluated before the presenter acts, because the presenter sends the
        // amount last reported through onResultUpdate.
        calculatorView.calculate();
        mPresenter.onButtonAcceptClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_balance_card, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection happens only when an activity component is available; without it
            // mPresenter stays null.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        // Arguments must be non-null, as set through newInstance; a missing key yields a cash sum
        // of 0.0.
        Bundle args = getArguments();

        mPresenter.setCashSum(args.getDouble(CASH_SUM_EXTRA, 0.0));
        mPresenter.onAttach(CheckBalanceCardFragment.this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        toolbar.setTitle(R.string.check_balance);

        calculatorView.setCalculatorMode(false);
        calculatorView.setCallback(new CalculatorView.CalculatorCallback() {
            public void onResultUpdate(double resValue) {
                mPresenter.onCalculatorResUpdate(resValue);
            }

            public void setResultText(String text) {
                money.setText(text);
            }
        });

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter while the view is still in place, before the base class tears the
        // view down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void initCalculator(double amount) {
        calculatorView.limitation = 2;
        calculatorView.resetCalculator(amount);
    }
}
