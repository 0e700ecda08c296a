package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpView;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckPresenter;

public final class FragmentModule_ProvideInventoryRecheckPresenterFactory implements Factory<InventoryRecheckMvpPresenter<InventoryRecheckMvpView>> {
  private final FragmentModule module;

  private final Provider<InventoryRecheckPresenter<InventoryRecheckMvpView>> presenterProvider;

  public FragmentModule_ProvideInventoryRecheckPresenterFactory(FragmentModule module, Provider<InventoryRecheckPresenter<InventoryRecheckMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InventoryRecheckMvpPresenter<InventoryRecheckMvpView> get() {
    return provideInventoryRecheckPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideInventoryRecheckPresenterFactory create(FragmentModule module, Provider<InventoryRecheckPresenter<InventoryRecheckMvpView>> presenterProvider) {
    return new FragmentModule_ProvideInventoryRecheckPresenterFactory(module, presenterProvider);
  }

  public static InventoryRecheckMvpPresenter<InventoryRecheckMvpView> provideInventoryRecheckPresenter(FragmentModule instance, InventoryRecheckPresenter<InventoryRecheckMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideInventoryRecheckPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
