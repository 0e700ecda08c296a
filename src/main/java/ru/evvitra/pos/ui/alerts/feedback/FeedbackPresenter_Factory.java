/*
 * Builds FeedbackPresenter instances for dependency injection. get creates one through the
 * constructor, passing the CompositeDisposable, then sets its five injected fields with the static
 * setters of FeedbackPresenter_MembersInjector. create only stores the six providers, and
 * newInstance builds a presenter with none of those fields set.
 */
package ru.evvitra.pos.ui.alerts.feedback;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;

public final class FeedbackPresenter_Factory<V extends FeedbackMvpView>
    implements Factory<FeedbackPresenter<V>> {
  /**
   * One provider per dependency; each is asked again on every get, so whether instances are shared
   * depends on the providers passed in.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  public FeedbackPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyncService> syncServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  @Override
  public FeedbackPresenter<V> get() {
    // The constructor argument comes first, because the fields can only be set once the object
    // exists; they are then written in declaration order.
    FeedbackPresenter<V> instance = new FeedbackPresenter<V>(compositeDisposableProvider.get());
    FeedbackPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    FeedbackPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    FeedbackPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    FeedbackPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    FeedbackPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; the caller fixes the type parameter V.
   */
  public static <V extends FeedbackMvpView> FeedbackPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyncService> syncServiceProvider) {
    return new FeedbackPresenter_Factory<V>(compositeDisposableProvider, contextProvider, preferencesHelperProvider, apiHelperProvider, authServiceProvider, syncServiceProvider);
  }

  /**
   * Callers must set context, preferencesHelper, apiHelper, authService and syncService
   * themselves, or the help handler will find authService and apiHelper null.
   */
  public static <V extends FeedbackMvpView> FeedbackPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new FeedbackPresenter<V>(compositeDisposable);
  }
}
