/*
 * Supplies the wizard fragment's injected fields. injectMembers first sets the preferences helper
 * declared on BaseBottomSheetFragment, then the wizard presenter, each taken fresh from its
 * provider. The static injectMPresenter writes the package-visible mPresenter field directly, so
 * the fragment cannot use it before injection runs in onCreateView.
 */
package ru.evvitra.pos.ui.inventory.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class InventoryConfirmWizardFragment_MembersInjector
    implements MembersInjector<InventoryConfirmWizardFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView>>
      mPresenterProvider;

  public InventoryConfirmWizardFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryConfirmWizardFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView>> mPresenterProvider) {
    return new InventoryConfirmWizardFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryConfirmWizardFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Overwrites any presenter already set; the argument is stored without a null check.
   */
  public static void injectMPresenter(
      InventoryConfirmWizardFragment instance,
      InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
