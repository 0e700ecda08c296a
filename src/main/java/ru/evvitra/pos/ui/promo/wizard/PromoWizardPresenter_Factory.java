/*
 * Builds a new PromoWizardPresenter on each call to get. It first constructs the presenter with a
 * CompositeDisposable, then sets the four field dependencies through the members injector's static
 * methods. The providers themselves are stored, so each get pulls fresh values from them.
 */
package ru.evvitra.pos.ui.promo.wizard;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class PromoWizardPresenter_Factory<V extends PromoWizardMvpView>
    implements Factory<PromoWizardPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public PromoWizardPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PromoWizardPresenter<V> get() {
    PromoWizardPresenter<V> instance =
        newInstance(compositeDisposableProvider.get());
    PromoWizardPresenter_MembersInjector.injectKassaService(
        instance, kassaServiceProvider.get());
    PromoWizardPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    PromoWizardPresenter_MembersInjector.injectSchedulerFactory(
        instance, schedulerFactoryProvider.get());
    PromoWizardPresenter_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor that lets V be inferred at the call site.
   */
  public static <V extends PromoWizardMvpView> PromoWizardPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PromoWizardPresenter_Factory<V>(
        compositeDisposableProvider,
        kassaServiceProvider,
        contextProvider,
        schedulerFactoryProvider,
        preferencesHelperProvider);
  }

  /**
   * Construction only, with no field injection. A caller using this method alone must set
   * kassaService, context, schedulerFactory and preferencesHelper itself.
   */
  public static <V extends PromoWizardMvpView> PromoWizardPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new PromoWizardPresenter<V>(compositeDisposable);
  }
}
