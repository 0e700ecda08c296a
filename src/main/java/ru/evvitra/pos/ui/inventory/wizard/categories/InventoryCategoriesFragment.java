/*
 * One page of the inventory wizard that lists categories as a paged multi-select list and passes
 * the chosen ids to the wizard. onCreateView injects the presenter through the activity component,
 * binds the views and attaches the presenter. setUp builds the adapter, fills it with the ids the
 * wizard already holds, and then asks the presenter to load. The presenter answers through
 * showList. Each tap updates the adapter's selection, rewrites the wizard title as selected of
 * total, and sends the whole selected set back to the wizard, which keeps the shared selection
 * state.
 */
package ru.evvitra.pos.ui.inventory.wizard.categories;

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

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.adapter.NomenclativeMultiSelectAdapter;
import ru.evvitra.pos.ui.equipment.ListDataSource;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardPage;
import ru.evvitra.pos.utils.SoundUtils;

public class InventoryCategoriesFragment extends InventoryWizardPage implements InventoryCategoriesMvpView {

    @Inject
    InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView> mPresenter;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    private NomenclativeMultiSelectAdapter adapter;
    private LiveData<PagedList<NomenclativeItem>> categoriesLiveData;

    public static InventoryCategoriesFragment newInstance(Bundle args) {
        InventoryCategoriesFragment fragment = new InventoryCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_categories, container, false);
        final ActivityComponent component = getActivityComponent();
        // Injection runs only when the hosting activity supplies a component.
        if (null != component) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Views are bound before the presenter is attached, so recyclerView is set by the time the
        // presenter can call back into this view.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    /**
     * Sends the complete set from the adapter each time, not only the id that changed, so the
     * wizard always holds the current selection.
     */
    private void sendSelectedIds() {
        getWizardCallback().setSelectedCategoriesIds(adapter.getSelectedIds());
    }

    /**
     * Reads the selection back from the wizard, so ids chosen before the view was rebuilt are
     * restored.
     */
    private Set<String> getSelectedIds() {
        return getWizardCallback().getSelectedCategories();
    }

    @Override
    protected void setUp(View view) {
        final FragmentActivity activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Items count as the same when their ids are equal, which lets selection follow a category
        // across list updates.
        adapter = new NomenclativeMultiSelectAdapter(getContext(), new DiffUtil.ItemCallback<NomenclativeItem>() {
            @Override
            public boolean areItemsTheSame(@androidx.annotation.NonNull NomenclativeItem oldItem, @androidx.annotation.NonNull NomenclativeItem newItem) {
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@androidx.annotation.NonNull NomenclativeItem oldItem, @androidx.annotation.NonNull NomenclativeItem newItem) {
                // Always returning false makes every matching row rebind when a new list arrives,
                // so each row's selected mark is drawn again.
                return false;
            }
        }, (item, i) -> {
            // The adapter's selection is updated first, because updateTitle and sendSelectedIds
            // both read the adapter's selected ids.
            SoundUtils.beep();
            adapter.setSelectedId(item.getId(), i);
            updateTitle();
            sendSelectedIds();
        });
        // The earlier selection is seeded before any list arrives, so rows show as selected on
        // their first bind.
        adapter.setSelectedIds(getSelectedIds());
        recyclerView.setAdapter(adapter);
        // Item animations are turned off, so the full rebinds caused by the diff callback happen
        // without animation.
        recyclerView.setItemAnimator(null);
        DividerItemDecoration decoration = new DividerItemDecoration(activity, linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(decoration);

        // Loading starts only after the adapter exists, because showList submits its results to
        // the adapter.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    private void updateTitle() {
        // The total is the adapter's current item count. With 12 categories and 3 chosen, the
        // title format gets 3 then 12.
        int size = adapter.getItemCount();
        int selected = adapter.getSelectedIds().size();
        getWizardCallback().setTitle(String.format(getString(R.string.inventory_categories_select_title), selected, size));
    }

    @Override
    public void showList(List<NomenclativeItem> res) {
        // The old LiveData is unhooked first, so an earlier list cannot keep submitting to the
        // adapter after a new one replaces it.
        if (null != categoriesLiveData) {
            categoriesLiveData.removeObservers(this);
            categoriesLiveData = null;
        }
        // Wraps the whole result in a ListDataSource paged 15 at a time. For example, 40
        // categories load as pages of 15, 15 and 10 as the list scrolls.
        categoriesLiveData = new LivePagedListBuilder<>(
                new ListDataSource(res), 15)
                .build();
        // Observation is tied to the fragment's lifecycle, so updates stop when the fragment goes
        // away.
        categoriesLiveData.observe(this, adapter::submitList);
    }

    @Override
    public String getName() {
        return getString(R.string.categories_label);
    }

    @Override
    public void exit() {

    }
}
