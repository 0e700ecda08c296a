/*
 * Builds InventorySemisPresenter instances for Dagger in two steps: the constructor receives the
 * CompositeDisposable, then the KassaService field is set through the presenter's members
 * injector. create wraps the two providers; newInstance only constructs, leaving kassaService
 * unset.
 */
package ru.evvitra.pos.ui.inventory.confirm.semis;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorySemisPresenter_Factory<V extends InventorySemisMvpView> implements Factory<InventorySemisPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public InventorySemisPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  @Override
  public InventorySemisPresenter<V> get() {
    // Field injection comes after construction, so the presenter constructor cannot use
    // kassaService; it is only available once get returns.
    InventorySemisPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    InventorySemisPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    return instance;
  }

  // Each get call asks both providers again and builds a new presenter.
  public static <V extends InventorySemisMvpView> InventorySemisPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new InventorySemisPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider);
  }

  public static <V extends InventorySemisMvpView> InventorySemisPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new InventorySemisPresenter<V>(compositeDisposable);
  }
}
