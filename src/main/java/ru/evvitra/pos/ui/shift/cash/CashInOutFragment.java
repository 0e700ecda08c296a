/*
 * Shows a bottom sheet with a calculator for entering a cash-in or cash-out amount, and passes
 * button clicks and calculator results to the presenter. onCreateView injects the presenter, binds
 * the views, gives it the document type from the arguments and attaches it. setUp then sets the
 * toolbar title from that type and wires the calculator callback. The presenter stores each result
 * and sends it on when Accept is pressed.
 */
package ru.evvitra.pos.ui.shift.cash;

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

public class CashInOutFragment extends BaseBottomSheetFragment implements CashInOutMvpView {

    /**
     * Key for the DocType inside the Bundle given to newInstance; if it is absent, the presenter
     * stays on CASH_IN.
     */
    public static final String DOC_TYPE_EXTRA = "DOC_TYPE_EXTRA";

    @Inject
    CashInOutMvpPresenter<CashInOutMvpView> mPresenter;

    @BindView(R.id.calculator)
    CalculatorView calculatorView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.money_from_buyer)
    TextView moneyFromBuyer;

    public static CashInOutFragment newInstance(Bundle args) {
        CashInOutFragment fragment = new CashInOutFragment();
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
        // calculate() runs before the presenter acts, so any result it reports through
        // onResultUpdate is stored before the amount is sent on.
        calculatorView.calculate();
        mPresenter.onButtonAcceptClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_in_out, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection has to finish before the next use of mPresenter below.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        Bundle args = getArguments();
        // This must run before onAttach, which sends the type to kassaService; with the two calls
        // swapped, the service would get the default CASH_IN. A missing bundle or extra passes
        // null, which the presenter ignores.
        mPresenter.setDocumentType(args != null ? (DocType) args.getSerializable(DOC_TYPE_EXTRA) : null);

        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // getDocType cannot be null here, because the presenter ignores null and starts at
        // CASH_IN; any other type leaves the title as it was.
        switch (mPresenter.getDocType()) {
            case CASH_IN:
                toolbar.setTitle(R.string.cash_in_label);
                break;
            case CASH_OUT:
                toolbar.setTitle(R.string.cash_out_label);
                break;
        }

        calculatorView.setCalculatorMode(true);
        calculatorView.setCallback(new CalculatorView.CalculatorCallback() {
            @Override
            public void onResultUpdate(double resValue) {
                mPresenter.onCalculatorResUpdate(resValue);
            }

            @Override
            public void setResultText(String formattedContent) {
                moneyFromBuyer.setText(formattedContent);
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
        CashInOutFragment.this.dismiss();
    }

    @Override
    public void initCalculator(double moneyFromBuyer) {
        calculatorView.limitation = 2;
        // Seeds the display with the presenter's stored amount, which is 0 on a new presenter.
        calculatorView.resetCalculator(moneyFromBuyer);
    }
}
