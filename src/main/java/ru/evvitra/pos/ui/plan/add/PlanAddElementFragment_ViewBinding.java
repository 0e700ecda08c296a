package ru.evvitra.pos.ui.plan.add;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class PlanAddElementFragment_ViewBinding implements Unbinder {
  private PlanAddElementFragment target;

  private View buttonSaveView;

  private View buttonCancelView;

  public PlanAddElementFragment_ViewBinding(final PlanAddElementFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.categoryAutocomplete = Utils.findRequiredViewAsType(source, R.id.category_autocomplete, "field 'categoryAutocomplete'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveButtonClick'");
    buttonSaveView = view;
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
    PlanAddElementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.categoryAutocomplete = null;

    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
