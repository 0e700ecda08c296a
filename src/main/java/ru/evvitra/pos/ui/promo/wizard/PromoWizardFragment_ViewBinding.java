package ru.evvitra.pos.ui.promo.wizard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

/**
 * Binds the three buttons, the toolbar and the positions info of fragment_promo_wizard.
 */
public class PromoWizardFragment_ViewBinding implements Unbinder {
  private PromoWizardFragment target;

  public PromoWizardFragment_ViewBinding(final PromoWizardFragment target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    target.buttonClear = Utils.findRequiredViewAsType(source, R.id.button_clear, "field 'buttonClear'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'buttonOk'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.positionsCountInfo = Utils.findRequiredViewAsType(source, R.id.positions_count_info, "field 'positionsCountInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoWizardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonClear = null;
    target.buttonOk = null;
    target.toolbar = null;
    target.positionsCountInfo = null;
  }
}
