/*
 * Shows an equipment catalog as a paged grid with an optional category panel, a toolbar search box
 * and dialogs, acting as the passive view of an MVP pair. The presenter drives it by calling
 * initGridView and initCategoriesPanel to build layout managers and adapters, then showGridPage,
 * showCategories or showAddresses to supply data. Most input (grid and category taps, search text,
 * menu items, dialog buttons) is sent straight back to the presenter, usually after a beep. The
 * grid RecyclerView is shared by the product adapter and the address adapter, and each show method
 * switches it to its own adapter. The presenter is attached in onCreateView and detached in
 * onDestroyView.
 */
package ru.evvitra.pos.ui.equipment.grid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.events.GridItemChange;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.base.PortraitContainerFragment;
import ru.evvitra.pos.ui.custom.NpaGridLayoutManager;
import ru.evvitra.pos.ui.equipment.EquipmentAddressItem;
import ru.evvitra.pos.ui.equipment.EquipmentGridAddressAdapter;
import ru.evvitra.pos.ui.equipment.EquipmentGridProductAdapter;
import ru.evvitra.pos.ui.equipment.EquipmentNomenclativeItem;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentFragment;
import ru.evvitra.pos.ui.grid.CategoriesAdapter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class EquipmentGridFragment extends BaseFragment implements EquipmentGridMvpView {

    @BindView(R.id.grid)
    RecyclerView recyclerView;

    @BindView(R.id.categories)
    RecyclerView categoriesRecyclerView;

    @BindView(R.id.empty_stub_bound)
    ViewGroup emptyStubBound;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.to_next_button_bound)
    View toNextButtonBound;

    @BindView(R.id.to_next_button)
    Button toNextButton;

    /**
     * Built in initGridView and null until then, which the paged-list observer checks before
     * submitting.
     */
    private EquipmentGridProductAdapter
            equipmentGridAdapter;
    /**
     * Built in setUp and swapped onto the same grid RecyclerView by showAddresses.
     */
    private EquipmentGridAddressAdapter equipmentGridAddressAdapter;
    /**
     * Built in initCategoriesPanel, and showCategories needs it to exist first.
     */
    private CategoriesAdapter equipmentCategoriesAdapter;

    /**
     * Current paged sources; each show call removes the old source's observers before replacing
     * it, so pages from an earlier query or category never reach an adapter.
     */
    private LiveData<PagedList<EquipmentNomenclativeItem>> pagedListLiveData;
    private LiveData<PagedList<NomenclativeItem>> categoriesLiveData;

    /**
     * Dialog handles are kept so that a show call can skip opening a second copy while one is
     * still visible.
     */
    private AlertDialog errorDialog;
    private AlertDialog requestReportErrorAlertDialog;
    private AlertDialog closeShiftDialog;

    /**
     * Filled by the fragment component inside onCreateView, so it is null before that point.
     */
    @Inject
    EquipmentGridMvpPresenter<EquipmentGridMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    KassaService kassaService;

    /**
     * Arguments are passed through setArguments so the framework can restore them when it
     * recreates the fragment.
     */
    public static EquipmentGridFragment newInstance(Bundle arguments) {
        EquipmentGridFragment fragment = new EquipmentGridFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The presenter's start and stop follow the fragment's visible lifetime.
     */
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

    /**
     * Beeps on every tap, then asks the parent container to move to its second page; when the
     * parent is missing or of another type, the tap only beeps.
     */
    @OnClick(R.id.to_next_button)
    public void onToCheckButtonClick() {
        SoundUtils.beep();
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null || !(parentFragment instanceof PortraitContainerFragment))
            return;

        PortraitContainerFragment portraitContainerFragment = (PortraitContainerFragment) parentFragment;
        portraitContainerFragment.goSecondPage();
    }

    /**
     * Injection has to run before onAttach because mPresenter is an injected field, and binding
     * has to come before attaching so that view methods the presenter calls find their views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);

        return view;
    }

    /**
     * Without this flag the framework never calls onCreateOptionsMenu for this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.grid_menu, menu);
        // Hides the navigate_buttons group from grid_menu on this screen.
        menu.setGroupVisible(R.id.navigate_buttons, false);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        // Returning false lets SearchView run its default close handling after the presenter has
        // been told.
        searchView.setOnCloseListener(() -> {
            mPresenter.onSearchClose();
            return false;
        });

        // Replaces the clear button's behaviour: one tap empties the query without submitting it,
        // takes focus off the field and collapses the view to its icon.
        ImageView closeButton = searchItem.getActionView().findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener((View v) -> {
            SoundUtils.beep();
            searchView.setQuery("",false);
            searchView.clearFocus();
            searchView.setIconified(true);
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // The presenter receives every text change, and no debouncing happens here.
                mPresenter.onQueryTextChange(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, and returning false leaves SearchView's default submit
                // handling in place.
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Points the grid at the product adapter and starts observing a fresh paged list built from
     * dataSource; the back-button flag and categoryId decide what an empty result looks like.
     */
    @Override
    public void showGridPage(DataSource.Factory<Integer, EquipmentNomenclativeItem> dataSource,
                             CompositeDisposable serviceDisposable,
                             boolean isShowBackButton,
                             String categoryId) {

        // The grid may still hold the address adapter set by showAddresses, so this switches it
        // back.
        if (recyclerView.getAdapter() != equipmentGridAdapter) {
            recyclerView.setAdapter(equipmentGridAdapter);
        }


        // Observers of the previous source are dropped before the replacement is built, so a late
        // page from the old query cannot overwrite the new one.
        if (pagedListLiveData != null) {
            pagedListLiveData.removeObservers(this);
            pagedListLiveData = null;
        }

        // Pages of 15 items are loaded as the list is scrolled.
        pagedListLiveData = new LivePagedListBuilder<>(
                dataSource, 15).build();


            pagedListLiveData.observe(this, pagedList -> {

                // If initGridView has not run yet, there is no adapter to fill.
                if (equipmentGridAdapter == null) {
                    return;
                }
                // A page that carries a back button is never treated as empty and still reaches
                // the adapter so its back button can be shown; only an empty page with
                // isShowBackButton false gets a stub.
                if (pagedList.isEmpty() && !isShowBackButton) {

                    int layoutResId;

                    // A null or empty categoryId picks the search stub, and every other id, the
                    // named special ids included, gets the equipment stub.
                    if (TextUtils.isEmpty(categoryId))
                        layoutResId = R.layout.empty_grid_search_stub;
                    else
                        switch (categoryId) {
                            case NomenclativeItem.POPULATE_UUID:
                            case NomenclativeItem.CATEGORIES_UUID:
                            default:
                                layoutResId = R.layout.empty_grid_equipment_stub;
                                break;
                        }

                    showEmptyPageStub(layoutResId);
                } else {
                    equipmentGridAdapter.setShowBackButton(isShowBackButton);
                    // The stub is hidden only after the list is committed, and the views are
                    // checked again because this callback can arrive after unbinding has set them
                    // to null.
                    equipmentGridAdapter.submitList(pagedList, () -> {
                        if (emptyStubBound != null && recyclerView != null) {
                            emptyStubBound.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                });

    }

    /**
     * Removes any earlier stub first so that repeated empty results do not stack layouts inside
     * emptyStubBound.
     */
    private void showEmptyPageStub(final int layoutResId) {
        recyclerView.setVisibility(View.GONE);
        emptyStubBound.removeAllViews();
        emptyStubBound.setVisibility(View.VISIBLE);
        getLayoutInflater().inflate(layoutResId, emptyStubBound);
    }

    @Override
    public void initGridView(final int gridSpanSize, final int gridSpanHeightPx, PublishSubject<GridItemChange> gridItemChangeEventBus) {
        // checkLayoutParams serves as a hook: each child's height is forced to gridSpanHeightPx
        // before its params are accepted, so every cell has one fixed height whatever its layout
        // declares.
        NpaGridLayoutManager layoutManager =
                new NpaGridLayoutManager(getContext(), gridSpanSize) {
                    @Override
                    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                        lp.height = gridSpanHeightPx;
                        return true;
                    }
                };

        recyclerView.setLayoutManager(layoutManager);

        // The pool keeps four rows' worth of each view type plus one; with 3 columns that is 3 * 4
        // + 1 = 13 spare item views and 13 spare group views.
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(EquipmentGridProductAdapter.TYPE_ITEM, gridSpanSize * 4 + 1);
        recycledViewPool.setMaxRecycledViews(EquipmentGridProductAdapter.TYPE_GROUP, gridSpanSize * 4 + 1);

        // A tap beeps, drops focus and the soft keyboard so the search field stops editing, then
        // reports the item; a long tap does nothing.
        equipmentGridAdapter = new EquipmentGridProductAdapter(new EquipmentGridProductAdapter.OnGridItemClickListener() {
            @Override
            public void onClick(EquipmentNomenclativeItem equipmentNomenclativeItem) {
                SoundUtils.beep();
                clearFocus();
                hideKeyboard();
                // The adapter wraps the catalog entry, and only the inner NomenclativeItem is
                // passed to the presenter.
                mPresenter.onGridItemClick(equipmentNomenclativeItem.nomenclativeItem);
            }

            @Override
            public void onLongClick(EquipmentNomenclativeItem nomenclativeItem) {
            }

        }, new EquipmentGridProductAdapter.OnGridBackClickListener() {
            @Override
            public void onClick() {
                SoundUtils.beep();
                mPresenter.onGridBackButtonClick();
            }
        }, preferencesHelper);

        // With no item animator, swapped adapters and resubmitted pages redraw at once instead of
        // animating.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(equipmentGridAdapter);
    }

    /**
     * The activity can be missing when the fragment is detached, and nothing may be focused; in
     * both cases this does nothing.
     */
    private void clearFocus() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null)
            return;

        View focus = fragmentActivity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        focus.clearFocus();
    }

    /**
     * Uses the same swap pattern as showGridPage: old observers are removed before the new source
     * is built, and each delivered page replaces the categories adapter's list.
     */
    @Override
    public void showCategories(DataSource.Factory<Integer, NomenclativeItem> dataSource, int pageSize) {

        if (categoriesLiveData != null) {
            categoriesLiveData.removeObservers(this);
            categoriesLiveData = null;
        }

        categoriesLiveData = new LivePagedListBuilder<>(dataSource, pageSize).build();

        categoriesLiveData.observe(this, pagedList -> {
            equipmentCategoriesAdapter.submitList(pagedList);
            equipmentCategoriesAdapter.notifyItemChanged(-1);
        });
    }

    @Override
    public void initCategoriesPanel() {
        categoriesRecyclerView.setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        // Predictive item animations are turned off for the category list, in line with the null
        // item animator set next.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        categoriesRecyclerView.setLayoutManager(linearLayoutManager);
        categoriesRecyclerView.setItemAnimator(null);


        // Category taps and the favorites button both beep and go to the presenter; kassaService
        // and the presenter's title resource are handed to the adapter.
        equipmentCategoriesAdapter = new CategoriesAdapter(new CategoriesAdapter.OnCheckItemClickListener() {

            @Override
            public void onClick(NomenclativeItem nomenclativeItem) {
                SoundUtils.beep();
                mPresenter.onCategoryItemClick(nomenclativeItem);

            }

            @Override
            public void onFavClick() {
                SoundUtils.beep();
                mPresenter.onFavoriteButtonClick();
            }
        }, kassaService, mPresenter.getFavButtonTitleRes());
        // Favorites starts out as the selected entry.
        equipmentCategoriesAdapter.setSelectedId(CategoriesAdapter.FAV_ID);
        categoriesRecyclerView.setAdapter(equipmentCategoriesAdapter);
    }

    /**
     * Once the panel is gone, the grid is given the full width and height.
     */
    @Override
    public void hideCategoriesPanel() {
        categoriesRecyclerView.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void setToNextButtonTitle(String title) {
        toNextButton.setText(title);
    }

    /**
     * The adapter swap waits until the list is committed, so the grid never shows the address
     * adapter with a stale list; setUp must already have created that adapter.
     */
    @Override
    public void showAddresses(List<EquipmentAddressItem> equipmentAddressItems) {
        equipmentGridAddressAdapter.submitList(equipmentAddressItems, () -> {
            if (recyclerView.getAdapter() != equipmentGridAddressAdapter) {
                recyclerView.setAdapter(equipmentGridAddressAdapter);
            }
        });
    }

    /**
     * Sends the items and their summed total to the sibling document fragment, so totals of 10.5
     * and 4.5 give 15.0; each of the two calls looks the sibling up again and throws when there is
     * none.
     */
    @Override
    public void showCheckAddresses(ArrayList<EquipmentAddressItem> equipmentAddressItems) {
        getCheckFragment().showAddresses(equipmentAddressItems);
        getCheckFragment().showTotalSum(equipmentAddressItems.stream().mapToDouble(equipmentAddressItem -> equipmentAddressItem.total).sum());
    }

    /**
     * OK forwards to the presenter, and cancel has no action.
     */
    @Override
    public void showAreYouSureDialog() {
        CommonUtils.showOkCancelDialog(getActivity(), getString(R.string.move_all_title),
                getString(R.string.are_you_sure),
                getString(R.string.action_ok),
                getString(R.string.cancel_action),
                () -> mPresenter.onMoveAllDialogOkClick(),
                null);
    }

    /**
     * While an earlier error dialog is still on screen, the new text is dropped rather than
     * stacked; otherwise the handle is replaced by the new dialog.
     */
    @Override
    public void showNetworkErrorDialog(String text) {
        if (errorDialog != null) {
            if (errorDialog.isShowing())
                return;
        }
        errorDialog = CommonUtils.showOkDialog(getActivity(), getString(R.string.some_error),
                text, () -> {});
    }

    @Override
    protected void setUp(View view) {
        // The next button is hidden in landscape mode and shown otherwise.
        toNextButtonBound.setVisibility(this.preferencesHelper.isLandscapeMode() ? View.GONE : View.VISIBLE);
        setToolbar(toolbar, false);
        toolbar.setTitle("");

        toolbar.setOnMenuItemClickListener((MenuItem item) -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });

        // Address taps and long taps go to the presenter without a beep, and the adapter's back
        // action reuses the grid back handler.
        equipmentGridAddressAdapter = new EquipmentGridAddressAdapter(new EquipmentGridAddressAdapter.OnItemClickListener() {
            @Override
            public void onClick(EquipmentAddressItem equipmentAddressItem) {
                mPresenter.onAddressClick(equipmentAddressItem);
            }

            @Override
            public void onLongClick(EquipmentAddressItem equipmentAddressItem) {
                mPresenter.onAddressLongClick(equipmentAddressItem);
            }

        }, () -> mPresenter.onGridBackButtonClick());


        // Called last, after the address adapter exists, so work the presenter starts here can
        // already use showAddresses.
        mPresenter.onViewInitialized();
    }

    /**
     * The presenter is detached before super runs, while the views are still bound.
     */
    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Searches the fragments of the parent's manager, so the document fragment must be a sibling
     * in the same manager; the first match is returned.
     */
    private EquipmentDocumentFragment getCheckFragment() {
        for (Fragment fragment : getParentFragmentManager().getFragments())
            if (fragment instanceof EquipmentDocumentFragment)
                return (EquipmentDocumentFragment) fragment;
        throw new IllegalStateException("EquipmentDocumentFragment == null");
    }

    /**
     * Skipped while the previous copy is showing; the defer button only closes the dialog.
     */
    @Override
    public void showCloseShiftDialog() {
        if (closeShiftDialog != null && closeShiftDialog.isShowing())
            return;
        closeShiftDialog = CommonUtils.showOkCancelDialog(getActivity(), getString(R.string.shift_confirm_title),
                getString(R.string.prod_plan_close_shift_dialog_text),
                getString(R.string.close_shift_action),
                getString(R.string.defer_button_label),
                () -> mPresenter.onCloseShiftDialogOkClick(),
                () -> {});
    }

    /**
     * Not part of the view interface; it only forwards a send action to the presenter.
     */
    public void onSendButtonButtonClick() {
        mPresenter.onSendButtonButtonClick();
    }

    /**
     * Skipped while a copy is showing; repeat asks the presenter to retry, and cancel passes no
     * action.
     */
    @Override
    public void showRequestReportErrorDialog() {
        if (requestReportErrorAlertDialog != null && requestReportErrorAlertDialog.isShowing())
            return;

        requestReportErrorAlertDialog = CommonUtils.showOkCancelDialog(getActivity(), getString(R.string.some_error),
                getString(R.string.server_error_text),
                getString(R.string.repeat_action),
                getString(R.string.cancel_action),
                () -> {
                    mPresenter.onRequestReportErrorDialogRepeatClick();
                }, null);
    }
}
