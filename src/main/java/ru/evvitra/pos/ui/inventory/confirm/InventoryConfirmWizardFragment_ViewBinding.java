package ru.evvitra.pos.ui.inventory.confirm;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class InventoryConfirmWizardFragment_ViewBinding implements Unbinder {
  private InventoryConfirmWizardFragment target;

  private View buttonOkView;

  public InventoryConfirmWizardFragment_ViewBinding(final InventoryConfirmWizardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onButtonNextClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InventoryConfirmWizardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonOk = null;
    target.buttonCancel = null;
    target.toolbar = null;

    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
