package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;

public final class ApplicationModule_ProvideNonAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideNonAuthOkHttpClientFactory(ApplicationModule module, Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideNonAuthOkHttpClient(module, httpLoggingInterceptorProvider.get(), preferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvideNonAuthOkHttpClientFactory create(ApplicationModule module, Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideNonAuthOkHttpClientFactory(module, httpLoggingInterceptorProvider, preferencesHelperProvider);
  }

  public static OkHttpClient provideNonAuthOkHttpClient(ApplicationModule instance, MyHttpLoggingInterceptor httpLoggingInterceptor, PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNull(instance.provideNonAuthOkHttpClient(httpLoggingInterceptor, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
