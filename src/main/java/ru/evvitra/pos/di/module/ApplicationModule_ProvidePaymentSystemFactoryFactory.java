package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;

public final class ApplicationModule_ProvidePaymentSystemFactoryFactory implements Factory<PaymentSystemFactory> {
  private final ApplicationModule module;

  private final Provider<AppPaymentSystemFactory> appPaymentSystemFactoryProvider;

  public ApplicationModule_ProvidePaymentSystemFactoryFactory(ApplicationModule module, Provider<AppPaymentSystemFactory> appPaymentSystemFactoryProvider) {
    this.module = module;
    this.appPaymentSystemFactoryProvider = appPaymentSystemFactoryProvider;
  }

  @Override
  public PaymentSystemFactory get() {
    return providePaymentSystemFactory(module, appPaymentSystemFactoryProvider.get());
  }

  public static ApplicationModule_ProvidePaymentSystemFactoryFactory create(ApplicationModule module, Provider<AppPaymentSystemFactory> appPaymentSystemFactoryProvider) {
    return new ApplicationModule_ProvidePaymentSystemFactoryFactory(module, appPaymentSystemFactoryProvider);
  }

  public static PaymentSystemFactory providePaymentSystemFactory(ApplicationModule instance, AppPaymentSystemFactory appPaymentSystemFactory) {
    return Preconditions.checkNotNull(instance.providePaymentSystemFactory(appPaymentSystemFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
