package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashMvpPresenter;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashMvpView;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashPresenter;

public final class FragmentModule_ProvideCheckBalancePresenterFactory implements Factory<CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView>> {
  private final FragmentModule module;

  private final Provider<CheckBalanceCashPresenter<CheckBalanceCashMvpView>> presenterProvider;

  public FragmentModule_ProvideCheckBalancePresenterFactory(FragmentModule module, Provider<CheckBalanceCashPresenter<CheckBalanceCashMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView> get() {
    return provideCheckBalancePresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideCheckBalancePresenterFactory create(FragmentModule module, Provider<CheckBalanceCashPresenter<CheckBalanceCashMvpView>> presenterProvider) {
    return new FragmentModule_ProvideCheckBalancePresenterFactory(module, presenterProvider);
  }

  public static CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView> provideCheckBalancePresenter(FragmentModule instance, CheckBalanceCashPresenter<CheckBalanceCashMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideCheckBalancePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
