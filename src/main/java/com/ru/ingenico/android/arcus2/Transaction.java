package com.ru.ingenico.android.arcus2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.ru.ingenico.android.arcus2.internal.util.CurrencyUtil;
import com.ru.ingenico.android.arcus2.internal.util.TextUtils;
import com.ru.ingenico.android.arcus2.log.Log;

import java.util.Currency;

/**
 * A set of properties to be used in a transaction.
 * This can be used to pass input properties to the transaction and to receive output properties after the
 * completion of the process.
 */
public final class Transaction implements Parcelable {

    /**
     * Tag used for log messages from this class.
     */
    private static final String TAG = Transaction.class.getSimpleName();

    /** {@link Transaction} {@link Bundle} extra keys */
    public static final String EXTRA_DIALOGS_CONFIGURATION = "dialogs_config";

    /**
     * Keys for entries in the extraData Bundle. Senders and readers match entries by these exact
     * strings, so changing a value breaks existing callers.
     */
    public static final String EXTRA_PAN_SHA1 = "pan_sha1";
    public static final String EXTRA_HOST_PROTOCOL = "host_protocol";
    public static final String EXTRA_HOST_RESPONSE_CODE = "host_response_code";
    public static final String EXTRA_BARCODE = "barcode";
    public static final String EXTRA_PROTOCOL_RESPONSE_CODE = "protocol_response_code";
    public static final String EXTRA_PAN_LAST_DIGITS = "pan_last_digits";
    public static final String EXTRA_PAYMENT_ID = "payment_id";
    public static final String EXTRA_PIN_BLOCK = "pin_block";
    public static final String EXTRA_PAYMENT_ADDITIONAL_DATA = "payment_add_data";
    public static final String EXTRA_PAYMENT_FIELD_1 = "payment_field_1";
    public static final String EXTRA_PAYMENT_FIELD_2 = "payment_field_2";
    public static final String EXTRA_PAYMENT_FIELD_3 = "payment_field_3";
    public static final String EXTRA_SERIAL_NUMBER = "serial_number";
    public static final String EXTRA_TRANSACTION_PROTOCOL = "trans_protocol";
    public static final String EXTRA_SOFTWARE_FAMILY = "sw_family";
    public static final String EXTRA_PAYMENT_TAG_29 = "payment_tag_29";

    /** The Transaction entry mode */
    public static class EntryMode {
        /** No specific mode */
        public static final int UNKNOWN = 0;
        /**
         * These values are stored as a plain int in entryMode and written to the Parcel as is.
         * Changing a number changes the meaning of transactions already parcelled by the other
         * side.
         */
        public static final int NONE = 1;
        public static final int MANUAL = 2;
        public static final int CASH = 3;
        public static final int MAGNETIC_STRIPE = 4;
        public static final int EMV_CHIP = 5;
        public static final int EMV_FALLBACK = 6;
        public static final int CONTACTLESS = 7;
        public static final int CONTACTLESS_MIFARE = 8;

        /**
         * This class only holds constants and is never instantiated.
         */
        private EntryMode() {}
    }

    /**
     * The default is Operation.NONE, so a Transaction built with the no-arg constructor can be
     * parcelled without setting an operation.
     */
    private Operation operation = Operation.NONE;
    private String amount = null;
    private String originalAmount = null;
    private String commissionAmount = null;
    private String discountAmount = null;
    @Deprecated
    private String currencyCode;
    private Currency currency;
    private String terminalId;
    private String requestReference;
    private String transactionReference;
    private int receiptNumber;
    private String authorizationCode;
    private String transactionTime;
    private String transactionDate;
    private String tvr; // TVR for EMV transactions
    /**
     * Defaults to UNKNOWN and is never left null by setResponseCode.
     */
    private ResponseCode responseCode = ResponseCode.UNKNOWN;
    /**
     * Holds one of the EntryMode constants by convention only; no setter enforces it.
     */
    private int entryMode = EntryMode.UNKNOWN;
    private String maskedPan;
    private String cardBrandId;
    private String cardBrandName;
    private String cardExpirationDate;
    private String cardholderName;
    private String aid;
    private String applicationLabel;
    private boolean isOnline;
    private boolean signatureRequired;

    private String loyaltyCardNumber;
    private String loyaltyBalance;
    private String loyaltyMax;
    private String loyaltyMinus;
    private String loyaltyPlus;
    private String loyaltyTotal;

    private String clientInfo;
    private String connectedCards;
    private boolean cardFlag;
    private String cardTypeLimitation;
    private String nolCCRemoving;
    private String originalOperType;
    private String requestedDiscount;

    /**
     * May be null until getExtraData or setExtraData is called.
     */
    private Bundle extraData;

    public Transaction() {
    }

    /**
     * Instantiates a new {@link Transaction} for a specific {@link Operation}.
     * @param operation the {@link Operation} to use
     */
    public Transaction(Operation operation) {
        this.operation = operation;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, not in declaration
     * order. For example, authorizationCode comes before receiptNumber here. Any field added or
     * moved must change both methods at the same position, or every later field is read from the
     * wrong bytes.
     */
    protected Transaction(Parcel in) {
        // The operation travels as its enum ordinal, so both processes must declare Operation's
        // constants in the same order.
        operation = Operation.getOperation(in.readInt());
        amount = in.readString();
        originalAmount = in.readString();
        commissionAmount = in.readString();
        discountAmount = in.readString();
        currencyCode = in.readString();
        currency = (Currency) in.readSerializable();
        terminalId = in.readString();
        requestReference = in.readString();
        transactionReference = in.readString();
        authorizationCode = in.readString();
        receiptNumber = in.readInt();
        transactionTime = in.readString();
        transactionDate = in.readString();
        tvr = in.readString();
        // The response code also travels as an ordinal, so reordering ResponseCode constants
        // changes what the receiving side decodes.
        responseCode = ResponseCode.getResponseCode(in.readInt());
        // The entry mode is copied as a raw int with no check against the EntryMode constants.
        entryMode = in.readInt();
        maskedPan = in.readString();
        cardBrandId = in.readString();
        cardBrandName = in.readString();
        cardExpirationDate = in.readString();
        cardholderName = in.readString();
        aid = in.readString();
        applicationLabel = in.readString();
        // Booleans are stored as single bytes, and any non-zero byte reads back as true.
        isOnline = in.readByte() != 0;
        signatureRequired = in.readByte() != 0;
        // The extra data bundle sits between the signature flag and the loyalty fields in the
        // stream. Passing this class's loader lets the bundle resolve its values with it when
        // unparcelled. A null bundle written by writeToParcel reads back as null.
        extraData = in.readBundle(getClass().getClassLoader());

        loyaltyCardNumber = in.readString();
        loyaltyBalance = in.readString();
        loyaltyMax = in.readString();
        loyaltyMinus = in.readString();
        loyaltyPlus = in.readString();
        loyaltyTotal = in.readString();
        clientInfo = in.readString();
        connectedCards = in.readString();
        cardFlag = in.readByte() != 0;
        cardTypeLimitation = in.readString();
        nolCCRemoving = in.readString();
        originalOperType = in.readString();
        requestedDiscount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // operation must not be null here, because ordinal() is called on it; setOperation and the
        // constructor accept null without a check.
        dest.writeInt(operation.ordinal());
        dest.writeString(amount);
        dest.writeString(originalAmount);
        dest.writeString(commissionAmount);
        dest.writeString(discountAmount);
        dest.writeString(currencyCode);
        // The currency is written as a Serializable and may be null.
        dest.writeSerializable(currency);
        dest.writeString(terminalId);
        dest.writeString(requestReference);
        dest.writeString(transactionReference);
        dest.writeString(authorizationCode);
        dest.writeInt(receiptNumber);
        dest.writeString(transactionTime);
        dest.writeString(transactionDate);
        dest.writeString(tvr);
        // This never sees a null response code through setResponseCode, which maps null to
        // UNKNOWN.
        dest.writeInt(responseCode.ordinal());
        dest.writeInt(entryMode);
        dest.writeString(maskedPan);
        dest.writeString(cardBrandId);
        dest.writeString(cardBrandName);
        dest.writeString(cardExpirationDate);
        dest.writeString(cardholderName);
        dest.writeString(aid);
        dest.writeString(applicationLabel);
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeByte((byte) (signatureRequired ? 1 : 0));
        // This must stay at the same position as readBundle in the Parcel constructor.
        dest.writeBundle(extraData);

        dest.writeString(loyaltyCardNumber);
        dest.writeString(loyaltyBalance);
        dest.writeString(loyaltyMax);
        dest.writeString(loyaltyMinus);
        dest.writeString(loyaltyPlus);
        dest.writeString(loyaltyTotal);
        dest.writeString(clientInfo);
        dest.writeString(connectedCards);
        dest.writeByte((byte) (cardFlag ? 1 : 0));
        dest.writeString(cardTypeLimitation);
        dest.writeString(nolCCRemoving);
        dest.writeString(originalOperType);
        dest.writeString(requestedDiscount);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no contents of this object are flagged as special to the Parcel.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR when it unparcels a Transaction.
     */
    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    /**
     * Get the {@link Operation} to perform with this Transaction.
     * @return the {@link Operation}
     */
    public Operation getOperation() {
        return operation;
    }

    /**
     * Sets the {@link Operation} to perform with this Transaction.
     * @param operation The {@link Operation} to perform with this Transaction.
     */
    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    /**
     * Set the amount to perform with this Transaction.
     *
     * This method is responsible to sanitize the amount according to the current {@link Currency} set with
     * {@link #setCurrency(Currency)} or by default, to accepts only numeric values as [0-9.].
     *
     * @param amount The amount to perform with this Transaction.
     * @see #setCurrency(Currency)
     */
    public void setAmount(String amount) {
        // With a currency set, formatting is delegated to TextUtils.formatAmount for that
        // currency.
        if (currency != null) {
            this.amount = TextUtils.formatAmount(amount, currency);
        } else {
            // Without a currency, null and "" both clear the amount.
            if (android.text.TextUtils.isEmpty(amount)) {
                this.amount = null;
            } else {
                // Every character other than a digit or a dot is removed. For example, "1,234.50"
                // becomes "1234.50" and "12 RUB" becomes "12". A comma used as a decimal separator
                // is dropped rather than converted, and several dots are all kept.
                this.amount = amount.replaceAll("[^\\d\\.]", "");
            }
        }

    }

    /**
     * Get the amount to perform with this Transaction.
     * @return the amount.
     */
    public String getAmount() {
        return this.amount;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * Set the time (according to HHmmss format) to perform with this Transaction. ie : 13:13 34 will be represented
     * by 131334
     * @param hhmmss time according to HHmmss format
     */
    public void setTransactionTime(String hhmmss) {
        this.transactionTime = hhmmss;
    }

    /**
     * Get the time (according to HHmmss format) to perform with this Transaction. ie : 13:13 34 will be represented
     * by 131334
     * @return time according to HHmmss format
     */
    public String getTransactionTime() {
        return this.transactionTime;
    }

    /**
     * Set the transaction date (according to ddMMyyyy format) for the Transaction.
     * @param ddMMyyyy time according to ddMMyyyy format
     */
    public void setTransactionDate(String ddMMyyyy) {
        this.transactionDate = ddMMyyyy;
    }

    /**
     * Get the transaction date (according to ddMMyyyy format) for the Transaction.
     * @return transaction date according to ddMMyyyy format
     */
    public String getTransactionDate() {
        return this.transactionDate;
    }

    /**
     * Sets the Terminal identifier of the current Terminal used on this Transaction.<br>
     * The Terminal ID (also called the TID) can be 1 up to 8 ASCII symbols long. An empty value clears it.
     * @param terminalId The Terminal ID to use
     * @throws IllegalArgumentException thrown if terminalId is an invalid identifier
     */
    public void setTerminalId(String terminalId) throws IllegalArgumentException {
        // Both null and "" clear the terminal ID instead of being validated.
        if (android.text.TextUtils.isEmpty(terminalId)) {
            this.terminalId = null;
        } else {
            // The length and character rule is enforced by TextUtils.isValidTerminalId. On failure
            // the previous terminal ID is left unchanged.
            if (!TextUtils.isValidTerminalId(terminalId)) {
                throw new IllegalArgumentException(String.format("The Terminal ID must be between 1 up to 8 ASCII symbols. Got [%s]", terminalId));
            }

            this.terminalId = terminalId;
        }
    }

    /**
     * Get the Terminal identifier of the current Terminal used on this Transaction.
     * @return the Terminal ID
     */
    public String getTerminalId() {
        return terminalId;
    }

    /**
     * Sets the Request reference associated to this Transaction. (also known as RRN)
     * @param requestReference the Request Reference to associated to the {@link Transaction}
     */
    public void setRequestReference(String requestReference) {
        this.requestReference = requestReference;
    }

    /**
     * Get the Request reference associated to this Transaction. (also known as RRN)
     * @return the Request Reference associated to the {@link Transaction}
     */
    public String getRequestReference() {
        return requestReference;
    }

    /**
     * Sets the Transaction reference associated to a Transaction. (also known as STAN).
     * @param transactionReference the Transaction Reference to associated to the {@link Transaction}
     */
    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    /**
     * Get the Transaction reference associated to a Transaction.
     * @return transactionReference the Transaction Reference associated to the {@link Transaction}
     */
    public String getTransactionReference() {
        return transactionReference;
    }

    /**
     * Get the authorization code of the {@link Transaction}.
     * @return the authorization code
     */
    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    /**
     * Returns the Card Entry Mode used for the Transaction. One of the value defined on {@link EntryMode}, <code>UNKNOWN</code> by default.
     * @return the {@link EntryMode} as defined on {@link EntryMode}
     * @see #getCardBrandId()
     * @see #getCardBrandName()
     */
    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    /**
     * Sets the masked PAN.
     * @param maskedPan the masked PAN.
     */
    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    /**
     * Gets the masked PAN.
     * @return the masked PAN.
     */
    public String getMaskedPan() {
        return maskedPan;
    }

    public void setCardBrandId(String cardBrandId)
    {
        this.cardBrandId = cardBrandId;
    }
    public String getCardBrandId()
    {
        return cardBrandId;
    }

    /**
     * The response code returned after a transaction has been finalized.
     * @return The response code returned after a transaction has been finalized.
     * @see ResponseCode
     */
    public ResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * Set the response code for a transaction; <code>null</code> is stored as {@link ResponseCode#UNKNOWN}.
     * @param responseCode the response code to set
     */
    public void setResponseCode(ResponseCode responseCode) {
        // Mapping null to UNKNOWN keeps getResponseCode non-null and lets writeToParcel call
        // ordinal() safely.
        this.responseCode = responseCode == null ? ResponseCode.UNKNOWN : responseCode;
    }

    /**
     * Sets the {@link Transaction} online property.
     * @param online the online property.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * Determines if the {@link Transaction} is an online {@link Transaction}.
     * @return true if this is an online transaction, false otherwise.
     */
    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Set the signature required or not for this Transaction.
     * @param required the signature required or not for this Transaction.
     */
    public void setSignatureRequired(boolean required)
    {
        this.signatureRequired = required;
    }

    /**
     * Get the signature required or not for this Transaction.
     * @return the signature required or not for this Transaction.
     */
    public boolean isSignatureRequired()
    {
        return signatureRequired;
    }

    /**
     * Retrieves the AID (Application Identifier) of the current application if the card has an EMV application.
     * @return The AID (Application Identifier) of the current application
     */
    public String getAID() {
        return aid;
    }

    public void setAID(String aid) {
        this.aid = aid;
    }
    /**
     * Retrieves the TVR of the current application if the card has an EMV application.
     *
     * @return The TVR of the current application
     */
    public String getTVR() { return tvr;   }

    public void setTVR(String tvr) {this.tvr = tvr;}

    /**
     * Set the currency code to use with the {@link Transaction}.
     * Currency code must be either a numerical code of the currency (for example, <code>"978"</code> for Euro) or the ISO 4217 code of the currency (for example, <code>"EUR"</code> for Euro).<br>
     * The {@link Currency} will be set automatically according to the currency code passed.
     * If the currency code is <code>null</code>, the {@link Currency} will be set to <code>null</code>.
     * @param currencyCode the currency code to use with the {@link Transaction}
     * @deprecated the preferred method to manage currency is using {@link #setCurrency(Currency)}.
     * @see #getCurrency()
     */
    @Deprecated
    public void setCurrencyCode(String currencyCode) throws IllegalArgumentException {
        if (currencyCode != null) {
            // A three-digit code is stored exactly as given, for example "978". The Currency comes
            // from CurrencyUtil's numeric lookup.
            if (currencyCode.matches("\\d{3}")) {
                this.currencyCode = currencyCode;
                this.currency = CurrencyUtil.getCurrency(Integer.valueOf(currencyCode));
            } else if (currencyCode.matches("[A-Z]{3}")) {
                // Currency.getInstance throws IllegalArgumentException for a code the platform
                // does not know.
                this.currency = Currency.getInstance(currencyCode);
                if (this.currency != null) {
                    // For an alphabetic code, the stored code is the numeric code converted to a
                    // string. For example, "EUR" stores the numeric code, not "EUR".
                    this.currencyCode = String.valueOf(CurrencyUtil.getNumericCode(currencyCode));
                } else {
                    Log.w(TAG, String.format("Currency for currency code [%s] not found", currencyCode));
                }
            } else {
                // Any other form, such as "eur", "97" or "EURO", is rejected and leaves both
                // fields unchanged.
                throw new IllegalArgumentException("Currency code must either be a currency numeric code either currency name according to ISO 4217");
            }
        } else {
            // Unlike setCurrency, this method never reformats an amount that is already stored.
            this.currencyCode = null;
            this.currency = null;
        }
    }

    /**
     * Set the currency to use with the {@link Transaction}.
     * If the {@link Currency} is <code>null</code>, the currency code is cleared as well.
     *
     * @param currency the currency to use with the {@link Transaction}
     */
    public void setCurrency(Currency currency) {
        // currencyCode is always kept in step with currency here, so the deprecated getter stays
        // consistent.
        this.currency = currency;

        // reformat the amount according to currency.
        if (amount != null && currency != null) {
            amount = TextUtils.formatAmount(amount, currency);
        }

        if (currency != null) {
            // Stores the numeric ISO 4217 code as a string, derived through CurrencyUtil.
            currencyCode = String.valueOf(CurrencyUtil.getNumericCode(currency));
        } else {
            currencyCode = null;
        }
    }

    /**
     * Get the currency being used with the {@link Transaction} as an ISO4217 {@link Currency}.
     * Currency can be <code>null</code>.
     * @return the currency of the {@link Transaction}
     * @see #setCurrency(Currency)
     */
    public Currency getCurrency()
    {
        return currency;
    }

    /**
     * Get the currency code numeric being used with the {@link Transaction}.
     * This method will return <code>null</code> if the transaction does not have any currency set.
     * @return the currency code numeric
     * @see #setCurrency(Currency)
     * @deprecated use {@link #getCurrency()} instead to retrieve the currency format.
     */
    @Deprecated
    public String getCurrencyCode()
    {
        return this.currencyCode;
    }

    /**
     * Get the receipt number corresponding to the receipt generated by the terminal (according to a counter)
     * @return the receipt number
     */
    public int getReceiptNumber() {
        return receiptNumber;
    }

    /**
     * Sets the receipt number corresponding to the receipt generated by the terminal (according to a counter).
     * @param label The receipt number to be associated with a transaction.
     */
    public void setReceiptNumber(int label) {
        this.receiptNumber = label;
    }

    /**
     * Gets the application label of the EMV application used during the current transaction.
     * the application label is a text string which identifies the application selected by a card.
     * @return the application label as a text string identifying the EMV application.
     */
    public String getApplicationLabel() {
        return applicationLabel;
    }

    /**
     * Sets the application label of the EMV application used during the current transaction.
     * @param label The application label
     */
    public void setApplicationLabel(String label) {
        this.applicationLabel = label;
    }

    /**
     * The Card brand name used with this Transaction.
     * @return The Card brand name used with this Transaction.
     */
    public String getCardBrandName() {
        return cardBrandName;
    }

    /**
     * Sets the Card brand name used with this Transaction.
     * @param cardBrandName The Card brand name used with this Transaction.
     */
    public void setCardBrandName(final String cardBrandName) {
        this.cardBrandName = cardBrandName;
    }

    /**
     * The expiration date of the card.
     * @return The expiration date of the card.
     */
    public String getCardExpirationDate() {
        return cardExpirationDate;
    }

    /**
     * Sets the expiration date of the card.
     * @param expirationDate The expiration date of the card.
     */
    public void setCardExpirationDate(final String expirationDate) {
        this.cardExpirationDate = expirationDate;
    }

    /**
     * Gets the cardholder name of the card.
     * @return The cardholder name of the card.
     */
    public String getCardholderName() {
        return cardholderName;
    }

    /**
     * Sets the cardholder name of the card.
     * @param cardholderName The cardholder name of the card.
     */
    public void setCardholderName(final String cardholderName) {
        this.cardholderName = cardholderName;
    }

    /**
     * "Peek" the {@link Bundle} containing extra data for the {@link Transaction}.
     * This method won't create a new {@link Bundle} if in case none are available, ie: the {@link Bundle} can be <code>null</code>
     * @return the {@link Bundle} containing extra data or null if none are available.
     */
    public Bundle peekExtraData() {
        // Unlike getExtraData, this never allocates, so it can return null.
        return extraData;
    }

    /**
     * Gets the {@link Bundle} containing extra data for the {@link Transaction}.
     * This method will create a new {@link Bundle} if in case none are available.
     * @return the {@link Bundle} containing extra data.
     */
    public Bundle getExtraData() {
        // The bundle is created on first access. After that, hasExtraData returns true even if
        // nothing was ever put into it.
        if (extraData == null) {
            extraData = new Bundle();
        }

        return extraData;
    }

    /**
     * Sets the {@link Bundle} containing extra data for the {@link Transaction}.
     * @param extraData extra data to associate to the {@link Transaction}
     */
    public void setExtraData(Bundle extraData) {
        // Passing null removes the extra data. peekExtraData and hasExtraData then report none,
        // and the Parcel carries a null bundle.
        this.extraData = extraData;
    }

    /**
     * Determines whether the {@link Transaction} has any extra data for using with the {@link Transaction}.
     * @return true if {@link Transaction} has any extra data, false otherwise.
     */
    public boolean hasExtraData() {
        return extraData != null;
    }

    /**
     * Sets the card number for supported loyalty program.
     * @param loyaltyCardNumber number for the loyalty program.
     */
    public void setLoyaltyCardNumber(String loyaltyCardNumber) { this.loyaltyCardNumber = loyaltyCardNumber; }

    /**
     * Get the card number for supported loyalty program.
     * @return number for the loyalty program.
     */
    public String getLoyaltyCardNumber() {
        return loyaltyCardNumber;
    }
    /**
     * Sets the loyalty account balance for supported loyalty program.
     * @param loyaltyBalance The loyalty balance for the loyalty program.
     */
    public void setLoyaltyBalance(String loyaltyBalance) { this.loyaltyBalance = loyaltyBalance; }

    /**
     * Get the loyalty account balance for supported loyalty program.
     * @return The loyalty balance for the loyalty program.
     */
    public String getLoyaltyBalance() { return loyaltyBalance; }

    /**
     * Sets the maximum value for the loyalty program.
     * @param loyaltyMax the maximum value for the loyalty program.
     */
    public void setLoyaltyMax(String loyaltyMax) { this.loyaltyMax = loyaltyMax; }

    /**
     * Get the maximum value for the loyalty program.
     * @return the maximum value for the loyalty program.
     */
    public String getLoyaltyMax() { return loyaltyMax; }

    /**
     * Set the points subtracted from the loyalty account for supported loyalty program.
     * @param loyaltyMinus the points subtracted from the loyalty account.
     */
    public void setLoyaltyMinus(String loyaltyMinus) { this.loyaltyMinus = loyaltyMinus; }

    /**
     * Get the points subtracted from the loyalty account for supported loyalty program.
     * @return the points subtracted from the loyalty account.
     */
    public String getLoyaltyMinus() { return loyaltyMinus; }

    /**
     * Sets the points added to the loyalty account for supported loyalty program.
     * @param loyaltyPlus the points added to the loyalty account.
     */
    public void setLoyaltyPlus(String loyaltyPlus) { this.loyaltyPlus = loyaltyPlus; }
    /**
     * Sets the loyalty total for supported loyalty program.
     * @param loyaltyTotal the loyalty total.
     */
    public void setLoyaltyTotal(String loyaltyTotal) { this.loyaltyTotal = loyaltyTotal; }

    /**
     * Get the loyalty total for supported loyalty program.
     * @return the loyalty total.
     */
    public String getLoyaltyTotal() { return loyaltyTotal; }

    public void setClientInfo(String clientInfo)
    {
        this.clientInfo=clientInfo;
    }
    public String getClientInfo()
    {
        return clientInfo;
    }

    public void setConnectedCards(String pullResponse)
    {
        this.connectedCards=pullResponse;
    }
    public String getConnectedCards()
    {
        return connectedCards;
    }

    public void setCardFlag(boolean cardFlag)
    {
        this.cardFlag=cardFlag;
    }
    public boolean getCardFlag()
    {
        return cardFlag;
    }

    public void setCardTypeLimitation(String cardTypeLimitation)
    {
        this.cardTypeLimitation=cardTypeLimitation;
    }
    public String getCardTypeLimitation()
    {
        return cardTypeLimitation;
    }

    public void setNolCCRemoving(String nolCCRemoving)
    {
        this.nolCCRemoving=nolCCRemoving;
    }
    public String getNolCCRemoving()
    {
        return nolCCRemoving;
    }

    public void setOriginalOperType(String originalOperType)
    {
        this.originalOperType=originalOperType;
    }
    public String getOriginalOperType()
    {
        return originalOperType;
    }

    public void setRequestedDiscount(String requestedDiscount)
    {
        this.requestedDiscount=requestedDiscount;
    }
    public String getRequestedDiscount()
    {
        return requestedDiscount;
    }

}
