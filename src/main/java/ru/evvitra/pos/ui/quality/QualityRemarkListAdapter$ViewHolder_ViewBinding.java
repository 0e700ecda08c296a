package ru.evvitra.pos.ui.quality;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class QualityRemarkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QualityRemarkListAdapter.ViewHolder target;

  public QualityRemarkListAdapter$ViewHolder_ViewBinding(QualityRemarkListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.remark_date, "field 'date'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.remark_title, "field 'title'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.remark_comment, "field 'comment'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.remark_points, "field 'points'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.remark_status, "field 'status'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.remark_image, "field 'image'", ImageView.class);
    target.buttonsBound = Utils.findRequiredView(source, R.id.buttons_bound, "field 'buttonsBound'");
    target.buttonAccept = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept'");
    target.buttonDecline = Utils.findRequiredView(source, R.id.button_decline, "field 'buttonDecline'");
  }

  @Override
  public void unbind() {
    QualityRemarkListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.title = null;
    target.comment = null;
    target.points = null;
    target.status = null;
    target.image = null;
    target.buttonsBound = null;
    target.buttonAccept = null;
    target.buttonDecline = null;
  }
}
