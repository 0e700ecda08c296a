package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppReceiptRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;

public final class RoomModule_ReceiptRepositoryFactory implements Factory<ReceiptRepository> {
  private final RoomModule module;

  private final Provider<AppReceiptRepository> appUserRepositoryProvider;

  public RoomModule_ReceiptRepositoryFactory(RoomModule module, Provider<AppReceiptRepository> appUserRepositoryProvider) {
    this.module = module;
    this.appUserRepositoryProvider = appUserRepositoryProvider;
  }

  @Override
  public ReceiptRepository get() {
    return receiptRepository(module, appUserRepositoryProvider.get());
  }

  public static RoomModule_ReceiptRepositoryFactory create(RoomModule module, Provider<AppReceiptRepository> appUserRepositoryProvider) {
    return new RoomModule_ReceiptRepositoryFactory(module, appUserRepositoryProvider);
  }

  public static ReceiptRepository receiptRepository(RoomModule instance, AppReceiptRepository appUserRepository) {
    return Preconditions.checkNotNull(instance.receiptRepository(appUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
