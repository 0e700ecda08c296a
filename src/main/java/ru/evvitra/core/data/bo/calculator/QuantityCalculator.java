/*
 * Static helpers for quantity arithmetic on BigDecimal: multiply, divide, round and toBigDecimal
 * fix results at three decimal places with half-up rounding, while add and subtract keep the
 * operands' own scale.
 */
package ru.evvitra.core.data.bo.calculator;

import java.math.BigDecimal;
import java.util.Objects;

public abstract class QuantityCalculator {
	/**
	 * Three places, so 1.2345 rounds to 1.235.
	 */
	private static final int QUANTITY_PRECISION = 3;

	public static BigDecimal add(BigDecimal first, BigDecimal second) {
		return first.add(second);
	}
	public static BigDecimal subtract(BigDecimal first, BigDecimal second) {
		return first.subtract(second);
	}

	public static BigDecimal multiply(BigDecimal amount, BigDecimal number) {
		return amount.multiply(number).setScale(QUANTITY_PRECISION,BigDecimal.ROUND_HALF_UP);
	}

	public static BigDecimal toBigDecimal(double value) {
		// Starts from the exact binary value of the double and then rounds, the same way
		// MoneyCalculator.toBigDecimal does.
		return round(new BigDecimal(value));
	}

	public static BigDecimal round(BigDecimal number) {
		return Objects.requireNonNull(number).setScale(QUANTITY_PRECISION,BigDecimal.ROUND_HALF_UP);
	}

	public static BigDecimal divide(BigDecimal amount, BigDecimal divisor) {
		return amount.divide(divisor,QUANTITY_PRECISION,BigDecimal.ROUND_HALF_UP);
	}
}
