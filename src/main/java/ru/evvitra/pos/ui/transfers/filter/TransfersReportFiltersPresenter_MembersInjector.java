/*
 * Fills the three repository fields of an existing TransfersReportFiltersPresenter from stored
 * providers. injectMembers pulls one value from each provider and passes it to the matching static
 * helper. The presenter's factory calls the same helpers right after construction, so both paths
 * set the fields in the same way.
 */
package ru.evvitra.pos.ui.transfers.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagRepository;

public final class TransfersReportFiltersPresenter_MembersInjector<V extends TransfersReportFiltersMvpView> implements MembersInjector<TransfersReportFiltersPresenter<V>> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public TransfersReportFiltersPresenter_MembersInjector(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  /**
   * Only keeps the providers. None of them is called until injectMembers runs.
   */
  public static <V extends TransfersReportFiltersMvpView> MembersInjector<TransfersReportFiltersPresenter<V>> create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new TransfersReportFiltersPresenter_MembersInjector<V>(storeRepositoryProvider, tagRepositoryProvider, nomenclatureRepositoryProvider);
  }

  @Override
  public void injectMembers(TransfersReportFiltersPresenter<V> instance) {
    // Fields are set in the order store, tag, nomenclature. If a provider throws, the fields after
    // it stay unset while the earlier ones are already assigned.
    injectStoreRepository(instance, storeRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible within this package. Calling it
   * again simply overwrites the previous repository.
   */
  public static <V extends TransfersReportFiltersMvpView> void injectStoreRepository(
      TransfersReportFiltersPresenter<V> instance, StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  public static <V extends TransfersReportFiltersMvpView> void injectTagRepository(
      TransfersReportFiltersPresenter<V> instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static <V extends TransfersReportFiltersMvpView> void injectNomenclatureRepository(
      TransfersReportFiltersPresenter<V> instance,
      NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }
}
