package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evvitra.pos.data.remote.RemoteApi;

public final class ApplicationModule_ProvideEgaisApiFactory implements Factory<RemoteApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideEgaisApiFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteApi get() {
    return provideEgaisApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideEgaisApiFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideEgaisApiFactory(module, retrofitProvider);
  }

  public static RemoteApi provideEgaisApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideEgaisApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
