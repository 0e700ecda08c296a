/*
 * Looks up the fragment's list and counter area in an inflated view, and clears them again. The
 * constructor fails if either id is missing or if the list is not a RecyclerView. unbind nulls
 * both fields and throws if it is called a second time.
 */
package ru.evvitra.pos.ui.promo.counter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class SalesCounterFragment_ViewBinding implements Unbinder {
  private SalesCounterFragment target;

  public SalesCounterFragment_ViewBinding(SalesCounterFragment target, View source) {
    this.target = target;

    target.countersList = Utils.findRequiredViewAsType(source, R.id.counters_list, "field 'countersList'", RecyclerView.class);
    target.counterBound = Utils.findRequiredView(source, R.id.counter_bound, "field 'counterBound'");
  }

  @Override
  public void unbind() {
    SalesCounterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countersList = null;
    target.counterBound = null;
  }
}
