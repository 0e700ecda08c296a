package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An object of this class holds all necessary information about currency.
 */
public final class Currency implements Parcelable {

	/**
	 * Currency code used in the application. For example “840” or “978”.
	 */
	private static final String CURRENCY_CODE = "currencyCode";

	/**
	 * Currency code visible for a user. For example “USD” or “EUR”.
	 */
	private static final String CURRENCY_CAPTION = "currencyCaption";

	/** An object of the internal CREATOR class that generates Currency. */
	public static final Creator<Currency> CREATOR = new Creator<Currency>() {
		public Currency createFromParcel(final Parcel in) {
			return new Currency(in);
		}

		public Currency[] newArray(final int size) {
			return new Currency[size];
		}
	};

	/**
	 * An object which contains all necessary information about currency.
	 */
	private final Bundle bundle;

	/**
	 * Constructor, in fact, initializes a new bundle for storing currency
	 * essential information.
	 */
	public Currency() {
		bundle = new Bundle();
	}

	/**
	 * The whole state is one Bundle, so reading must mirror writeToParcel exactly. The class
	 * loader lets any Parcelable values in the bundle be rebuilt.
	 */
	private Currency(Parcel paramParcel) {
		this.bundle = paramParcel.readBundle(Currency.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		// No file descriptors are carried, so no CONTENTS_FILE_DESCRIPTOR flag is reported.
		return 0;
	}

	/**
	 * Flattens this object in to a Parcel.
	 * 
	 * @param paramParcel
	 *            The Parcel in which the object should be written.
	 * @param paramInt
	 *            Additional flags about how the object should be written. May
	 *            be 0 or PARCELABLE_WRITE_RETURN_VALUE.
	 */
	@Override
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		// Writes only the bundle. A new field needs a new key, not a change to the parcel layout.
		paramParcel.writeBundle(bundle);
	}

	/**
	 * Returns currency code used in the application. For example “840” or
	 * “978”.
	 * 
	 * @return String in which the currency code should be written.
	 */
	public String getCurrencyCode() {
		// Returns null if the code was never set.
		return bundle.getString(CURRENCY_CODE);
	}

	/**
	 * Sets currency code used in the application. For example “840” or
	 * “978”.
	 * 
	 * @param currencyCodeName
	 *            The String which represents currency code.
	 */
	public void setCurrencyCode(String currencyCodeName) {
		bundle.putString(CURRENCY_CODE, currencyCodeName);
	}

	/**
	 * Returns currency code visible for a user. For example “USD” or “EUR”.
	 * 
	 * @return String in which the currency code should be written.
	 */
	public String getCurrencyCaption() {
		// Returns null if the caption was never set.
		return bundle.getString(CURRENCY_CAPTION);
	}

	/**
	 * Sets currency code visible for a user. For example “USD” or “EUR”.
	 * 
	 * @param currencyCaptionName
	 *            String which represents currency code.
	 */
	public void setCurrencyCaption(String currencyCaptionName) {
		bundle.putString(CURRENCY_CAPTION, currencyCaptionName);
	}
}
