/*
 * Fills the presenter field of TvBoardPresentation during dependency injection. Each injectMembers
 * call asks the stored provider for a presenter and hands it to the static injectMPresenter, which
 * writes it straight into the package-visible field.
 */
package ru.evvitra.pos.ui.tv.board;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvBoardPresentation_MembersInjector implements MembersInjector<TvBoardPresentation> {
  private final Provider<TvBoardMvpPresenter<TvBoardMvpView>> mPresenterProvider;

  public TvBoardPresentation_MembersInjector(
      Provider<TvBoardMvpPresenter<TvBoardMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TvBoardPresentation> create(
      Provider<TvBoardMvpPresenter<TvBoardMvpView>> mPresenterProvider) {
    return new TvBoardPresentation_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TvBoardPresentation instance) {
    // One provider get per injected instance; whether the presenter is new or shared depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TvBoardPresentation instance,
      TvBoardMvpPresenter<TvBoardMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
