/*
 * Creates DeliveryWizardPresenter instances. The presenter is constructed with a
 * CompositeDisposable, and then its repository, auth service, kassa service and context fields are
 * set through DeliveryWizardPresenter_MembersInjector's static setters. Each get call asks every
 * provider once and returns a new presenter. create only wraps the providers, and newInstance only
 * calls the constructor without setting any fields.
 */
package ru.evvitra.pos.ui.delivery;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class DeliveryWizardPresenter_Factory<V extends DeliveryWizardMvpView> implements Factory<DeliveryWizardPresenter<V>> {
  /**
   * Supplies the constructor argument; the other four providers supply fields set after
   * construction.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  public DeliveryWizardPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.deliveryTypeRepositoryProvider = deliveryTypeRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryWizardPresenter<V> get() {
    // The constructor runs first, so the injected fields are still null inside the constructor and
    // only become usable after these setters run.
    DeliveryWizardPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    DeliveryWizardPresenter_MembersInjector.injectDeliveryTypeRepository(instance, deliveryTypeRepositoryProvider.get());
    DeliveryWizardPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    DeliveryWizardPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    DeliveryWizardPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * The type parameter is only carried through to the built presenter; the same providers serve
   * any view type.
   */
  public static <V extends DeliveryWizardMvpView> DeliveryWizardPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    return new DeliveryWizardPresenter_Factory<V>(compositeDisposableProvider, deliveryTypeRepositoryProvider, authServiceProvider, kassaServiceProvider, contextProvider);
  }

  /**
   * This returns a presenter whose repository, services and context are not yet set, so the
   * injector's setters must still be called before it is used.
   */
  public static <V extends DeliveryWizardMvpView> DeliveryWizardPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new DeliveryWizardPresenter<V>(compositeDisposable);
  }
}
