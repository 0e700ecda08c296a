package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppStoreRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;

public final class RoomModule_StoreRepositoryFactory implements Factory<StoreRepository> {
  private final RoomModule module;

  private final Provider<AppStoreRepository> appStoreRepositoryProvider;

  public RoomModule_StoreRepositoryFactory(RoomModule module, Provider<AppStoreRepository> appStoreRepositoryProvider) {
    this.module = module;
    this.appStoreRepositoryProvider = appStoreRepositoryProvider;
  }

  @Override
  public StoreRepository get() {
    return StoreRepository(module, appStoreRepositoryProvider.get());
  }

  public static RoomModule_StoreRepositoryFactory create(RoomModule module, Provider<AppStoreRepository> appStoreRepositoryProvider) {
    return new RoomModule_StoreRepositoryFactory(module, appStoreRepositoryProvider);
  }

  public static StoreRepository StoreRepository(RoomModule instance, AppStoreRepository appStoreRepository) {
    return Preconditions.checkNotNull(instance.StoreRepository(appStoreRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
