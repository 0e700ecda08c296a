/*
 * Creates CamerasPresenter objects for Dagger in two stages. The CompositeDisposable goes through
 * the constructor. Context, ApiHelper, AuthService and PreferencesHelper are then written into the
 * presenter's fields by the static setters of CamerasPresenter_MembersInjector. Every get() call
 * asks each provider for a value and returns a new presenter, so whether those dependencies are
 * shared depends only on the providers passed in.
 */
package ru.evvitra.pos.ui.cameras;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;

public final class CamerasPresenter_Factory<V extends CamerasMvpView> implements Factory<CamerasPresenter<V>> {
  /**
   * Providers are held as they are; nothing is requested from them until get() runs.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CamerasPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public CamerasPresenter<V> get() {
    // The presenter is constructed before any field is set, so its constructor can rely only on
    // the disposable; the four field injections follow in a fixed order.
    CamerasPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    CamerasPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    CamerasPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    CamerasPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    CamerasPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends CamerasMvpView> CamerasPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CamerasPresenter_Factory<V>(compositeDisposableProvider, contextProvider, apiHelperProvider, authServiceProvider, preferencesHelperProvider);
  }

  /**
   * Returns a presenter with only the constructor argument applied; a caller using it directly
   * must inject the four fields itself.
   */
  public static <V extends CamerasMvpView> CamerasPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new CamerasPresenter<V>(compositeDisposable);
  }
}
