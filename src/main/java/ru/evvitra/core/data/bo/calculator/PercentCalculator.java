package ru.evvitra.core.data.bo.calculator;

import java.math.BigDecimal;

/**
 * Percents use two decimal places with HALF_UP rounding.
 */
public abstract class PercentCalculator {
	public static final int PERCENT_PRECISION = 2;

	private static final BigDecimal HUNDRED = new BigDecimal("100");

	/**
	 * Which percent of total the part makes: 1000 and 150 give 15.00. A zero total gives ZERO.
	 */
	public static BigDecimal calcPart(BigDecimal total, BigDecimal part) {
		if (total.compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		}
		return part.multiply(HUNDRED).divide(total, PERCENT_PRECISION, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * The given percent of amount: 200 at 15 gives 30.00.
	 */
	public static BigDecimal calcPercent(BigDecimal amount, BigDecimal percent) {
		return amount.multiply(percent).divide(HUNDRED, PERCENT_PRECISION, BigDecimal.ROUND_HALF_UP);
	}
}
