/*
 * Sets the four @Inject fields of an existing ExpiresWizardPresenter. injectMembers reads each
 * stored provider once and passes the values to the static setters, and the factory calls those
 * setters directly after construction. The setters assign package-private fields, so this class
 * must stay in the presenter's package.
 */
package ru.evvitra.pos.ui.expires;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ExpiresWizardPresenter_MembersInjector<V extends ExpiresWizardMvpView> implements MembersInjector<ExpiresWizardPresenter<V>> {
  private final Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Keeps the providers unresolved; each one is read on every injectMembers call.
   */
  public ExpiresWizardPresenter_MembersInjector(
      Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    this.expiresTypeRepositoryProvider = expiresTypeRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point that wraps the providers in a new injector.
   */
  public static <V extends ExpiresWizardMvpView> MembersInjector<ExpiresWizardPresenter<V>> create(
      Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    return new ExpiresWizardPresenter_MembersInjector<V>(expiresTypeRepositoryProvider, authServiceProvider, kassaServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(ExpiresWizardPresenter<V> instance) {
    // Sets the fields in the same order the factory uses: repository, auth, kassa, context.
    injectExpiresTypeRepository(instance, expiresTypeRepositoryProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static <V extends ExpiresWizardMvpView> void injectExpiresTypeRepository(
      ExpiresWizardPresenter<V> instance, ExpiresTypeRepository expiresTypeRepository) {
    // Plain assignment with no null check: whatever the provider returns is stored as is.
    instance.expiresTypeRepository = expiresTypeRepository;
  }

  public static <V extends ExpiresWizardMvpView> void injectAuthService(
      ExpiresWizardPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends ExpiresWizardMvpView> void injectKassaService(
      ExpiresWizardPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends ExpiresWizardMvpView> void injectContext(ExpiresWizardPresenter<V> instance,
      Context context) {
    instance.context = context;
  }
}
