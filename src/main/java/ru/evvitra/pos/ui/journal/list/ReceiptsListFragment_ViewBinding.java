/*
 * Looks up the journal screen's views in the inflated layout, stores them in
 * ReceiptsListFragment's fields, and wires the two banner buttons to the fragment's click methods.
 * The constructor does the lookup and wiring. unbind reverses both: it nulls the fields and
 * removes the click listeners, and may run only once.
 */
package ru.evvitra.pos.ui.journal.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class ReceiptsListFragment_ViewBinding implements Unbinder {
  private ReceiptsListFragment target;

  /**
   * Kept so unbind can remove the click listener from the solve-the-problem button.
   */
  private View view7f0a05da;

  /**
   * Kept so unbind can remove the click listener from the repeat-print button.
   */
  private View view7f0a052b;

  public ReceiptsListFragment_ViewBinding(final ReceiptsListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.printingErrorBound = Utils.findRequiredView(source, R.id.printing_error_bound, "field 'printingErrorBound'");
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.emptyStub = Utils.findRequiredView(source, R.id.empty_journal_list_stub, "field 'emptyStub'");
    View view;
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a MaterialButton.
    view = Utils.findRequiredView(source, R.id.solve_the_problem_button, "field 'solveTheProblemButton' and method 'onSolveTheProblemButtonClick'");
    target.solveTheProblemButton = Utils.castView(view, R.id.solve_the_problem_button, "field 'solveTheProblemButton'", MaterialButton.class);
    view7f0a05da = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has finished
    // being handled, so a quick double tap calls onSolveTheProblemButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSolveTheProblemButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat_print_button, "field 'repeatPrintButton' and method 'onRepeatPrintButtonClick'");
    target.repeatPrintButton = Utils.castView(view, R.id.repeat_print_button, "field 'repeatPrintButton'", MaterialButton.class);
    view7f0a052b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatPrintButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.printingErrorBound = null;
    target.errorTitle = null;
    target.errorMessage = null;
    target.emptyStub = null;
    target.solveTheProblemButton = null;
    target.repeatPrintButton = null;

    // Removing the listeners drops the references to the fragment that the anonymous listener
    // classes hold.
    view7f0a05da.setOnClickListener(null);
    view7f0a05da = null;
    view7f0a052b.setOnClickListener(null);
    view7f0a052b = null;
  }
}
