package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.shift.cash.CashInOutMvpPresenter;
import ru.evvitra.pos.ui.shift.cash.CashInOutMvpView;
import ru.evvitra.pos.ui.shift.cash.CashInOutPresenter;

public final class FragmentModule_ProvideCashInOutPresenterFactory implements Factory<CashInOutMvpPresenter<CashInOutMvpView>> {
  private final FragmentModule module;

  private final Provider<CashInOutPresenter<CashInOutMvpView>> presenterProvider;

  public FragmentModule_ProvideCashInOutPresenterFactory(FragmentModule module, Provider<CashInOutPresenter<CashInOutMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CashInOutMvpPresenter<CashInOutMvpView> get() {
    return provideCashInOutPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideCashInOutPresenterFactory create(FragmentModule module, Provider<CashInOutPresenter<CashInOutMvpView>> presenterProvider) {
    return new FragmentModule_ProvideCashInOutPresenterFactory(module, presenterProvider);
  }

  public static CashInOutMvpPresenter<CashInOutMvpView> provideCashInOutPresenter(FragmentModule instance, CashInOutPresenter<CashInOutMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideCashInOutPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
