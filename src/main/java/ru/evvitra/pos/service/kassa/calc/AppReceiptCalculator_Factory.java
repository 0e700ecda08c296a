/*
 * Dagger factory building AppReceiptCalculator, which takes no constructor arguments.
 */
package ru.evvitra.pos.service.kassa.calc;

import dagger.internal.Factory;

public final class AppReceiptCalculator_Factory implements Factory<AppReceiptCalculator> {
  /**
   * Stateless, so create() hands out this one shared instance.
   */
  private static final AppReceiptCalculator_Factory INSTANCE = new AppReceiptCalculator_Factory();

  @Override
  public AppReceiptCalculator get() {
    // Every call yields a fresh calculator.
    return new AppReceiptCalculator();
  }

  public static AppReceiptCalculator_Factory create() {
    return INSTANCE;
  }

  public static AppReceiptCalculator newInstance() {
    return new AppReceiptCalculator();
  }
}
