/*
 * Runs one card transaction through an attached IPclService and reports the outcome to a single
 * transaction-state listener. doTransaction builds a TLV request and a TransactionIn from the
 * caller's Transaction, makes the blocking doTransactionEx call on an RxJava IO thread, and parses
 * the TLV reply into a new Transaction. That result is delivered on the caller's looper, or on a
 * temporary handler thread if the caller has none. attachPclService must be called before
 * doTransaction or isConnected, because both read the weak reference it creates. An unsupported
 * operation yields OPERATION_NOT_SUPPORTED_BY_PROTOCOL without contacting the service, and
 * exceptions in the worker become an ERROR result.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.pclextended;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.alnolix.pclservice.IPclService;
import com.alnolix.pclservice.TransactionIn;
import com.alnolix.pclservice.TransactionOut;
import com.ru.ingenico.android.arcus2.OnConnectionStateListener;
import com.ru.ingenico.android.arcus2.OnTransactionStateListener;
import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.ResponseCode;
import com.ru.ingenico.android.arcus2.Transaction;
import com.ru.ingenico.android.arcus2.exception.OperationNotSupportedByProtocolException;
import com.ru.ingenico.android.arcus2.internal.protocol.TransactionProtocol;
import com.ru.ingenico.android.arcus2.internal.tlv.ConstructedTag;
import com.ru.ingenico.android.arcus2.internal.tlv.IllegalTlvBufferException;
import com.ru.ingenico.android.arcus2.internal.tlv.PrimitiveTag;
import com.ru.ingenico.android.arcus2.internal.tlv.Tag;
import com.ru.ingenico.android.arcus2.internal.tlv.TlvBuilder;
import com.ru.ingenico.android.arcus2.internal.tlv.TlvParser;
import com.ru.ingenico.android.arcus2.internal.util.CurrencyUtil;
import com.ru.ingenico.android.arcus2.log.Log;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class PclExtended implements TransactionProtocol {
	
	/**
	 * Returned by getName and stored under "trans_protocol" in the extras of every result this
	 * class builds.
	 */
	public static final String PROTOCOL_NAME = "PclExtended";

	private static final String TAG = "PclExtended";
	
	/**
	 * Compared with the hexToString form of the 9FDC reply tag; only an exact match marks the
	 * result as needing a signature.
	 */
	private static final String CVM_SIGNATURE = "1E0000";

	/**
	 * A weak reference, so this object does not keep the service alive; once it is collected,
	 * doTransaction returns false and isConnected returns false.
	 */
	private WeakReference<IPclService> pclService;
	
	/**
	 * Capacity of the reply buffer and the starting value of the in/out size passed to
	 * doTransactionEx.
	 */
	private static final int MAX_MESSAGE_SIZE = 4096;
	
	private OnTransactionStateListener transactionStateListener; 

	
	/**
	 * Returns true as soon as the work is scheduled; the outcome arrives later only through the
	 * listener, so a caller with no listener registered never sees it. Returns false only when the
	 * attached service has already been collected.
	 */
	@Override
	public boolean doTransaction(IPclService pclService, final Transaction transaction) throws OperationNotSupportedByProtocolException {
		if(this.pclService.get() == null) {
			return false;
		}

		Looper currentLooper = Looper.myLooper();

		// Callbacks go back to the calling thread's looper. A thread without one gets the looper
		// of a handler thread started for this transaction.
		final HandlerThread callbackThread;
		if(currentLooper == null) {
			callbackThread = new HandlerThread(PclExtended.PROTOCOL_NAME);
			callbackThread.start();
			currentLooper = callbackThread.getLooper();
		} else {
			callbackThread = null;
		}

		final Handler uiHandler = new Handler(currentLooper);

		// The callable runs on Schedulers.io(), so the blocking service call never runs on the
		// calling thread.
		Single.fromCallable(new Callable<Transaction>() {
			@Override
			public Transaction call() throws Exception {
				// A new Transaction is filled from the reply; the caller's object is only read.
				// Operation and protocol name are copied first, so even early-exit results carry
				// them.
				Transaction result = new Transaction();

				result.setOperation(transaction.getOperation());
				result.getExtraData().putString("trans_protocol", PclExtended.this.getName());

				byte[] extendedRequestData;

				try {
					extendedRequestData = getExtendedRequestData(transaction);
				} catch (OperationNotSupportedByProtocolException e) {
					Log.e(TAG, "doTransaction:", e);
					result.setResponseCode(ResponseCode.OPERATION_NOT_SUPPORTED_BY_PROTOCOL);

					// Returning here skips the service call and onTransactionStarted; the listener
					// gets only onTransactionFinished with this code.
					return result;
				}

				TransactionIn transactionIn = getPclTransaction(transaction);
				TransactionOut transactionOut = new TransactionOut();


				// The service receives the 4096 capacity in transactionResultSize[0]; parsing
				// later reads only as many bytes as that slot holds after the call.
				byte[] transactionResult = new byte[MAX_MESSAGE_SIZE];
				long[] transactionResultSize = {MAX_MESSAGE_SIZE};

				// Posted to the same looper that later receives the result, so the listener hears
				// about the start on the thread it is called back on.
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						if(transactionStateListener != null) {
							transactionStateListener.onTransactionStarted();
						}
					}
				});

				// Blocking call: the request TLV is sent with its exact length and the reply is
				// written into transactionResult.
				boolean pclTransactionResult = PclExtended.this.pclService.get().doTransactionEx(
						transactionIn,
						transactionOut,
						0,
						extendedRequestData,
						extendedRequestData.length,
						transactionResult,
						transactionResultSize);

				// Set before the success check, so failed results still carry the currency; a
				// non-numeric code throws NumberFormatException, which ends in onErrorReturn.
				result.setCurrency(CurrencyUtil.getCurrency(Integer.valueOf(transactionOut.getCurrencyCode())));
				if(pclTransactionResult) {
					try {
						parseTransactionResponse(result, transactionResult, transactionResultSize[0]);
					} catch (InvalidDataException e) {
						e.printStackTrace();
						result.setResponseCode(ResponseCode.ERROR);
					}
				} else {
					// A false return from the service gives ERROR without reading the reply
					// buffer.
					result.setResponseCode(ResponseCode.ERROR);
				}

				return result;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.from(currentLooper))
				.onErrorReturn(new Function<Throwable, Transaction>() {
					// Any exception from the callable, such as NumberFormatException or a
					// BufferUnderflowException from a short tag, becomes a new ERROR result
					// carrying only the operation and protocol name, so the success consumer still
					// runs.
					@Override
					public Transaction apply(Throwable throwable) throws Exception {
						Transaction result = new Transaction();

						result.setOperation(transaction.getOperation());
						result.getExtraData().putString("trans_protocol", PclExtended.this.getName());

						result.setResponseCode(ResponseCode.ERROR);


						return result;
					}
				})
				.subscribe(new Consumer<Transaction>() {
					// The temporary thread is quit only after the listener has run on it; a
					// caller-owned looper is left alone.
					@Override
					public void accept(Transaction transaction) throws Exception {
						if(transactionStateListener != null) {
							transactionStateListener.onTransactionFinished(transaction);
						}

						if(callbackThread != null) {
							callbackThread.quit();
						}
					}
				}, new Consumer<Throwable>() {
					// Ends the temporary thread here as well, so the error path does not leave it
					// running.
					@Override
					public void accept(Throwable throwable) throws Exception {
						if(transactionStateListener != null) {
							transactionStateListener.onTransactionInterrupted();
						}

						if(callbackThread != null) {
							callbackThread.quit();
						}
					}
				});

		return true;
	}

	@Override
	public boolean isConnected() {
		IPclService pclService = this.pclService.get();

		if(pclService == null) {
			return false;
		}

		byte status[] = new byte[1];
		// Connected only when serverStatus succeeds and bit 0x10 of the single status byte it
		// fills is set.
		return pclService.serverStatus(status) && (status[0] & 0x10) != 0;
	}

	@Override
	public Collection<Operation> getSupportedOperations() {
		// A new factory per call, but the operation table is filled in a static block, so every
		// call returns the same set.
		return new PclExtendedProtocolOperationFactory().getSupportedOperations();
	}

	@Override
	public Bundle getExtras() {
		return null;
	}
	
	@Override
	public String getName() {
		return PROTOCOL_NAME;
	}

	@Override
	public void setOnProtocolConnectionStateListener(OnConnectionStateListener listener) {

	}

	@Override
	public void removeOnProtocolConnectionStateListener(OnConnectionStateListener listener) {

	}

	@Override
	public void setOnTransactionStateListener(OnTransactionStateListener listener) {
		// Only one listener is held; a new call replaces the previous one.
		transactionStateListener = listener;
	}

	@Override
	public void removeOnTransactionStateListener(OnTransactionStateListener listener) {
		// Clears the field only if it still holds this same instance, so removing a stale listener
		// does not drop a newer one.
		if(transactionStateListener == listener) {
			transactionStateListener = null;
		}
	}

	public void attachPclService(IPclService pclService) {
		// The previous reference is replaced, not added to.
		this.pclService = new WeakReference<IPclService>(pclService);
	}
	
	private TransactionIn getPclTransaction(Transaction transaction) {
		TransactionIn result = new TransactionIn();
		
		// The operation code is the same constant for every request; the actual operation travels
		// in the DC tag of the extended data.
		result.setOperation("C");
		
		if(!TextUtils.isEmpty(transaction.getCurrencyCode())) {
			result.setCurrencyCode(transaction.getCurrencyCode());
		}
		if(!TextUtils.isEmpty(transaction.getAmount())) {
			// Every non-digit is stripped, e.g. "1,234.50" becomes "123450"; empty or null amounts
			// and currency codes are left unset.
			result.setAmount(transaction.getAmount().replaceAll("[^\\d]", ""));
		}
		
		return result;
	}

	/**
	 * Builds one FC constructed tag whose children are added only for fields that are present: DC
	 * for the operation id, DD for the request reference, DFFF07 for the terminal ID and DE for
	 * the transaction reference.
	 */
	private byte[] getExtendedRequestData(Transaction transaction)  throws OperationNotSupportedByProtocolException {
		byte [] result = {};

		PclExtendedOperation operation = new PclExtendedProtocolOperationFactory().getProtocolOperation(transaction.getOperation());

		if(operation == null) {
			// Caught in doTransaction's callable and turned into
			// OPERATION_NOT_SUPPORTED_BY_PROTOCOL.
			throw new OperationNotSupportedByProtocolException(transaction.getOperation(), this);
		}

		TlvBuilder builder = new TlvBuilder();

		ConstructedTag root = new ConstructedTag("FC");
		builder.addTag(root);

		if(transaction.getOperation() != Operation.NONE) {
			// Omitted for Operation.NONE; otherwise it carries the one-byte id from the operation
			// table, e.g. 10 for PURCHASE.
			PrimitiveTag tag = new PrimitiveTag("DC");
			tag.setRawData(new byte[] {operation.getId()});
			root.addTag(tag);
		}

		if(!TextUtils.isEmpty(transaction.getRequestReference())) {
			PrimitiveTag tag = new PrimitiveTag("DD");
			tag.setRawData(transaction.getRequestReference().getBytes());
			root.addTag(tag);
		}

		if(!TextUtils.isEmpty(transaction.getTerminalId())) {
			// Only exactly eight digits are sent, e.g. "12345678"; any other value is logged and
			// the tag is left out, but the request still goes ahead.
			if(!transaction.getTerminalId().matches("\\d{8}")) {
				Log.e(TAG, String.format(Locale.getDefault(), "PCLExtended protocol supports TerminalIDs with length 8 and digits only. Current TID: %s", transaction.getTerminalId()));
			} else {
				PrimitiveTag tag = new PrimitiveTag("DFFF07");
				tag.setRawData(com.ru.ingenico.android.arcus2.internal.util.TextUtils.stringToHex(transaction.getTerminalId()));
				root.addTag(tag);
			}
		}

		if(!TextUtils.isEmpty(transaction.getTransactionReference())) {
			// Parsed after trimming and sent as a 4-byte big-endian int, e.g. " 42" becomes 00 00
			// 00 2A; non-numeric text throws NumberFormatException, which reaches onErrorReturn.
			int transactionRef = Integer.valueOf(transaction.getTransactionReference().trim());
			ByteBuffer buffer = ByteBuffer.allocate(4);
			PrimitiveTag tag = new PrimitiveTag("DE");
			tag.setRawData(buffer.putInt(transactionRef).array());
			root.addTag(tag);
		}

		// The builder is serialized twice, once for this log line and once for the returned value.
		Log.d(TAG, "getExtendedRequestData: Request data [" + com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(builder.asByteArray()) + "]");

		result = builder.asByteArray();

		return result;
	}
	
	private void parseTransactionResponse(Transaction transaction, byte [] rawData, long actualSize) throws InvalidDataException {
		PclExtendedResponseCodeFactory pclExtendedResponseCodeFactory = new PclExtendedResponseCodeFactory();
		Log.d(TAG, "Getting transaction result from PinPad");
		Log.d(TAG, com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(rawData));

		// Trims the 4096-byte buffer to the size the service reported, so the parser never sees
		// the unused tail.
		byte tagBuffer[] = Arrays.copyOf(rawData, (int)actualSize);
		TlvParser parser = new TlvParser(tagBuffer);

		try {
			parser.process();
		} catch (IllegalTlvBufferException e) {
			e.printStackTrace();
			// Carries the whole untrimmed buffer; doTransaction turns this into ERROR.
			throw new InvalidDataException(rawData);
		}

		// Each tag below is looked up independently; a missing tag leaves that field of the result
		// unchanged.
		Tag tag = parser.getTag(Tag.newInstance("CE"));

		if(tag != null) {
			// Read as a 4-byte big-endian int; fewer than four bytes throw
			// BufferUnderflowException, which ends in onErrorReturn. The raw value is also kept
			// under "protocol_response_code".
			int statusCode = ByteBuffer.wrap(tag.getRawData()).getInt();
			transaction.setResponseCode(pclExtendedResponseCodeFactory.getResponseCode(statusCode));
			transaction.getExtraData().putInt("protocol_response_code", statusCode);
			Log.d(TAG, "Status Code >>> " + statusCode);
		}

		tag = parser.getTag(Tag.newInstance("9FDC"));

		if(tag != null) {
			String cvmCondition = com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(tag.getRawData());
			transaction.setSignatureRequired(cvmCondition != null && cvmCondition.equals(CVM_SIGNATURE));
		}

		tag = parser.getTag(Tag.newInstance("9F21"));

		if(tag != null) {
			transaction.setTransactionTime(new String(tag.getRawData()));
			Log.d(TAG, "Transaction time >>> " + transaction.getTransactionTime());
		}

		tag = parser.getTag(Tag.newInstance("9F39"));

		if(tag != null) {
			// Map the POS entry mode byte to the transaction entry mode
			int entryMode = Transaction.EntryMode.UNKNOWN;
			// Only values 1, 2, 5 and 7 are mapped; any other first byte gives UNKNOWN, e.g. 5
			// gives EMV_CHIP.
			switch (tag.getRawData()[0]) {
				case 1:
					entryMode = Transaction.EntryMode.MANUAL;
					break;
				case 2:
					entryMode = Transaction.EntryMode.MAGNETIC_STRIPE;
					break;
				case 5:
					entryMode = Transaction.EntryMode.EMV_CHIP;
					break;
				case 7:
					entryMode = Transaction.EntryMode.CONTACTLESS;
					break;
			}
			transaction.setEntryMode(entryMode);
			Log.d(TAG, "Entry mode >>> " + transaction.getEntryMode());
		}

		tag = parser.getTag(Tag.newInstance("9F02"));

		if(tag != null) {
			String amount = com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(tag.getRawData());
			if(amount != null) {
				Currency currency = transaction.getCurrency();
				// Uses the currency already set from TransactionOut, falling back to the
				// transaction's own numeric currency code before the decimal point is inserted.
				if(currency == null && transaction.getCurrencyCode() != null) {
					currency = CurrencyUtil.getCurrency(Integer.valueOf(transaction.getCurrencyCode()).intValue());
				}

				amount = com.ru.ingenico.android.arcus2.internal.util.TextUtils.insertAmountDecimalDot(amount, currency);

				transaction.setAmount(amount);
				Log.d(TAG, "Authorized amount >>> " + transaction.getAmount());
			}
		}

		tag = parser.getTag(Tag.newInstance("DF5A"));

		if(tag != null) {
			try {
				// Decoded as US-ASCII; the fallback decodes the bytes with the platform default
				// charset.
				transaction.setMaskedPan(new String(tag.getRawData(), "US-ASCII"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				transaction.setMaskedPan(new String(tag.getRawData()));
			}
			Log.d(TAG, "Masked PAN >>> " + transaction.getMaskedPan());
		}

		tag = parser.getTag(Tag.newInstance("DFFF01"));

		if(tag != null) {
			// Online only when the first byte is exactly 0x01.
			transaction.setOnline(tag.getRawData()[0] == 0x01);
			Log.d(TAG, "Online >>> " + transaction.isOnline());
		}

		tag = parser.getTag(Tag.newInstance("DFFF02"));

		// Applied only while the response code is still UNKNOWN, so a code already mapped from CE
		// takes precedence; a zero first byte means SUCCESS, anything else ERROR.
		if(tag != null && transaction.getResponseCode() == ResponseCode.UNKNOWN) {
			transaction.setResponseCode(tag.getRawData()[0] == 0x00 ? ResponseCode.SUCCESS : ResponseCode.ERROR);
		}

		tag = parser.getTag(Tag.newInstance("DFFF07"));

		if(tag != null) {
			// Decoded with hexToString, mirroring the stringToHex encoding used when the request
			// was built.
			transaction.setTerminalId(com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(tag.getRawData()));
			Log.d(TAG, "Terminal ID >>> " + transaction.getTerminalId());
		}

		tag = parser.getTag(Tag.newInstance("DD"));

		if(tag != null) {
			transaction.setRequestReference(new String(tag.getRawData()));
			Log.d(TAG, "Request reference >>> " + transaction.getRequestReference());
		}

		tag = parser.getTag(Tag.newInstance("DE"));

		if(tag != null) {
			// Turned back into decimal text from a 4-byte big-endian int, e.g. 00 00 00 2A gives
			// "42".
			transaction.setTransactionReference(String.valueOf(ByteBuffer.wrap(tag.getRawData()).getInt()));
			Log.d(TAG, "Transaction reference >>> " + transaction.getTransactionReference());
		}

		tag = parser.getTag(Tag.newInstance("9A"));

		if(tag != null) {
			transaction.setTransactionDate(new String(tag.getRawData()));
			Log.d(TAG, "Transaction date >>> " + transaction.getTransactionDate());
		}

		tag = parser.getTag(Tag.newInstance("42"));
		if(tag != null) {
			// Stored as the hex string of the raw tag bytes.
			transaction.setCardBrandId(com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(tag.getRawData()));
		}
	}

}
