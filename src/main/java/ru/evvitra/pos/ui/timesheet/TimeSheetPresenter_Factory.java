/*
 * Builds TimeSheetPresenter instances for the dependency graph. Each get() resolves every provider
 * once, builds the presenter from the three constructor arguments, and then fills the other five
 * fields through TimeSheetPresenter_MembersInjector. Field injection runs after the constructor,
 * so while the constructor runs only the context, composite disposable and kassa service are set.
 * authService, apiHelper, userRepository, nomenclatureRepository and preferencesHelper are still
 * null at that point. create() wraps providers into a factory, while newInstance() runs only the
 * constructor.
 */
package ru.evvitra.pos.ui.timesheet;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class TimeSheetPresenter_Factory<V extends TimeSheetMvpView>
        implements Factory<TimeSheetPresenter<V>> {
    private final Provider<Context> contextProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<KassaService> kassaServiceProvider;

    private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

    private final Provider<ApiHelper> apiHelperProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public TimeSheetPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<KassaService> kassaServiceProvider,
            Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
            Provider<ApiHelper> apiHelperProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AuthService> authServiceProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        this.contextProvider = contextProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.kassaServiceProvider = kassaServiceProvider;
        this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public TimeSheetPresenter<V> get() {
        // The constructor runs first, including its document-type switch on the kassa service,
        // before any of the member injections below.
        TimeSheetPresenter<V> instance =
                newInstance(
                        contextProvider.get(),
                        compositeDisposableProvider.get(),
                        kassaServiceProvider.get());
        // After these five calls every field that onViewInitialized, the plan loading, the search
        // and saving rely on has been set.
        TimeSheetPresenter_MembersInjector.injectNomenclatureRepository(
                instance, nomenclatureRepositoryProvider.get());
        TimeSheetPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
        TimeSheetPresenter_MembersInjector.injectUserRepository(
                instance, userRepositoryProvider.get());
        TimeSheetPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
        TimeSheetPresenter_MembersInjector.injectPreferencesHelper(
                instance, preferencesHelperProvider.get());
        return instance;
    }

    /**
     * Static entry point that bundles the same eight providers into a factory; the argument order
     * must match the constructor's.
     */
    public static <V extends TimeSheetMvpView> TimeSheetPresenter_Factory<V> create(
            Provider<Context> contextProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<KassaService> kassaServiceProvider,
            Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
            Provider<ApiHelper> apiHelperProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AuthService> authServiceProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        return new TimeSheetPresenter_Factory<V>(
                contextProvider,
                compositeDisposableProvider,
                kassaServiceProvider,
                nomenclatureRepositoryProvider,
                apiHelperProvider,
                userRepositoryProvider,
                authServiceProvider,
                preferencesHelperProvider);
    }

    /**
     * Runs the constructor alone. The caller must inject the five fields before using methods that
     * read them, such as onViewInitialized, tryToLoadPLan, doSearch or saving.
     */
    public static <V extends TimeSheetMvpView> TimeSheetPresenter<V> newInstance(
            Context context, CompositeDisposable compositeDisposable, KassaService kassaService) {
        return new TimeSheetPresenter<>(context, compositeDisposable, kassaService);
    }
}
