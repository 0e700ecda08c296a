/*
 * Screen that lists orders side by side through OrdersAdapter and forwards every user action to
 * the injected presenter, which drives the screen back through the OrderScreenMvpView methods.
 * onCreateView injects dependencies, binds views and attaches the presenter. setUp builds the
 * toolbar and the list and only then reports the view as ready, so the presenter's first
 * showOrders finds an adapter in place. onDestroyView detaches the presenter before the views go
 * away.
 */
package ru.evvitra.pos.ui.orders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderPosition;
import ru.evvitra.core.data.bo.orders.OrderStatus;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class OrderScreenFragment extends BaseFragment implements OrderScreenMvpView {
    @Inject
    OrderScreenMvpPresenter<OrderScreenMvpView> mPresenter;
    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.orders_list)
    RecyclerView ordersList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.empty_stub_bound)
    View emptyStubBound;

    private OrdersAdapter ordersAdapter;
    private LinearLayoutManager layoutManager;

    public static OrderScreenFragment newInstance(Bundle bundle) {
        final OrderScreenFragment fragment = new OrderScreenFragment();
        // Arguments set this way are kept by the framework when the fragment is recreated.
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_screen, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection runs only when an activity component exists; mPresenter is used two lines
        // later, so it must have been injected by then.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        // Attached after binding, so any presenter callback finds the view fields already set.
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.item_title_order_screen);
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick((item.getItemId()));

            // Returning false reports the menu click as not handled by this listener.
            return false;
        });

        // Needs the fragment to be attached, since getActivity() is called directly; the
        // application context is passed on to the layout manager.
        Context context = getActivity().getApplicationContext();

        // Horizontal and not reversed, so orders run left to right starting from the first item.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        ordersList.setLayoutManager(layoutManager);
        // The timezone is read once from the current device context here, so the adapter keeps it
        // for the life of this view.
        ordersAdapter = new OrdersAdapter(new OrdersAdapter.OnCheckItemClickListener() {
            @Override
            public void onButtonOkClick(Order order) {
                SoundUtils.beep();
                mPresenter.onOrderOkButtonClick(order);
            }

            @Override
            public void onButtonOkLongClick(Order order) {
                // Unlike the other actions, a long press on OK reaches the presenter without a
                // beep.
                mPresenter.onButtonOkLongClick(order);
            }

            @Override
            public void onOrderClick(Order order) {
                SoundUtils.beep();
                mPresenter.onOrderClick(order);
            }

            @Override
            public void onOrderPayClick(Order order) {
                SoundUtils.beep();
                mPresenter.onOrderPayClick(order);
            }

            @Override
            public void onOrderPositionClick(Order order, OrderPosition orderPosition) {
                SoundUtils.beep();
                mPresenter.onOrderPositionClick(order, orderPosition);
            }
        }, preferencesHelper.getCurrentDeviceContext().timezone);
        ordersList.setAdapter(ordersAdapter);
        RecyclerView.ItemAnimator itemAnimator = ordersList.getItemAnimator();
        // Turning off change animations makes an updated order card redraw in place instead of
        // cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Called last, after the adapter is attached, because the presenter may answer with
        // showOrders.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.orders_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops presenter callbacks before the bound views are torn down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showOrders(List<Order> data, boolean isMayDoneOrders) {
        int size = data.size();
        // An empty list shows the stub and hides the list, for example size 0 gives stub VISIBLE
        // and list GONE; any other size does the reverse.
        emptyStubBound.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
        ordersList.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        // Set before submitList so that rows bound for the new list see the new flag.
        ordersAdapter.setMayDoneOrders(isMayDoneOrders);
        ordersAdapter.submitList(data);
    }

    @Override
    public void updateTimeAfterStart() {
        // Only on-screen holders are refreshed, in place and without notifying the adapter. With
        // no items both positions are -1, so the loop runs once for -1, finds no holder and does
        // nothing.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisible; i <= lastVisible; i++) {
            OrdersAdapter.OrderViewHolder holder = (OrdersAdapter.OrderViewHolder) ordersList.findViewHolderForLayoutPosition(i);
            if (holder != null) {
                holder.updateTimeAfterStartView();
            }
        }
    }

    @Override
    public void showDoneOrderDialog(Order order) {
        // The cancel callback is null, so only the OK button reaches the presenter.
        CommonUtils.showOkCancelDialog(getActivity(),
                getString(R.string.order_completion_title),
                getString(R.string.order_completion_desc),
                getString(R.string.action_ok),
                getString(R.string.cancel_action),
                () -> mPresenter.onDoneOrderDialogOkClick(order),
                null);
    }


    @Override
    public void showOrderChangeStatusDialog(Order order, OrderStatus orderStatus) {
        // Stays empty for any status other than ASSEMBLED or COMPLETED, so the dialog text is then
        // formatted with an empty status name.
        String targetStatus = "";
        switch (orderStatus) {
            case ASSEMBLED:
                targetStatus = getString(R.string.assembled_state);
                break;
            case COMPLETED:
                targetStatus = getString(R.string.issued_state);
                break;
            default:
                break;
        }
        CommonUtils.showOkCancelDialog(getActivity(),
                getString(R.string.order_changing_title),
                String.format(getString(R.string.order_changing_desc), targetStatus),
                getString(R.string.action_ok),
                getString(R.string.cancel_action),
                () -> mPresenter.onOrderChangeStatusDialogOkClick(order, orderStatus),
                null);
    }
}
