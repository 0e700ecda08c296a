/*
 * Dagger Factory for the CrptDocumentRepository binding. It pulls an AppCrptDocumentRepository
 * from its provider and passes it to RoomModule.crptDocumentRepository, which returns it as the
 * interface.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.crpt.AppCrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;

public final class RoomModule_CrptDocumentRepositoryFactory implements Factory<CrptDocumentRepository> {
  private final RoomModule module;

  private final Provider<AppCrptDocumentRepository> appCrptDocumentRepositoryProvider;

  public RoomModule_CrptDocumentRepositoryFactory(RoomModule module,
      Provider<AppCrptDocumentRepository> appCrptDocumentRepositoryProvider) {
    this.module = module;
    this.appCrptDocumentRepositoryProvider = appCrptDocumentRepositoryProvider;
  }

  /**
   * Caches nothing: each call asks the provider again and reruns the module method, so reuse of a
   * single instance has to come from the provider or the caller.
   */
  @Override
  public CrptDocumentRepository get() {
    return crptDocumentRepository(module, appCrptDocumentRepositoryProvider.get());
  }

  public static RoomModule_CrptDocumentRepositoryFactory create(RoomModule module,
      Provider<AppCrptDocumentRepository> appCrptDocumentRepositoryProvider) {
    return new RoomModule_CrptDocumentRepositoryFactory(module, appCrptDocumentRepositoryProvider);
  }

  public static CrptDocumentRepository crptDocumentRepository(RoomModule instance,
      AppCrptDocumentRepository appCrptDocumentRepository) {
    return Preconditions.checkNotNull(instance.crptDocumentRepository(appCrptDocumentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
