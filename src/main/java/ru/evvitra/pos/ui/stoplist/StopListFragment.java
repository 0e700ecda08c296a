/*
 * Bottom sheet for a stop list. It shows the current positions, switches to a paged product search
 * list, asks for confirmation before a deletion and lets the user pick a date and time for a
 * position. User actions go to the injected presenter, which drives the view back through
 * showCheck, showProductsList, showCart, the dialogs and exit. The presenter is attached in
 * onCreateView after injection and binding, and detached in onDestroyView. Both lists share one
 * area, and showCart and showProductsList toggle which one is visible.
 */
package ru.evvitra.pos.ui.stoplist;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.stoplist.StopListItem;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.ClearableEditText;
import ru.evvitra.pos.ui.custom.NpaLinearLayoutManager;
import ru.evvitra.pos.ui.waybill.ProductsAdapter;
import ru.evvitra.pos.ui.waybill.ProviderAdapter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.TimeUtils;

public class StopListFragment extends BaseBottomSheetFragment implements StopListMvpView {

    @BindView(R.id.search_bound)
    View searchBound;
    @BindView(R.id.search_field)
    ClearableEditText searchField;

    /**
     * Arguments are attached through setArguments, so they survive the fragment being recreated by
     * the system.
     */
    public static StopListFragment newInstance(Bundle args) {
        StopListFragment fragment = new StopListFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Set by StopListFragment_MembersInjector together with the base class's own
     * preferencesHelper.
     */
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    StopListMvpPresenter<StopListMvpView> mPresenter;

    @BindView(R.id.list)
    RecyclerView cartList;

    @BindView(R.id.nomenclative_list)
    RecyclerView nomenclativeList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.nomenclative_list_bound)
    View nomenclativeListBound;


    private ProviderAdapter providersAdapter;
    private ProductsAdapter nomenclativeAdapter;
    /**
     * Current paged product query, kept so the next search can drop its observers before a new one
     * starts.
     */
    private LiveData<PagedList<NomenclativeItem>> pagedListLiveData;
    /**
     * Null until setUp runs, which is why showCheck checks it.
     */
    private StopListAdapter cartAdapter;

    @OnClick(R.id.save_button_click)
    public void onSaveButtonClick() {
        mPresenter.onSaveButtonClick();
    }


    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        mPresenter.onButtonCancelClick();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_stop_list, container, false);
        // Injection must happen before binding and onAttach, because mPresenter only exists after
        // inject has run.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setUp(View view) {

        searchField.setListener(() -> closeSearch());

        LinearLayoutManager loCartLayoutManager = new LinearLayoutManager(getActivity());
        cartList.setLayoutManager(loCartLayoutManager);

        // Row clicks and delete actions are passed to the presenter as they are; the fragment
        // makes no decision here.
        cartAdapter = new StopListAdapter(new StopListAdapter.StopListCallback() {
            @Override
            public void onClick(StopListItem item) {
                mPresenter.onPositionClick(item);
            }

            @Override
            public void onDelete(StopListItem item) {
                mPresenter.onPositionDelete(item);
            }
        });
        cartList.setAdapter(cartAdapter);
        cartList.setHasFixedSize(true);
        cartAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // When rows arrive at the top, the list scrolls to position 0 so a new first item
                // is visible instead of sitting above the viewport.
                if (positionStart == 0) loCartLayoutManager.scrollToPosition(0);
            }
        });

        LinearLayoutManager loLayoutManager = new NpaLinearLayoutManager(getActivity());
        nomenclativeList.setLayoutManager(loLayoutManager);
        nomenclativeAdapter = new ProductsAdapter(item -> {mPresenter.onProductItemClick(item);});
        nomenclativeList.setAdapter(nomenclativeAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                loLayoutManager.getOrientation());
        nomenclativeList.addItemDecoration(dividerItemDecoration);
        // With no item animator, paged updates replace rows without change animations.
        nomenclativeList.setItemAnimator(null);
        // The search observable is wired before onViewInitialized, so the presenter already holds
        // the field when it starts its initial work.
        mPresenter.initSearchObservable(searchField);
        mPresenter.onViewInitialized();
    }


    @Override
    public void closeSearch() {
        searchField.setText("");
        hideKeyboard();
        searchField.clearFocus();
    }

    @Override
    public void showCart() {
        // Shows the position list and hides the product list area, undoing the switch made in
        // showProductsList.
        cartList.setVisibility(View.VISIBLE);
        nomenclativeListBound.setVisibility(View.GONE);
    }


    @Override
    public void showDeleteDialog(StopListItem stopListItem) {
        // Deletion happens only through the Ok action, which returns the same item to the
        // presenter; the cancel action is null.
        CommonUtils.showOkCancelDialog(getActivity(), "Удаление позиции",
                String.format("Из стоп-листа будет удалена позиция \"%s\". Продолжить?", stopListItem.nomenclature.name),
                "Да",
                "Отмена",
                () -> {
                    mPresenter.onDeleteDialogOkClick(stopListItem);
            },
                null
        );
    }

    @Override
    public void showDatePicker(StopListItem stopListItem) {
        final Context context = getActivity();
        // Both pickers open at the item's current tillAt value, parsed with the server date-time
        // format.
        DateTime dateTime = TimeUtils.parseServerDateTime(stopListItem.tillAt);
        Calendar calendarToSet = Calendar.getInstance();
        calendarToSet.setTime(dateTime.toDate());
        // Starts at the current moment. Date and then hour and minute overwrite it, and seconds
        // and milliseconds are set to zero. For example, opened at 10:15:42 and
        // set to 18:30 gives 18:30:00.
        Calendar calendarResult = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                (view, year, month, dayOfMonth) -> {
                    // Calendar months are zero-based, as DatePickerDialog reports them, so the
                    // month passes through unchanged; December arrives and is stored as 11.
                    calendarResult.set(year, month, dayOfMonth);
                    // The time picker opens only after a date is chosen, so cancelling the date
                    // picker ends the flow without calling the presenter.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                            (view1, hourOfDay, minute) -> {
                                calendarResult.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendarResult.set(Calendar.MINUTE, minute);
                                calendarResult.set(Calendar.SECOND, 0);
                                calendarResult.set(Calendar.MILLISECOND, 0);
                                mPresenter.onDateTimeChoosen(stopListItem, calendarResult.getTime());
                            },
                            calendarToSet.get(Calendar.HOUR_OF_DAY), calendarToSet.get(Calendar.MINUTE), true);
                    timePickerDialog.show();
                },
                calendarToSet.get(Calendar.YEAR), calendarToSet.get(Calendar.MONTH), calendarToSet.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so it stops calling into views
        // that are about to be released.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showCheck(boolean clear, List<StopListItem> stopListItems) {
        // Ignored while the adapter does not exist yet, for example if the presenter reports
        // before setUp has run.
        if (cartAdapter == null) return;
        cartAdapter.submitList(stopListItems);

    }

    @Override
    public void showProductsList(DataSource.Factory<Integer, NomenclativeItem> dataSource) {

        // Old observers are removed first. Otherwise each search would leave an earlier list still
        // feeding nomenclativeAdapter.
        if (pagedListLiveData != null) {
            pagedListLiveData.removeObservers(this);
            pagedListLiveData = null;
        }
        cartList.setVisibility(View.GONE);
        nomenclativeListBound.setVisibility(View.VISIBLE);

        // Loads pages of 10 items from the data source as the list scrolls.
        LivePagedListBuilder livePagedListBuilder = new LivePagedListBuilder(dataSource, 10);

        pagedListLiveData = livePagedListBuilder.build();
        // Using the fragment as lifecycle owner stops delivery once the fragment is destroyed.
        pagedListLiveData.observe(this, it -> nomenclativeAdapter.submitList((PagedList<NomenclativeItem>) it));
    }
}
