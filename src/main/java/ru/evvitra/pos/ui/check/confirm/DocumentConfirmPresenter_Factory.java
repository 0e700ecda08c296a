/*
 * Builds presenters for Dagger. get constructs a presenter with the CompositeDisposable from its
 * provider, then sets kassaService and context through the presenter's members-injector helpers,
 * so both fields are filled before the instance is returned. create only stores the three
 * providers. newInstance builds a presenter from the disposable alone, so its kassaService and
 * context stay null until they are set separately. The view type parameter V is simply passed
 * through.
 */
package ru.evvitra.pos.ui.check.confirm;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class DocumentConfirmPresenter_Factory<V extends DocumentConfirmMvpView> implements Factory<DocumentConfirmPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  public DocumentConfirmPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentConfirmPresenter<V> get() {
    // The disposable is the only constructor argument; the other two dependencies are
    // field-injected right after construction.
    DocumentConfirmPresenter<V> instance = new DocumentConfirmPresenter<>(compositeDisposableProvider.get());
    DocumentConfirmPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    DocumentConfirmPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static <V extends DocumentConfirmMvpView> DocumentConfirmPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider) {
    return new DocumentConfirmPresenter_Factory<>(compositeDisposableProvider, kassaServiceProvider, contextProvider);
  }

  public static <V extends DocumentConfirmMvpView> DocumentConfirmPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new DocumentConfirmPresenter<>(compositeDisposable);
  }
}
