package ru.evvitra.pos.di.component;

import javax.inject.Provider;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectMvpPresenter;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectMvpView;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectPresenter;
import ru.evvitra.pos.ui.check.cash.PayCashMvpPresenter;
import ru.evvitra.pos.ui.check.cash.PayCashMvpView;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentMvpPresenter;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentMvpView;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentPresenter;
import ru.evvitra.pos.ui.check.mixed.PayMixedMvpPresenter;
import ru.evvitra.pos.ui.check.mixed.PayMixedMvpView;
import ru.evvitra.pos.ui.check.modifier.ModifiersMvpPresenter;
import ru.evvitra.pos.ui.check.modifier.ModifiersMvpView;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsMvpPresenter;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsMvpView;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartMvpPresenter;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartMvpView;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartPresenter;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListMvpView;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListPresenter;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpView;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpView;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpView;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpView;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpView;
import ru.evvitra.pos.ui.journal.check.JournalCheckMvpPresenter;
import ru.evvitra.pos.ui.journal.check.JournalCheckMvpView;
import ru.evvitra.pos.ui.journal.list.ReceiptsListMvpPresenter;
import ru.evvitra.pos.ui.journal.list.ReceiptsListMvpView;
import ru.evvitra.pos.ui.journal.list.ReceiptsListPresenter;
import ru.evvitra.pos.ui.kiosk.KioskMvpPresenter;
import ru.evvitra.pos.ui.kiosk.KioskMvpView;
import ru.evvitra.pos.ui.login.recent.RecentUsersMvpPresenter;
import ru.evvitra.pos.ui.login.recent.RecentUsersMvpView;
import ru.evvitra.pos.ui.login.recent.RecentUsersPresenter;
import ru.evvitra.pos.ui.login.search.SearchUsersMvpPresenter;
import ru.evvitra.pos.ui.login.search.SearchUsersMvpView;
import ru.evvitra.pos.ui.login.search.SearchUsersPresenter;
import ru.evvitra.pos.ui.marking.check.ScannerCheckMvpPresenter;
import ru.evvitra.pos.ui.marking.check.ScannerCheckMvpView;
import ru.evvitra.pos.ui.marking.check.ScannerCheckPresenter;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingMvpView;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingPresenter;
import ru.evvitra.pos.ui.orders.OrderScreenMvpPresenter;
import ru.evvitra.pos.ui.orders.OrderScreenMvpView;
import ru.evvitra.pos.ui.orders.board.OrderBoardMvpPresenter;
import ru.evvitra.pos.ui.orders.board.OrderBoardMvpView;
import ru.evvitra.pos.ui.orders.edit.OrderEditMvpPresenter;
import ru.evvitra.pos.ui.orders.edit.OrderEditMvpView;
import ru.evvitra.pos.ui.orders.pay.OrderPayMvpPresenter;
import ru.evvitra.pos.ui.orders.pay.OrderPayMvpView;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerMvpPresenter;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerMvpView;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsMvpPresenter;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsMvpView;
import ru.evvitra.pos.ui.pay.status.PayStatusMvpPresenter;
import ru.evvitra.pos.ui.pay.status.PayStatusMvpView;
import ru.evvitra.pos.ui.plan.ProductionPlanMvpPresenter;
import ru.evvitra.pos.ui.plan.ProductionPlanMvpView;
import ru.evvitra.pos.ui.plan.add.PlanAddElementMvpPresenter;
import ru.evvitra.pos.ui.plan.add.PlanAddElementMvpView;
import ru.evvitra.pos.ui.plan.filter.PlanFilterMvpPresenter;
import ru.evvitra.pos.ui.plan.filter.PlanFilterMvpView;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonMvpPresenter;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonMvpView;
import ru.evvitra.pos.ui.plan.resources.ResourcesMvpPresenter;
import ru.evvitra.pos.ui.plan.resources.ResourcesMvpView;
import ru.evvitra.pos.ui.plan.resources.ResourcesPresenter;
import ru.evvitra.pos.ui.promo.counter.SalesCounterMvpPresenter;
import ru.evvitra.pos.ui.promo.counter.SalesCounterMvpView;
import ru.evvitra.pos.ui.promo.counter.SalesCounterPresenter;
import ru.evvitra.pos.ui.promo.info.PromoComboMvpPresenter;
import ru.evvitra.pos.ui.promo.info.PromoComboMvpView;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardMvpPresenter;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardMvpView;
import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpPresenter;
import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpView;
import ru.evvitra.pos.ui.reg.link.LinkMvpPresenter;
import ru.evvitra.pos.ui.reg.link.LinkMvpView;
import ru.evvitra.pos.ui.reg.lobby.LobbyMvpPresenter;
import ru.evvitra.pos.ui.reg.lobby.LobbyMvpView;
import ru.evvitra.pos.ui.reg.signup.SignUpMvpPresenter;
import ru.evvitra.pos.ui.reg.signup.SignUpMvpView;
import ru.evvitra.pos.ui.reg.signup.SignUpPresenter;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityMvpPresenter;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityMvpView;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityPresenter;
import ru.evvitra.pos.ui.scan.photo.PhotoScanMvpPresenter;
import ru.evvitra.pos.ui.scan.photo.PhotoScanMvpView;
import ru.evvitra.pos.ui.settings.SettingsMvpPresenter;
import ru.evvitra.pos.ui.settings.SettingsMvpView;
import ru.evvitra.pos.ui.settings.SettingsPresenter;
import ru.evvitra.pos.ui.shift.action.ShiftActionMvpPresenter;
import ru.evvitra.pos.ui.shift.action.ShiftActionMvpView;
import ru.evvitra.pos.ui.shift.action.ShiftActionPresenter;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmMvpPresenter;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmMvpView;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmPresenter;
import ru.evvitra.pos.ui.shift.report.ShiftReportMvpPresenter;
import ru.evvitra.pos.ui.shift.report.ShiftReportMvpView;
import ru.evvitra.pos.ui.shift.report.ShiftReportPresenter;
import ru.evvitra.pos.ui.shipment.ShipmentMvpPresenter;
import ru.evvitra.pos.ui.shipment.ShipmentMvpView;
import ru.evvitra.pos.ui.shipment.ShipmentPresenter;
import ru.evvitra.pos.ui.stoplist.StopListMvpPresenter;
import ru.evvitra.pos.ui.stoplist.StopListMvpView;
import ru.evvitra.pos.ui.stoplist.StopListPresenter;
import ru.evvitra.pos.ui.store.StoresMvpPresenter;
import ru.evvitra.pos.ui.store.StoresMvpView;
import ru.evvitra.pos.ui.store.StoresPresenter;
import ru.evvitra.pos.ui.timesheet.TimeSheetMvpPresenter;
import ru.evvitra.pos.ui.timesheet.TimeSheetMvpView;
import ru.evvitra.pos.ui.timesheet.TimeSheetPresenter;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursMvpPresenter;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursMvpView;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursPresenter;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeMvpPresenter;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeMvpView;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimePresenter;
import ru.evvitra.pos.ui.transfers.TransfersReportMvpPresenter;
import ru.evvitra.pos.ui.transfers.TransfersReportMvpView;
import ru.evvitra.pos.ui.transfers.TransfersReportPresenter;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersMvpPresenter;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersMvpView;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersPresenter;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpPresenter;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpView;
import ru.evvitra.pos.ui.tv.board.TvBoardPresenter;
import ru.evvitra.pos.ui.waybill.WaybillMvpPresenter;
import ru.evvitra.pos.ui.waybill.WaybillMvpView;
import ru.evvitra.pos.ui.waybill.WaybillPresenter;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectMvpPresenter;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectMvpView;

/**
 * Implements ActivityComponent. The only member shown is the nested fragment-level component,
 * which holds one Provider field per presenter binding it serves.
 */
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Non-static inner class, so every instance belongs to one enclosing DaggerActivityComponent and
   * can reach that instance's members. It cannot be created without an enclosing instance.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Fields come in two shapes. A field named provide...PresenterProvider is typed by the
     * presenter interface bound to its own view interface. A field named ...PresenterProvider,
     * without the prefix, is typed by the concrete presenter class. Screens such as Link, Lobby,
     * OrderScreen, Modifiers, PayCash and Kiosk have only the interface-typed field. When adding a
     * screen, keep the generic view argument matched to the presenter, as on every line here.
     */
    private Provider<RecentUsersMvpPresenter<RecentUsersMvpView>> provideRecentUsersPresenterProvider;
    /**
     * Typed by the concrete RecentUsersPresenter rather than the RecentUsersMvpPresenter interface
     * held by the field above. Code that needs the concrete type has to read this field, not the
     * interface one.
     */
    private Provider<RecentUsersPresenter<RecentUsersMvpView>> recentUsersPresenterProvider;
    private Provider<SearchUsersMvpPresenter<SearchUsersMvpView>> provideSearchUsersPresenterProvider;
    private Provider<SearchUsersPresenter<SearchUsersMvpView>> searchUsersPresenterProvider;
    private Provider<SignUpMvpPresenter<SignUpMvpView>> provideSignUpPresenterProvider;
    private Provider<SignUpPresenter<SignUpMvpView>> signUpPresenterProvider;
    private Provider<LinkMvpPresenter<LinkMvpView>> provideLinkPresenterProvider;
    private Provider<LobbyMvpPresenter<LobbyMvpView>> provideLobbyPresenterProvider;
    private Provider<OrderScreenMvpPresenter<OrderScreenMvpView>> provideOrderScreenPresenterProvider;
    private Provider<OrderBoardMvpPresenter<OrderBoardMvpView>> provideOrderBoardPresenterProvider;
    private Provider<OrderEditMvpPresenter<OrderEditMvpView>> provideOrderEditPresenterProvider;
    private Provider<OrderSettingsMvpPresenter<OrderSettingsMvpView>> provideOrderSettingsPresenterProvider;
    private Provider<OrderPayContainerMvpPresenter<OrderPayContainerMvpView>> provideOrderPayContainerPresenterProvider;
    private Provider<OrderPayMvpPresenter<OrderPayMvpView>> provideOrderPayPresenterProvider;
    private Provider<TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView>> provideTobaccoMarkingPresenterProvider;
    private Provider<TobaccoMarkingPresenter<TobaccoMarkingMvpView>> tobaccoMarkingPresenterProvider;
    private Provider<ScannerCheckMvpPresenter<ScannerCheckMvpView>> provideScannerCheckPresenterProvider;
    private Provider<ScannerCheckPresenter<ScannerCheckMvpView>> scannerCheckPresenterProvider;
    private Provider<PromoWizardMvpPresenter<PromoWizardMvpView>> providePromoWizardPresenterProvider;
    /**
     * Name and type differ here: the name says PromoInfo, but the field holds a
     * PromoComboMvpPresenter from the promo.info package. Look this field up by its type, not by a
     * name built from the presenter class.
     */
    private Provider<PromoComboMvpPresenter<PromoComboMvpView>> providePromoInfoPresenterProvider;
    private Provider<SalesCounterMvpPresenter<SalesCounterMvpView>> provideSalesCounterPresenterProvider;
    private Provider<SalesCounterPresenter<SalesCounterMvpView>> salesCounterPresenterProvider;
    private Provider<QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView>> provideQuickCategoriesToCartPresenterProvider;
    private Provider<QuickCategoriesToCartPresenter<QuickCategoriesToCartMvpView>> quickCategoriesToCartPresenterProvider;
    private Provider<TimeSheetMvpPresenter<TimeSheetMvpView>> provideTimeSheetPresenterProvider;
    private Provider<TimeSheetPresenter<TimeSheetMvpView>> timeSheetPresenterProvider;
    private Provider<TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView>> provideTimeSheetHoursPresenterProvider;
    private Provider<TimeSheetHoursPresenter<TimeSheetHoursMvpView>> timeSheetHoursPresenterProvider;
    private Provider<TerminalSelectMvpPresenter<TerminalSelectMvpView>> provideTerminalSelectPresenterProvider;
    private Provider<TerminalSelectPresenter<TerminalSelectMvpView>> terminalSelectPresenterProvider;
    private Provider<TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView>> provideTimeSheetTimePresenterProvider;
    private Provider<TimeSheetTimePresenter<TimeSheetTimeMvpView>> timeSheetTimePresenterProvider;
    private Provider<ModifiersMvpPresenter<ModifiersMvpView>> provideModifiersPresenterProvider;
    private Provider<ReceiptsListMvpPresenter<ReceiptsListMvpView>> provideReceiptsListPresenterProvider;
    private Provider<ReceiptsListPresenter<ReceiptsListMvpView>> receiptsListPresenterProvider;
    private Provider<JournalCheckMvpPresenter<JournalCheckMvpView>> provideJournalCheckPresenterProvider;
    private Provider<NotificationsMvpPresenter<NotificationsMvpView>> provideNotificationsPresenterProvider;
    private Provider<ProductionPlanMvpPresenter<ProductionPlanMvpView>> provideProductionPlanPresenterProvider;
    private Provider<PlanFilterMvpPresenter<PlanFilterMvpView>> providePlanFilterPresenterProvider;
    private Provider<ResourcesMvpPresenter<ResourcesMvpView>> provideResourcesPresenterProvider;
    private Provider<ResourcesPresenter<ResourcesMvpView>> resourcesPresenterProvider;
    private Provider<PlanAddElementMvpPresenter<PlanAddElementMvpView>> providePlanAddElementPresenterProvider;
    private Provider<PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView>> providePlanRejectReasonPresenterProvider;
    private Provider<ShiftActionMvpPresenter<ShiftActionMvpView>> provideShiftActionPresenterProvider;
    private Provider<ShiftActionPresenter<ShiftActionMvpView>> shiftActionPresenterProvider;
    /**
     * Name and type differ here too: the name says ShiftInventoryConfirm, but the field holds a
     * ShiftConfirmMvpPresenter. The concrete ShiftConfirmPresenter field below follows the plain
     * naming.
     */
    private Provider<ShiftConfirmMvpPresenter<ShiftConfirmMvpView>> provideShiftInventoryConfirmPresenterProvider;
    private Provider<ShiftConfirmPresenter<ShiftConfirmMvpView>> shiftConfirmPresenterProvider;
    private Provider<InventoryWizardMvpPresenter<InventoryWizardMvpView>> provideInventoryWizardPresenterProvider;
    private Provider<InventoryTypeMvpPresenter<InventoryTypeMvpView>> provideInventoryTypePresenterProvider;
    private Provider<InventoryRawMvpPresenter<InventoryRawMvpView>> provideInventoryRawPresenterProvider;
    private Provider<InventorySemisMvpPresenter<InventorySemisMvpView>> provideInventorySemisPresenterProvider;
    private Provider<InventoryRecheckMvpPresenter<InventoryRecheckMvpView>> provideInventoryRecheckPresenterProvider;
    private Provider<ShiftReportMvpPresenter<ShiftReportMvpView>> provideShiftReportPresenterProvider;
    private Provider<ShiftReportPresenter<ShiftReportMvpView>> shiftReportPresenterProvider;
    private Provider<TapsListMvpPresenter<TapsListMvpView>> provideTapsListPresenterProvider;
    private Provider<TapsListPresenter<TapsListMvpView>> tapsListPresenterProvider;
    private Provider<PhotoScanMvpPresenter<PhotoScanMvpView>> providePhotoScanPresenterProvider;
    private Provider<SettingsMvpPresenter<SettingsMvpView>> provideSettingsPresenterProvider;
    private Provider<SettingsPresenter<SettingsMvpView>> settingsPresenterProvider;
    private Provider<StopListMvpPresenter<StopListMvpView>> provideStopListPresenterProvider;
    private Provider<StopListPresenter<StopListMvpView>> stopListPresenterProvider;
    private Provider<PayCashMvpPresenter<PayCashMvpView>> providePayCashPresenterProvider;
    private Provider<PayMixedMvpPresenter<PayMixedMvpView>> providePayMixedPresenterProvider;
    private Provider<PayStatusMvpPresenter<PayStatusMvpView>> providePayStatusPresenterProvider;
    private Provider<RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView>> provideRequestEditQuantityPresenterProvider;
    private Provider<RequestEditQuantityPresenter<RequestEditQuantityMvpView>> requestEditQuantityPresenterProvider;
    private Provider<PendingReceiptsMvpPresenter<PendingReceiptsMvpView>> providePendingReceiptsPresenterProvider;
    private Provider<TransfersReportMvpPresenter<TransfersReportMvpView>> provideTransfersReportPresenterProvider;
    private Provider<TransfersReportPresenter<TransfersReportMvpView>> transfersReportPresenterProvider;
    private Provider<TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView>> provideTransfersReportFiltersPresenterProvider;
    private Provider<TransfersReportFiltersPresenter<TransfersReportFiltersMvpView>> transfersReportFiltersPresenterProvider;
    private Provider<ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView>> provideProductsMultiSelectPresenterProvider;
    private Provider<ShipmentMvpPresenter<ShipmentMvpView>> provideShipmentPresenterProvider;
    private Provider<ShipmentPresenter<ShipmentMvpView>> shipmentPresenterProvider;
    private Provider<StoresMvpPresenter<StoresMvpView>> provideStoresPresenterProvider;
    private Provider<StoresPresenter<StoresMvpView>> storesPresenterProvider;
    private Provider<ReceiptCommentMvpPresenter<ReceiptCommentMvpView>> provideReceiptCommentPresenterProvider;
    private Provider<ReceiptCommentPresenter<ReceiptCommentMvpView>> receiptCommentPresenterProvider;
    private Provider<WaybillMvpPresenter<WaybillMvpView>> provideWaybillPresenterProvider;
    private Provider<WaybillPresenter<WaybillMvpView>> waybillPresenterProvider;
    private Provider<KioskMvpPresenter<KioskMvpView>> provideKioskPresenterProvider;
    private Provider<TvBoardMvpPresenter<TvBoardMvpView>> provideTvBoardPresenterProvider;
    /**
     * None of these fields is final, so each one stays null until something assigns it. Reading a
     * field before it has been assigned yields null rather than a Provider.
     */
    private Provider<TvBoardPresenter<TvBoardMvpView>> tvBoardPresenterProvider;

    /**
     * Private, so only code inside DaggerActivityComponent can create a fragment component. Every
     * instance is initialised from exactly one FragmentModule, passed in by the enclosing
     * component.
     */
    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
      // Set-up is split across two methods that take the same module, and they run in this fixed
      // order. Any field filled by initialize2 is still null while initialize runs, so a step that
      // reads another field has to come after the step that sets it.
      initialize(fragmentModuleParam);
      // Runs last. Once it returns, the constructor does nothing more, so the fields hold whatever
      // the two methods left in them.
      initialize2(fragmentModuleParam);
    }

  }
}
