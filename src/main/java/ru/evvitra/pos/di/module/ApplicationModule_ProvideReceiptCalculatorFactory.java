package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.calc.AppReceiptCalculator;
import ru.evvitra.pos.service.kassa.calc.ReceiptCalculator;

public final class ApplicationModule_ProvideReceiptCalculatorFactory implements Factory<ReceiptCalculator> {
  private final ApplicationModule module;

  private final Provider<AppReceiptCalculator> appReceiptCalculatorProvider;

  public ApplicationModule_ProvideReceiptCalculatorFactory(ApplicationModule module, Provider<AppReceiptCalculator> appReceiptCalculatorProvider) {
    this.module = module;
    this.appReceiptCalculatorProvider = appReceiptCalculatorProvider;
  }

  @Override
  public ReceiptCalculator get() {
    return provideReceiptCalculator(module, appReceiptCalculatorProvider.get());
  }

  public static ApplicationModule_ProvideReceiptCalculatorFactory create(ApplicationModule module, Provider<AppReceiptCalculator> appReceiptCalculatorProvider) {
    return new ApplicationModule_ProvideReceiptCalculatorFactory(module, appReceiptCalculatorProvider);
  }

  public static ReceiptCalculator provideReceiptCalculator(ApplicationModule instance, AppReceiptCalculator appReceiptCalculator) {
    return Preconditions.checkNotNull(instance.provideReceiptCalculator(appReceiptCalculator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
