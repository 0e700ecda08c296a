/*
 * Bottom sheet that lists payment terminals for a card payment or a revert. onCreateView injects
 * the presenter, binds the views, copies the pay params list, receipt and revert flag from the
 * arguments into the presenter, and attaches it. setUp then fills the RecyclerView with an adapter
 * whose item clicks beep and go to the presenter, and calls onViewInitialized, which calls back
 * showList. The presenter closes the sheet through exit after a choice; Cancel closes it directly
 * without the presenter.
 */
package ru.evvitra.pos.ui.check.card.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * Selection of a payment terminal
 * <p>
 * Extras
 * PAY_PARAMS_LIST - List of pay params - accepted pay calc variant
 * RECEIPT - receipt for pay
 * IS_REVERT - boolean - if needed revert option
 */
public class TerminalSelectFragment extends BaseBottomSheetFragment implements TerminalSelectMvpView {

    /**
     * Read with getBoolean, so an absent key means false, which selects the pay path.
     */
    public static final String IS_REVERT_EXTRA = "IS_REVERT";
    public static final String PAY_PARAMS_LIST_EXTRA = "PAY_PARAMS_LIST";
    public static final String RECEIPT_EXTRA = "RECEIPT";

    @Inject
    TerminalSelectMvpPresenter<TerminalSelectMvpView> mPresenter;

    /**
     * Built in setUp before onViewInitialized is called, since the showList call that follows
     * submits into it.
     */
    private TerminalListAdapter terminalListAdapter;

    @BindView(R.id.terminals_list)
    RecyclerView terminalsList;

    @BindView(R.id.button_cancel)
    Button buttonCancel;

    public static TerminalSelectFragment newInstance(Bundle args) {
        TerminalSelectFragment fragment = new TerminalSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cancel dismisses without involving the presenter, so nothing is paid or reverted.
     */
    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        exit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terminal_select, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));

        // The setters come before onAttach so the presenter holds the data before any terminal
        // click can reach it.
        if (this.getArguments() != null) {
            mPresenter.setPayParams((ArrayList) this.getArguments().getSerializable(PAY_PARAMS_LIST_EXTRA));
            mPresenter.setReceipt((Receipt) this.getArguments().getSerializable(RECEIPT_EXTRA));
            mPresenter.setRevert(this.getArguments().getBoolean(IS_REVERT_EXTRA));
        }

        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        terminalsList.setLayoutManager(new LinearLayoutManager(getContext()));

        // llm is the manager the list ends up with; its orientation, vertical by default, also
        // sets the divider direction.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), llm.getOrientation());
        terminalListAdapter = new TerminalListAdapter(
                paymentSystem -> {
                    SoundUtils.beep();
                    mPresenter.onPaymentSystemClick(paymentSystem);
                });
        terminalsList.setLayoutManager(llm);
        terminalsList.setAdapter(terminalListAdapter);
        terminalsList.setHasFixedSize(false);
        terminalsList.addItemDecoration(dividerItemDecoration);

        // Called last, after the adapter exists, because it leads to showList.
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
    public void showList(List<PaymentSystem> paymentSystemList) {
        // Replaces the adapter's contents with the presenter's list of integrations.
        terminalListAdapter.submitList(paymentSystemList);
    }
}
