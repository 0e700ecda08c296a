/*
 * Sets the fragment's three @Inject fields from providers. create wraps the presenter, preferences
 * and kassa service providers in an injector. injectMembers takes one instance from each provider
 * in turn and writes it straight into the package-visible field through the static inject methods.
 * Each static method can also be called on its own to set one field.
 */
package ru.evvitra.pos.ui.promo.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class PromoComboFragment_MembersInjector implements MembersInjector<PromoComboFragment> {
  private final Provider<PromoComboMvpPresenter<PromoComboMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public PromoComboFragment_MembersInjector(
      Provider<PromoComboMvpPresenter<PromoComboMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  public static MembersInjector<PromoComboFragment> create(
      Provider<PromoComboMvpPresenter<PromoComboMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new PromoComboFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider, kassaServiceProvider);
  }

  @Override
  public void injectMembers(PromoComboFragment instance) {
    // Every injectMembers call asks each provider again, so whether two fragments share an
    // instance depends on how the providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
  }

  /**
   * A plain field write, which works because mPresenter is package-private and in the same
   * package.
   */
  public static void injectMPresenter(PromoComboFragment instance,
      PromoComboMvpPresenter<PromoComboMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(PromoComboFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectKassaService(PromoComboFragment instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
