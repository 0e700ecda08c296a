/*
 * Currencies offered in SumupSettings, each converted to SumUpPayment.Currency by its name.
 */
package ru.evvitra.devices.pay.sumup;

public enum SumupCurrency {
  BGN, BRL, CHF, CLP, COP, CZK, DKK, EUR, GBP, HRK, HUF, NOK, PLN, RON, SEK, USD
}
