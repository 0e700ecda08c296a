/*
 * Sets the kassaService and authService fields of an existing TimeSheetHoursPresenter from two
 * stored providers. injectMembers fetches kassaService first and then authService.
 * TimeSheetHoursPresenter_Factory calls the same static setters after constructing a presenter, so
 * both paths assign the fields the same way.
 */
package ru.evvitra.pos.ui.timesheet.hour;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class TimeSheetHoursPresenter_MembersInjector<V extends TimeSheetHoursMvpView>
    implements MembersInjector<TimeSheetHoursPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  public TimeSheetHoursPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static <V extends TimeSheetHoursMvpView> MembersInjector<TimeSheetHoursPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider) {
    return new TimeSheetHoursPresenter_MembersInjector<V>(kassaServiceProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(TimeSheetHoursPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Direct field assignment, so these fields must stay non-private for the setters to compile.
   */
  public static <V extends TimeSheetHoursMvpView> void injectKassaService(
      TimeSheetHoursPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends TimeSheetHoursMvpView> void injectAuthService(
      TimeSheetHoursPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }
}
