/*
 * Builds presenters for injection. get constructs one through newInstance with a
 * CompositeDisposable from its provider. It then sets kassaService through the presenter's member
 * injector, so the field is filled only after the constructor returns.
 */
package ru.evvitra.pos.ui.check.edit.quantity;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class EditQuantityPresenter_Factory<V extends EditQuantityMvpView> implements Factory<EditQuantityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public EditQuantityPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  @Override
  public EditQuantityPresenter<V> get() {
    // Constructor injection comes first and field injection second, so the constructor itself
    // cannot use kassaService.
    EditQuantityPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    EditQuantityPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    return instance;
  }

  public static <V extends EditQuantityMvpView> EditQuantityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new EditQuantityPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider);
  }

  /**
   * Constructs a presenter without field injection; direct callers must set kassaService
   * themselves, for example with EditQuantityPresenter_MembersInjector.injectKassaService.
   */
  public static <V extends EditQuantityMvpView> EditQuantityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new EditQuantityPresenter<V>(compositeDisposable);
  }
}
