/*
 * Fills the four injectable fields of a BasePresenterWithNotification (print, sync and auth
 * services plus an Android Context) from Dagger providers. An instance keeps the providers given
 * at construction, and injectMembers pulls one value from each and passes it to the matching
 * static setter. The static setters can also be called directly with ready values. Fields are
 * always set in the order print, sync, auth, context.
 */
package ru.evvitra.pos.ui.base.notifications;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.sync.SyncService;

/**
 * Generic over the view type only so that it matches the presenter's own type parameter; the
 * injected fields do not depend on V.
 */
public final class BasePresenterWithNotification_MembersInjector<V extends MvpViewWithNotification> implements MembersInjector<BasePresenterWithNotification<V>> {
  private final Provider<PrintService> printServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Context> contextProvider;

  public BasePresenterWithNotification_MembersInjector(Provider<PrintService> printServiceProvider,
      Provider<SyncService> syncServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<Context> contextProvider) {
    this.printServiceProvider = printServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static <V extends MvpViewWithNotification> MembersInjector<BasePresenterWithNotification<V>> create(
      Provider<PrintService> printServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<Context> contextProvider) {
    return new BasePresenterWithNotification_MembersInjector<V>(printServiceProvider, syncServiceProvider, authServiceProvider, contextProvider);
  }

  /**
   * Calls get() on every provider once per call, so whether a presenter shares an object with
   * others or gets its own depends on each provider's binding.
   */
  @Override
  public void injectMembers(BasePresenterWithNotification<V> instance) {
    injectPrintService(instance, printServiceProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static <V extends MvpViewWithNotification> void injectPrintService(
      BasePresenterWithNotification<V> instance, PrintService printService) {
    // Writes the field directly with no null check, so the field must be visible from this
    // package.
    instance.printService = printService;
  }

  public static <V extends MvpViewWithNotification> void injectSyncService(
      BasePresenterWithNotification<V> instance, SyncService syncService) {
    instance.syncService = syncService;
  }

  public static <V extends MvpViewWithNotification> void injectAuthService(
      BasePresenterWithNotification<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends MvpViewWithNotification> void injectContext(
      BasePresenterWithNotification<V> instance, Context context) {
    instance.context = context;
  }
}
