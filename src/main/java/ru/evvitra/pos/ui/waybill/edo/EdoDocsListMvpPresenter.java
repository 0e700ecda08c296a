/*
 * Presenter contract for the EDO receipt picker: events from the buttons and rows, plus setDocs to
 * load the list before the view asks for it.
 */
package ru.evvitra.pos.ui.waybill.edo;

import java.util.List;

import ru.evvitra.pos.data.remote.model.GetEdoDocsRes;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface EdoDocsListMvpPresenter<V extends EdoDocsListMvpView> extends MvpPresenter<V> {

    void onButtonCancelClick();

    void onButtonOkClick();

    void onDocClick(GetEdoDocsRes.EdoDocReceipt document);

    void setDocs(List<GetEdoDocsRes.EdoDocReceipt> docs);
}
