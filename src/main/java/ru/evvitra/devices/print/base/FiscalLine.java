/*
 * Holds one fiscal position ready for printing. Because it implements PrinterLine, it can sit next
 * to TextPosition in content line lists, as Atol10SaleText handles them. The constructor copies
 * identity, tax and marking data from a ReceiptPosition. Amounts, unit name and nomenclative type
 * come from the caller and are stored as given.
 */
package ru.evvitra.devices.print.base;

import java.math.BigDecimal;

import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;

public class FiscalLine implements PrinterLine {
    /**
     * These defaults are overwritten by the only constructor, which assigns every field. Values
     * from arguments or position getters can replace them with null.
     */
    public BigDecimal productPrice = BigDecimal.ZERO;
    public BigDecimal quantity = BigDecimal.ZERO;
    public BigDecimal totalPrice = BigDecimal.ZERO;
    public BigDecimal positionDiscountSum = BigDecimal.ZERO;

    public TaxNumberType taxNumberType = null;

    public MarkingType markingType = MarkingType.NONE;
    public ReceiptPosition receiptPosition;
    public String name;
    public String uomName;
    public String productId;
    public String productUUID;
    public MarkingInfo markingInfo;
    public NomenclativeType nomenclativeType;

    /**
     * receiptPosition must not be null because its getters are called directly. totalPrice and
     * positionDiscountSum are not derived from productPrice and quantity here, so the caller must
     * keep them consistent.
     */
    public FiscalLine(ReceiptPosition receiptPosition,
                      String uomName,
                      BigDecimal productPrice,
                      BigDecimal quantity,
                      BigDecimal totalPrice,
                      BigDecimal positionDiscountSum,
                      NomenclativeType nomenclativeType
                      ) {
        this.receiptPosition = receiptPosition;
        this.name = receiptPosition.getName();
        this.uomName = uomName;
        this.productId = receiptPosition.getProductId();
        this.productUUID = receiptPosition.getProductUuid();
        this.uomName = uomName;

        this.productPrice = productPrice;
        this.quantity = quantity;
        this.totalPrice = totalPrice;
        this.positionDiscountSum = positionDiscountSum;
        this.taxNumberType = receiptPosition.getTaxType();
        this.markingType = receiptPosition.getMarkingType();
        this.markingInfo = receiptPosition.getMarkingInfo();
        this.nomenclativeType = nomenclativeType;
    }
}
