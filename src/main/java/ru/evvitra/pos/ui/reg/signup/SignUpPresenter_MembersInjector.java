/*
 * Fills the seven injectable fields of a SignUpPresenter from dependency providers, following
 * Dagger's MembersInjector contract. The constructor, or the static create factory, only stores
 * one Provider per dependency. injectMembers later asks each provider for a value and hands it to
 * a matching static setter that writes one field of the presenter. The static setters can also be
 * called alone to set or replace a single field, and the presenter must already exist, because
 * nothing here constructs it.
 */
package ru.evvitra.pos.ui.reg.signup;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * The type parameter V ties this injector to the same view type as the presenter it fills, so one
 * injector class serves presenters for any SignUpMvpView subtype.
 */
public final class SignUpPresenter_MembersInjector<V extends SignUpMvpView>
    implements MembersInjector<SignUpPresenter<V>> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created until
   * injectMembers runs.
   */
  public SignUpPresenter_MembersInjector(
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.ciceroneProvider = ciceroneProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Same result as calling the constructor, with V inferred from the call site instead of written
   * out.
   */
  public static <V extends SignUpMvpView> MembersInjector<SignUpPresenter<V>> create(
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SignUpPresenter_MembersInjector<V>(
        ciceroneProvider,
        apiHelperProvider,
        authServiceProvider,
        userRepositoryProvider,
        syncServiceProvider,
        contextProvider,
        preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SignUpPresenter<V> instance) {
    // Each provider is queried right here, in this order; if one get() throws, the fields assigned
    // before it stay set and the remaining ones are left untouched.
    injectCicerone(instance, ciceroneProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <V extends SignUpMvpView> void injectCicerone(
      SignUpPresenter<V> instance, Cicerone<Router> cicerone) {
    // Writes the field directly, so SignUpPresenter must keep cicerone reachable from this
    // package; passing null simply leaves the field null.
    instance.cicerone = cicerone;
  }

  public static <V extends SignUpMvpView> void injectApiHelper(
      SignUpPresenter<V> instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends SignUpMvpView> void injectAuthService(
      SignUpPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends SignUpMvpView> void injectUserRepository(
      SignUpPresenter<V> instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static <V extends SignUpMvpView> void injectSyncService(
      SignUpPresenter<V> instance, SyncService syncService) {
    instance.syncService = syncService;
  }

  /**
   * As with the other setters, whatever Context the provider supplies is stored as is, with no
   * check for null.
   */
  public static <V extends SignUpMvpView> void injectContext(
      SignUpPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends SignUpMvpView> void injectPreferencesHelper(
      SignUpPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
