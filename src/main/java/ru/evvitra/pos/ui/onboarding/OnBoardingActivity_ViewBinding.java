/*
 * Connects the onboarding activity to its layout: the constructor looks up the indicator, pager
 * and next button by id into the activity's fields and routes both buttons' clicks to the
 * activity's handlers, and unbind reverses all of it. The one-argument constructor searches from
 * the window's decor view, so the content view must already be set, as onCreate does.
 */
package ru.evvitra.pos.ui.onboarding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import ru.evvitra.pos.R;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  private OnBoardingActivity target;

  private View nextStepButtonView;

  private View closeButtonView;

  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The next button is both stored in a field and given a click handler, so its view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.nextStepButton, "field 'nextStepButton' and method 'onNextStepButtonClick'");
    target.nextStepButton = Utils.castView(view, R.id.nextStepButton, "field 'nextStepButton'", Button.class);
    nextStepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    // A second unbind fails instead of doing nothing, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;
    target.nextStepButton = null;

    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
