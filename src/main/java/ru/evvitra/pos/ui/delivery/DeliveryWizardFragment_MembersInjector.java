/*
 * Fills a DeliveryWizardFragment's injected fields from providers. The preferences helper is
 * declared on the base bottom-sheet class and is set through that class's injector. The presenter
 * is assigned directly to the package-visible mPresenter field. Each injectMembers call asks each
 * provider once.
 */
package ru.evvitra.pos.ui.delivery;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class DeliveryWizardFragment_MembersInjector implements MembersInjector<DeliveryWizardFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DeliveryWizardMvpPresenter<DeliveryWizardMvpView>> mPresenterProvider;

  public DeliveryWizardFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DeliveryWizardMvpPresenter<DeliveryWizardMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeliveryWizardFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DeliveryWizardMvpPresenter<DeliveryWizardMvpView>> mPresenterProvider) {
    return new DeliveryWizardFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryWizardFragment instance) {
    // The base-class field is set first and the fragment's own presenter second.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DeliveryWizardFragment instance,
      DeliveryWizardMvpPresenter<DeliveryWizardMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
