package ru.evvitra.core.data.bo;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.TaxMode;

/**
 * Документ кассы (чек, отчёт, складской документ). Stored as ReceiptModel (ModelMapper maps the
 * fields by name), sent to the server as JSON and passed between screens as Serializable.
 * Lombok names the boolean accessors isReturned()/setReturned() and so on.
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class Receipt implements Serializable {

    private String id;
    private String parentId;
    private String correlationId;
    private long timeFromStartMs;
    private String orderNum;
    private String orderUuid;
    private String headerOverride;
    private TaxMode taxMode;

    private ReceiptState state;
    private int priority;
    private String errorReason;

    private boolean isReturned;
    private String docTypeTitle;
    private String number;
    private String relationReceiptId;
    private long intNum;
    private DocType documentType;

    private Date date;
    private int timezone;
    private String clientEmail;
    private String clientPhone;
    private boolean isElectronically;

    @Builder.Default
    private List<ReceiptPosition> positions = new ArrayList<>();
    @Builder.Default
    private List<Payment> payments = new ArrayList<>();

    @Builder.Default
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
    @Builder.Default
    private BigDecimal totalPrice = BigDecimal.ZERO;
    @Builder.Default
    private BigDecimal totalBonuses = BigDecimal.ZERO;
    @Builder.Default
    private BigDecimal totalDiscount = BigDecimal.ZERO;
    @Builder.Default
    private BigDecimal totalPriceWithoutDiscount = BigDecimal.ZERO;
    @Builder.Default
    private BigDecimal totalTax = BigDecimal.ZERO;
    @Builder.Default
    private BigDecimal totalRound = BigDecimal.ZERO;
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

    /**
     * The name the fiscal register prints: the KKT staff name when the user has one, else the
     * full name.
     */
    public String getWorkmanFioForPrint() {
        return !TextUtils.isEmpty(workmanKktFIO) ? workmanKktFIO : workmanFIO;
    }

    /**
     * Fiscal document number as a number; 0 when it is not set or not numeric.
     */
    public long getFiscalDocumentIdAsNumber() {
        return NumbersUtils.safeStringToLong(fiscalDocumentId, 0);
    }

    /**
     * A delivery is a receipt whose additional info carries a delivery type.
     */
    public boolean isDelivery() {
        return additionalInfo != null && additionalInfo.getDeliveryType() != null;
    }
}
