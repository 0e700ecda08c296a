/*
 * Creates ShiftReportPresenter instances for Dagger. get() passes the context and
 * CompositeDisposable to the constructor, then sets shiftStorage, preferencesHelper, shiftHelper
 * and kassaService through ShiftReportPresenter_MembersInjector. Each get() builds a new presenter
 * and asks all six providers again. create wraps the providers, and newInstance builds a presenter
 * from only its constructor arguments.
 */
package ru.evvitra.pos.ui.shift.report;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.shift.ShiftHelper;

public final class ShiftReportPresenter_Factory<V extends ShiftReportMvpView> implements Factory<ShiftReportPresenter<V>> {
  /**
   * The six providers split by how the presenter receives them: the first two feed the
   * constructor, and the last four feed field injection.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ShiftHelper> shiftHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public ShiftReportPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftHelper> shiftHelperProvider, Provider<KassaService> kassaServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.shiftHelperProvider = shiftHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  @Override
  public ShiftReportPresenter<V> get() {
    // The fields are written after construction, so inside the presenter's constructor those four
    // are still null and only context and the disposable are available.
    ShiftReportPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get());
    ShiftReportPresenter_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    ShiftReportPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    ShiftReportPresenter_MembersInjector.injectShiftHelper(instance, shiftHelperProvider.get());
    ShiftReportPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    return instance;
  }

  public static <V extends ShiftReportMvpView> ShiftReportPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftHelper> shiftHelperProvider, Provider<KassaService> kassaServiceProvider) {
    // create only stores the providers; no presenter is built until get() is called.
    return new ShiftReportPresenter_Factory<V>(contextProvider, compositeDisposableProvider, shiftStorageProvider, preferencesHelperProvider, shiftHelperProvider, kassaServiceProvider);
  }

  /**
   * newInstance skips field injection, so a presenter built by it lacks shiftHelper and
   * preferencesHelper, which showReport needs.
   */
  public static <V extends ShiftReportMvpView> ShiftReportPresenter<V> newInstance(Context context,
      CompositeDisposable compositeDisposable) {
    return new ShiftReportPresenter<V>(context, compositeDisposable);
  }
}
