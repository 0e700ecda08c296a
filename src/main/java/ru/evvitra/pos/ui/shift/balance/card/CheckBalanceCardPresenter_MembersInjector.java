/*
 * Sets the kassa service field of a CheckBalanceCardPresenter. The factory calls the static setter
 * right after constructing the presenter, and injectMembers does the same for an existing instance
 * by querying the provider.
 */
package ru.evvitra.pos.ui.shift.balance.card;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class CheckBalanceCardPresenter_MembersInjector<V extends CheckBalanceCardMvpView> implements MembersInjector<CheckBalanceCardPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  public CheckBalanceCardPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
  }

  public static <V extends CheckBalanceCardMvpView> MembersInjector<CheckBalanceCardPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider) {  
    return new CheckBalanceCardPresenter_MembersInjector<V>(kassaServiceProvider);
  }

  @Override
  public void injectMembers(CheckBalanceCardPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
  }

  public static <V extends CheckBalanceCardMvpView> void injectKassaService(
      CheckBalanceCardPresenter<V> instance, KassaService kassaService) {
    // Direct field write, so kassaService must stay visible within this package; an earlier value
    // is overwritten.
    instance.kassaService = kassaService;
  }
}
