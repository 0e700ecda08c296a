/*
 * A Dagger Factory that builds AppDeliveryTypeRepository from providers of its DAO and
 * ModelMapper. create only stores the two providers. Each get() call asks both providers for an
 * instance and constructs a new repository, so whether instances are shared depends on the
 * providers passed in.
 */
package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppDeliveryTypeRepository_Factory implements Factory<AppDeliveryTypeRepository> {
  private final Provider<DeliveryTypeDao> deliveryTypeDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppDeliveryTypeRepository_Factory(Provider<DeliveryTypeDao> deliveryTypeDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.deliveryTypeDaoProvider = deliveryTypeDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppDeliveryTypeRepository get() {
    // The providers are read here on every call, not in the constructor, so the dependencies are
    // resolved only when a repository is requested.
    return new AppDeliveryTypeRepository(deliveryTypeDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppDeliveryTypeRepository_Factory create(
      Provider<DeliveryTypeDao> deliveryTypeDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppDeliveryTypeRepository_Factory(deliveryTypeDaoProvider, modelMapperProvider);
  }

  /**
   * Builds the repository directly from ready instances, without going through any provider.
   */
  public static AppDeliveryTypeRepository newInstance(DeliveryTypeDao DeliveryTypeDao,
      ModelMapper modelMapper) {
    return new AppDeliveryTypeRepository(DeliveryTypeDao, modelMapper);
  }
}
