/*
 * Builds TimeSheetHoursPresenter instances for Dagger. get constructs one from the
 * CompositeDisposable provider, sets its kassaService and authService through
 * TimeSheetHoursPresenter_MembersInjector's static setters, and returns it. Every get call builds
 * a new presenter and asks each provider again. create wraps providers into a factory, and
 * newInstance builds a bare presenter with no fields injected.
 */
package ru.evvitra.pos.ui.timesheet.hour;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class TimeSheetHoursPresenter_Factory<V extends TimeSheetHoursMvpView> implements Factory<TimeSheetHoursPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  public TimeSheetHoursPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public TimeSheetHoursPresenter<V> get() {
    // Constructor injection must come first, because field injection needs the instance to exist.
    TimeSheetHoursPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    // The explicit <V> keeps the presenter's generic view type when calling the static setters.
    TimeSheetHoursPresenter_MembersInjector.<V>injectKassaService(instance, kassaServiceProvider.get());
    TimeSheetHoursPresenter_MembersInjector.<V>injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  public static <V extends TimeSheetHoursMvpView> TimeSheetHoursPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider) {
    return new TimeSheetHoursPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, authServiceProvider);
  }

  /**
   * The returned presenter still has null kassaService and authService; onViewInitialized reads
   * authService, so the caller must inject the fields before the view is initialized.
   */
  public static <V extends TimeSheetHoursMvpView> TimeSheetHoursPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new TimeSheetHoursPresenter<V>(compositeDisposable);
  }
}
