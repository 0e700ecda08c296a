/*
 * Builds a presenter. get constructs it with a CompositeDisposable from its provider, then sets
 * the kassaService and checkProcessor fields through the presenter's member injector. Each call
 * takes one value from each provider.
 */
package ru.evvitra.pos.ui.shift.cash;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class CashInOutPresenter_Factory<V extends CashInOutMvpView> implements Factory<CashInOutPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The provider fields are set once in the constructor; nothing is fetched from them until get.
   */
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  public CashInOutPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.checkProcessorProvider = checkProcessorProvider;
  }

  @Override
  public CashInOutPresenter<V> get() {
    // The fields are filled after construction, so kassaService is still null inside the
    // constructor and can be used only once get has returned.
    CashInOutPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    CashInOutPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    CashInOutPresenter_MembersInjector.injectCheckProcessor(instance, checkProcessorProvider.get());
    return instance;
  }

  public static <V extends CashInOutMvpView> CashInOutPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    // V is chosen by the caller; none of the providers depend on it.
    return new CashInOutPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, checkProcessorProvider);
  }

  /**
   * Calls the constructor without field injection, so the caller must set kassaService and
   * checkProcessor before onAttach uses them.
   */
  public static <V extends CashInOutMvpView> CashInOutPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new CashInOutPresenter<V>(compositeDisposable);
  }
}
