package ru.evvitra.pos.ui.login.recent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class RecentUsersFragment_ViewBinding implements Unbinder {
  private RecentUsersFragment target;

  private View notInListButtonView;

  public RecentUsersFragment_ViewBinding(final RecentUsersFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bound = Utils.findRequiredView(source, R.id.bound, "field 'bound'");
    view = Utils.findRequiredView(source, R.id.notInListButton, "method 'onNotInListButtonClick'");
    notInListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotInListButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecentUsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bound = null;

    notInListButtonView.setOnClickListener(null);
    notInListButtonView = null;
  }
}
