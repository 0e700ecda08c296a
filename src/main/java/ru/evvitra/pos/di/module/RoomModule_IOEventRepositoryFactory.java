/*
 * Turns RoomModule.IOEventRepository into a Dagger Factory. get() obtains an AppIOEventRepository
 * from the provider and returns it through the module method as IOEventRepository.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppIOEventRepository;
import ru.evvitra.pos.data.db.repository.IOEventRepository;

public final class RoomModule_IOEventRepositoryFactory implements Factory<IOEventRepository> {
  private final RoomModule module;

  private final Provider<AppIOEventRepository> appIOEventRepositoryProvider;

  public RoomModule_IOEventRepositoryFactory(RoomModule module,
      Provider<AppIOEventRepository> appIOEventRepositoryProvider) {
    this.module = module;
    this.appIOEventRepositoryProvider = appIOEventRepositoryProvider;
  }

  /**
   * Not memoized: each call asks the provider again, so repeated calls return distinct objects
   * unless the provider reuses one.
   */
  @Override
  public IOEventRepository get() {
    return IOEventRepository(module, appIOEventRepositoryProvider.get());
  }

  public static RoomModule_IOEventRepositoryFactory create(RoomModule module,
      Provider<AppIOEventRepository> appIOEventRepositoryProvider) {
    return new RoomModule_IOEventRepositoryFactory(module, appIOEventRepositoryProvider);
  }

  /**
   * Static form of the binding. It calls the module and guards against a null result with
   * NullPointerException.
   */
  public static IOEventRepository IOEventRepository(RoomModule instance,
      AppIOEventRepository appIOEventRepository) {
    return Preconditions.checkNotNull(instance.IOEventRepository(appIOEventRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
