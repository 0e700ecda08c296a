/*
 * A bottom-sheet screen that lists stores, marks the one the user picks, shows the current total
 * price, and lets the user confirm or cancel. onCreateView injects the presenter, binds the views
 * and attaches the presenter. setUp then builds the list and calls onViewInitialized, which starts
 * loading. The presenter sends results back through showStoresList, setSelectedItem and
 * showTotalPrice, and closes the sheet through exit. Row taps and both buttons beep, then pass the
 * action to the presenter, and onDestroyView detaches the presenter.
 */
package ru.evvitra.pos.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.OnSingleClickListener;
import ru.evvitra.pos.utils.SoundUtils;

public class StoresFragment extends BaseBottomSheetFragment implements StoresMvpView {

    /**
     * Assigned during onCreateView, and only when getActivityComponent() returns a component;
     * until then it is null.
     */
    @Inject
    StoresMvpPresenter<StoresMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.total_price)
    TextView totalPrice;

    @BindView(R.id.button_ok)
    Button buttonOk;

    private StoresAdapter adapter;

    /**
     * The bundle is stored as the fragment's arguments; nothing in this class reads it back.
     */
    public static StoresFragment newInstance(Bundle bundle) {
        StoresFragment fragment = new StoresFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stores, container, false);

        // Injection has to come before the onAttach call below, because that call uses the
        // injected mPresenter.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Fills the @BindView fields from the inflated view and passes the unbinder to the base
        // class.
        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity context = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Rows count as the same item when their ids are equal, but their contents never count as
        // equal, so a row kept in a new list is always rebound.
        adapter = new StoresAdapter(getContext(), new DiffUtil.ItemCallback<Store>() {
            @Override
            public boolean areItemsTheSame(@NonNull Store oldItem, @NonNull Store newItem) {
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Store oldItem, @NonNull Store newItem) {
                return false;
            }
        }, store -> {
            SoundUtils.beep();
            mPresenter.onStoreClick(store);
        });

        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                linearLayoutManager.getOrientation());

        recyclerView.addItemDecoration(dividerItemDecoration);

        // This must run after setAdapter, because the presenter's results go into
        // adapter.submitList, and adapter is null before it is built above.
        mPresenter.onViewInitialized();

        // The OK button goes through OnSingleClickListener.wrap, while the cancel button is bound
        // directly with @OnClick.
        buttonOk.setOnClickListener(OnSingleClickListener.wrap(v -> {
            SoundUtils.beep();
            mPresenter.onButtonOkClick();
        }));
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showStoresList(List<Store> stores) {
        adapter.submitList(stores);
    }

    /**
     * A null store clears the marked row. A full refresh is needed because the selection is not
     * part of Store, so the diff callback cannot detect it.
     */
    @Override
    public void setSelectedItem(Store store) {
        adapter.setSelectedId(store == null ? null : store.getId());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTotalPrice(BigDecimal checkTotalPrice) {
        totalPrice.setText(NumbersUtils.printPrice(checkTotalPrice));

    }
}
