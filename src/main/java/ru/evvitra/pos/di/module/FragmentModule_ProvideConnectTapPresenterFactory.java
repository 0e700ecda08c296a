package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapMvpView;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapPresenter;

public final class FragmentModule_ProvideConnectTapPresenterFactory implements Factory<ConnectTapMvpPresenter<ConnectTapMvpView>> {
  private final FragmentModule module;

  private final Provider<ConnectTapPresenter<ConnectTapMvpView>> presenterProvider;

  public FragmentModule_ProvideConnectTapPresenterFactory(FragmentModule module, Provider<ConnectTapPresenter<ConnectTapMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConnectTapMvpPresenter<ConnectTapMvpView> get() {
    return provideConnectTapPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideConnectTapPresenterFactory create(FragmentModule module, Provider<ConnectTapPresenter<ConnectTapMvpView>> presenterProvider) {
    return new FragmentModule_ProvideConnectTapPresenterFactory(module, presenterProvider);
  }

  public static ConnectTapMvpPresenter<ConnectTapMvpView> provideConnectTapPresenter(FragmentModule instance, ConnectTapPresenter<ConnectTapMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideConnectTapPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
