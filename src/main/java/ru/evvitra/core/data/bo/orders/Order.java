/*
 * Order data objects received as JSON, with Gson mapping the snake_case timestamp keys and Lombok
 * generating accessors, equals and hashCode. clone() makes a copy whose position list and receipt
 * no longer share references with the source, so one can be edited without changing the other.
 * isPaid() reads only rawReceipt and needs it to be non-null.
 */
package ru.evvitra.core.data.bo.orders;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentState;
import ru.evvitra.core.data.bo.Receipt;

import timber.log.Timber;

@Data
@EqualsAndHashCode
public class Order implements Cloneable {
    public String uuid;
    public String number;
    public String receiptId;

    public List<OrderPosition> positions;
    public OrderStatus status;
    public Receipt rawReceipt;
    public String rejectReason;

    /**
     * Gson reads and writes this field under the JSON key "created_at" instead of the field name.
     */
    @SerializedName("created_at")
    public Date createdAt;

    @SerializedName("updated_at")
    public Date updatedAt;

    @Override
    public Object clone() {
        try {
            // super.clone() copies every field by reference; the next steps replace the mutable
            // parts.
            Order clonedOrder = (Order) super.clone();
            // A fresh list is always created, so an order whose positions were null clones to one
            // with an empty list, and the two orders then differ under the generated equals.
            clonedOrder.positions = new ArrayList<>();
            if (this.positions != null)
                for (OrderPosition p : positions) {
                    clonedOrder.positions.add((OrderPosition) p.clone());
                }
            if (rawReceipt != null) {
                // The receipt is replaced by the object that rawReceipt.toBuilder().build()
                // returns, instead of the reference that super.clone() copied.
                clonedOrder.rawReceipt = rawReceipt.toBuilder().build();
            }

            return clonedOrder;

        } catch (CloneNotSupportedException e) {
            Timber.e(e);
            // Callers get null rather than an exception when cloning fails, so they must check the
            // result.
            return null;
        }
    }
    
    public boolean isPaid() {
        // A zero total counts as paid without looking at the payments, even when the payment list
        // is null. compareTo ignores scale, so 0.00 also matches.
        if (this.rawReceipt.getTotalPrice().compareTo(BigDecimal.ZERO)  == 0) return true;
            if (this.rawReceipt.getPayments() == null || this.rawReceipt.getPayments().isEmpty()) return false;

        BigDecimal paymentsSum = BigDecimal.ZERO;

        // Only SUCCESS payments are added. Example: total 100 with successful payments 60 and 40
        // and a failed one of 30 gives a sum of 100, so the order is paid.
        for (Payment payment : this.rawReceipt.getPayments())
            if (payment.getState() == PaymentState.SUCCESS) paymentsSum = paymentsSum.add(payment.getValue());

        // Overpayment also counts as paid, because the sum only has to reach the total.
        return this.rawReceipt.getTotalPrice().compareTo(paymentsSum)  <= 0;
    }
}
