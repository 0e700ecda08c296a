package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpView;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawPresenter;

public final class FragmentModule_ProvideInventoryRawPresenterFactory implements Factory<InventoryRawMvpPresenter<InventoryRawMvpView>> {
  private final FragmentModule module;

  private final Provider<InventoryRawPresenter<InventoryRawMvpView>> presenterProvider;

  public FragmentModule_ProvideInventoryRawPresenterFactory(FragmentModule module, Provider<InventoryRawPresenter<InventoryRawMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InventoryRawMvpPresenter<InventoryRawMvpView> get() {
    return provideInventoryRawPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideInventoryRawPresenterFactory create(FragmentModule module, Provider<InventoryRawPresenter<InventoryRawMvpView>> presenterProvider) {
    return new FragmentModule_ProvideInventoryRawPresenterFactory(module, presenterProvider);
  }

  public static InventoryRawMvpPresenter<InventoryRawMvpView> provideInventoryRawPresenter(FragmentModule instance, InventoryRawPresenter<InventoryRawMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideInventoryRawPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
