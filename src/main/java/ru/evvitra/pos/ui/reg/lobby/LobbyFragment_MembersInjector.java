/*
 * Fills LobbyFragment's two injected fields from providers. injectMembers asks each provider for a
 * value on every call, the preferences helper first and then the presenter. The static inject
 * methods write the fields directly from this separate class, so those fields in LobbyFragment
 * must not be private.
 */
package ru.evvitra.pos.ui.reg.lobby;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class LobbyFragment_MembersInjector implements MembersInjector<LobbyFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LobbyMvpPresenter<LobbyMvpView>> mPresenterProvider;

  public LobbyFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LobbyMvpPresenter<LobbyMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LobbyFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LobbyMvpPresenter<LobbyMvpView>> mPresenterProvider) {
    return new LobbyFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LobbyFragment instance) {
    // Whether each get returns a new or a shared instance depends on how the provider is scoped.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPreferencesHelper(LobbyFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectMPresenter(LobbyFragment instance,
      LobbyMvpPresenter<LobbyMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
