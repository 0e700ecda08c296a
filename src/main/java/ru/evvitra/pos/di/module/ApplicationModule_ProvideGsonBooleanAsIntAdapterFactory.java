package ru.evvitra.pos.di.module;

import com.google.gson.TypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGsonBooleanAsIntAdapterFactory implements Factory<TypeAdapter<Boolean>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGsonBooleanAsIntAdapterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TypeAdapter<Boolean> get() {
    return provideGsonBooleanAsIntAdapter(module);
  }

  public static ApplicationModule_ProvideGsonBooleanAsIntAdapterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonBooleanAsIntAdapterFactory(module);
  }

  public static TypeAdapter<Boolean> provideGsonBooleanAsIntAdapter(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideGsonBooleanAsIntAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
