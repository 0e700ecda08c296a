/*
 * Holds an OrdersSettings object read from preferences when the presenter is built. It shows that
 * object once the view is ready. On OK or Cancel it saves a settings object, emits true on the
 * orders update subject and closes the view. OK replaces the category ids with the checked ones
 * unless assembly is chosen, in which case the ids end up empty. Cancel saves a freshly
 * constructed OrdersSettings in place of the loaded one.
 */
package ru.evvitra.pos.ui.orders.settings;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.orders.OrdersSettings;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.ui.base.BasePresenter;

public class OrderSettingsPresenter<V extends OrderSettingsMvpView>
        extends BasePresenter<V>
        implements OrderSettingsMvpPresenter<V> {

    @Inject
    OrdersService ordersService;

    @Inject
    NomenclatureRepository nomenclatureRepository;
    @Inject
    KassaService kassaService;

    PreferencesHelper preferencesHelper;

    private OrdersSettings ordersSettings;

    @Inject
    public OrderSettingsPresenter(CompositeDisposable compositeDisposable,
                                  PreferencesHelper preferencesHelper) {
        super(compositeDisposable);
        this.preferencesHelper = preferencesHelper;
        // Read only once, here; every later edit goes to this object until it is saved.
        ordersSettings = preferencesHelper.getOrderSettings();
    }

    @Override
    public void onButtonOkClick(boolean isAssembly, Set<String> checkedIds) {
        ordersSettings.isAssembly = isAssembly;

        // Clearing first means unchecked categories drop out. For example, saved {a,b} with
        // checked {b,c} becomes {b,c}, and with isAssembly true it becomes empty.
        ordersSettings.categoriesIds.clear();
        if (!isAssembly) {
            ordersSettings.categoriesIds.addAll(checkedIds);
        }
        sendResultAndExit();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        getMvpView().showIsAssembly(ordersSettings.isAssembly);
        // The category source comes from the repository and is passed on together with the saved
        // ids, which the view preselects.
        getMvpView().showList(nomenclatureRepository.getCategories("-1", true), ordersSettings.categoriesIds);
    }

    @Override
    public void onButtonCancelClick() {
        // The loaded settings are discarded; a new OrdersSettings is what gets saved.
        ordersSettings = new OrdersSettings();
        sendResultAndExit();
    }

    /**
     * Order of steps: store the settings, emit true on the orders update subject, then close the
     * view.
     */
    private void sendResultAndExit() {
        preferencesHelper.setOrderSettings(ordersSettings);
        ordersService.getOrdersUpdateSubject().onNext(true);
        getMvpView().exit();
    }
}
