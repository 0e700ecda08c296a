/*
 * Sets the fragment's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and writes it through injectMPresenter. injectMPresenter can also be
 * called directly with an existing presenter. The field must be package-visible for this
 * assignment to compile.
 */
package ru.evvitra.pos.ui.promo.counter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesCounterFragment_MembersInjector implements MembersInjector<SalesCounterFragment> {
  private final Provider<SalesCounterMvpPresenter<SalesCounterMvpView>> mPresenterProvider;

  public SalesCounterFragment_MembersInjector(
      Provider<SalesCounterMvpPresenter<SalesCounterMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalesCounterFragment> create(
      Provider<SalesCounterMvpPresenter<SalesCounterMvpView>> mPresenterProvider) {
    return new SalesCounterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SalesCounterFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SalesCounterFragment instance,
      SalesCounterMvpPresenter<SalesCounterMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
