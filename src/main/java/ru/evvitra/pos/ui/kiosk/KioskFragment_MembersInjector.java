/*
 * Fills the kiosk fragment's two injected fields. injectMembers takes one presenter and one
 * preferences helper from their providers and assigns them straight to the fragment's
 * package-visible fields. The static inject methods set a single field each, without a provider.
 */
package ru.evvitra.pos.ui.kiosk;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class KioskFragment_MembersInjector implements MembersInjector<KioskFragment> {
  private final Provider<KioskMvpPresenter<KioskMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public KioskFragment_MembersInjector(
      Provider<KioskMvpPresenter<KioskMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<KioskFragment> create(
      Provider<KioskMvpPresenter<KioskMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new KioskFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(KioskFragment instance) {
    // Each call asks both providers again, so whether fragments share instances depends on how
    // those providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(
      KioskFragment instance, KioskMvpPresenter<KioskMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(
      KioskFragment instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
