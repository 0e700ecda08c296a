package ru.evvitra.pos.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.remote.DaDataApi;
import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;

public final class ApplicationModule_ProvideDaDataApiFactory implements Factory<DaDataApi> {
  private final ApplicationModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ApplicationModule_ProvideDaDataApiFactory(ApplicationModule module, Provider<Gson> gsonProvider, Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public DaDataApi get() {
    return provideDaDataApi(module, gsonProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static ApplicationModule_ProvideDaDataApiFactory create(ApplicationModule module, Provider<Gson> gsonProvider, Provider<MyHttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ApplicationModule_ProvideDaDataApiFactory(module, gsonProvider, httpLoggingInterceptorProvider);
  }

  public static DaDataApi provideDaDataApi(ApplicationModule instance, Gson gson, MyHttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(instance.provideDaDataApi(gson, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
