/*
 * Stores one plan address with per-nomenclature quantities and prices keyed by the same string,
 * and computes the total quantity and the total cost as doubles.
 */
package ru.evvitra.pos.ui.move;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import ru.evvitra.core.data.bo.plan.stumps.PlanAddressShort;

public class AmountToAddressInfo {

    public PlanAddressShort address;

    /**
     * The counts map drives both totals. A key that appears only in the price map is never
     * counted.
     */
    public Map<String, BigDecimal> nomenclativeCountsMap = new HashMap<>();
    public Map<String, BigDecimal> nomenclativePriceMap = new HashMap<>();

    public double getQuantity() {
        return nomenclativeCountsMap.values().stream().mapToDouble(BigDecimal::doubleValue).sum();
    }

    /**
     * A count with no price is treated as zero. For example, counts {a:2, b:3} and prices {a:10}
     * give 2*10 + 3*0 = 20. With an empty counts map the result is 0.
     */
    public double getSum() {
        double sum = 0;
        for (Map.Entry<String, BigDecimal> entry : nomenclativeCountsMap.entrySet()) {
            BigDecimal price = nomenclativePriceMap.get(entry.getKey());
            if (price == null)
                price = BigDecimal.ZERO;

            sum += entry.getValue().doubleValue() * price.doubleValue();
        }
        return sum;
    }
}
