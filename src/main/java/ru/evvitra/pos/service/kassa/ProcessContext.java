/*
 * Holds the settings for processing one receipt. It is built through Lombok's builder, and
 * printing defaults to on with a sleep count of one. isPay reports whether payment parameters are
 * present.
 */
package ru.evvitra.pos.service.kassa;

import lombok.Builder;
import lombok.Data;
import ru.evvitra.core.data.bo.Receipt;

@Builder
@Data
public class ProcessContext {
    private Receipt receipt;

    @Builder.Default
    private boolean isPrintReceipt = true;

    private boolean isPrintSleep;

    @Builder.Default
    private int sleepCount = 1;

    private PayParams payParams;

    private boolean inBackground;

    private boolean isForcePrinting;

    public boolean isPay() {
        return payParams != null;
    }
}
