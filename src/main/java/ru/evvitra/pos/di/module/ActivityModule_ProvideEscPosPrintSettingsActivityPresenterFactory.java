/*
 * Bridges ActivityModule.provideEscPosPrintSettingsActivityPresenter to Dagger's Factory interface
 * for the ESC/POS print settings presenter interface. Construction stores the module and the
 * provider of the concrete presenter, and get pulls from that provider, delegates to the module,
 * and null-checks the result.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityPresenter;

public final class ActivityModule_ProvideEscPosPrintSettingsActivityPresenterFactory implements Factory<EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView>> {
    private final ActivityModule module;

    private final Provider<EscPosPrintSettingsActivityPresenter<EscPosPrintSettingsActivityMvpView>> presenterProvider;

    public ActivityModule_ProvideEscPosPrintSettingsActivityPresenterFactory(ActivityModule module, Provider<EscPosPrintSettingsActivityPresenter<EscPosPrintSettingsActivityMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView> get() {
        // Delegates through the static helper so the null check applies to this path too. No
        // presenter is stored, so each call goes back to presenterProvider.
        return provideEscPosPrintSettingsActivityPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideEscPosPrintSettingsActivityPresenterFactory create(ActivityModule module, Provider<EscPosPrintSettingsActivityPresenter<EscPosPrintSettingsActivityMvpView>> presenterProvider) {
        // Static creation method. It performs no validation of its arguments, so a null module or
        // provider fails only later, when get runs.
        return new ActivityModule_ProvideEscPosPrintSettingsActivityPresenterFactory(module, presenterProvider);
    }

    public static EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView> provideEscPosPrintSettingsActivityPresenter(ActivityModule instance, EscPosPrintSettingsActivityPresenter<EscPosPrintSettingsActivityMvpView> presenter) {
        // The message names the rule being enforced: a @Provides method not marked @Nullable may
        // not yield null, so a null result throws NullPointerException here.
        return Preconditions.checkNotNull(instance.provideEscPosPrintSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
