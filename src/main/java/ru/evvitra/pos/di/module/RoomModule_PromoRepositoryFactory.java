package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppPromoRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;

public final class RoomModule_PromoRepositoryFactory implements Factory<PromoRepository> {
  private final RoomModule module;

  private final Provider<AppPromoRepository> appPromoRepositoryProvider;

  public RoomModule_PromoRepositoryFactory(RoomModule module, Provider<AppPromoRepository> appPromoRepositoryProvider) {
    this.module = module;
    this.appPromoRepositoryProvider = appPromoRepositoryProvider;
  }

  @Override
  public PromoRepository get() {
    return promoRepository(module, appPromoRepositoryProvider.get());
  }

  public static RoomModule_PromoRepositoryFactory create(RoomModule module, Provider<AppPromoRepository> appPromoRepositoryProvider) {
    return new RoomModule_PromoRepositoryFactory(module, appPromoRepositoryProvider);
  }

  public static PromoRepository promoRepository(RoomModule instance, AppPromoRepository appPromoRepository) {
    return Preconditions.checkNotNull(instance.promoRepository(appPromoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
