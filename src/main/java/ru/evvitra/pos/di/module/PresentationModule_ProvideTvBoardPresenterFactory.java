/*
 * Supplies the TV board presenter for the Presentation graph, mirroring the FragmentModule factory
 * but delegating to PresentationModule. get() takes a TvBoardPresenter from presenterProvider,
 * passes it to PresentationModule.provideTvBoardPresenter, and returns the result as a
 * TvBoardMvpPresenter after a null check. The module method is marked @PerFragment, yet this
 * factory stores no instance between calls.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.tv.board.TvBoardMvpPresenter;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpView;
import ru.evvitra.pos.ui.tv.board.TvBoardPresenter;

public final class PresentationModule_ProvideTvBoardPresenterFactory implements Factory<TvBoardMvpPresenter<TvBoardMvpView>> {
  private final PresentationModule module;

  private final Provider<TvBoardPresenter<TvBoardMvpView>> presenterProvider;

  public PresentationModule_ProvideTvBoardPresenterFactory(PresentationModule module,
      Provider<TvBoardPresenter<TvBoardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TvBoardMvpPresenter<TvBoardMvpView> get() {
    // The provider and the module method are called again on every get(), so this class has no
    // caching of its own.
    return provideTvBoardPresenter(module, presenterProvider.get());
  }

  public static PresentationModule_ProvideTvBoardPresenterFactory create(PresentationModule module,
      Provider<TvBoardPresenter<TvBoardMvpView>> presenterProvider) {
    return new PresentationModule_ProvideTvBoardPresenterFactory(module, presenterProvider);
  }

  public static TvBoardMvpPresenter<TvBoardMvpView> provideTvBoardPresenter(PresentationModule instance,
      TvBoardPresenter<TvBoardMvpView> presenter) {
    // A null from the module aborts with a NullPointerException carrying the message below;
    // otherwise the module result is returned unchanged.
    return Preconditions.checkNotNull(
        instance.provideTvBoardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
