package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpView;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypePresenter;

public final class FragmentModule_ProvideInventoryTypePresenterFactory implements Factory<InventoryTypeMvpPresenter<InventoryTypeMvpView>> {
  private final FragmentModule module;

  private final Provider<InventoryTypePresenter<InventoryTypeMvpView>> presenterProvider;

  public FragmentModule_ProvideInventoryTypePresenterFactory(FragmentModule module, Provider<InventoryTypePresenter<InventoryTypeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InventoryTypeMvpPresenter<InventoryTypeMvpView> get() {
    return provideInventoryTypePresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideInventoryTypePresenterFactory create(FragmentModule module, Provider<InventoryTypePresenter<InventoryTypeMvpView>> presenterProvider) {
    return new FragmentModule_ProvideInventoryTypePresenterFactory(module, presenterProvider);
  }

  public static InventoryTypeMvpPresenter<InventoryTypeMvpView> provideInventoryTypePresenter(FragmentModule instance, InventoryTypePresenter<InventoryTypeMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideInventoryTypePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
