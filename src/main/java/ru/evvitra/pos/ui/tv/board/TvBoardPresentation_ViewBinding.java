package ru.evvitra.pos.ui.tv.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class TvBoardPresentation_ViewBinding implements Unbinder {
  private TvBoardPresentation target;

  public TvBoardPresentation_ViewBinding(TvBoardPresentation target) {
    this(target, target.getWindow().getDecorView());
  }

  public TvBoardPresentation_ViewBinding(TvBoardPresentation target, View source) {
    this.target = target;

    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.errorBound = Utils.findRequiredView(source, R.id.logo, "field 'errorBound'");
    target.clientCheckSubView = Utils.findRequiredView(source, R.id.client_check_sub_view, "field 'clientCheckSubView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    TvBoardPresentation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicator = null;
    target.contentView = null;
    target.errorBound = null;
    target.clientCheckSubView = null;
    target.imageView = null;
    target.videoView = null;
  }
}
