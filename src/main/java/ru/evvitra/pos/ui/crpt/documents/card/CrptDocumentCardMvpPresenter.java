/*
 * Presenter contract for the CRPT document card, covering the button, menu and dialog events the
 * fragment forwards.
 */
package ru.evvitra.pos.ui.crpt.documents.card;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface CrptDocumentCardMvpPresenter<V extends CrptDocumentCardMvpView> extends MvpPresenter<V> {

    void onButtonCancelClick();

    void onButtonRepeatClick();

    /**
     * The fragment calls this before onAttach, so the document is in place before rendering.
     */
    void setCrptDocument(CrptDocument crptDocument);

    void onMenuItemClick(int id);

    void onForceStopSendingDialogOkClick();

}
