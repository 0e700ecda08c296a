/*
 * Shows a paged grid of nomenclature items, with an optional category panel, toolbar search and a
 * button that moves to the second page. Dagger injects the presenter in onCreateView, and the
 * fragment then passes it the document type and attaches itself. The presenter drives the layout
 * through initGridView, initCategoriesPanel, showGridPage and showCategories. Every click, menu
 * action and search keystroke beeps and is forwarded back to the presenter. Paged lists are
 * observed as LiveData bound to this fragment, and an empty grid result replaces the RecyclerView
 * with an inflated stub layout.
 */
package ru.evvitra.pos.ui.grid;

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

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.events.GridItemChange;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.PortraitContainerFragment;
import ru.evvitra.pos.ui.base.notifications.BaseFragmentWithNotification;
import ru.evvitra.pos.ui.custom.NpaGridLayoutManager;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class GridFragment extends BaseFragmentWithNotification implements GridMvpView {

    @Inject
    GridMvpPresenter<GridMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    KassaService kassaService;

    @BindView(R.id.grid)
    RecyclerView recyclerView;

    @BindView(R.id.categories)
    RecyclerView categoriesRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.to_next_button_bound)
    View toNextButtonBound;

    @BindView(R.id.to_next_button)
    Button toNextButton;

    @BindView(R.id.empty_stub_bound)
    ViewGroup emptyStubBound;

    /**
     * Stays null until initGridView runs, so showGridPage must not be called before it.
     */
    private GridAdapter gridAdapter;
    private CategoriesAdapter categoriesAdapter;
    /**
     * Holds the current grid source so that it can be unsubscribed when showGridPage replaces it.
     */
    private LiveData<PagedList<NomenclativeItem>> pagedListLiveData;
    private LiveData<PagedList<NomenclativeItem>> categoriesLiveData;
    /**
     * Kept so that showRequestReportErrorDialog can tell whether a dialog is already on screen.
     */
    private AlertDialog requestReportErrorAlertDialog;

    /**
     * The bundle must carry a DocType under "DOC_TYPE_EXTRA", because onCreateView reads it with
     * no null check.
     */
    public static GridFragment newInstance(Bundle bundle) {
        GridFragment fragment = new GridFragment();
        fragment.setArguments(bundle);
        return fragment;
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

    /**
     * Beeps on every click, but only switches pages when the parent is a
     * PortraitContainerFragment; under any other parent nothing else happens.
     */
    @OnClick(R.id.to_next_button)
    public void onToCheckButtonClick() {
        SoundUtils.beep();
        Fragment parentFragment = getParentFragment();
        if(parentFragment != null && parentFragment instanceof PortraitContainerFragment) {
            ((PortraitContainerFragment)parentFragment).goSecondPage();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);

        // Injection must finish before the presenter calls below, since mPresenter is only
        // assigned here.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        // The document type is set before onAttach, so the presenter already knows it when it
        // first sees the view.
        mPresenter.setDocType((DocType)getArguments().getSerializable("DOC_TYPE_EXTRA"));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        super.setUp(view);

        //Скрываем панель перехода ко второму экране в альбомном режиме
        toNextButtonBound.setVisibility(preferencesHelper.isLandscapeMode() ? View.GONE : View.VISIBLE);

        setToolbar(toolbar, false);
        toolbar.setTitle("");
        // Returning false leaves the menu item unconsumed after the presenter has handled it.
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });

        // Called last, after the next-button panel and toolbar are configured.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.grid_menu, menu);

        //Показываем вторичное меню только в портретном режиме
        menu.setGroupVisible(R.id.navigate_buttons, !preferencesHelper.isLandscapeMode());

        // The favourites title comes from the presenter, and the same resource is given to the
        // categories adapter.
        MenuItem menuItem = menu.findItem(R.id.action_favorites);
        menuItem.setTitle(mPresenter.getFavButtonTitleRes());

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        // Returning false keeps SearchView's default close behaviour, which clears the text and
        // collapses the view.
        searchView.setOnCloseListener(() -> {
            mPresenter.onSearchClose();
            return false;
        });

        final ImageView searchClose = searchItem.getActionView().findViewById(R.id.search_close_btn);
        // The close button resets the query without submitting it, drops focus and iconifies the
        // view. Setting the empty query still triggers onQueryTextChange with "".
        searchClose.setOnClickListener(value -> {
            SoundUtils.beep();
            searchView.setQuery("", false);
            searchView.clearFocus();
            searchView.setIconified(true);
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Forwards every keystroke, including the empty string when the field is cleared.
                // Submit is ignored.
                mPresenter.onQueryTextChange(newText);
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void showGridPage(DataSource.Factory<Integer, NomenclativeItem> dataSource, PagedList.Config config, CompositeDisposable compositeDisposable, boolean isShowBackButton, String categoryId) {
        // Dereferences gridAdapter directly, which is why initGridView must come first.
        gridAdapter.setCompositeDisposable(compositeDisposable);

        // Removes the previous source's observers so that only one paged list feeds the adapter.
        if(pagedListLiveData != null) {
            pagedListLiveData.removeObservers(this);
            pagedListLiveData = null;
        }

        pagedListLiveData = new LivePagedListBuilder<>(dataSource, config).build();
        pagedListLiveData.observe(this, (list) -> {
            if(gridAdapter == null) {
                return;
            }

            //При пустом результате вместо сетки показываем заглушку

            if(list.isEmpty() && !isShowBackButton) {
                int stubId;

                // Stub choice when the list is empty and there is no back button. A REQUEST
                // document gets the recommendations stub. Otherwise an empty categoryId means
                // search and gets the search stub, POPULATE_UUID gets the favourites stub, and any
                // other id gets the categories stub.
                if(kassaService.getCurrentDocType() == DocType.REQUEST) {
                    stubId =  R.layout.empty_grid_recommendations_stub;
                    
                } else {
                    //Иначе текст зависит от того, где мы находимся
                    if(TextUtils.isEmpty(categoryId)) {
                        //В режиме поиска
                        stubId = R.layout.empty_grid_search_stub;
                    } else {
                        //Либо в категории, либо внутри папки
                        switch (categoryId) {
                            case NomenclativeItem.POPULATE_UUID:
                                stubId =  R.layout.empty_grid_favorites_stub;
                                break;
                            default:
                                stubId =  R.layout.empty_grid_categories_stub;
                        }
                    }
                }

                showEmptyPageStub(stubId);
            } else {
                gridAdapter.setShowBackButton(isShowBackButton);
                // When there is a back button, even an empty list goes to the adapter instead of a
                // stub.
                gridAdapter.submitList(list, () -> {
                    // The commit callback can run after unbind has nulled the bound views, so it
                    // checks them before swapping the stub out.
                    if (emptyStubBound != null && recyclerView != null) {
                        emptyStubBound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    private void showEmptyPageStub(int stubId) {
        recyclerView.setVisibility(View.GONE);
        // Clears the previous stub so that repeated empty results don't stack layouts.
        emptyStubBound.removeAllViews();
        emptyStubBound.setVisibility(View.VISIBLE);
        getLayoutInflater().inflate(stubId, emptyStubBound);
    }

    @Override
    public void initGridView(int spanSize, int spanHeight, PublishSubject<GridItemChange> gridItemChangeEventBus) {
        // Overriding checkLayoutParams forces every cell's height to spanHeight and accepts all
        // params.
        NpaGridLayoutManager layoutManager = new NpaGridLayoutManager(getContext(), spanSize) {
            //Задаём всем ячейкам сетки фиксированную высоту
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                lp.height = spanHeight;
                return true;
            }
        };

        recyclerView.setLayoutManager(layoutManager);

        //Увеличиваем кол-во вьюшек в пуле на четыре ряда
        recyclerView.getRecycledViewPool().setMaxRecycledViews(GridAdapter.TYPE_ITEM, (spanSize * 4) + 1);
        // The pool holds four rows plus one per view type. For example, spanSize 5 gives 21 views
        // of each type.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(GridAdapter.TYPE_GROUP, (spanSize * 4) + 1);

        gridAdapter = new GridAdapter(new GridAdapter.OnGridItemClickListener() {
            @Override
            public void onClick(NomenclativeItem item) {
                SoundUtils.beep();
                clearFocus();
                hideKeyboard();
                mPresenter.onGridItemClick(item);
            }

            @Override
            public void onLongClick(NomenclativeItem item) {
                SoundUtils.beep();
                clearFocus();
                hideKeyboard();
                mPresenter.onGridItemLongClick(item);
            }
        }, kassaService, preferencesHelper);

        // With no item animator, list updates redraw in place.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(gridAdapter);

        gridAdapter.setOnGridBackClickListener(() -> {
            SoundUtils.beep();
            mPresenter.onGridBackButtonClick();
        });
    }

    /**
     * Returns quietly when the fragment has no activity or nothing is focused.
     */
    private void clearFocus() {
        FragmentActivity fragmentActivity = getActivity();
        if(fragmentActivity == null) {
            return;
        }
        View view = fragmentActivity.getCurrentFocus();
        if(view == null) {
            return;
        }
        view.clearFocus();
    }

    @Override
    public void showCategories(DataSource.Factory<Integer, NomenclativeItem> dataSource, int pageSize) {
        // Drops the old categories source before building a new one.
        if(categoriesLiveData != null) {
            categoriesLiveData.removeObservers(this);
            categoriesLiveData = null;
        }

        categoriesLiveData = new LivePagedListBuilder<>(dataSource, pageSize).build();

        // Each new categories source resets the selection to favourites.
        categoriesAdapter.setSelectedId(CategoriesAdapter.FAV_ID);
        categoriesLiveData.observe(this, nomenclativeItems -> {
            categoriesAdapter.submitList(nomenclativeItems);
            categoriesAdapter.notifyItemChanged(-1);
        });
    }

    @Override
    public void initCategoriesPanel() {
        categoriesRecyclerView.setVisibility(View.VISIBLE);

        FragmentActivity context = getActivity();
        // Predictive animations are turned off, and the item animator is also removed below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };

        categoriesRecyclerView.setLayoutManager(layoutManager);
        categoriesRecyclerView.setItemAnimator(null);

        // showCategories uses this adapter, so this method must run before it.
        categoriesAdapter = new CategoriesAdapter(new CategoriesAdapter.OnCheckItemClickListener() {
            @Override
            public void onClick(NomenclativeItem item) {
                SoundUtils.beep();
                mPresenter.onCategoryItemClick(item);
            }

            @Override
            public void onFavClick() {
                SoundUtils.beep();
                mPresenter.onFavoriteButtonClick();
            }
        }, kassaService, mPresenter.getFavButtonTitleRes());

        categoriesRecyclerView.setAdapter(categoriesAdapter);
    }

    @Override
    public void hideCategoriesPanel() {
        categoriesRecyclerView.setVisibility(View.GONE);

        //Перерисовываем нашу сетку на всю ширину экрана
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // With the panel gone, the grid is stretched to fill both dimensions.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void setToolbarColor(int colorRes) {
        // colorRes is a color resource id that is resolved here, not a color value.
        toolbar.setBackgroundColor(getResources().getColor(colorRes));
    }

    @Override
    public void setToNextButtonTitle(String text) {
        toNextButton.setText(text);
    }

    //MvpViewWithNotification
    @Override
    public void onUpdatingBoundClick() {
        // Each badge and bound click beeps and then delegates to the presenter under the same
        // name.
        SoundUtils.beep();
        mPresenter.onUpdatingBoundClick();
    }

    @Override
    public void onQualityRemarkBadgeClick() {
        SoundUtils.beep();
        mPresenter.onQualityRemarkBadgeClick();
    }

    @Override
    public void onOrdersNotifyBadgeClick() {
        SoundUtils.beep();
        mPresenter.onOrdersNotifyBadgeClick();
    }

    @Override
    public void onRatingBadgeClick() {
        SoundUtils.beep();
        mPresenter.onRatingBadgeClick();
    }

    @Override
    public void onPrintErrorBadgeClick() {
        SoundUtils.beep();
        mPresenter.onPrintErrorBadgeClick();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class handles view destruction.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showRequestReportErrorDialog() {
        //Если диалог уже показан, то повторно его не показываем
        if (requestReportErrorAlertDialog != null && requestReportErrorAlertDialog.isShowing()) {
            return;
        }

        // Repeat calls the presenter; Cancel is given no action.
        requestReportErrorAlertDialog = CommonUtils.showOkCancelDialog(getActivity(), getString(R.string.some_error),
                getString(R.string.server_error_text), getString(R.string.repeat_action), getString(R.string.cancel_action),
                () -> mPresenter.onRequestReportErrorDialogRepeatClick(), null);
    }
}
