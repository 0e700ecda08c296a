/*
 * Builds a new TapsListPresenter on each get call. It first constructs the presenter from the
 * context and the CompositeDisposable, then fills its four field-injected dependencies through the
 * members injector's static setters. It holds one provider per dependency and reads each provider
 * once per instance built.
 */
package ru.evvitra.pos.ui.crpt.taps.list;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.tap.TapService;

public final class TapsListPresenter_Factory<V extends TapsListMvpView> implements Factory<TapsListPresenter<V>> {
  /**
   * The first two providers feed the constructor, and the other four feed the field setters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TapRepository> tapRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<TapService> tapServiceProvider;

  public TapsListPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TapRepository> tapRepositoryProvider, Provider<KassaService> kassaServiceProvider,
      Provider<TapService> tapServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.tapRepositoryProvider = tapRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.tapServiceProvider = tapServiceProvider;
  }

  @Override
  public TapsListPresenter<V> get() {
    // Constructor arguments are supplied first, then the fields. The presenter's injected fields
    // are therefore still null inside its constructor.
    TapsListPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get());
    TapsListPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    TapsListPresenter_MembersInjector.injectTapRepository(instance, tapRepositoryProvider.get());
    TapsListPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    TapsListPresenter_MembersInjector.injectTapService(instance, tapServiceProvider.get());
    return instance;
  }

  /**
   * Exposes the type parameter V so callers choose the view type; each call returns a new factory.
   */
  public static <V extends TapsListMvpView> TapsListPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TapRepository> tapRepositoryProvider, Provider<KassaService> kassaServiceProvider,
      Provider<TapService> tapServiceProvider) {
    return new TapsListPresenter_Factory<V>(contextProvider, compositeDisposableProvider, preferencesHelperProvider, tapRepositoryProvider, kassaServiceProvider, tapServiceProvider);
  }

  /**
   * A bare constructor call with no field injection; the injected fields stay null until the
   * setters run.
   */
  public static <V extends TapsListMvpView> TapsListPresenter<V> newInstance(Context context,
      CompositeDisposable compositeDisposable) {
    return new TapsListPresenter<V>(context, compositeDisposable);
  }
}
