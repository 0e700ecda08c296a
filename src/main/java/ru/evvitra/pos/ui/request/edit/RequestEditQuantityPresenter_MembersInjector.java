/*
 * Assigns four dependencies onto an already constructed RequestEditQuantityPresenter. It writes
 * the fields directly, so those fields must be visible within this package. injectMembers pulls
 * one value from each stored provider and passes it to the matching static setter. The same
 * setters are also called by RequestEditQuantityPresenter_Factory.get(), so both paths fill the
 * fields in the same order.
 */
package ru.evvitra.pos.ui.request.edit;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class RequestEditQuantityPresenter_MembersInjector<V extends RequestEditQuantityMvpView>
    implements MembersInjector<RequestEditQuantityPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  public RequestEditQuantityPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.checkProcessorProvider = checkProcessorProvider;
  }

  /**
   * Wraps the four providers without reading them; values are fetched later, on each injectMembers
   * call.
   */
  public static <V extends RequestEditQuantityMvpView> MembersInjector<RequestEditQuantityPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    return new RequestEditQuantityPresenter_MembersInjector<V>(kassaServiceProvider, contextProvider, nomenclatureRepositoryProvider, checkProcessorProvider);
  }

  /**
   * Calls get() on each provider once per call, so injecting the same presenter twice can replace
   * its fields with different objects if a provider is unscoped.
   */
  @Override
  public void injectMembers(RequestEditQuantityPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectCheckProcessor(instance, checkProcessorProvider.get());
  }

  /**
   * Plain field assignment with no null check; passing null leaves the field null.
   */
  public static <V extends RequestEditQuantityMvpView> void injectKassaService(
      RequestEditQuantityPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends RequestEditQuantityMvpView> void injectContext(
      RequestEditQuantityPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends RequestEditQuantityMvpView> void injectNomenclatureRepository(
      RequestEditQuantityPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends RequestEditQuantityMvpView> void injectCheckProcessor(
      RequestEditQuantityPresenter<V> instance, CheckProcessor checkProcessor) {
    instance.checkProcessor = checkProcessor;
  }
}
