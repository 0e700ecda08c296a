package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.marking.state.EgaisStatusMvpPresenter;
import ru.evvitra.pos.ui.marking.state.EgaisStatusMvpView;
import ru.evvitra.pos.ui.marking.state.EgaisStatusPresenter;

public final class FragmentModule_ProvideEgaisStatusPresenterFactory implements Factory<EgaisStatusMvpPresenter<EgaisStatusMvpView>> {
  private final FragmentModule module;

  private final Provider<EgaisStatusPresenter<EgaisStatusMvpView>> presenterProvider;

  public FragmentModule_ProvideEgaisStatusPresenterFactory(FragmentModule module, Provider<EgaisStatusPresenter<EgaisStatusMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EgaisStatusMvpPresenter<EgaisStatusMvpView> get() {
    return provideEgaisStatusPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEgaisStatusPresenterFactory create(FragmentModule module, Provider<EgaisStatusPresenter<EgaisStatusMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEgaisStatusPresenterFactory(module, presenterProvider);
  }

  public static EgaisStatusMvpPresenter<EgaisStatusMvpView> provideEgaisStatusPresenter(FragmentModule instance, EgaisStatusPresenter<EgaisStatusMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEgaisStatusPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
