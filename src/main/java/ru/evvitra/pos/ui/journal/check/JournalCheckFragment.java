/*
 * Shows one receipt from the journal and forwards most user actions to an injected presenter,
 * which drives the screen back through the JournalCheckMvpView methods. The receipt arrives as a
 * serializable argument under "RECEIPT" and is handed to the presenter before the presenter is
 * attached. onCreateView injects dependencies, binds views and attaches the presenter. setUp wires
 * the toolbars, the position list, selection and the action buttons, then tells the presenter the
 * view is ready. onStart and onStop are forwarded, and the presenter is detached when the view is
 * destroyed.
 */
package ru.evvitra.pos.ui.journal.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.adapter.DocTypeSpinnerAdapter;
import ru.evvitra.pos.ui.check.CheckAdapter;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment;
import ru.evvitra.pos.ui.custom.OnSingleClickListener;
import ru.evvitra.pos.ui.custom.ThreeStateCheckBox;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.ViewUtils;

public class JournalCheckFragment extends BaseCheckFragment implements JournalCheckMvpView {

    public static final String TAG = "InventoryTypeFragment";

    @Inject
    JournalCheckMvpPresenter<JournalCheckMvpView> mPresenter;

    @BindView(R.id.money_icon)
    public View cashIcon;
    @BindView(R.id.card_icon)
    public View cardIcon;
    @BindView(R.id.print_copy_button)
    protected MaterialButton printCopyButton;
    @BindView(R.id.revert_button)
    protected MaterialButton revertButton;
    @BindView(R.id.add_discount)
    protected View addDiscount;

    @BindView(R.id.add_client_button)
    protected View addClientButton;

    @Inject
    KassaService kassaService;

    @Inject
    AuthService authService;

    @BindView(R.id.show_bank_slip_button)
    protected View showBankSlipButton;

    /**
     * The bundle becomes the arguments unchanged, so it must carry the Receipt under "RECEIPT" for
     * onCreateView to read.
     */
    public static JournalCheckFragment newInstance(Bundle bundle) {
        JournalCheckFragment journalCheckFragment = new JournalCheckFragment();
        journalCheckFragment.setArguments(bundle);
        return journalCheckFragment;
    }

    /**
     * Bound to the bank slip button by the view binding; it plays a beep and leaves the rest to
     * the presenter.
     */
    @OnClick(R.id.show_bank_slip_button)
    public void onShowBankSlipButtonClick() {
        SoundUtils.beep();
        mPresenter.onShowBankSlipButtonClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_journal_check, container, false);

        // Dependencies must be injected before the presenter is used below; the fragment component
        // is built from the activity component with this fragment as the module argument.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binding fills the @BindView fields here and in the base class; the returned unbinder is
        // stored through setUnBinder.
        setUnBinder(ButterKnife.bind(this, view));

        // The receipt is set before onAttach, so the presenter already holds it when it starts
        // working with the view.
        mPresenter.setReceipt((Receipt) getArguments().getSerializable("RECEIPT"));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    protected void setUp(View view) {

        // Only outside landscape mode does the toolbar get a back arrow; in landscape the check
        // sits beside the receipts list.
        if (!preferencesHelper.isLandscapeMode()) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            toolbar.setNavigationOnClickListener(v -> {
                SoundUtils.beep();
                mPresenter.onBackButtonClick();
            });
        }

        // The copy menu is added once, based on the presenter's answer at setup time; returning
        // false leaves each click unconsumed.
        if (mPresenter.isReceiptCanBeCopied()) {
            toolbar.inflateMenu(R.menu.journal_check_menu);
            toolbar.setOnMenuItemClickListener(item -> {
                SoundUtils.beep();
                mPresenter.onMenuItemClick(item.getItemId());
                return false;
            });
        }

        // The selection toolbar reuses the shared check menu with its discount and delivery groups
        // hidden, leaving its other items visible.
        checkToolbar.inflateMenu(R.menu.check_select_menu);
        checkToolbar.getMenu().setGroupVisible(R.id.discounts_group, false);
        checkToolbar.getMenu().setGroupVisible(R.id.delivery_group, false);
        checkToolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onCheckMenuItemClick(item.getItemId());
            return false;
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Positions are matched by UUID, while areContentsTheSame always returns false, so every
        // matched position counts as changed and is rebound on each list update.
        adapter = new CheckAdapter(new DiffUtil.ItemCallback<ReceiptPosition>() {
            @Override
            public boolean areItemsTheSame(@NonNull ReceiptPosition oldItem, @NonNull ReceiptPosition newItem) {
                return oldItem.getUuid().equals(newItem.getUuid());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ReceiptPosition oldItem, @NonNull ReceiptPosition newItem) {
                return false;
            }
        }, new CheckAdapter.OnCheckItemClickListener() {
            @Override
            public void onClick(ReceiptPosition receiptPosition) {
                SoundUtils.beep();
                mPresenter.onItemClick(receiptPosition);
            }

            @Override
            public void onLongClick(ReceiptPosition receiptPosition) {
                SoundUtils.beep();
                // A long press only switches edit mode on; it never switches it off.
                if (!adapter.isEditMode()) {
                    enableEditMode();
                }
            }

            @Override
            public void onCheckedChange(ReceiptPosition receiptPosition, boolean isChecked) {
                // checkedPositions holds position UUIDs and is shared with the adapter; after each
                // change the select-all checkbox is recomputed to match.
                if (isChecked) {
                    checkedPositions.add(receiptPosition.getUuid());
                } else {
                    checkedPositions.remove(receiptPosition.getUuid());
                }
                updateSelectAllCheckbox();
            }
        }, checkedPositions, kassaService, preferencesHelper);
        recyclerView.setAdapter(adapter);

        animator = new FadeInUpAnimator();
        recyclerView.setItemAnimator(animator);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerView.getContext(),
                        linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        // With no positions, the checkbox resets edit mode instead of selecting. CHECKED adds
        // every current UUID, UNCHECKED clears them, and any other state leaves the selection as
        // is; each non-empty case then enables edit mode.
        selectAllCheckbox.setChangeListener((v, checked) -> {

            if (adapter.getItemCount() == 0) {
                resetEditMode(false, false);
                return;
            }

            // 1 - all selected, 0 - none selected
            switch (selectAllCheckbox.getState()) {
                case ThreeStateCheckBox.CHECKED:
                    for (ReceiptPosition receiptPosition : adapter.getCurrentList()) {
                        checkedPositions.add(receiptPosition.getUuid());
                    }
                    break;
                case ThreeStateCheckBox.UNCHECKED:
                    checkedPositions.clear();
                    break;
            }
            enableEditMode();
        });

        // Print-copy and revert clicks are wrapped by OnSingleClickListener and passed to the
        // presenter after a beep.
        printCopyButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            SoundUtils.beep();
            mPresenter.onPrintCopyButtonClick();
        }));

        revertButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            SoundUtils.beep();
            mPresenter.onRevertButtonClick();
        }));

        // Called last, once every listener and the adapter exist, so the presenter can fill the
        // view.
        mPresenter.onViewInitialized();
    }

    @Override
    protected void onShowEmptyStub() {

    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base teardown runs, so it no longer holds this
        // view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showRevertButton(boolean isShow) {
        revertButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void exit() {
        // Removes this fragment through the manager that added it; in the landscape layout that is
        // the parent's child manager.
        getFragmentManager()
                .beginTransaction()
                .remove(this)
                .commit();
    }

    @Override
    public void showBankSlipButton(boolean isShow) {
        showBankSlipButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCreateReceiptCopyDialog(List<DocType> data) {

        // The spinner lists the given document types and sits in a wrap-content LinearLayout, with
        // an 8 dp left and 16 dp bottom margin, as the dialog body.
        DocTypeSpinnerAdapter spinnerAdapter = new DocTypeSpinnerAdapter(getContext(), data);
        Spinner spinner = new Spinner(getContext());
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(ViewUtils.dpToPx(8), 0, 0, ViewUtils.dpToPx(16));
        spinner.setLayoutParams(params);
        spinner.setAdapter(spinnerAdapter);
        linearLayout.addView(spinner);

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        // The dialog cannot be dismissed by tapping outside. The neutral button just closes it,
        // and OK passes the spinner's selected DocType, which is null if the list was empty.
        alert.setTitle(R.string.create_copy_of_document)
                .setMessage(R.string.specify_type_of_document)
                .setView(linearLayout)
                .setCancelable(false)
                .setNeutralButton(R.string.cancel_action, (dialog, whichButton) -> {
                })
                .setPositiveButton(R.string.action_ok, (dialog, id) -> {
                    mPresenter.onCreateReceiptCopyDialogOkClick((DocType) spinner.getSelectedItem());
                });

        alert.create().show();
    }

    @Override
    public void showCopyButton(boolean isShow) {
        printCopyButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTotals(Receipt receipt, Totals totals) {
        super.showTotals(receipt, totals);
        // Payment icons appear only when the receipt has payments and the user holds both revenue
        // permissions. For example, CASH plus ELECTRON payments show both icons, a lone CASH
        // payment shows only the cash icon, and any other payment type sets neither flag.
        if (receipt != null && receipt.getPayments() != null && !receipt.getPayments().isEmpty()) {
            boolean isCash = false;
            boolean isCard = false;
            // Without either permission both flags stay false, so both icons are hidden even when
            // payments exist.
            if (authService.checkPermission("tablet_revenue") && authService.checkPermission("tablet_revenue_pay_type")) {
                for (Payment payment : receipt.getPayments()) {
                    switch (payment.getPaymentType()) {
                        case CASH:
                            isCash = true;
                            break;
                        case ELECTRON:
                            isCard = true;
                            break;
                    }
                }
            }

            cashIcon.setVisibility(isCash ? View.VISIBLE : View.GONE);
            cardIcon.setVisibility(isCard ? View.VISIBLE : View.GONE);
        } else {
            cashIcon.setVisibility(View.GONE);
            cardIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddReceiptCommentClick() {
        // Adding a comment is left entirely to the presenter.
        mPresenter.onAddReceiptCommentClick();
    }
}
