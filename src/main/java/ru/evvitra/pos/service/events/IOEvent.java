/*
 * Describes one receipt-related action as a receipt, position, price, totals, quantity change and
 * discount details plus an EventType. Lombok generates the builder and toString.
 */
package ru.evvitra.pos.service.events;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import lombok.Builder;
import lombok.ToString;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.smotrenovna.video.contract.EventType;

@Builder(builderMethodName = "hiddenBuilder", builderClassName = "IOEventBuilder")
@ToString
public class IOEvent {

    public final String correlationId;
    public Receipt receipt;
    public ReceiptPosition receiptPosition;
    public BigDecimal positionProductPrice;
    public EventType eventType;
    public Totals totals;
    public BigDecimal countDelta;
    public String discountId;
    public String discountName;
    public String comment;
    /**
     * Gson uses the snake_case names step_id and device_log_id for these two fields.
     */
    @SerializedName("step_id")
    public String stepId;
    @SerializedName("device_log_id")
    public String deviceLogId;

    /**
     * Creates builder with correlation ID.
     *
     * @param correlationId id
     * @return builder
     */
    public static IOEventBuilder builder(String correlationId) {
        // Every event built this way starts with a correlation ID. The Lombok builder is renamed
        // hiddenBuilder so that callers go through this method.
        return hiddenBuilder().correlationId(correlationId);
    }
}
