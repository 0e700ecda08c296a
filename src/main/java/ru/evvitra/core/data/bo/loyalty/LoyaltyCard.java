/*
 * Holds one loyalty card's holder details, bonus balance, bonus-percent bounds, attached promo and
 * per-promo counters as a plain serializable record. Lombok @Data adds accessors, equals, hashCode
 * and toString over every field, even though the fields are also public.
 */
package ru.evvitra.core.data.bo.loyalty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;
import ru.evvitra.core.data.bo.loyalty.conditions.MovePossibility;
import ru.evvitra.core.data.bo.promo.Promo;

@Data
public class LoyaltyCard implements Serializable {
    public String name;
    public String phone;
    public String cardNumber;
    public String programName;
    public String programId;
    public Date birthday;
    public double bonusBalance;
    public Promo promo;
    public double maxBonusPercents;
    public double minBonusPercents;
    public List<String> favoriteProductsIds;
    public String type;
    public LoyaltyType idType;
    public double addBonusPercents;
    public double price;
    public List<String> categoryToEarnBonuses;
    public List<String> categoryToSpendBonuses;
    /**
     * Counter values keyed by string, kept apart from the promo-code counters below.
     */
    public Map<String, Double> promoCounters;
    public Map<String, Double> promocodeCounters;
    public List<MovePossibility> movePossibilities;
}
