/*
 * Bottom sheet where the user either checks an assembly flag or picks categories from a paged
 * list, then confirms or cancels. onCreateView injects dependencies, binds the views and attaches
 * the presenter. setUp builds the list and the checkbox listener, then calls onViewInitialized,
 * and the presenter answers with showIsAssembly and showList to fill in the saved state. OK and
 * Cancel pass control to the presenter, which stores the result and calls exit to dismiss the
 * sheet. While the checkbox is checked the category list is hidden, so only one of the two choices
 * is visible at a time.
 */
package ru.evvitra.pos.ui.orders.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.base.adapter.NomenclativeMultiSelectAdapter;
import ru.evvitra.pos.utils.SoundUtils;

public class OrderSettingsFragment extends BaseBottomSheetFragment implements OrderSettingsMvpView {

    /**
     * Set by the injection in onCreateView; it must be in place before onAttach is called there.
     */
    @Inject
    OrderSettingsMvpPresenter<OrderSettingsMvpView> mPresenter;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.is_assembly_checkbox)
    CheckBox isAssemblyCheckbox;

    /**
     * Kept so that a later showList call can stop observing the previous paged list before it
     * builds a new one.
     */
    private LiveData<PagedList<NomenclativeItem>> categoriesLiveData;

    /**
     * Created in setUp; showList and the OK handler both use it, so they rely on setUp having run
     * first.
     */
    private NomenclativeMultiSelectAdapter adapter;

    /**
     * The bundle is stored as the fragment's arguments; the shown code does not read it.
     */
    public static OrderSettingsFragment newInstance(Bundle bundle) {
        OrderSettingsFragment fragment = new OrderSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        SoundUtils.beep();
        // Sends the current checkbox state and the adapter's selected ids; the presenter drops the
        // ids when the flag is true.
        mPresenter.onButtonOkClick(isAssemblyCheckbox.isChecked(), adapter.getSelectedIds());
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_settings, container, false);
        // Injection runs only when an activity component is available; otherwise the injected
        // fields keep their previous values.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Binding must come after inflation because it looks views up in the inflated tree; the
        // unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this, view));
        // Attached before the view is returned, so the presenter has its view by the time setUp
        // calls onViewInitialized.
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Sets the starting visibility from the checkbox. The listener below keeps it in step
        // afterwards, including when showIsAssembly calls setChecked, because that call only comes
        // after onViewInitialized at the end of setUp.
        recyclerView.setVisibility(isAssemblyCheckbox.isChecked() ? View.GONE : View.VISIBLE);

        isAssemblyCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            recyclerView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });

        adapter = new NomenclativeMultiSelectAdapter(
                getContext(),
                new DiffUtil.ItemCallback<NomenclativeItem>() {
                    @Override
                    public boolean areItemsTheSame(NomenclativeItem oldItem, NomenclativeItem newItem) {
                        // Rows are matched by id using equals, so getId on the old item must not
                        // return null.
                        return oldItem.getId().equals(newItem.getId());
                    }

                    @Override
                    public boolean areContentsTheSame(NomenclativeItem oldItem, NomenclativeItem newItem) {
                        // Always false, so every item with a matching id counts as changed and is
                        // rebound whenever a new list is submitted.
                        return false;
                    }
                },
                (item, position) -> {
                    SoundUtils.beep();
                    adapter.setSelectedId(item.getId(), position);
                });

        recyclerView.setAdapter(adapter);
        // With no item animator, rows update without change animations.
        recyclerView.setItemAnimator(null);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                activity,
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Called last, so the presenter pushes its state into views that are fully set up.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the views.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showList(DataSource.Factory<Integer, NomenclativeItem> dataSource, Set<String> selectedIds) {
        // Selected ids are set before the new list is submitted, so rows bind with the saved
        // selection.
        adapter.setSelectedIds(selectedIds);
        // Removes the observer from any earlier list so that two paged lists never feed the
        // adapter at once.
        if (categoriesLiveData != null) {
            categoriesLiveData.removeObservers(this);
            categoriesLiveData = null;
        }
        // Pages of 15 items are loaded from the data source factory.
        categoriesLiveData = new LivePagedListBuilder<>(dataSource, 15).build();
        // Observed with the fragment as the lifecycle owner; each new PagedList is passed to the
        // adapter.
        categoriesLiveData.observe(this, adapter::submitList);
    }

    @Override
    public void showIsAssembly(boolean isAssembly) {
        isAssemblyCheckbox.setChecked(isAssembly);
    }
}
