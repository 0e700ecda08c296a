/*
 * Sets the fragment's presenter field from a provider. injectMembers asks the provider for one
 * presenter per call, and injectMPresenter writes it straight into the package-visible field,
 * which is why mPresenter in the fragment is not private.
 */
package ru.evvitra.pos.ui.crpt.taps.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPositionTapFragment_MembersInjector implements MembersInjector<EditPositionTapFragment> {
  private final Provider<EditPositionTapMvpPresenter<EditPositionTapMvpView>> mPresenterProvider;

  public EditPositionTapFragment_MembersInjector(
      Provider<EditPositionTapMvpPresenter<EditPositionTapMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPositionTapFragment> create(
      Provider<EditPositionTapMvpPresenter<EditPositionTapMvpView>> mPresenterProvider) {
    return new EditPositionTapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPositionTapFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the same field write can be used without an injector instance.
   */
  public static void injectMPresenter(EditPositionTapFragment instance,
      EditPositionTapMvpPresenter<EditPositionTapMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
