package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.grid.GridMvpPresenter;
import ru.evvitra.pos.ui.grid.GridMvpView;
import ru.evvitra.pos.ui.grid.GridPresenter;

public final class FragmentModule_ProvideGridPresenterFactory implements Factory<GridMvpPresenter<GridMvpView>> {
  private final FragmentModule module;

  private final Provider<GridPresenter<GridMvpView>> presenterProvider;

  public FragmentModule_ProvideGridPresenterFactory(FragmentModule module, Provider<GridPresenter<GridMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GridMvpPresenter<GridMvpView> get() {
    return provideGridPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideGridPresenterFactory create(FragmentModule module, Provider<GridPresenter<GridMvpView>> presenterProvider) {
    return new FragmentModule_ProvideGridPresenterFactory(module, presenterProvider);
  }

  public static GridMvpPresenter<GridMvpView> provideGridPresenter(FragmentModule instance, GridPresenter<GridMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideGridPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
