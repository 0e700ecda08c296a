/*
 * Presenter for the CRPT document card. It keeps the document given by setCrptDocument, renders it
 * once the view is initialized, and shows the repeat action only for ERROR documents and the
 * stop-sending menu only for CREATED ones. Repeat and confirmed stop each call TapService with the
 * document and then close the view.
 */
package ru.evvitra.pos.ui.crpt.documents.card;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.core.data.bo.marking.CrptDocumentState;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.ui.base.BasePresenter;

public class CrptDocumentCardPresenter<V extends CrptDocumentCardMvpView> extends BasePresenter<V>
        implements CrptDocumentCardMvpPresenter<V> {

    @Inject TapService tapService;

    /**
     * Must be set before onViewInitialized, which reads its state without a null check.
     */
    private CrptDocument crptDocument;

    @Inject
    public CrptDocumentCardPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        getMvpView().showDocument(crptDocument);
        // A document is in one state, so at most one of these two controls is shown at a time.
        getMvpView().showRepeatButton(crptDocument.state == CrptDocumentState.ERROR);
        getMvpView().showForceStopSendingButton(crptDocument.state == CrptDocumentState.CREATED);
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void setCrptDocument(CrptDocument crptDocument) {
        this.crptDocument = crptDocument;
    }

    @Override
    public void onButtonRepeatClick() {
        // The call is made and the card closed at once; no result is awaited here.
        tapService.repeatSendDoc(crptDocument);
        getMvpView().exit();
    }

    @Override
    public void onMenuItemClick(int id) {
        // Other menu ids are ignored; delete_button first asks for confirmation rather than
        // stopping right away.
        if (id == R.id.delete_button) {
            getMvpView().showForceStopSendingDialog();
        }
    }

    @Override
    public void onForceStopSendingDialogOkClick() {
        tapService.forceStopSending(crptDocument);
        getMvpView().exit();
    }
}
