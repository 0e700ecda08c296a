package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpView;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisPresenter;

public final class FragmentModule_ProvideInventorySemisPresenterFactory implements Factory<InventorySemisMvpPresenter<InventorySemisMvpView>> {
  private final FragmentModule module;

  private final Provider<InventorySemisPresenter<InventorySemisMvpView>> presenterProvider;

  public FragmentModule_ProvideInventorySemisPresenterFactory(FragmentModule module, Provider<InventorySemisPresenter<InventorySemisMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InventorySemisMvpPresenter<InventorySemisMvpView> get() {
    return provideInventorySemisPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideInventorySemisPresenterFactory create(FragmentModule module, Provider<InventorySemisPresenter<InventorySemisMvpView>> presenterProvider) {
    return new FragmentModule_ProvideInventorySemisPresenterFactory(module, presenterProvider);
  }

  public static InventorySemisMvpPresenter<InventorySemisMvpView> provideInventorySemisPresenter(FragmentModule instance, InventorySemisPresenter<InventorySemisMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideInventorySemisPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
