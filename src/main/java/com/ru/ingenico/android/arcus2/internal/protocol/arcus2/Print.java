/*
 * Decodes a print request by storing the CP1251 text after the command name under "text" in the
 * command's data bundle.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.UnsupportedEncodingException;

/**
 * ARCUS2
 */

final class Print extends Arcus2ProtocolCommand {

	public Print() {
		super(CommandType.PRINT);
	}

	@Override
	public void parseCommandData(byte[] commandData) {
		extraData = getData();
		try {
			// If decoding fails, the bundle is returned from getData but is left without a "text"
			// entry.
			String text = new String(commandData, "CP1251").substring(commandType.length());
			extraData.putString("text", text);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
