package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An object of this class holds all necessary information about report data.
 */
public class ReportResult implements Parcelable {

	/**
	 * Report result code
	 */
	private static final String CODE = "code";

	/**
	 * Report message
	 */
	private static final String MESSAGE = "message";

	/**
	 * Slip
	 */
	private static final String SLIP = "slip";

	/** An object of the internal CREATOR class that generates ReportResult. */
	public static final Creator<ReportResult> CREATOR = new Creator<ReportResult>() {
		public ReportResult createFromParcel(final Parcel in) {
			return new ReportResult(in);
		}

		public ReportResult[] newArray(final int size) {
			return new ReportResult[size];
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
	public ReportResult() {
		bundle = new Bundle();
	}

	/**
	 * Must read exactly what writeToParcel writes, which is a single Bundle. The class loader is
	 * used to resolve Parcelable values in it.
	 */
	private ReportResult(Parcel paramParcel) {
		this.bundle = paramParcel.readBundle(ReportResult.class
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
		// All fields travel inside the bundle, so keys added later need no change here.
		paramParcel.writeBundle(bundle);
	}

	/**
	 * Returns report result code.
	 * 
	 * @return int in which the result code should be written.
	 */
	public int getCode() {
		// Bundle.getInt returns 0 for a missing key, so an unset code cannot be told apart from a
		// code of 0.
		return bundle.getInt(CODE);
	}

	/**
	 * Sets report result code.
	 * 
	 * @param code
	 *            The int which represents report result code.
	 */
	public void setCode(int code) {
		bundle.putInt(CODE, code);
	}

	/**
	 * Returns report slip.
	 * 
	 * @return String in which the report slip should be written.
	 */
	public String getSlip() {
		// Returns null if no slip was stored.
		return bundle.getString(SLIP);
	}

	/**
	 * Sets report slip.
	 * 
	 * @param slip
	 *            The String which represents report slip.
	 */
	public void setSlip(String slip) {
		bundle.putString(SLIP, slip);
	}

	/**
	 * Returns report result message.
	 * 
	 * @return String in which the result message should be written.
	 */
	public String getMessage() {
		// Returns null if no message was stored.
		return bundle.getString(MESSAGE);
	}

	/**
	 * Sets report result message.
	 * 
	 * @param message
	 *            The String which represents report result message.
	 */
	public void setMessage(String message) {
		bundle.putString(MESSAGE, message);
	}
}
