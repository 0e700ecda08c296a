/*
 * Fills the four field dependencies of an existing CamerasPresenter: context, ApiHelper,
 * AuthService and PreferencesHelper. injectMembers pulls one value from each provider and hands it
 * to a static setter. CamerasPresenter_Factory calls the same static setters directly, so a
 * presenter built there and one injected here end up with the same fields set.
 */
package ru.evvitra.pos.ui.cameras;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CamerasPresenter_MembersInjector<V extends CamerasMvpView> implements MembersInjector<CamerasPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CamerasPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends CamerasMvpView> MembersInjector<CamerasPresenter<V>> create(
      Provider<Context> contextProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CamerasPresenter_MembersInjector<V>(contextProvider, apiHelperProvider, authServiceProvider, preferencesHelperProvider);
  }

  // Each call requests fresh values from all four providers and overwrites whatever the fields
  // held before, in the order context, API helper, auth service, preferences.
  @Override
  public void injectMembers(CamerasPresenter<V> instance) {
    injectContext(instance, contextProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  // These setters assign the presenter's fields directly with no null check, so the fields must be
  // visible from this package; a null argument simply leaves the field null.
  public static <V extends CamerasMvpView> void injectContext(CamerasPresenter<V> instance,
      Context context) {
    instance.context = context;
  }

  public static <V extends CamerasMvpView> void injectApiHelper(CamerasPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends CamerasMvpView> void injectAuthService(CamerasPresenter<V> instance,
      AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends CamerasMvpView> void injectPreferencesHelper(
      CamerasPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
