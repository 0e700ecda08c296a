/*
 * Sets the presenter's injected fields after it has been built. injectMembers fetches one value
 * from each of its eight providers and writes it straight into the matching field. The fields are
 * package-private, so these direct assignments work only from this package.
 * JournalCheckPresenter_Factory.get also calls the static inject methods one by one, so both paths
 * set the same fields in the same order. CompositeDisposable does not appear here because it
 * arrives through the constructor.
 */
package ru.evvitra.pos.ui.journal.check;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class JournalCheckPresenter_MembersInjector<V extends JournalCheckMvpView> implements MembersInjector<JournalCheckPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Only stores the providers; none is called until injection.
   */
  public JournalCheckPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<AuthService> authServiceProvider) {
    this.contextProvider = contextProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static <V extends JournalCheckMvpView> MembersInjector<JournalCheckPresenter<V>> create(
      Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<AuthService> authServiceProvider) {
    return new JournalCheckPresenter_MembersInjector<V>(contextProvider, kassaServiceProvider, ciceroneProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, paymentSystemFactoryProvider, authServiceProvider);
  }

  /**
   * Each call fetches new values from every provider and overwrites whatever the fields held
   * before.
   */
  @Override
  public void injectMembers(JournalCheckPresenter<V> instance) {
    injectContext(instance, contextProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectCicerone(instance, ciceroneProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Writes the value into the field as given, whatever the provider returned. The same holds for
   * every inject method below.
   */
  public static <V extends JournalCheckMvpView> void injectContext(JournalCheckPresenter<V> instance,
      Context context) {
    instance.context = context;
  }

  /**
   * Used by the presenter for cart clearing, doc type setting, revert and copy printing.
   */
  public static <V extends JournalCheckMvpView> void injectKassaService(
      JournalCheckPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  /**
   * The router from this Cicerone handles back navigation and non-landscape exits.
   */
  public static <V extends JournalCheckMvpView> void injectCicerone(JournalCheckPresenter<V> instance,
      Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }

  /**
   * Read by the presenter to choose between the view's exit and the router's exit.
   */
  public static <V extends JournalCheckMvpView> void injectPreferencesHelper(
      JournalCheckPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  /**
   * The presenter looks up catalog items here when it copies receipt positions.
   */
  public static <V extends JournalCheckMvpView> void injectNomenclatureRepository(
      JournalCheckPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  /**
   * Supplies the cart scheduler on which the copied quantities are merged.
   */
  public static <V extends JournalCheckMvpView> void injectSchedulerFactory(
      JournalCheckPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }

  /**
   * Its integration count decides whether a revert needs terminal selection.
   */
  public static <V extends JournalCheckMvpView> void injectPaymentSystemFactory(
      JournalCheckPresenter<V> instance, PaymentSystemFactory paymentSystemFactory) {
    instance.paymentSystemFactory = paymentSystemFactory;
  }

  /**
   * Permission checks made through it decide which document types can be copied and whether the
   * revert button shows.
   */
  public static <V extends JournalCheckMvpView> void injectAuthService(
      JournalCheckPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }
}
