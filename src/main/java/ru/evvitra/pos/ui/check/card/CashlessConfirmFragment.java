/*
 * Bottom sheet that shows the electronic payment amount and lets the operator accept or cancel it.
 * onCreateView injects the presenter, binds the views, copies the pay params list and receipt from
 * the arguments into the presenter, and then attaches itself. The presenter's onAttach then calls
 * showTotalPrice, so the arguments must reach the presenter before attaching. Button clicks beep
 * and are forwarded to the presenter, which calls exit to dismiss the sheet.
 */
package ru.evvitra.pos.ui.check.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * Confirmation of a cashless payment
 * <p>
 * Extras
 * PAY_PARAMS_LIST - List of pay params - accepted pay calc variant
 * RECEIPT - receipt for pay
 */
public class CashlessConfirmFragment extends BaseBottomSheetFragment implements CashlessConfirmMvpView {

    /**
     * Argument keys. The values are read with getSerializable and cast, so the list must be a
     * serializable ArrayList of PayParams and the receipt a serializable Receipt.
     */
    public static final String PAY_PARAMS_LIST_EXTRA = "PAY_PARAMS_LIST";
    public static final String RECEIPT_EXTRA = "RECEIPT";

    @Inject
    CashlessConfirmMvpPresenter<CashlessConfirmMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.total_price)
    TextView totalPrice;

    /**
     * The arguments should carry both extras; when the Bundle is absent, onCreateView skips the
     * presenter setters entirely.
     */
    public static CashlessConfirmFragment newInstance(Bundle args) {
        CashlessConfirmFragment fragment = new CashlessConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_accept)
    public void onButtonAcceptClick() {
        SoundUtils.beep();
        mPresenter.onButtonAcceptClick();
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashless_confirm, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Fills mPresenter through a fragment component built on the activity component; every
            // step below relies on that field being set.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));

        // The setters must run before onAttach, because the presenter reads the pay params list
        // there to pick the amount to show.
        if (this.getArguments() != null) {
            mPresenter.setPayParams((ArrayList) this.getArguments().getSerializable(PAY_PARAMS_LIST_EXTRA));
            mPresenter.setReceipt((Receipt) this.getArguments().getSerializable(RECEIPT_EXTRA));
        }

        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the onAttach call in onCreateView and runs before the parent teardown.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showTotalPrice(BigDecimal value) {
        // NumbersUtils.printPrice formats the amount; the presenter passes zero when no electronic
        // pay param exists.
        totalPrice.setText(NumbersUtils.printPrice(value));
    }
}
