/*
 * Dagger members injector for the time-sheet presenter. injectMembers sets its KassaService and
 * AuthService fields from their providers. The static inject methods are also called by the
 * presenter factory after it builds an instance.
 */
package ru.evvitra.pos.ui.timesheet.time;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class TimeSheetTimePresenter_MembersInjector<V extends TimeSheetTimeMvpView> implements MembersInjector<TimeSheetTimePresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  public TimeSheetTimePresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static <V extends TimeSheetTimeMvpView> MembersInjector<TimeSheetTimePresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider) {
    return new TimeSheetTimePresenter_MembersInjector<V>(kassaServiceProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(TimeSheetTimePresenter<V> instance) {
    // Each call takes a new value from every provider, the kassa service first, then the auth
    // service.
    injectKassaService(instance, kassaServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Writes the package-private field directly; static so the factory can reuse it without building
   * an injector.
   */
  public static <V extends TimeSheetTimeMvpView> void injectKassaService(
      TimeSheetTimePresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends TimeSheetTimeMvpView> void injectAuthService(
      TimeSheetTimePresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }
}
