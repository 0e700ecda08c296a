package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evvitra.pos.utils.network.AuthInterceptor;
import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;

public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module, Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, httpLoggingInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static ApplicationModule_ProvideOkHttpClientFactory create(ApplicationModule module, Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApplicationModule instance, MyHttpLoggingInterceptor httpLoggingInterceptor, AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(httpLoggingInterceptor, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
