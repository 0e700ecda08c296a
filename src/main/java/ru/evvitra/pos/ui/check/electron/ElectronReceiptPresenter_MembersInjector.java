/*
 * Writes KassaService and PreferencesHelper into an existing ElectronReceiptPresenter's fields.
 * injectMembers pulls one value from each provider and hands it to the matching static setter. The
 * Factory calls those setters directly after construction, so both paths set the same two fields
 * in the same order.
 */
package ru.evvitra.pos.ui.check.electron;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ElectronReceiptPresenter_MembersInjector<V extends ElectronReceiptMvpView>
    implements MembersInjector<ElectronReceiptPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ElectronReceiptPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends ElectronReceiptMvpView> MembersInjector<ElectronReceiptPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ElectronReceiptPresenter_MembersInjector<V>(kassaServiceProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ElectronReceiptPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Direct field assignment needs kassaService to be non-private and reachable from this package.
   */
  public static <V extends ElectronReceiptMvpView> void injectKassaService(
      ElectronReceiptPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  /**
   * The same applies to preferencesHelper, and any earlier value is overwritten.
   */
  public static <V extends ElectronReceiptMvpView> void injectPreferencesHelper(
      ElectronReceiptPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
