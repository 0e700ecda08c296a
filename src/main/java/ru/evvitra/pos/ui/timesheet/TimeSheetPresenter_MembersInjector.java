/*
 * Fills the five injected fields of an already constructed TimeSheetPresenter with values taken
 * from the providers this object holds. The constructor or create stores the providers, and
 * injectMembers then calls get on each one and passes the result to a static setter that assigns
 * the presenter's field directly. The static setters can also be called on their own with ready
 * values, the way TimeSheetHoursPresenter_Factory uses its own injector's setters. Each
 * injectMembers call asks every provider again, so whether presenters share instances depends only
 * on how those providers are scoped.
 */
package ru.evvitra.pos.ui.timesheet;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;

/**
 * V only passes the presenter's view type through, so one injector class serves a presenter bound
 * to any TimeSheetMvpView subtype.
 */
public final class TimeSheetPresenter_MembersInjector<V extends TimeSheetMvpView>
    implements MembersInjector<TimeSheetPresenter<V>> {
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TimeSheetPresenter_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Does the same as the constructor, but as a static entry point that lets V be inferred at the
   * call site.
   */
  public static <V extends TimeSheetMvpView> MembersInjector<TimeSheetPresenter<V>> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new TimeSheetPresenter_MembersInjector<V>(
        nomenclatureRepositoryProvider,
        apiHelperProvider,
        userRepositoryProvider,
        authServiceProvider,
        preferencesHelperProvider);
  }

  /**
   * Fields are filled in the order nomenclature, api, user, auth, preferences; if a provider
   * throws, the fields before it are already set and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(TimeSheetPresenter<V> instance) {
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the presenter's field null;
   * the other four setters behave the same way.
   */
  public static <V extends TimeSheetMvpView> void injectNomenclatureRepository(
      TimeSheetPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends TimeSheetMvpView> void injectApiHelper(
      TimeSheetPresenter<V> instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends TimeSheetMvpView> void injectUserRepository(
      TimeSheetPresenter<V> instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static <V extends TimeSheetMvpView> void injectAuthService(
      TimeSheetPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends TimeSheetMvpView> void injectPreferencesHelper(
      TimeSheetPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
