package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.store.StoresMvpPresenter;
import ru.evvitra.pos.ui.store.StoresMvpView;
import ru.evvitra.pos.ui.store.StoresPresenter;

public final class FragmentModule_ProvideStoresPresenterFactory implements Factory<StoresMvpPresenter<StoresMvpView>> {
  private final FragmentModule module;

  private final Provider<StoresPresenter<StoresMvpView>> presenterProvider;

  public FragmentModule_ProvideStoresPresenterFactory(FragmentModule module, Provider<StoresPresenter<StoresMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StoresMvpPresenter<StoresMvpView> get() {
    return provideStoresPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideStoresPresenterFactory create(FragmentModule module, Provider<StoresPresenter<StoresMvpView>> presenterProvider) {
    return new FragmentModule_ProvideStoresPresenterFactory(module, presenterProvider);
  }

  public static StoresMvpPresenter<StoresMvpView> provideStoresPresenter(FragmentModule instance, StoresPresenter<StoresMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideStoresPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
