package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.orders.OrderScreenMvpPresenter;
import ru.evvitra.pos.ui.orders.OrderScreenMvpView;
import ru.evvitra.pos.ui.orders.OrderScreenPresenter;

public final class FragmentModule_ProvideOrderScreenPresenterFactory implements Factory<OrderScreenMvpPresenter<OrderScreenMvpView>> {
  private final FragmentModule module;

  private final Provider<OrderScreenPresenter<OrderScreenMvpView>> presenterProvider;

  public FragmentModule_ProvideOrderScreenPresenterFactory(FragmentModule module, Provider<OrderScreenPresenter<OrderScreenMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderScreenMvpPresenter<OrderScreenMvpView> get() {
    return provideOrderScreenPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideOrderScreenPresenterFactory create(FragmentModule module, Provider<OrderScreenPresenter<OrderScreenMvpView>> presenterProvider) {
    return new FragmentModule_ProvideOrderScreenPresenterFactory(module, presenterProvider);
  }

  public static OrderScreenMvpPresenter<OrderScreenMvpView> provideOrderScreenPresenter(FragmentModule instance, OrderScreenPresenter<OrderScreenMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideOrderScreenPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
