/*
 * Drives a full-screen order board that shows in-progress and ready order numbers as tile grids in
 * two panels, styled from board settings, and can swap in a child menu-board fragment. The
 * presenter pushes data in through showOrders, updateSettings and showMenuBoard, and the fragment
 * only renders it. Views are bound, dependencies injected and the presenter attached in
 * onCreateView; the presenter is detached in onDestroyView, and its event subscription follows
 * onStart and onStop. The fragment is its own Runnable, so one delayed fullscreen re-apply can be
 * posted and cancelled on a single handler.
 */
package ru.evvitra.pos.ui.orders.board;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.OrderBoardSettings;
import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeFragment;
import ru.evvitra.pos.ui.tv.board.TvBoardFragment;
import ru.evvitra.pos.utils.CommonUtils;

import timber.log.Timber;

public class OrderBoardFragment extends BaseFragment implements OrderBoardMvpView, Runnable {

    @BindView(R.id.done_bound)
    ViewGroup doneBound;

    @BindView(R.id.process_bound)
    ViewGroup processBound;

    @BindView(R.id.menu_board_container)
    View menuBoardContainer;

    @BindView(R.id.orders_container)
    View ordersContainer;

    @BindView(R.id.in_progress_header)
    View inProgressHeader;

    @BindView(R.id.ready_header)
    View readyHeader;

    @BindView(R.id.in_progress_title)
    TextView inProgressTitle;

    @BindView(R.id.ready_title)
    TextView readyTitle;

    @BindView(R.id.logo_view)
    ImageView logoView;

    @Inject
    OrderBoardMvpPresenter<OrderBoardMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Tied to the Looper of the thread that constructs the fragment. It only carries the delayed
     * fullscreen re-apply, which is why onStop and focus loss remove callbacks for this.
     */
    private final Handler _handler = new Handler();
    /**
     * Starts from defaults so colours have values before updateSettings runs. It is replaced only
     * when the device context carries its own settings; otherwise the last value is kept.
     */
    OrderBoardSettings orderBoardSettings = OrderBoardSettings.createDefault();

    /**
     * One child instance per board, reused on every show; hiding removes this same instance from
     * the child fragment manager.
     */
    TvBoardFragment tvBoardFragment = TvBoardFragment.newInstance(new Bundle());

    /**
     * Last menu-board state applied. showMenuBoard compares against it, so repeated calls with the
     * same flag start no new fragment transaction.
     */
    private boolean isMenuBoardShowed = false;

    public static OrderBoardFragment newInstance(Bundle args) {
        OrderBoardFragment fragment = new OrderBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_order_board, container, false);

        // Injection runs only when an activity component exists, and the presenter it injects is
        // used right after binding.
        ActivityComponent mActivityComponent = getActivityComponent();
        if (mActivityComponent != null) {
            mActivityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // The unbinder is handed to the base class, and the view fields stay usable until it is
        // unbound.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(OrderBoardFragment.this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested as soon as the fragment is created and undone in onDestroy, so
        // the two calls must stay paired.
        setFullscreen();
        registerSystemUiVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterSystemUiVisibility();
        CommonUtils.exitActivityFullscreen(getActivity());
    }

    /**
     * Fragment has no such callback, so this runs only when some caller forwards focus changes. On
     * focus gain any pending re-apply is cancelled first, so at most one is queued, and run()
     * fires 5000 ms later. On focus loss the pending one is dropped.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Re-apply fullscreen shortly after focus returns
            _handler.removeCallbacks(this);
            _handler.postDelayed(this, 5000);

        } else {
            _handler.removeCallbacks(this);
        }
    }

    @Override
    public void onStop() {
        // Cancels the delayed fullscreen re-apply so it never runs while stopped, then lets the
        // presenter unregister from the event bus.
        _handler.removeCallbacks(this);
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void run() {
        setFullscreen();
    }

    public void setFullscreen() {
        CommonUtils.setActivityFullscreen(getActivity());
    }

    @Override
    protected void setUp(View view) {
        // Starts the presenter's data flow: settings, cached orders, the update subscription and
        // the server load.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onDestroyView() {
        // Ends the presenter's use of this view as the view hierarchy goes away; the presenter
        // also resets its orders request timeout here.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showOrders(List<Order> processOrders, List<Order> doneOrders) {
        processBound.removeAllViews();
        doneBound.removeAllViews();

        FragmentActivity activity = getActivity();
        Resources resources = activity.getResources();

        for (Order order: processOrders) {
            View view = LayoutInflater.from(activity).inflate(R.layout.order_board_item, processBound, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = processBound.getWidth()/5;
            params.height = processBound.getHeight()/6;
            view.setLayoutParams(params);
            TextView orderNumberView = view.findViewById(R.id.text);
            try {
                // An empty colour keeps the layout's text colour. An unparseable one makes
                // Color.parseColor throw, and the catch falls back to red.
                if (!TextUtils.isEmpty(orderBoardSettings.inProgressBodyColor)) {
                    orderNumberView.setTextColor(Color.parseColor(orderBoardSettings.inProgressBodyColor));
                }
            } catch (Exception e){
                Timber.e(e.getMessage());
                orderNumberView.setTextColor(resources.getColor(R.color.red));
            }
            orderNumberView.setText(order.number);
            processBound.addView(view);
        }

        // Ready orders use the same sizing and the ready body colour, falling back to green when
        // parsing fails.
        for (Order order: doneOrders) {
            View view = LayoutInflater.from(activity).inflate(R.layout.order_board_item, doneBound, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = processBound.getWidth()/5;
            params.height = processBound.getHeight()/6;
            view.setLayoutParams(params);

            TextView orderNumberView = view.findViewById(R.id.text);
            try {
                if (!TextUtils.isEmpty(orderBoardSettings.readyBodyColor)) {
                    orderNumberView.setTextColor(Color.parseColor(orderBoardSettings.readyBodyColor));
                }
            } catch (Exception e){
                Timber.e(e.getMessage());
                orderNumberView.setTextColor(resources.getColor(R.color.green));
            }

            orderNumberView.setText(order.number);
            doneBound.addView(view);
        }
    }

    @Override
    public void updateSettings() {
        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        if (deviceContext != null && deviceContext.orderBoardSettings != null) {
            orderBoardSettings = deviceContext.orderBoardSettings;
        }

        try {
            if (!TextUtils.isEmpty(orderBoardSettings.inProgressHeaderBackground)) {
                inProgressHeader.setBackgroundColor(Color.parseColor(orderBoardSettings.inProgressHeaderBackground));
            }

            if (!TextUtils.isEmpty(orderBoardSettings.readyHeaderBackground)) {
                readyHeader.setBackgroundColor(Color.parseColor(orderBoardSettings.readyHeaderBackground));
            }

            if (!TextUtils.isEmpty(orderBoardSettings.inProgressHeaderColor)) {
                inProgressTitle.setTextColor(Color.parseColor(orderBoardSettings.inProgressHeaderColor));
            }

            if (!TextUtils.isEmpty(orderBoardSettings.readyHeaderColor)) {
                readyTitle.setTextColor(Color.parseColor(orderBoardSettings.readyHeaderColor));
            }

            if (!TextUtils.isEmpty(orderBoardSettings.readyBodyBackground)) {
                doneBound.setBackgroundColor(Color.parseColor(orderBoardSettings.readyBodyBackground));
            }

            if (!TextUtils.isEmpty(orderBoardSettings.inProgressBodyBackground)) {
                processBound.setBackgroundColor(Color.parseColor(orderBoardSettings.inProgressBodyBackground));
            }

            // A logo URL makes the image view visible and loads it with Glide, and its background
            // reuses the ready body background colour. Without a URL the view is removed from
            // layout.
            if (!TextUtils.isEmpty(orderBoardSettings.picUrl)) {
                logoView.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(orderBoardSettings.picUrl)
                        .into(logoView);
                logoView.setBackgroundColor(Color.parseColor(orderBoardSettings.readyBodyBackground));
            } else {
                logoView.setVisibility(View.GONE);
            }
        } catch (Exception e){
            Timber.e(e);
        }
    }

    @Override
    public void showMenuBoard(boolean isShow, boolean isFullScreen) {
        // Full-screen mode sets the orders panel visibility on every call, even when the
        // menu-board state is unchanged and the method returns early.
        ordersContainer.setVisibility(isFullScreen? View.GONE : View.VISIBLE);
        if (isMenuBoardShowed == isShow) {
            return;
        }

        isMenuBoardShowed = isShow;

        Timber.d("showMenuBoard: %s", isShow);

        menuBoardContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);

        // The child manager ties the menu board to this fragment's lifecycle. commit is
        // asynchronous, so the change applies on a later main-thread pass.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (isShow) {
            fragmentTransaction
                    .replace(R.id.menu_board_container, tvBoardFragment, InventoryTypeFragment.TAG);
        } else {
            fragmentTransaction.remove(tvBoardFragment);
        }
        fragmentTransaction.commit();
    }
}
