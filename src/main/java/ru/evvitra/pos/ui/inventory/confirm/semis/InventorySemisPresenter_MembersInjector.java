/*
 * Sets the KassaService field of an InventorySemisPresenter: injectMembers takes a value from the
 * stored provider and passes it to the static injectKassaService, which the presenter factory also
 * calls directly after construction.
 */
package ru.evvitra.pos.ui.inventory.confirm.semis;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorySemisPresenter_MembersInjector<V extends InventorySemisMvpView> implements MembersInjector<InventorySemisPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  public InventorySemisPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
  }

  public static <V extends InventorySemisMvpView> MembersInjector<InventorySemisPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider) {
    return new InventorySemisPresenter_MembersInjector<V>(kassaServiceProvider);
  }

  @Override
  public void injectMembers(InventorySemisPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
  }

  // Plain field assignment with no check; the field must stay visible from this package, and a
  // null argument is stored as null.
  public static <V extends InventorySemisMvpView> void injectKassaService(
      InventorySemisPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
