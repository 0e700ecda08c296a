/*
 * Provides AppTagRepository to Dagger, keeping providers for TagDao and ModelMapper instead of
 * resolved objects.
 */
package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppTagRepository_Factory implements Factory<AppTagRepository> {
  private final Provider<TagDao> tagDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppTagRepository_Factory(Provider<TagDao> tagDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.tagDaoProvider = tagDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppTagRepository get() {
    // Each call resolves both providers again and constructs a separate repository, so nothing is
    // reused between calls.
    return newInstance(tagDaoProvider.get(), modelMapperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static AppTagRepository_Factory create(Provider<TagDao> tagDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppTagRepository_Factory(tagDaoProvider, modelMapperProvider);
  }

  /**
   * Builds from already-resolved dependencies and is what get() calls.
   */
  public static AppTagRepository newInstance(TagDao tagDao, ModelMapper modelMapper) {
    return new AppTagRepository(tagDao, modelMapper);
  }
}
