package ru.evvitra.pos.di.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagRepository;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.di.module.FragmentModule_ProvideAmountsToAddressPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideAuthUsersPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideBankSlipPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCashInOutPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCashlessConfirmPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCheckBalanceCardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCheckBalancePresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCheckPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideClientPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCorrectionPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDeviceLocalScanPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDeviceSelectPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDevicesSettingsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDiscountsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDocumentConfirmPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEditDiscountsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEditPlanQuantityPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEditPositionPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEditQuantityPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEgaisMarkingPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEgaisStatusPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideGridPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideHelpPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryCategoriesPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryTypePresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryWizardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideJournalCheckPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideLinkPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideLobbyPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideModifiersPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePayCashPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePayMixedPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePayStatusPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePhotoScanPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePlanRejectReasonPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideProductionPlanPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideProductsMultiSelectPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideQuickCategoriesToCartPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideReceiptsListPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideRecentUsersPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideSearchUsersPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideSettingsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideShiftActionPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideShiftReportPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideSignUpPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideStoresPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTobaccoMarkingPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTransfersReportFiltersPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTransfersReportPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideWaybillPresenterFactory;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.check.CheckMvpView;
import ru.evvitra.pos.ui.check.CheckPresenter;
import ru.evvitra.pos.ui.check.CheckPresenter_Factory;
import ru.evvitra.pos.ui.check.card.CashlessConfirmMvpView;
import ru.evvitra.pos.ui.check.card.CashlessConfirmPresenter;
import ru.evvitra.pos.ui.check.card.CashlessConfirmPresenter_Factory;
import ru.evvitra.pos.ui.check.cash.PayCashPresenter_Factory;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmMvpView;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmPresenter;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmPresenter_Factory;
import ru.evvitra.pos.ui.check.edit.EditPositionMvpView;
import ru.evvitra.pos.ui.check.edit.EditPositionPresenter;
import ru.evvitra.pos.ui.check.edit.EditPositionPresenter_Factory;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoMvpView;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoPresenter;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoPresenter_Factory;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityMvpView;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityPresenter;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityPresenter_Factory;
import ru.evvitra.pos.ui.check.mixed.PayMixedPresenter_Factory;
import ru.evvitra.pos.ui.check.modifier.ModifiersPresenter_Factory;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartPresenter_Factory;
import ru.evvitra.pos.ui.client.ClientMvpView;
import ru.evvitra.pos.ui.client.ClientPresenter;
import ru.evvitra.pos.ui.client.ClientPresenter_Factory;
import ru.evvitra.pos.ui.grid.GridMvpView;
import ru.evvitra.pos.ui.grid.GridPresenter;
import ru.evvitra.pos.ui.grid.GridPresenter_Factory;
import ru.evvitra.pos.ui.help.HelpMvpView;
import ru.evvitra.pos.ui.help.HelpPresenter;
import ru.evvitra.pos.ui.help.HelpPresenter_Factory;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpView;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardPresenter;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardPresenter_Factory;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesMvpView;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesPresenter;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesPresenter_Factory;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpView;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypePresenter;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypePresenter_Factory;
import ru.evvitra.pos.ui.journal.check.JournalCheckMvpView;
import ru.evvitra.pos.ui.journal.check.JournalCheckPresenter;
import ru.evvitra.pos.ui.journal.check.JournalCheckPresenter_Factory;
import ru.evvitra.pos.ui.journal.list.ReceiptsListPresenter_Factory;
import ru.evvitra.pos.ui.journal.slip.BankSlipMvpView;
import ru.evvitra.pos.ui.journal.slip.BankSlipPresenter;
import ru.evvitra.pos.ui.journal.slip.BankSlipPresenter_Factory;
import ru.evvitra.pos.ui.login.auth.AuthUsersMvpView;
import ru.evvitra.pos.ui.login.auth.AuthUsersPresenter;
import ru.evvitra.pos.ui.login.auth.AuthUsersPresenter_Factory;
import ru.evvitra.pos.ui.login.recent.RecentUsersPresenter_Factory;
import ru.evvitra.pos.ui.login.search.SearchUsersPresenter_Factory;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingMvpView;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingPresenter;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingPresenter_Factory;
import ru.evvitra.pos.ui.marking.state.EgaisStatusMvpView;
import ru.evvitra.pos.ui.marking.state.EgaisStatusPresenter;
import ru.evvitra.pos.ui.marking.state.EgaisStatusPresenter_Factory;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingPresenter_Factory;
import ru.evvitra.pos.ui.move.AmountsToAddressMvpView;
import ru.evvitra.pos.ui.move.AmountsToAddressPresenter;
import ru.evvitra.pos.ui.move.AmountsToAddressPresenter_Factory;
import ru.evvitra.pos.ui.pay.status.PayStatusPresenter_Factory;
import ru.evvitra.pos.ui.plan.ProductionPlanPresenter_Factory;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityMvpView;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityPresenter;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityPresenter_Factory;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonPresenter_Factory;
import ru.evvitra.pos.ui.promo.list.PromoListPresenter_Factory;
import ru.evvitra.pos.ui.reg.link.LinkMvpView;
import ru.evvitra.pos.ui.reg.link.LinkPresenter;
import ru.evvitra.pos.ui.reg.link.LinkPresenter_Factory;
import ru.evvitra.pos.ui.reg.lobby.LobbyPresenter_Factory;
import ru.evvitra.pos.ui.reg.signup.SignUpPresenter_Factory;
import ru.evvitra.pos.ui.scan.photo.PhotoScanPresenter_Factory;
import ru.evvitra.pos.ui.settings.SettingsPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsMvpView;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsPresenter;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanMvpView;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanPresenter;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectMvpView;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectPresenter;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectPresenter_Factory;
import ru.evvitra.pos.ui.shift.action.ShiftActionPresenter_Factory;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardMvpView;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardPresenter;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardPresenter_Factory;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashMvpView;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashPresenter;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashPresenter_Factory;
import ru.evvitra.pos.ui.shift.cash.CashInOutMvpView;
import ru.evvitra.pos.ui.shift.cash.CashInOutPresenter;
import ru.evvitra.pos.ui.shift.cash.CashInOutPresenter_Factory;
import ru.evvitra.pos.ui.shift.correction.CorrectionMvpView;
import ru.evvitra.pos.ui.shift.correction.CorrectionPresenter;
import ru.evvitra.pos.ui.shift.correction.CorrectionPresenter_Factory;
import ru.evvitra.pos.ui.shift.report.ShiftReportPresenter_Factory;
import ru.evvitra.pos.ui.store.StoresPresenter_Factory;
import ru.evvitra.pos.ui.transfers.TransfersReportPresenter_Factory;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersPresenter_Factory;
import ru.evvitra.pos.ui.waybill.WaybillPresenter_Factory;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectPresenter_Factory;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * Dagger component for the activity. Its fragment component wires the fragment-level
 * presenters, each built from shared providers and handed to its fragment module factory.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Shared bindings that the fragment component reads through DaggerActivityComponent.this. Each
   * _Factory.create call in FragmentComponentImpl.initialize copies the Provider reference it is
   * given, so these fields must be assigned before that method runs. A field still null at that
   * point stays null inside the factory even if it is set later.
   */
  private Provider<ApiHelper> apiHelperProvider;

  private Provider<MyNavigator> appNavigatorProvider;

  private Provider<AuthService> authServiceProvider;

  private Provider<CheckProcessor> checkProcessorProvider;

  /**
   * The navigation holder handed to the login, registration, link and journal-check presenters. It
   * is a different binding from appNavigatorProvider, which only CheckPresenter and
   * PayMixedPresenter receive.
   */
  private Provider<Cicerone<Router>> ciceroneProvider;

  /**
   * One of two separate Context bindings in this class. Every presenter except SignUpPresenter
   * gets this one, so changing which field a factory receives changes which Context instance that
   * presenter holds.
   */
  private Provider<Context> contextProvider;

  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<EgaisService> egaisServiceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<KassaService> kassaServiceProvider;

  private Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<PrintService> printServiceProvider;

  private Provider<PrinterFactory> printerFactoryProvider;

  private Provider<ProductionPlanService> productionPlanServiceProvider;

  private Provider<PromoRepository> promoRepositoryProvider;

  private Provider<PromoService> promoServiceProvider;

  /**
   * Passed as an argument to every presenter factory in initialize, including the ones that take
   * nothing else (BankSlip, PhotoScan).
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * A second Context binding, separate from contextProvider. Only SignUpPresenter receives it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<ProviderRepository> providerRepositoryProvider;

  private Provider<ReceiptRepository> receiptRepositoryProvider;

  private Provider<RequestReportRepository> requestReportRepositoryProvider;

  private Provider<ScalesService> scalesServiceProvider;

  private Provider<SchedulerFactory> schedulerFactoryProvider;

  private Provider<ShiftHelper> shiftHelperProvider;

  private Provider<ShiftStorage> shiftStorageProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  private Provider<SyncService> syncServiceProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<UomRepository> uomRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * A non-static inner class, so it keeps a reference to the enclosing DaggerActivityComponent and
   * reads that component's providers directly. Each instance builds its own DoubleCheck wrappers
   * in initialize. The once-only presenter guarantee therefore holds per FragmentComponentImpl
   * instance, and two instances produce two separate sets of presenters.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * The fields named after a presenter type hold the raw _Factory providers, which construct a
     * new presenter on every get(). The cached instance lives only in the matching
     * provide...Provider field, which wraps the raw factory in DoubleCheck. Code that should share
     * the one presenter must read the provide... field, not this one.
     */
    private Provider<AmountsToAddressPresenter<AmountsToAddressMvpView>> amountsToAddressPresenterProvider;

    private Provider<AuthUsersPresenter<AuthUsersMvpView>> authUsersPresenterProvider;

    private Provider<BankSlipPresenter<BankSlipMvpView>> bankSlipPresenterProvider;

    private Provider<CashInOutPresenter<CashInOutMvpView>> cashInOutPresenterProvider;

    private Provider<CashlessConfirmPresenter<CashlessConfirmMvpView>> cashlessConfirmPresenterProvider;

    private Provider<CheckBalanceCardPresenter<CheckBalanceCardMvpView>> checkBalanceCardPresenterProvider;

    private Provider<CheckBalanceCashPresenter<CheckBalanceCashMvpView>> checkBalanceCashPresenterProvider;

    private Provider<CheckPresenter<CheckMvpView>> checkPresenterProvider;

    private Provider<ClientPresenter<ClientMvpView>> clientPresenterProvider;

    private Provider<CorrectionPresenter<CorrectionMvpView>> correctionPresenterProvider;

    private Provider<DeviceLocalScanPresenter<DeviceLocalScanMvpView>> deviceLocalScanPresenterProvider;

    private Provider<DeviceSelectPresenter<DeviceSelectMvpView>> deviceSelectPresenterProvider;

    private Provider<DevicesSettingsPresenter<DevicesSettingsMvpView>> devicesSettingsPresenterProvider;

    private Provider<DocumentConfirmPresenter<DocumentConfirmMvpView>> documentConfirmPresenterProvider;

    private Provider<EditPlanQuantityPresenter<EditPlanQuantityMvpView>> editPlanQuantityPresenterProvider;

    private Provider<EditPositionPresenter<EditPositionMvpView>> editPositionPresenterProvider;

    private Provider<EditPromoPresenter<EditPromoMvpView>> editPromoPresenterProvider;

    private Provider<EditQuantityPresenter<EditQuantityMvpView>> editQuantityPresenterProvider;

    private Provider<EgaisMarkingPresenter<EgaisMarkingMvpView>> egaisMarkingPresenterProvider;

    private Provider<EgaisStatusPresenter<EgaisStatusMvpView>> egaisStatusPresenterProvider;

    private Provider<GridPresenter<GridMvpView>> gridPresenterProvider;

    private Provider<HelpPresenter<HelpMvpView>> helpPresenterProvider;

    private Provider<InventoryCategoriesPresenter<InventoryCategoriesMvpView>> inventoryCategoriesPresenterProvider;

    private Provider<InventoryTypePresenter<InventoryTypeMvpView>> inventoryTypePresenterProvider;

    private Provider<InventoryWizardPresenter<InventoryWizardMvpView>> inventoryWizardPresenterProvider;

    private Provider<JournalCheckPresenter<JournalCheckMvpView>> journalCheckPresenterProvider;

    private Provider<LinkPresenter<LinkMvpView>> linkPresenterProvider;

    /**
     * Builds every fragment-level presenter binding from the outer providers and the single
     * FragmentModule instance. No line reads a field assigned by another line in this method, so
     * the lines can be reordered freely. Each line follows the same steps: create the raw
     * presenter factory, store it, pass it to the module factory, then wrap the result in
     * DoubleCheck so that the module method and the presenter constructor run at most once.
     * DoubleCheck also makes the first get() safe when several threads race on it.
     */
    private void initialize(final FragmentModule fragmentModuleParam) {
      // The assignment inside the call stores the raw GridPresenter factory in
      // gridPresenterProvider and also hands it to the module factory. Arguments to each
      // _Factory.create are positional and follow that factory's signature, which is why the order
      // differs from line to line. Here the disposable comes first and the request-report
      // repository last.
      this.provideGridPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideGridPresenterFactory.create(fragmentModuleParam, this.gridPresenterProvider = GridPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.printServiceProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.requestReportRepositoryProvider)));
      // CheckPresenter is one of only two presenters in this method that get appNavigatorProvider
      // (MyNavigator) rather than the Cicerone router. PayMixedPresenter is the other.
      this.provideCheckPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCheckPresenterFactory.create(fragmentModuleParam, this.checkPresenterProvider = CheckPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.deviceRepositoryProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.shiftStorageProvider, DaggerActivityComponent.this.appNavigatorProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider)));
      this.provideEditQuantityPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEditQuantityPresenterFactory.create(fragmentModuleParam, this.editQuantityPresenterProvider = EditQuantityPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // SettingsPresenter takes the printer, payment-system and scales factories and no Context.
      // DevicesSettingsPresenter on the device-settings line takes the same three plus Context,
      // Gson and the EGAIS service.
      this.provideSettingsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideSettingsPresenterFactory.create(fragmentModuleParam, this.settingsPresenterProvider = SettingsPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.printerFactoryProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider, DaggerActivityComponent.this.scalesServiceProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // PayStatusPresenter depends only on the disposable and CheckProcessor. It reads no
      // KassaService, unlike PayCash and PayMixed.
      this.providePayStatusPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePayStatusPresenterFactory.create(fragmentModuleParam, this.payStatusPresenterProvider = PayStatusPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.checkProcessorProvider)));
      this.providePayCashPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePayCashPresenterFactory.create(fragmentModuleParam, this.payCashPresenterProvider = PayCashPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.checkProcessorProvider)));
      // Context is the first argument here and the disposable the second, which is the reverse of
      // most lines. This ordering follows the ShiftReportPresenter factory signature.
      this.provideShiftReportPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideShiftReportPresenterFactory.create(fragmentModuleParam, this.shiftReportPresenterProvider = ShiftReportPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.shiftStorageProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.shiftHelperProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // ShiftActionPresenter gets both ShiftHelper and ShiftStorage, plus the receipt repository.
      // Of the shift screens, only this one and ShiftReport receive ShiftHelper.
      this.provideShiftActionPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideShiftActionPresenterFactory.create(fragmentModuleParam, this.shiftActionPresenterProvider = ShiftActionPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.shiftHelperProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.receiptRepositoryProvider, DaggerActivityComponent.this.shiftStorageProvider)));
      this.provideCashInOutPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCashInOutPresenterFactory.create(fragmentModuleParam, this.cashInOutPresenterProvider = CashInOutPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.checkProcessorProvider)));
      // Context comes before the disposable here as well. The eight arguments must stay in this
      // order for the DevicesSettingsPresenter factory.
      this.provideDevicesSettingsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDevicesSettingsPresenterFactory.create(fragmentModuleParam, this.devicesSettingsPresenterProvider = DevicesSettingsPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.deviceRepositoryProvider, DaggerActivityComponent.this.printerFactoryProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider, DaggerActivityComponent.this.scalesServiceProvider, DaggerActivityComponent.this.gsonProvider, DaggerActivityComponent.this.egaisServiceProvider)));
      this.provideDeviceSelectPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDeviceSelectPresenterFactory.create(fragmentModuleParam, this.deviceSelectPresenterProvider = DeviceSelectPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.contextProvider)));
      // RecentUsers, SearchUsers and AuthUsers all take the same three shared objects: the
      // disposable, the Cicerone router and the user repository. The argument order differs among
      // the three, for example the router comes last for SearchUsers and second for the other two.
      this.provideRecentUsersPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideRecentUsersPresenterFactory.create(fragmentModuleParam, this.recentUsersPresenterProvider = RecentUsersPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.userRepositoryProvider)));
      this.provideSearchUsersPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideSearchUsersPresenterFactory.create(fragmentModuleParam, this.searchUsersPresenterProvider = SearchUsersPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.userRepositoryProvider, DaggerActivityComponent.this.ciceroneProvider)));
      this.provideAuthUsersPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideAuthUsersPresenterFactory.create(fragmentModuleParam, this.authUsersPresenterProvider = AuthUsersPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.userRepositoryProvider, DaggerActivityComponent.this.apiHelperProvider)));
      // The module method is named for discounts, but the presenter it wraps is
      // PromoListPresenter. The raw factory is stored in promoListPresenterProvider, not in a
      // field named for discounts.
      this.provideDiscountsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDiscountsPresenterFactory.create(fragmentModuleParam, this.promoListPresenterProvider = PromoListPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.checkProcessorProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.promoRepositoryProvider, DaggerActivityComponent.this.promoServiceProvider, DaggerActivityComponent.this.apiHelperProvider)));
      // The same module, PromoService and KassaService feed EditPositionPresenter. Context comes
      // last in this factory's signature.
      this.provideEditPositionPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEditPositionPresenterFactory.create(fragmentModuleParam, this.editPositionPresenterProvider = EditPositionPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.promoServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.contextProvider)));
      this.provideModifiersPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideModifiersPresenterFactory.create(fragmentModuleParam, this.modifiersPresenterProvider = ModifiersPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider)));
      // The module method is named EditDiscounts, but the presenter it wraps is
      // EditPromoPresenter. The raw factory is stored in editPromoPresenterProvider.
      this.provideEditDiscountsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEditDiscountsPresenterFactory.create(fragmentModuleParam, this.editPromoPresenterProvider = EditPromoPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.checkProcessorProvider, DaggerActivityComponent.this.promoServiceProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.promoRepositoryProvider)));
      this.provideStoresPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideStoresPresenterFactory.create(fragmentModuleParam, this.storesPresenterProvider = StoresPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.storeRepositoryProvider)));
      this.provideClientPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideClientPresenterFactory.create(fragmentModuleParam, this.clientPresenterProvider = ClientPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider)));
      // ReceiptsListPresenter takes Context first and the disposable second, and it is the only
      // journal presenter given PrintService.
      this.provideReceiptsListPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideReceiptsListPresenterFactory.create(fragmentModuleParam, this.receiptsListPresenterProvider = ReceiptsListPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.receiptRepositoryProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.printServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // JournalCheckPresenter receives both the Cicerone router and SchedulerFactory. It is the
      // only journal screen given the payment-system factory.
      this.provideJournalCheckPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideJournalCheckPresenterFactory.create(fragmentModuleParam, this.journalCheckPresenterProvider = JournalCheckPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.schedulerFactoryProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider, DaggerActivityComponent.this.authServiceProvider)));
      // The module method is named for a generic check-balance presenter, but the presenter it
      // wraps is the cash variant, CheckBalanceCashPresenter. The card variant is bound separately
      // by provideCheckBalanceCardPresenterProvider, and only the cash variant receives the
      // payment-system factory.
      this.provideCheckBalancePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCheckBalancePresenterFactory.create(fragmentModuleParam, this.checkBalanceCashPresenterProvider = CheckBalanceCashPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider)));
      // This factory has the longest argument list in the method, with eleven providers.
      // ProductionPlanService is the last argument.
      this.provideProductionPlanPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideProductionPlanPresenterFactory.create(fragmentModuleParam, this.productionPlanPresenterProvider = ProductionPlanPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.printServiceProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.receiptRepositoryProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.productionPlanServiceProvider)));
      // EditPlanQuantityPresenter receives ShiftStorage and the receipt repository as well as
      // ProductionPlanService.
      this.provideEditPlanQuantityPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEditPlanQuantityPresenterFactory.create(fragmentModuleParam, this.editPlanQuantityPresenterProvider = EditPlanQuantityPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.receiptRepositoryProvider, DaggerActivityComponent.this.shiftStorageProvider, DaggerActivityComponent.this.productionPlanServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.apiHelperProvider)));
      // PlanRejectReasonPresenter depends only on the disposable and ProductionPlanService.
      this.providePlanRejectReasonPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePlanRejectReasonPresenterFactory.create(fragmentModuleParam, this.planRejectReasonPresenterProvider = PlanRejectReasonPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.productionPlanServiceProvider)));
      this.provideHelpPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideHelpPresenterFactory.create(fragmentModuleParam, this.helpPresenterProvider = HelpPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // DeviceLocalScanPresenter receives the printer and payment-system factories but not
      // ScalesService or EgaisService, unlike DevicesSettingsPresenter.
      this.provideDeviceLocalScanPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDeviceLocalScanPresenterFactory.create(fragmentModuleParam, this.deviceLocalScanPresenterProvider = DeviceLocalScanPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.deviceRepositoryProvider, DaggerActivityComponent.this.gsonProvider, DaggerActivityComponent.this.printerFactoryProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider)));
      // The only dependency is the shared disposable. The module method still receives the raw
      // factory, so it controls what the cached provider returns.
      this.provideBankSlipPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideBankSlipPresenterFactory.create(fragmentModuleParam, this.bankSlipPresenterProvider = BankSlipPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider)));
      // WaybillPresenter takes twelve arguments, with Context first and ProviderRepository last.
      // It is the only presenter here that receives UomRepository or ProviderRepository.
      this.provideWaybillPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideWaybillPresenterFactory.create(fragmentModuleParam, this.waybillPresenterProvider = WaybillPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.uomRepositoryProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.schedulerFactoryProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.shiftStorageProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.providerRepositoryProvider)));
      this.provideCorrectionPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCorrectionPresenterFactory.create(fragmentModuleParam, this.correctionPresenterProvider = CorrectionPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.contextProvider)));
      // Like BankSlipPresenter, PhotoScanPresenter takes only the shared disposable.
      this.providePhotoScanPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePhotoScanPresenterFactory.create(fragmentModuleParam, this.photoScanPresenterProvider = PhotoScanPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider)));
      // LinkPresenter, LobbyPresenter and SignUpPresenter all take the disposable and the Cicerone
      // router as their first two arguments.
      this.provideLinkPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideLinkPresenterFactory.create(fragmentModuleParam, this.linkPresenterProvider = LinkPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      this.provideLobbyPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideLobbyPresenterFactory.create(fragmentModuleParam, this.lobbyPresenterProvider = LobbyPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // This is the only line that passes provideContextProvider rather than contextProvider.
      // Swapping the two would give SignUpPresenter a different Context binding from the one every
      // other presenter gets.
      this.provideSignUpPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideSignUpPresenterFactory.create(fragmentModuleParam, this.signUpPresenterProvider = SignUpPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.userRepositoryProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.provideContextProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // This is the card counterpart of the cash balance presenter bound through
      // provideCheckBalancePresenterProvider. It receives no payment-system factory.
      this.provideCheckBalanceCardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCheckBalanceCardPresenterFactory.create(fragmentModuleParam, this.checkBalanceCardPresenterProvider = CheckBalanceCardPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // The shared SchedulerFactory also goes to JournalCheck, Waybill, ProductsMultiSelect,
      // AmountsToAddress, InventoryWizard and InventoryCategories.
      this.provideQuickCategoriesToCartPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideQuickCategoriesToCartPresenterFactory.create(fragmentModuleParam, this.quickCategoriesToCartPresenterProvider = QuickCategoriesToCartPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.schedulerFactoryProvider)));
      this.provideCashlessConfirmPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCashlessConfirmPresenterFactory.create(fragmentModuleParam, this.cashlessConfirmPresenterProvider = CashlessConfirmPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      this.provideDocumentConfirmPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDocumentConfirmPresenterFactory.create(fragmentModuleParam, this.documentConfirmPresenterProvider = DocumentConfirmPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.contextProvider)));
      // ProductsMultiSelectPresenter receives SyncService along with SchedulerFactory.
      this.provideProductsMultiSelectPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideProductsMultiSelectPresenterFactory.create(fragmentModuleParam, this.productsMultiSelectPresenterProvider = ProductsMultiSelectPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.schedulerFactoryProvider)));
      this.provideTransfersReportPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTransfersReportPresenterFactory.create(fragmentModuleParam, this.transfersReportPresenterProvider = TransfersReportPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.apiHelperProvider)));
      // Only TransfersReportFilters receives TagRepository. Store and nomenclature repositories
      // come after it in the argument list.
      this.provideTransfersReportFiltersPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTransfersReportFiltersPresenterFactory.create(fragmentModuleParam, this.transfersReportFiltersPresenterProvider = TransfersReportFiltersPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.storeRepositoryProvider, DaggerActivityComponent.this.tagRepositoryProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider)));
      // PayMixedPresenter gets CheckProcessor, MyNavigator and the payment-system factory, which
      // is the union of the cash and card payment dependencies bound above.
      this.providePayMixedPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePayMixedPresenterFactory.create(fragmentModuleParam, this.payMixedPresenterProvider = PayMixedPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.checkProcessorProvider, DaggerActivityComponent.this.appNavigatorProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider)));
      // AmountsToAddressPresenter takes ProductionPlanService and StoreRepository alongside the
      // nomenclature repository and SchedulerFactory.
      this.provideAmountsToAddressPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideAmountsToAddressPresenterFactory.create(fragmentModuleParam, this.amountsToAddressPresenterProvider = AmountsToAddressPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.productionPlanServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.storeRepositoryProvider, DaggerActivityComponent.this.schedulerFactoryProvider)));
      // The tobacco and EGAIS marking presenters both take the nomenclature repository before
      // KassaService. Only the tobacco marking presenter also receives PreferencesHelper.
      this.provideTobaccoMarkingPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTobaccoMarkingPresenterFactory.create(fragmentModuleParam, this.tobaccoMarkingPresenterProvider = TobaccoMarkingPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      this.provideEgaisMarkingPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEgaisMarkingPresenterFactory.create(fragmentModuleParam, this.egaisMarkingPresenterProvider = EgaisMarkingPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // EgaisStatusPresenter depends on CheckProcessor and not on EgaisService.
      this.provideEgaisStatusPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEgaisStatusPresenterFactory.create(fragmentModuleParam, this.egaisStatusPresenterProvider = EgaisStatusPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.checkProcessorProvider)));
      // The three inventory wizard presenters are bound independently. None of them receives
      // another's provider, so each one reads only the shared outer bindings.
      this.provideInventoryWizardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryWizardPresenterFactory.create(fragmentModuleParam, this.inventoryWizardPresenterProvider = InventoryWizardPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.schedulerFactoryProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      this.provideInventoryTypePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryTypePresenterFactory.create(fragmentModuleParam, this.inventoryTypePresenterProvider = InventoryTypePresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      this.provideInventoryCategoriesPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryCategoriesPresenterFactory.create(fragmentModuleParam, this.inventoryCategoriesPresenterProvider = InventoryCategoriesPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.schedulerFactoryProvider)));
    }
  }
}
