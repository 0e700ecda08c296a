/*
 * Bottom-sheet screen for a cash payment: it shows the amount left to pay, takes the sum handed
 * over by the buyer on a calculator view, and shows the resulting change. The fragment forwards
 * lifecycle and button events to the PayCashMvpPresenter and renders whatever that presenter sends
 * back through the PayCashMvpView methods. The calculator callback reports each new result to the
 * presenter and writes its text into the money-from-buyer field. onCreateView keeps a fixed order
 * (injection, then view binding, then onAttach) so that the presenter and the views both exist
 * before the presenter can call back.
 */
package ru.evvitra.pos.ui.check.cash;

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

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.CalculatorView;
import ru.evvitra.pos.utils.SoundUtils;

public class PayCashFragment extends BaseBottomSheetFragment implements PayCashMvpView {
    @Inject
    PayCashMvpPresenter<PayCashMvpView> mPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calculator)
    CalculatorView calculatorView;

    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.money_from_buyer)
    TextView moneyFromBuyer;

    /**
     * The bundle is stored as the fragment's arguments; nothing in this class reads it.
     */
    public static PayCashFragment newInstance(Bundle bundle) {
        PayCashFragment fragment = new PayCashFragment();
        fragment.setArguments(bundle);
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
        // Completes the calculator input before the presenter acts on the accept press.
        calculatorView.calculate();
        mPresenter.onButtonAcceptClick();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_cash, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Injection runs only when the hosting activity supplies a component, and every later call
        // in this method relies on mPresenter being set.
        if (activityComponent != null) {

            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);

        }
        // Binding has to happen after injection and before onAttach, because the presenter may
        // call back into the bound views.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        calculatorView.setCalculatorMode(false);
        // The callback is registered before onViewInitialized, so calculator results that arrive
        // after the presenter seeds its values reach both the presenter and the text field.
        calculatorView.setCallback(new CalculatorView.CalculatorCallback() {
            @Override
            public void onResultUpdate(double resValue) {
                mPresenter.onCalculatorResUpdate(resValue);
            }

            @Override
            public void setResultText(String text) {
                moneyFromBuyer.setText(text);
            }
        });


        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super lets the presenter stop addressing the views before they are torn
        // down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void initCalculator(double count) {
        // The limit is set before resetCalculator seeds the starting amount.
        calculatorView.limitation = 2;
        calculatorView.resetCalculator(count);

    }

    @Override
    public void showChange(double change) {
        // The value comes from the presenter as the buyer's sum minus the total, so it is negative
        // when the buyer gives less (for example 400 against 430 shows -30).
        this.change.setText(NumbersUtils.printPrice(change));
    }

    @Override
    public void showTotalPrice(double totalPrice) {
        this.totalPrice.setText(NumbersUtils.printPrice(totalPrice));
    }
}
