/*
 * Fills the nine dependency fields of a KioskPresenter after the presenter has been constructed.
 * The constructor, or the static create method, stores one javax.inject Provider per dependency.
 * injectMembers asks each provider for a value and passes it to the matching static inject method,
 * which assigns the presenter's field directly. The static setters can also be called on their own
 * to set one field, for example by code that builds the presenter itself. Fields are always
 * written in the same order, apiHelper first and appNavigator last, and each provider is queried
 * once per injectMembers call.
 */
package ru.evvitra.pos.ui.kiosk;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.process.CheckProcessor;

/**
 * V is carried only so the injector matches KioskPresenter<V>; no method here touches the view or
 * depends on which view type is used.
 */
public final class KioskPresenter_MembersInjector<V extends KioskMvpView> implements MembersInjector<KioskPresenter<V>> {
    /**
     * Providers are held instead of values, so every injectMembers call fetches again from the
     * provider; whether that returns the same object each time depends on the provider's binding,
     * not on this class.
     */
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
     * Only stores the nine providers without calling any of them, so no dependency is built or
     * looked up until injectMembers runs.
     */
    public KioskPresenter_MembersInjector(Provider<ApiHelper> apiHelperProvider,
            Provider<ShiftStorage> shiftStorageProvider, Provider<PrintService> printServiceProvider,
            Provider<Gson> gsonProvider, Provider<ReceiptRepository> receiptRepositoryProvider,
            Provider<CheckProcessor> checkProcessorProvider,
            Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
            Provider<KassaService> kassaServiceProvider, Provider<MyNavigator> appNavigatorProvider) {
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

    /**
     * Same result as the constructor, but V is inferred from the target: assigning create(...) to
     * MembersInjector<KioskPresenter<SomeView>> fixes V to SomeView without writing it out.
     */
    public static <V extends KioskMvpView> MembersInjector<KioskPresenter<V>> create(
            Provider<ApiHelper> apiHelperProvider, Provider<ShiftStorage> shiftStorageProvider,
            Provider<PrintService> printServiceProvider, Provider<Gson> gsonProvider,
            Provider<ReceiptRepository> receiptRepositoryProvider,
            Provider<CheckProcessor> checkProcessorProvider,
            Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
            Provider<KassaService> kassaServiceProvider, Provider<MyNavigator> appNavigatorProvider) {
        return new KioskPresenter_MembersInjector<V>(apiHelperProvider, shiftStorageProvider,
            printServiceProvider, gsonProvider, receiptRepositoryProvider, checkProcessorProvider,
            paymentSystemFactoryProvider, kassaServiceProvider, appNavigatorProvider);
    }

    @Override
    public void injectMembers(KioskPresenter<V> instance) {
        // If a provider throws part way through, the fields set before it keep their new values
        // and the later ones keep their old values, because nothing is undone.
        injectApiHelper(instance, apiHelperProvider.get());
        injectShiftStorage(instance, shiftStorageProvider.get());
        injectPrintService(instance, printServiceProvider.get());
        injectGson(instance, gsonProvider.get());
        injectReceiptRepository(instance, receiptRepositoryProvider.get());
        injectCheckProcessor(instance, checkProcessorProvider.get());
        injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
        injectKassaService(instance, kassaServiceProvider.get());
        injectAppNavigator(instance, appNavigatorProvider.get());
    }

    /**
     * Writes the field directly, so KioskPresenter must keep apiHelper visible to this package; a
     * null argument is stored as is, with no check.
     */
    public static <V extends KioskMvpView> void injectApiHelper(KioskPresenter<V> instance,
            ApiHelper apiHelper) {
        instance.apiHelper = apiHelper;
    }

    public static <V extends KioskMvpView> void injectShiftStorage(KioskPresenter<V> instance,
            ShiftStorage shiftStorage) {
        instance.shiftStorage = shiftStorage;
    }

    public static <V extends KioskMvpView> void injectPrintService(KioskPresenter<V> instance,
            PrintService printService) {
        instance.printService = printService;
    }

    /**
     * Same direct assignment for the JSON mapper; the argument is neither checked nor wrapped.
     */
    public static <V extends KioskMvpView> void injectGson(KioskPresenter<V> instance, Gson gson) {
        instance.gson = gson;
    }

    public static <V extends KioskMvpView> void injectReceiptRepository(KioskPresenter<V> instance,
            ReceiptRepository receiptRepository) {
        instance.receiptRepository = receiptRepository;
    }

    public static <V extends KioskMvpView> void injectCheckProcessor(KioskPresenter<V> instance,
            CheckProcessor checkProcessor) {
        instance.checkProcessor = checkProcessor;
    }

    /**
     * The presenter receives the factory itself rather than a payment system, so it can choose
     * which payment system to build later.
     */
    public static <V extends KioskMvpView> void injectPaymentSystemFactory(KioskPresenter<V> instance,
            PaymentSystemFactory paymentSystemFactory) {
        instance.paymentSystemFactory = paymentSystemFactory;
    }

    public static <V extends KioskMvpView> void injectKassaService(KioskPresenter<V> instance,
            KassaService kassaService) {
        instance.kassaService = kassaService;
    }

    /**
     * Last setter in the injectMembers order, so appNavigator is the final field written before
     * injection returns.
     */
    public static <V extends KioskMvpView> void injectAppNavigator(KioskPresenter<V> instance,
            MyNavigator appNavigator) {
        instance.appNavigator = appNavigator;
    }
}
