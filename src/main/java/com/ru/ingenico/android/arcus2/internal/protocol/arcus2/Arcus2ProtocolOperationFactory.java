/*
 * Maps each public Operation to the class and code numbers the protocol uses for it. There are two
 * tables, and the software value given to the constructor chooses between them. Both tables are
 * static and filled once when the class loads, so every factory instance shares them; an instance
 * only decides which table to read. A value of 1 selects the unipay table and any other value the
 * newway one. Both lookup methods make the same choice, so an operation listed as supported always
 * resolves to a non-null entry.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.internal.protocol.ProtocolOperation;
import com.ru.ingenico.android.arcus2.internal.protocol.ProtocolOperationAbstractFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

final class Arcus2ProtocolOperationFactory extends ProtocolOperationAbstractFactory
{
	/**
	 * Newway table: class 1 holds the card operations, class 2 the terminal operations and class 3
	 * terminal administration, while APPLICATION_INFO uses class 9, code 99.
	 */
	private static final Map<Operation, ProtocolOperation> newwayOperations
			= new HashMap<Operation, ProtocolOperation>();
	/**
	 * Unipay table: a smaller set in which every entry except APPLICATION_INFO uses class 0 with a
	 * hex code; APPLICATION_INFO keeps the same 9/99 pair as the newway table.
	 */
	private static final Map<Operation, ProtocolOperation> unipayOperations
			= new HashMap<Operation, ProtocolOperation>();
	/**
	 * Only ever compared with 1; no other value changes which table is read.
	 */
	private int mTeliumSoftware = 0;

	/**
	 * -1 becomes 0, which selects the newway table just as any value other than 1 would: -1, 0 or
	 * 2 select newway, and only 1 selects unipay.
	 */
	public Arcus2ProtocolOperationFactory(int teliumSoftware)
	{
		mTeliumSoftware = teliumSoftware == -1 ? 0 : teliumSoftware;
	}

	/**
	 * Returns null for an operation that is not in the selected table, e.g. CREDIT or
	 * DEVICE_ACTIVATION under unipay. The cast holds because every value put into either map is an
	 * Arcus2ProtocolOperation.
	 */
	@Override
	public Arcus2ProtocolOperation getProtocolOperation(Operation operation)
	{
		if (mTeliumSoftware != 1)
		{
			return (Arcus2ProtocolOperation) newwayOperations.get(operation);
		}
		else
		{
			return (Arcus2ProtocolOperation) unipayOperations.get(operation);
		}
	}

	/**
	 * Returns the selected map's live key-set view rather than a copy, so it is backed directly by
	 * the shared static table.
	 */
	@Override
	public Collection<Operation> getSupportedOperations()
	{
		if (mTeliumSoftware != 1)
		{
			return newwayOperations.keySet();
		}
		else
		{
			return unipayOperations.keySet();
		}
	}

	/**
	 * Runs once at class initialisation, before any instance exists. Each Operation is put at most
	 * once per map, so no entry overwrites another.
	 */
	static
	{
		// Each key must equal the Operation passed into its entry, because getOperation on the
		// returned object reports the inner value, not the map key.
		newwayOperations.put(Operation.APPLICATION_INFO, new Arcus2ProtocolOperation(Operation.APPLICATION_INFO, 9, 99));
		// Операции с картой
		newwayOperations.put(Operation.PURCHASE, new Arcus2ProtocolOperation(Operation.PURCHASE, 1, 1));
		newwayOperations.put(Operation.PURCHASE_PREPAID, new Arcus2ProtocolOperation(Operation.PURCHASE_PREPAID, 1, 37));
		newwayOperations.put(Operation.PREAUTHORIZATION, new Arcus2ProtocolOperation(Operation.PREAUTHORIZATION, 1, 3));
		newwayOperations.put(Operation.PREAUTHORIZATION_CONFIRMATION, new Arcus2ProtocolOperation(Operation.PREAUTHORIZATION_CONFIRMATION, 1, 4));
		newwayOperations.put(Operation.REFUND, new Arcus2ProtocolOperation(Operation.REFUND, 1, 11));
		newwayOperations.put(Operation.VOID, new Arcus2ProtocolOperation(Operation.VOID, 1, 5));
		newwayOperations.put(Operation.VOID_ADVICE, new Arcus2ProtocolOperation(Operation.VOID_ADVICE, 1, 6));
		newwayOperations.put(Operation.CREDIT, new Arcus2ProtocolOperation(Operation.CREDIT, 1, 14));
		newwayOperations.put(Operation.CREDIT_VOUCHER, new Arcus2ProtocolOperation(Operation.CREDIT_VOUCHER, 1, 15));
		newwayOperations.put(Operation.CASH_ADVANCE, new Arcus2ProtocolOperation(Operation.CASH_ADVANCE, 1, 12));
		newwayOperations.put(Operation.UTILITY_PAYMENT, new Arcus2ProtocolOperation(Operation.UTILITY_PAYMENT, 1, 16));
		newwayOperations.put(Operation.BILLING_PAYMENT, new Arcus2ProtocolOperation(Operation.BILLING_PAYMENT, 1, 18));
		newwayOperations.put(Operation.TOP_UP, new Arcus2ProtocolOperation(Operation.TOP_UP, 1, 32));
		newwayOperations.put(Operation.FULL_AMOUNT_TOP_UP, new Arcus2ProtocolOperation(Operation.FULL_AMOUNT_TOP_UP, 1, 33));
		newwayOperations.put(Operation.BALANCE, new Arcus2ProtocolOperation(Operation.BALANCE, 1, 7));
		newwayOperations.put(Operation.OFFLINE_BALANCE, new Arcus2ProtocolOperation(Operation.OFFLINE_BALANCE, 1, 62));
		newwayOperations.put(Operation.MINI_STATEMENT, new Arcus2ProtocolOperation(Operation.MINI_STATEMENT, 1, 8));
		newwayOperations.put(Operation.OFFLINE_MINI_STATEMENT, new Arcus2ProtocolOperation(Operation.OFFLINE_MINI_STATEMENT, 1, 63));
		newwayOperations.put(Operation.PIN_CHANGE, new Arcus2ProtocolOperation(Operation.PIN_CHANGE, 1, 34));
		newwayOperations.put(Operation.PIN_ENROLLMENT, new Arcus2ProtocolOperation(Operation.PIN_ENROLLMENT, 1, 38));
		newwayOperations.put(Operation.OFFLINE_PIN_UNBLOCK, new Arcus2ProtocolOperation(Operation.OFFLINE_PIN_UNBLOCK, 1, 30));
		// Операции с терминалом
		newwayOperations.put(Operation.CLOSE_BATCH, new Arcus2ProtocolOperation(Operation.CLOSE_BATCH, 2, 1));
		newwayOperations.put(Operation.CASHIER_MENU, new Arcus2ProtocolOperation(Operation.CASHIER_MENU, 2, 2));
		newwayOperations.put(Operation.VOID_LAST_TRANSACTION, new Arcus2ProtocolOperation(Operation.VOID_LAST_TRANSACTION, 2, 3));
		newwayOperations.put(Operation.SENIOR_CASHIER_MENU, new Arcus2ProtocolOperation(Operation.SENIOR_CASHIER_MENU, 2, 9));
		newwayOperations.put(Operation.HOST_CONNECTION_TEST, new Arcus2ProtocolOperation(Operation.HOST_CONNECTION_TEST, 2, 18));
		newwayOperations.put(Operation.CLOSE_DAY, new Arcus2ProtocolOperation(Operation.CLOSE_DAY, 2, 22));
		newwayOperations.put(Operation.CLOSE_SHIFT, new Arcus2ProtocolOperation(Operation.CLOSE_SHIFT, 2, 25));
		// Администрирование терминала
		newwayOperations.put(Operation.ADMINISTRATIVE_MENU, new Arcus2ProtocolOperation(Operation.ADMINISTRATIVE_MENU, 3, 5));
		newwayOperations.put(Operation.DOWNLOAD_PARAMETERS_TMS, new Arcus2ProtocolOperation(Operation.DOWNLOAD_PARAMETERS_TMS, 3, 4));
		newwayOperations.put(Operation.DOWNLOAD_PARAMETERS_HOST, new Arcus2ProtocolOperation(Operation.DOWNLOAD_PARAMETERS_HOST, 3, 6));
		newwayOperations.put(Operation.DEVICE_ACTIVATION, new Arcus2ProtocolOperation(Operation.DEVICE_ACTIVATION, 3, 9));

		// Unipay
		unipayOperations.put(Operation.APPLICATION_INFO, new Arcus2ProtocolOperation(Operation.APPLICATION_INFO, 9, 99));
		// Unipay codes are not grouped by class the way the newway codes are, so an Operation's
		// code here has no relation to its newway class and code.
		unipayOperations.put(Operation.PURCHASE, new Arcus2ProtocolOperation(Operation.PURCHASE, 0, 0x80));
		unipayOperations.put(Operation.PREAUTHORIZATION, new Arcus2ProtocolOperation(Operation.PREAUTHORIZATION, 0, 0x85));
		unipayOperations.put(Operation.PREAUTHORIZATION_CONFIRMATION, new Arcus2ProtocolOperation(Operation.PREAUTHORIZATION_CONFIRMATION, 0, 0x86));
		unipayOperations.put(Operation.VOID, new Arcus2ProtocolOperation(Operation.VOID, 0, 0xE1));
		unipayOperations.put(Operation.REFUND, new Arcus2ProtocolOperation(Operation.REFUND, 0, 0x82));
		unipayOperations.put(Operation.UTILITY_PAYMENT, new Arcus2ProtocolOperation(Operation.UTILITY_PAYMENT, 0, 0x8A));
		unipayOperations.put(Operation.BALANCE, new Arcus2ProtocolOperation(Operation.BALANCE, 0, 0x88));
		unipayOperations.put(Operation.VOID_LAST_TRANSACTION, new Arcus2ProtocolOperation(Operation.VOID_LAST_TRANSACTION, 0, 0xE0));
		unipayOperations.put(Operation.PIN_CHANGE, new Arcus2ProtocolOperation(Operation.PIN_CHANGE, 0, 0xE7));
		unipayOperations.put(Operation.CASHIER_MENU, new Arcus2ProtocolOperation(Operation.CASHIER_MENU, 0, 0x32));
		unipayOperations.put(Operation.HOST_CONNECTION_TEST, new Arcus2ProtocolOperation(Operation.HOST_CONNECTION_TEST, 0, 0xA6));
		unipayOperations.put(Operation.DOWNLOAD_PARAMETERS_TMS, new Arcus2ProtocolOperation(Operation.DOWNLOAD_PARAMETERS_TMS, 0, 0xCC));
		unipayOperations.put(Operation.DOWNLOAD_PARAMETERS_HOST, new Arcus2ProtocolOperation(Operation.DOWNLOAD_PARAMETERS_HOST, 0, 0xA7));
		unipayOperations.put(Operation.CLOSE_SHIFT, new Arcus2ProtocolOperation(Operation.CLOSE_SHIFT, 0, 0xA1));
		unipayOperations.put(Operation.CLOSE_DAY, new Arcus2ProtocolOperation(Operation.CLOSE_DAY, 0, 0xA2));
		unipayOperations.put(Operation.CLOSE_BATCH, new Arcus2ProtocolOperation(Operation.CLOSE_BATCH, 0, 0xA0));
		unipayOperations.put(Operation.ADMINISTRATIVE_MENU, new Arcus2ProtocolOperation(Operation.ADMINISTRATIVE_MENU, 0, 0x35));
	}
}
