/*
 * Injects the raw-materials page presenter into the fragment by reading one value from its
 * provider and assigning the fragment's package-visible field directly.
 */
package ru.evvitra.pos.ui.inventory.confirm.raw;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryRawFragment_MembersInjector implements MembersInjector<InventoryRawFragment> {
  private final Provider<InventoryRawMvpPresenter<InventoryRawMvpView>> mPresenterProvider;

  public InventoryRawFragment_MembersInjector(
      Provider<InventoryRawMvpPresenter<InventoryRawMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryRawFragment> create(
      Provider<InventoryRawMvpPresenter<InventoryRawMvpView>> mPresenterProvider) {
    return new InventoryRawFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryRawFragment instance) {
    // Each call asks the provider again and replaces whatever presenter the fragment held.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InventoryRawFragment instance,
      InventoryRawMvpPresenter<InventoryRawMvpView> mPresenter) {
    // No null check; the field takes whatever value is passed.
    instance.mPresenter = mPresenter;
  }
}
