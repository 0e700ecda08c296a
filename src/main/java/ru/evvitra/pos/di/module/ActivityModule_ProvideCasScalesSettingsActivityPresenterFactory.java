/*
 * Exposes ActivityModule.provideCasScalesSettingsActivityPresenter through Dagger's Factory
 * interface, so the Cas scales settings presenter interface can be requested from the graph. The
 * concrete presenter comes from presenterProvider, the module method upcasts it, and the static
 * helper rejects a null result.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityPresenter;

public final class ActivityModule_ProvideCasScalesSettingsActivityPresenterFactory implements Factory<CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView>> {
    private final ActivityModule module;

    private final Provider<CasScalesSettingsActivityPresenter<CasScalesSettingsActivityMvpView>> presenterProvider;

    public ActivityModule_ProvideCasScalesSettingsActivityPresenterFactory(ActivityModule module, Provider<CasScalesSettingsActivityPresenter<CasScalesSettingsActivityMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView> get() {
        // Each call fetches a fresh value from presenterProvider. This factory keeps no reference,
        // so sharing across requests is decided upstream.
        return provideCasScalesSettingsActivityPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideCasScalesSettingsActivityPresenterFactory create(ActivityModule module, Provider<CasScalesSettingsActivityPresenter<CasScalesSettingsActivityMvpView>> presenterProvider) {
        // Equivalent to calling the constructor; both simply store the module and the provider.
        return new ActivityModule_ProvideCasScalesSettingsActivityPresenterFactory(module, presenterProvider);
    }

    public static CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView> provideCasScalesSettingsActivityPresenter(ActivityModule instance, CasScalesSettingsActivityPresenter<CasScalesSettingsActivityMvpView> presenter) {
        // Callable without a factory instance. It still routes through the module's method and
        // throws NullPointerException if that method returns null.
        return Preconditions.checkNotNull(instance.provideCasScalesSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
