/*
 * Fills the four injected fields of a GiftCertificatePresenter after it has been constructed,
 * taking one value from each Dagger Provider. create bundles the providers into an injector.
 * injectMembers then calls the four static setters in a fixed order, and each setter only assigns
 * one field on the presenter. The setters are public and static, so any caller can set a single
 * field without holding an injector instance.
 */
package ru.evvitra.pos.ui.marking.giftSert;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;

/**
 * The type parameter V only carries through the presenter's view type; none of the injected values
 * depend on it.
 */
public final class GiftCertificatePresenter_MembersInjector<V extends GiftCertificateMvpView> implements MembersInjector<GiftCertificatePresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public GiftCertificatePresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  public static <V extends GiftCertificateMvpView> MembersInjector<GiftCertificatePresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new GiftCertificatePresenter_MembersInjector<V>(
        kassaServiceProvider,
        contextProvider,
        nomenclatureRepositoryProvider,
        apiHelperProvider);
  }

  @Override
  public void injectMembers(GiftCertificatePresenter<V> instance) {
    // Each get() runs once per injectMembers call, so whether presenters share a KassaService,
    // Context or other value depends on how the provider is scoped.
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
  }

  public static <V extends GiftCertificateMvpView> void injectKassaService(
      GiftCertificatePresenter<V> instance, KassaService kassaService) {
    // This writes the field directly, so kassaService and the other injected fields must stay
    // visible to this package; making them private would break these assignments.
    instance.kassaService = kassaService;
  }

  public static <V extends GiftCertificateMvpView> void injectContext(
      GiftCertificatePresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends GiftCertificateMvpView> void injectNomenclatureRepository(
      GiftCertificatePresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends GiftCertificateMvpView> void injectApiHelper(
      GiftCertificatePresenter<V> instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }
}
