package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.pay.status.PayStatusMvpPresenter;
import ru.evvitra.pos.ui.pay.status.PayStatusMvpView;
import ru.evvitra.pos.ui.pay.status.PayStatusPresenter;

public final class FragmentModule_ProvidePayStatusPresenterFactory implements Factory<PayStatusMvpPresenter<PayStatusMvpView>> {
  private final FragmentModule module;

  private final Provider<PayStatusPresenter<PayStatusMvpView>> presenterProvider;

  public FragmentModule_ProvidePayStatusPresenterFactory(FragmentModule module, Provider<PayStatusPresenter<PayStatusMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PayStatusMvpPresenter<PayStatusMvpView> get() {
    return providePayStatusPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvidePayStatusPresenterFactory create(FragmentModule module, Provider<PayStatusPresenter<PayStatusMvpView>> presenterProvider) {
    return new FragmentModule_ProvidePayStatusPresenterFactory(module, presenterProvider);
  }

  public static PayStatusMvpPresenter<PayStatusMvpView> providePayStatusPresenter(FragmentModule instance, PayStatusPresenter<PayStatusMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePayStatusPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
