package ru.evvitra.pos.ui.crpt.taps.list;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class TapsListFragment_ViewBinding implements Unbinder {
  private TapsListFragment target;

  private View buttonConnectTapView;

  public TapsListFragment_ViewBinding(final TapsListFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyStub = Utils.findRequiredView(source, R.id.empty_taps_list_stub, "field 'emptyStub'");
    view = Utils.findRequiredView(source, R.id.button_connect_tap, "method 'onButtonConnectTapClick'");
    buttonConnectTapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonConnectTapClick();
      }
    });
  }

  @Override
  public void unbind() {
    TapsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.toolbar = null;
    target.emptyStub = null;

    buttonConnectTapView.setOnClickListener(null);
    buttonConnectTapView = null;
  }
}
