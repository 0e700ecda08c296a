/*
 * Declares what a waybill screen must show or change. It covers enabling the form, the waybill's
 * number, name and date, the provider, tax-number and unit lists, a paged product list, totals,
 * the receipt positions and dialogs for network errors and new providers. No call order is fixed
 * here.
 */
package ru.evvitra.pos.ui.waybill;

import androidx.paging.DataSource;

import java.util.Calendar;
import java.util.List;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.Uom;
import ru.evvitra.pos.ui.base.MvpView;

public interface WaybillMvpView extends MvpView {
    void enableForm(boolean enable);
    void showCart();
    void showTotals(Totals totals);
    void showNetworkErrorDialog();
    void closeSearch();
    void showWaybillPayCheckbox(boolean visible);
    /**
     * Products come as a paging factory keyed by Integer, so the view builds and loads pages on
     * demand.
     */
    void showProductsList(DataSource.Factory<Integer, NomenclativeItem> data);
    void enableWaybill(boolean enable);
    void showWaybillNumber(String number);
    void showWaybillName(String name);
    void showWaybillDate(Calendar date);
    void showWaybillDatePicker(Calendar date);
    void setProviders(List<Provider> providers);
    void showProviderInn(String inn);
    void setPartnerInn(String inn);
    void setTaxNumbers(List<TaxNumberType> numbers);
    void setUoms(List<Uom> uoms);
    /**
     * Emptiness is passed as a separate flag next to the positions list.
     */
    void showCheck(boolean isEmpty, List<ReceiptPosition> receiptPositions);
    void showCreateProviderDialog(Provider provider);
}
