/*
 * Sets the categories fragment's presenter field from a provider for Dagger field injection.
 * injectMembers takes one presenter from the provider on each call and assigns it through
 * injectMPresenter. Calling it again replaces the earlier presenter. The direct assignment
 * requires the field to be visible within this package.
 */
package ru.evvitra.pos.ui.inventory.wizard.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryCategoriesFragment_MembersInjector implements MembersInjector<InventoryCategoriesFragment> {
  private final Provider<InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView>> mPresenterProvider;

  public InventoryCategoriesFragment_MembersInjector(
      Provider<InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryCategoriesFragment> create(
      Provider<InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView>> mPresenterProvider) {
    return new InventoryCategoriesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryCategoriesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Kept static so the field can be set without creating an injector, and does no null check on
   * the value it is given.
   */
  public static void injectMPresenter(InventoryCategoriesFragment instance,
      InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
