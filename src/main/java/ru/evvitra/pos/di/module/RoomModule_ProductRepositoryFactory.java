package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppNomenclatureRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;

public final class RoomModule_ProductRepositoryFactory implements Factory<NomenclatureRepository> {
  private final RoomModule module;

  private final Provider<AppNomenclatureRepository> appUserRepositoryProvider;

  public RoomModule_ProductRepositoryFactory(RoomModule module, Provider<AppNomenclatureRepository> appUserRepositoryProvider) {
    this.module = module;
    this.appUserRepositoryProvider = appUserRepositoryProvider;
  }

  @Override
  public NomenclatureRepository get() {
    return productRepository(module, appUserRepositoryProvider.get());
  }

  public static RoomModule_ProductRepositoryFactory create(RoomModule module, Provider<AppNomenclatureRepository> appUserRepositoryProvider) {
    return new RoomModule_ProductRepositoryFactory(module, appUserRepositoryProvider);
  }

  public static NomenclatureRepository productRepository(RoomModule instance, AppNomenclatureRepository appUserRepository) {
    return Preconditions.checkNotNull(instance.productRepository(appUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
