/*
 * Not serializable; maps address keys to prices, with a default price.
 */
package ru.evvitra.core.data.bo;

import java.math.BigDecimal;
import java.util.Map;

public class CombinationPrice {
    public Map<String, BigDecimal> addresses;
    public BigDecimal defaultPrice;
}
