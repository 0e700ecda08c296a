/*
 * Builds PayCashPresenter instances through Dagger's Factory interface. get() constructs the
 * presenter with a CompositeDisposable, then sets the kassa service and check processor fields
 * through the static setters of PayCashPresenter_MembersInjector. The providers are asked on each
 * get() call, so whether dependencies are shared depends on their scopes. newInstance() runs only
 * the constructor.
 */
package ru.evvitra.pos.ui.check.cash;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class PayCashPresenter_Factory<V extends PayCashMvpView> implements Factory<PayCashPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  public PayCashPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.checkProcessorProvider = checkProcessorProvider;
  }

  @Override
  public PayCashPresenter<V> get() {
    // Both injected fields are null between construction and the two setter calls below.
    PayCashPresenter<V> instance = new PayCashPresenter<>(compositeDisposableProvider.get());
    PayCashPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    PayCashPresenter_MembersInjector.injectCheckProcessor(instance, checkProcessorProvider.get());
    return instance;
  }

  public static <V extends PayCashMvpView> PayCashPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    return new PayCashPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, checkProcessorProvider);
  }

  /**
   * Leaves kassaService and checkProcessor null until they are injected separately, and both
   * onViewInitialized and onButtonAcceptClick rely on kassaService.
   */
  public static <V extends PayCashMvpView> PayCashPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new PayCashPresenter<V>(compositeDisposable);
  }
}
