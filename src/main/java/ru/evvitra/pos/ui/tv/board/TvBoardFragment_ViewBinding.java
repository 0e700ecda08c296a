/*
 * Connects TvBoardFragment's view fields to the views inside an inflated layout, and later clears
 * them. The constructor looks up each id under source and stores the view in the matching field.
 * unbind sets every one of those fields to null, so the fragment keeps no references to a
 * discarded view tree.
 */
package ru.evvitra.pos.ui.tv.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class TvBoardFragment_ViewBinding implements Unbinder {
  private TvBoardFragment target;

  public TvBoardFragment_ViewBinding(TvBoardFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout, the lookup throws and uses
    // the quoted field name in its error message. The AsType variants also cast the view to the
    // given class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.errorBound = Utils.findRequiredView(source, R.id.error_bound, "field 'errorBound'");
    target.logo = Utils.findRequiredView(source, R.id.logo, "field 'logo'");
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.deviceCodeField = Utils.findRequiredViewAsType(source, R.id.device_code_field, "field 'deviceCodeField'", TextView.class);
    target.invisibleItemRightTop = Utils.findRequiredView(source, R.id.invisible_item_right_top, "field 'invisibleItemRightTop'");
    target.invisibleItemRightBottom = Utils.findRequiredView(source, R.id.invisible_item_right_bottom, "field 'invisibleItemRightBottom'");
    target.clientCheckSubView = Utils.findRequiredView(source, R.id.client_check_sub_view, "field 'clientCheckSubView'");
  }

  @Override
  public void unbind() {
    TvBoardFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.errorBound = null;
    target.logo = null;
    target.errorText = null;
    target.videoView = null;
    target.contentView = null;
    target.loadingIndicator = null;
    target.deviceCodeField = null;
    target.invisibleItemRightTop = null;
    target.invisibleItemRightBottom = null;
    target.clientCheckSubView = null;
  }
}
