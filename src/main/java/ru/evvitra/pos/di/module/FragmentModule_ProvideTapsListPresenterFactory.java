package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.crpt.taps.list.TapsListMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListMvpView;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListPresenter;

public final class FragmentModule_ProvideTapsListPresenterFactory implements Factory<TapsListMvpPresenter<TapsListMvpView>> {
  private final FragmentModule module;

  private final Provider<TapsListPresenter<TapsListMvpView>> presenterProvider;

  public FragmentModule_ProvideTapsListPresenterFactory(FragmentModule module, Provider<TapsListPresenter<TapsListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TapsListMvpPresenter<TapsListMvpView> get() {
    return provideTapsListPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideTapsListPresenterFactory create(FragmentModule module, Provider<TapsListPresenter<TapsListMvpView>> presenterProvider) {
    return new FragmentModule_ProvideTapsListPresenterFactory(module, presenterProvider);
  }

  public static TapsListMvpPresenter<TapsListMvpView> provideTapsListPresenter(FragmentModule instance, TapsListPresenter<TapsListMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideTapsListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
