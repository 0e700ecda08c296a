/*
 * Builds the TrueApi binding from five dependencies by calling ApplicationModule.provideTrueApi.
 * The dependencies are a Gson instance, a MyHttpLoggingInterceptor, a PreferencesHelper, an
 * EgaisService and an OkHttpClient. Each dependency has its own provider, which get() resolves in
 * the module's parameter order before the module runs. The static provideTrueApi accepts the five
 * objects already built and applies the same non-null rule.
 */
package ru.evvitra.pos.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.TrueApi;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;

public final class ApplicationModule_ProvideTrueApiFactory implements Factory<TrueApi> {
  private final ApplicationModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<EgaisService> egaisServiceProvider;

  /**
   * Supplies the OkHttpClient that the module receives as its last argument.
   */
  private final Provider<OkHttpClient> noAuthOkHttpClientProvider;

  /**
   * Stores the five providers in the order the module method takes their values. None are resolved
   * here, so building this factory creates none of the dependencies.
   */
  public ApplicationModule_ProvideTrueApiFactory(ApplicationModule module,
      Provider<Gson> gsonProvider,
      Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EgaisService> egaisServiceProvider,
      Provider<OkHttpClient> noAuthOkHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.egaisServiceProvider = egaisServiceProvider;
    this.noAuthOkHttpClientProvider = noAuthOkHttpClientProvider;
  }

  @Override
  public TrueApi get() {
    // The Java evaluation order means gson, interceptor, preferences, egais and client are
    // obtained left to right. If one provider throws, the later ones are not reached and the
    // module is not called. A null TrueApi from the module throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideTrueApi(gsonProvider.get(), httpLoggingInterceptorProvider.get(), preferencesHelperProvider.get(), egaisServiceProvider.get(), noAuthOkHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order matches the constructor; swapping two providers of the same type would not
   * be caught by the compiler.
   */
  public static ApplicationModule_ProvideTrueApiFactory create(ApplicationModule module, Provider<Gson> gsonProvider,
      Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EgaisService> egaisServiceProvider,
      Provider<OkHttpClient> noAuthOkHttpClientProvider) {
    return new ApplicationModule_ProvideTrueApiFactory(module, gsonProvider, httpLoggingInterceptorProvider, preferencesHelperProvider, egaisServiceProvider, noAuthOkHttpClientProvider);
  }

  /**
   * For callers holding all five objects: no provider lookup, same module call and null check.
   */
  public static TrueApi provideTrueApi(ApplicationModule instance, Gson gson,
      MyHttpLoggingInterceptor httpLoggingInterceptor,
      PreferencesHelper preferencesHelper,
      EgaisService egaisService,
      OkHttpClient noAuthOkHttpClient) {
    return Preconditions.checkNotNull(instance.provideTrueApi(gson, httpLoggingInterceptor, preferencesHelper, egaisService, noAuthOkHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
