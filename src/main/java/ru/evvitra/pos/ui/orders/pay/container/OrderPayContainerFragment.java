/*
 * Shows one order's receipt in a bottom sheet. The order ID comes in through the fragment
 * arguments and is handed to an injected presenter, which answers by setting the toolbar title,
 * placing the receipt screen in a child container, or dismissing the sheet. Presenter calls follow
 * the lifecycle: onAttach after the view is built, onStart and onStop alongside the fragment's
 * own, and onDetach before the view goes.
 */
package ru.evvitra.pos.ui.orders.pay.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.orders.pay.OrderPayFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class OrderPayContainerFragment extends BaseBottomSheetFragment implements OrderPayContainerMvpView {

    /**
     * The Bundle given to newInstance must hold the order ID under this key; if the key is
     * missing, getString returns null and the presenter stores null.
     */
    public static final String ORDER_ID_EXTRA = "ORDER_ID";

    @Inject
    OrderPayContainerMvpPresenter<OrderPayContainerMvpView> mPresenter;

    @BindView(R.id.toolbar) Toolbar toolbar;

    public static OrderPayContainerFragment newInstance(Bundle args) {
        OrderPayContainerFragment fragment = new OrderPayContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.fragment_order_pay_container, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        // The ID is stored before onAttach, so the presenter already has it by the time
        // onViewInitialized looks the order up.
        mPresenter.setOrderId(getArguments().getString(ORDER_ID_EXTRA));

        mPresenter.onAttach(OrderPayContainerFragment.this);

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
    protected void setUp(View view) {
       getContext();
       toolbar.inflateMenu(R.menu.close_button_menu);

       // Each tap beeps and then defers to the presenter, which reacts only to the close item by
       // dismissing the sheet.
       toolbar.setOnMenuItemClickListener(item -> {
           SoundUtils.beep();
           mPresenter.onMenuItemClick(item.getItemId());
           return false;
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
    public void showReceiptFragment(Receipt rawReceipt) {
        FragmentTransaction ts = getChildFragmentManager().beginTransaction();

        Bundle args = new Bundle();
        // putSerializable requires Receipt to be Serializable, and RECEIPT is the key the receipt
        // travels under to the child screen.
        args.putSerializable("RECEIPT", rawReceipt);

        // The receipt screen replaces whatever fills fragment_container and is recorded on the
        // child back stack under OrderPayContainerFragment's child tag OrderPayFragment.TAG.
        ts.replace(R.id.fragment_container, OrderPayFragment.newInstance(args), OrderPayFragment.TAG).addToBackStack(OrderPayFragment.TAG);
        ts.commit();
    }

    @Override
    public void showDocumentTitle(String title) {
        toolbar.setTitle(title);
    }
}
