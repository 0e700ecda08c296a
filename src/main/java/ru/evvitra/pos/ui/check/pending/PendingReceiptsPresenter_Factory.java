/*
 * Builds PendingReceiptsPresenter instances for injection. get() calls the constructor with a
 * CompositeDisposable. It then sets the six injected fields through
 * PendingReceiptsPresenter_MembersInjector's static setters, asking each provider once per call.
 * Every get() creates a new presenter; whether the services inside it are shared depends on the
 * providers passed to create.
 */
package ru.evvitra.pos.ui.check.pending;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class PendingReceiptsPresenter_Factory<V extends PendingReceiptsMvpView>
    implements Factory<PendingReceiptsPresenter<V>> {
  /**
   * The only constructor argument; the other six providers feed field setters.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DiscountRepository> discountRepositoryProvider;

  public PendingReceiptsPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DiscountRepository> discountRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.checkProcessorProvider = checkProcessorProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
  }

  @Override
  public PendingReceiptsPresenter<V> get() {
    // The constructor runs first and the fields are set afterwards, so while the presenter's
    // constructor runs only the disposable is available to it.
    PendingReceiptsPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    PendingReceiptsPresenter_MembersInjector.injectCheckProcessor(instance, checkProcessorProvider.get());
    PendingReceiptsPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    PendingReceiptsPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    PendingReceiptsPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    PendingReceiptsPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    // After this line every @Inject field of the presenter has been assigned.
    PendingReceiptsPresenter_MembersInjector.injectDiscountRepository(instance, discountRepositoryProvider.get());
    return instance;
  }

  /**
   * Takes the same seven providers as the constructor; none of them is asked for a value until get
   * runs.
   */
  public static <V extends PendingReceiptsMvpView> PendingReceiptsPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DiscountRepository> discountRepositoryProvider) {
    return new PendingReceiptsPresenter_Factory<V>(compositeDisposableProvider, checkProcessorProvider, kassaServiceProvider, authServiceProvider, contextProvider, preferencesHelperProvider, discountRepositoryProvider);
  }

  /**
   * Plain construction with no field injection, so a caller using it must fill the fields itself,
   * for example through the members injector's setters.
   */
  public static <V extends PendingReceiptsMvpView> PendingReceiptsPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new PendingReceiptsPresenter<V>(compositeDisposable);
  }
}
