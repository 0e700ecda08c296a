/*
 * Dagger member injector for the fragment. injectMembers asks the provider for a presenter on each
 * call and stores it in the package-visible mPresenter field. The static injectMPresenter lets a
 * component assign a presenter it already holds.
 */
package ru.evvitra.pos.ui.inventory.wizard.type;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryTypeFragment_MembersInjector implements MembersInjector<InventoryTypeFragment> {
  private final Provider<InventoryTypeMvpPresenter<InventoryTypeMvpView>> mPresenterProvider;

  public InventoryTypeFragment_MembersInjector(
      Provider<InventoryTypeMvpPresenter<InventoryTypeMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryTypeFragment> create(
      Provider<InventoryTypeMvpPresenter<InventoryTypeMvpView>> mPresenterProvider) {
    return new InventoryTypeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryTypeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InventoryTypeFragment instance,
      InventoryTypeMvpPresenter<InventoryTypeMvpView> mPresenter) {
    // Direct field assignment works only because mPresenter is not private.
    instance.mPresenter = mPresenter;
  }
}
