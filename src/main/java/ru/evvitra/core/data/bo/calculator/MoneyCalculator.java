/*
 * Static helpers for money arithmetic on BigDecimal. Most of them fix results at two decimal
 * places with half-up rounding; add keeps the operands' scale, toLong converts to whole
 * hundredths, and minusTax takes a tax share out of an amount. Each method stands alone and none
 * keeps state.
 */
package ru.evvitra.core.data.bo.calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import ru.evvitra.core.data.bo.TaxNumberType;

public abstract class MoneyCalculator {
	/**
	 * Two decimal places, used by each method here that rounds to money scale.
	 */
	public static final int MONEY_PRECISION = 2;

	private static final BigDecimal HUNDRED = new BigDecimal("100");

	public static BigDecimal add(BigDecimal first, BigDecimal second) {
		return first.add(second);
	}

	/**
	 * Converts to hundredths, so 12.34 becomes 1234. longValueExact throws ArithmeticException if a
	 * fraction remains after scaling or the result leaves long range.
	 */
	public static long toLong(BigDecimal amount) {
		return amount.multiply(HUNDRED).longValueExact();
	}

	/**
	 * Drops the fraction toward zero, so 12.99 gives 12 and -12.99 gives -12.
	 */
	public static BigDecimal roundDown(BigDecimal amount) {
		return amount.setScale(0, RoundingMode.DOWN);
	}

	/**
	 * Исключить НДС
	 */
	public static BigDecimal minusTax(BigDecimal amount, TaxNumberType taxType) {
		// Subtracts tax only when a type is given, isTaxIncluded is false and the rate is set and
		// non-zero; otherwise the amount comes back unchanged. Example: 120 at rate 20 gives a tax
		// part of 120*20/120 = 20.00, so 100.00 is returned.
		if (taxType != null && !taxType.isTaxIncluded() && taxType.getTaxValue() != null
			&& taxType.getTaxValue().doubleValue() != 0) {
			BigDecimal tax = BigDecimal.valueOf(taxType.getTaxValue().doubleValue());
			BigDecimal taxPart = amount.multiply(tax).divide(tax.add(BigDecimal.valueOf(100)), MONEY_PRECISION, BigDecimal.ROUND_HALF_UP);
			return amount.subtract(round(taxPart));
		}

		return amount;
	}

	public static BigDecimal multiply(BigDecimal amount, BigDecimal number) {
		return amount.multiply(number).setScale(MONEY_PRECISION,BigDecimal.ROUND_HALF_UP);
	}
	public static BigDecimal calcPart(BigDecimal amount, BigDecimal percent) {
		// Example: 250 at 10 percent gives 2500/100 = 25.00.
		return amount.multiply(percent).divide(HUNDRED, MONEY_PRECISION, BigDecimal.ROUND_HALF_UP);
	}

	public static BigDecimal toBigDecimal(double value) {
		// new BigDecimal(double) takes the exact binary value, so 0.1 arrives as slightly more
		// than 0.1 and rounds to 0.10.
		return new BigDecimal(value).setScale(MONEY_PRECISION,BigDecimal.ROUND_HALF_UP);
	}

	public static BigDecimal round(BigDecimal amount) {
		return Objects.requireNonNull(amount).setScale(MONEY_PRECISION,BigDecimal.ROUND_HALF_UP);
	}

	public static BigDecimal divide(BigDecimal amount, BigDecimal divisor) {
		return amount.divide(divisor,MONEY_PRECISION,BigDecimal.ROUND_HALF_UP);
	}
	public static BigDecimal calcPercent(BigDecimal currentProvide, BigDecimal selectedPercent) {
		// A zero amount returns BigDecimal.ZERO at scale 0 rather than at scale 2.
		if(currentProvide.compareTo(BigDecimal.ZERO)==0){
			return BigDecimal.ZERO;
		}
		// Moving the point two places turns 10 into 0.10, so 250 with 10 gives 25.00, the same as
		// calcPart.
		return currentProvide.multiply(selectedPercent.movePointLeft(2)).setScale(MONEY_PRECISION,BigDecimal.ROUND_HALF_UP);

	}
}
