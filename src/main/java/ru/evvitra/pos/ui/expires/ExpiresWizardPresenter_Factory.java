/*
 * Builds ExpiresWizardPresenter instances for Dagger. get() passes the disposable container to the
 * constructor, then fills the four field dependencies through the static setters of
 * ExpiresWizardPresenter_MembersInjector. Every get() call reads each provider again and returns a
 * new presenter; whether the dependencies are shared depends on how the providers are scoped.
 */
package ru.evvitra.pos.ui.expires;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ExpiresWizardPresenter_Factory<V extends ExpiresWizardMvpView> implements Factory<ExpiresWizardPresenter<V>> {
  /**
   * The providers are held, not resolved, and are read only when get() runs.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  public ExpiresWizardPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.expiresTypeRepositoryProvider = expiresTypeRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpiresWizardPresenter<V> get() {
    // The constructor runs first, so the repository, auth, kassa and context fields stay null
    // until the four inject calls below finish. Nothing should use the presenter before get()
    // returns.
    ExpiresWizardPresenter<V> instance = new ExpiresWizardPresenter<V>(compositeDisposableProvider.get());
    ExpiresWizardPresenter_MembersInjector.injectExpiresTypeRepository(instance, expiresTypeRepositoryProvider.get());
    ExpiresWizardPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    ExpiresWizardPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    ExpiresWizardPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * A static entry point that wraps the given providers in a new factory without reading them.
   */
  public static <V extends ExpiresWizardMvpView> ExpiresWizardPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    return new ExpiresWizardPresenter_Factory<V>(compositeDisposableProvider, expiresTypeRepositoryProvider, authServiceProvider, kassaServiceProvider, contextProvider);
  }

  /**
   * Proxies {@link ExpiresWizardPresenter#ExpiresWizardPresenter} constructor.
   */
  public static <V extends ExpiresWizardMvpView> ExpiresWizardPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    // Only the constructor runs here, so the four field dependencies stay null unless they are
    // injected separately afterwards.
    return new ExpiresWizardPresenter<V>(compositeDisposable);
  }
}
