/*
 * Drives the documents screen: it supplies the paged data source, reacts to menu and row clicks,
 * and relays send-status events to the view. When the view is initialized it passes the
 * repository's data source to showList with a page size of 10. Between onStart and onStop it is
 * registered on the default EventBus, so status events posted meanwhile, and the last sticky one
 * at registration, reach showError on the main thread. A row click packs the document into a
 * Bundle and asks the view to navigate to the document card screen.
 */
package ru.evvitra.pos.ui.crpt.documents;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.marking.CrptSendStatusEvent;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class CrptDocumentsPresenter<V extends CrptDocumentsMvpView> extends BasePresenter<V> implements CrptDocumentsMvpPresenter<V> {
    private final @ApplicationContext
    Context context;

    /**
     * Injected as fields after the constructor returns, so the constructor cannot use these four.
     */
    @Inject
    TapService tapService;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    CrptDocumentRepository crptDocumentRepository;
    @Inject
    Gson gson;


    @Inject
    public CrptDocumentsPresenter(@ApplicationContext Context context, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.context = context;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // The fragment derives its load sizes from this value: 10 per page, 30 on first load,
        // prefetch distance 20.
        int DEFAULT_PAGE_SIZE = 10;
        getMvpView().showList(crptDocumentRepository.getAllAsDataSource(), DEFAULT_PAGE_SIZE);
    }

    @Override
    public void onStop() {
        // Unregistering stops event delivery while the screen is stopped; onStart registers again,
        // which also redelivers the latest sticky status.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMenuItemClick(int itemId) {
        if (itemId == R.id.create_doc_random) {
            tapService.createRandomDoc();
        }
    }

    /**
     * Being sticky, this handler also receives the most recent CrptSendStatusEvent posted before
     * registration, so the banner shows the current send status as soon as the screen starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPrintStatusEvent(CrptSendStatusEvent event) {
        Timber.d("!!!!!!!onPrintStatusEvent");

        getMvpView().showError(event.hasError, event.text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCrptSendErrorEvent(CrptSendStatusEvent event) {
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCrptDocumentClick(CrptDocument crptDocument) {
        Bundle args = new Bundle();
        // The card screen must read the document from the same "CRPT_DOCUMENT" key;
        // putSerializable stores the object as a Serializable in the Bundle.
        args.putSerializable("CRPT_DOCUMENT", crptDocument);

        // The false flag and the args are passed through to the view's navigation.
        getMvpView().navigateTo(Screen.CRPT_DOCUMENT_CARD, false, args);
    }
}
