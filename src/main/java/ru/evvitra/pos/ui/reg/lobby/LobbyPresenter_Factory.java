/*
 * Builds LobbyPresenter instances for the dependency graph. get constructs the presenter with its
 * CompositeDisposable, then fills its three injected fields through
 * LobbyPresenter_MembersInjector. Construction has to come first, since fields can only be set on
 * an existing instance. Every get call creates a new presenter and asks each provider for a value.
 */
package ru.evvitra.pos.ui.reg.lobby;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class LobbyPresenter_Factory<V extends LobbyMvpView> implements Factory<LobbyPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LobbyPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LobbyPresenter<V> get() {
    // The constructor argument is supplied first; field injection follows in the order cicerone,
    // apiHelper, preferencesHelper.
    LobbyPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    LobbyPresenter_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
    LobbyPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    LobbyPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends LobbyMvpView> LobbyPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LobbyPresenter_Factory<V>(compositeDisposableProvider, ciceroneProvider, apiHelperProvider, preferencesHelperProvider);
  }

  /**
   * Builds the presenter without setting its injected fields, so callers of this method alone get
   * null cicerone, apiHelper and preferencesHelper.
   */
  public static <V extends LobbyMvpView> LobbyPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new LobbyPresenter<V>(compositeDisposable);
  }
}
