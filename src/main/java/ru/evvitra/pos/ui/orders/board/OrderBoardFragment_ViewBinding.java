/*
 * Looks up the fragment's nine view fields by id in an inflated layout and clears them again. The
 * constructor fails on the first id that is missing or of the wrong type, naming the field in the
 * message. unbind nulls every field and can run once; a second call throws. Fragment methods that
 * touch views therefore only work between binding and unbinding.
 */
package ru.evvitra.pos.ui.orders.board;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class OrderBoardFragment_ViewBinding implements Unbinder {
  private OrderBoardFragment target;

  public OrderBoardFragment_ViewBinding(OrderBoardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks that the found view can be cast to the given class.
    target.doneBound = Utils.findRequiredViewAsType(source, R.id.done_bound, "field 'doneBound'", ViewGroup.class);
    target.processBound = Utils.findRequiredViewAsType(source, R.id.process_bound, "field 'processBound'", ViewGroup.class);
    target.menuBoardContainer = Utils.findRequiredView(source, R.id.menu_board_container, "field 'menuBoardContainer'");
    target.ordersContainer = Utils.findRequiredView(source, R.id.orders_container, "field 'ordersContainer'");
    target.inProgressHeader = Utils.findRequiredView(source, R.id.in_progress_header, "field 'inProgressHeader'");
    target.readyHeader = Utils.findRequiredView(source, R.id.ready_header, "field 'readyHeader'");
    target.inProgressTitle = Utils.findRequiredViewAsType(source, R.id.in_progress_title, "field 'inProgressTitle'", TextView.class);
    target.readyTitle = Utils.findRequiredViewAsType(source, R.id.ready_title, "field 'readyTitle'", TextView.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.logo_view, "field 'logoView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderBoardFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneBound = null;
    target.processBound = null;
    target.menuBoardContainer = null;
    target.ordersContainer = null;
    target.inProgressHeader = null;
    target.readyHeader = null;
    target.inProgressTitle = null;
    target.readyTitle = null;
    target.logoView = null;
  }
}
