/*
 * Shows the sales counters of combo promotions as a horizontal list and passes taps on to the
 * presenter. onCreateView inflates the layout, injects the presenter through the activity
 * component, binds the views and attaches the presenter. setUp then builds the list and asks the
 * presenter for data. onStart and onStop forward to the presenter, and onDestroyView detaches it.
 * The presenter calls back showSalesCounterList with results and exitParent after an item is
 * applied.
 */
package ru.evvitra.pos.ui.promo.counter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.client.ClientFragment;
import ru.evvitra.pos.ui.promo.list.PromoListMvpView;
import ru.evvitra.pos.utils.SoundUtils;

public class SalesCounterFragment extends BaseFragment implements SalesCounterMvpView {

    public static SalesCounterFragment newInstance(Bundle args) {
        SalesCounterFragment fragment = new SalesCounterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    SalesCounterMvpPresenter<SalesCounterMvpView> mPresenter;

    @BindView(R.id.counters_list)
    RecyclerView countersList;

    @BindView(R.id.counter_bound)
    View counterBound;

    private SalesCounterAdapter salesCounterAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_counter, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Binding fills countersList and counterBound, which setUp and showSalesCounterList rely
        // on.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        // The list is horizontal and not reversed, so counters run sideways in the order the
        // presenter gives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        countersList.setLayoutManager(layoutManager);
        salesCounterAdapter = new SalesCounterAdapter(getContext(), new SalesCounterAdapter.OnItemClickListener() {
            @Override
            public void onClick(SalesCounterItem item) {
                // Beeps, then hands the tapped item to the presenter, which applies its promo and
                // closes the parent.
                SoundUtils.beep();
                mPresenter.onItemClick(item);
            }

            @Override
            public void onLongClick(SalesCounterItem item) {

            }
        });
        countersList.setAdapter(salesCounterAdapter);
        // Nested scrolling is off, so the list does not join scrolling with an enclosing scrolling
        // parent.
        countersList.setNestedScrollingEnabled(false);
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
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
    public void showSalesCounterList(List<SalesCounterItem> list) {
        // An empty list hides the whole counter area and leaves the adapter's previous content as
        // it was. A non-empty list shows the area and is passed to the adapter.
        if (list.isEmpty()) {
            counterBound.setVisibility(View.GONE);
        } else {
            counterBound.setVisibility(View.VISIBLE);
            salesCounterAdapter.submitList(list);
        }
    }

    @Override
    public void exitParent() {
        // Only a parent implementing PromoListMvpView is asked to exit. With no parent, or any
        // other parent, the screen stays as it is.
        Fragment parent = getParentFragment();
        if (parent == null) return;
        if (parent instanceof PromoListMvpView) {
            PromoListMvpView pf = (PromoListMvpView) parent;
            pf.exit();
        } else if (parent instanceof ClientFragment) {
        }
    }
}
