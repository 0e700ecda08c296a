/*
 * Binds a CalculatorView to the child views in its layout. The constructor looks up each view by
 * id under the source view and stores most of them in the target's fields. It attaches click
 * handlers that forward to the target's calculate, registerKey or onMoneyKeyClick, and a
 * long-click handler that forwards to onBackspaceLongClick. A reference to every view that gets a
 * listener is also kept here, so unbind can detach the listeners, including those on views the
 * target never stores. unbind may run once per binding; a second call throws.
 */
package ru.evvitra.pos.ui.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class CalculatorView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private CalculatorView target;

  /**
   * These per-view fields exist only so unbind can clear the listeners; the digit and backspace
   * views are held nowhere else.
   */
  private View equalsButtonView;

  private View buttonAddView;

  private View buttonSubView;

  private View decPointView;

  private View key50View;

  private View key100View;

  private View key500View;

  private View key1000View;

  private View key0View;

  private View key1View;

  private View key2View;

  private View key3View;

  private View key4View;

  private View key5View;

  private View key6View;

  private View key7View;

  private View key8View;

  private View key9View;

  private View backspaceView;

  /**
   * Uses the CalculatorView itself as the root in which every id is searched.
   */
  public CalculatorView_ViewBinding(CalculatorView target) {
    this(target, target);
  }

  /**
   * The description string passed to each findRequiredView call is what Butter Knife reports when
   * a required id is missing from the source hierarchy.
   */
  public CalculatorView_ViewBinding(final CalculatorView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.equalsButton, "field 'equalsButton' and method 'calculate'");
    target.equalsButton = view;
    equalsButtonView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current click has been
    // handled on the main thread, so a double tap does not run calculate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculate();
      }
    });
    // The space view gets no listener, so unbind only has to clear the target's field for it.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    // The add, subtract and decimal-point buttons share registerKey with the digit keys, so
    // registerKey has to tell the keys apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'registerKey'");
    target.buttonAdd = view;
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSub, "field 'buttonSub' and method 'registerKey'");
    target.buttonSub = view;
    buttonSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decPoint, "field 'decPoint' and method 'registerKey'");
    target.decPoint = view;
    decPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    // The four money keys go to onMoneyKeyClick instead of registerKey, and each one also receives
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.t9_key_50, "field 'key50' and method 'onMoneyKeyClick'");
    target.key50 = view;
    key50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_100, "field 'key100' and method 'onMoneyKeyClick'");
    target.key100 = view;
    key100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_500, "field 'key500' and method 'onMoneyKeyClick'");
    target.key500 = view;
    key500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_1000, "field 'key1000' and method 'onMoneyKeyClick'");
    target.key1000 = view;
    key1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyKeyClick(p0);
      }
    });
    // The digit keys are not assigned to any field on the target; only their click listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.t9_key_0, "method 'registerKey'");
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_1, "method 'registerKey'");
    key1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_2, "method 'registerKey'");
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_3, "method 'registerKey'");
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_4, "method 'registerKey'");
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_5, "method 'registerKey'");
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_6, "method 'registerKey'");
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_7, "method 'registerKey'");
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_8, "method 'registerKey'");
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_9, "method 'registerKey'");
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    // Backspace gets two listeners: a normal click goes through registerKey like any other key.
    view = Utils.findRequiredView(source, R.id.t9_key_backspace, "method 'registerKey' and method 'onBackspaceLongClick'");
    backspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerKey(p0);
      }
    });
    // The boolean from onBackspaceLongClick tells Android whether the long press was consumed; if
    // it returns false, the click listener can still fire when the finger is lifted.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onBackspaceLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second call hits the
    // exception.
    CalculatorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned on the target are cleared here; the digit and
    // backspace views were never stored there.
    target.equalsButton = null;
    target.space = null;
    target.buttonAdd = null;
    target.buttonSub = null;
    target.decPoint = null;
    target.key50 = null;
    target.key100 = null;
    target.key500 = null;
    target.key1000 = null;

    // Removing each listener drops the anonymous handler that captures the target, so the views
    // stop referencing the CalculatorView.
    equalsButtonView.setOnClickListener(null);
    equalsButtonView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
    buttonSubView.setOnClickListener(null);
    buttonSubView = null;
    decPointView.setOnClickListener(null);
    decPointView = null;
    key50View.setOnClickListener(null);
    key50View = null;
    key100View.setOnClickListener(null);
    key100View = null;
    key500View.setOnClickListener(null);
    key500View = null;
    key1000View.setOnClickListener(null);
    key1000View = null;
    key0View.setOnClickListener(null);
    key0View = null;
    key1View.setOnClickListener(null);
    key1View = null;
    key2View.setOnClickListener(null);
    key2View = null;
    key3View.setOnClickListener(null);
    key3View = null;
    key4View.setOnClickListener(null);
    key4View = null;
    key5View.setOnClickListener(null);
    key5View = null;
    key6View.setOnClickListener(null);
    key6View = null;
    key7View.setOnClickListener(null);
    key7View = null;
    key8View.setOnClickListener(null);
    key8View = null;
    key9View.setOnClickListener(null);
    key9View = null;
    // Backspace is the only view with a long-click listener, so that listener is cleared here as
    // well.
    backspaceView.setOnClickListener(null);
    backspaceView.setOnLongClickListener(null);
    backspaceView = null;
  }
}
