/*
 * Dagger factory for AppOrderEventRepository that holds providers for the dao and the mapper.
 * get() asks both providers on every call and returns a new repository each time. newInstance
 * builds one from dependencies it is given.
 */
package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppOrderEventRepository_Factory implements Factory<AppOrderEventRepository> {
  private final Provider<OrderEventDao> orderEventDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppOrderEventRepository_Factory(Provider<OrderEventDao> orderEventDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.orderEventDaoProvider = orderEventDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppOrderEventRepository get() {
    // The dao comes first, then the mapper, to match the repository constructor.
    return new AppOrderEventRepository(orderEventDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppOrderEventRepository_Factory create(
      Provider<OrderEventDao> orderEventDaoProvider, Provider<ModelMapper> modelMapperProvider) {
    // This stores the providers only; nothing is requested from them until get() is called.
    return new AppOrderEventRepository_Factory(orderEventDaoProvider, modelMapperProvider);
  }

  public static AppOrderEventRepository newInstance(OrderEventDao orderEventDao,
      ModelMapper modelMapper) {
    return new AppOrderEventRepository(orderEventDao, modelMapper);
  }
}
