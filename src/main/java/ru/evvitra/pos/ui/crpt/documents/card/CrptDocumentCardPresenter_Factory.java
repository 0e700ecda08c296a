/*
 * Dagger factory that builds a CrptDocumentCardPresenter in two steps: constructor injection with
 * a CompositeDisposable, then field injection of TapService through the presenter's members
 * injector. Each get call builds a new presenter and takes fresh values from both providers.
 */
package ru.evvitra.pos.ui.crpt.documents.card;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.marking.tap.TapService;

public final class CrptDocumentCardPresenter_Factory<V extends CrptDocumentCardMvpView> implements Factory<CrptDocumentCardPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TapService> tapServiceProvider;

  public CrptDocumentCardPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TapService> tapServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.tapServiceProvider = tapServiceProvider;
  }

  @Override
  public CrptDocumentCardPresenter<V> get() {
    // The constructor runs first and TapService is assigned after, so the constructor must not
    // rely on tapService.
    CrptDocumentCardPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    CrptDocumentCardPresenter_MembersInjector.injectTapService(instance, tapServiceProvider.get());
    return instance;
  }

  public static <V extends CrptDocumentCardMvpView> CrptDocumentCardPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TapService> tapServiceProvider) {
    return new CrptDocumentCardPresenter_Factory<V>(compositeDisposableProvider, tapServiceProvider);
  }

  /**
   * Static so callers can build the presenter without a factory; this path skips field injection,
   * leaving tapService unset.
   */
  public static <V extends CrptDocumentCardMvpView> CrptDocumentCardPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new CrptDocumentCardPresenter<V>(compositeDisposable);
  }
}
