/*
 * Shows a list of expiry document kinds and, on OK, turns the chosen entry into a document type
 * and opens the main screen with it. Loading runs on the io scheduler through the repository, and
 * results come back on the main thread to showItems. showItems puts two fixed entries (reject and
 * grading) ahead of the repository rows and marks each entry forbidden from the user's
 * permissions. selectedItem is the only mutable state: onItemClick sets it, and onButtonOkClick
 * and each list refresh read it. onStart and onStop register and unregister with the default
 * EventBus, so a successful nomenclature update reloads the list.
 */
package ru.evvitra.pos.ui.expires;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.ExpiresType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;

public class ExpiresWizardPresenter<V extends ExpiresWizardMvpView> extends BasePresenter<V> implements ExpiresWizardMvpPresenter<V>  {

    /**
     * Null until the user taps an entry. It is kept across reloads so showItemsList can highlight
     * the same entry again.
     */
    private ExpiresType selectedItem = null;

    @Inject
    ExpiresTypeRepository expiresTypeRepository;

    @Inject
    AuthService authService;

    @Inject
    KassaService kassaService;

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    public ExpiresWizardPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonOkClick() {
        // Pressing OK with nothing chosen only shows an error and leaves the wizard open.
        if (selectedItem == null) {
            getMvpView().showMessage(R.string.nothing_selected_error);
        } else {
            DocType docType;
            // Matching is by id, so the two fixed entries built in showItems map to REJECT and
            // GRADING. Every other id, including the default entry's, falls through to EXPIRES.
            if (selectedItem.id.equals(ExpiresType.REJECT_EXPIRE_TYPE_UUID)) {
                docType = DocType.REJECT;
            } else if (selectedItem.id.equals(ExpiresType.GRADING_EXPIRE_TYPE_UUID)) {
                docType = DocType.GRADING;
            } else {
                docType = DocType.EXPIRES;
                // Only the EXPIRES branch stores the chosen type on the cart for that document
                // type; REJECT and GRADING pass on just the doc type.
                kassaService.getCartByType(DocType.EXPIRES).setExpiresType(selectedItem);
            }

            // The wizard exits first, then navigates. The chosen doc type travels in the bundle
            // under the "DOC_TYPE_EXTRA" key.
            getMvpView().exit();

            Bundle args = new Bundle();
            args.putSerializable("DOC_TYPE_EXTRA", docType);
            getMvpView().navigateTo(Screen.MAIN, true, args);
        }
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onItemClick(ExpiresType expiresType) {
        selectedItem = expiresType;
        getMvpView().setSelectedItem(selectedItem);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Runs after the base initialisation; onNomenclatureUpdatedEvent also calls it to reload
        // the list.
        loadExpiresTypes();
    }

    @Override
    public void onStop() {
        // Paired with onStart, so update events are received only between onStart and onStop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    private void loadExpiresTypes() {
        // The subscription goes into the shared composite disposable, so it is disposed along with
        // the presenter's other subscriptions. Load errors go to catchException instead of
        // showItems.
        getCompositeDisposable().add(
                expiresTypeRepository.getAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showItems,
                                this::catchException)
        );
    }

    private void showItems(List<ExpiresType> res) {
        List<ExpiresType> items = new ArrayList<>();
        // Permissions are checked again on every load, and each entry's forbidden flag is the
        // inverse of its permission.
        boolean allowedExpires = authService.checkPermission("tablet_expires");
        boolean allowedReject = authService.checkPermission("tablet_reject");
        boolean allowedGrading = authService.checkPermission("tablet_grading");

        // Reject and grading always head the list with priority 0, whatever the repository
        // returns.
        items.add(new ExpiresType(ExpiresType.REJECT_EXPIRE_TYPE_UUID, context.getString(R.string.item_title_reject), context.getString(R.string.expires_reject_type_desc), 0, !allowedReject));
        items.add(new ExpiresType(ExpiresType.GRADING_EXPIRE_TYPE_UUID, context.getString(R.string.item_title_grading), context.getString(R.string.expires_grading_type_desc), 0, !allowedGrading));

        // An empty repository result gives one built-in expires entry; otherwise the stored types
        // are listed and no built-in entry is added.
        if (res.isEmpty()) {
            items.add(new ExpiresType(ExpiresType.DEFAULT_EXPIRE_TYPE_UUID, context.getString(R.string.item_title_expires),
                    context.getString(R.string.expires_base_type_desc), 0, !allowedExpires));
        } else {
            // The copy keeps the sort from reordering the caller's list. Example: priorities 1, 5,
            // 3 come out as 5, 3, 1.
            List<ExpiresType> tmpList = new ArrayList<>(res);
            // Higher priority first
            Collections.sort(tmpList, (o1, o2) -> Integer.compare(o2.priority, o1.priority));

            for (ExpiresType expiresType : tmpList) {
                // Sets the flag on the repository's own objects, with one expires permission
                // shared by all of them.
                expiresType.setForbidden(!allowedExpires);
            }

            items.addAll(tmpList);
        }
        getMvpView().showItemsList(items, selectedItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent updatedEvent) {
        // Only the SUCCESS state triggers a reload; other states are ignored.
        if (updatedEvent.state == NomenclatureUpdatedEvent.State.SUCCESS)
            loadExpiresTypes();
    }
}
