/*
 * Sets the four injected fields of a PromoWizardPresenter from providers. injectMembers calls get
 * once on each provider and writes each result through a static method per field.
 * PromoWizardPresenter_Factory reuses those static methods right after constructing a presenter,
 * so this class and the factory must agree on which fields exist. The fields are written directly,
 * so they must stay visible within this package.
 */
package ru.evvitra.pos.ui.promo.wizard;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class PromoWizardPresenter_MembersInjector<V extends PromoWizardMvpView>
    implements MembersInjector<PromoWizardPresenter<V>> {
  /**
   * Providers are kept rather than values, so one injector can fill many presenters.
   */
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PromoWizardPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends PromoWizardMvpView> MembersInjector<PromoWizardPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PromoWizardPresenter_MembersInjector<V>(
        kassaServiceProvider,
        contextProvider,
        schedulerFactoryProvider,
        preferencesHelperProvider);
  }

  @Override
  public void injectMembers(PromoWizardPresenter<V> instance) {
    // Fields are set in declaration order. If a provider throws, the earlier fields stay set and
    // the later ones keep their previous values.
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Each inject method is a plain field write with no null check.
   */
  public static <V extends PromoWizardMvpView> void injectKassaService(
      PromoWizardPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends PromoWizardMvpView> void injectContext(
      PromoWizardPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends PromoWizardMvpView> void injectSchedulerFactory(
      PromoWizardPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }

  public static <V extends PromoWizardMvpView> void injectPreferencesHelper(
      PromoWizardPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
