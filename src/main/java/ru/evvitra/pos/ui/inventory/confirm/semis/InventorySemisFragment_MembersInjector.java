/*
 * Sets the presenter field of InventorySemisFragment from a Dagger provider: injectMembers takes
 * one presenter from the provider and hands it to the static injectMPresenter, which writes the
 * field directly. The field therefore has to stay visible from this package.
 */
package ru.evvitra.pos.ui.inventory.confirm.semis;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorySemisFragment_MembersInjector implements MembersInjector<InventorySemisFragment> {
  private final Provider<InventorySemisMvpPresenter<InventorySemisMvpView>> mPresenterProvider;

  public InventorySemisFragment_MembersInjector(
      Provider<InventorySemisMvpPresenter<InventorySemisMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventorySemisFragment> create(
      Provider<InventorySemisMvpPresenter<InventorySemisMvpView>> mPresenterProvider) {
    return new InventorySemisFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventorySemisFragment instance) {
    // The provider is asked on every injection; whether it returns one shared presenter depends on
    // its binding's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InventorySemisFragment instance,
      InventorySemisMvpPresenter<InventorySemisMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
