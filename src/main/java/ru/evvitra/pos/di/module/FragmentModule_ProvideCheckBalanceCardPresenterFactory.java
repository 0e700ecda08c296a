package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardMvpPresenter;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardMvpView;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardPresenter;

public final class FragmentModule_ProvideCheckBalanceCardPresenterFactory implements Factory<CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView>> {
  private final FragmentModule module;

  private final Provider<CheckBalanceCardPresenter<CheckBalanceCardMvpView>> presenterProvider;

  public FragmentModule_ProvideCheckBalanceCardPresenterFactory(FragmentModule module, Provider<CheckBalanceCardPresenter<CheckBalanceCardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView> get() {
    return provideCheckBalanceCardPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideCheckBalanceCardPresenterFactory create(FragmentModule module, Provider<CheckBalanceCardPresenter<CheckBalanceCardMvpView>> presenterProvider) {
    return new FragmentModule_ProvideCheckBalanceCardPresenterFactory(module, presenterProvider);
  }

  public static CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView> provideCheckBalanceCardPresenter(FragmentModule instance, CheckBalanceCardPresenter<CheckBalanceCardMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideCheckBalanceCardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
