/*
 * Sets the two injected fields of a presenter that already exists, kassaService first and then
 * checkProcessor. The factory calls these same static setters after constructing a presenter.
 */
package ru.evvitra.pos.ui.shift.cash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class CashInOutPresenter_MembersInjector<V extends CashInOutMvpView> implements MembersInjector<CashInOutPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  public CashInOutPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.checkProcessorProvider = checkProcessorProvider;
  }

  public static <V extends CashInOutMvpView> MembersInjector<CashInOutPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    return new CashInOutPresenter_MembersInjector<V>(kassaServiceProvider, checkProcessorProvider);
  }

  @Override
  public void injectMembers(CashInOutPresenter<V> instance) {
    // Each call takes one get() from each provider, so injecting again may hand over new
    // instances, depending on the binding.
    injectKassaService(instance, kassaServiceProvider.get());
    injectCheckProcessor(instance, checkProcessorProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to be in the presenter's
   * package.
   */
  public static <V extends CashInOutMvpView> void injectKassaService(
      CashInOutPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  /**
   * Same pattern, for the checkProcessor field.
   */
  public static <V extends CashInOutMvpView> void injectCheckProcessor(
      CashInOutPresenter<V> instance, CheckProcessor checkProcessor) {
    instance.checkProcessor = checkProcessor;
  }
}
