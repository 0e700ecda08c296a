/*
 * Builds an ElectronReceiptPresenter on each get call from three providers. The presenter is
 * created through its constructor with a CompositeDisposable from its provider. KassaService and
 * PreferencesHelper are then written into its fields through the presenter's member injector.
 * create wraps the providers, while newInstance does only the constructor step and leaves both
 * fields unset.
 */
package ru.evvitra.pos.ui.check.electron;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ElectronReceiptPresenter_Factory<V extends ElectronReceiptMvpView> implements Factory<ElectronReceiptPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * The providers are kept as they are, and each is asked for a value on every get.
   */
  public ElectronReceiptPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ElectronReceiptPresenter<V> get() {
    // Fields are set after construction, so the presenter's constructor cannot use kassaService or
    // preferencesHelper.
    ElectronReceiptPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    ElectronReceiptPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    ElectronReceiptPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends ElectronReceiptMvpView> ElectronReceiptPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ElectronReceiptPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, preferencesHelperProvider);
  }

  public static <V extends ElectronReceiptMvpView> ElectronReceiptPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ElectronReceiptPresenter<V>(compositeDisposable);
  }
}
