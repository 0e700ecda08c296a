package ru.evvitra.pos.ui.plan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class DashboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardAdapter.ViewHolder target;

  public DashboardAdapter$ViewHolder_ViewBinding(DashboardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.valuesContainer = Utils.findRequiredViewAsType(source, R.id.values_container, "field 'valuesContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DashboardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title = null;
    target.value = null;
    target.progressBar = null;
    target.valuesContainer = null;
  }
}
