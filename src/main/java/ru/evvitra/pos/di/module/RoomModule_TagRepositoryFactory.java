package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppTagRepository;
import ru.evvitra.pos.data.db.repository.TagRepository;

public final class RoomModule_TagRepositoryFactory implements Factory<TagRepository> {
  private final RoomModule module;

  private final Provider<AppTagRepository> appTagRepositoryProvider;

  public RoomModule_TagRepositoryFactory(RoomModule module, Provider<AppTagRepository> appTagRepositoryProvider) {
    this.module = module;
    this.appTagRepositoryProvider = appTagRepositoryProvider;
  }

  @Override
  public TagRepository get() {
    return tagRepository(module, appTagRepositoryProvider.get());
  }

  public static RoomModule_TagRepositoryFactory create(RoomModule module, Provider<AppTagRepository> appTagRepositoryProvider) {
    return new RoomModule_TagRepositoryFactory(module, appTagRepositoryProvider);
  }

  public static TagRepository tagRepository(RoomModule instance, AppTagRepository appTagRepository) {
    return Preconditions.checkNotNull(instance.tagRepository(appTagRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
