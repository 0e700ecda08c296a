/*
 * Builds CorrectionPresenter instances for Dagger. get() constructs one with a
 * CompositeDisposable, then fills its kassaService and context fields through
 * CorrectionPresenter_MembersInjector. Each get() call creates a new presenter and asks every
 * provider again.
 */
package ru.evvitra.pos.ui.shift.correction;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class CorrectionPresenter_Factory<V extends CorrectionMvpView> implements Factory<CorrectionPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  public CorrectionPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CorrectionPresenter<V> get() {
    // Construction comes first so the field injections have an instance to write into; the two
    // fields stay unset until the next lines run.
    CorrectionPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    CorrectionPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    CorrectionPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * create only stores the providers, while newInstance builds a bare presenter with no field
   * injection.
   */
  public static <V extends CorrectionMvpView> CorrectionPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider) {
    return new CorrectionPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, contextProvider);
  }

  public static <V extends CorrectionMvpView> CorrectionPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new CorrectionPresenter<V>(compositeDisposable);
  }
}
