/*
 * Connects views in a SearchUsersFragment layout to the fragment's fields and routes back-button
 * clicks to onBackButtonClick. unbind nulls those fields and removes the listener, and it may run
 * only once per binding.
 */
package ru.evvitra.pos.ui.login.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class SearchUsersFragment_ViewBinding implements Unbinder {
  private SearchUsersFragment target;

  /**
   * Holds the back button so unbind can remove the listener that was set on it.
   */
  private View view7f0a00eb;

  public SearchUsersFragment_ViewBinding(final SearchUsersFragment target, View source) {
    this.target = target;

    View view;
    // A lookup that finds no view with the id, or a view of the wrong type, throws, and the quoted
    // field name appears in the error.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchView'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyUsersStub = Utils.findRequiredView(source, R.id.empty_users_stub, "field 'emptyUsersStub'");
    target.bound = Utils.findRequiredView(source, R.id.bound, "field 'bound'");
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    view7f0a00eb = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so quick double taps do not call
    // onBackButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchUsersFragment target = this.target;
    // target being null means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.emptyUsersStub = null;
    target.bound = null;

    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
