/*
 * Looks up every view the registration screen needs inside a given root view, stores each one in
 * the matching field of the activity, and routes clicks on the registration button to the
 * activity's onButtonRegClick. The constructor does all the work in one pass. Each lookup goes
 * through ButterKnife's required-view helpers, so a missing id or a view of the wrong class stops
 * construction with an exception instead of leaving a field null. The binding keeps the activity
 * and the button view so that unbind can later null every bound field and detach the click
 * listener, and unbind may run only once per binding.
 */
package ru.evvitra.pos.ui.settings.devices.mspos.reg;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release all of its
 * view references through the single unbind call.
 */
public class MsposRegActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set in the constructor and reset to null by
     * unbind, which treats null as its already-unbound marker.
     */
    private MsposRegActivity target;

    /**
     * Kept apart from target.buttonReg because unbind nulls that field first but still needs the
     * view afterwards to remove its click listener.
     */
    private View buttonRegView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     * If this runs earlier, the required lookups find nothing and throw.
     */
    public MsposRegActivity_ViewBinding(MsposRegActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Source is the root searched for every id. Target is final here because the anonymous click
     * listener below captures it.
     */
    public MsposRegActivity_ViewBinding(final MsposRegActivity target, View source) {
        this.target = target;

        // The description string only feeds the exception message raised when the id is absent or
        // the view found is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both. The plain View is kept for the listener and the cast copy goes to the field.
        View view = Utils.findRequiredView(source, R.id.button_reg, "field 'buttonReg' and method 'onButtonRegClick'");
        // castView throws if the view found under button_reg is not a Button, so the field is
        // never assigned a view of another class.
        target.buttonReg = Utils.castView(view, R.id.button_reg, "field 'buttonReg'", Button.class);
        buttonRegView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself on the main
        // thread, so a fast double tap does not start onButtonRegClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view passed in is ignored, because the activity's handler takes no
                // arguments.
                target.onButtonRegClick();
            }
        });
        // Organisation and device inputs, all typed as TextView. Through these fields the activity
        // gets the TextView API only, and nothing beyond it.
        target.orgNameField =
            Utils.findRequiredViewAsType(
                source, R.id.orgNameField, "field 'orgNameField'", TextView.class);
        target.taxIdField =
            Utils.findRequiredViewAsType(source, R.id.taxIdField, "field 'taxIdField'", TextView.class);
        target.orgAddressField =
            Utils.findRequiredViewAsType(
                source, R.id.orgAddressField, "field 'orgAddressField'", TextView.class);
        target.physicalAddressField =
            Utils.findRequiredViewAsType(
                source, R.id.physicalAddressField, "field 'physicalAddressField'", TextView.class);
        target.senderEmailField =
            Utils.findRequiredViewAsType(
                source, R.id.senderEmailField, "field 'senderEmailField'", TextView.class);
        target.serialField =
            Utils.findRequiredViewAsType(
                source, R.id.serialField, "field 'serialField'", TextView.class);
        target.vendingSerialField =
            Utils.findRequiredViewAsType(
                source, R.id.vendingSerialField, "field 'vendingSerialField'", TextView.class);
        // These CheckBoxes share their name stems with RegData's booleans gambling, lottery,
        // excise, marking, lombard and insurance. This binding only locates them and copies no
        // values.
        target.gamblingField =
            Utils.findRequiredViewAsType(source, R.id.gamblingField, "field 'gamblingField'", CheckBox.class);
        target.lotteryField =
            Utils.findRequiredViewAsType(source, R.id.lotteryField, "field 'lotteryField'", CheckBox.class);
        target.exciseField =
            Utils.findRequiredViewAsType(source, R.id.exciseField, "field 'exciseField'", CheckBox.class);
        target.markingField =
            Utils.findRequiredViewAsType(source, R.id.markingField, "field 'markingField'", CheckBox.class);
        target.lombardField =
            Utils.findRequiredViewAsType(source, R.id.lombardField, "field 'lombardField'", CheckBox.class);
        target.insuranceField =
            Utils.findRequiredViewAsType(
                source, R.id.insuranceField, "field 'insuranceField'", CheckBox.class);
        // Bound as a TextView under the same name as RegData's fnsServerAddress string, without
        // the Field suffix the neighbouring fields use.
        target.fnsServerAddress =
            Utils.findRequiredViewAsType(
                source, R.id.fnsServerAddress, "field 'fnsServerAddress'", TextView.class);
        // The is...Field CheckBoxes from here to isInternetUsingField have no RegData field of
        // matching name. This binding neither reads their checked state nor writes it.
        target.isCommonField =
            Utils.findRequiredViewAsType(source, R.id.isCommonField, "field 'isCommonField'", CheckBox.class);
        target.isSimplifiedField =
            Utils.findRequiredViewAsType(
                source, R.id.isSimplifiedField, "field 'isSimplifiedField'", CheckBox.class);
        target.isSimplifiedWithExpenseField =
            Utils.findRequiredViewAsType(
                source, R.id.isSimplifiedWithExpenseField, "field 'isSimplifiedWithExpenseField'", CheckBox.class);
        target.isCommonAgriculturalField =
            Utils.findRequiredViewAsType(
                source, R.id.isCommonAgriculturalField, "field 'isCommonAgriculturalField'", CheckBox.class);
        target.isPatentField =
            Utils.findRequiredViewAsType(source, R.id.isPatentField, "field 'isPatentField'", CheckBox.class);
        target.isEncryptionField =
            Utils.findRequiredViewAsType(
                source, R.id.isEncryptionField, "field 'isEncryptionField'", CheckBox.class);
        target.isAutonomousField =
            Utils.findRequiredViewAsType(
                source, R.id.isAutonomousField, "field 'isAutonomousField'", CheckBox.class);
        target.isAutomaticField =
            Utils.findRequiredViewAsType(
                source, R.id.isAutomaticField, "field 'isAutomaticField'", CheckBox.class);
        target.isServiceField =
            Utils.findRequiredViewAsType(
                source, R.id.isServiceField, "field 'isServiceField'", CheckBox.class);
        target.isBSOModeField =
            Utils.findRequiredViewAsType(
                source, R.id.isBSOModeField, "field 'isBSOModeField'", CheckBox.class);
        target.isInternetUsingField =
            Utils.findRequiredViewAsType(
                source, R.id.isInternetUsingField, "field 'isInternetUsingField'", CheckBox.class);

        // Agent-role CheckBoxes. RegData has the single int agentTag rather than one boolean per
        // box, and nothing here combines them into it.
        target.isBankPayAgentField =
            Utils.findRequiredViewAsType(
                source, R.id.isBankPayAgentField, "field 'isBankPayAgentField'", CheckBox.class);
        target.isBankPaySubAgentField =
            Utils.findRequiredViewAsType(
                source, R.id.isBankPaySubAgentField, "field 'isBankPaySubAgentField'", CheckBox.class);
        target.isPayAgentField =
            Utils.findRequiredViewAsType(
                source, R.id.isPayAgentField, "field 'isPayAgentField'", CheckBox.class);
        target.isPaySubAgentField =
            Utils.findRequiredViewAsType(
                source, R.id.isPaySubAgentField, "field 'isPaySubAgentField'", CheckBox.class);
        target.isAttorneyField =
            Utils.findRequiredViewAsType(
                source, R.id.isAttorneyField, "field 'isAttorneyField'", CheckBox.class);
        target.isCommissionAgentField =
            Utils.findRequiredViewAsType(
                source, R.id.isCommissionAgentField, "field 'isCommissionAgentField'", CheckBox.class);
        target.isAgentField =
            Utils.findRequiredViewAsType(
                source, R.id.isAgentField, "field 'isAgentField'", CheckBox.class);

        // Agent contact inputs whose names match RegData's transferOperator, paymentAgent,
        // commissionAgent and contractor string fields.
        target.transferOperatorNameField =
            Utils.findRequiredViewAsType(
                source, R.id.transferOperatorNameField, "field 'transferOperatorNameField'", TextView.class);
        target.transferOperatorTaxIdField =
            Utils.findRequiredViewAsType(
                source, R.id.transferOperatorTaxIdField, "field 'transferOperatorTaxIdField'", TextView.class);
        target.transferOperatorTelNumField =
            Utils.findRequiredViewAsType(
                source, R.id.transferOperatorTelNumField, "field 'transferOperatorTelNumField'", TextView.class);
        target.transferOperatorAddressField =
            Utils.findRequiredViewAsType(
                source, R.id.transferOperatorAddressField, "field 'transferOperatorAddressField'", TextView.class);
        target.paymentAgentTelNumField =
            Utils.findRequiredViewAsType(
                source, R.id.paymentAgentTelNumField, "field 'paymentAgentTelNumField'", TextView.class);
        target.paymentAgentOperationField =
            Utils.findRequiredViewAsType(
                source, R.id.paymentAgentOperationField, "field 'paymentAgentOperationField'", TextView.class);
        target.commissionAgentTelNumField =
            Utils.findRequiredViewAsType(
                source, R.id.commissionAgentTelNumField, "field 'commissionAgentTelNumField'", TextView.class);
        target.contractorTelNumField =
            Utils.findRequiredViewAsType(
                source, R.id.contractorTelNumField, "field 'contractorTelNumField'", TextView.class);
        // The port inputs are TextViews holding text, whereas RegData stores ofdPort and oismPort
        // as ints.
        target.ofdNameField =
            Utils.findRequiredViewAsType(source, R.id.ofdNameField, "field 'ofdNameField'", TextView.class);
        target.ofdHostField =
            Utils.findRequiredViewAsType(source, R.id.ofdHostField, "field 'ofdHostField'", TextView.class);
        target.ofdPortField =
            Utils.findRequiredViewAsType(source, R.id.ofdPortField, "field 'ofdPortField'", TextView.class);
        target.oismHostField =
            Utils.findRequiredViewAsType(source, R.id.oismHostField, "field 'oismHostField'", TextView.class);
        target.oismPortField =
            Utils.findRequiredViewAsType(source, R.id.oismPortField, "field 'oismPortField'", TextView.class);
        target.ofdTaxIdField =
            Utils.findRequiredViewAsType(source, R.id.ofdTaxIdField, "field 'ofdTaxIdField'", TextView.class);
        target.regNumField =
            Utils.findRequiredViewAsType(source, R.id.regNumField, "field 'regNumField'", TextView.class);
        // Both inputs are cast to AutoCompleteTextView exactly, so a layout that puts a plain
        // TextView under either id makes binding throw.
        target.correctReasonCompleteTextView =
            Utils.findRequiredViewAsType(source, R.id.correctReasonCompleteTextView, "field 'correctReasonCompleteTextView'", AutoCompleteTextView.class);
        target.ffdVersionCompleteTextView =
            Utils.findRequiredViewAsType(source, R.id.ffdVersionCompleteTextView, "field 'ffdVersionCompleteTextView'", AutoCompleteTextView.class);
        // No class is checked here, so any view under this id is accepted.
        target.correctReasonBound =
            Utils.findRequiredView(source, R.id.correct_reason_bound, "field 'correctReasonBound'");
        // checkboxes
        target.FnReplaced = Utils.findRequiredViewAsType(source, R.id.FnReplaced, "field 'FnReplaced'", CheckBox.class);
        // Each box is bound on its own. The binding sets no checked state and links no opposite
        // pairs such as AutoToManual and ManualToAuto, so no rule about which boxes may be checked
        // together is enforced here.
        target.OfdChanged = Utils.findRequiredViewAsType(source, R.id.OfdChanged, "field 'OfdChanged'", CheckBox.class);
        target.UsernameChanged = Utils.findRequiredViewAsType(source, R.id.UsernameChanged, "field 'UsernameChanged'", CheckBox.class);
        target.AddressChanged = Utils.findRequiredViewAsType(source, R.id.AddressChanged, "field 'AddressChanged'", CheckBox.class);
        target.OfflineToOnline = Utils.findRequiredViewAsType(source, R.id.OfflineToOnline, "field 'OfflineToOnline'", CheckBox.class);
        target.OnlineToOffline = Utils.findRequiredViewAsType(source, R.id.OnlineToOffline, "field 'OnlineToOffline'", CheckBox.class);
        target.EcrModelChanged = Utils.findRequiredViewAsType(source, R.id.EcrModelChanged, "field 'EcrModelChanged'", CheckBox.class);
        target.TaxationChanged = Utils.findRequiredViewAsType(source, R.id.TaxationChanged, "field 'TaxationChanged'", CheckBox.class);
        target.VendingSerialChanged = Utils.findRequiredViewAsType(source, R.id.VendingSerialChanged, "field 'VendingSerialChanged'", CheckBox.class);
        target.AutoToManual = Utils.findRequiredViewAsType(source, R.id.AutoToManual, "field 'AutoToManual'", CheckBox.class);
        target.ManualToAuto = Utils.findRequiredViewAsType(source, R.id.ManualToAuto, "field 'ManualToAuto'", CheckBox.class);
        target.ReceiptToBSO = Utils.findRequiredViewAsType(source, R.id.ReceiptToBSO, "field 'ReceiptToBSO'", CheckBox.class);
        target.BSOToReceipt = Utils.findRequiredViewAsType(source, R.id.BSOToReceipt, "field 'BSOToReceipt'", CheckBox.class);
        target.InternetToRegular = Utils.findRequiredViewAsType(source, R.id.InternetToRegular, "field 'InternetToRegular'", CheckBox.class);
        target.RegularToInternet = Utils.findRequiredViewAsType(source, R.id.RegularToInternet, "field 'RegularToInternet'", CheckBox.class);
        target.AgentToRegular = Utils.findRequiredViewAsType(source, R.id.AgentToRegular, "field 'AgentToRegular'", CheckBox.class);
        target.RegularToAgent = Utils.findRequiredViewAsType(source, R.id.RegularToAgent, "field 'RegularToAgent'", CheckBox.class);
        target.GamblingToRegular = Utils.findRequiredViewAsType(source, R.id.GamblingToRegular, "field 'GamblingToRegular'", CheckBox.class);
        target.RegularToGambling = Utils.findRequiredViewAsType(source, R.id.RegularToGambling, "field 'RegularToGambling'", CheckBox.class);
        target.LotteryToRegular = Utils.findRequiredViewAsType(source, R.id.LotteryToRegular, "field 'LotteryToRegular'", CheckBox.class);
        target.RegularToLottery = Utils.findRequiredViewAsType(source, R.id.RegularToLottery, "field 'RegularToLottery'", CheckBox.class);
        target.FfdVersionChanged = Utils.findRequiredViewAsType(source, R.id.FfdVersionChanged, "field 'FfdVersionChanged'", CheckBox.class);
        // This is the last lookup. Once the constructor returns, every field that unbind clears
        // holds a non-null view, because each required lookup throws instead of returning null.
        target.OtherReason = Utils.findRequiredViewAsType(source, R.id.OtherReason, "field 'OtherReason'", CheckBox.class);
    }

    /**
     * After this returns, all of the activity's bound fields are null and the button no longer
     * calls back into the activity.
     */
    @Override
    public void unbind() {
        MsposRegActivity target = this.target;
        // A second call fails fast with IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so that from here on the binding counts as unbound even if a
        // later step throws.
        this.target = null;

        // Every field set by the constructor is reset here. A field added in one place must be
        // added in the other, or the activity keeps a reference to that view after unbinding.
        target.toolbar = null;
        target.buttonReg = null;
        target.orgNameField = null;
        target.taxIdField = null;
        target.orgAddressField = null;
        target.physicalAddressField = null;
        target.senderEmailField = null;
        target.serialField = null;
        target.vendingSerialField = null;
        target.gamblingField = null;
        target.lotteryField = null;
        target.exciseField = null;
        target.markingField = null;
        target.lombardField = null;
        target.insuranceField = null;
        target.fnsServerAddress = null;
        target.isCommonField = null;
        target.isSimplifiedField = null;
        target.isSimplifiedWithExpenseField = null;
        target.isCommonAgriculturalField = null;
        target.isPatentField = null;
        target.isEncryptionField = null;
        target.isAutonomousField = null;
        target.isAutomaticField = null;
        target.isServiceField = null;
        target.isBSOModeField = null;
        target.isInternetUsingField = null;
        target.isBankPayAgentField = null;
        target.isBankPaySubAgentField = null;
        target.isPayAgentField = null;
        target.isPaySubAgentField = null;
        target.isAttorneyField = null;
        target.isCommissionAgentField = null;
        target.isAgentField = null;
        target.transferOperatorNameField = null;
        target.transferOperatorTaxIdField = null;
        target.transferOperatorTelNumField = null;
        target.transferOperatorAddressField = null;
        target.paymentAgentTelNumField = null;
        target.paymentAgentOperationField = null;
        target.commissionAgentTelNumField = null;
        target.contractorTelNumField = null;
        target.ofdNameField = null;
        target.ofdHostField = null;
        target.ofdPortField = null;
        target.oismHostField = null;
        target.oismPortField = null;
        target.ofdTaxIdField = null;
        target.regNumField = null;

        target.correctReasonCompleteTextView = null;
        target.ffdVersionCompleteTextView = null;

        // correctReasonBound is cleared like the typed fields, even though it was bound without a
        // class check.
        target.correctReasonBound = null;

        target.FnReplaced = null;
        target.OfdChanged = null;
        target.UsernameChanged = null;
        target.AddressChanged = null;
        target.OfflineToOnline = null;
        target.OnlineToOffline = null;
        target.EcrModelChanged = null;
        target.TaxationChanged = null;
        target.VendingSerialChanged = null;
        target.AutoToManual = null;
        target.ManualToAuto = null;
        target.ReceiptToBSO = null;
        target.BSOToReceipt = null;
        target.InternetToRegular = null;
        target.RegularToInternet = null;
        target.AgentToRegular = null;
        target.RegularToAgent = null;
        target.GamblingToRegular = null;
        target.RegularToGambling = null;
        target.LotteryToRegular = null;
        target.RegularToLottery = null;
        target.FfdVersionChanged = null;
        target.OtherReason = null;

        // The listener captures target, so if it stayed attached the button would keep the
        // activity reachable and a click would still reach it after unbinding.
        buttonRegView.setOnClickListener(null);
        // Dropping the reference lets the button view be collected along with its layout.
        buttonRegView = null;
    }
}
