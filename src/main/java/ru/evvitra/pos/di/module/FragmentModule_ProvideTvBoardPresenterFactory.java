/*
 * Supplies the TV board presenter to fragments through FragmentModule. Each get() takes a concrete
 * TvBoardPresenter from the provider, passes it to the module's provideTvBoardPresenter and
 * returns the result as a TvBoardMvpPresenter. The static provide method wraps that call in a null
 * check. PresentationModule has a separate factory for the same presenter type.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.tv.board.TvBoardMvpPresenter;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpView;
import ru.evvitra.pos.ui.tv.board.TvBoardPresenter;

public final class FragmentModule_ProvideTvBoardPresenterFactory implements Factory<TvBoardMvpPresenter<TvBoardMvpView>> {
  private final FragmentModule module;

  private final Provider<TvBoardPresenter<TvBoardMvpView>> presenterProvider;

  public FragmentModule_ProvideTvBoardPresenterFactory(FragmentModule module,
      Provider<TvBoardPresenter<TvBoardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TvBoardMvpPresenter<TvBoardMvpView> get() {
    // The provider and the module are both called on every get(); this class keeps no instance
    // between calls.
    return provideTvBoardPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideTvBoardPresenterFactory create(FragmentModule module,
      Provider<TvBoardPresenter<TvBoardMvpView>> presenterProvider) {
    return new FragmentModule_ProvideTvBoardPresenterFactory(module, presenterProvider);
  }

  public static TvBoardMvpPresenter<TvBoardMvpView> provideTvBoardPresenter(
      FragmentModule instance, TvBoardPresenter<TvBoardMvpView> presenter) {
    // A null module result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideTvBoardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
