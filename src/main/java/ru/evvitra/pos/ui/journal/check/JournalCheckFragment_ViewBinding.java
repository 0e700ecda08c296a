/*
 * Connects JournalCheckFragment's view fields and bank slip click to the inflated layout, on top
 * of the base binding, and clears them again on unbind.
 */
package ru.evvitra.pos.ui.journal.check;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment_ViewBinding;

public class JournalCheckFragment_ViewBinding extends BaseCheckFragment_ViewBinding {
  private JournalCheckFragment target;

  private View showBankSlipButtonView;

  public JournalCheckFragment_ViewBinding(final JournalCheckFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw, naming the field, when the id is missing or, for typed lookups, the
    // view has the wrong class.
    target.printCopyButton = Utils.findRequiredViewAsType(source, R.id.print_copy_button, "field 'printCopyButton'", MaterialButton.class);
    target.revertButton = Utils.findRequiredViewAsType(source, R.id.revert_button, "field 'revertButton'", MaterialButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.show_bank_slip_button, "field 'showBankSlipButton' and method 'onShowBankSlipButtonClick'");
    target.showBankSlipButton = view;
    showBankSlipButtonView = view;
    // The click goes to onShowBankSlipButtonClick through a DebouncingOnClickListener; the view is
    // kept separately so its listener can be removed on unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowBankSlipButtonClick();
      }
    });
    // The discount and client views use a plain findViewById, so they may be null when the layout
    // lacks them.
    target.addDiscount = source.findViewById(R.id.add_discount);
    target.cardIcon = Utils.findRequiredView(source, R.id.card_icon, "field 'cardIcon'");
    target.cashIcon = Utils.findRequiredView(source, R.id.money_icon, "field 'cashIcon'");
    target.addClientButton = source.findViewById(R.id.add_client_button);
  }

  @Override
  public void unbind() {
    JournalCheckFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printCopyButton = null;
    target.revertButton = null;
    target.showBankSlipButton = null;
    target.addDiscount = null;
    target.cardIcon = null;
    target.cashIcon = null;
    target.addClientButton = null;

    // This class clears its own fields and listener before the base binding releases its part.
    showBankSlipButtonView.setOnClickListener(null);
    showBankSlipButtonView = null;

    super.unbind();
  }
}
