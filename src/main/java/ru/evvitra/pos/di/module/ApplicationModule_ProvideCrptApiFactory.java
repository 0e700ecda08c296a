package ru.evvitra.pos.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.CrptApi;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;

public final class ApplicationModule_ProvideCrptApiFactory implements Factory<CrptApi> {
  private final ApplicationModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<EgaisService> egaisServiceProvider;

  private final Provider<OkHttpClient> noAuthOkHttpClientProvider;

  public ApplicationModule_ProvideCrptApiFactory(ApplicationModule module, Provider<Gson> gsonProvider, Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<EgaisService> egaisServiceProvider, Provider<OkHttpClient> noAuthOkHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.egaisServiceProvider = egaisServiceProvider;
    this.noAuthOkHttpClientProvider = noAuthOkHttpClientProvider;
  }

  @Override
  public CrptApi get() {
    return provideCrptApi(module, gsonProvider.get(), httpLoggingInterceptorProvider.get(), preferencesHelperProvider.get(), egaisServiceProvider.get(), noAuthOkHttpClientProvider.get());
  }

  public static ApplicationModule_ProvideCrptApiFactory create(ApplicationModule module, Provider<Gson> gsonProvider, Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<EgaisService> egaisServiceProvider, Provider<OkHttpClient> noAuthOkHttpClientProvider) {
    return new ApplicationModule_ProvideCrptApiFactory(module, gsonProvider, httpLoggingInterceptorProvider, preferencesHelperProvider, egaisServiceProvider, noAuthOkHttpClientProvider);
  }

  public static CrptApi provideCrptApi(ApplicationModule instance, Gson gson, MyHttpLoggingInterceptor httpLoggingInterceptor, PreferencesHelper preferencesHelper, EgaisService egaisService, OkHttpClient noAuthOkHttpClient) {
    return Preconditions.checkNotNull(instance.provideCrptApi(gson, httpLoggingInterceptor, preferencesHelper, egaisService, noAuthOkHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
