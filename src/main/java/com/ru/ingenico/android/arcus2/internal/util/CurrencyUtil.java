package com.ru.ingenico.android.arcus2.internal.util;

import java.util.Currency;

/**
 * ISO 4217 lookups between numeric codes and {@link Currency}.
 */
public final class CurrencyUtil {

    private CurrencyUtil() {
    }

    /**
     * The currency with this numeric code (e.g. 643 gives RUB), or null if none has it.
     */
    public static Currency getCurrency(int numericCode) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numericCode) {
                return currency;
            }
        }
        return null;
    }

    public static int getNumericCode(Currency currency) {
        return currency.getNumericCode();
    }

    /**
     * Numeric code of an alphabetic ISO code, e.g. "EUR" gives 978.
     */
    public static int getNumericCode(String currencyCode) {
        return Currency.getInstance(currencyCode).getNumericCode();
    }
}
