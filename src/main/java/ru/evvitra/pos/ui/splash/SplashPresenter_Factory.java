/*
 * Builds a SplashPresenter in two steps. First comes constructor injection with the context and
 * the disposable container. Then the auth, sync and preferences services are set through
 * SplashPresenter_MembersInjector's static helpers. Every get call pulls fresh values from all
 * five providers and returns a new presenter, so any reuse of the services is decided by the
 * providers, not here.
 */
package ru.evvitra.pos.ui.splash;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;

public final class SplashPresenter_Factory<V extends SplashMvpView> implements Factory<SplashPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SplashPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthService> authServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.authServiceProvider = authServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SplashPresenter<V> get() {
    // The three fields must be set before the instance is returned, because
    // SplashPresenter.onAttach reads authService, syncService and preferencesHelper.
    SplashPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get());
    SplashPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    SplashPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    SplashPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; V only carries the view type through to the built
   * presenter.
   */
  public static <V extends SplashMvpView> SplashPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthService> authServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SplashPresenter_Factory<V>(contextProvider, compositeDisposableProvider, authServiceProvider, syncServiceProvider, preferencesHelperProvider);
  }

  /**
   * Calls only the constructor, so the returned presenter still has its three injected fields
   * unset until a members injector or the static helpers fill them.
   */
  public static <V extends SplashMvpView> SplashPresenter<V> newInstance(Context context,
      CompositeDisposable compositeDisposable) {
    return new SplashPresenter<V>(context, compositeDisposable);
  }
}
