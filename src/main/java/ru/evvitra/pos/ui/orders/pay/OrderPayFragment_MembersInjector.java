/*
 * Injects an OrderPayFragment by first filling the fields declared in BaseCheckFragment through
 * that class's injector, then the fields declared here. The KassaService is requested from the
 * same provider twice, once for the base class field and once for this class's own field of the
 * same name. The two fields therefore share an object only if that provider returns the same one
 * each time.
 */
package ru.evvitra.pos.ui.orders.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment_MembersInjector;

public final class OrderPayFragment_MembersInjector implements MembersInjector<OrderPayFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<OrderPayMvpPresenter<OrderPayMvpView>> mPresenterProvider;

  private final Provider<AuthService> authServiceProvider;

  public OrderPayFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<OrderPayMvpPresenter<OrderPayMvpView>> mPresenterProvider,
      Provider<AuthService> authServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Only stores the providers; each one is resolved again on every injectMembers call.
   */
  public static MembersInjector<OrderPayFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<OrderPayMvpPresenter<OrderPayMvpView>> mPresenterProvider,
      Provider<AuthService> authServiceProvider) {
    return new OrderPayFragment_MembersInjector(preferencesHelperProvider, kassaServiceProvider, mPresenterProvider, authServiceProvider);
  }

  /**
   * Base class fields come first. A provider that throws leaves the later fields, including
   * mPresenter, unset.
   */
  @Override
  public void injectMembers(OrderPayFragment instance) {
    BaseCheckFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    BaseCheckFragment_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Direct assignment, so mPresenter must be visible within this package; no null check is made.
   */
  public static void injectMPresenter(OrderPayFragment instance,
      OrderPayMvpPresenter<OrderPayMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectKassaService(OrderPayFragment instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static void injectAuthService(OrderPayFragment instance, AuthService authService) {
    instance.authService = authService;
  }
}
