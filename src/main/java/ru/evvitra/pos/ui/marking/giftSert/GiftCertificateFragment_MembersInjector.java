/*
 * Fills the fragment's injected fields from two providers. injectMembers first sets the
 * preferencesHelper declared in BaseBottomSheetFragment through that class's injector, then the
 * presenter, then the fragment's own preferencesHelper. It calls the preferences provider
 * separately for each of the two fields. The static inject methods write the fields directly,
 * which is why those fields are package-private rather than private.
 */
package ru.evvitra.pos.ui.marking.giftSert;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class GiftCertificateFragment_MembersInjector implements MembersInjector<GiftCertificateFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<GiftCertificateMvpPresenter<GiftCertificateMvpView>> mPresenterProvider;

  public GiftCertificateFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GiftCertificateMvpPresenter<GiftCertificateMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiftCertificateFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GiftCertificateMvpPresenter<GiftCertificateMvpView>> mPresenterProvider) {
    return new GiftCertificateFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GiftCertificateFragment instance) {
    // The base-class field is set first, then this class's fields; each get() call is a separate
    // request to its provider.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * These static setters can also be used on their own to inject a single field into an instance
   * that already exists.
   */
  public static void injectMPresenter(GiftCertificateFragment instance,
      GiftCertificateMvpPresenter<GiftCertificateMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(GiftCertificateFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
