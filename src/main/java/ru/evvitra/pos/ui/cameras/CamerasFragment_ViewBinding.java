/*
 * ButterKnife binding for CamerasFragment. The constructor looks up each annotated view in the
 * given root, assigns it to the fragment's field, and attaches debounced click listeners that call
 * onNextStepButtonClick, onBackStepButtonClick and onButtonCancelClick. unbind reverses this by
 * nulling the fields and removing those listeners; it can succeed only once per binding.
 */
package ru.evvitra.pos.ui.cameras;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.piasy.biv.view.BigImageView;

import me.relex.circleindicator.CircleIndicator;

import ru.evvitra.pos.R;

public class CamerasFragment_ViewBinding implements Unbinder {
  private CamerasFragment target;

  /**
   * Views that received listeners are kept so unbind can detach them. The cancel button has no
   * field on the fragment, so cancelButtonView is its only reference.
   */
  private View nextStepButtonView;

  private View backStepButtonView;

  private View cancelButtonView;

  public CamerasFragment_ViewBinding(final CamerasFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, with the quoted description in its message, when the view is
    // absent or of the wrong type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mBigImage = Utils.findRequiredViewAsType(source, R.id.mBigImage, "field 'mBigImage'", BigImageView.class);
    target.mBigImageBound = Utils.findRequiredViewAsType(source, R.id.mBigImageBound, "field 'mBigImageBound'", ViewGroup.class);
    target.bound = Utils.findRequiredView(source, R.id.bound, "field 'bound'");
    view = Utils.findRequiredView(source, R.id.nextStepButton, "field 'nextStepButton' and method 'onNextStepButtonClick'");
    target.nextStepButton = view;
    nextStepButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backStepButton, "field 'backStepButton' and method 'onBackStepButtonClick'");
    target.backStepButton = view;
    backStepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackStepButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CamerasFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;
    target.toolbar = null;
    target.mBigImage = null;
    target.mBigImageBound = null;
    target.bound = null;
    target.nextStepButton = null;
    target.backStepButton = null;

    // Removing the listeners drops their references to the fragment held through the captured
    // target.
    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
    backStepButtonView.setOnClickListener(null);
    backStepButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
