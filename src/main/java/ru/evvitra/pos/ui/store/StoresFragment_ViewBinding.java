package ru.evvitra.pos.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

/**
 * Binds the views of fragment_stores and wires the cancel button; OK is wired by the fragment.
 */
public class StoresFragment_ViewBinding implements Unbinder {
  private StoresFragment target;

  private View buttonCancelView;

  public StoresFragment_ViewBinding(final StoresFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'buttonOk'", Button.class);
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
    StoresFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.totalPrice = null;
    target.buttonOk = null;

    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
