/*
 * Connects PhotoScanFragment to its layout and clears that link again. The constructor looks up
 * the toolbar, the scanner view and the two toggle buttons, stores them in the fragment, and wires
 * the toggle and cancel clicks to its handler methods. unbind reverses this once.
 */
package ru.evvitra.pos.ui.scan.photo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import ru.evvitra.pos.R;

public class PhotoScanFragment_ViewBinding implements Unbinder {
  private PhotoScanFragment target;

  private View toggleFlashButtonView;

  private View toggleCameraButtonView;

  private View buttonCancelView;

  /**
   * Each findRequired lookup throws if the id is missing from source. A layout without any of
   * these five views fails at bind time rather than on first use.
   */
  public PhotoScanFragment_ViewBinding(final PhotoScanFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ZXingScannerView.class);
    view = Utils.findRequiredView(source, R.id.toggle_flash_button, "field 'toggleFlashButton' and method 'onToggleFlashButtonClick'");
    target.toggleFlashButton = view;
    toggleFlashButtonView = view;
    // DebouncingOnClickListener debounces rapid repeat clicks before forwarding them to
    // onToggleFlashButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleFlashButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_camera_button, "field 'toggleCameraButton' and method 'onToggleCameraButtonClick'");
    target.toggleCameraButton = view;
    toggleCameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleCameraButtonClick();
      }
    });
    // The cancel button is kept only for its listener; the fragment has no field for it.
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
    PhotoScanFragment target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    // With photoView null, the fragment's click, pause and resume handlers skip their camera
    // calls.
    target.photoView = null;
    target.toggleFlashButton = null;
    target.toggleCameraButton = null;

    // Listeners are removed so that the views no longer call back into the fragment after
    // unbinding.
    toggleFlashButtonView.setOnClickListener(null);
    toggleFlashButtonView = null;
    toggleCameraButtonView.setOnClickListener(null);
    toggleCameraButtonView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
