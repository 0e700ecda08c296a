/*
 * Dagger members injector that sets HelpFragment's mPresenter from a presenter provider.
 * injectMembers asks the provider for an instance on each call and writes it directly into the
 * package-visible field through the static injectMPresenter.
 */
package ru.evvitra.pos.ui.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<HelpMvpPresenter<HelpMvpView>> mPresenterProvider;

  public HelpFragment_MembersInjector(
      Provider<HelpMvpPresenter<HelpMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<HelpMvpPresenter<HelpMvpView>> mPresenterProvider) {
    return new HelpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HelpFragment instance,
      HelpMvpPresenter<HelpMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
