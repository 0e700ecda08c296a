/*
 * Shows the positions of one order as rows: name, quantity, a badge for product-type items, a
 * green background for completed positions, and a nested list of modifiers. New lists arrive
 * through submitList, and the DiffUtil callback matches rows by uuid, rebinding a row only when
 * its status or a shown field changes. Each holder gets its own modifiers adapter when it is
 * created, and binding only swaps lists into it. Taps and long presses on a row go to the listener
 * set through setOnCheckItemClickListener.
 */
package ru.evvitra.pos.ui.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.core.data.bo.orders.OrderPosition;
import ru.evvitra.core.data.bo.orders.OrderPositionStatus;
import ru.evvitra.pos.R;

import timber.log.Timber;

public class OrderCheckAdapter extends ListAdapter<OrderPosition, RecyclerView.ViewHolder> {
    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still gets
     * clicks; if it is still null at tap time, the click throws NullPointerException.
     */
    private OnCheckItemClickListener onCheckItemClickListener;
    private final Set<String> checkedPositions;

    public void setOnCheckItemClickListener(OnCheckItemClickListener onCheckItemClickListener) {
        this.onCheckItemClickListener = onCheckItemClickListener;
    }

    public OrderCheckAdapter(Set<String> checkedPositions) {
        super(
            new DiffUtil.ItemCallback<OrderPosition>() {
                @Override
                public boolean areItemsTheSame(@NonNull OrderPosition oldItem, @NonNull OrderPosition newItem) {
                    // Identity is the uuid alone, so a position whose fields change keeps its row
                    // and is rebound rather than removed and re-inserted.
                    return oldItem.getUuid().equals(newItem.getUuid());
                }
                @Override
                public boolean areContentsTheSame(@NonNull OrderPosition oldItem, @NonNull OrderPosition newItem) {
                    // Status and every field shown in the row count as content, so an edit to any
                    // of them rebinds the row.
                    return Objects.equals(oldItem.status, newItem.status)
                            && Objects.equals(oldItem.getReceiptPosition().getName(), newItem.getReceiptPosition().getName())
                            && Objects.equals(oldItem.getReceiptPosition().getProductType(), newItem.getReceiptPosition().getProductType())
                            && Objects.equals(oldItem.getReceiptPosition().getQuantity(), newItem.getReceiptPosition().getQuantity())
                            && Objects.equals(oldItem.getReceiptPosition().getModifiers(), newItem.getReceiptPosition().getModifiers());
                }
            }
        );
        this.checkedPositions = checkedPositions;
    }

    /**
     * ListAdapter.getItem is protected; this widens it to public so code outside the adapter can
     * read the position at an adapter index.
     */
    public OrderPosition getItem(int position) {
        return super.getItem(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Timber.e("onCreateViewHolder check");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_check_item, parent, false);
        CheckViewHolder holder = new CheckViewHolder(view);
        // The nested list never scrolls by itself: vertical scrolling is refused here and nested
        // scrolling is turned off below, so it lays out every modifier and leaves scrolling to the
        // outer list.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        holder.positionModifiersList.setLayoutManager(layoutManager);
        holder.positionModifiersList.setNestedScrollingEnabled(false);
        // Created once per holder; onBindViewHolder relies on finding this adapter and only
        // submits lists to it.
        ModifiersSimpleListAdapter modifiersSimpleListAdapter = new ModifiersSimpleListAdapter();
        holder.positionModifiersList.setAdapter(modifiersSimpleListAdapter);
        // With no animator, a rebound row shows its new modifiers at once instead of animating
        // them.
        holder.positionModifiersList.setItemAnimator(null);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        CheckViewHolder checkViewHolder = (CheckViewHolder) holder;
        OrderPosition item = getItem(position);
        if (item != null) {
            checkViewHolder.positionName.setText(item.getReceiptPosition().getName());
            // Only NomenclativeType.product shows the badge; every other type hides it explicitly,
            // because a recycled holder keeps the previous row's visibility.
            if (item.getReceiptPosition().getProductType() == NomenclativeType.product) {
                checkViewHolder.cookingBadge.setVisibility(View.VISIBLE);
            } else {
                checkViewHolder.cookingBadge.setVisibility(View.GONE);
            }
            checkViewHolder.positionCount.setText(NumbersUtils.printCount(item.getReceiptPosition().getQuantity()));

            ModifiersSimpleListAdapter modifiersListAdapter = (ModifiersSimpleListAdapter) checkViewHolder.positionModifiersList.getAdapter();
            if (modifiersListAdapter != null) {
                if (item.getReceiptPosition().getModifiers() != null && !item.getReceiptPosition().getModifiers().isEmpty()) {
                    checkViewHolder.positionModifiersList.setVisibility(View.VISIBLE);
                    // A fresh copy is submitted because ListAdapter ignores a list that is the
                    // same instance as its current one, so modifiers changed in place would
                    // otherwise not be diffed.
                    modifiersListAdapter.submitList(new ArrayList<>(item.getReceiptPosition().getModifiers()));
                } else {
                    checkViewHolder.positionModifiersList.setVisibility(View.GONE);
                    // A null or empty modifier list clears the nested adapter, so a recycled
                    // holder does not keep showing the previous position's modifiers.
                    modifiersListAdapter.submitList(null);
                }
            }
            // Each lambda captures the item bound now; rebinding the holder replaces both
            // listeners with ones for the new item.
            holder.itemView.setOnClickListener(view -> onCheckItemClickListener.onClick(item));
            holder.itemView.setOnLongClickListener(view -> {
                onCheckItemClickListener.onLongClick(item);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            });

            // установка параметров отображения

            // Accomplished positions
            if (item.status == OrderPositionStatus.COMPLETED) {
                checkViewHolder.container.setBackgroundColor(checkViewHolder.itemView.getContext().getResources().getColor(R.color.green_light));
            } else {
                // Resource 0 removes the background, undoing the green that a recycled holder may
                // carry from a completed position.
                checkViewHolder.container.setBackgroundResource(0);
            }
        }
    }

    public interface OnCheckItemClickListener {
        void onClick(OrderPosition orderPosition);
        void onLongClick(OrderPosition orderPosition);
    }


    public static class CheckViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.position_name)
        public TextView positionName;
        @BindView(R.id.container)
        public View container;
        @BindView(R.id.cooking_badge)
        public View cookingBadge;
        @BindView(R.id.position_count)
        public TextView positionCount;
        @BindView(R.id.position_modifiers_list)
        public RecyclerView positionModifiersList;

        public CheckViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from itemView; onCreateViewHolder uses
            // positionModifiersList right after construction, so this must run in the constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
