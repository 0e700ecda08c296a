/*
 * Dagger factory for the time-sheet presenter. Each get() builds a fresh presenter from the
 * CompositeDisposable provider, then sets its two service fields through the presenter's members
 * injector, taking one value from each provider.
 */
package ru.evvitra.pos.ui.timesheet.time;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class TimeSheetTimePresenter_Factory<V extends TimeSheetTimeMvpView> implements Factory<TimeSheetTimePresenter<V>> {
  /**
   * One provider per dependency: the constructor argument and the two injected fields.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  public TimeSheetTimePresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public TimeSheetTimePresenter<V> get() {
    // Fields are set after construction, so both services are still null while the constructor
    // runs.
    TimeSheetTimePresenter<V> instance = newInstance(compositeDisposableProvider.get());
    TimeSheetTimePresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    TimeSheetTimePresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point used to build the factory from the three providers.
   */
  public static <V extends TimeSheetTimeMvpView> TimeSheetTimePresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider) {
    return new TimeSheetTimePresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, authServiceProvider);
  }

  /**
   * Builds the presenter from its constructor argument alone; the caller must still inject the
   * service fields.
   */
  public static <V extends TimeSheetTimeMvpView> TimeSheetTimePresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new TimeSheetTimePresenter<V>(compositeDisposable);
  }
}
