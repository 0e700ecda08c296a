package ru.evvitra.core.data.bo.enums;

/**
 * No fiscal code is attached, so callers can only map these by name or ordinal.
 */
public enum SettlementMethod {
	FULL_PREPAYMENT,//Полная предоплата
	PARTIAL_PREPAYMENT,//Частичная предоплата
	ADVANCE_PAYMENT,//Аванс
	FULL_SETTLEMENT,//Полный расчет
	PARTIAL_SETTLEMENT,//Частичный расчет и кредит
	LEND,//Передача в кредит
	LOAN_PAYMENT//Оплата кредита
}
