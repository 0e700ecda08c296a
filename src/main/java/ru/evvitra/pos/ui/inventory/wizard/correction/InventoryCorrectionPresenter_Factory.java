package ru.evvitra.pos.ui.inventory.wizard.correction;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;

public final class InventoryCorrectionPresenter_Factory<V extends InventoryCorrectionMvpView> implements Factory<InventoryCorrectionPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  public InventoryCorrectionPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.shiftStorageProvider = shiftStorageProvider;
  }

  @Override
  public InventoryCorrectionPresenter<V> get() {
    // The constructor runs before field injection, so receiptRepository and shiftStorage are still
    // null inside it.
    InventoryCorrectionPresenter<V> instance = new InventoryCorrectionPresenter<V>(compositeDisposableProvider.get(), preferencesHelperProvider.get());
    InventoryCorrectionPresenter_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    InventoryCorrectionPresenter_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    return instance;
  }

  public static <V extends InventoryCorrectionMvpView> InventoryCorrectionPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    return new InventoryCorrectionPresenter_Factory<V>(compositeDisposableProvider, preferencesHelperProvider, receiptRepositoryProvider, shiftStorageProvider);
  }

  /**
   * Only constructs the presenter. receiptRepository and shiftStorage must be injected before
   * onViewInitialized, or the query reads null fields.
   */
  public static <V extends InventoryCorrectionMvpView> InventoryCorrectionPresenter<V> newInstance(
      CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
    return new InventoryCorrectionPresenter<V>(compositeDisposable, preferencesHelper);
  }
}
