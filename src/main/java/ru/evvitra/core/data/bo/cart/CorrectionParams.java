/*
 * Serializable set of parameters for a correction document: date, correction type, tax mode,
 * payment type, document type, total and document number.
 */
package ru.evvitra.core.data.bo.cart;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.TaxMode;

public class CorrectionParams implements Serializable {

	public Date date;
	/**
	 * The defaults describe a self-initiated cash SELL_CORRECTION with a zero total under the
	 * default tax mode, with isUseFfd12 switched on.
	 */
	public CorrectionSelfType correctionSelfType = CorrectionSelfType.SELF;

	public TaxMode taxMode = TaxMode.DEFAULT;
	public PaymentType paymentType = PaymentType.CASH;

	public DocType docType = DocType.SELL_CORRECTION;

	public BigDecimal total = BigDecimal.ZERO;
	public String docNumber;

	public boolean isUseFfd12 = true;
}
