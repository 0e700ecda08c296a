package ru.evvitra.pos.ui.stoplist;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.ClearableEditText;

/**
 * Binds the search field, both lists, the toolbar and the save and cancel buttons of
 * fragment_stop_list to StopListFragment.
 */
public class StopListFragment_ViewBinding implements Unbinder {
  private StopListFragment target;

  private View saveButtonClickView;

  private View buttonCancelView;

  public StopListFragment_ViewBinding(final StopListFragment target, View source) {
    this.target = target;

    View view;
    target.searchBound = Utils.findRequiredView(source, R.id.search_bound, "field 'searchBound'");
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", ClearableEditText.class);
    target.cartList = Utils.findRequiredViewAsType(source, R.id.list, "field 'cartList'", RecyclerView.class);
    target.nomenclativeList = Utils.findRequiredViewAsType(source, R.id.nomenclative_list, "field 'nomenclativeList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nomenclativeListBound = Utils.findRequiredView(source, R.id.nomenclative_list_bound, "field 'nomenclativeListBound'");
    view = Utils.findRequiredView(source, R.id.save_button_click, "method 'onSaveButtonClick'");
    saveButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    StopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBound = null;
    target.searchField = null;
    target.cartList = null;
    target.nomenclativeList = null;
    target.toolbar = null;
    target.nomenclativeListBound = null;

    saveButtonClickView.setOnClickListener(null);
    saveButtonClickView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
