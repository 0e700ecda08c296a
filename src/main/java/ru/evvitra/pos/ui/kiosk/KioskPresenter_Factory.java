/*
 * Builds KioskPresenter instances. get first runs the three-argument constructor with the context,
 * disposable container and preferences helper. It then sets the nine remaining dependencies as
 * fields, calling each provider once per presenter. create wraps the twelve providers in a
 * factory, and newInstance runs only the constructor.
 */
package ru.evvitra.pos.ui.kiosk;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class KioskPresenter_Factory<V extends KioskMvpView>
    implements Factory<KioskPresenter<V>> {
  /**
   * Providers for context, disposable container and preferences helper feed the constructor; the
   * other nine feed fields after construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<PrintService> printServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  /**
   * Only stores the providers; none is called until get.
   */
  public KioskPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<PrintService> printServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<MyNavigator> appNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.printServiceProvider = printServiceProvider;
    this.gsonProvider = gsonProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.checkProcessorProvider = checkProcessorProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public KioskPresenter<V> get() {
    // The constructor runs before any field is set, so the presenter's constructor must not use
    // its injected fields such as apiHelper or gson.
    KioskPresenter<V> instance =
        newInstance(
            contextProvider.get(),
            compositeDisposableProvider.get(),
            preferencesHelperProvider.get());
    // Each field dependency goes to the presenter through the members injector helpers, with a
    // fresh provider call for every presenter built.
    KioskPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    KioskPresenter_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    KioskPresenter_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    KioskPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    KioskPresenter_MembersInjector.injectReceiptRepository(
        instance, receiptRepositoryProvider.get());
    KioskPresenter_MembersInjector.injectCheckProcessor(instance, checkProcessorProvider.get());
    KioskPresenter_MembersInjector.injectPaymentSystemFactory(
        instance, paymentSystemFactoryProvider.get());
    KioskPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    KioskPresenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    return instance;
  }

  /**
   * Static entry that builds a factory from the same twelve providers, in the same order as the
   * constructor.
   */
  public static <V extends KioskMvpView> KioskPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<PrintService> printServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<MyNavigator> appNavigatorProvider) {
    return new KioskPresenter_Factory<>(
        contextProvider,
        compositeDisposableProvider,
        preferencesHelperProvider,
        apiHelperProvider,
        shiftStorageProvider,
        printServiceProvider,
        gsonProvider,
        receiptRepositoryProvider,
        checkProcessorProvider,
        paymentSystemFactoryProvider,
        kassaServiceProvider,
        appNavigatorProvider);
  }

  /**
   * Runs only the constructor; the nine field dependencies stay null unless they are injected
   * afterwards.
   */
  public static <V extends KioskMvpView> KioskPresenter<V> newInstance(
      Context context,
      CompositeDisposable compositeDisposable,
      PreferencesHelper preferencesHelper) {
    return new KioskPresenter<>(context, compositeDisposable, preferencesHelper);
  }
}
