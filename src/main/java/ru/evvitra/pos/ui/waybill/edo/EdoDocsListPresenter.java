/*
 * Keeps the EDO receipt list and the one selected receipt for the picker, and reports the result
 * through the default EventBus. OK posts OnEdoReceiptSelectedEvent with the selection and closes
 * the view, or only shows a message if nothing is selected. Cancel posts the event with null and
 * closes. Tapping the selected receipt again clears the selection.
 */
package ru.evvitra.pos.ui.waybill.edo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.GetEdoDocsRes;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.waybill.OnEdoReceiptSelectedEvent;

public class EdoDocsListPresenter<V extends EdoDocsListMvpView>
        extends BasePresenter<V>
        implements EdoDocsListMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    StoreRepository storeRepository;

    /**
     * setDocs copies into this list instead of keeping the caller's list, so later additions or
     * removals there do not reach the view.
     */
    private List<GetEdoDocsRes.EdoDocReceipt> docs = new ArrayList<>();
    /**
     * Null means no receipt is chosen; onDocClick compares against it by reference.
     */
    private GetEdoDocsRes.EdoDocReceipt selectedDoc;


    @Inject
    public EdoDocsListPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonOkClick() {
        if (selectedDoc == null) {
            // The view stays open, so the user can pick a receipt and press OK again.
            getMvpView().showMessage("Не выбран документ");
        } else {
            EventBus.getDefault().post(new OnEdoReceiptSelectedEvent(selectedDoc));
            getMvpView().exit();
        }
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        showDocs(docs);
    }

    private void showDocs(List<GetEdoDocsRes.EdoDocReceipt> docs) {
        getMvpView().showDocsList(docs);
    }

    @Override
    public void onButtonCancelClick() {
        // A null receipt is posted, so subscribers still receive an event when the picker is
        // cancelled.
        EventBus.getDefault().post(new OnEdoReceiptSelectedEvent(null));
        getMvpView().exit();
    }

    @Override
    public void onDocClick(GetEdoDocsRes.EdoDocReceipt document) {
        // Example: tapping receipt A selects it, tapping A again sets the selection to null, and
        // tapping B then selects B. An equal but separate object counts as a new choice.
        if (selectedDoc != null && selectedDoc == document) {//для получения на вход ссылки на тот же объект что и был выбран
            selectedDoc = null;
        } else {
            selectedDoc = document;
        }
        getMvpView().setSelectedItem(selectedDoc);
    }

    @Override
    public void setDocs(List<GetEdoDocsRes.EdoDocReceipt> docs) {
        // Clears first, so repeated calls replace the list instead of appending to it; a null
        // argument throws from addAll.
        this.docs.clear();
        this.docs.addAll(docs);
    }
}
