package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;

public final class ApplicationModule_ProvideHttpLoggingInterceptorFactory implements Factory<MyHttpLoggingInterceptor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHttpLoggingInterceptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MyHttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static ApplicationModule_ProvideHttpLoggingInterceptorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static MyHttpLoggingInterceptor provideHttpLoggingInterceptor(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
