/*
 * Builds rating presenters for dependency injection. The context and composite disposable go to
 * the constructor, and then the API helper and auth service are set on the new instance's fields.
 * Each get call reads all four providers once and returns a new presenter, so the presenter is
 * ready for onViewInitialized only after both field injections.
 */
package ru.evvitra.pos.ui.quality.rating;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;

public final class RatingPresenter_Factory<V extends RatingMvpView>
    implements Factory<RatingPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  public RatingPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public RatingPresenter<V> get() {
    // Construction must come first, because the two field injections below need an instance. Until
    // they run, apiHelper and authService are null.
    RatingPresenter<V> instance = new RatingPresenter<V>(contextProvider.get(), compositeDisposableProvider.get());
    RatingPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    RatingPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  /**
   * Builds a factory from the four providers; the type parameter lets it serve any view type
   * extending RatingMvpView.
   */
  public static <V extends RatingMvpView> RatingPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider) {
    return new RatingPresenter_Factory<V>(contextProvider, compositeDisposableProvider, apiHelperProvider, authServiceProvider);
  }

  /**
   * Uses the constructor arguments only and leaves apiHelper and authService unset. The caller
   * must inject them before onViewInitialized, or the staffRating call hits a null field.
   */
  public static <V extends RatingMvpView> RatingPresenter<V> newInstance(Context context,
      CompositeDisposable compositeDisposable) {
    return new RatingPresenter<V>(context, compositeDisposable);
  }
}
