package ru.evvitra.pos.ui.quality;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class QualityRemarkListActivity_ViewBinding implements Unbinder {
  private QualityRemarkListActivity target;

  public QualityRemarkListActivity_ViewBinding(QualityRemarkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualityRemarkListActivity_ViewBinding(QualityRemarkListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.emptyStubBound = Utils.findRequiredView(source, R.id.empty_stub_bound, "field 'emptyStubBound'");
  }

  @Override
  public void unbind() {
    QualityRemarkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.emptyStubBound = null;
  }
}
