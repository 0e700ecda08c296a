/*
 * Sets six fields of a PendingReceiptsPresenter from dependency providers, so the presenter can be
 * filled in after it has been built. The constructor and the static create method only store the
 * six providers. injectMembers asks each provider for one value per call and hands it to a
 * matching static setter that writes one field of the presenter. Any code can call those setters
 * without an instance of this class, for example code that builds the presenter and then fills its
 * fields.
 */
package ru.evvitra.pos.ui.check.pending;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;

/**
 * The type parameter V only carries the presenter's view type through the signatures; nothing here
 * reads it.
 */
public final class PendingReceiptsPresenter_MembersInjector<V extends PendingReceiptsMvpView> implements MembersInjector<PendingReceiptsPresenter<V>> {
  /**
   * Each provider field is final and set once in the constructor; get() is called on it only
   * inside injectMembers.
   */
  private final Provider<CheckProcessor> checkProcessorProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DiscountRepository> discountRepositoryProvider;

  /**
   * Stores the providers as given with no null checks, so a null provider fails only when
   * injectMembers calls get on it.
   */
  public PendingReceiptsPresenter_MembersInjector(Provider<CheckProcessor> checkProcessorProvider,
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DiscountRepository> discountRepositoryProvider) {
    this.checkProcessorProvider = checkProcessorProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
  }

  /**
   * Does the same work as the constructor but can be called with V inferred from the call site.
   */
  public static <V extends PendingReceiptsMvpView> MembersInjector<PendingReceiptsPresenter<V>> create(
      Provider<CheckProcessor> checkProcessorProvider, Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DiscountRepository> discountRepositoryProvider) {
    return new PendingReceiptsPresenter_MembersInjector<V>(checkProcessorProvider, kassaServiceProvider, authServiceProvider, contextProvider, preferencesHelperProvider, discountRepositoryProvider);
  }

  /**
   * Fields are written in this order: checkProcessor, kassaService, authService, context,
   * preferencesHelper, discountRepository. Each call asks every provider again, so injecting the
   * same presenter twice overwrites all six fields.
   */
  @Override
  public void injectMembers(PendingReceiptsPresenter<V> instance) {
    injectCheckProcessor(instance, checkProcessorProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectDiscountRepository(instance, discountRepositoryProvider.get());
  }

  /**
   * Writes the field directly with no check, so passing null leaves the field null.
   */
  public static <V extends PendingReceiptsMvpView> void injectCheckProcessor(
      PendingReceiptsPresenter<V> instance, CheckProcessor checkProcessor) {
    instance.checkProcessor = checkProcessor;
  }

  public static <V extends PendingReceiptsMvpView> void injectKassaService(
      PendingReceiptsPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends PendingReceiptsMvpView> void injectAuthService(
      PendingReceiptsPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends PendingReceiptsMvpView> void injectContext(
      PendingReceiptsPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends PendingReceiptsMvpView> void injectPreferencesHelper(
      PendingReceiptsPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends PendingReceiptsMvpView> void injectDiscountRepository(
      PendingReceiptsPresenter<V> instance, DiscountRepository discountRepository) {
    instance.discountRepository = discountRepository;
  }
}
