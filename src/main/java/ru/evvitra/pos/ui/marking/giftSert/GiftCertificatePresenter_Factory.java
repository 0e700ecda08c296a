/*
 * Creates presenter instances for injection. get() builds one through the constructor with a
 * CompositeDisposable, then sets the KassaService, application Context, NomenclatureRepository and
 * ApiHelper fields using GiftCertificatePresenter_MembersInjector's static setters. Each get()
 * call returns a new presenter and calls every provider once. create wraps the providers in a
 * factory, and newInstance only runs the constructor, leaving the four fields unset.
 */
package ru.evvitra.pos.ui.marking.giftSert;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;

/**
 * The generic view type V is passed straight through to the presenter it produces.
 */
public final class GiftCertificatePresenter_Factory<V extends GiftCertificateMvpView> implements Factory<GiftCertificatePresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public GiftCertificatePresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public GiftCertificatePresenter<V> get() {
    // Constructor injection happens first, and the fields are filled only after the instance
    // exists.
    GiftCertificatePresenter<V> instance = newInstance(compositeDisposableProvider.get());
    GiftCertificatePresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    GiftCertificatePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    GiftCertificatePresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    GiftCertificatePresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    return instance;
  }

  /**
   * This is the entry point for building the factory from the five providers, in the same order as
   * the constructor.
   */
  public static <V extends GiftCertificateMvpView> GiftCertificatePresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new GiftCertificatePresenter_Factory<>(compositeDisposableProvider, kassaServiceProvider, contextProvider, nomenclatureRepositoryProvider, apiHelperProvider);
  }

  /**
   * Presenters made here have null kassaService, context, nomenclatureRepository and apiHelper
   * until something sets those fields.
   */
  public static <V extends GiftCertificateMvpView> GiftCertificatePresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new GiftCertificatePresenter<>(compositeDisposable);
  }
}
