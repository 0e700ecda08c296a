/*
 * Supplies DeliveryTypeRepository on demand. get() takes an AppDeliveryTypeRepository from the
 * stored provider and hands it to RoomModule.deliveryTypeRepository, which returns that same
 * object as the interface.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppDeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;

public final class RoomModule_DeliveryTypeRepositoryFactory implements Factory<DeliveryTypeRepository> {
  private final RoomModule module;

  private final Provider<AppDeliveryTypeRepository> appDeliveryTypeRepositoryProvider;

  public RoomModule_DeliveryTypeRepositoryFactory(RoomModule module,
      Provider<AppDeliveryTypeRepository> appDeliveryTypeRepositoryProvider) {
    this.module = module;
    this.appDeliveryTypeRepositoryProvider = appDeliveryTypeRepositoryProvider;
  }

  @Override
  public DeliveryTypeRepository get() {
    return deliveryTypeRepository(module, appDeliveryTypeRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor. It only stores the module and provider, so nothing is
   * fetched until get() runs.
   */
  public static RoomModule_DeliveryTypeRepositoryFactory create(RoomModule module,
      Provider<AppDeliveryTypeRepository> appDeliveryTypeRepositoryProvider) {
    return new RoomModule_DeliveryTypeRepositoryFactory(module, appDeliveryTypeRepositoryProvider);
  }

  /**
   * Can be called without a factory instance. It runs the module method and turns a null result
   * into a NullPointerException carrying the shown message.
   */
  public static DeliveryTypeRepository deliveryTypeRepository(RoomModule instance,
      AppDeliveryTypeRepository appDeliveryTypeRepository) {
    return Preconditions.checkNotNull(instance.deliveryTypeRepository(appDeliveryTypeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
