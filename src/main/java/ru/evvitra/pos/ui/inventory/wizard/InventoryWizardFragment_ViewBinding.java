package ru.evvitra.pos.ui.inventory.wizard;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class InventoryWizardFragment_ViewBinding implements Unbinder {
  private InventoryWizardFragment target;

  private View buttonOkView;

  public InventoryWizardFragment_ViewBinding(final InventoryWizardFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onButtonNextClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    InventoryWizardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.buttonCancel = null;
    target.buttonOk = null;

    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
