/*
 * Carries the raw scanned barcode; weight and productCode are left null by the constructor and set
 * separately.
 */
package ru.evvitra.pos.service.events;

import java.math.BigDecimal;

public class BarCodeEvent {

    public final String raw;
    public BigDecimal weight;
    public String productCode;

    public BarCodeEvent(String raw) {
        this.raw = raw;
    }
}
