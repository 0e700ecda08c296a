/*
 * Sets a rating presenter's apiHelper and authService fields. injectMembers sets both from the
 * stored providers. The static methods set one field each from a value the caller supplies, and
 * the presenter factory calls them right after construction.
 */
package ru.evvitra.pos.ui.quality.rating;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;

public final class RatingPresenter_MembersInjector<V extends RatingMvpView> implements MembersInjector<RatingPresenter<V>> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  public RatingPresenter_MembersInjector(Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static <V extends RatingMvpView> MembersInjector<RatingPresenter<V>> create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider) {
    return new RatingPresenter_MembersInjector<V>(apiHelperProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(RatingPresenter<V> instance) {
    // The API helper is set before the auth service, and each value is read again from its
    // provider on every call.
    injectApiHelper(instance, apiHelperProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  public static <V extends RatingMvpView> void injectApiHelper(RatingPresenter<V> instance,
      ApiHelper apiHelper) {
    // Assigns the package-private field directly, so this class must stay in the presenter's
    // package.
    instance.apiHelper = apiHelper;
  }

  public static <V extends RatingMvpView> void injectAuthService(RatingPresenter<V> instance,
      AuthService authService) {
    instance.authService = authService;
  }
}
