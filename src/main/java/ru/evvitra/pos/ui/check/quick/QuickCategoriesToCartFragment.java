/*
 * Bottom-sheet fragment that shows a paged, multi-select list of categories and passes the chosen
 * ids to its presenter when OK is tapped. onCreateView inflates the layout, injects the presenter
 * through the activity component, binds the views and then attaches itself to the presenter. setUp
 * builds the list and adapter and ends by calling onViewInitialized, to which the presenter
 * replies with showList. Selection state lives in the adapter and is read only when OK is pressed.
 * onDestroyView detaches the presenter before the base class tears the view down.
 */
package ru.evvitra.pos.ui.check.quick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.base.adapter.NomenclativeMultiSelectAdapter;
import ru.evvitra.pos.utils.SoundUtils;

public class QuickCategoriesToCartFragment extends BaseBottomSheetFragment
    implements QuickCategoriesToCartMvpView {

  @Inject
  QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView> mPresenter;

  @BindView(R.id.list)
  RecyclerView recyclerView;

  private NomenclativeMultiSelectAdapter adapter;
  private LiveData<PagedList<NomenclativeItem>> categoriesLiveData;

  public static QuickCategoriesToCartFragment newInstance(Bundle args) {
    QuickCategoriesToCartFragment fragment = new QuickCategoriesToCartFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Reads the adapter's current selection; adapter is assigned in setUp, so setUp must have run
   * before this handler fires.
   */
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

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_quick_categories_to_cart, container, false);

    // Injection has to come before the onAttach call below, because onAttach is called on the
    // injected mPresenter.
    ActivityComponent activityComponent = getActivityComponent();
    if (activityComponent != null) {
      activityComponent
              .plusFragmentComponent(new FragmentModule(this))
              .inject(this);
    }

    // Connects recyclerView and both button handlers to the inflated view and keeps the Unbinder
    // through setUnBinder.
    setUnBinder(ButterKnife.bind(this, view));

    mPresenter.onAttach(this);

    return view;
  }

  @Override
  protected void setUp(View view) {
    final FragmentActivity activity = getActivity();

    final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);

    // Items count as the same when their ids are equal. areContentsTheSame returns false, so each
    // matching item is treated as changed and rebound every time a list is submitted.
    adapter = new NomenclativeMultiSelectAdapter(getContext(),
        new DiffUtil.ItemCallback<NomenclativeItem>() {
          @Override
          public boolean areItemsTheSame(@NonNull NomenclativeItem oldItem, @NonNull NomenclativeItem newItem) {
            return oldItem.getId().equals(newItem.getId());
          }

          @Override
          public boolean areContentsTheSame(@NonNull NomenclativeItem oldItem, @NonNull NomenclativeItem newItem) {
            return false;
          }
        },
        (item, pos) -> {
            SoundUtils.beep();
            adapter.setSelectedId(item.getId(), pos);
        });

    recyclerView.setAdapter(adapter);
    // With no item animator, rebinds happen without change animations.
    recyclerView.setItemAnimator(null);

    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
        layoutManager.getOrientation());
    recyclerView.addItemDecoration(dividerItemDecoration);

    // Called last, so the adapter already exists when the presenter answers with showList.
    mPresenter.onViewInitialized();
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached before super runs, so it stops addressing this view before the
    // base class teardown.
    mPresenter.onDetach();
    super.onDestroyView();
  }

  @Override
  public void exit() {
    this.dismiss();
  }

  @Override
  public void showList(DataSource.Factory<Integer, NomenclativeItem> dataSource, int pageSize) {
    // Drops the observers of any earlier LiveData before replacing it, so an older paged list can
    // no longer submit to the adapter.
    if(categoriesLiveData != null){
      categoriesLiveData.removeObservers(this);
      categoriesLiveData = null;
    }

    // Builds a new LiveData of paged lists that loads pageSize items per page; with this fragment
    // as owner, lists are delivered only while the fragment's lifecycle allows.
    categoriesLiveData = new LivePagedListBuilder<>(dataSource, pageSize).build();
    categoriesLiveData.observe(QuickCategoriesToCartFragment.this, adapter::submitList);
  }

}
