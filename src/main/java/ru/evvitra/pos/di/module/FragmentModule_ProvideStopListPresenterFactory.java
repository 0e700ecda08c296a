package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.stoplist.StopListMvpPresenter;
import ru.evvitra.pos.ui.stoplist.StopListMvpView;
import ru.evvitra.pos.ui.stoplist.StopListPresenter;

public final class FragmentModule_ProvideStopListPresenterFactory implements Factory<StopListMvpPresenter<StopListMvpView>> {
  private final FragmentModule module;

  private final Provider<StopListPresenter<StopListMvpView>> presenterProvider;

  public FragmentModule_ProvideStopListPresenterFactory(FragmentModule module, Provider<StopListPresenter<StopListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StopListMvpPresenter<StopListMvpView> get() {
    return provideStopListPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideStopListPresenterFactory create(FragmentModule module, Provider<StopListPresenter<StopListMvpView>> presenterProvider) {
    return new FragmentModule_ProvideStopListPresenterFactory(module, presenterProvider);
  }

  public static StopListMvpPresenter<StopListMvpView> provideStopListPresenter(FragmentModule instance, StopListPresenter<StopListMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideStopListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
