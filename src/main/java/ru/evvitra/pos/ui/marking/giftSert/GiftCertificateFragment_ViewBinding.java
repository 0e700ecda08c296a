/*
 * Connects GiftCertificateFragment's annotated fields and click handlers to views in its inflated
 * layout. The constructor looks up each required view by id and assigns it to the matching field.
 * It then attaches click listeners to the OK and Cancel buttons that forward to onButtonOkClick
 * and onButtonCancelClick. unbind undoes all of this exactly once.
 */
package ru.evvitra.pos.ui.marking.giftSert;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.KeyboardView;

public class GiftCertificateFragment_ViewBinding implements Unbinder {
  private GiftCertificateFragment target;

  private View buttonOkView;

  private View buttonCancelView;

  public GiftCertificateFragment_ViewBinding(final GiftCertificateFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pinKeyboard = Utils.findRequiredViewAsType(source, R.id.pin_keyboard, "field 'pinKeyboard'", KeyboardView.class);
    target.numberField = Utils.findRequiredViewAsType(source, R.id.number_field, "field 'numberField'", TextView.class);
    target.helpTitle = Utils.findRequiredViewAsType(source, R.id.help_title, "field 'helpTitle'", TextView.class);
    target.helpDesc = Utils.findRequiredViewAsType(source, R.id.help_desc, "field 'helpDesc'", TextView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.numberBound = Utils.findRequiredView(source, R.id.number_bound, "field 'numberBound'");
    target.helpBound = Utils.findRequiredView(source, R.id.help_bound, "field 'helpBound'");
    target.searchBound = Utils.findRequiredView(source, R.id.search_bound, "field 'searchBound'");
    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonOkClick'");
    buttonOkView = view;
    // A debouncing listener drops clicks that arrive before the previous click has been released,
    // so a fast double tap on OK sends one accept request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    GiftCertificateFragment target = this.target;
    // A second unbind call is rejected here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pinKeyboard = null;
    target.numberField = null;
    target.helpTitle = null;
    target.helpDesc = null;
    target.loadingIndicator = null;
    target.numberBound = null;
    target.helpBound = null;
    target.searchBound = null;

    // Removing the listeners stops the button views from keeping the fragment reachable after
    // unbinding.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
