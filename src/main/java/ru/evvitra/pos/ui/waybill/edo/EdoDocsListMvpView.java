/*
 * Calls the presenter makes back into the picker: close it, show the receipt list, and mark the
 * chosen row.
 */
package ru.evvitra.pos.ui.waybill.edo;

import java.util.List;

import ru.evvitra.pos.data.remote.model.GetEdoDocsRes;
import ru.evvitra.pos.ui.base.MvpView;

public interface EdoDocsListMvpView extends MvpView {
    void exit();

    void showDocsList(List<GetEdoDocsRes.EdoDocReceipt> documents);

    void setSelectedItem(GetEdoDocsRes.EdoDocReceipt doc);
}
