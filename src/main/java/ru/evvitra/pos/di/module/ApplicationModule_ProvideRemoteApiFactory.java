package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evvitra.pos.data.remote.RemoteApi;

public final class ApplicationModule_ProvideRemoteApiFactory implements Factory<RemoteApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRemoteApiFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteApi get() {
    return provideRemoteApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRemoteApiFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRemoteApiFactory(module, retrofitProvider);
  }

  public static RemoteApi provideRemoteApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideRemoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
