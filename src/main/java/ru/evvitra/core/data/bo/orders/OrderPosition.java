/*
 * One position of an order: the receipt line, its status and when it was last updated, with a
 * shallow clone used by Order.clone().
 */
package ru.evvitra.core.data.bo.orders;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import ru.evvitra.core.data.bo.ReceiptPosition;

@Data
@EqualsAndHashCode
public class OrderPosition implements Cloneable {
    public String uuid;
    public ReceiptPosition receiptPosition;
    public OrderPositionStatus status;
    @SerializedName("updated_at") public Date updatedAt;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // The copy is shallow, so the clone shares the same ReceiptPosition and Date objects as
        // the original.
        return super.clone();
    }
}
