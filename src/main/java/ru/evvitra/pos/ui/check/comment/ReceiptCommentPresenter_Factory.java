/*
 * Builds the comment presenter for the DI graph. get() calls the constructor with a
 * CompositeDisposable, then sets the kassaService and context fields through the members
 * injector's static methods. Every get() call asks the providers again and returns a new
 * presenter. create wraps the three providers. newInstance only runs the constructor and leaves
 * both fields unset.
 */
package ru.evvitra.pos.ui.check.comment;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class ReceiptCommentPresenter_Factory<V extends ReceiptCommentMvpView>
    implements Factory<ReceiptCommentPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  public ReceiptCommentPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReceiptCommentPresenter<V> get() {
    // Only the disposable goes through the constructor; the other two dependencies are injected
    // into fields afterwards.
    ReceiptCommentPresenter<V> instance = new ReceiptCommentPresenter<>(compositeDisposableProvider.get());
    ReceiptCommentPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    ReceiptCommentPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Builds a factory that holds the providers; it does not call any of them at this point.
   */
  public static <V extends ReceiptCommentMvpView> ReceiptCommentPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider) {
    return new ReceiptCommentPresenter_Factory<>(compositeDisposableProvider, kassaServiceProvider, contextProvider);
  }

  /**
   * Leaves kassaService and context null, so the caller must inject them before the presenter is
   * used.
   */
  public static <V extends ReceiptCommentMvpView> ReceiptCommentPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ReceiptCommentPresenter<>(compositeDisposable);
  }
}
