/*
 * Binds the four @BindView fields of FocusNfeSettingsActivity to views looked up by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * fails at once if the id is missing or the view has another type.
 */
package ru.evvitra.pos.ui.settings.devices.focusnfe;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class FocusNfeSettingsActivity_ViewBinding implements Unbinder {
  private FocusNfeSettingsActivity target;

  public FocusNfeSettingsActivity_ViewBinding(FocusNfeSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FocusNfeSettingsActivity_ViewBinding(FocusNfeSettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.isTestEnvironment = Utils.findRequiredViewAsType(source, R.id.is_test_environment, "field 'isTestEnvironment'", CheckBox.class);
    target.modalidadeFreteType = Utils.findRequiredViewAsType(source, R.id.modalidade_frete_type, "field 'modalidadeFreteType'", AutoCompleteTextView.class);
    target.presencaCompradorType = Utils.findRequiredViewAsType(source, R.id.presenca_comprador_type, "field 'presencaCompradorType'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    FocusNfeSettingsActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than pass silently; the fields are
    // then nulled so the activity stops holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.isTestEnvironment = null;
    target.modalidadeFreteType = null;
    target.presencaCompradorType = null;
  }
}
