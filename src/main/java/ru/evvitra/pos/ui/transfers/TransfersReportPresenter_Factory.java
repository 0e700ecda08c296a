/*
 * Builds a TransfersReportPresenter. get creates the presenter through its constructor with a
 * context, a composite disposable and a preferences helper taken from their providers, then sets
 * apiHelper through the members injector before returning it. Each get call asks every provider
 * again and returns a new instance.
 */
package ru.evvitra.pos.ui.transfers;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;

public final class TransfersReportPresenter_Factory<V extends TransfersReportMvpView> implements Factory<TransfersReportPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public TransfersReportPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public TransfersReportPresenter<V> get() {
    // The constructor runs before apiHelper is assigned, so nothing reached from the constructor
    // can use apiHelper.
    TransfersReportPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get(), preferencesHelperProvider.get());
    TransfersReportPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no value is fetched from them until get is called.
   */
  public static <V extends TransfersReportMvpView> TransfersReportPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider) {
    return new TransfersReportPresenter_Factory<V>(contextProvider, compositeDisposableProvider, preferencesHelperProvider, apiHelperProvider);
  }

  /**
   * Builds the presenter without its field injection, leaving apiHelper null.
   */
  public static <V extends TransfersReportMvpView> TransfersReportPresenter<V> newInstance(
      Context context, CompositeDisposable compositeDisposable,
      PreferencesHelper preferencesHelper) {
    return new TransfersReportPresenter<V>(context, compositeDisposable, preferencesHelper);
  }
}
