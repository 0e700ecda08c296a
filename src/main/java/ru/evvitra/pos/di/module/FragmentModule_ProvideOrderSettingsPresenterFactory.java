package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.orders.settings.OrderSettingsMvpPresenter;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsMvpView;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsPresenter;

public final class FragmentModule_ProvideOrderSettingsPresenterFactory implements Factory<OrderSettingsMvpPresenter<OrderSettingsMvpView>> {
  private final FragmentModule module;

  private final Provider<OrderSettingsPresenter<OrderSettingsMvpView>> presenterProvider;

  public FragmentModule_ProvideOrderSettingsPresenterFactory(FragmentModule module, Provider<OrderSettingsPresenter<OrderSettingsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderSettingsMvpPresenter<OrderSettingsMvpView> get() {
    return provideOrderSettingsPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideOrderSettingsPresenterFactory create(FragmentModule module, Provider<OrderSettingsPresenter<OrderSettingsMvpView>> presenterProvider) {
    return new FragmentModule_ProvideOrderSettingsPresenterFactory(module, presenterProvider);
  }

  public static OrderSettingsMvpPresenter<OrderSettingsMvpView> provideOrderSettingsPresenter(FragmentModule instance, OrderSettingsPresenter<OrderSettingsMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideOrderSettingsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
