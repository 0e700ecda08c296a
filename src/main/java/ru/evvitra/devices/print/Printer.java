/*
 * Base for printer drivers: each subclass names itself, reports whether it uses TCP, prints a
 * Receipt into a PrintResult, closes, and handles remote commands through a callback. Shared
 * helpers decide whether to print the organization header. Other helpers work out per-position tax
 * data from the position's JSON extra data. When that data is missing or unusable, they build a
 * default from the nomenclative type. The constructor sets device and printSettings as public
 * fields, and these helpers read them.
 */
package ru.evvitra.devices.print;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.country_additional.ru.PaymentObject;
import ru.evvitra.core.data.bo.country_additional.ru.ProductTaxData;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.base.FiscalLine;
import ru.evvitra.devices.print.base.PrinterLine;

import timber.log.Timber;

public abstract class Printer {
    public Device device;
    public PrintSettings printSettings;

    public Printer(Device device, PrintSettings printSettings) {
        this.device = device;
        this.printSettings = printSettings;
    }

    public abstract String getName();
    public abstract boolean isTcp();
    public abstract PrintResult print(Receipt receipt) throws PrintException;

    /**
     * Non-fiscal devices always print the header. Fiscal devices skip it for sales, returns, shift
     * close and the four correction types, and print it for every other document type.
     */
    public boolean isPrintOrganizationHeader(Receipt receipt) {
        if (!device.isFiscal()) {
            return true;
        }

        return !(receipt.getDocumentType() == DocType.SALE
                || receipt.getDocumentType() == DocType.RETURN
                || receipt.getDocumentType() == DocType.SHIFT_CLOSE
                || receipt.getDocumentType() == DocType.BUY_CORRECTION
                || receipt.getDocumentType() == DocType.SELL_CORRECTION
                || receipt.getDocumentType() == DocType.BUY_RETURN_CORRECTION
                || receipt.getDocumentType() == DocType.SELL_RETURN_CORRECTION);
    }

    public abstract void close();

    public abstract void processRemoteCommand(String commandId, String commandType, String params, PrintRemoteCommandCallback callback);

    /**
     * By default nothing is printed, and the method returns an empty PrintResult with null lines
     * and false flags.
     */
    public PrintResult printAfterPrevPrint(List<PrinterLine> mergedPages, Receipt receipt) throws PrintException {
        return new PrintResult();
    }

    public ProductTaxData getProductTaxData(FiscalLine printerPosition, Gson gson) {
        ProductTaxData productTaxData;
        try {
            if (TextUtils.isEmpty(printerPosition.receiptPosition.getCountryAdditional())) {
                productTaxData = getDefaultProductTaxData(printerPosition);
            } else {
                productTaxData = gson.fromJson(printerPosition.receiptPosition.getCountryAdditional(), ProductTaxData.class);
                // Parsed data is kept only when it carries a paymentObject; otherwise all parsed
                // fields are dropped in favour of the default.
                if (productTaxData != null && productTaxData.paymentObject != null) {
                    return productTaxData;
                }
                productTaxData = getDefaultProductTaxData(printerPosition);
            }
        } catch (Exception e) {
            // Malformed JSON or a missing receiptPosition ends here; the error is logged and the
            // default is used.
            Timber.e(e);
            productTaxData = getDefaultProductTaxData(printerPosition);
        }
        return productTaxData;
    }

    private ProductTaxData getDefaultProductTaxData(FiscalLine printerPosition) {
        ProductTaxData productTaxData = new ProductTaxData();
        productTaxData.paymentObject = printerPosition.nomenclativeType == NomenclativeType.service ? PaymentObject.service : PaymentObject.commodity;
        return productTaxData;
    }
}
