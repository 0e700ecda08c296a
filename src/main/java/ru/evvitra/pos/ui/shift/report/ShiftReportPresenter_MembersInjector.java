/*
 * Sets the four field-injected dependencies of a ShiftReportPresenter. injectMembers fetches each
 * from its provider and stores it through a static inject method, and ShiftReportPresenter_Factory
 * calls those same static methods right after construction. The constructor-supplied context and
 * CompositeDisposable are not touched here.
 */
package ru.evvitra.pos.ui.shift.report;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.shift.ShiftHelper;

public final class ShiftReportPresenter_MembersInjector<V extends ShiftReportMvpView> implements MembersInjector<ShiftReportPresenter<V>> {
  /**
   * There is one provider per injected field, and the constructor and create take them in the same
   * order as the fields.
   */
  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ShiftHelper> shiftHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public ShiftReportPresenter_MembersInjector(Provider<ShiftStorage> shiftStorageProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftHelper> shiftHelperProvider, Provider<KassaService> kassaServiceProvider) {
    this.shiftStorageProvider = shiftStorageProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.shiftHelperProvider = shiftHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  public static <V extends ShiftReportMvpView> MembersInjector<ShiftReportPresenter<V>> create(
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftHelper> shiftHelperProvider, Provider<KassaService> kassaServiceProvider) {
    return new ShiftReportPresenter_MembersInjector<V>(shiftStorageProvider, preferencesHelperProvider, shiftHelperProvider, kassaServiceProvider);
  }

  /**
   * Fields are set in declaration order, shiftStorage first and kassaService last; each call asks
   * the providers again and overwrites all four fields.
   */
  @Override
  public void injectMembers(ShiftReportPresenter<V> instance) {
    injectShiftStorage(instance, shiftStorageProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectShiftHelper(instance, shiftHelperProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
  }

  /**
   * Each static method assigns its field directly with no null check; this compiles because the
   * presenter's fields are package-private and this class is in the same package.
   */
  public static <V extends ShiftReportMvpView> void injectShiftStorage(
      ShiftReportPresenter<V> instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  public static <V extends ShiftReportMvpView> void injectPreferencesHelper(
      ShiftReportPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends ShiftReportMvpView> void injectShiftHelper(
      ShiftReportPresenter<V> instance, ShiftHelper shiftHelper) {
    instance.shiftHelper = shiftHelper;
  }

  public static <V extends ShiftReportMvpView> void injectKassaService(
      ShiftReportPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
