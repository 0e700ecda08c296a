/*
 * Sets the presenter's promo service field from a provider. injectMembers pulls a service from the
 * provider on each call and assigns it through injectPromoService. The presenter factory uses the
 * same static step right after construction. The field stays package-visible so that this class,
 * in the same package, can write it.
 */
package ru.evvitra.pos.ui.promo.counter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.promo.PromoService;

public final class SalesCounterPresenter_MembersInjector<V extends SalesCounterMvpView> implements MembersInjector<SalesCounterPresenter<V>> {
  private final Provider<PromoService> promoServiceProvider;

  public SalesCounterPresenter_MembersInjector(Provider<PromoService> promoServiceProvider) {
    this.promoServiceProvider = promoServiceProvider;
  }

  public static <V extends SalesCounterMvpView> MembersInjector<SalesCounterPresenter<V>> create(
      Provider<PromoService> promoServiceProvider) {
    return new SalesCounterPresenter_MembersInjector<V>(promoServiceProvider);
  }

  @Override
  public void injectMembers(SalesCounterPresenter<V> instance) {
    injectPromoService(instance, promoServiceProvider.get());
  }

  public static <V extends SalesCounterMvpView> void injectPromoService(
      SalesCounterPresenter<V> instance, PromoService promoService) {
    instance.promoService = promoService;
  }
}
