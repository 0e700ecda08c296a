/*
 * Builds ReceiptsListPresenter instances from six providers. get() constructs the presenter with
 * the context and composite disposable, then sets its four field dependencies through the members
 * injector's static setters before returning it. Every get() call asks each provider again, so
 * whether instances are shared is decided by the providers themselves. create only wraps the
 * providers in a new factory, while newInstance only runs the constructor.
 */
package ru.evvitra.pos.ui.journal.list;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.print.PrintService;

@SuppressWarnings("unused")
public final class ReceiptsListPresenter_Factory<V extends ReceiptsListMvpView> implements Factory<ReceiptsListPresenter<V>> {
  /**
   * Providers are kept as given and not queried until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PrintService> printServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ReceiptsListPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<KassaService> kassaServiceProvider, Provider<PrintService> printServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.printServiceProvider = printServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ReceiptsListPresenter<V> get() {
    // Construction comes before field assignment, so the presenter's injected fields are null
    // until the four lines below run.
    ReceiptsListPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get());
    ReceiptsListPresenter_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    ReceiptsListPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    ReceiptsListPresenter_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    ReceiptsListPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point that produces a factory for any view type; each call returns a new factory
   * around the same providers.
   */
  public static <V extends ReceiptsListMvpView> ReceiptsListPresenter_Factory<V> create(Provider<Context> contextProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ReceiptRepository> receiptRepositoryProvider, Provider<KassaService> kassaServiceProvider, Provider<PrintService> printServiceProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ReceiptsListPresenter_Factory<V>(contextProvider, compositeDisposableProvider, receiptRepositoryProvider, kassaServiceProvider, printServiceProvider, preferencesHelperProvider);
  }

  /**
   * Constructs without touching the injected fields; a caller using this directly must assign them
   * before the presenter handles any view callbacks.
   */
  public static <V extends ReceiptsListMvpView> ReceiptsListPresenter<V> newInstance(Context context,
      CompositeDisposable compositeDisposable) {
    return new ReceiptsListPresenter<V>(context, compositeDisposable);
  }
}
