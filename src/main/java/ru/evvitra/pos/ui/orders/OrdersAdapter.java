/*
 * Shows a list of orders as cards, each holding a nested list of its positions, and forwards taps
 * to one listener. Lists passed in are diffed by uuid for identity and by hashCode for content.
 * onCreateViewHolder sets up each card's inner RecyclerView once, with all cards sharing one view
 * pool. onBindViewHolder fills the card: the number, the time elapsed since creation, the comment
 * and delivery blocks, the pay state and the action button. The button's label and enabled state
 * depend on the setMayDoneOrders flag and on the order status; changing the flag rebinds every
 * card.
 */
package ru.evvitra.pos.ui.orders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.util.HashSet;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderPosition;
import ru.evvitra.pos.R;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

public class OrdersAdapter extends ListAdapter<Order, RecyclerView.ViewHolder> {
    /**
     * Every card's inner list is given this same pool, so position rows recycled from one card can
     * be reused by another.
     */
    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    private final OnCheckItemClickListener onCheckItemClickListener;
    /**
     * When false, every order shows the same enabled base action button; when true, the button
     * follows the order status.
     */
    private boolean isMayDoneOrders = false;

    /**
     * Offset in whole hours, applied through DateTimeZone.forOffsetHours when printing delivery
     * times; for example, 3 shows times at UTC+3.
     */
    private final int timeZone;

    /**
     * Day.month and 24-hour time with no year, for example "05.03 14:30".
     */
    private final DateTimeFormatter deliveryDateTimeFormatter = DateTimeFormat.forPattern("dd.MM HH:mm");

    protected OrdersAdapter(OnCheckItemClickListener onCheckItemClickListener, int timeZone) {
        super(new DiffUtil.ItemCallback<Order>() {
            @Override
            public boolean areItemsTheSame(Order oldItem, Order newItem) {
                // Identity is the uuid, so an order whose fields changed is updated in place
                // rather than removed and re-inserted.
                return oldItem.uuid.equals(newItem.uuid);
            }

            @Override
            public boolean areContentsTheSame(Order oldItem, Order newItem) {
                // Contents count as equal when hash codes match, so which changes trigger a rebind
                // depends on Order.hashCode.
                return oldItem.hashCode() == newItem.hashCode();
            }
        });

        this.onCheckItemClickListener = onCheckItemClickListener;
        this.timeZone = timeZone;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Timber.e("onCreateViewHolder order");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);

        OrderViewHolder holder = new OrderViewHolder(itemView);

        // The inner list does not take part in nested scrolling, so scroll gestures are left to
        // the outer list.
        holder.list.setNestedScrollingEnabled(false);
        holder.list.setRecycledViewPool(recycledViewPool);

        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext());
        holder.list.setLayoutManager(layoutManager);


        // Each card gets its own position adapter here, once; later binds only replace its click
        // listener and its list.
        OrderCheckAdapter orderCheckAdapter = new OrderCheckAdapter(new HashSet<>());

        holder.list.setAdapter(orderCheckAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(parent.getContext(), layoutManager.getOrientation());
        holder.list.addItemDecoration(dividerItemDecoration);

        // With no item animator, swapping in another order's positions on rebind happens without
        // change animations.
        holder.list.setItemAnimator(null);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        Order item = getItem(position);
        // A null item clears the holder's order, which makes updateTimeAfterStartView a no-op for
        // that card.
        if (item != null) {
            orderViewHolder.setItem(item);
            orderViewHolder.number.setText(String.format("№%s", item.getNumber()));

            // The cast relies on onCreateViewHolder having installed an OrderCheckAdapter on this
            // list.
            OrderCheckAdapter adapter = (OrderCheckAdapter) orderViewHolder.list.getAdapter();
            if (adapter != null) {

                // The listener is replaced on every bind, so a recycled card reports clicks for
                // the order it now shows, not the previous one; long clicks on positions are
                // ignored.
                adapter.setOnCheckItemClickListener(new OrderCheckAdapter.OnCheckItemClickListener() {
                    @Override
                    public void onClick(OrderPosition checkItem) {
                        onCheckItemClickListener.onOrderPositionClick(item, checkItem);
                    }

                    @Override
                    public void onLongClick(OrderPosition checkItem) {

                    }

                });
                adapter.submitList(item.getPositions());
            }

            orderViewHolder.itemView.setOnClickListener(view -> {
                onCheckItemClickListener.onOrderClick(item);
            });

            // This must come after setItem, because it reads the holder's stored order.
            orderViewHolder.updateTimeAfterStartView();

            orderViewHolder.buttonOk.setOnClickListener(view -> {
                onCheckItemClickListener.onButtonOkClick(item);
            });
            orderViewHolder.buttonOk.setOnLongClickListener(view -> {
                onCheckItemClickListener.onButtonOkLongClick(item);

                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            });


            // Every branch sets the visibility explicitly, because a recycled card keeps whatever
            // state its previous order left. The info block hides only when the order is neither a
            // delivery nor has a comment. The comment shows only when it is non-empty. The
            // delivery block shows only for deliveries.
            if (item.rawReceipt != null) {
                AdditionalInfo additionalInfo = item.rawReceipt.getAdditionalInfo();
                if (!item.rawReceipt.isDelivery() && !hasComment(item.rawReceipt)) {
                    orderViewHolder.infoBound.setVisibility(View.GONE);
                }
                else {
                    if (hasComment(item.rawReceipt)) {
                        orderViewHolder.commentField.setVisibility(View.VISIBLE);
                        orderViewHolder.commentField.setText(additionalInfo.deliveryInfo.getComment());
                    }
                    else {
                        orderViewHolder.commentField.setVisibility(View.GONE);
                    }
                    orderViewHolder.infoBound.setVisibility(View.VISIBLE);
                }

                if (item.rawReceipt.isDelivery()) {
                    orderViewHolder.deliveryInfoBound.setVisibility(View.VISIBLE);
                    orderViewHolder.deliveryTypeLabel.setText(additionalInfo.deliveryType.name);
                    DeliveryInfo deliveryInfo = additionalInfo.deliveryInfo;
                    if (deliveryInfo != null) {
                        // The stored delivery time is shifted to the fixed offset before printing,
                        // so with timeZone 3 the label shows UTC+3 wall-clock time.
                        DateTime deliveryDateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(DateTimeZone.forOffsetHours(timeZone));
                        orderViewHolder.deliveryDateTimeLabel.setVisibility(View.VISIBLE);
                        orderViewHolder.deliveryDateTimeLabel.setText(deliveryDateTimeFormatter.print(deliveryDateTime));
                    }
                    else {
                        orderViewHolder.deliveryDateTimeLabel.setVisibility(View.GONE);
                    }
                }
                else {
                    orderViewHolder.deliveryInfoBound.setVisibility(View.GONE);
                }
            }
            else {
                orderViewHolder.infoBound.setVisibility(View.GONE);
                orderViewHolder.deliveryInfoBound.setVisibility(View.GONE);
            }


            // With the flag on, the button steps through the workflow. A CREATED order offers
            // "assembled" on the plain title background. An ASSEMBLED order offers "issued" on the
            // accent background. REJECTED and COMPLETED orders hide the button.
            if (isMayDoneOrders) {
                switch (item.status) {
                    case CREATED:
                        orderViewHolder.buttonOk.setEnabled(true);
                        orderViewHolder.buttonOk.setAlpha(1f);
                        orderViewHolder.buttonOk.setVisibility(View.VISIBLE);
                        orderViewHolder.buttonOk.setText(R.string.assembled_state);
                        orderViewHolder.titleBound.setBackgroundResource(R.drawable.order_title_bg);

                        break;
                    case ASSEMBLED:
                        // an assembled order can only be issued once it is paid
                        orderViewHolder.buttonOk.setEnabled(item.isPaid());
                        // An unpaid assembled order keeps the button visible but disabled and
                        // dimmed to 30% opacity.
                        orderViewHolder.buttonOk.setAlpha(item.isPaid() ? 1f : 0.3f);

                        orderViewHolder.buttonOk.setVisibility(View.VISIBLE);
                        orderViewHolder.buttonOk.setText(R.string.issued_state);
                        orderViewHolder.titleBound.setBackgroundResource(R.drawable.order_title_bg_accent);

                        break;
                    case REJECTED:
                    case COMPLETED:
                        orderViewHolder.buttonOk.setVisibility(View.GONE);
                        orderViewHolder.titleBound.setBackgroundResource(R.drawable.order_title_bg_accent);


                        break;
                }
            }
            else {
                orderViewHolder.buttonOk.setEnabled(true);
                orderViewHolder.buttonOk.setAlpha(1f);
                orderViewHolder.buttonOk.setVisibility(View.VISIBLE);
                orderViewHolder.buttonOk.setText(R.string.base_action);
                orderViewHolder.titleBound.setBackgroundResource(R.drawable.order_title_bg);

            }

            orderViewHolder.buttonPay.setOnClickListener(v -> {
                onCheckItemClickListener.onOrderPayClick(item);
            });

            // The pay button and the paid label are mutually exclusive, and the choice depends
            // only on isPaid.
            if (!item.isPaid()) {
                orderViewHolder.buttonPay.setVisibility(View.VISIBLE);
                orderViewHolder.payStateLabel.setVisibility(View.GONE);

            }
            else {
                orderViewHolder.buttonPay.setVisibility(View.GONE);
                orderViewHolder.payStateLabel.setVisibility(View.VISIBLE);

            }


        } else {
            orderViewHolder.setItem(null);
            orderViewHolder.number.setText("");

        }
    }

    /**
     * Implemented by the screen hosting the list; a position click passes both the order and the
     * tapped position.
     */
    public interface OnCheckItemClickListener {
        void onOrderClick(Order order);
        void onOrderPayClick(Order order);


        void onOrderPositionClick(Order order, OrderPosition orderPosition);
        void onButtonOkClick(Order order);
        void onButtonOkLongClick(Order order);

    }

    /**
     * True only when every level from receipt to comment is present and the comment is non-empty.
     * For example, a receipt with additional info but no delivery info returns false.
     */
    private boolean hasComment(Receipt receipt) {
        if (receipt == null)
            return false;

        if (receipt.getAdditionalInfo() == null)
            return false;

        if (receipt.getAdditionalInfo().getDeliveryInfo() == null)
            return false;

        return !TextUtils.isEmpty(receipt.getAdditionalInfo().getDeliveryInfo().getComment());
    }

    public void setMayDoneOrders(boolean mayDoneOrders) {
        // It notifies only on an actual change, and then rebinds all cards, because every card's
        // action button depends on this flag.
        if (isMayDoneOrders != mayDoneOrders) {
            isMayDoneOrders = mayDoneOrders;
            notifyDataSetChanged();
        }
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The bound order is kept here so the elapsed time can be recomputed later without going
         * through the adapter.
         */
        private Order item;

        @BindView(R.id.number)
        public TextView number;

        @BindView(R.id.info_bound)
        public View infoBound;
        @BindView(R.id.time)
        public TextView time;

        @BindView(R.id.button_pay)
        public Button buttonPay;
        @BindView(R.id.pay_state_label)
        public View payStateLabel;

        @BindView(R.id.title_bound)
        public View titleBound;

        @BindView(R.id.container)
        public CardView container;
        @BindView(R.id.list)
        public RecyclerView list;

        @BindView(R.id.button_ok)
        public MaterialButton buttonOk;


        @BindView(R.id.delivery_info_bound)
        public View deliveryInfoBound;
        @BindView(R.id.comment_field)
        public TextView commentField;
        @BindView(R.id.delivery_type_label)
        public TextView deliveryTypeLabel;
        @BindView(R.id.delivery_date_time_label)
        public TextView deliveryDateTimeLabel;


        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from this card's layout; the constructor fails if a
            // required view is missing.
            ButterKnife.bind(this, itemView);
        }

        public Order getItem() {
            return item;
        }

        public void setItem(Order item) {
            this.item = item;
        }

        /**
         * Refreshes the elapsed-time label whenever it is called, and does nothing when no order
         * is bound.
         */
        public void updateTimeAfterStartView() {
            if (item == null)
                return;

            long millis = TimeUtils.getNowMillis();

            // Both instants are truncated to whole seconds before subtracting. For example, now
            // 1,000,090,500 ms and created 1,000,000,000 ms give 1,000,090 − 1,000,000 = 90
            // seconds passed to formatSeconds.
            time.setText(TimeUtils.formatSeconds((millis / 1000) - (item.getCreatedAt().getTime() / 1000)));
        }


    }
}
