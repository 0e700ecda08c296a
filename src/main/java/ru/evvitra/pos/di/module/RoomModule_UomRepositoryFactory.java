package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppUomRepository;
import ru.evvitra.pos.data.db.repository.UomRepository;

public final class RoomModule_UomRepositoryFactory implements Factory<UomRepository> {
  private final RoomModule module;

  private final Provider<AppUomRepository> appUomRepositoryProvider;

  public RoomModule_UomRepositoryFactory(RoomModule module, Provider<AppUomRepository> appUomRepositoryProvider) {
    this.module = module;
    this.appUomRepositoryProvider = appUomRepositoryProvider;
  }

  @Override
  public UomRepository get() {
    return uomRepository(module, appUomRepositoryProvider.get());
  }

  public static RoomModule_UomRepositoryFactory create(RoomModule module, Provider<AppUomRepository> appUomRepositoryProvider) {
    return new RoomModule_UomRepositoryFactory(module, appUomRepositoryProvider);
  }

  public static UomRepository uomRepository(RoomModule instance, AppUomRepository appUomRepository) {
    return Preconditions.checkNotNull(instance.uomRepository(appUomRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
