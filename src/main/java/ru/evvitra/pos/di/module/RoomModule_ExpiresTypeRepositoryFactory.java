/*
 * Dagger Factory for ExpiresTypeRepository. It holds a RoomModule and a provider of the
 * implementation, and get() combines them through the module's expiresTypeRepository method.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;

public final class RoomModule_ExpiresTypeRepositoryFactory implements Factory<ExpiresTypeRepository> {
  /**
   * The module whose provider method is invoked. That method reads none of the module's state, so
   * any RoomModule instance gives the same mapping.
   */
  private final RoomModule module;

  private final Provider<AppExpiresTypeRepository> appExpiresTypeRepositoryProvider;

  public RoomModule_ExpiresTypeRepositoryFactory(RoomModule module,
      Provider<AppExpiresTypeRepository> appExpiresTypeRepositoryProvider) {
    this.module = module;
    this.appExpiresTypeRepositoryProvider = appExpiresTypeRepositoryProvider;
  }

  /**
   * Resolves the implementation lazily on every call and returns it typed as the interface.
   */
  @Override
  public ExpiresTypeRepository get() {
    return expiresTypeRepository(module, appExpiresTypeRepositoryProvider.get());
  }

  public static RoomModule_ExpiresTypeRepositoryFactory create(RoomModule module,
      Provider<AppExpiresTypeRepository> appExpiresTypeRepositoryProvider) {
    return new RoomModule_ExpiresTypeRepositoryFactory(module, appExpiresTypeRepositoryProvider);
  }

  /**
   * Shared by get() and by direct callers. A null result from the module method raises
   * NullPointerException with the shown message.
   */
  public static ExpiresTypeRepository expiresTypeRepository(RoomModule instance,
      AppExpiresTypeRepository appExpiresTypeRepository) {
    return Preconditions.checkNotNull(instance.expiresTypeRepository(appExpiresTypeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
