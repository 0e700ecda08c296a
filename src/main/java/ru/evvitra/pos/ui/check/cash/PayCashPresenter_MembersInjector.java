/*
 * Sets the two field dependencies of an existing PayCashPresenter, the kassa service and the check
 * processor. injectMembers() takes one value from each provider on every call. The static setters
 * are shared with PayCashPresenter_Factory, which calls them right after it constructs the
 * presenter.
 */
package ru.evvitra.pos.ui.check.cash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class PayCashPresenter_MembersInjector<V extends PayCashMvpView> implements MembersInjector<PayCashPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  public PayCashPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.checkProcessorProvider = checkProcessorProvider;
  }

  public static <V extends PayCashMvpView> MembersInjector<PayCashPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    return new PayCashPresenter_MembersInjector<V>(kassaServiceProvider, checkProcessorProvider);
  }

  @Override
  public void injectMembers(PayCashPresenter<V> instance) {
    // The two assignments are independent of each other, so their order does not change the
    // result.
    injectKassaService(instance, kassaServiceProvider.get());
    injectCheckProcessor(instance, checkProcessorProvider.get());
  }

  /**
   * Assigns a package-visible field directly, so this class must live in the presenter's package.
   */
  public static <V extends PayCashMvpView> void injectKassaService(PayCashPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends PayCashMvpView> void injectCheckProcessor(PayCashPresenter<V> instance,
      CheckProcessor checkProcessor) {
    instance.checkProcessor = checkProcessor;
  }
}
