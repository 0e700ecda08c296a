package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.card.CashlessConfirmMvpPresenter;
import ru.evvitra.pos.ui.check.card.CashlessConfirmMvpView;
import ru.evvitra.pos.ui.check.card.CashlessConfirmPresenter;

public final class FragmentModule_ProvideCashlessConfirmPresenterFactory implements Factory<CashlessConfirmMvpPresenter<CashlessConfirmMvpView>> {
  private final FragmentModule module;

  private final Provider<CashlessConfirmPresenter<CashlessConfirmMvpView>> presenterProvider;

  public FragmentModule_ProvideCashlessConfirmPresenterFactory(FragmentModule module, Provider<CashlessConfirmPresenter<CashlessConfirmMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CashlessConfirmMvpPresenter<CashlessConfirmMvpView> get() {
    return provideCashlessConfirmPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideCashlessConfirmPresenterFactory create(FragmentModule module, Provider<CashlessConfirmPresenter<CashlessConfirmMvpView>> presenterProvider) {
    return new FragmentModule_ProvideCashlessConfirmPresenterFactory(module, presenterProvider);
  }

  public static CashlessConfirmMvpPresenter<CashlessConfirmMvpView> provideCashlessConfirmPresenter(FragmentModule instance, CashlessConfirmPresenter<CashlessConfirmMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideCashlessConfirmPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
