/*
 * Connects a rating-table view holder's row container to the row_container view, and drops that
 * reference on unbind.
 */
package ru.evvitra.pos.ui.quality.rating;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class RatingListAdapter$TableViewHolder_ViewBinding implements Unbinder {
  private RatingListAdapter.TableViewHolder target;

  @UiThread
  public RatingListAdapter$TableViewHolder_ViewBinding(RatingListAdapter.TableViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no such view or it isn't a LinearLayout, so a bad layout fails when
    // the holder is built.
    target.rowContainer = Utils.findRequiredViewAsType(source, R.id.row_container, "field 'rowContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingListAdapter.TableViewHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowContainer = null;
  }
}
