/*
 * Dagger members injector that sets the fragment's package-visible mPresenter field from a
 * provider; injectMembers takes one presenter per call and hands it to injectMPresenter.
 */
package ru.evvitra.pos.ui.check.edit.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPromoFragment_MembersInjector implements MembersInjector<EditPromoFragment> {
  private final Provider<EditPromoMvpPresenter<EditPromoMvpView>> mPresenterProvider;

  public EditPromoFragment_MembersInjector(
      Provider<EditPromoMvpPresenter<EditPromoMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPromoFragment> create(
      Provider<EditPromoMvpPresenter<EditPromoMvpView>> mPresenterProvider) {
    return new EditPromoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPromoFragment instance) {
    // The provider is asked anew on each injection, so the instance a fragment receives depends on
    // the scope behind that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditPromoFragment instance,
      EditPromoMvpPresenter<EditPromoMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
