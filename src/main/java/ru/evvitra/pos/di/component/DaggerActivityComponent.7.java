package ru.evvitra.pos.di.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.di.module.FragmentModule_ProvideAlertHelpMePresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideBaseMarkingPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCamerasPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideConnectTapPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCrptDocumentCardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCrptDocumentsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDeliveryWizardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEditPositionTapPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEdoDocsListPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideElectronReceiptPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEquipmentDocumentPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEquipmentEditQuantityPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEquipmentGridPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideExpiresWizardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideFeedbackPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideGiftCertificatePresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryConfirmWizardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryCorrectionPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryRawPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryRecheckPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventorySemisPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideKioskPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideNotificationsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderBoardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderEditPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderPayContainerPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderPayPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderScreenPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderSettingsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePendingReceiptsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePlanAddElementPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePlanFilterPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePromoInfoPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePromoWizardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideReceiptCommentPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideRequestEditQuantityPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideResourcesPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideSalesCounterPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideScannerCheckPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideShiftInventoryConfirmPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideShipmentPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideStopListPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTapsListPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTerminalSelectPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTimeSheetHoursPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTimeSheetPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTimeSheetTimePresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTvBoardPresenterFactory;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackMvpView;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackPresenter;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackPresenter_Factory;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeMvpView;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMePresenter;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMePresenter_Factory;
import ru.evvitra.pos.ui.cameras.CamerasMvpView;
import ru.evvitra.pos.ui.cameras.CamerasPresenter;
import ru.evvitra.pos.ui.cameras.CamerasPresenter_Factory;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectPresenter_Factory;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentPresenter_Factory;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptMvpView;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptPresenter;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptPresenter_Factory;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsPresenter_Factory;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsMvpView;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsPresenter;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsPresenter_Factory;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardMvpView;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardPresenter;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardPresenter_Factory;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapMvpView;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapPresenter;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapPresenter_Factory;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapMvpView;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapPresenter;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapPresenter_Factory;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListPresenter_Factory;
import ru.evvitra.pos.ui.delivery.DeliveryWizardMvpView;
import ru.evvitra.pos.ui.delivery.DeliveryWizardPresenter;
import ru.evvitra.pos.ui.delivery.DeliveryWizardPresenter_Factory;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentMvpView;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentPresenter;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentPresenter_Factory;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityMvpView;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityPresenter;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityPresenter_Factory;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridMvpView;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridPresenter;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridPresenter_Factory;
import ru.evvitra.pos.ui.expires.ExpiresWizardMvpView;
import ru.evvitra.pos.ui.expires.ExpiresWizardPresenter;
import ru.evvitra.pos.ui.expires.ExpiresWizardPresenter_Factory;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardMvpView;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardPresenter;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardPresenter_Factory;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpView;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawPresenter;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawPresenter_Factory;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpView;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckPresenter;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckPresenter_Factory;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpView;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisPresenter;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisPresenter_Factory;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionMvpView;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionPresenter;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionPresenter_Factory;
import ru.evvitra.pos.ui.kiosk.KioskMvpView;
import ru.evvitra.pos.ui.kiosk.KioskPresenter;
import ru.evvitra.pos.ui.kiosk.KioskPresenter_Factory;
import ru.evvitra.pos.ui.marking.base.BaseMarkingMvpView;
import ru.evvitra.pos.ui.marking.base.BaseMarkingPresenter;
import ru.evvitra.pos.ui.marking.base.BaseMarkingPresenter_Factory;
import ru.evvitra.pos.ui.marking.check.ScannerCheckPresenter_Factory;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateMvpView;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificatePresenter;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificatePresenter_Factory;
import ru.evvitra.pos.ui.orders.OrderScreenPresenter_Factory;
import ru.evvitra.pos.ui.orders.board.OrderBoardMvpView;
import ru.evvitra.pos.ui.orders.board.OrderBoardPresenter;
import ru.evvitra.pos.ui.orders.board.OrderBoardPresenter_Factory;
import ru.evvitra.pos.ui.orders.edit.OrderEditPresenter_Factory;
import ru.evvitra.pos.ui.orders.pay.OrderPayPresenter_Factory;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerPresenter_Factory;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsPresenter_Factory;
import ru.evvitra.pos.ui.plan.add.PlanAddElementPresenter_Factory;
import ru.evvitra.pos.ui.plan.filter.PlanFilterPresenter_Factory;
import ru.evvitra.pos.ui.plan.resources.ResourcesPresenter_Factory;
import ru.evvitra.pos.ui.promo.counter.SalesCounterPresenter_Factory;
import ru.evvitra.pos.ui.promo.info.PromoComboPresenter_Factory;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardPresenter_Factory;
import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpView;
import ru.evvitra.pos.ui.quality.notifications.NotificationsPresenter;
import ru.evvitra.pos.ui.quality.notifications.NotificationsPresenter_Factory;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityPresenter_Factory;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmPresenter_Factory;
import ru.evvitra.pos.ui.shipment.ShipmentPresenter_Factory;
import ru.evvitra.pos.ui.stoplist.StopListMvpView;
import ru.evvitra.pos.ui.stoplist.StopListPresenter;
import ru.evvitra.pos.ui.stoplist.StopListPresenter_Factory;
import ru.evvitra.pos.ui.timesheet.TimeSheetPresenter_Factory;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursPresenter_Factory;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimePresenter_Factory;
import ru.evvitra.pos.ui.tv.board.TvBoardPresenter_Factory;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListMvpView;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListPresenter;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListPresenter_Factory;

/**
 * Activity-level component. It keeps one Provider per shared dependency, and FragmentComponentImpl
 * reads these fields to build presenters. Because FragmentComponentImpl is a non-static inner
 * class, every instance of it holds a reference to the DaggerActivityComponent that created it.
 * That keeps this component and all of its providers reachable for as long as the fragment
 * component lives.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * None of these provider fields is final, and initialize2 reads them as they stand at that
   * moment. A factory built there receives the Provider object itself, not a way to look the field
   * up again. If a field is still null when initialize2 runs, that null is what the factory keeps,
   * and assigning the field later does not repair it. All of these fields must therefore be set
   * before any FragmentComponentImpl is initialized.
   */
  private Provider<MyNavigator> appNavigatorProvider;

  private Provider<ApiHelper> apiHelperProvider;

  private Provider<AuthService> authServiceProvider;

  private Provider<CheckProcessor> checkProcessorProvider;

  private Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private Provider<Context> contextProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ReceiptRepository> receiptRepositoryProvider;

  private Provider<ShiftStorage> shiftStorageProvider;

  private Provider<PrintService> printServiceProvider;

  private Provider<KassaService> kassaServiceProvider;

  private Provider<DiscountRepository> discountRepositoryProvider;

  /**
   * Every presenter factory in initialize2 takes this provider. Whether presenters end up sharing
   * one CompositeDisposable depends on how this provider is built, not on anything in
   * FragmentComponentImpl.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<SchedulerFactory> schedulerFactoryProvider;

  private Provider<ProviderRepository> providerRepositoryProvider;

  private Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private Provider<OrdersService> ordersServiceProvider;

  private Provider<CrptService> crptServiceProvider;

  private Provider<ProductionPlanService> productionPlanServiceProvider;

  private Provider<QualityRemarksService> qualityRemarksServiceProvider;

  private Provider<PromoService> promoServiceProvider;

  private Provider<ShiftHelper> shiftHelperProvider;

  private Provider<TapRepository> tapRepositoryProvider;

  private Provider<TapService> tapServiceProvider;

  private Provider<EgaisService> egaisServiceProvider;

  private Provider<CrptDocumentRepository> crptDocumentRepositoryProvider;

  private Provider<PromoRepository> promoRepositoryProvider;

  private Provider<SyncService> syncServiceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider;

  private Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  /**
   * Builds and holds the presenter bindings for fragments, drawing each dependency from the
   * enclosing activity component's providers. Each presenter binding comes in two layers. One is
   * an unscoped factory kept in a field named after the presenter. The other is a DoubleCheck
   * wrapper, kept in the matching provide...Provider field, that routes the presenter through
   * FragmentModule.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Unscoped presenter factories. Each get() on one of these constructs a new presenter,
     * separate from the one cached by the matching provide...Provider. Injecting from both would
     * give a fragment a presenter that is not the one the module binding hands out.
     */
    private Provider<AlertHelpMePresenter<AlertHelpMeMvpView>> alertHelpMePresenterProvider;

    private Provider<FeedbackPresenter<FeedbackMvpView>> feedbackPresenterProvider;

    private Provider<EquipmentDocumentPresenter<EquipmentDocumentMvpView>> equipmentDocumentPresenterProvider;

    private Provider<EquipmentGridPresenter<EquipmentGridMvpView>> equipmentGridPresenterProvider;

    private Provider<EquipmentEditQuantityPresenter<EquipmentEditQuantityMvpView>> equipmentEditQuantityPresenterProvider;

    private Provider<StopListPresenter<StopListMvpView>> stopListPresenterProvider;

    private Provider<CrptDocumentsPresenter<CrptDocumentsMvpView>> crptDocumentsPresenterProvider;

    private Provider<CrptDocumentCardPresenter<CrptDocumentCardMvpView>> crptDocumentCardPresenterProvider;

    private Provider<ConnectTapPresenter<ConnectTapMvpView>> connectTapPresenterProvider;

    private Provider<EditPositionTapPresenter<EditPositionTapMvpView>> editPositionTapPresenterProvider;

    private Provider<KioskPresenter<KioskMvpView>> kioskPresenterProvider;

    private Provider<OrderBoardPresenter<OrderBoardMvpView>> orderBoardPresenterProvider;

    private Provider<BaseMarkingPresenter<BaseMarkingMvpView>> baseMarkingPresenterProvider;

    private Provider<NotificationsPresenter<NotificationsMvpView>> notificationsPresenterProvider;

    private Provider<CamerasPresenter<CamerasMvpView>> camerasPresenterProvider;

    private Provider<InventoryConfirmWizardPresenter<InventoryConfirmWizardMvpView>> inventoryConfirmWizardPresenterProvider;

    private Provider<InventorySemisPresenter<InventorySemisMvpView>> inventorySemisPresenterProvider;

    private Provider<InventoryRawPresenter<InventoryRawMvpView>> inventoryRawPresenterProvider;

    private Provider<InventoryRecheckPresenter<InventoryRecheckMvpView>> inventoryRecheckPresenterProvider;

    private Provider<InventoryCorrectionPresenter<InventoryCorrectionMvpView>> inventoryCorrectionPresenterProvider;

    private Provider<EdoDocsListPresenter<EdoDocsListMvpView>> edoDocsListPresenterProvider;

    private Provider<ElectronReceiptPresenter<ElectronReceiptMvpView>> electronReceiptPresenterProvider;

    private Provider<ExpiresWizardPresenter<ExpiresWizardMvpView>> expiresWizardPresenterProvider;

    private Provider<DeliveryWizardPresenter<DeliveryWizardMvpView>> deliveryWizardPresenterProvider;

    private Provider<GiftCertificatePresenter<GiftCertificateMvpView>> giftCertificatePresenterProvider;

    // Each raw presenter provider is kept in its own field and also wrapped in a scoped provider.
    @SuppressWarnings("unchecked")
    private void initialize2(final FragmentModule fragmentModuleParam) {
      // Java evaluates the arguments first, so the raw field is assigned before the FragmentModule
      // factory is created. Both layers therefore wrap the same factory object.
      // DoubleCheck.provider builds the presenter on the first get() and returns that same object
      // afterwards, with locking so concurrent first calls still yield one instance. The result is
      // one presenter per binding per FragmentComponentImpl, shared by every fragment injected
      // from that component. Each statement here reads only the outer providers and
      // fragmentModuleParam, and writes only its own two fields. No statement depends on another,
      // so they can be reordered or removed one at a time without affecting the rest. The same
      // module instance backs every binding in this method.
      this.provideAlertHelpMePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideAlertHelpMePresenterFactory.create(fragmentModuleParam, alertHelpMePresenterProvider = AlertHelpMePresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, preferencesHelperProvider)));
      this.provideFeedbackPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideFeedbackPresenterFactory.create(fragmentModuleParam, feedbackPresenterProvider = FeedbackPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, preferencesHelperProvider, apiHelperProvider, authServiceProvider, syncServiceProvider)));
      this.provideResourcesPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideResourcesPresenterFactory.create(fragmentModuleParam, resourcesPresenterProvider = ResourcesPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider)));
      // The PromoInfo binding is built from PromoComboPresenter_Factory, so the field names here
      // do not match the presenter class behind them. A search by presenter class name finds
      // promoComboPresenterProvider, not a promoInfo field.
      this.providePromoInfoPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePromoInfoPresenterFactory.create(fragmentModuleParam, promoComboPresenterProvider = PromoComboPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, preferencesHelperProvider, kassaServiceProvider, promoServiceProvider)));
      this.providePlanFilterPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePlanFilterPresenterFactory.create(fragmentModuleParam, planFilterPresenterProvider = PlanFilterPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, productionPlanServiceProvider, kassaServiceProvider)));
      this.provideEquipmentDocumentPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEquipmentDocumentPresenterFactory.create(fragmentModuleParam, equipmentDocumentPresenterProvider = EquipmentDocumentPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, preferencesHelperProvider)));
      // create arguments are positional and must follow the parameter order of this factory's
      // create signature. The order is not shared between factories: some take contextProvider
      // first and others take the composite disposable first. When a line is copied as a template,
      // the order has to be taken from the target factory. Two providers of the same type in
      // swapped positions would still compile.
      this.provideEquipmentGridPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEquipmentGridPresenterFactory.create(fragmentModuleParam, equipmentGridPresenterProvider = EquipmentGridPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, kassaServiceProvider, printServiceProvider, authServiceProvider, syncServiceProvider, productionPlanServiceProvider, schedulerFactoryProvider, contextProvider)));
      // This presenter draws only the composite disposable from the activity component. Every
      // other dependency, if any, has to come through FragmentModule or the presenter itself.
      this.provideEquipmentEditQuantityPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEquipmentEditQuantityPresenterFactory.create(fragmentModuleParam, equipmentEditQuantityPresenterProvider = EquipmentEditQuantityPresenter_Factory.create(provideCompositeDisposableProvider)));
      this.provideOrderPayContainerPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderPayContainerPresenterFactory.create(fragmentModuleParam, orderPayContainerPresenterProvider = OrderPayContainerPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, ordersServiceProvider, preferencesHelperProvider, contextProvider)));
      this.provideOrderPayPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderPayPresenterFactory.create(fragmentModuleParam, orderPayPresenterProvider = OrderPayPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, kassaServiceProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, paymentSystemFactoryProvider, appNavigatorProvider, authServiceProvider)));
      this.provideTerminalSelectPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTerminalSelectPresenterFactory.create(fragmentModuleParam, terminalSelectPresenterProvider = TerminalSelectPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, kassaServiceProvider, paymentSystemFactoryProvider, appNavigatorProvider)));
      this.provideStopListPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideStopListPresenterFactory.create(fragmentModuleParam, stopListPresenterProvider = StopListPresenter_Factory.create(provideCompositeDisposableProvider, apiHelperProvider, nomenclatureRepositoryProvider)));
      this.providePlanAddElementPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePlanAddElementPresenterFactory.create(fragmentModuleParam, planAddElementPresenterProvider = PlanAddElementPresenter_Factory.create(provideCompositeDisposableProvider, nomenclatureRepositoryProvider)));
      // contextProvider comes first here, unlike most of the neighbouring lines. The argument
      // order follows this factory's create signature, not a convention shared across the method.
      this.provideTapsListPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTapsListPresenterFactory.create(fragmentModuleParam, tapsListPresenterProvider = TapsListPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, tapRepositoryProvider, kassaServiceProvider, tapServiceProvider)));
      this.provideCrptDocumentsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCrptDocumentsPresenterFactory.create(fragmentModuleParam, crptDocumentsPresenterProvider = CrptDocumentsPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, crptDocumentRepositoryProvider, tapServiceProvider, gsonProvider)));
      this.provideCrptDocumentCardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCrptDocumentCardPresenterFactory.create(fragmentModuleParam, crptDocumentCardPresenterProvider = CrptDocumentCardPresenter_Factory.create(provideCompositeDisposableProvider, tapServiceProvider)));
      this.provideConnectTapPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideConnectTapPresenterFactory.create(fragmentModuleParam, connectTapPresenterProvider = ConnectTapPresenter_Factory.create(provideCompositeDisposableProvider, tapServiceProvider, egaisServiceProvider, contextProvider, nomenclatureRepositoryProvider, preferencesHelperProvider)));
      this.provideEditPositionTapPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEditPositionTapPresenterFactory.create(fragmentModuleParam, editPositionTapPresenterProvider = EditPositionTapPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, tapRepositoryProvider, tapServiceProvider, authServiceProvider, preferencesHelperProvider, promoRepositoryProvider, crptServiceProvider)));
      this.provideReceiptCommentPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideReceiptCommentPresenterFactory.create(fragmentModuleParam, receiptCommentPresenterProvider = ReceiptCommentPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, contextProvider)));
      this.provideScannerCheckPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideScannerCheckPresenterFactory.create(fragmentModuleParam, scannerCheckPresenterProvider = ScannerCheckPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider)));
      // This presenter has the widest dependency list in the method. Any outer provider it names
      // must already be set, or the factory keeps a null for that dependency.
      this.provideKioskPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideKioskPresenterFactory.create(fragmentModuleParam, kioskPresenterProvider = KioskPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, apiHelperProvider, shiftStorageProvider, printServiceProvider, gsonProvider, receiptRepositoryProvider, checkProcessorProvider, paymentSystemFactoryProvider, kassaServiceProvider, appNavigatorProvider)));
      this.provideOrderScreenPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderScreenPresenterFactory.create(fragmentModuleParam, orderScreenPresenterProvider = OrderScreenPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, ordersServiceProvider, receiptRepositoryProvider)));
      this.provideOrderSettingsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderSettingsPresenterFactory.create(fragmentModuleParam, orderSettingsPresenterProvider = OrderSettingsPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, ordersServiceProvider, kassaServiceProvider)));
      this.provideOrderBoardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderBoardPresenterFactory.create(fragmentModuleParam, orderBoardPresenterProvider = OrderBoardPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, ordersServiceProvider, receiptRepositoryProvider)));
      this.provideBaseMarkingPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideBaseMarkingPresenterFactory.create(fragmentModuleParam, baseMarkingPresenterProvider = BaseMarkingPresenter_Factory.create(provideCompositeDisposableProvider, crptServiceProvider, nomenclatureRepositoryProvider, kassaServiceProvider, preferencesHelperProvider)));
      this.providePendingReceiptsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePendingReceiptsPresenterFactory.create(fragmentModuleParam, pendingReceiptsPresenterProvider = PendingReceiptsPresenter_Factory.create(provideCompositeDisposableProvider, checkProcessorProvider, kassaServiceProvider, authServiceProvider, contextProvider, preferencesHelperProvider, discountRepositoryProvider)));
      this.provideRequestEditQuantityPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideRequestEditQuantityPresenterFactory.create(fragmentModuleParam, requestEditQuantityPresenterProvider = RequestEditQuantityPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, contextProvider, nomenclatureRepositoryProvider, checkProcessorProvider)));
      this.provideOrderEditPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderEditPresenterFactory.create(fragmentModuleParam, orderEditPresenterProvider = OrderEditPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, ordersServiceProvider, preferencesHelperProvider, contextProvider)));
      this.provideNotificationsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideNotificationsPresenterFactory.create(fragmentModuleParam, notificationsPresenterProvider = NotificationsPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, apiHelperProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, qualityRemarksServiceProvider, authServiceProvider, preferencesHelperProvider)));
      this.provideCamerasPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCamerasPresenterFactory.create(fragmentModuleParam, camerasPresenterProvider = CamerasPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, apiHelperProvider, authServiceProvider, preferencesHelperProvider)));
      this.provideTvBoardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTvBoardPresenterFactory.create(fragmentModuleParam, tvBoardPresenterProvider = TvBoardPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, receiptRepositoryProvider, ordersServiceProvider, schedulerFactoryProvider, kassaServiceProvider, syncServiceProvider)));
      this.providePromoWizardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePromoWizardPresenterFactory.create(fragmentModuleParam, promoWizardPresenterProvider = PromoWizardPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, contextProvider, schedulerFactoryProvider, preferencesHelperProvider)));
      this.provideSalesCounterPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideSalesCounterPresenterFactory.create(fragmentModuleParam, salesCounterPresenterProvider = SalesCounterPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, promoServiceProvider)));
      this.provideTimeSheetPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTimeSheetPresenterFactory.create(fragmentModuleParam, timeSheetPresenterProvider = TimeSheetPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, kassaServiceProvider, nomenclatureRepositoryProvider, apiHelperProvider, userRepositoryProvider, authServiceProvider, preferencesHelperProvider)));
      this.provideTimeSheetTimePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTimeSheetTimePresenterFactory.create(fragmentModuleParam, timeSheetTimePresenterProvider = TimeSheetTimePresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, authServiceProvider)));
      this.provideTimeSheetHoursPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTimeSheetHoursPresenterFactory.create(fragmentModuleParam, timeSheetHoursPresenterProvider = TimeSheetHoursPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, authServiceProvider)));
      // The ShiftInventoryConfirm binding is built from ShiftConfirmPresenter_Factory and stored
      // in shiftConfirmPresenterProvider. As with the PromoInfo binding, the module method name
      // and the presenter class differ.
      this.provideShiftInventoryConfirmPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideShiftInventoryConfirmPresenterFactory.create(fragmentModuleParam, shiftConfirmPresenterProvider = ShiftConfirmPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, authServiceProvider, shiftHelperProvider, contextProvider, preferencesHelperProvider, receiptRepositoryProvider, shiftStorageProvider, tapServiceProvider)));
      this.provideInventoryConfirmWizardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryConfirmWizardPresenterFactory.create(fragmentModuleParam, inventoryConfirmWizardPresenterProvider = InventoryConfirmWizardPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, authServiceProvider, schedulerFactoryProvider, preferencesHelperProvider, nomenclatureRepositoryProvider)));
      this.provideInventorySemisPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventorySemisPresenterFactory.create(fragmentModuleParam, inventorySemisPresenterProvider = InventorySemisPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider)));
      this.provideInventoryRawPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryRawPresenterFactory.create(fragmentModuleParam, inventoryRawPresenterProvider = InventoryRawPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, apiHelperProvider, nomenclatureRepositoryProvider)));
      this.provideInventoryRecheckPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryRecheckPresenterFactory.create(fragmentModuleParam, inventoryRecheckPresenterProvider = InventoryRecheckPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, apiHelperProvider, authServiceProvider, nomenclatureRepositoryProvider)));
      this.provideInventoryCorrectionPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryCorrectionPresenterFactory.create(fragmentModuleParam, inventoryCorrectionPresenterProvider = InventoryCorrectionPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, receiptRepositoryProvider, shiftStorageProvider)));
      this.provideEdoDocsListPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEdoDocsListPresenterFactory.create(fragmentModuleParam, edoDocsListPresenterProvider = EdoDocsListPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, preferencesHelperProvider, storeRepositoryProvider)));
      this.provideElectronReceiptPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideElectronReceiptPresenterFactory.create(fragmentModuleParam, electronReceiptPresenterProvider = ElectronReceiptPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, preferencesHelperProvider)));
      this.provideShipmentPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideShipmentPresenterFactory.create(fragmentModuleParam, shipmentPresenterProvider = ShipmentPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, contextProvider, preferencesHelperProvider, providerRepositoryProvider, apiHelperProvider)));
      // Expires and delivery wizards below take the same argument shape. They differ only in the
      // type repository supplied first (expiresTypeRepositoryProvider versus
      // deliveryTypeRepositoryProvider), so the two are easy to mix up when edited side by side.
      this.provideExpiresWizardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideExpiresWizardPresenterFactory.create(fragmentModuleParam, expiresWizardPresenterProvider = ExpiresWizardPresenter_Factory.create(provideCompositeDisposableProvider, expiresTypeRepositoryProvider, authServiceProvider, kassaServiceProvider, contextProvider)));
      this.provideDeliveryWizardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDeliveryWizardPresenterFactory.create(fragmentModuleParam, deliveryWizardPresenterProvider = DeliveryWizardPresenter_Factory.create(provideCompositeDisposableProvider, deliveryTypeRepositoryProvider, authServiceProvider, kassaServiceProvider, contextProvider)));
      this.provideGiftCertificatePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideGiftCertificatePresenterFactory.create(fragmentModuleParam, giftCertificatePresenterProvider = GiftCertificatePresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, contextProvider, nomenclatureRepositoryProvider, apiHelperProvider)));
    }
  }
}
