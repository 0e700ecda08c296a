/*
 * Injects dependencies into a ConnectTapFragment for the Dagger MembersInjector interface. It
 * holds a provider for the preferences helper and one for the presenter. injectMembers first fills
 * the base bottom-sheet field and then the fragment's presenter, taking one value from each
 * provider per call.
 */
package ru.evvitra.pos.ui.crpt.taps.connect;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class ConnectTapFragment_MembersInjector implements MembersInjector<ConnectTapFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ConnectTapMvpPresenter<ConnectTapMvpView>> mPresenterProvider;

  public ConnectTapFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ConnectTapMvpPresenter<ConnectTapMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectTapFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ConnectTapMvpPresenter<ConnectTapMvpView>> mPresenterProvider) {
    return new ConnectTapFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  /**
   * The base class member is set before the fragment's own presenter; each provider is asked once
   * per injection.
   */
  @Override
  public void injectMembers(ConnectTapFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works because mPresenter is package-visible rather than
   * private.
   */
  public static void injectMPresenter(ConnectTapFragment instance,
      ConnectTapMvpPresenter<ConnectTapMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
