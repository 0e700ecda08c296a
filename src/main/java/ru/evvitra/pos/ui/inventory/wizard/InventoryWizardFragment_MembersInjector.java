/*
 * Fills the injectable fields of InventoryWizardFragment from Providers: injectMembers first sets
 * the preferences helper declared by BaseBottomSheetFragment through that class's own injector,
 * then the presenter. Each Provider is asked with get at injection time, so whether the fragment
 * receives a shared or a new instance depends on how the Provider is bound. injectMPresenter
 * writes the package-private mPresenter field directly, which requires the injector to sit in the
 * same package and the field to stay non-private.
 */
package ru.evvitra.pos.ui.inventory.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class InventoryWizardFragment_MembersInjector implements MembersInjector<InventoryWizardFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<InventoryWizardMvpPresenter<InventoryWizardMvpView>> mPresenterProvider;

  public InventoryWizardFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<InventoryWizardMvpPresenter<InventoryWizardMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryWizardFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<InventoryWizardMvpPresenter<InventoryWizardMvpView>> mPresenterProvider) {
    return new InventoryWizardFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryWizardFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InventoryWizardFragment instance,
      InventoryWizardMvpPresenter<InventoryWizardMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
