package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.orders.board.OrderBoardMvpPresenter;
import ru.evvitra.pos.ui.orders.board.OrderBoardMvpView;
import ru.evvitra.pos.ui.orders.board.OrderBoardPresenter;

public final class FragmentModule_ProvideOrderBoardPresenterFactory implements Factory<OrderBoardMvpPresenter<OrderBoardMvpView>> {
  private final FragmentModule module;

  private final Provider<OrderBoardPresenter<OrderBoardMvpView>> presenterProvider;

  public FragmentModule_ProvideOrderBoardPresenterFactory(FragmentModule module, Provider<OrderBoardPresenter<OrderBoardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderBoardMvpPresenter<OrderBoardMvpView> get() {
    return provideOrderBoardPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideOrderBoardPresenterFactory create(FragmentModule module, Provider<OrderBoardPresenter<OrderBoardMvpView>> presenterProvider) {
    return new FragmentModule_ProvideOrderBoardPresenterFactory(module, presenterProvider);
  }

  public static OrderBoardMvpPresenter<OrderBoardMvpView> provideOrderBoardPresenter(FragmentModule instance, OrderBoardPresenter<OrderBoardMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideOrderBoardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
