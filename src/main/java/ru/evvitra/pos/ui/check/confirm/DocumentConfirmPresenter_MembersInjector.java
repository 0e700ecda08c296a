/*
 * Sets the presenter's two field-injected dependencies, KassaService and the application Context,
 * into its package-visible fields. injectMembers requests a value from each provider and passes it
 * to the static setters, which the factory also calls directly after construction. Both fields
 * have to be set before onViewInitialized or onButtonAcceptClick runs, because each of those
 * methods reads both.
 */
package ru.evvitra.pos.ui.check.confirm;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class DocumentConfirmPresenter_MembersInjector<V extends DocumentConfirmMvpView> implements MembersInjector<DocumentConfirmPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  public DocumentConfirmPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static <V extends DocumentConfirmMvpView> MembersInjector<DocumentConfirmPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider) {
    return new DocumentConfirmPresenter_MembersInjector<V>(kassaServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(DocumentConfirmPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static <V extends DocumentConfirmMvpView> void injectKassaService(
      DocumentConfirmPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends DocumentConfirmMvpView> void injectContext(
      DocumentConfirmPresenter<V> instance, Context context) {
    instance.context = context;
  }
}
