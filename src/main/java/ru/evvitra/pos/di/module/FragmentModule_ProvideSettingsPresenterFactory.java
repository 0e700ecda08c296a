package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.SettingsMvpPresenter;
import ru.evvitra.pos.ui.settings.SettingsMvpView;
import ru.evvitra.pos.ui.settings.SettingsPresenter;

public final class FragmentModule_ProvideSettingsPresenterFactory implements Factory<SettingsMvpPresenter<SettingsMvpView>> {
  private final FragmentModule module;

  private final Provider<SettingsPresenter<SettingsMvpView>> presenterProvider;

  public FragmentModule_ProvideSettingsPresenterFactory(FragmentModule module, Provider<SettingsPresenter<SettingsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsMvpPresenter<SettingsMvpView> get() {
    return provideSettingsPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideSettingsPresenterFactory create(FragmentModule module, Provider<SettingsPresenter<SettingsMvpView>> presenterProvider) {
    return new FragmentModule_ProvideSettingsPresenterFactory(module, presenterProvider);
  }

  public static SettingsMvpPresenter<SettingsMvpView> provideSettingsPresenter(FragmentModule instance, SettingsPresenter<SettingsMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideSettingsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
