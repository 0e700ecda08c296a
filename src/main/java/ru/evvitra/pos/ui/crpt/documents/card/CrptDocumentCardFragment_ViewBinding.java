/*
 * Butter Knife binding for CrptDocumentCardFragment: the constructor looks up the toolbar, body
 * text, line container and repeat button in the inflated view, assigns them to the fragment's
 * fields, and attaches debounced click listeners for the repeat and cancel buttons. unbind nulls
 * those fields and listeners, and may run only once per binding.
 */
package ru.evvitra.pos.ui.crpt.documents.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class CrptDocumentCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it doubles as the flag that detects a second unbind.
   */
  private CrptDocumentCardFragment target;

  /**
   * Kept only so unbind can remove the listener; cancel has no field on the fragment.
   */
  private View buttonRepeatView;

  private View buttonCancelView;

  public CrptDocumentCardFragment_ViewBinding(final CrptDocumentCardFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name in its message when the id is missing
    // or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.documentBody = Utils.findRequiredViewAsType(source, R.id.document_body, "field 'documentBody'", TextView.class);
    target.linesContainer = Utils.findRequiredViewAsType(source, R.id.lines_container, "field 'linesContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.button_repeat, "field 'buttonRepeat' and method 'onButtonRepeatClick'");
    target.buttonRepeat = Utils.castView(view, R.id.button_repeat, "field 'buttonRepeat'", Button.class);
    buttonRepeatView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not trigger the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRepeatClick();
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
    CrptDocumentCardFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.documentBody = null;
    target.linesContainer = null;
    target.buttonRepeat = null;

    // Listeners are removed so the views no longer hold references to the fragment.
    buttonRepeatView.setOnClickListener(null);
    buttonRepeatView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
