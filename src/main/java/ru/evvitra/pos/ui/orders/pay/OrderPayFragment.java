/*
 * Shows a receipt as a list of its positions with totals, and hands card and cash payment taps to
 * the injected presenter. The receipt arrives in the fragment arguments under "RECEIPT" and is
 * given to the presenter before the fragment attaches itself as its view. The presenter then
 * pushes the list and totals back through showCheck and showTotals. Lifecycle calls are forwarded
 * to the presenter, and exit defers to the parent container fragment.
 */
package ru.evvitra.pos.ui.orders.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.check.CheckAdapter;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment;
import ru.evvitra.pos.ui.custom.OnSingleClickListener;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class OrderPayFragment extends BaseCheckFragment implements OrderPayMvpView {

    public static final String TAG = "OrderPayFragment";

    /**
     * Shadows the base class field of the same name; the adapter built in setUp reads this one.
     */
    @Inject
    KassaService kassaService;

    @Inject
    AuthService authService;

    @Inject
    OrderPayMvpPresenter<OrderPayMvpView> mPresenter;

    @BindView(R.id.pay_card_button)
    protected MaterialButton payCardButton;

    @BindView(R.id.pay_cash_button)
    protected MaterialButton payCashButton;

    /**
     * The bundle must carry a Receipt under the key "RECEIPT", which onCreateView reads without a
     * null check.
     */
    public static OrderPayFragment newInstance(Bundle args) {
        OrderPayFragment fragment = new OrderPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_pay, container, false);

        // Injection runs only when an activity component is available, and it has to happen before
        // mPresenter is used a few lines below.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        // The receipt is set before onAttach so the presenter already holds it when it first sees
        // the view.
        mPresenter.setReceipt((Receipt) getArguments().getSerializable("RECEIPT"));
        mPresenter.onAttach(this);

        return view;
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
    public void onAddReceiptCommentClick() {
        mPresenter.onAddReceiptCommentClick();
    }

    @Override
    public void showCheck(boolean clearCheck, List<ReceiptPosition> items, boolean isShowPayButton, boolean isEmpty) {
        super.showCheck(clearCheck, items, isShowPayButton, isEmpty);

        if (adapter == null) {
            return;
        }

        // The callback runs once the adapter has taken the new list, and the post defers the view
        // changes to a later turn of the UI thread. The null checks cover views that were cleared
        // in the meantime.
        adapter.submitList(items, () -> {
            if (recyclerView == null) {
                return;
            }

            recyclerView.post(() -> {
                if (animator == null || emptyCheckStub == null || checkContent == null || editCheckBar == null) {
                    return;
                }

                // The pay group visibility follows isShowPayButton, but the whole toolbar is
                // hidden right after. The content is shown with the empty stub and edit bar
                // hidden, whatever isEmpty says.
                toolbar.getMenu().setGroupVisible(R.id.pay_group, isShowPayButton);
                toolbar.getMenu().setGroupVisible(R.id.pending_receipts_group, false);
                toolbar.setVisibility(View.GONE);

                emptyCheckStub.setVisibility(View.GONE);
                editCheckBar.setVisibility(View.GONE);
                checkContent.setVisibility(View.VISIBLE);
            });
        });
    }

    @Override
    protected void setUp(View view) {
        checkToolbar.getMenu().setGroupVisible(R.id.discounts_group, false);
        checkToolbar.getMenu().setGroupVisible(R.id.delivery_group, false);
        // Returning false tells the toolbar that the click was not handled, after the beep and the
        // presenter call.
        checkToolbar.setOnMenuItemClickListener((item) -> {
            SoundUtils.beep();
            mPresenter.onCheckMenuItemClick(item.getItemId());
            return false;
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new CheckAdapter(new DiffUtil.ItemCallback<ReceiptPosition>() {
            @Override
            public boolean areItemsTheSame(ReceiptPosition oldItem, ReceiptPosition newItem) {
                // Rows are matched by uuid, and areContentsTheSame always returns false. As a
                // result, every row whose uuid is still present counts as changed and is rebound
                // on each submitList.
                return oldItem.getUuid().equals(newItem.getUuid());
            }

            @Override
            public boolean areContentsTheSame(ReceiptPosition oldItem, ReceiptPosition newItem) {
                return false;
            }
        }, new CheckAdapter.OnCheckItemClickListener() {
            @Override
            public void onClick(ReceiptPosition receiptPosition) {
                SoundUtils.beep();
                mPresenter.onItemClick(receiptPosition);
            }

            @Override
            public void onLongClick(ReceiptPosition receiptPosition) {
                SoundUtils.beep();
            }

            @Override
            public void onCheckedChange(ReceiptPosition receiptPosition, boolean isChecked) {

            }
        }, checkedPositions, kassaService, preferencesHelper);

        recyclerView.setAdapter(adapter);

        animator = new FadeInUpAnimator();
        recyclerView.setItemAnimator(animator);

        final DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecor);

        payCardButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            SoundUtils.beep();
            mPresenter.onPayCardButtonClick();
        }));

        payCashButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            SoundUtils.beep();
            mPresenter.onPayCashButtonClick();
        }));

        // Called last, so the adapter, animator and button listeners all exist before the
        // presenter starts driving the view.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base teardown reverses the order of onCreateView, where the attach
        // came after binding.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected void onShowEmptyStub() {

    }

    /**
     * The pay buttons are made visible only here, after the base class has shown the totals.
     */
    @Override
    public void showTotals(Receipt receipt, Totals totals) {
        super.showTotals(receipt, totals);
        payCardButton.setVisibility(View.VISIBLE);
        payCashButton.setVisibility(View.VISIBLE);
    }

    /**
     * Requires the parent fragment to be an OrderPayContainerFragment. Hosted anywhere else, the
     * cast throws ClassCastException, and with no parent the call throws NullPointerException.
     */
    @Override
    public void exit() {
        ((OrderPayContainerFragment) getParentFragment()).exit();
    }
}
