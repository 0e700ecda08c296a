package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.mixed.PayMixedMvpPresenter;
import ru.evvitra.pos.ui.check.mixed.PayMixedMvpView;
import ru.evvitra.pos.ui.check.mixed.PayMixedPresenter;

public final class FragmentModule_ProvidePayMixedPresenterFactory implements Factory<PayMixedMvpPresenter<PayMixedMvpView>> {
  private final FragmentModule module;

  private final Provider<PayMixedPresenter<PayMixedMvpView>> presenterProvider;

  public FragmentModule_ProvidePayMixedPresenterFactory(FragmentModule module, Provider<PayMixedPresenter<PayMixedMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PayMixedMvpPresenter<PayMixedMvpView> get() {
    return providePayMixedPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvidePayMixedPresenterFactory create(FragmentModule module, Provider<PayMixedPresenter<PayMixedMvpView>> presenterProvider) {
    return new FragmentModule_ProvidePayMixedPresenterFactory(module, presenterProvider);
  }

  public static PayMixedMvpPresenter<PayMixedMvpView> providePayMixedPresenter(FragmentModule instance, PayMixedPresenter<PayMixedMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePayMixedPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
