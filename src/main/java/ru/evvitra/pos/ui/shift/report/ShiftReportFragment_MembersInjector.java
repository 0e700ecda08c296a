/*
 * Fills a ShiftReportFragment's mPresenter and preferencesHelper fields. injectMembers fetches
 * each from its provider and stores it through the matching static method. The direct assignments
 * compile only because those fields are non-private and in this package.
 */
package ru.evvitra.pos.ui.shift.report;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class ShiftReportFragment_MembersInjector implements MembersInjector<ShiftReportFragment> {
  private final Provider<ShiftReportMvpPresenter<ShiftReportMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ShiftReportFragment_MembersInjector(
      Provider<ShiftReportMvpPresenter<ShiftReportMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ShiftReportFragment> create(
      Provider<ShiftReportMvpPresenter<ShiftReportMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ShiftReportFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ShiftReportFragment instance) {
    // The presenter is injected before the preferences helper; each injectMembers call asks both
    // providers again, so whether instances are shared depends on the providers' scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(ShiftReportFragment instance,
      ShiftReportMvpPresenter<ShiftReportMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(ShiftReportFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
