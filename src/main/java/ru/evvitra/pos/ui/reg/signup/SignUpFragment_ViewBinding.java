/*
 * Connects a SignUpFragment to its inflated layout. The constructor looks up every required view
 * by id, stores it in the matching fragment field, and attaches click listeners that call
 * onBackButtonClick and onButtonRegClick. unbind undoes all of this and may run only once.
 */
package ru.evvitra.pos.ui.reg.signup;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import ru.evvitra.pos.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SignUpFragment target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view7f0a00eb;

  /**
   * Register button, kept for the same reason.
   */
  private View view7f0a013a;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field in its
    // message.
    target.bound = Utils.findRequiredView(source, R.id.bound, "field 'bound'");
    target.fioField = Utils.findRequiredViewAsType(source, R.id.fio_field, "field 'fioField'", EditText.class);
    target.ccpPhone = Utils.findRequiredViewAsType(source, R.id.ccp_phone, "field 'ccpPhone'", CountryCodePicker.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.phoneField = Utils.findRequiredViewAsType(source, R.id.phone_field, "field 'phoneField'", EditText.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.email_field, "field 'emailField'", EditText.class);
    target.fioBound = Utils.findRequiredViewAsType(source, R.id.fio_bound, "field 'fioBound'", TextInputLayout.class);
    target.phoneBound = Utils.findRequiredViewAsType(source, R.id.phone_bound, "field 'phoneBound'", TextInputLayout.class);
    target.emailBound = Utils.findRequiredViewAsType(source, R.id.email_bound, "field 'emailBound'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    view7f0a00eb = view;
    // The debouncing listener drops rapid repeated clicks, so one tap gives one beep and one
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reg, "method 'onButtonRegClick'");
    view7f0a013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRegClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.bound = null;
    target.fioField = null;
    target.ccpPhone = null;
    target.ccp = null;
    target.phoneField = null;
    target.emailField = null;
    target.fioBound = null;
    target.phoneBound = null;
    target.emailBound = null;

    // Removing the listeners stops the buttons from holding the target through their anonymous
    // listener classes.
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
