/*
 * Binds GridFragment's views and its next-button click to a root view, and clears them again. The
 * constructor looks up each required view by id, casts it to its field type and assigns it. It
 * then wires the click through a debouncing listener. unbind reverses this in the opposite
 * direction and then unbinds the base class.
 */
package ru.evvitra.pos.ui.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.base.notifications.BaseFragmentWithNotification_ViewBinding;

public class GridFragment_ViewBinding extends BaseFragmentWithNotification_ViewBinding {
  private GridFragment target;

  private View toNextButtonClickView;

  public GridFragment_ViewBinding(final GridFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing or mistyped view throws here, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'recyclerView'", RecyclerView.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toNextButtonBound = Utils.findRequiredView(source, R.id.to_next_button_bound, "field 'toNextButtonBound'");
    view = Utils.findRequiredView(source, R.id.to_next_button, "field 'toNextButton' and method 'onToCheckButtonClick'");
    target.toNextButton = Utils.castView(view, R.id.to_next_button, "field 'toNextButton'", Button.class);
    // The button view is kept so that unbind can remove its listener.
    toNextButtonClickView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToCheckButtonClick();
      }
    });
    target.emptyStubBound = Utils.findRequiredViewAsType(source, R.id.empty_stub_bound, "field 'emptyStubBound'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    GridFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the fragment's submitList callback checks for null.
    target.recyclerView = null;
    target.categoriesRecyclerView = null;
    target.toolbar = null;
    target.toNextButtonBound = null;
    target.toNextButton = null;
    target.emptyStubBound = null;

    toNextButtonClickView.setOnClickListener(null);
    toNextButtonClickView = null;

    super.unbind();
  }
}
