/*
 * Bottom-sheet screen where the user picks categories for the plan filter. onCreateView injects
 * the presenter, binds the views and attaches the presenter. setUp builds the list and asks the
 * presenter to initialize. The presenter answers with showList, which seeds the adapter's selected
 * ids and starts a paged LiveData feed. Item taps record a selection by external id. OK passes the
 * adapter's selected ids to the presenter, Cancel only notifies it, and the presenter calls exit
 * to dismiss the sheet. onDestroyView detaches the presenter before the base teardown.
 */
package ru.evvitra.pos.ui.plan.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class PlanFilterFragment extends BaseBottomSheetFragment implements PlanFilterMvpView {

    @Inject
    PlanFilterMvpPresenter<PlanFilterMvpView> mPresenter;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    /**
     * Holds the current paged-list feed so that showList can remove its observers before replacing
     * it.
     */
    private LiveData<PagedList<NomenclativeItem>> categoriesLiveData;

    /**
     * Created in setUp; the OK click and showList both use it, so both assume setUp has already
     * run.
     */
    private NomenclativeMultiSelectAdapter adapter;

    public static PlanFilterFragment newInstance(Bundle args) {
        PlanFilterFragment fragment = new PlanFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        SoundUtils.beep();
        mPresenter.onButtonOkClick(adapter.getSelectedIds());
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_filter, container, false);
        ActivityComponent component = getActivityComponent();
        // Injection runs only when an activity component is available, and mPresenter must be set
        // before onAttach is called below.
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Binding fills recyclerView and wires the OK and Cancel click handlers; the returned
        // Unbinder is passed to setUnBinder.
        setUnBinder(ButterKnife.bind(this, view));
        // The view is attached here, before onViewInitialized runs in setUp, because the presenter
        // calls getMvpView() to show the list.
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FilterNomenclativeMultiSelectAdapter(
                getContext(),
                new DiffUtil.ItemCallback<NomenclativeItem>() {
                    @Override
                    public boolean areItemsTheSame(NomenclativeItem oldItem, NomenclativeItem newItem) {
                        // Rows are matched across list updates by getId, while selection is
                        // tracked by getExtId.
                        return oldItem.getId().equals(newItem.getId());
                    }

                    @Override
                    public boolean areContentsTheSame(NomenclativeItem oldItem, NomenclativeItem newItem) {
                        // Always false, so DiffUtil treats every matched item as changed and
                        // rebinds each one kept across a list update.
                        return false;
                    }
                },
                (n, adapterPosition) -> {
                    SoundUtils.beep();
                    // Passes the tapped item's external id and its adapter position to the
                    // adapter's selection state.
                    adapter.setSelectedId(n.getExtId(), adapterPosition);
                });
        recyclerView.setAdapter(adapter);
        // Removing the item animator stops the rebinds from being animated when a new list is
        // submitted.
        recyclerView.setItemAnimator(null);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(
                activity,
                layoutManager.getOrientation()
        );
        recyclerView.addItemDecoration(itemDecorator);
        // Called last, after the adapter exists, because the presenter responds with showList,
        // which uses the adapter.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base teardown runs, so it drops this view first.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showList(DataSource.Factory<Integer, NomenclativeItem> dataSource, Set<String> selectedIds) {
        // Selected ids are set before any new list arrives, so the first rows that are bound can
        // show their selection state.
        adapter.setSelectedIds(selectedIds);

        // When showList runs again, dropping the old feed's observers keeps it from submitting
        // lists over the new one.
        if (categoriesLiveData != null) {
            categoriesLiveData.removeObservers(this);
            categoriesLiveData = null;
        }
        // The paged list loads items from the factory in pages of 15.
        categoriesLiveData = new LivePagedListBuilder<>(dataSource, 15)
                .build();
        // The fragment is the lifecycle owner, so lists are delivered only while it is active;
        // each new PagedList replaces the adapter's list through submitList.
        categoriesLiveData.observe(this, adapter::submitList);
    }
}
