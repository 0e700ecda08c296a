/*
 * Builds presenters for the document screen in two stages. The constructor receives the
 * CompositeDisposable, and then the context and the preferences helper are written into fields
 * through the members injector's static helpers. Each get call makes a new presenter and draws one
 * value from each provider.
 */
package ru.evvitra.pos.ui.equipment.document;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class EquipmentDocumentPresenter_Factory<V extends EquipmentDocumentMvpView> implements Factory<EquipmentDocumentPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public EquipmentDocumentPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public EquipmentDocumentPresenter<V> get() {
    // Field injection runs after construction, so context and preferencesHelper are still unset
    // while the presenter's constructor runs and must not be used there.
    EquipmentDocumentPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    EquipmentDocumentPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    EquipmentDocumentPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends EquipmentDocumentMvpView> EquipmentDocumentPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new EquipmentDocumentPresenter_Factory<V>(compositeDisposableProvider, contextProvider, preferencesHelperProvider);
  }

  /**
   * newInstance alone skips field injection, so a presenter made only this way has context and
   * preferencesHelper unset.
   */
  public static <V extends EquipmentDocumentMvpView> EquipmentDocumentPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new EquipmentDocumentPresenter<V>(compositeDisposable);
  }
}
