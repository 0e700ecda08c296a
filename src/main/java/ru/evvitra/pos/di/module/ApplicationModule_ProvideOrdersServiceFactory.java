package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.orders.AppOrdersService;
import ru.evvitra.pos.service.orders.OrdersService;

public final class ApplicationModule_ProvideOrdersServiceFactory implements Factory<OrdersService> {
  private final ApplicationModule module;

  private final Provider<AppOrdersService> appOrdersServiceProvider;

  public ApplicationModule_ProvideOrdersServiceFactory(ApplicationModule module, Provider<AppOrdersService> appOrdersServiceProvider) {
    this.module = module;
    this.appOrdersServiceProvider = appOrdersServiceProvider;
  }

  @Override
  public OrdersService get() {
    return provideOrdersService(module, appOrdersServiceProvider.get());
  }

  public static ApplicationModule_ProvideOrdersServiceFactory create(ApplicationModule module, Provider<AppOrdersService> appOrdersServiceProvider) {
    return new ApplicationModule_ProvideOrdersServiceFactory(module, appOrdersServiceProvider);
  }

  public static OrdersService provideOrdersService(ApplicationModule instance, AppOrdersService appOrdersService) {
    return Preconditions.checkNotNull(instance.provideOrdersService(appOrdersService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
