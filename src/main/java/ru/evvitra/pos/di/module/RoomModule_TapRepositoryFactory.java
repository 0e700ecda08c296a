package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.crpt.AppTapRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;

public final class RoomModule_TapRepositoryFactory implements Factory<TapRepository> {
  private final RoomModule module;

  private final Provider<AppTapRepository> tapRepositoryProvider;

  public RoomModule_TapRepositoryFactory(RoomModule module, Provider<AppTapRepository> tapRepositoryProvider) {
    this.module = module;
    this.tapRepositoryProvider = tapRepositoryProvider;
  }

  @Override
  public TapRepository get() {
    return tapRepository(module, tapRepositoryProvider.get());
  }

  public static RoomModule_TapRepositoryFactory create(RoomModule module, Provider<AppTapRepository> tapRepositoryProvider) {
    return new RoomModule_TapRepositoryFactory(module, tapRepositoryProvider);
  }

  public static TapRepository tapRepository(RoomModule instance, AppTapRepository tapRepository) {
    return Preconditions.checkNotNull(instance.tapRepository(tapRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
