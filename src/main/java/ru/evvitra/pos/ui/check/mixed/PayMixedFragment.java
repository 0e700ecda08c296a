/*
 * Bottom sheet for splitting a payment between cash and cashless: it shows the total, the two
 * shares and the change, and feeds one calculator into whichever share is selected. Taps on the
 * two share areas and on cancel and accept beep and go to the presenter, which decides the values
 * and calls back through the view methods here. The calculator's callback forwards each result to
 * the presenter and writes its text into currentField. The presenter is injected and attached in
 * onCreateView and detached in onDestroyView, so its view calls are expected only between those
 * two.
 */
package ru.evvitra.pos.ui.check.mixed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.CalculatorView;
import ru.evvitra.pos.utils.SoundUtils;

public class PayMixedFragment extends BaseBottomSheetFragment implements PayMixedMvpView {

    @BindView(R.id.calculator)
    CalculatorView calculatorView;

    @BindView(R.id.total_price)
    TextView totalPrice;

    @BindView(R.id.change)
    TextView change;

    @BindView(R.id.money_from_buyer)
    TextView moneyFromBuyer;

    @BindView(R.id.cashless_from_buyer)
    TextView cashlessFromBuyer;

    @BindView(R.id.cash_bound)
    View cashBound;

    @BindView(R.id.cashless_bound)
    View cashlessBound;

    /**
     * Target of the calculator's displayed text; null until changeCurrentPayField runs, then
     * switched between moneyFromBuyer and cashlessFromBuyer.
     */
    private TextView currentField;

    @Inject
    PayMixedMvpPresenter<PayMixedMvpView> mPresenter;

    public static PayMixedFragment newInstance(Bundle arguments) {
        PayMixedFragment fragment = new PayMixedFragment();
        fragment.setArguments(arguments);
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

    @OnClick(R.id.cash_bound)
    public void onCashBoundClick() {
        SoundUtils.beep();
        mPresenter.onPayFieldClick(PaymentType.CASH);
    }


    @OnClick(R.id.cashless_bound)
    public void onCashlessBoundClick() {
        SoundUtils.beep();
        mPresenter.onPayFieldClick(PaymentType.ELECTRON);
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @OnClick(R.id.button_accept)
    public void onButtonAcceptClick() {
        SoundUtils.beep();
        // calculate runs before the presenter reads the split, so the presenter builds payments
        // from the calculator's state after its pending input is evaluated.
        calculatorView.calculate();
        mPresenter.onButtonAcceptClick();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_mixed, container, false);

        // mPresenter is set only by this injection, and onAttach below dereferences it, so
        // injection has to come first.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        calculatorView.setCalculatorMode(false);
        calculatorView.setCallback(new CalculatorView.CalculatorCallback() {
            @Override
            public void onResultUpdate(double resValue) {
                mPresenter.onCalculatorResUpdate(resValue);
            }

            @Override
            public void setResultText(String resultText) {
                // Until a pay field is chosen there is no target and the text is dropped; the
                // presenter's onViewInitialized selects cash, which sets one.
                if (currentField != null) {
                    currentField.setText(resultText);
                }
            }
        });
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
    public void initCalculator(double count) {
        // Resets the calculator to the amount of the selected share; the presenter calls this
        // whenever the selected field changes or the totals arrive.
        calculatorView.limitation = 2;
        calculatorView.resetCalculator(count);
    }

    @Override
    public void showChange(double amount) {
        change.setText(NumbersUtils.printPrice(amount));
    }

    @Override
    public void showTotalPrice(double amount) {
        totalPrice.setText(NumbersUtils.printPrice(amount));
    }

    @Override
    public void changeCurrentPayField(PaymentType paymentType) {
        // Any type other than CASH selects the cashless field; the selected area gets the accent
        // colour and the other the primary colour.
        if (paymentType == PaymentType.CASH) {
            currentField = moneyFromBuyer;
            cashlessBound.setBackgroundColor(getResources().getColor(R.color.primary));
            cashBound.setBackgroundColor(getResources().getColor(R.color.accent));
        } else {
            currentField = cashlessFromBuyer;
            cashBound.setBackgroundColor(getResources().getColor(R.color.primary));
            cashlessBound.setBackgroundColor(getResources().getColor(R.color.accent));
        }
    }

    @Override
    public void showCash(double amount) {
        // Uses the calculator's own number format so the text matches what the calculator writes
        // into the same field, unlike total and change, which use printPrice.
        moneyFromBuyer.setText(calculatorView.getDecimalFormat().format(amount));
    }

    @Override
    public void showCashless(double amount) {
        cashlessFromBuyer.setText(calculatorView.getDecimalFormat().format(amount));
    }

    @Override
    public void setCalculatorValue(double value) {
        calculatorView.setValue(value);
    }
}
