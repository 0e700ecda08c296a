package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.journal.slip.BankSlipMvpPresenter;
import ru.evvitra.pos.ui.journal.slip.BankSlipMvpView;
import ru.evvitra.pos.ui.journal.slip.BankSlipPresenter;

public final class FragmentModule_ProvideBankSlipPresenterFactory implements Factory<BankSlipMvpPresenter<BankSlipMvpView>> {
  private final FragmentModule module;

  private final Provider<BankSlipPresenter<BankSlipMvpView>> presenterProvider;

  public FragmentModule_ProvideBankSlipPresenterFactory(FragmentModule module, Provider<BankSlipPresenter<BankSlipMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BankSlipMvpPresenter<BankSlipMvpView> get() {
    return provideBankSlipPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideBankSlipPresenterFactory create(FragmentModule module, Provider<BankSlipPresenter<BankSlipMvpView>> presenterProvider) {
    return new FragmentModule_ProvideBankSlipPresenterFactory(module, presenterProvider);
  }

  public static BankSlipMvpPresenter<BankSlipMvpView> provideBankSlipPresenter(FragmentModule instance, BankSlipPresenter<BankSlipMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideBankSlipPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
