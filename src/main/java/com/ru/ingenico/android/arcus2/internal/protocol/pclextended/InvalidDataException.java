/*
 * Checked exception that keeps the raw bytes that failed to parse, returned by getData.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.pclextended;

class InvalidDataException extends Exception {
	
	private final byte [] data;
	private static final long serialVersionUID = 1L;

	InvalidDataException(byte [] data) {
		super();
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

}
