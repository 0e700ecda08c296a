/*
 * Sets the five field-injected dependencies of a FeedbackPresenter from stored providers.
 * injectMembers asks each provider once and writes the fields in order. The static inject methods
 * let FeedbackPresenter_Factory set the same fields on a presenter it has just constructed, so
 * both paths use the same assignments. The CompositeDisposable is not handled here, because it
 * reaches the presenter through its constructor.
 */
package ru.evvitra.pos.ui.alerts.feedback;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;

public final class FeedbackPresenter_MembersInjector<V extends FeedbackMvpView> implements MembersInjector<FeedbackPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  public FeedbackPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyncService> syncServiceProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  /**
   * Only captures the providers; nothing is fetched until injectMembers runs.
   */
  public static <V extends FeedbackMvpView> MembersInjector<FeedbackPresenter<V>> create(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyncService> syncServiceProvider) {
    return new FeedbackPresenter_MembersInjector<V>(contextProvider, preferencesHelperProvider, apiHelperProvider, authServiceProvider, syncServiceProvider);
  }

  /**
   * Does not build the presenter but fills an existing one, replacing whatever those fields held
   * before, including values set through the factory.
   */
  @Override
  public void injectMembers(FeedbackPresenter<V> instance) {
    injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
  }

  /**
   * Each setter writes a package-private field directly, which is why these setters live in the
   * presenter's package; there is no null check, so a null dependency is stored as it is.
   */
  public static <V extends FeedbackMvpView> void injectContext(FeedbackPresenter<V> instance,
      Context context) {
    instance.context = context;
  }

  public static <V extends FeedbackMvpView> void injectPreferencesHelper(
      FeedbackPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends FeedbackMvpView> void injectApiHelper(FeedbackPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends FeedbackMvpView> void injectAuthService(FeedbackPresenter<V> instance,
      AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends FeedbackMvpView> void injectSyncService(FeedbackPresenter<V> instance,
      SyncService syncService) {
    instance.syncService = syncService;
  }
}
