package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppProviderRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;

public final class RoomModule_ProviderRepositoryFactory implements Factory<ProviderRepository> {
  private final RoomModule module;

  private final Provider<AppProviderRepository> appProviderRepositoryProvider;

  public RoomModule_ProviderRepositoryFactory(RoomModule module, Provider<AppProviderRepository> appProviderRepositoryProvider) {
    this.module = module;
    this.appProviderRepositoryProvider = appProviderRepositoryProvider;
  }

  @Override
  public ProviderRepository get() {
    return ProviderRepository(module, appProviderRepositoryProvider.get());
  }

  public static RoomModule_ProviderRepositoryFactory create(RoomModule module, Provider<AppProviderRepository> appProviderRepositoryProvider) {
    return new RoomModule_ProviderRepositoryFactory(module, appProviderRepositoryProvider);
  }

  public static ProviderRepository ProviderRepository(RoomModule instance, AppProviderRepository appProviderRepository) {
    return Preconditions.checkNotNull(instance.ProviderRepository(appProviderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
