/*
 * Sets the package-private kassaService field on a CashlessConfirmPresenter from a provider.
 * injectKassaService is static so the factory can reuse it after building the presenter. Each
 * injectMembers call takes a new value from the provider.
 */
package ru.evvitra.pos.ui.check.card;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class CashlessConfirmPresenter_MembersInjector<V extends CashlessConfirmMvpView> implements MembersInjector<CashlessConfirmPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  public CashlessConfirmPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
  }

  public static <V extends CashlessConfirmMvpView> MembersInjector<CashlessConfirmPresenter<V>> create(Provider<KassaService> kassaServiceProvider) {
    return new CashlessConfirmPresenter_MembersInjector<V>(kassaServiceProvider);
  }

  @Override
  public void injectMembers(CashlessConfirmPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
  }

  public static <V extends CashlessConfirmMvpView> void injectKassaService(
      CashlessConfirmPresenter<V> instance, KassaService kassaService) {
    // Assigns directly, replacing any earlier value.
    instance.kassaService = kassaService;
  }
}
