/*
 * Adapts ActivityModule.provideArcusSettingsActivityPresenter to Dagger's Factory interface, so
 * the graph can obtain the Arcus settings presenter interface on demand. get pulls a concrete
 * presenter from presenterProvider, passes it with the module to the static helper, and returns
 * the checked result.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityPresenter;

public final class ActivityModule_ProvideArcusSettingsActivityPresenterFactory implements Factory<ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView>> {
    private final ActivityModule module;

    private final Provider<ArcusSettingsActivityPresenter<ArcusSettingsActivityMvpView>> presenterProvider;

    public ActivityModule_ProvideArcusSettingsActivityPresenterFactory(ActivityModule module, Provider<ArcusSettingsActivityPresenter<ArcusSettingsActivityMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView> get() {
        // Nothing is cached here. Each call asks presenterProvider again, so whether callers share
        // one presenter depends entirely on that provider.
        return provideArcusSettingsActivityPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideArcusSettingsActivityPresenterFactory create(ActivityModule module, Provider<ArcusSettingsActivityPresenter<ArcusSettingsActivityMvpView>> presenterProvider) {
        return new ActivityModule_ProvideArcusSettingsActivityPresenterFactory(module, presenterProvider);
    }

    public static ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView> provideArcusSettingsActivityPresenter(ActivityModule instance, ArcusSettingsActivityPresenter<ArcusSettingsActivityMvpView> presenter) {
        // A null from the module method becomes a NullPointerException with this message rather
        // than a null handed to the screen.
        return Preconditions.checkNotNull(instance.provideArcusSettingsActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
