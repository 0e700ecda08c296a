/*
 * Sets the four package-private fields of AppAuthService, Gson, ShiftStorage, UserRepository and
 * the no-auth OkHttpClient, on an object that is already constructed. injectMembers pulls one
 * value from each provider per call. The static inject methods also serve
 * AppAuthService_Factory.get(), which calls them directly without an injector instance.
 */
package ru.evvitra.pos.service.auth;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.ShiftStorage;

public final class AppAuthService_MembersInjector implements MembersInjector<AppAuthService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OkHttpClient> noAuthHttpClientProvider;

  public AppAuthService_MembersInjector(Provider<Gson> gsonProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OkHttpClient> noAuthHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.noAuthHttpClientProvider = noAuthHttpClientProvider;
  }

  public static MembersInjector<AppAuthService> create(Provider<Gson> gsonProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OkHttpClient> noAuthHttpClientProvider) {
    return new AppAuthService_MembersInjector(gsonProvider, shiftStorageProvider, userRepositoryProvider, noAuthHttpClientProvider);
  }

  @Override
  public void injectMembers(AppAuthService instance) {
    injectGson(instance, gsonProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectNoAuthHttpClient(instance, noAuthHttpClientProvider.get());
  }

  /**
   * The static setters write the fields directly, which works because the fields are
   * package-private and this class is in the same package.
   */
  public static void injectGson(AppAuthService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectShiftStorage(AppAuthService instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  public static void injectUserRepository(AppAuthService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Receives whichever client the component binds for the NoAuthHttpClient qualifier on the target
   * field; refreshToken sends its login request through it.
   */
  public static void injectNoAuthHttpClient(AppAuthService instance, OkHttpClient noAuthHttpClient) {
    instance.noAuthHttpClient = noAuthHttpClient;
  }
}
