package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.orders.pay.OrderPayMvpPresenter;
import ru.evvitra.pos.ui.orders.pay.OrderPayMvpView;
import ru.evvitra.pos.ui.orders.pay.OrderPayPresenter;

public final class FragmentModule_ProvideOrderPayPresenterFactory implements Factory<OrderPayMvpPresenter<OrderPayMvpView>> {
  private final FragmentModule module;

  private final Provider<OrderPayPresenter<OrderPayMvpView>> presenterProvider;

  public FragmentModule_ProvideOrderPayPresenterFactory(FragmentModule module, Provider<OrderPayPresenter<OrderPayMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderPayMvpPresenter<OrderPayMvpView> get() {
    return provideOrderPayPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideOrderPayPresenterFactory create(FragmentModule module, Provider<OrderPayPresenter<OrderPayMvpView>> presenterProvider) {
    return new FragmentModule_ProvideOrderPayPresenterFactory(module, presenterProvider);
  }

  public static OrderPayMvpPresenter<OrderPayMvpView> provideOrderPayPresenter(FragmentModule instance, OrderPayPresenter<OrderPayMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideOrderPayPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
