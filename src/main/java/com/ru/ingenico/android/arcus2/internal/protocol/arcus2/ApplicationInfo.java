/*
 * Turns the body of an application-info reply into named string entries in the command's Bundle.
 * parseCommandData walks the fields that follow the command header. When a field's bytes begin
 * with one of seven tag prefixes, it stores the rest of the field, decoded with the platform
 * default charset, under the matching EXTRA_ key from Arcus2ProtocolCommand. Fields with no known
 * tag are skipped without error.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;

import java.util.List;

final class ApplicationInfo extends Arcus2ProtocolCommand
{
	/**
	 * Tags are matched as raw bytes, so they are encoded with the same default charset that is
	 * used later to decode the values.
	 */
	private static final byte[] APP_INFO_FIELD_FAMILY = "FAMILY:".getBytes();
	private static final byte[] APP_INFO_FIELD_APP_VERSION = "VER:".getBytes();
	private static final byte[] APP_INFO_FIELD_HOST_PROTOCOL = "PROTO:".getBytes();
	private static final byte[] APP_INFO_FIELD_BUILD_SYMBOLS = "BUILD:".getBytes();
	private static final byte[] APP_INFO_FIELD_RECEIPT_ENCODING = "RCPTENC:".getBytes();
	private static final byte[] APP_INFO_FIELD_OS_VERSION = "OSVER:".getBytes();
	private static final byte[] APP_INFO_FIELD_SERIAL_NUMBER = "SN:".getBytes();

	ApplicationInfo()
	{
		super(CommandType.APPLICATION_INFO);
	}

	@Override
	public void parseCommandData(byte[] buffer)
	{
		// getData creates the Bundle if none exists yet; entries already present are kept, and a
		// tag that appears twice overwrites the earlier value.
		extraData = getData();
		// ArrayUtils.split gets commandType.length() as its start offset, so the command header is
		// not read as a field; each resulting piece is then matched against the tags.
		List<byte[]> fields = ArrayUtils.split(buffer, commandType.length(), ITEM_SEPARATOR);
		for (byte[] field : fields)
		{
			// None of the seven prefixes begins another, so reordering these tests would not
			// change which branch a field takes.
			if (ArrayUtils.startsWith(field, APP_INFO_FIELD_FAMILY))
			{
				// The value is everything after the prefix: a field FAMILY:ABC yields ABC, and a
				// bare FAMILY: yields an empty string.
				String family = new String(field, APP_INFO_FIELD_FAMILY.length, field.length
						- APP_INFO_FIELD_FAMILY.length);
				extraData.putString(EXTRA_TELIUM_APPLICATION_FAMILY, family);
			}
			else if (ArrayUtils.startsWith(field, APP_INFO_FIELD_APP_VERSION))
			{
				String version = new String(field, APP_INFO_FIELD_APP_VERSION.length, field.length
						- APP_INFO_FIELD_APP_VERSION.length);
				extraData.putString(EXTRA_TELIUM_APPLICATION_VERSION, version);
			}
			else if (ArrayUtils.startsWith(field, APP_INFO_FIELD_HOST_PROTOCOL))
			{
				String protocol = new String(field, APP_INFO_FIELD_HOST_PROTOCOL.length, field.length
						- APP_INFO_FIELD_HOST_PROTOCOL.length);
				extraData.putString(EXTRA_TELIUM_APPLICATION_PROTOCOL, protocol);
			}
			else if (ArrayUtils.startsWith(field, APP_INFO_FIELD_BUILD_SYMBOLS))
			{
				String symbols = new String(field, APP_INFO_FIELD_BUILD_SYMBOLS.length, field.length
						- APP_INFO_FIELD_BUILD_SYMBOLS.length);
				extraData.putString(EXTRA_TELIUM_APPLICATION_BUILD_SYMBOLS, symbols);
			}
			else if (ArrayUtils.startsWith(field, APP_INFO_FIELD_RECEIPT_ENCODING))
			{
				String symbols = new String(field, APP_INFO_FIELD_RECEIPT_ENCODING.length, field.length
						- APP_INFO_FIELD_RECEIPT_ENCODING.length);
				extraData.putString(EXTRA_TELIUM_RECEIPT_ENCODING, symbols);
			}
			else if (ArrayUtils.startsWith(field, APP_INFO_FIELD_OS_VERSION))
			{
				String symbols = new String(field, APP_INFO_FIELD_OS_VERSION.length, field.length
						- APP_INFO_FIELD_OS_VERSION.length);
				extraData.putString(EXTRA_TELIUM_OS_VERSION, symbols);
			}
			else if (ArrayUtils.startsWith(field, APP_INFO_FIELD_SERIAL_NUMBER))
			{
				String symbols = new String(field, APP_INFO_FIELD_SERIAL_NUMBER.length, field.length
						- APP_INFO_FIELD_SERIAL_NUMBER.length);
				extraData.putString(EXTRA_TELIUM_SERIAL_NUMBER, symbols);
			}
		}
	}
}
