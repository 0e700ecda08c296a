package ru.evvitra.core.data.bo;

import java.math.BigDecimal;

/**
 * Подсчитанные итоговые значения чека
 */
public class Totals {
	/**
	 * Общая сумма чека
	 */
	public BigDecimal checkTotalPrice = BigDecimal.ZERO;
	/**
	 * Общая сумма чека без скидки
	 */
	public BigDecimal checkTotalWithoutDiscount = BigDecimal.ZERO;
	/**
	 * Сумма скидки по чеку
	 */
	public BigDecimal checkTotalDiscountMoney = BigDecimal.ZERO;
	/**
	 * Скидка чека в процентах
	 */
	public BigDecimal checkTotalDiscountPercents = BigDecimal.ZERO;
	/**
	 * Округление чека
	 */
	public BigDecimal checkTotalRound = BigDecimal.ZERO;
	/**
	 * Общая сумма бонусов
	 */
	public BigDecimal checkTotalBonuses = BigDecimal.ZERO;

	/**
	 * Like the other totals, this starts at BigDecimal.ZERO rather than null, so callers can add
	 * to it without checking for null.
	 */
	public BigDecimal leftToPay = BigDecimal.ZERO;

	/**
	 * Общая сумма налога
	 */
	public BigDecimal tax = BigDecimal.ZERO;
}
