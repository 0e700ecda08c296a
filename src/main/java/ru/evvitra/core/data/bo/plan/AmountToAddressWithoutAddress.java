/*
 * Serializable per-address amount figures with no address object, extended by AmountToAddress. Its
 * flags and nullable fields decide whether the amount is auto-calculated.
 */
package ru.evvitra.core.data.bo.plan;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import ru.evvitra.core.data.bo.plan.enums.AmountToAddressMoveStatus;

public class AmountToAddressWithoutAddress implements Serializable {
    public String addressId;

    public double amount;

    public double amountBackup;

    public double currentAmount;
    public double comingProduced;
    public double currentSale;
    public double saleAverage;
    public double leftToSale;
    public double recommendation;
    public double currentRemainders;

    /**
     * Boxed so that null can mean "not set"; any non-null value makes AmountToAddress.isAutoCalc()
     * true.
     */
    public Double percents;

    /**
     * A non-null value, even an empty string, also counts as auto-calculation.
     */
    public String time;

    public Date lastUpdateTime;

    public Map<String, Double> source;

    public boolean isApproximately;

    public boolean isAuto;
    public boolean useRequest;
    /**
     * New instances start in the NEW move status.
     */
    public AmountToAddressMoveStatus status = AmountToAddressMoveStatus.NEW;
}
