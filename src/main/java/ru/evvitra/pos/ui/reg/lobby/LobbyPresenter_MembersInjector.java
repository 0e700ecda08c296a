/*
 * Sets LobbyPresenter's three injected fields from providers. injectMembers works on a presenter
 * that already exists. The static inject methods are also called by LobbyPresenter_Factory right
 * after construction. The fields they write live in another class, so they must stay non-private.
 */
package ru.evvitra.pos.ui.reg.lobby;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class LobbyPresenter_MembersInjector<V extends LobbyMvpView> implements MembersInjector<LobbyPresenter<V>> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LobbyPresenter_MembersInjector(Provider<Cicerone<Router>> ciceroneProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.ciceroneProvider = ciceroneProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends LobbyMvpView> MembersInjector<LobbyPresenter<V>> create(
      Provider<Cicerone<Router>> ciceroneProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LobbyPresenter_MembersInjector<V>(ciceroneProvider, apiHelperProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(LobbyPresenter<V> instance) {
    // Each call asks its provider for a value; the fields are set in the order cicerone,
    // apiHelper, preferencesHelper.
    injectCicerone(instance, ciceroneProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <V extends LobbyMvpView> void injectCicerone(LobbyPresenter<V> instance,
      Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }

  public static <V extends LobbyMvpView> void injectApiHelper(LobbyPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends LobbyMvpView> void injectPreferencesHelper(LobbyPresenter<V> instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
