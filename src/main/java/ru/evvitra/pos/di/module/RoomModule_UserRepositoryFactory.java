/*
 * Supplies a UserRepository to Dagger by passing an AppUserRepository from its provider to
 * RoomModule.UserRepository. get resolves that dependency again on every call, and the static
 * UserRepository method is where the module call and the null check happen.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppUserRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;

public final class RoomModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final RoomModule module;

  private final Provider<AppUserRepository> appUserRepositoryProvider;

  public RoomModule_UserRepositoryFactory(
      RoomModule module, Provider<AppUserRepository> appUserRepositoryProvider) {
    this.module = module;
    this.appUserRepositoryProvider = appUserRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    return UserRepository(module, appUserRepositoryProvider.get());
  }

  public static RoomModule_UserRepositoryFactory create(
      RoomModule module, Provider<AppUserRepository> appUserRepositoryProvider) {
    return new RoomModule_UserRepositoryFactory(module, appUserRepositoryProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * method returns null, so a null repository never reaches an injection site.
   */
  public static UserRepository UserRepository(
      RoomModule instance, AppUserRepository appUserRepository) {
    return Preconditions.checkNotNull(
        instance.UserRepository(appUserRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
