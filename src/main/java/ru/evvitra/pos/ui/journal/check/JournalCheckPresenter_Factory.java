/*
 * Builds JournalCheckPresenter instances for Dagger. get() first constructs a presenter with a
 * CompositeDisposable from its provider. It then sets each injected field through the static
 * methods of JournalCheckPresenter_MembersInjector. Every get() call asks each provider again, so
 * whether dependencies are shared depends on the providers given to create.
 */
package ru.evvitra.pos.ui.journal.check;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * Holds one provider per dependency. The type parameter lets one factory class serve any view
 * subtype.
 */
public final class JournalCheckPresenter_Factory<V extends JournalCheckMvpView> implements Factory<JournalCheckPresenter<V>> {
  /**
   * The only constructor argument; the other eight providers feed field injection.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public JournalCheckPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<AuthService> authServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public JournalCheckPresenter<V> get() {
    // The constructor runs first and the fields are set after it, so the presenter's fields are
    // still unset while its constructor runs.
    JournalCheckPresenter<V> instance =
        newInstance(compositeDisposableProvider.get());
    // The fields are set in the same order as in injectMembers, one fresh provider value each.
    JournalCheckPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    JournalCheckPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    JournalCheckPresenter_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
    JournalCheckPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    JournalCheckPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    JournalCheckPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    JournalCheckPresenter_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    JournalCheckPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static <V extends JournalCheckMvpView> JournalCheckPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<AuthService> authServiceProvider) {
    return new JournalCheckPresenter_Factory<V>(compositeDisposableProvider, contextProvider, kassaServiceProvider, ciceroneProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, paymentSystemFactoryProvider, authServiceProvider);
  }

  public static <V extends JournalCheckMvpView> JournalCheckPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new JournalCheckPresenter<V>(compositeDisposable);
  }
}
