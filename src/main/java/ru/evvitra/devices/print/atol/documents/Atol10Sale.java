/*
 * Builds a fiscal sale, return or correction receipt and sends it to an Atol cash register through
 * the driver's JSON command interface, while avoiding printing the same receipt twice.
 * printContent first checks whether the receipt already holds a fiscal document number. If it
 * does, checkReceiptMatch reads that document back from the fiscal storage and compares its stored
 * user attribute with the receipt number, and printing happens only when they do not match.
 * printReceipt asks the storage for the last document number and its state, then assembles a
 * FiscalDocument from the header, body lines, validated marking codes and payments, and submits
 * it. After that it prints bank, EGAIS and order slips. The retry counter is instance state and is
 * only ever incremented, so every lookup made by one object shares the same retry budget.
 */
package ru.evvitra.devices.print.atol.documents;

import android.text.TextUtils;
import android.util.Base64;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.PackingType;
import ru.evvitra.core.data.bo.enums.SettlementMethod;
import ru.evvitra.devices.R;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.IndustryInfo;
import ru.evvitra.devices.print.MeasurementUnit;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Alignment;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.BaseRequestByType;
import ru.evvitra.devices.print.atol.api.BeginMarkingCodeValidation;
import ru.evvitra.devices.print.atol.api.BeginMarkingCodeValidationRes;
import ru.evvitra.devices.print.atol.api.ClientInfo;
import ru.evvitra.devices.print.atol.api.DocElementPosition;
import ru.evvitra.devices.print.atol.api.DocElementText;
import ru.evvitra.devices.print.atol.api.DocElementUserAttribute;
import ru.evvitra.devices.print.atol.api.DocTypes;
import ru.evvitra.devices.print.atol.api.FiscalDocument;
import ru.evvitra.devices.print.atol.api.GetFnDocumentReq;
import ru.evvitra.devices.print.atol.api.ImcParams;
import ru.evvitra.devices.print.atol.api.MarkingCode;
import ru.evvitra.devices.print.atol.api.MarkingCodeType;
import ru.evvitra.devices.print.atol.api.Operator;
import ru.evvitra.devices.print.atol.api.PaymentMethod;
import ru.evvitra.devices.print.atol.api.PaymentObject;
import ru.evvitra.devices.print.atol.api.PaymentsTypes;
import ru.evvitra.devices.print.atol.api.Tax;
import ru.evvitra.devices.print.base.FiscalLine;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.TextPosition;

import timber.log.Timber;

public class Atol10Sale extends Atol10Document {

    // Счётчик повторных запросов документа из Фискального Накопителя
    private int getFnDocumentCount = 0;
    /**
     * Upper bound on delayed retries when tag "1031" is absent. The counter starts at 0, so at
     * most three sleeps of 2000 ms happen, about 6 seconds of waiting, before the lookup gives up
     * and returns false.
     */
    private static final int GET_FN_DOCUMENT_MAX_COUNT = 3;
    /**
     * Задержка между повторными запросами данных документа из Фискального Накопителя
     */
    public static final int RETRY_TLV_TIMEOUT_MILLIS = 2000;

    public static final String DOC_ID_USER_ATTRIBUTE_TAG_NAME = "docId";

    public Atol10Sale(AtolPrinter atolPrinter, Receipt receipt) {
        super(atolPrinter, receipt);
    }

    /**
     * Returns a simple response carrying the stored fiscal number when the earlier document is
     * recognised as this receipt. Every other path, whether an empty id, a mismatch or a failed
     * lookup that returns false, ends in a fresh printReceipt.
     */
    @Override
    public Atol10JsonResponse printContent() throws PrintException {
        // Если для чека уже есть сформированный документ, то посылаем запрос к ККТ на получение данных
        // об уже сформированном документе, что бы по ним исключить повторное формирование
        if (TextUtils.isEmpty(receipt.getFiscalDocumentId())) {
            return printReceipt();
        } else {
            Timber.d("Запрос к кассе Атол на получение документа по Фискальному номеру: " + receipt.getFiscalDocumentId());
            if (checkReceiptMatch()) {
                // Если здесь true - то документ уже был пробит
                Timber.d("docId из TLV СОВПАДАЕТ с документом отправленным на печать. Документ напечатан ранее.");
                // Nothing is sent to the register on this path, so the receipt is not fiscalised a
                // second time.
                return Atol10JsonResponse.createSimple(receipt.getFiscalDocumentIdAsNumber());
            }
            Timber.d("docId из TLV НЕ СОВПАДАЕТ с документом отправленным на печать.");
        }
        return printReceipt(); // Предыдущий документ не наш или не был получен из Фискального Накопителя
    }

    /**
     * Returns true only when the storage document at the receipt's fiscal number carries a user
     * attribute whose name equals getDocIdUserAttributeTagName() and whose value equals
     * receipt.getNumber(), or when the number is 1 or less. It recurses both to skip shift
     * documents and to retry. It may change the receipt's fiscal document id along the way.
     * JSONException and InterruptedException are rethrown as PrintException.
     */
    private boolean checkReceiptMatch() throws PrintException {
        Timber.d("Запрос документа. Попытка №" + getFnDocumentCount);
        try { // Поиск TLV соответствующего текущему чеку
            long receiptDocumentId = receipt.getFiscalDocumentIdAsNumber();
            // A number of 1 or less is treated as a match, so printContent returns without
            // printing. The log message reads this case as a replaced fiscal storage.
            if (receiptDocumentId <= 1) {
                Timber.e("Неправильный фискальный номер документа. Считаем что поменяли ФН. Пропуск. fiscalDocumentIdAsNumber= " + receiptDocumentId);
                return true;
            }
            GetFnDocumentReq getFnDocumentReq = new GetFnDocumentReq(receiptDocumentId);
            String text = atolPrinter.gson.toJson(getFnDocumentReq);
            // The request travels as JSON text in a driver parameter, and processJson leaves the
            // reply in that same parameter, which is read back below.
            atolPrinter.fptr.setParam(65645, text);
            int ret = atolPrinter.fptr.processJson();
            if (ret < 0) {// Ошибка получения документа из Фискального Накопителя
                // Error code 123 makes the method return false, so the receipt gets printed. Any
                // other driver error aborts with a PrintException carrying the driver's
                // description.
                int errorCode = atolPrinter.fptr.errorCode();
                Timber.e("Ошибка получения документа из ФН. ErrorCode = " + errorCode);
                // 123 - документ не найден
                if (errorCode == 123) {
                    Timber.e("Пустой ответ от Атола. Количество попыток превышено. getFnDocumentCount = " + getFnDocumentCount);
                    return false;
                } else {
                    throw new PrintException(PrintExceptionType.ETC, "Ошибка получения документа из Атол: " + atolPrinter.fptr.errorDescription());
                }
            }
            String jsonString = atolPrinter.fptr.getParamString(65645);
            if (TextUtils.isEmpty(jsonString)) {
                Timber.e("Ошибка получение документа из ФН: " + atolPrinter.fptr.errorDescription());
                return false;
            }
            JSONObject jsonResultObject = new JSONObject(jsonString);

            // getJSONObject throws if "documentTLV" is missing, and that exception ends up as a
            // PrintException through the catch below.
            JSONObject documentTLV = jsonResultObject.getJSONObject("documentTLV");
            if (!documentTLV.isNull("fiscalDocumentType")
                    && ("openShift".equals(documentTLV.getString("fiscalDocumentType"))
                    || "closeShift".equals(documentTLV.getString("fiscalDocumentType")))) {// Документ об открытии или закрытии смены пропускаем и запрашиваем следующий
                Timber.d("Тип документа: " + documentTLV.getString("fiscalDocumentType"));
                // Shift open and close records sit between receipts, so the stored number is
                // advanced by one and the lookup repeats. For example, id 57 pointing at an
                // openShift record becomes "58". The change is written into the receipt, but
                // printReceipt overwrites it later from its own storage query.
                receipt.setFiscalDocumentId("" + (receipt.getFiscalDocumentIdAsNumber() + 1));
                return checkReceiptMatch();
            }

            // Each retry sleeps 2000 ms and increments the shared counter before recursing. Once
            // three retries are used, any later call on this object goes straight to false on this
            // branch.
            if (documentTLV.isNull("1031")) {// Признак наличия запрашиваемого TLV в ФН
                if (getFnDocumentCount < GET_FN_DOCUMENT_MAX_COUNT) {// Если такого нет, то делаем задержку и ещё проверяем maxCount раз
                    getFnDocumentCount++;
                    Thread.sleep(RETRY_TLV_TIMEOUT_MILLIS);
                    return checkReceiptMatch();
                }
                Timber.e("Не найдено поле 1031 (признак что ФН не ответил). Кончились попытки запросить TLV. counterResponseTLVDocument = " + getFnDocumentCount);
                return false;
            }
            // Without tag "1084" there is no user attribute to compare, so the method reports no
            // match and the caller prints.
            if (documentTLV.isNull("1084")) {
                Timber.e("Не найдено поле 1084 (дополнительный реквизит пользователя).");
                return false;
            }
            JSONObject userAttribute = documentTLV.getJSONObject("1084");
            // The name tag "1085" and the value tag "1086" must both be present, and the name must
            // equal the localised label written by printReceipt. Otherwise the method reports no
            // match.
            if (!userAttribute.isNull("1086") && !userAttribute.isNull("1085") && userAttribute.getString("1085").equals(getDocIdUserAttributeTagName())) {
                String docId = userAttribute.getString("1086");
                return receipt.getNumber().equals(docId);
            } else {
                Timber.e("Не найден нужный userAttribute (дополнительный реквизит пользователя).");
                return false;
            }
        } catch (JSONException | InterruptedException e) {
            Timber.e(e);
            throw new PrintException(PrintExceptionType.ETC, "Ошибка: " + e.getMessage());
        }
    }

    /**
     * The attribute name comes from a localised string resource, and the same value is used both
     * for writing (in printReceipt) and for reading (in checkReceiptMatch). If this string
     * changes, receipts printed before the change no longer match and would be printed again.
     */
    private String getDocIdUserAttributeTagName() {
        return context.getString(R.string.receipt_number_label);
    }

    /**
     * Sends the full fiscal document and returns the register's parsed JSON reply. Driver errors
     * surface through atolPrinter.checkError, and a negative document number raises
     * PrintException.
     */
    private Atol10JsonResponse printReceipt() throws PrintException {
        atolPrinter.fptr.setParam(65622, 5);
        atolPrinter.fptr.fnQueryData();
        atolPrinter.checkError();
        long documentId = atolPrinter.fptr.getParamInt(65598);
        if (documentId < 0) {
            throw new PrintException(PrintExceptionType.ETC, "Ошибка получения статуса ФН");
        }
        // The last document number plus one becomes this receipt's expected fiscal number, for
        // example 1041 gives "1042". A later printContent call on the same receipt looks up
        // exactly this number to detect a duplicate.
        receipt.setFiscalDocumentId("" + (documentId + 1));

        atolPrinter.fptr.setParam(65622, 7);
        atolPrinter.fptr.fnQueryData();
        atolPrinter.checkError();
        // This value, compared against 120, decides three things: whether earlier marking-code
        // validation results are cleared, whether measurement units are sent, and whether marking
        // codes are validated through the register.
        long stateFn = atolPrinter.fptr.getParamInt(65629);

        boolean is_30f = is30F();
        FiscalDocument printReceipt = new FiscalDocument();
        // The receipt number is embedded as a user attribute so that checkReceiptMatch can
        // recognise this document later. The is_30f flag is passed into the attribute element.
        printReceipt.items.add(new ru.evvitra.devices.print.atol.api.DocElementUserAttribute(getDocIdUserAttributeTagName(), receipt.getNumber(), is_30f));
        printReceipt.type = convertDocType();

        // Correction receipts carry a base date formatted as yyyy.MM.dd, which falls back to the
        // current date when none is set, along with a base number and a self-or-instruction
        // correction type.
        if(receipt.getDocumentType().isCorrection()){
            AdditionalInfo additionalInfo = receipt.getAdditionalInfo();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            printReceipt.correctionBaseDate = sdf.format(additionalInfo.date!=null?additionalInfo.date:new Date());
            printReceipt.correctionBaseNumber = additionalInfo.getNumber();
            printReceipt.correctionType = additionalInfo.correctionSelfType== CorrectionSelfType.SELF
                    ? ru.evvitra.devices.print.atol.api.CorrectionSelfType.self
                    : ru.evvitra.devices.print.atol.api.CorrectionSelfType.instruction;
        }
        // The header builder receives the inverse of is_30f.
        printReceipt.preItems.addAll(createAtolHeader(!is_30f));
        printReceipt.taxationType = convertTaxationMode(receipt.getTaxMode());
        printReceipt.operator = new Operator(receipt.getWorkmanFioForPrint(), receipt.getWorkmanInn());
        // Only one contact is sent: the phone when it is non-empty, otherwise the email, otherwise
        // none.
        if (!TextUtils.isEmpty(receipt.getClientPhone())) {
            printReceipt.clientInfo = new ClientInfo (receipt.getClientPhone());
        }else if (!TextUtils.isEmpty(receipt.getClientEmail())) {
            printReceipt.clientInfo = new ClientInfo (receipt.getClientEmail());
        }
        printReceipt.electronically = receipt.isElectronically();
        // Clears leftover marking-code validation results and the driver error state before any
        // position is validated.
        if (stateFn >= 120) {
            atolPrinter.fptr.clearMarkingCodeValidationResult();
            atolPrinter.fptr.resetError();
        }
        // Only TextPosition and FiscalLine entries become document items. Any other PrinterLine
        // subtype is skipped.
        for (PrinterLine printerLine : createBodyLines(atolPrinter.printerLineLength, false, true)) {
            // Текстовые позиции
            if (printerLine instanceof TextPosition) {
                TextPosition textPosition = (TextPosition) printerLine;
                printReceipt.items.add(ru.evvitra.devices.print.atol.api.DocElementText.create(Alignment.left, textPosition.text));
            }
            // Фискальные позиции
            else if (printerLine instanceof FiscalLine) {
                FiscalLine fiscalLine = (FiscalLine) printerLine;
                // Позиция
                DocElementPosition docElementPosition = new DocElementPosition(fiscalLine.name, fiscalLine.productPrice.doubleValue(), fiscalLine.quantity.doubleValue(), fiscalLine.totalPrice.doubleValue());
                docElementPosition.infoDiscountAmount = fiscalLine.positionDiscountSum.doubleValue();
                docElementPosition.tax = new Tax(convertTax(fiscalLine.taxNumberType));
                if (stateFn >= 120) {
                    docElementPosition.measurementUnit = MeasurementUnit.convertMeasurementUnit(fiscalLine.uomName).value;
                }
                // The payment object is mapped by enum constant name. Enum.valueOf throws
                // IllegalArgumentException if that name does not exist in PaymentObject.
                docElementPosition.paymentObject = PaymentObject.valueOf(atolPrinter.getProductTaxData(fiscalLine, atolPrinter.gson).paymentObject.name());
                docElementPosition.paymentMethod = mapPaymentMethod(fiscalLine.receiptPosition.getSettlementMethod());
                // Marking data is attached only when the type is not NONE, marking info exists and
                // the type reports isBaseMarking.
                if ((fiscalLine.markingType != MarkingType.NONE)
                        && fiscalLine.markingInfo != null) {
                    if (fiscalLine.markingType.isBaseMarking()) {
                        IndustryInfo industryInfo = IndustryInfo.forMarking("yyyy.MM.dd", fiscalLine.markingInfo.getReqId(), fiscalLine.markingInfo.getReqTimestamp());
                        if (null != industryInfo) {
                            docElementPosition.industryInfo = Collections.singletonList(industryInfo);
                        }
                        // The raw marking code is sent Base64-encoded without padding or line
                        // breaks, both in the validated and in the unvalidated branch.
                        byte[] bytes = fiscalLine.markingInfo.getRaw().getBytes();
                        // Base64 сырых данных маркировочного кода без выравнивания и переносов строк
                        String code = Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
                        if (stateFn >= 120) {// Передача кода маркировки с проверкой через ККТ
                            // The shift is opened if needed before validation, and any previous
                            // validation is cancelled so that this code starts a new one.
                            checkShiftAndOpen();
                            atolPrinter.fptr.cancelMarkingCodeValidation();// Перед проверкой кода выполняем отмену предыдущей проверки

                            ImcParams imcParams = new ImcParams();
                            imcParams.imc = code;
                            // For corrections, SELL_CORRECTION is marked as sold and
                            // SELL_RETURN_CORRECTION as returned, while other correction types
                            // leave itemEstimatedStatus unset. For ordinary receipts, SALE counts
                            // as sold and any other type counts as a return.
                            if (receipt.getDocumentType().isCorrection()) {
                                if (receipt.getDocumentType() == DocType.SELL_CORRECTION) {// Чек коррекции прихода
                                    imcParams.itemEstimatedStatus = calcItemEstimatedStatus(fiscalLine.receiptPosition, false);// коррекция прихода
                                }else if (receipt.getDocumentType() == DocType.SELL_RETURN_CORRECTION) {// Чек коррекции возврата
                                    imcParams.itemEstimatedStatus = calcItemEstimatedStatus(fiscalLine.receiptPosition, true);// коррекция возврата
                                }
                            }else {
                                imcParams.itemEstimatedStatus = calcItemEstimatedStatus(fiscalLine.receiptPosition, receipt.getDocumentType() != DocType.SALE);
                            }
                            // Weighed goods send their quantity and unit. Piece goods send
                            // neither, and only add a fraction when the quantity is below one.
                            if (fiscalLine.receiptPosition.getPackingType() == PackingType.DRY) {// Весовой товар
                                imcParams.itemQuantity = fiscalLine.quantity.doubleValue();
                                imcParams.itemUnits = MeasurementUnit.convertMeasurementUnit(fiscalLine.uomName).value;
                            } else {// Штучный товар
                                imcParams.itemUnits = null;
                                imcParams.itemQuantity = null;
                                if (fiscalLine.quantity.compareTo(BigDecimal.ONE) < 0) {// Дробное поле нужно писать только для количества менее 1
                                    // The fraction keeps the unreduced scale. For example, 0.005
                                    // has scale 3 and unscaled value 5, giving "5/1000", while
                                    // 0.50 gives "50/100". A scale of 0 sets no fraction.
                                    int scale = fiscalLine.quantity.scale();
                                    if (scale > 0) {// Дробное число
                                        BigInteger divider = BigInteger.TEN.pow(scale);
                                        imcParams.itemFractionalAmount = String.format("%s/%s", fiscalLine.quantity.unscaledValue(), divider);// Формат: <Числитель>/<Знаменатель> пример 5/1000
                                    }
                                }
                            }

                            String beginValidationJson = atolPrinter.gson.toJson(new BeginMarkingCodeValidation(imcParams));
                            atolPrinter.fptr.setParam(65645, beginValidationJson);
                            // Начинаем проверку кода маркировки
                            int ret = atolPrinter.fptr.processJson();
                            if (ret < 0) {
                                atolPrinter.checkError();
                            }
                            // Polls the validation status every 250 ms for up to 20 seconds. If it
                            // times out, the loop simply ends and the results are requested
                            // anyway.
                            long startTime = System.currentTimeMillis();
                            // Ожидание результатов проверки
                            while (System.currentTimeMillis() - startTime < 20000) {
                                atolPrinter.fptr.getMarkingCodeValidationStatus();
                                boolean complete = atolPrinter.fptr.getParamBool(65850);
                                if (complete) {
                                    break;
                                }
                                try {
                                    Thread.sleep(250);
                                } catch (InterruptedException e) {
                                    Timber.e(e);
                                    // Restores the thread's interrupt flag before converting the
                                    // interruption into a PrintException.
                                    Thread.currentThread().interrupt();
                                    throw new PrintException(PrintExceptionType.ETC, "Ошибка: " + e.getMessage());
                                }
                            }
                            // Получаем результаты проверки
                            String json = atolPrinter.gson.toJson(new BaseRequestByType(DocTypes.getMarkingCodeValidationStatus));

                            atolPrinter.fptr.setParam(65645, json);
                            ret = atolPrinter.fptr.processJson();
                            if (ret < 0) {
                                atolPrinter.checkError();
                            }

                            json = atolPrinter.fptr.getParamString(65645);
                            // The result request is sent as JSON and its reply is parsed with Gson
                            // into BeginMarkingCodeValidationRes.
                            BeginMarkingCodeValidationRes res = atolPrinter.gson.fromJson(json, BeginMarkingCodeValidationRes.class);

                            // On success the check result is copied, along with the type and
                            // barcode when present. On a driver error or a null reply, an empty
                            // ItemInfoCheckResult is used so that the position is still sent.
                            if (res != null && (res.driverError == null || res.driverError.code == 0)) {
                                imcParams.itemInfoCheckResult = res.onlineValidation.itemInfoCheckResult;
                                if (res.onlineValidation.imcType != null) {
                                    imcParams.imcType = res.onlineValidation.imcType;
                                }
                                if (res.onlineValidation.imcBarcode != null) {
                                    imcParams.imcBarcode = res.onlineValidation.imcBarcode;
                                }
                            } else {
                                if (res != null) {
                                    Timber.e(res.driverError.error + " " + res.driverError.description);
                                }
                                imcParams.itemInfoCheckResult = new ImcParams.ItemInfoCheckResult();
                            }

                            // Подтверждаем продажу
                            atolPrinter.fptr.acceptMarkingCode();
                            // acceptMarkingCode, called just above, confirms the code with the
                            // register before these parameters are attached to the position.
                            docElementPosition.imcParams = imcParams;
                        } else { // Передача кода маркировки без проверки
                            // Without register validation (stateFn below 120), the encoded code is
                            // sent as MarkingCodeType.other.
                            docElementPosition.markingCode = new MarkingCode(MarkingCodeType.other, code);
                        }
                    }
                }
                printReceipt.items.add(docElementPosition);
            }
        }

        // Сумма
        BigDecimal total = receipt.getTotalPrice();
        // Payments are added only when the total is above zero, so a zero or negative total sends
        // a document with no payments.
        printReceipt.total = total.doubleValue();
        // Оплата
        // Если сумма 0, то и платежей быть не должно
        if (total.compareTo( BigDecimal.ZERO ) > 0) {
            // Payments
            for (Payment p : receipt.getPayments()) {
                // Starts as cash, so any payment type not listed in the switch is reported as
                // cash.
                PaymentsTypes paymentsType = PaymentsTypes.cash;
                switch(p.getPaymentType()) {
                    case CASH: paymentsType = PaymentsTypes.cash; break;
                    case ELECTRON: paymentsType = PaymentsTypes.electronically; break;
                    case ADVANCE: paymentsType = PaymentsTypes.prepaid; break;
                    case CREDIT: paymentsType = PaymentsTypes.credit; break;
                    case COUNTEROFFER: paymentsType = PaymentsTypes.other; break;
                    default: break;
                }
                printReceipt.payments.add(new ru.evvitra.devices.print.atol.api.Payment(paymentsType, p.getMoney().doubleValue()));
            }
        }

        // The whole document is serialised and submitted in one processJson call.
        String json = atolPrinter.gson.toJson(printReceipt);
        atolPrinter.fptr.setParam(65645, json);

        int ret = atolPrinter.fptr.processJson();
        if (ret < 0) {
            atolPrinter.checkError();
        }

        // The reply is captured right after submission, before the slip and order printing below
        // issue further driver commands.
        String resultStr = atolPrinter.fptr.getParamString(65645);
        // Печать банковских слипов и слипа ЕГАИС; ошибки только логируются
        try {
            // Failures here are only logged, so a receipt that was already fiscalised is not
            // reported as failed.
            printAllBankSlips();
            printEgaisSlip();
        } catch (Exception e) {
            Timber.e(e);
        }
        // Печать чеков заказа
        printOrderReceipts(atolPrinter.printSettings, () ->
                new Atol10UniversalCheck(atolPrinter, receipt).printContent());


        // Parses the reply captured after submission, not anything produced by the slip printing.
        return atolPrinter.gson.fromJson(resultStr, Atol10JsonResponse.class);
    }

    /**
     * PIECE packing maps to the piece statuses and any other packing maps to the dry statuses.
     * sellReturn chooses between return and sale.
     */
    private ImcParams.ItemEstimatedStatus calcItemEstimatedStatus(
            ReceiptPosition receiptPosition, boolean sellReturn){
        if(sellReturn){
            return receiptPosition.getPackingType()== PackingType.PIECE? ImcParams.ItemEstimatedStatus.itemPieceReturn: ImcParams.ItemEstimatedStatus.itemDryReturn;
        }else{
            return receiptPosition.getPackingType()== PackingType.PIECE? ImcParams.ItemEstimatedStatus.itemPieceSold: ImcParams.ItemEstimatedStatus.itemDryForSale;
        }
    }

    /**
     * Returns true only when the "Model" setting equals "61". It returns false when the settings
     * are null or the key cannot be read.
     */
    private boolean is30F(){// Нужно для проверки для 1084 тега чтоб обработать 30 модель
        if(atolPrinter.jsonSettings == null) {
            return false;
        }
        try {
            return atolPrinter.jsonSettings.getString("Model").equals("61");
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * Any document type not listed here, including a null one, falls back to sell.
     */
    private DocTypes convertDocType(){
        if (receipt.getDocumentType() == DocType.SALE)
            return DocTypes.sell;
        else if (receipt.getDocumentType() == DocType.RETURN)
            return DocTypes.sellReturn;
        else if (receipt.getDocumentType() == DocType.SELL_CORRECTION)
            return DocTypes.sellCorrection;
        else if (receipt.getDocumentType() == DocType.BUY_CORRECTION)
            return DocTypes.buyCorrection;
        else if (receipt.getDocumentType() == DocType.SELL_RETURN_CORRECTION)
            return DocTypes.sellReturnCorrection;
        else if (receipt.getDocumentType() == DocType.BUY_RETURN_CORRECTION)
            return DocTypes.buyReturnCorrection;
        else
            return DocTypes.sell;
    }

    /**
     * Any settlement method not listed here maps to fullPayment.
     */
    private PaymentMethod mapPaymentMethod(SettlementMethod settlementMethod) {
        switch (settlementMethod){
            case FULL_PREPAYMENT:
                return PaymentMethod.fullPrepayment;
            case PARTIAL_PREPAYMENT:
                return PaymentMethod.prepayment;
            case ADVANCE_PAYMENT:
                return PaymentMethod.advance;
            case PARTIAL_SETTLEMENT:
                return PaymentMethod.partialPayment;
            case LEND:
                return PaymentMethod.credit;
            case LOAN_PAYMENT:
                return PaymentMethod.creditPayment;
            default:
                return PaymentMethod.fullPayment;
        }
    }
}
