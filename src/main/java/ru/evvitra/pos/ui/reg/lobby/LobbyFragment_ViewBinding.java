/*
 * Connects LobbyFragment to its inflated layout. The constructor looks up each view by id, stores
 * two of them in the fragment's fields and attaches click listeners that call the fragment's
 * handlers. Every clickable view is also kept here so unbind can remove its listener later. unbind
 * may run only once after construction; a second call throws.
 */
package ru.evvitra.pos.ui.reg.lobby;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class LobbyFragment_ViewBinding implements Unbinder {
  private LobbyFragment target;

  private View supportPhoneFieldView;

  private View buttonLinkView;

  private View buttonSignUpView;

  private View whatsappButtonView;

  private View viberButtonView;

  private View telegramButtonView;

  public LobbyFragment_ViewBinding(final LobbyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.support_phone_field, "field 'supportPhoneField' and method 'onSupportPhoneClick'");
    target.supportPhoneField = Utils.castView(view, R.id.support_phone_field, "field 'supportPhoneField'", TextView.class);
    supportPhoneFieldView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportPhoneClick();
      }
    });
    // Bound only as a field with no listener, so no reference to it is kept for unbind.
    target.socialButtonsBound = Utils.findRequiredView(source, R.id.social_buttons_bound, "field 'socialButtonsBound'");
    view = Utils.findRequiredView(source, R.id.button_link, "method 'onButtonLinkClick'");
    buttonLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up, "method 'onButtonSignUpClick'");
    buttonSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_button, "method 'onSocialButtonClick'");
    whatsappButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on so the fragment can read its id.
        target.onSocialButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viber_button, "method 'onSocialButtonClick'");
    viberButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telegram_button, "method 'onSocialButtonClick'");
    telegramButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LobbyFragment target = this.target;
    // target is cleared right after this check, which is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportPhoneField = null;
    target.socialButtonsBound = null;

    // Removing the listeners drops the views' references to the fragment, which each anonymous
    // listener holds through the captured target.
    supportPhoneFieldView.setOnClickListener(null);
    supportPhoneFieldView = null;
    buttonLinkView.setOnClickListener(null);
    buttonLinkView = null;
    buttonSignUpView.setOnClickListener(null);
    buttonSignUpView = null;
    whatsappButtonView.setOnClickListener(null);
    whatsappButtonView = null;
    viberButtonView.setOnClickListener(null);
    viberButtonView = null;
    telegramButtonView.setOnClickListener(null);
    telegramButtonView = null;
  }
}
