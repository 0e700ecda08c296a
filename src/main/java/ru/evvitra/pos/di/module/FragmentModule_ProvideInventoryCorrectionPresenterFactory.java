package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionMvpView;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionPresenter;

public final class FragmentModule_ProvideInventoryCorrectionPresenterFactory implements Factory<InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView>> {
  private final FragmentModule module;

  private final Provider<InventoryCorrectionPresenter<InventoryCorrectionMvpView>> presenterProvider;

  public FragmentModule_ProvideInventoryCorrectionPresenterFactory(FragmentModule module, Provider<InventoryCorrectionPresenter<InventoryCorrectionMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView> get() {
    return provideInventoryCorrectionPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideInventoryCorrectionPresenterFactory create(FragmentModule module, Provider<InventoryCorrectionPresenter<InventoryCorrectionMvpView>> presenterProvider) {
    return new FragmentModule_ProvideInventoryCorrectionPresenterFactory(module, presenterProvider);
  }

  public static InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView> provideInventoryCorrectionPresenter(FragmentModule instance, InventoryCorrectionPresenter<InventoryCorrectionMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideInventoryCorrectionPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
