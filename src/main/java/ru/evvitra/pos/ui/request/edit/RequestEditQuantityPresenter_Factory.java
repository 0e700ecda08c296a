/*
 * Builds a ready RequestEditQuantityPresenter in two stages. First the constructor gets only the
 * CompositeDisposable. Then the KassaService, Context, NomenclatureRepository and CheckProcessor
 * fields are assigned through the static setters of RequestEditQuantityPresenter_MembersInjector.
 * The five providers are kept as they are and are asked for values only when get() runs.
 */
package ru.evvitra.pos.ui.request.edit;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class RequestEditQuantityPresenter_Factory<V extends RequestEditQuantityMvpView>
    implements Factory<RequestEditQuantityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  public RequestEditQuantityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.checkProcessorProvider = checkProcessorProvider;
  }

  @Override
  public RequestEditQuantityPresenter<V> get() {
    // The presenter is constructed before any field is assigned, so its constructor cannot rely on
    // the four injected fields; they are still unset at that point.
    RequestEditQuantityPresenter<V> instance =
        newInstance(compositeDisposableProvider.get());
    // Each get() call asks every provider for a value again; whether that yields a new object or a
    // shared one depends on how each provider is scoped.
    RequestEditQuantityPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    RequestEditQuantityPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    RequestEditQuantityPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    RequestEditQuantityPresenter_MembersInjector.injectCheckProcessor(instance, checkProcessorProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called on the returned factory.
   */
  public static <V extends RequestEditQuantityMvpView> RequestEditQuantityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    return new RequestEditQuantityPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, contextProvider, nomenclatureRepositoryProvider, checkProcessorProvider);
  }

  /**
   * Returns a presenter with only the disposable set; a caller that uses this directly must still
   * assign the four fields, as get() does.
   */
  public static <V extends RequestEditQuantityMvpView> RequestEditQuantityPresenter<V> newInstance(CompositeDisposable compositeDisposable) {
    return new RequestEditQuantityPresenter<V>(compositeDisposable);
  }
}
