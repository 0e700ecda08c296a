package ru.evvitra.pos.ui.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class BlockActivity_ViewBinding implements Unbinder {
  private BlockActivity target;

  public BlockActivity_ViewBinding(BlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlockActivity_ViewBinding(BlockActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.account_info, "field 'accountInfo'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.bound = Utils.findRequiredView(source, R.id.bound, "field 'bound'");
    target.devModeView = Utils.findRequiredViewAsType(source, R.id.dev_mode_view, "field 'devModeView'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.message = null;
    target.version = null;
    target.accountInfo = null;
    target.address = null;
    target.bound = null;
    target.devModeView = null;
  }
}
