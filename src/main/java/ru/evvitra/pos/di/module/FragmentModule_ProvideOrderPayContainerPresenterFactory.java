package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerMvpPresenter;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerMvpView;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerPresenter;

public final class FragmentModule_ProvideOrderPayContainerPresenterFactory implements Factory<OrderPayContainerMvpPresenter<OrderPayContainerMvpView>> {
  private final FragmentModule module;

  private final Provider<OrderPayContainerPresenter<OrderPayContainerMvpView>> presenterProvider;

  public FragmentModule_ProvideOrderPayContainerPresenterFactory(FragmentModule module, Provider<OrderPayContainerPresenter<OrderPayContainerMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderPayContainerMvpPresenter<OrderPayContainerMvpView> get() {
    return provideOrderPayContainerPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideOrderPayContainerPresenterFactory create(FragmentModule module, Provider<OrderPayContainerPresenter<OrderPayContainerMvpView>> presenterProvider) {
    return new FragmentModule_ProvideOrderPayContainerPresenterFactory(module, presenterProvider);
  }

  public static OrderPayContainerMvpPresenter<OrderPayContainerMvpView> provideOrderPayContainerPresenter(FragmentModule instance, OrderPayContainerPresenter<OrderPayContainerMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideOrderPayContainerPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
