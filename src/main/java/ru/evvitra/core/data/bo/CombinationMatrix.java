/*
 * Serializable holder of a set of ids, a price per string key, and a fallback default price.
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

public class CombinationMatrix implements Serializable {
    public Set<String> ids;
    public Map<String, BigDecimal> priceLists;
    public BigDecimal defaultPrice;
}
