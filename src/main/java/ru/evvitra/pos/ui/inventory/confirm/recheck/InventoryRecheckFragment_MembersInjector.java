/*
 * Sets InventoryRecheckFragment's presenter field from a provider. The field is assigned after the
 * fragment exists, so it stays null until injection runs, which the fragment requests in
 * onCreateView.
 */
package ru.evvitra.pos.ui.inventory.confirm.recheck;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryRecheckFragment_MembersInjector implements MembersInjector<InventoryRecheckFragment> {
  private final Provider<InventoryRecheckMvpPresenter<InventoryRecheckMvpView>> mPresenterProvider;

  public InventoryRecheckFragment_MembersInjector(
      Provider<InventoryRecheckMvpPresenter<InventoryRecheckMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryRecheckFragment> create(
      Provider<InventoryRecheckMvpPresenter<InventoryRecheckMvpView>> mPresenterProvider) {
    return new InventoryRecheckFragment_MembersInjector(mPresenterProvider);
  }

  // Each call takes a value from the provider again and overwrites the field.
  @Override
  public void injectMembers(InventoryRecheckFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InventoryRecheckFragment instance,
      InventoryRecheckMvpPresenter<InventoryRecheckMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
