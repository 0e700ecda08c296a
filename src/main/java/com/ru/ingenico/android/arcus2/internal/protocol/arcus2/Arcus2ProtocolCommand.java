/*
 * Base type for parsed protocol commands. It holds the command type, the inbound and outbound
 * transactions, an interrupt flag and a Bundle of parsed values keyed by the EXTRA_ names below.
 * Subclasses override parseCommandData and fill that Bundle through getData. getResponse picks the
 * reply bytes from the command type and the interrupt flag.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import android.os.Bundle;

import com.ru.ingenico.android.arcus2.Transaction;

class Arcus2ProtocolCommand
{
	public static final byte SEPARATOR_COLON = 0x3A;
	public static final String SEPARATOR_COLON_STRING = ":";
	public static final byte ITEM_SEPARATOR = 0x1B;
	public static final byte SEPARATOR_VERSION = 0x56;
	public static final byte SEPARATOR_BACKSLASH = 0x5C;
	public static final String RESPONSE_OK_STRING = "OK";
	public static final byte[] RESPONSE_OK = RESPONSE_OK_STRING.getBytes();
	public static final byte[] RESPONSE_ERROR = "ER".getBytes();
	public static final byte[] RESPONSE_CANCEL = "CANCEL".getBytes();

	public static final String EXTRA_RESPONSE_CODE = "response_code";
	public static final String EXTRA_AMOUNT = "amount";
	public static final String EXTRA_CARD_EXPIRATION = "card_expiration";
	public static final String EXTRA_PAN = "pan";
	public static final String EXTRA_TEXT = "text";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_INPUT_MODE = "input_mode";
	public static final String EXTRA_INPUT_MASK = "input_mask";
	public static final String EXTRA_MAX_KEYS = "max_keys";
	public static final String EXTRA_INITIAL_TEXT = "initial_text";
	public static final String EXTRA_OPERATION_ID = "operation_id";
	public static final String EXTRA_RECEIPT_TYPE = "receipt_type";
	public static final String EXTRA_MENU_ITEMS = "menu_items";
	public static final String EXTRA_DIALOG_TIMEOUT = "dialog_timeout";
	public static final String EXTRA_TELIUM_OS_VERSION = "telium_os_version";
	public static final String EXTRA_TELIUM_SERIAL_NUMBER = "telium_serial_number";
	public static final String EXTRA_TELIUM_APPLICATION_FAMILY = "telium_app_family";
	public static final String EXTRA_TELIUM_APPLICATION_VERSION = "telium_app_version";
	public static final String EXTRA_TELIUM_APPLICATION_PROTOCOL = "telium_app_protocol";
	public static final String EXTRA_TELIUM_APPLICATION_BUILD_SYMBOLS = "telium_app_build_symbols";
	public static final String EXTRA_TELIUM_RECEIPT_ENCODING = "telium_app_rcpt_encoding";

	protected int software;
	protected CommandType commandType = CommandType.NONE;
	protected Transaction transIn;
	protected Transaction transOut;
	/**
	 * Stays null until getData is first called; toString prints an empty body while it is null.
	 */
	protected Bundle extraData;
	protected boolean interrupt;

	Arcus2ProtocolCommand(CommandType commandType)
	{
		this.commandType = commandType;
	}

	public Transaction getTransactionIn()
	{
		return transIn;
	}

	public void setTransactionIn(Transaction transIn)
	{
		this.transIn = transIn;
	}

	public Transaction getTransactionOut()
	{
		return transOut;
	}

	public void setTransactionOut(Transaction transOut)
	{
		this.transOut = transOut;
	}

	/**
	 * A PING answered while the interrupt flag is set gets CANCEL. Every other command, and a PING
	 * without the flag, gets OK, so the flag has no effect on other command types.
	 */
	public byte[] getResponse()
	{
		if (interrupt && commandType == CommandType.PING)
			return RESPONSE_CANCEL;
		return RESPONSE_OK;
	}

	public void setInterruptTransaction(boolean interrupt)
	{
		this.interrupt = interrupt;
	}

	public void setArcusSoftware(int software)
	{
		this.software = software;
	}

	public CommandType getCommandType()
	{
		return commandType;
	}

	/**
	 * True only for DATA_ENTRY, MENU, OPERATION_CONFIRMATION, WARNING and YESNO; every other type,
	 * NONE included, gives false.
	 */
	public boolean isUiDialog()
	{
		return commandType == CommandType.DATA_ENTRY ||
				commandType == CommandType.MENU ||
				commandType == CommandType.OPERATION_CONFIRMATION ||
				commandType == CommandType.WARNING ||
				commandType == CommandType.YESNO;
	}

	/**
	 * Creates the Bundle on first call and returns that same instance afterwards, so entries
	 * written by parseCommandData are seen by every later caller.
	 */
	public Bundle getData()
	{
		if (extraData == null)
		{
			extraData = new Bundle();
		}
		return extraData;
	}

	/**
	 * The default does nothing and leaves the Bundle untouched, for command types with no data to
	 * decode.
	 */
	public void parseCommandData(byte[] buffer)
	{
	}

	/**
	 * Prints the type name in brackets followed by the Bundle's text, e.g. "[PING]: " when no
	 * Bundle has been created.
	 */
	@Override
	public String toString()
	{
		return String.format("[%s]: %s", commandType.name(), extraData != null ? extraData.toString() : "");
	}
}
