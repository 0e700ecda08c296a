package ru.evvitra.pos.ui.inventory.wizard.correction;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the fragment. It assigns mPresenter directly, so that field must
 * stay non-private.
 */
public final class InventoryCorrectionFragment_MembersInjector implements MembersInjector<InventoryCorrectionFragment> {
  private final Provider<InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView>> mPresenterProvider;

  public InventoryCorrectionFragment_MembersInjector(
      Provider<InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryCorrectionFragment> create(
      Provider<InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView>> mPresenterProvider) {
    return new InventoryCorrectionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryCorrectionFragment instance) {
    // Calls the provider on every injection; whether the presenter is shared depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InventoryCorrectionFragment instance,
      InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
