/*
 * Builds EquipmentEditQuantityPresenter instances for the dependency graph. Each get takes a
 * CompositeDisposable from the provider. create wraps a provider into a factory, and newInstance
 * builds a presenter directly from a given disposable container.
 */
package ru.evvitra.pos.ui.equipment.edit;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EquipmentEditQuantityPresenter_Factory<V extends EquipmentEditQuantityMvpView>
    implements Factory<EquipmentEditQuantityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EquipmentEditQuantityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EquipmentEditQuantityPresenter<V> get() {
    // The provider is asked on each call, so each presenter gets whatever instance that provider
    // hands out.
    return new EquipmentEditQuantityPresenter<V>(compositeDisposableProvider.get());
  }

  /**
   * V only fixes the view type, and the same construction serves any V.
   */
  public static <V extends EquipmentEditQuantityMvpView> EquipmentEditQuantityPresenter_Factory<V>
      create(Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EquipmentEditQuantityPresenter_Factory<V>(compositeDisposableProvider);
  }

  /** Proxies {@link EquipmentEditQuantityPresenter#EquipmentEditQuantityPresenter} */
  public static <V extends EquipmentEditQuantityMvpView>
      EquipmentEditQuantityPresenter<V> newInstance(CompositeDisposable compositeDisposable) {
    return new EquipmentEditQuantityPresenter<V>(compositeDisposable);
  }
}
