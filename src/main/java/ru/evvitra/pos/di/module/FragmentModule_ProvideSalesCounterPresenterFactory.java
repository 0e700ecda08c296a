package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.promo.counter.SalesCounterMvpPresenter;
import ru.evvitra.pos.ui.promo.counter.SalesCounterMvpView;
import ru.evvitra.pos.ui.promo.counter.SalesCounterPresenter;

public final class FragmentModule_ProvideSalesCounterPresenterFactory implements Factory<SalesCounterMvpPresenter<SalesCounterMvpView>> {
  private final FragmentModule module;

  private final Provider<SalesCounterPresenter<SalesCounterMvpView>> presenterProvider;

  public FragmentModule_ProvideSalesCounterPresenterFactory(FragmentModule module, Provider<SalesCounterPresenter<SalesCounterMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SalesCounterMvpPresenter<SalesCounterMvpView> get() {
    return provideSalesCounterPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideSalesCounterPresenterFactory create(FragmentModule module, Provider<SalesCounterPresenter<SalesCounterMvpView>> presenterProvider) {
    return new FragmentModule_ProvideSalesCounterPresenterFactory(module, presenterProvider);
  }

  public static SalesCounterMvpPresenter<SalesCounterMvpView> provideSalesCounterPresenter(FragmentModule instance, SalesCounterPresenter<SalesCounterMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideSalesCounterPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
