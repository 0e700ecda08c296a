package ru.evvitra.pos.di.module;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  private final Provider<TypeAdapter<Boolean>> booleanAsIntAdapterProvider;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module, Provider<TypeAdapter<Boolean>> booleanAsIntAdapterProvider) {
    this.module = module;
    this.booleanAsIntAdapterProvider = booleanAsIntAdapterProvider;
  }

  @Override
  public Gson get() {
    return provideGson(module, booleanAsIntAdapterProvider.get());
  }

  public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module, Provider<TypeAdapter<Boolean>> booleanAsIntAdapterProvider) {
    return new ApplicationModule_ProvideGsonFactory(module, booleanAsIntAdapterProvider);
  }

  public static Gson provideGson(ApplicationModule instance, TypeAdapter<Boolean> booleanAsIntAdapter) {
    return Preconditions.checkNotNull(instance.provideGson(booleanAsIntAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
