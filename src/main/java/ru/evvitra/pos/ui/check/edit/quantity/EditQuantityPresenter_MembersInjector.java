/*
 * Fills the presenter's kassaService field. injectMembers takes a value from the provider and
 * passes it to the static injectKassaService, which the factory also calls directly after
 * construction.
 */
package ru.evvitra.pos.ui.check.edit.quantity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class EditQuantityPresenter_MembersInjector<V extends EditQuantityMvpView> implements MembersInjector<EditQuantityPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  public EditQuantityPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
  }

  public static <V extends EditQuantityMvpView> MembersInjector<EditQuantityPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider) {
    return new EditQuantityPresenter_MembersInjector<V>(kassaServiceProvider);
  }

  @Override
  public void injectMembers(EditQuantityPresenter<V> instance) {
    // One get() runs per injection; the provider decides whether the same service instance comes
    // back each time.
    injectKassaService(instance, kassaServiceProvider.get());
  }

  public static <V extends EditQuantityMvpView> void injectKassaService(
      EditQuantityPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
