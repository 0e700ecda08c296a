package ru.evvitra.pos.ui.orders;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class OrderScreenFragment_ViewBinding implements Unbinder {
  private OrderScreenFragment target;

  public OrderScreenFragment_ViewBinding(OrderScreenFragment target, View source) {
    this.target = target;

    target.ordersList = Utils.findRequiredViewAsType(source, R.id.orders_list, "field 'ordersList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyStubBound = Utils.findRequiredView(source, R.id.empty_stub_bound, "field 'emptyStubBound'");
  }

  @Override
  public void unbind() {
    OrderScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersList = null;
    target.toolbar = null;
    target.emptyStubBound = null;
  }
}
