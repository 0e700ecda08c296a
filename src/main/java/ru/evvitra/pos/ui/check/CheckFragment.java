/*
 * Shows the current receipt as a list of positions with pay, accept, discount and client controls,
 * and passes user actions to the injected presenter, which calls back through the CheckMvpView
 * methods to change what is shown. onCreateView injects dependencies, binds views, hands the
 * document type from the arguments to the presenter and attaches it. setUp then builds the
 * toolbars, the list adapter and the listeners, and finally calls onViewInitialized. The set of
 * checked position UUIDs is shared by the adapter, the select-all checkbox and the item callbacks,
 * so the edit-mode selection stays in step across them. The presenter is started and stopped with
 * onStart and onStop, and detached in onDestroyView.
 */
package ru.evvitra.pos.ui.check;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.SummaryDayRes;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.PortraitContainerFragment;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment;
import ru.evvitra.pos.ui.custom.OnSingleClickListener;
import ru.evvitra.pos.ui.custom.ThreeStateCheckBox;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * Members used here but not declared here (toolbar, checkToolbar, recyclerView, adapter, animator,
 * checkedPositions, selectAllCheckbox, emptyCheckStub, addReceiptCommentButton) are inherited from
 * BaseCheckFragment.
 */
public class CheckFragment extends BaseCheckFragment implements CheckMvpView {

    @BindView(R.id.revenue)
    protected TextView revenue;

    @BindView(R.id.revenue_prognosis)
    protected TextView revenuePrognosis;

    @BindView(R.id.revenue_plan)
    protected TextView revenuePlan;

    @BindView(R.id.rating)
    protected TextView rating;

    /**
     * Badge shown by showWarningCheckBadge whenever the presenter passes non-empty warning text,
     * and hidden otherwise.
     */
    @BindView(R.id.warning_check_badge)
    protected View onlyNotEmptiesBadge;

    @BindView(R.id.warning_check_badge_text)
    protected TextView onlyNotEmptiesBadgeText;

    @BindView(R.id.pay_card_button)
    protected MaterialButton payCardButton;

    @BindView(R.id.pay_cash_button)
    protected MaterialButton payCashButton;

    @BindView(R.id.accept_button)
    protected MaterialButton acceptButton;

    @BindView(R.id.add_discount)
    protected View addDiscount;

    @BindView(R.id.add_client_button)
    protected View addClientButton;

    @BindView(R.id.promo_count)
    protected TextView promoCount;

    @Inject
    DeviceRepository deviceRepository;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    KassaService kassaService;

    /**
     * Presenter scoped to this fragment; it is set only by the injection step in onCreateView,
     * which is why onShowEmptyStub checks it for null.
     */
    @Inject
    CheckMvpPresenter<CheckMvpView> mPresenter;

    /**
     * The args bundle must carry a DocType under "DOC_TYPE_EXTRA", because onCreateView reads it
     * and passes it to the presenter.
     */
    public static CheckFragment newInstance(Bundle args) {
        CheckFragment fragment = new CheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateAddReceiptCommentButton() {
        // Returns quietly when the comment button is not bound, for example before binding or
        // after unbind.
        if (addReceiptCommentButton == null) {
            return;
        }

        // Only sale and return documents show the receipt comment button; every other document
        // type hides it entirely.
        if (!mPresenter.isSaleOrReturn()) {
            addReceiptCommentButton.setVisibility(View.GONE);
            return;
        } else {
            addReceiptCommentButton.setVisibility(View.VISIBLE);
        }

        Context ctx = requireContext();

        // The tint shows the state: the accent colour once a comment exists, and the primary
        // colour while there is none.
        if (mPresenter.hasComment()) {
            addReceiptCommentButton.setColorFilter(ContextCompat.getColor(ctx, R.color.accent),
                    PorterDuff.Mode.SRC_IN);
        } else {
            addReceiptCommentButton.setColorFilter(ContextCompat.getColor(ctx, R.color.primary),
                    PorterDuff.Mode.SRC_IN);
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check, container, false);

        // Injection comes first, because the presenter field used a few lines below is filled by
        // this step.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        // The document type must reach the presenter before onAttach, so that whatever the
        // presenter does on attach already sees the right type.
        DocType docType = (DocType) getArguments().getSerializable("DOC_TYPE_EXTRA");
        mPresenter.setDocType(docType);

        mPresenter.onAttach(this);

        return view;
    }


    @Override
    protected void setUp(View view) {

        // In portrait mode the back arrow asks the parent PortraitContainerFragment to go to its
        // first page. In landscape mode no navigation icon is set.
        if (!preferencesHelper.isLandscapeMode()) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            toolbar.setNavigationOnClickListener(v -> {
                SoundUtils.beep();
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null && parentFragment instanceof PortraitContainerFragment) {
                    ((PortraitContainerFragment) parentFragment).goFirstPage();
                }
            });
        }

        Menu begin_menu = toolbar.getMenu();
        // show icons in the overflow menu
        if (begin_menu instanceof MenuBuilder) {
            ((MenuBuilder) begin_menu).setOptionalIconsVisible(true);
        }

        // The photo-scan menu is added only when the setting is on and the device has a camera,
        // and it is inflated before the main check menu.
        if (preferencesHelper.isPhotoScan() && CommonUtils.isHasACamera(getContext()))
            toolbar.inflateMenu(R.menu.photo_scan_menu_hidden);

        toolbar.inflateMenu(R.menu.check_menu);

        addPromoDetailedModeListener();

        // Discounts are offered only for sale and return documents, and the client button follows
        // the presenter's loyalty flag.
        addDiscount.setVisibility(mPresenter.isSaleOrReturn() ? View.VISIBLE : View.GONE);
        addClientButton.setVisibility(!mPresenter.isShowLoyalty() ? View.GONE : View.VISIBLE);

        updateToolbarMenus();
        updateAddReceiptCommentButton();

        // Returning false reports the menu item as not consumed; the presenter handles the action
        // by its id either way.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(menuItem.getItemId());
            return false;
        });

        // The second toolbar holds the actions for selected positions; its discount group follows
        // the same sale-or-return rule as the main toolbar.
        checkToolbar.inflateMenu(R.menu.check_select_menu);
        checkToolbar.getMenu().setGroupVisible(R.id.discounts_group, mPresenter.isSaleOrReturn());

        checkToolbar.setOnMenuItemClickListener(menuItem ->  {
            SoundUtils.beep();
            mPresenter.onCheckMenuItemClick(menuItem.getItemId());
            return false;
        });

         LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        // Items are matched by UUID, so a position keeps its row across list updates even when its
        // other fields change.
        adapter = new CheckAdapter(new DiffUtil.ItemCallback<ReceiptPosition>() {
            @Override
            public boolean areItemsTheSame(@NonNull ReceiptPosition oldItem, @NonNull ReceiptPosition newItem) {
                return oldItem.getUuid().equals(newItem.getUuid());
            }

            // Because contents never compare equal, every row that survives an update is rebound
            // each time a new list is submitted.
            @Override
            public boolean areContentsTheSame(@NonNull ReceiptPosition oldItem, @NonNull ReceiptPosition newItem) {
                // Always reload all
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
                // A long press enters edit mode only if it is not already on, so repeated long
                // presses do nothing more.
                if (!adapter.isEditMode()) enableEditMode();
            }

            @Override
            public void onCheckedChange(ReceiptPosition receiptPosition, boolean isChecked) {
                SoundUtils.beep();
                // Keeps the shared checked set in step with the row checkbox, then refreshes the
                // select-all box so that its three-state display matches the selection.
                if (isChecked)
                    checkedPositions.add(receiptPosition.getUuid());
                else
                    checkedPositions.remove(receiptPosition.getUuid());

                updateSelectAllCheckbox();
            }
        }, checkedPositions, kassaService, preferencesHelper);
        recyclerView.setAdapter(adapter);
        animator = new FadeInUpAnimator();
        recyclerView.setItemAnimator(animator);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                manager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Scrolls towards rows inserted below the top: inserting 2 rows at position 5 scrolls to
        // position 7. Insertions at position 0 do not scroll.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (recyclerView != null && positionStart > 0)
                    recyclerView.smoothScrollToPosition(positionStart+itemCount);
            }
        });

        selectAllCheckbox.setChangeListener((checkBox, isChecked) -> {

            SoundUtils.beep();

            // With no positions there is nothing to select, so edit mode is reset instead of
            // entered.
            if (adapter.getItemCount() == 0) {
                resetEditMode(mPresenter.isSaleOrReturn(), mPresenter.isShowLoyalty());
                return;
            }

            int state = selectAllCheckbox.getState();

            // States other than UNCHECKED and CHECKED leave checkedPositions as they are, but still
            // enter edit mode.
            switch (state) {
                case ThreeStateCheckBox.UNCHECKED:
                    checkedPositions.clear();
                    break;
                case ThreeStateCheckBox.CHECKED:
                    // CHECKED selects every position in the adapter's current list by adding its
                    // UUID to the shared set.
                    for (ReceiptPosition pos : adapter.getCurrentList())
                        checkedPositions.add(pos.getUuid());
                    break;
            }

            enableEditMode();
        });

        payCardButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            SoundUtils.beep();
            mPresenter.onPayCardButtonClick();
        }));

        payCashButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            SoundUtils.beep();
            mPresenter.onPayCashButtonClick();
        }));

        acceptButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            SoundUtils.beep();
            mPresenter.onAcceptButtonClick();
        }));

        // Called last, once the toolbars, adapter and listeners exist, so the presenter can push
        // data into a fully built view.
        mPresenter.onViewInitialized();

    }

    /**
     * Recomputes the visibility of the toolbar groups from the presenter flags. It must be called
     * again whenever those flags may change, because the menu does not update by itself.
     */
    @Override
    public void updateToolbarMenus() {
        toolbar.getMenu().setGroupVisible(R.id.discounts_group, mPresenter.isSaleOrReturn());
        toolbar.getMenu().setGroupVisible(R.id.pay_group, mPresenter.isSaleOrReturn());
        toolbar.getMenu().setGroupVisible(R.id.stop_list_group, mPresenter.isShowStopList());
        toolbar.getMenu().setGroupVisible(R.id.clear_cart_group, mPresenter.isShowClearCart());
        toolbar.getMenu().setGroupVisible(R.id.delivery_group, mPresenter.isShowDeliveryTypes());
    }

    @OnClick(R.id.button_client_reset)
    public void onButtonClientResetClick() {
        mPresenter.onButtonClientResetClick();

    }

    @OnClick(R.id.add_discount)
    public void onAddDiscountClick() {
        mPresenter.onAddDiscountClick();
    }

    @OnClick(R.id.add_client_button)
    public void onAddClientButtonClick() {
        mPresenter.onAddClientButtonClick();
    }

    @OnClick(R.id.client_bound)
    public void onClientBoundClick() {
        mPresenter.onClientBoundClick();
    }

    /**
     * Detaches the presenter before the base teardown, so it stops calling into views that are
     * about to go away.
     */
    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Switches between two button modes: true shows only the accept button with the given label,
     * and false shows only the card and cash pay buttons.
     */
    @Override
    public void showAccessButton(boolean isShow, String label) {
        if (isShow) {
            payCardButton.setVisibility(View.GONE);
            payCashButton.setVisibility(View.GONE);
            acceptButton.setVisibility(View.VISIBLE);
            acceptButton.setText(label);
        } else {
            payCardButton.setVisibility(View.VISIBLE);
            payCashButton.setVisibility(View.VISIBLE);
            acceptButton.setVisibility(View.GONE);
        }
    }/** {@inheritDoc} */
    /**
     * The presenter is started only after the fragment itself has started.
     */
    @Override
    public void onStart() {
        super.onStart();

        mPresenter.onStart();
    }

    /** {@inheritDoc} */
    @Override
    public void onStop() {
        super.onStop();

        mPresenter.onStop();
    }


    /**
     * colorId is a colour resource id, not a colour value; it is resolved through the resources
     * before being applied.
     */
    @Override
    public void setToolbarColor(int colorId) {
        toolbar.setBackgroundColor(getResources().getColor(colorId));
    }

    @Override
    public void showReturnConfirmDialog(PaymentType paymentType) {
        // Confirming calls back with the same payment type that opened the dialog; cancel does
        // nothing.
        CommonUtils.showOkCancelDialog(
                getActivity(),
                "",
                getString(R.string.return_confirm_dialog_text),
                getString(R.string.forward_action),
                getString(R.string.cancel_action),
                () -> mPresenter.onReturnConfirmDialogOkClick(paymentType),
                null
        );
    }

    @Override
    public void showWarningCheckBadge(String text) {
        if (TextUtils.isEmpty(text))
            onlyNotEmptiesBadge.setVisibility(View.GONE);
        else {
            onlyNotEmptiesBadge.setVisibility(View.VISIBLE);
            onlyNotEmptiesBadgeText.setText(text);
        }
    }

    @Override
    public void showSummaryDay(SummaryDayRes res, boolean isRevenueHidden) {

        // Show summary day only while the empty check stub is visible
        if (emptyCheckStub.getVisibility() != View.VISIBLE) return;

        // A rating, plan or prognosis of zero or less prints as "-". With isRevenueHidden true,
        // both revenue and prognosis show "-" while the plan is still shown. When revenue is not
        // hidden it is printed even at 0.0, as a formatted price rather than "-".
        rating.setText(res.rating > 0.0 ? NumbersUtils.printCount(res.rating) : "-");
        revenuePlan.setText(res.revenuePlan > 0.0 ? NumbersUtils.printPriceWithSpaces(res.revenuePlan) : "-");
        revenuePrognosis.setText(!isRevenueHidden && res.revenuePrognosis > 0.0 ? NumbersUtils.printPriceWithSpaces(res.revenuePrognosis) : "-");
        revenue.setText(isRevenueHidden ? "-" : NumbersUtils.printPriceWithSpaces(res.revenue));
    }

    @Override
    public void showPromoCount(int count) {
        // A count of 0 or less makes the label INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        if (count > 0) {
            promoCount.setVisibility(View.VISIBLE);
            promoCount.setText(""+count);
        } else {
            promoCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showAcceptDialog(String title, String text, Runnable onAcceptClick) {
        // The Runnable runs only when the send button is pressed; cancel does nothing.
        CommonUtils.showOkCancelDialog(
                getActivity(),
                title,
                text,
                getString(R.string.send_action),
                getString(R.string.cancel_action),
                () -> onAcceptClick.run(),
                null
        );
    }

    @Override
    public void onAddReceiptCommentClick() {
        mPresenter.onAddReceiptCommentClick();
    }

    /**
     * Hook run when the empty-check stub is shown; the null check covers calls made before
     * injection has set the presenter.
     */
    @Override
    protected void onShowEmptyStub() {
        if (mPresenter != null)
            mPresenter.onShowEmptyStub();
    }

}
