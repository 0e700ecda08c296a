/*
 * Dagger factory for AppAuthService. get() builds the object through its constructor with the
 * context, preferences and logging interceptor, then sets the four field dependencies through
 * AppAuthService_MembersInjector before returning it. Every call to get() builds a new instance,
 * since this class keeps no cached one.
 */
package ru.evvitra.pos.service.auth;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;

public final class AppAuthService_Factory implements Factory<AppAuthService> {
  /**
   * Each provider is read only inside get(), so values are fetched per call rather than when the
   * factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OkHttpClient> noAuthHttpClientProvider;

  public AppAuthService_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Gson> gsonProvider, Provider<ShiftStorage> shiftStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OkHttpClient> noAuthHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.gsonProvider = gsonProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.noAuthHttpClientProvider = noAuthHttpClientProvider;
  }

  @Override
  public AppAuthService get() {
    // Fields are set only after construction, so they are still null while the constructor runs;
    // the constructor uses only its own parameters.
    AppAuthService instance =
        newInstance(contextProvider.get(), preferencesHelperProvider.get(), httpLoggingInterceptorProvider.get());
    // Same four field injections, in the same order, as
    // AppAuthService_MembersInjector.injectMembers.
    AppAuthService_MembersInjector.injectGson(instance, gsonProvider.get());
    AppAuthService_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    AppAuthService_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    AppAuthService_MembersInjector.injectNoAuthHttpClient(instance, noAuthHttpClientProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static AppAuthService_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Gson> gsonProvider, Provider<ShiftStorage> shiftStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OkHttpClient> noAuthHttpClientProvider) {
    return new AppAuthService_Factory(contextProvider, preferencesHelperProvider, httpLoggingInterceptorProvider, gsonProvider, shiftStorageProvider, userRepositoryProvider, noAuthHttpClientProvider);
  }

  /**
   * Runs the constructor alone and leaves the four fields unset, so callers of this method must
   * inject the members themselves.
   */
  public static AppAuthService newInstance(Context context, PreferencesHelper preferencesHelper,
      MyHttpLoggingInterceptor httpLoggingInterceptor) {
    return new AppAuthService(context, preferencesHelper, httpLoggingInterceptor);
  }
}
