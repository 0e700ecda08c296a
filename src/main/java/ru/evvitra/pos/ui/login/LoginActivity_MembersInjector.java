/*
 * Fills LoginActivity's four injected fields: Cicerone, preferences helper, shift storage and the
 * presenter. injectMembers resolves each provider once per call and writes the field through a
 * static setter. LoginActivity uses these fields in onCreate right after its inject call, so all
 * four must be set by then.
 */
package ru.evvitra.pos.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  /**
   * Typed with LoginActivityMvpView as V, matching the activity's field, so the activity sees only
   * the presenter interface and not a concrete class.
   */
  private final Provider<LoginActivityMvpPresenter<LoginActivityMvpView>> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<Cicerone<Router>> ciceroneProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<ShiftStorage> shiftStorageProvider, Provider<LoginActivityMvpPresenter<LoginActivityMvpView>> mPresenterProvider) {
    this.ciceroneProvider = ciceroneProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Cicerone<Router>> ciceroneProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<LoginActivityMvpPresenter<LoginActivityMvpView>> mPresenterProvider) {
    return new LoginActivity_MembersInjector(ciceroneProvider, preferencesHelperProvider, shiftStorageProvider, mPresenterProvider);
  }

  /**
   * The presenter is written last; cicerone, preferencesHelper and shiftStorage are already in
   * place when it is assigned.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectCicerone(instance, ciceroneProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectCicerone(LoginActivity instance, Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }

  public static void injectPreferencesHelper(LoginActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectShiftStorage(LoginActivity instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  /**
   * Direct field write; onCreate then calls onAttach on this object, so a null here would fail
   * there.
   */
  public static void injectMPresenter(LoginActivity instance,
      LoginActivityMvpPresenter<LoginActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
