package ru.evvitra.pos.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.account_info, "field 'accountInfo'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.invisibleItem = Utils.findRequiredView(source, R.id.invisible_item, "field 'invisibleItem'");
    target.devInvisibleButton = Utils.findRequiredView(source, R.id.dev_invisible_button, "field 'devInvisibleButton'");
    target.devModeView = Utils.findRequiredViewAsType(source, R.id.dev_mode_view, "field 'devModeView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.accountInfo = null;
    target.address = null;
    target.invisibleItem = null;
    target.devInvisibleButton = null;
    target.devModeView = null;
  }
}
