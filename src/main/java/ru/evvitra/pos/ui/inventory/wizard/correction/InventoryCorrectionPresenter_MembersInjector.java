package ru.evvitra.pos.ui.inventory.wizard.correction;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.ShiftStorage;

/**
 * Assigns the presenter's field-injected dependencies directly. Those fields must stay non-private
 * and visible from this package.
 */
public final class InventoryCorrectionPresenter_MembersInjector<V extends InventoryCorrectionMvpView> implements MembersInjector<InventoryCorrectionPresenter<V>> {
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  public InventoryCorrectionPresenter_MembersInjector(
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.shiftStorageProvider = shiftStorageProvider;
  }

  public static <V extends InventoryCorrectionMvpView> MembersInjector<InventoryCorrectionPresenter<V>> create(
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    return new InventoryCorrectionPresenter_MembersInjector<V>(receiptRepositoryProvider, shiftStorageProvider);
  }

  /**
   * Each field is fetched from its own provider on every call. The two assignments do not depend
   * on each other's order.
   */
  @Override
  public void injectMembers(InventoryCorrectionPresenter<V> instance) {
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
  }

  /**
   * Static, so the factory can inject without creating an injector instance.
   */
  public static <V extends InventoryCorrectionMvpView> void injectReceiptRepository(
      InventoryCorrectionPresenter<V> instance, ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static <V extends InventoryCorrectionMvpView> void injectShiftStorage(
      InventoryCorrectionPresenter<V> instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }
}
