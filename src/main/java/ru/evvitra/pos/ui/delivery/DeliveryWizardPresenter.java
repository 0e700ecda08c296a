/*
 * Holds the delivery type chosen for the current cart. onViewInitialized seeds the selection from
 * the cart and loads all delivery types on an I/O thread. The types are shown on the main thread,
 * and they are reloaded when a successful nomenclature update is posted on the event bus between
 * onStart and onStop. OK hands the selection to the kassa service, opens the client screen when
 * the type has canLeaveClient set to false, and closes. Cancel sets the delivery type to null and
 * closes.
 */
package ru.evvitra.pos.ui.delivery;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;

public class DeliveryWizardPresenter<V extends DeliveryWizardMvpView> extends BasePresenter<V>
        implements DeliveryWizardMvpPresenter<V> {

    @Inject
    DeliveryTypeRepository deliveryTypeRepository;

    @Inject
    AuthService authService;

    @Inject
    KassaService kassaService;

    @Inject
    @ApplicationContext
    Context context;

    /**
     * A null value means nothing is chosen; in that case OK shows an error and does nothing else.
     */
    private DeliveryType selectedItem = null;

    @Inject
    public DeliveryWizardPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonOkClick() {
        if (selectedItem == null) {
            getMvpView().showMessage(R.string.nothing_selected_error);
            return;
        }
        // The call is not waited for, so exit runs at once. Its result is not observed here; errors
        // go to catchException.
        kassaService.setDeliveryType(selectedItem).subscribe(() -> {}, this::catchException);
        // The navigation request is issued before exit, so the client screen is asked for while
        // this view is still attached.
        if (!selectedItem.canLeaveClient) {
            getMvpView().navigateTo(Screen.ADD_CLIENT, false, null);
        }
        getMvpView().exit();
    }

    @Override
    public void onButtonCancelClick() {
        // Cancel does not restore the earlier type; it clears the cart's delivery type.
        kassaService.setDeliveryType(null).subscribe(() -> {}, this::catchException);
        getMvpView().exit();
    }

    @Override
    public void onItemClick(DeliveryType item) {
        // Clicking the row that is already selected (matching id) clears the selection. For
        // example, with id 3 selected, clicking id 3 gives null, and clicking id 5 selects item 5.
        // Ids are compared with equals, not ==.
        if (selectedItem != null && selectedItem.getId().equals(item.getId())) {
            selectedItem = null;
        }else{
            selectedItem = item;
        }
        getMvpView().setSelectedItem(selectedItem);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // The selection is seeded before loading, so the first showItemsList already highlights
        // the cart's current type.
        selectedItem = kassaService.getCurrentCart().getDeliveryType();
        loadDeliveryTypes();
    }

    @Override
    public void onStop() {
        // This pairs with the register call in onStart, so the subscriber receives events only
        // while the sheet is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    private void loadDeliveryTypes() {
        // The subscription is kept in the composite disposable given to the constructor. The
        // results are observed on the main thread because showItems touches views.
        getCompositeDisposable().add(
                deliveryTypeRepository.getAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showItems,
                                this::catchException
                        )
        );
    }

    private void showItems(List<DeliveryType> res) {
        // The selection passed here is whatever is current when the results arrive, so a click
        // made during loading is kept.
        getMvpView().showItemsList(res, selectedItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent nomenclatureUpdatedEvent) {
        // Only the SUCCESS state triggers a reload; any other state is ignored.
        if (nomenclatureUpdatedEvent.state == NomenclatureUpdatedEvent.State.SUCCESS) {
            loadDeliveryTypes();
        }
    }
}
