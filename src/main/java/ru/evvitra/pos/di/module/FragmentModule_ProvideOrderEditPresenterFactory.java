package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.orders.edit.OrderEditMvpPresenter;
import ru.evvitra.pos.ui.orders.edit.OrderEditMvpView;
import ru.evvitra.pos.ui.orders.edit.OrderEditPresenter;

public final class FragmentModule_ProvideOrderEditPresenterFactory implements Factory<OrderEditMvpPresenter<OrderEditMvpView>> {
  private final FragmentModule module;

  private final Provider<OrderEditPresenter<OrderEditMvpView>> presenterProvider;

  public FragmentModule_ProvideOrderEditPresenterFactory(FragmentModule module, Provider<OrderEditPresenter<OrderEditMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderEditMvpPresenter<OrderEditMvpView> get() {
    return provideOrderEditPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideOrderEditPresenterFactory create(FragmentModule module, Provider<OrderEditPresenter<OrderEditMvpView>> presenterProvider) {
    return new FragmentModule_ProvideOrderEditPresenterFactory(module, presenterProvider);
  }

  public static OrderEditMvpPresenter<OrderEditMvpView> provideOrderEditPresenter(FragmentModule instance, OrderEditPresenter<OrderEditMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideOrderEditPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
