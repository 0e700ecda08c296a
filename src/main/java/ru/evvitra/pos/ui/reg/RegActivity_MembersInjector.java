/*
 * Fills the activity's four injected fields from providers. injectMembers reads each provider once
 * per call, in the order cicerone, preferences helper, shift storage, presenter, and assigns
 * through the static per-field setters, which callers can also use on their own. Any of these
 * fields read before injection is still null.
 */
package ru.evvitra.pos.ui.reg;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class RegActivity_MembersInjector implements MembersInjector<RegActivity> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  /**
   * Typed by the interface, so any binding for RegActivityMvpPresenter of RegActivityMvpView fits.
   */
  private final Provider<RegActivityMvpPresenter<RegActivityMvpView>> mPresenterProvider;

  public RegActivity_MembersInjector(Provider<Cicerone<Router>> ciceroneProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<RegActivityMvpPresenter<RegActivityMvpView>> mPresenterProvider) {
    this.ciceroneProvider = ciceroneProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegActivity> create(Provider<Cicerone<Router>> ciceroneProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<RegActivityMvpPresenter<RegActivityMvpView>> mPresenterProvider) {
    return new RegActivity_MembersInjector(ciceroneProvider, preferencesHelperProvider, shiftStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RegActivity instance) {
    // Providers are queried on every call; whether the same objects come back depends on their
    // bindings.
    injectCicerone(instance, ciceroneProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectCicerone(RegActivity instance, Cicerone<Router> cicerone) {
    // Fields are assigned directly, so the activity's injected fields must stay visible within the
    // package.
    instance.cicerone = cicerone;
  }

  public static void injectPreferencesHelper(RegActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectShiftStorage(RegActivity instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  public static void injectMPresenter(RegActivity instance,
      RegActivityMvpPresenter<RegActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
