/*
 * Builds AppReceiptRepository instances for Dagger from a ReceiptDao provider and a ModelMapper
 * provider.
 */
package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppReceiptRepository_Factory implements Factory<AppReceiptRepository> {
  private final Provider<ReceiptDao> receiptDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppReceiptRepository_Factory(Provider<ReceiptDao> receiptDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.receiptDaoProvider = receiptDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppReceiptRepository get() {
    // Each call asks both providers again and constructs a new repository, so nothing is cached in
    // this class.
    return newInstance(receiptDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppReceiptRepository_Factory create(Provider<ReceiptDao> receiptDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppReceiptRepository_Factory(receiptDaoProvider, modelMapperProvider);
  }

  /**
   * Builds the repository from already-resolved dependencies without touching providers; get()
   * delegates here so the constructor call lives in one place.
   */
  public static AppReceiptRepository newInstance(ReceiptDao receiptDao, ModelMapper modelMapper) {
    return new AppReceiptRepository(receiptDao, modelMapper);
  }
}
