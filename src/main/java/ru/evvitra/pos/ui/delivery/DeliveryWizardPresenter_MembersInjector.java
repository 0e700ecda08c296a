/*
 * Sets a DeliveryWizardPresenter's four package-visible injected fields: the delivery type
 * repository, the auth service, the kassa service and the application context. injectMembers pulls
 * one value from each provider and assigns them in a fixed order through the static setters. The
 * factory reuses those static setters directly, with its own providers, after construction. None
 * of this touches the constructor argument, which the factory supplies.
 */
package ru.evvitra.pos.ui.delivery;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class DeliveryWizardPresenter_MembersInjector<V extends DeliveryWizardMvpView> implements MembersInjector<DeliveryWizardPresenter<V>> {
  /**
   * Each provider field matches one injected presenter field and is read once for every
   * injectMembers call.
   */
  private final Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  public DeliveryWizardPresenter_MembersInjector(
      Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    this.deliveryTypeRepositoryProvider = deliveryTypeRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static <V extends DeliveryWizardMvpView> MembersInjector<DeliveryWizardPresenter<V>> create(
      Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    return new DeliveryWizardPresenter_MembersInjector<V>(deliveryTypeRepositoryProvider, authServiceProvider, kassaServiceProvider, contextProvider);
  }

  /**
   * The same order as the factory's get: repository, auth service, kassa service, then context.
   */
  @Override
  public void injectMembers(DeliveryWizardPresenter<V> instance) {
    injectDeliveryTypeRepository(instance, deliveryTypeRepositoryProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no checks, so a null provider value leaves
   * the field null.
   */
  public static <V extends DeliveryWizardMvpView> void injectDeliveryTypeRepository(
      DeliveryWizardPresenter<V> instance, DeliveryTypeRepository deliveryTypeRepository) {
    instance.deliveryTypeRepository = deliveryTypeRepository;
  }

  public static <V extends DeliveryWizardMvpView> void injectAuthService(
      DeliveryWizardPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends DeliveryWizardMvpView> void injectKassaService(
      DeliveryWizardPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends DeliveryWizardMvpView> void injectContext(
      DeliveryWizardPresenter<V> instance, Context context) {
    instance.context = context;
  }
}
