package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An object of this class holds all necessary information about service method
 * response.
 */
public class ServiceResult implements Parcelable {

	/**
	 * Service method response code
	 */
	private static final String CODE = "code";

	/**
	 * Service method response message.
	 */
	private static final String MESSAGE = "message";

	/** An object of the internal CREATOR class that generates ServiceResult. */
	public static final Creator<ServiceResult> CREATOR = new Creator<ServiceResult>() {
		public ServiceResult createFromParcel(final Parcel in) {
			return new ServiceResult(in);
		}

		public ServiceResult[] newArray(final int size) {
			return new ServiceResult[size];
		}
	};

	/**
	 * An object which contains all necessary information about response.
	 */
	private Bundle bundle;

	/**
	 * Constructor, in fact, initializes a new bundle for storing result
	 * essential information.
	 */
	public ServiceResult() {
		bundle = new Bundle();
	}

	/**
	 * Mirrors writeToParcel: the parcel holds exactly one Bundle, read with this class's loader.
	 */
	private ServiceResult(Parcel paramParcel) {
		this.bundle = paramParcel.readBundle(ServiceResult.class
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
		// The bundle is the only state written; any field not stored in it is lost across the
		// parcel.
		paramParcel.writeBundle(bundle);
	}

	/**
	 * Returns service method response code.
	 * 
	 * @return int in which the response code should be written.
	 */
	public int getCode() {
		// Bundle.getInt yields 0 for a missing key, so a result whose code was never set reports
		// 0.
		return bundle.getInt(CODE);
	}

	/**
	 * Sets service method response code.
	 * 
	 * @param code
	 *            The int which represents response code.
	 */
	public void setCode(int code) {
		bundle.putInt(CODE, code);
	}

	/**
	 * Returns response result message.
	 * 
	 * @return String in which the result message should be written.
	 */
	public String getMessage() {
		// Returns null when no message was set.
		return bundle.getString(MESSAGE);
	}

	/**
	 * Sets response result message.
	 * 
	 * @param messageName
	 *            The String which represents response message.
	 */
	public void setMessage(String messageName) {
		bundle.putString(MESSAGE, messageName);
	}
}
