package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.cash.PayCashMvpPresenter;
import ru.evvitra.pos.ui.check.cash.PayCashMvpView;
import ru.evvitra.pos.ui.check.cash.PayCashPresenter;

public final class FragmentModule_ProvidePayCashPresenterFactory implements Factory<PayCashMvpPresenter<PayCashMvpView>> {
  private final FragmentModule module;

  private final Provider<PayCashPresenter<PayCashMvpView>> presenterProvider;

  public FragmentModule_ProvidePayCashPresenterFactory(FragmentModule module, Provider<PayCashPresenter<PayCashMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PayCashMvpPresenter<PayCashMvpView> get() {
    return providePayCashPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvidePayCashPresenterFactory create(FragmentModule module, Provider<PayCashPresenter<PayCashMvpView>> presenterProvider) {
    return new FragmentModule_ProvidePayCashPresenterFactory(module, presenterProvider);
  }

  public static PayCashMvpPresenter<PayCashMvpView> providePayCashPresenter(FragmentModule instance, PayCashPresenter<PayCashMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePayCashPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
