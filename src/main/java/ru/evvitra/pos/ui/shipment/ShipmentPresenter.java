/*
 * Decides which counterparty the shipment cart gets, based on what the user types. Debounced text
 * goes to onInnChange, which either looks up a local provider by INN or falls back to
 * searchProviderByText. That method combines a local text search with an online INN lookup and may
 * offer to create the provider. Every path ends by setting or clearing the shared provider field
 * and calling changeButtonsState, which keeps the OK button and the provider card in step.
 * onButtonOkClick writes the chosen provider into the SHIPMENT cart and navigates to the main
 * screen.
 */
package ru.evvitra.pos.ui.shipment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.CommonUtils;

import timber.log.Timber;

/**
 * Shipment presenter
 */
public class ShipmentPresenter<V extends ShipmentMvpView> extends BasePresenter<V> implements ShipmentMvpPresenter<V> {
    @Inject
    KassaService kassaService;

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    ProviderRepository providerRepository;

    @Inject
    ApiHelper apiHelper;

    /**
     * The current selection. It is null whenever no single provider has been settled on, and only
     * a non-null value lets OK proceed.
     */
    private Provider provider;

    @Inject
    public ShipmentPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonOkClick() {
        // Without a selection the screen only shows a message and stays open.
        if (provider == null) {
            getMvpView().showMessage("Не выбран контрагент");
            return;
        }

        // The selection is stored on the SHIPMENT cart before navigating, so the main screen
        // receives it through DOC_TYPE_EXTRA set to SHIPMENT.
        kassaService.getCartByType(DocType.SHIPMENT).provider = provider;

        Bundle bundle = new Bundle();
        bundle.putSerializable("DOC_TYPE_EXTRA", DocType.SHIPMENT);
        getMvpView().navigateTo(Screen.MAIN, true, bundle);
        getMvpView().exit();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void setProvidersTextChangesObservable(Observable<CharSequence> textChangesObservable) {
        // Each debounced text value is moved to the main thread and handled by onInnChange. The
        // subscription is added to the composite disposable, which ties its lifetime to the
        // presenter's.
        getCompositeDisposable().add(textChangesObservable
                .debounce(250, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> onInnChange(str.toString()), this::catchException));
    }

    /**
     * Поиск клиента по его ИНН либо наименованию
     */
    private void onInnChange(String search) {
        // Clearing the field empties the list and drops the selection.
        if (TextUtils.isEmpty(search)) {
            getMvpView().setProviders(Collections.emptyList());
            provider = null;
            changeButtonsState();
            return;
        }
        // check the inn
        if (CommonUtils.isRussian(context) && !CommonUtils.isValidINN(search)) {
            searchProviderByText(search);
        } else {
            // поиск в локальных клиентах
            getCompositeDisposable().add(providerRepository.getByInn(search)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(providers -> {
                        // Exactly one local match selects it at once. Several matches clear the
                        // selection and list them for the user to choose from. None falls through
                        // to the text search.
                        if (providers.size() == 1) {
                            provider = providers.get(0);
                            changeButtonsState();
                        } else if (providers.size() > 1) {
                            provider = null;
                            changeButtonsState();
                            getMvpView().setProviders(providers);
                        } else if (providers.size() == 0) {
                            searchProviderByText(search);
                        }
                    }, this::catchException));
        }
    }

    private void searchProviderByText(String search) {
        // The selection is cleared before searching, so OK stays disabled while results are
        // pending.
        provider = null;
        changeButtonsState();
        boolean searchOnline = false;
        Observable<List<Provider>> searchProviders;
        if (CommonUtils.isRussian(context)) {
            searchOnline = CommonUtils.isValidINN(search);
            // An online lookup runs only when isRussian is true and the text is a valid INN. In
            // every other case the online side is an empty list, so zipWith still gets one value
            // to pair with.
            searchProviders = searchOnline ? apiHelper.findDaDataProviderByInn(search) : Observable.just(Collections.emptyList());
        } else {
            searchProviders = Observable.just(new ArrayList<>());
        }
        boolean isValid = searchOnline;
        // The local search and the online lookup are zipped, so the screen is updated only once
        // both have produced a value. The loading indicator is shown only when the online lookup
        // runs.
        getCompositeDisposable().add(providerRepository.search(search).toObservable()
                .zipWith(searchProviders, (provs, onlineProvs) -> new AbstractMap.SimpleEntry<>(provs, onlineProvs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isValid) getMvpView().showLoading();
                })
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(provs -> {
                    getMvpView().setProviders(provs.getKey());
                    // Example: a valid INN with no local match but one online result leaves the
                    // list empty and offers to create that online provider.
                    if (provs.getKey().isEmpty() && !provs.getValue().isEmpty()) {
                        getMvpView().showCreateProviderDialog(provs.getValue().get(0));
                    }
                }, e -> {
                    getMvpView().hideLoading();
                    catchException(e);
                }));
    }

    /**
     * Пользователь согласился с созданием клиента по предъявленному ИНН
     */
    @Override
    public void onCreateProviderDialogOkClick(final Provider provider) {
        // Creates the provider remotely, copies the returned id onto it, and inserts it into the
        // local repository. Only after both steps succeed does it become the selection.
        getCompositeDisposable().add(apiHelper.createProvider(apiHelper.providerToProviderDto(provider))
                .flatMapCompletable(res -> {
                    provider.id = res.item.id;
                    return providerRepository.insert(provider);
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(() -> {
            this.provider = provider;
            changeButtonsState();
        }, e -> {
            Timber.e(e);
            getMvpView().hideLoading();
            // Clearing the text also makes the text stream emit an empty string. onInnChange then
            // empties the list and the selection.
            getMvpView().setPartnerInn("");
            getMvpView().showNetworkErrorDialog();
        }));
    }

    @Override
    public void onCreateProviderDialogCancelClick(Provider provider) {
        // Resetting the text makes onInnChange clear the list and the selection.
        getMvpView().setPartnerInn("");
    }

    @Override
    public void onProviderClick(Provider data) {
        provider = data;
        changeButtonsState();
    }

    /**
     * Set buttons state
     */
    private void changeButtonsState() {
        // Keeps the OK button's enabled state and the provider card consistent with the provider
        // field.
        getMvpView().setAcceptButtonEnabled(provider != null);
        getMvpView().showProvider(provider);
    }
}
