package ru.evvitra.pos.ui.alerts.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class AlertHelpMeFragment_ViewBinding implements Unbinder {
  private AlertHelpMeFragment target;

  private View buttonCancelView;

  private View buttonHelpMeView;

  public AlertHelpMeFragment_ViewBinding(final AlertHelpMeFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_help_me, "method 'onButtonHelpMeClick'");
    buttonHelpMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonHelpMeClick();
      }
    });
  }

  @Override
  public void unbind() {
    AlertHelpMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textView = null;
    target.image = null;

    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonHelpMeView.setOnClickListener(null);
    buttonHelpMeView = null;
  }
}
