package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An object of this class holds all necessary information about service method
 * parameters.
 */
public final class ServiceParams implements Parcelable {

	/**
	 * Extra transaction data.
	 */
	private static final String EXTRA_TRANSACTION_DATA = "extraTransactionData";

	/** An object of the internal CREATOR class that generates ServiceParams. */
	public static final Creator<ServiceParams> CREATOR = new Creator<ServiceParams>() {
		@Override
		public ServiceParams createFromParcel(final Parcel in) {
			return new ServiceParams(in);
		}

		@Override
		public ServiceParams[] newArray(final int size) {
			return new ServiceParams[size];
		}
	};

	/**
	 * An object which contains all necessary information about service method
	 * parameters.
	 */
	private final Bundle bundle;

	/**
	 * Constructor, in fact, initializes a new bundle for storing service method
	 * parameters essential information.
	 */
	public ServiceParams() {
		bundle = new Bundle();
	}

	/**
	 * Reads the single Bundle written by writeToParcel. Both sides must agree on this layout.
	 */
	private ServiceParams(Parcel paramParcel) {
		this.bundle = paramParcel.readBundle(ServiceParams.class
				.getClassLoader());
	}

	@Override
	public int describeContents() {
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
		// Only the bundle is written, so parameters added later as new keys keep the same parcel
		// format.
		paramParcel.writeBundle(bundle);
	}

	/**
	 * Returns extra transaction data.
	 * 
	 * @return String extra transaction data.
	 */
	public final String getExtraTransactionData() {
		// Returns null if no extra data was stored.
		return bundle.getString(EXTRA_TRANSACTION_DATA);
	}

	/**
	 * Sets extra transaction data.
	 * 
	 * @param extraTransactionDataName
	 *            Extra transaction data.
	 */
	public final void setExtraTransactionData(String extraTransactionDataName) {
		bundle.putString(EXTRA_TRANSACTION_DATA, extraTransactionDataName);
	}

	@Override
	public String toString() {
		// Includes the bundle's own string form, so stored values may appear in logs.
		return "ServiceParams{" + "bundle=" + bundle + '}';
	}
}
