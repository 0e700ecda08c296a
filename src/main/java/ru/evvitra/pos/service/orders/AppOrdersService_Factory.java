/*
 * Builds AppOrdersService for the injection graph: get() takes the five constructor dependencies
 * from their providers, constructs the service, then sets the three field dependencies through the
 * static methods of AppOrdersService_MembersInjector. The constructor therefore starts the
 * scheduled tasks and registers with EventBus before shiftStorage, receiptRepository and
 * printService are set. create wraps providers in a factory, and newInstance constructs without
 * any field injection.
 */
package ru.evvitra.pos.service.orders;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.OrderEventRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.print.PrintService;

public final class AppOrdersService_Factory implements Factory<AppOrdersService> {
  /**
   * Each provider is asked anew on every get(); whether that returns a shared instance depends on
   * how the dependency is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OrderEventRepository> orderEventRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<PrintService> printServiceProvider;

  public AppOrdersService_Factory(
      Provider<Context> contextProvider,
      Provider<OrderEventRepository> orderEventRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<PrintService> printServiceProvider) {
    this.contextProvider = contextProvider;
    this.orderEventRepositoryProvider = orderEventRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.gsonProvider = gsonProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.printServiceProvider = printServiceProvider;
  }

  @Override
  public AppOrdersService get() {
    // The argument order here must match the service constructor's parameter order.
    AppOrdersService instance =
        new AppOrdersService(
            contextProvider.get(),
            orderEventRepositoryProvider.get(),
            apiHelperProvider.get(),
            preferencesHelperProvider.get(),
            gsonProvider.get());
    // Field injection follows construction, so it cannot take place inside the constructor.
    AppOrdersService_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    AppOrdersService_MembersInjector.injectReceiptRepository(
        instance, receiptRepositoryProvider.get());
    AppOrdersService_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no service is built until get() is called.
   */
  public static AppOrdersService_Factory create(
      Provider<Context> contextProvider,
      Provider<OrderEventRepository> orderEventRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<PrintService> printServiceProvider) {
    return new AppOrdersService_Factory(
        contextProvider,
        orderEventRepositoryProvider,
        apiHelperProvider,
        preferencesHelperProvider,
        gsonProvider,
        shiftStorageProvider,
        receiptRepositoryProvider,
        printServiceProvider);
  }

  /**
   * Leaves shiftStorage, receiptRepository and printService null, so the delivery receipt printing
   * step would fail on such an instance unless they are set.
   */
  public static AppOrdersService newInstance(
      Context context,
      OrderEventRepository orderEventRepository,
      ApiHelper apiHelper,
      PreferencesHelper preferencesHelper,
      Gson gson) {
    return new AppOrdersService(context, orderEventRepository, apiHelper, preferencesHelper, gson);
  }
}
