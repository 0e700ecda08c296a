/*
 * Bottom-sheet screen that lists products, lets the user tick several of them and reports the
 * chosen ids to the presenter on OK. onCreateView injects dependencies, binds views and hands the
 * presenter the last-prices map from the arguments, and only then attaches the view. setUp builds
 * the adapter and calls onViewInitialized, after which the presenter sends the product list back
 * through showList. showList wraps that list in a paged LiveData that feeds the adapter. Both
 * buttons beep and defer to the presenter, which closes the sheet through exit().
 */
package ru.evvitra.pos.ui.waybill.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.remote.model.LastPricesRes;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.base.adapter.NomenclativeMultiSelectAdapter;
import ru.evvitra.pos.ui.equipment.ListDataSource;
import ru.evvitra.pos.utils.SoundUtils;

public class ProductsMultiSelectFragment extends BaseBottomSheetFragment implements ProductsMultiSelectMvpView {

    /**
     * Bundle key under which the caller of newInstance stores a Serializable Map<String,
     * LastPricesRes.Data>. onCreateView reads it back with an unchecked cast.
     */
    public static final String LAST_PRICES_EXTRA = "IDS_EXTRA";

    @Inject
    ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView> mPresenter;
    @BindView(R.id.list)
    RecyclerView recyclerView;

    private NomenclativeMultiSelectAdapter adapter;
    private LiveData<PagedList<NomenclativeItem>> categoriesLiveData;

    public static ProductsMultiSelectFragment newInstance(Bundle arguments) {
        ProductsMultiSelectFragment fragment = new ProductsMultiSelectFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        SoundUtils.beep();
        // Sends the adapter's current selection. An empty or null set makes the presenter close
        // the sheet without touching the cart.
        mPresenter.onButtonOkClick(adapter.getSelectedIds());
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products_by_provider, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Injection happens only when the hosting activity supplies a component.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        // The map is handed over before the view is attached. The presenter later reads its key
        // set in onViewInitialized to decide which products to load.
        mPresenter.setDataMap((Map<String, LastPricesRes.Data>) getArguments().getSerializable(LAST_PRICES_EXTRA));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Items count as the same when their ids are equal. Because areContentsTheSame always
        // returns false, DiffUtil rebinds every item that survives a list update.
        adapter = new NomenclativeMultiSelectAdapter(getContext(), new DiffUtil.ItemCallback<NomenclativeItem>() {
            @Override
            public boolean areItemsTheSame(NomenclativeItem oldItem, NomenclativeItem newItem) {
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(NomenclativeItem oldItem, NomenclativeItem newItem) {
                return false;
            }
        }, (data, pos) -> {
            // A row click passes the item's id and adapter position to the adapter's selection
            // handling.
            SoundUtils.beep();
            adapter.setSelectedId(data.getId(), pos);
        });

        recyclerView.setAdapter(adapter);
        // With no item animator, changes to rows redraw without the default change animation.
        recyclerView.setItemAnimator(null);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        this.dismiss();
    }

    @Override
    public void showList(List<NomenclativeItem> res) {
        // Removes the observers from any earlier LiveData, so an older list cannot submit to the
        // adapter after a newer one.
        if (categoriesLiveData != null) {
            categoriesLiveData.removeObservers(this);
            categoriesLiveData = null;
        }

        // ListDataSource serves the in-memory list in pages of 15 items.
        categoriesLiveData = new LivePagedListBuilder<>(new ListDataSource(res), 15)
                .build();

        // The observer is tied to the fragment's lifecycle, so submissions stop once that
        // lifecycle is destroyed.
        categoriesLiveData.observe(this, adapter::submitList);
    }

}
