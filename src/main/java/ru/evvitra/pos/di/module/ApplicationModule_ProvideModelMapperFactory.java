package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.modelmapper.ModelMapper;

public final class ApplicationModule_ProvideModelMapperFactory implements Factory<ModelMapper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideModelMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ModelMapper get() {
    return provideModelMapper(module);
  }

  public static ApplicationModule_ProvideModelMapperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideModelMapperFactory(module);
  }

  public static ModelMapper provideModelMapper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
