/*
 * Mutable record of one receipt: identifiers, processing state, client contacts, positions,
 * payments, organisation and staff details, totals and alcohol-related fields, with Lombok
 * generating accessors, equals, hashCode and toString over every field.
 */
package ru.evvitra.pos.data.db.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.ReceiptPosition;

@Data
@NoArgsConstructor
public class ReceiptModel {

    public static final String TABLE_NAME = "RECEIPT_MODEL";

    @NonNull
    private String id;
    private String parentId;
    private String correlationId;
    private long timeFromStartMs;
    private String orderNum;
    private String orderUuid;
    private String headerOverride;
    private String taxMode;

    private String state;
    private int priority;
    private String errorReason;

    /**
     * For boolean fields prefixed with "is", Lombok names the accessors isReturned() and
     * setReturned(); the same holds for isElectronically, isRepeat and isForceNotFiscal.
     */
    private boolean isReturned;
    private String docTypeTitle;
    private String number;
    private String relationReceiptId;
    private long intNum;
    private String documentType;

    private long date;
    private long timezone;
    private String clientEmail;
    private String clientPhone;
    private boolean isElectronically;

    /**
     * Both lists start empty so a new model can be iterated at once, but the generated setters
     * accept null.
     */
    private List<ReceiptPosition> positions = new ArrayList<>();
    private List<Payment> payments = new ArrayList<>();

    /**
     * Starts as an empty string rather than null.
     */
    private String shiftNum = "";

    private String organisationId;
    private String organisationName;
    private String organisationAddress;
    private String organisationInn;
    private String storeAddress;
    private String storeName;
    private String storeId;
    private String userId;
    private String workmanFIO;
    private String workmanKktFIO;
    private String workmanPosition;
    private String workmanInn;

    private String fiscalDocumentId;
    private double totalPrice;
    private double totalBonuses;
    private double totalDiscount;
    private double totalPriceWithoutDiscount;
    private double totalTax;
    private double totalRound;
    private String comment;
    private String terminalSleep;
    private boolean isRepeat;

    private AdditionalInfo additionalInfo;
    private int sendTimeout;
    private boolean isForceNotFiscal;

    //Alco
    private String egaisInn;
    private String egaisKpp;
    private String egaisOrgName;
    private String egaisCheckUrl;
    private String egaisSign;
    private String currencySymbolFormat;
    private String currencyCode;
}
