/*
 * Supplies the fragment's presenter field: injectMembers fetches a presenter from the provider and
 * writes it into the package-visible field through the static helper.
 */
package ru.evvitra.pos.ui.check.edit.quantity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditQuantityFragment_MembersInjector implements MembersInjector<EditQuantityFragment> {
  private final Provider<EditQuantityMvpPresenter<EditQuantityMvpView>> mPresenterProvider;

  public EditQuantityFragment_MembersInjector(Provider<EditQuantityMvpPresenter<EditQuantityMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditQuantityFragment> create(Provider<EditQuantityMvpPresenter<EditQuantityMvpView>> mPresenterProvider) {
    return new EditQuantityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditQuantityFragment instance) {
    // A new get() runs on each injection, so whether presenters are shared depends on the
    // provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditQuantityFragment instance,
      EditQuantityMvpPresenter<EditQuantityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
