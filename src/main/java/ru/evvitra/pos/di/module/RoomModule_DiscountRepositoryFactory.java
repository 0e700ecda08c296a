/*
 * Produces DiscountRepository values by fetching an AppDiscountRepository from the provider and
 * routing it through RoomModule.DiscountRepository, with a null check on the result.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppDiscountRepository;
import ru.evvitra.pos.data.db.repository.DiscountRepository;

public final class RoomModule_DiscountRepositoryFactory implements Factory<DiscountRepository> {
  private final RoomModule module;

  private final Provider<AppDiscountRepository> appDiscountRepositoryProvider;

  public RoomModule_DiscountRepositoryFactory(RoomModule module,
      Provider<AppDiscountRepository> appDiscountRepositoryProvider) {
    this.module = module;
    this.appDiscountRepositoryProvider = appDiscountRepositoryProvider;
  }

  /**
   * Each call triggers a fresh provider lookup, so whether callers share one repository depends on
   * that provider, not on this factory.
   */
  @Override
  public DiscountRepository get() {
    return DiscountRepository(module, appDiscountRepositoryProvider.get());
  }

  public static RoomModule_DiscountRepositoryFactory create(RoomModule module,
      Provider<AppDiscountRepository> appDiscountRepositoryProvider) {
    return new RoomModule_DiscountRepositoryFactory(module, appDiscountRepositoryProvider);
  }

  /**
   * Lets callers that already hold an AppDiscountRepository get the binding without a Provider. It
   * fails with NullPointerException if the result is null.
   */
  public static DiscountRepository DiscountRepository(RoomModule instance,
      AppDiscountRepository appDiscountRepository) {
    return Preconditions.checkNotNull(instance.DiscountRepository(appDiscountRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
