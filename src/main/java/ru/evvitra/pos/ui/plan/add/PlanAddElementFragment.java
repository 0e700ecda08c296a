/*
 * Shows a bottom sheet where the user picks a category from a drop-down and selects items in a
 * paged list, then passes the selected ids to the presenter on save. onCreateView injects the
 * presenter, gives it the four arguments through initValues, binds the views and attaches itself.
 * setUp builds the list adapter and then calls onViewInitialized. The presenter answers through
 * setCategories and showList, and each category pick leads to a new showList. Only the latest
 * LiveData stays observed, so the adapter is fed by one paged source at a time.
 */
package ru.evvitra.pos.ui.plan.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.base.NomenclativeItemToString;
import ru.evvitra.pos.ui.base.adapter.NomenclativeMultiSelectAdapter;
import ru.evvitra.pos.ui.plan.filter.FilterNomenclativeMultiSelectAdapter;
import ru.evvitra.pos.utils.SoundUtils;

public class PlanAddElementFragment extends BaseBottomSheetFragment implements PlanAddElementMvpView {

    /**
     * Argument keys read in onCreateView. The first three are read as strings defaulting to null;
     * the last is read as a serialized ArrayList of ids, which the presenter turns into an empty
     * list when it is absent.
     */
    public static final String CATEGORY_ID_EXTRA = "CATEGORY_ID";
    public static final String STEP_ID_EXTRA = "STEP_ID";
    public static final String TAG_ID_EXTRA = "TAG_ID";
    public static final String EXISTING_PRODUCTS_IDS_EXTRA = "EXISTING_PRODUCTS_IDS";
    /**
     * Paged list currently observed. showList replaces it each time and removes the old observers
     * first.
     */
    private LiveData<PagedList<NomenclativeItem>> nomenclativeLiveData;
    /**
     * Assigned only in setUp; onSaveButtonClick, the row callback and showList all dereference it.
     */
    private NomenclativeMultiSelectAdapter adapter;

    @Inject
    PlanAddElementMvpPresenter<PlanAddElementMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.category_autocomplete)
    AutoCompleteTextView categoryAutocomplete;

    public static PlanAddElementFragment newInstance(Bundle args) {
        PlanAddElementFragment fragment = new PlanAddElementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_add_element, container, false);
        // Injection has to happen here, before mPresenter is used a few lines below.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        Bundle args = getArguments();
        // Arguments reach the presenter before it is attached, so onViewInitialized can check
        // categoryExtId and stepId.
        mPresenter.initValues(args.getString(CATEGORY_ID_EXTRA, null),
                args.getString(STEP_ID_EXTRA, null),
                args.getString(TAG_ID_EXTRA, null),
                (ArrayList<String>) args.getSerializable(EXISTING_PRODUCTS_IDS_EXTRA));

        // Binding must come before anything reads the @BindView fields.
        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);

        return view;
    }

    @OnClick(R.id.button_save)
    public void onSaveButtonClick() {
        // The selected ids are the ones recorded through adapter.setSelectedId in the row callback
        // built in setUp.
        mPresenter.onSaveButtonClick(adapter.getSelectedIds());
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        mPresenter.onButtonCancelClick();
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(llm);

        // The adapter is built with an id-based diff callback and a row-click callback that both
        // beeps and records the selection.
        adapter = new FilterNomenclativeMultiSelectAdapter(getContext(),
                new DiffUtil.ItemCallback<NomenclativeItem>() {
                    @Override
                    public boolean areItemsTheSame(NomenclativeItem oldItem, NomenclativeItem newItem) {
                        // Rows are matched by id, so the paging diff keeps an item in place across
                        // lists.
                        return oldItem.getId().equals(newItem.getId());
                    }

                    @Override
                    public boolean areContentsTheSame(NomenclativeItem oldItem, NomenclativeItem newItem) {
                        // Returning false counts every matched item as changed, so each one is
                        // rebound whenever a new list is submitted.
                        return false;
                    }
                },
                (pack, position) -> {
                    // A click first beeps, then passes the item's extId and its position to the
                    // adapter.
                    SoundUtils.beep();
                    adapter.setSelectedId(pack.getExtId(), position);
                });

        recyclerView.setAdapter(adapter);
        // With no item animator, the rebinds caused by the diff above happen without row
        // animations.
        recyclerView.setItemAnimator(null);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                llm.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The presenter starts loading only after the adapter exists, because showList uses it
        // immediately.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class destroys the view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void setCategories(List<NomenclativeItemToString> itemList, NomenclativeItemToString currentNomenclativeItem) {
        // Falls back to empty text when the presenter found no matching current category.
        categoryAutocomplete.setText(currentNomenclativeItem != null ? currentNomenclativeItem.nomenclativeItem.name : "");

        categoryAutocomplete.setAdapter(new ArrayAdapter<>(
                getActivity(),
                R.layout.dropdown_menu_popup_item,
                itemList
        ));

        categoryAutocomplete.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores a negative position before casting the item.
            if (position < 0) return;
            // Drop-down entries are NomenclativeItemToString wrappers, and the presenter receives
            // the wrapped item.
            NomenclativeItem nomenclativeItem = ((NomenclativeItemToString) parent.getItemAtPosition(position)).nomenclativeItem;
            mPresenter.onCategorySelected(nomenclativeItem);
        });
    }

    @Override
    public void showList(DataSource.Factory<Integer, NomenclativeItem> dataSource,
                         List<String> existingProductsIds) {
        // Ids already in the plan are marked, so their rows cannot be clicked.
        adapter.setUnclickableIds(existingProductsIds);

        // Stops observing the previous category's pages, so they cannot overwrite the new list.
        if (nomenclativeLiveData != null) {
            nomenclativeLiveData.removeObservers(this);
            nomenclativeLiveData = null;
        }
        // Pages of 15 items are loaded from the given factory.
        nomenclativeLiveData = new LivePagedListBuilder<>(dataSource, 15).build();
        nomenclativeLiveData.observe(this, pagedList -> adapter.submitList(pagedList));
    }
}
