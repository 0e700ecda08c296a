package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppOrderEventRepository;
import ru.evvitra.pos.data.db.repository.OrderEventRepository;

public final class RoomModule_OrderEventRepositoryFactory implements Factory<OrderEventRepository> {
  private final RoomModule module;

  private final Provider<AppOrderEventRepository> appOrderEventRepositoryProvider;

  public RoomModule_OrderEventRepositoryFactory(RoomModule module, Provider<AppOrderEventRepository> appOrderEventRepositoryProvider) {
    this.module = module;
    this.appOrderEventRepositoryProvider = appOrderEventRepositoryProvider;
  }

  @Override
  public OrderEventRepository get() {
    return orderEventRepository(module, appOrderEventRepositoryProvider.get());
  }

  public static RoomModule_OrderEventRepositoryFactory create(RoomModule module, Provider<AppOrderEventRepository> appOrderEventRepositoryProvider) {
    return new RoomModule_OrderEventRepositoryFactory(module, appOrderEventRepositoryProvider);
  }

  public static OrderEventRepository orderEventRepository(RoomModule instance, AppOrderEventRepository appOrderEventRepository) {
    return Preconditions.checkNotNull(instance.orderEventRepository(appOrderEventRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
