/*
 * Shows the current sale receipt as a list of positions with a totals panel below it. Construction
 * inflates the layout, builds a view component that injects the presenter and services, binds the
 * widgets, attaches the presenter, then runs setUp, which creates the adapter and asks the
 * presenter for the first render. The presenter then pushes data back through showCheck and
 * showTotals. Attaching to and detaching from a window turns the presenter's event feed on and
 * off, while the presenter itself stays attached for the life of the view.
 */
package ru.evvitra.pos.ui.tv.board.client;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.pos.App;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.DaggerViewComponent;
import ru.evvitra.pos.di.module.ViewModule;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseSubView;
import ru.evvitra.pos.ui.check.CheckAdapter;

public class ClientCheckSubView extends BaseSubView implements ClientCheckMvpView {
    @Inject
    ClientCheckMvpPresenter<ClientCheckMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.total_price)
    protected TextView totalPrice;

    @BindView(R.id.total_round_bound)
    protected View totalRoundBound;

    @BindView(R.id.total_price_label)
    protected TextView totalPriceLabel;

    @BindView(R.id.total_round)
    protected TextView totalRound;

    @BindView(R.id.total_discount_percent)
    protected TextView totalDiscountPercent;

    @BindView(R.id.total_bonuses_bound)
    protected View totalBonusesBound;

    @BindView(R.id.total_bonuses)
    protected TextView totalBonuses;

    @BindView(R.id.total_discount)
    protected TextView totalDiscount;

    @BindView(R.id.total_discount_bound)
    protected View totalDiscountBound;

    @BindView(R.id.total_price_without_discount_bound)
    protected View totalPriceWithoutDiscountBound;

    @BindView(R.id.total_price_without_discount)
    protected TextView totalPriceWithoutDiscount;

    @BindView(R.id.list)
    protected RecyclerView recyclerView;

    /**
     * Null until setUp runs; showCheck ignores any call made before that.
     */
    protected CheckAdapter adapter;

    /**
     * Kept as a field so showCheck can end running animations once the receipt is empty.
     */
    protected FadeInUpAnimator animator;

    @Inject
    KassaService kassaService;

    public ClientCheckSubView(Context context) {
        super(context);
        init(context);
    }

    public ClientCheckSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClientCheckSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClientCheckSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here. The order matters: widgets must be bound before setUp touches
     * recyclerView, and the presenter must be attached before setUp calls onViewInitialized,
     * because the presenter draws nothing while no view is attached.
     */
    private void init(Context context) {
        View view = inflate(getContext(), R.layout.fragment_client_check, this);

        DaggerViewComponent.builder()
                .viewModule(new ViewModule(this))
                .applicationComponent(((App) getContext().getApplicationContext())
                        .getComponent())
                .build()
                .inject(this);

        ButterKnife.bind(this, view);
        mPresenter.onAttach(this);
        setUp();
    }

    /**
     * submitList diffs the new list against the one on screen and runs the callback once the
     * result is applied. The post defers the work to the next frame. For an empty receipt,
     * endAnimations then makes the running removal animations jump to their end state, so the
     * emptied list does not keep fading rows out.
     */
    public void showCheck(boolean isEmpty, List<ReceiptPosition> list, boolean showMenu, boolean needScroll) {

        if (adapter == null) return;

        adapter.submitList(list, () -> {
            if (recyclerView == null) return;

            recyclerView.post(() -> {
                if ( animator == null ) return;

                if (isEmpty) {
                    animator.endAnimations();
                }
            });
        });
    }

    /**
     * Same as the two-argument form, with no receipt.
     */
    public void showTotals(Totals totals) {
        showTotals(null, totals);
    }

    /**
     * Discount, rounding and bonus amounts are printed with a leading minus sign. The checks use
     * compareTo rather than equals, so a zero written with a different scale, such as 0.00, still
     * counts as zero and hides its row. The bonuses row and the percent label appear only for
     * values above zero. In the format, %% gives a literal percent sign, so if printPercent
     * returns 10 the label reads (10%).
     */
    public void showTotals(Receipt receipt, Totals totals) {

            totalPriceWithoutDiscount.setText(NumbersUtils.printPrice(totals.checkTotalWithoutDiscount));
            totalDiscount.setText(String.format("-%s", NumbersUtils.printPrice(totals.checkTotalDiscountMoney)));
            totalRound.setText(String.format("-%s", NumbersUtils.printPrice(totals.checkTotalRound)));

            if (totals.checkTotalBonuses.compareTo(BigDecimal.ZERO) > 0) {
                totalBonusesBound.setVisibility(VISIBLE);
                totalBonuses.setText(String.format("-%s", NumbersUtils.printPrice(totals.checkTotalBonuses)));
            } else {
                totalBonusesBound.setVisibility(GONE);
            }

            totalPrice.setText(NumbersUtils.printPrice(totals.checkTotalPrice));

            if ( totals.checkTotalDiscountPercents.compareTo(BigDecimal.ZERO) > 0) {
                totalDiscountPercent.setText(String.format("(%s%%)", NumbersUtils.printPercent(totals.checkTotalDiscountPercents)));
                totalDiscountPercent.setVisibility(VISIBLE);
            } else {
                totalDiscountPercent.setVisibility(GONE);
            }
    }

    @Override
    public void setToolbar(Toolbar toolbar, boolean isMenu) {

    }

    @Override
    public void showKeyboard() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void navigateTo(Screen screen, boolean replace, Bundle params) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events flow only while the view is in a window. The presenter, attached in the
        // constructor, stays attached, so a view added back to a window is updated again.
        mPresenter.onStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only the events stop. The presenter is not detached: a detached presenter has its
        // subscriptions disposed and is not attached again.
        mPresenter.onStop();
    }

    @Override
    protected void setUp() {
        // Set up the recycler view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Items count as the same when their uuids match. areContentsTheSame always returns false,
        // so on each submit every row that is kept is rebound, and changed quantities or prices
        // appear without any field-by-field comparison.
        adapter = new CheckAdapter(new DiffUtil.ItemCallback<ReceiptPosition>() {
            @Override
            public boolean areItemsTheSame(ReceiptPosition oldItem, ReceiptPosition newItem) {
                return oldItem.getUuid().equals(newItem.getUuid());
            }

            @Override
            public boolean areContentsTheSame(ReceiptPosition oldItem, ReceiptPosition newItem) {
                return false;
            }
        }, new CheckAdapter.OnCheckItemClickListener() {
            @Override
            public void onClick(ReceiptPosition receiptPosition) {

            }

            @Override
            public void onLongClick(ReceiptPosition receiptPosition) {

            }

            @Override
            public void onCheckedChange(ReceiptPosition receiptPosition, boolean isChecked) {

            }
        }, new HashSet<>(), kassaService, preferencesHelper);


        recyclerView.setAdapter(adapter);

        animator = new FadeInUpAnimator();
        recyclerView.setItemAnimator(animator);

        // Set inset divider between items
        final int[] ATTRS = new int[]{android.R.attr.listDivider};
        // The theme's listDivider drawable is read and then the TypedArray is recycled. The
        // divider is inset on the left and right by the default padding, so the lines do not reach
        // the list edges.
        final TypedArray a = recyclerView.getContext().obtainStyledAttributes(ATTRS);
        final Drawable divider = a.getDrawable(0);
        int inset = getResources().getDimensionPixelSize(R.dimen.padding_default);
        InsetDrawable insetDivider = new InsetDrawable(divider, inset, 0, inset, 0);
        a.recycle();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(insetDivider);
        recyclerView.addItemDecoration(itemDecoration);

        // Scroll to newly inserted items
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);

                // An insert at index 0, such as the first rows of a new receipt, causes no scroll.
                // For 2 rows inserted at index 3, the scroll target is 3 + 2 = 5. The null check
                // covers callbacks that arrive when no recycler is bound.
                if ( recyclerView != null && positionStart > 0 )
                    recyclerView.smoothScrollToPosition(positionStart + itemCount);
            }
        });


        // Runs last, after the adapter exists, so the presenter's first showCheck is not dropped
        // by the null-adapter guard.
        mPresenter.onViewInitialized();
    }

}
