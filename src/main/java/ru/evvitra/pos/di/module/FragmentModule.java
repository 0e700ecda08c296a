/*
 * Declares the Dagger bindings for a fragment-level component. It holds the Fragment it was built
 * with and hands that Fragment out. It also maps each screen's presenter interface, parameterized
 * with that screen's view interface, to the matching presenter class. Each presenter method
 * receives the concrete presenter that Dagger has already built and returns it unchanged, typed as
 * the interface, so injection sites ask for the interface. Every presenter binding carries
 * @PerFragment, while the Fragment binding carries only @Provides.
 */
package ru.evvitra.pos.di.module;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackMvpPresenter;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackMvpView;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackPresenter;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeMvpPresenter;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeMvpView;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMePresenter;
import ru.evvitra.pos.ui.cameras.CamerasMvpPresenter;
import ru.evvitra.pos.ui.cameras.CamerasMvpView;
import ru.evvitra.pos.ui.cameras.CamerasPresenter;
import ru.evvitra.pos.ui.check.CheckMvpPresenter;
import ru.evvitra.pos.ui.check.CheckMvpView;
import ru.evvitra.pos.ui.check.CheckPresenter;
import ru.evvitra.pos.ui.check.card.CashlessConfirmMvpPresenter;
import ru.evvitra.pos.ui.check.card.CashlessConfirmMvpView;
import ru.evvitra.pos.ui.check.card.CashlessConfirmPresenter;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectMvpPresenter;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectMvpView;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectPresenter;
import ru.evvitra.pos.ui.check.cash.PayCashMvpPresenter;
import ru.evvitra.pos.ui.check.cash.PayCashMvpView;
import ru.evvitra.pos.ui.check.cash.PayCashPresenter;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentMvpPresenter;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentMvpView;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentPresenter;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmMvpPresenter;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmMvpView;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmPresenter;
import ru.evvitra.pos.ui.check.edit.EditPositionMvpPresenter;
import ru.evvitra.pos.ui.check.edit.EditPositionMvpView;
import ru.evvitra.pos.ui.check.edit.EditPositionPresenter;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoMvpPresenter;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoMvpView;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoPresenter;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityMvpPresenter;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityMvpView;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityPresenter;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptMvpPresenter;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptMvpView;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptPresenter;
import ru.evvitra.pos.ui.check.mixed.PayMixedMvpPresenter;
import ru.evvitra.pos.ui.check.mixed.PayMixedMvpView;
import ru.evvitra.pos.ui.check.mixed.PayMixedPresenter;
import ru.evvitra.pos.ui.check.modifier.ModifiersMvpPresenter;
import ru.evvitra.pos.ui.check.modifier.ModifiersMvpView;
import ru.evvitra.pos.ui.check.modifier.ModifiersPresenter;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsMvpPresenter;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsMvpView;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsPresenter;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartMvpPresenter;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartMvpView;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartPresenter;
import ru.evvitra.pos.ui.client.ClientMvpPresenter;
import ru.evvitra.pos.ui.client.ClientMvpView;
import ru.evvitra.pos.ui.client.ClientPresenter;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsMvpPresenter;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsMvpView;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsPresenter;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardMvpPresenter;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardMvpView;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardPresenter;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapMvpView;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapPresenter;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapMvpView;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapPresenter;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListMvpView;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListPresenter;
import ru.evvitra.pos.ui.delivery.DeliveryWizardMvpPresenter;
import ru.evvitra.pos.ui.delivery.DeliveryWizardMvpView;
import ru.evvitra.pos.ui.delivery.DeliveryWizardPresenter;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentMvpPresenter;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentMvpView;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentPresenter;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityMvpPresenter;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityMvpView;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityPresenter;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridMvpPresenter;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridMvpView;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridPresenter;
import ru.evvitra.pos.ui.expires.ExpiresWizardMvpPresenter;
import ru.evvitra.pos.ui.expires.ExpiresWizardMvpView;
import ru.evvitra.pos.ui.expires.ExpiresWizardPresenter;
import ru.evvitra.pos.ui.grid.GridMvpPresenter;
import ru.evvitra.pos.ui.grid.GridMvpView;
import ru.evvitra.pos.ui.grid.GridPresenter;
import ru.evvitra.pos.ui.help.HelpMvpPresenter;
import ru.evvitra.pos.ui.help.HelpMvpView;
import ru.evvitra.pos.ui.help.HelpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardMvpView;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardPresenter;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpView;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawPresenter;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpView;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckPresenter;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpView;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisPresenter;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpView;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardPresenter;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesMvpView;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesPresenter;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionMvpView;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionPresenter;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpView;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypePresenter;
import ru.evvitra.pos.ui.journal.check.JournalCheckMvpPresenter;
import ru.evvitra.pos.ui.journal.check.JournalCheckMvpView;
import ru.evvitra.pos.ui.journal.check.JournalCheckPresenter;
import ru.evvitra.pos.ui.journal.list.ReceiptsListMvpPresenter;
import ru.evvitra.pos.ui.journal.list.ReceiptsListMvpView;
import ru.evvitra.pos.ui.journal.list.ReceiptsListPresenter;
import ru.evvitra.pos.ui.journal.slip.BankSlipMvpPresenter;
import ru.evvitra.pos.ui.journal.slip.BankSlipMvpView;
import ru.evvitra.pos.ui.journal.slip.BankSlipPresenter;
import ru.evvitra.pos.ui.kiosk.KioskMvpPresenter;
import ru.evvitra.pos.ui.kiosk.KioskMvpView;
import ru.evvitra.pos.ui.kiosk.KioskPresenter;
import ru.evvitra.pos.ui.login.auth.AuthUsersMvpPresenter;
import ru.evvitra.pos.ui.login.auth.AuthUsersMvpView;
import ru.evvitra.pos.ui.login.auth.AuthUsersPresenter;
import ru.evvitra.pos.ui.login.recent.RecentUsersMvpPresenter;
import ru.evvitra.pos.ui.login.recent.RecentUsersMvpView;
import ru.evvitra.pos.ui.login.recent.RecentUsersPresenter;
import ru.evvitra.pos.ui.login.search.SearchUsersMvpPresenter;
import ru.evvitra.pos.ui.login.search.SearchUsersMvpView;
import ru.evvitra.pos.ui.login.search.SearchUsersPresenter;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingMvpView;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingPresenter;
import ru.evvitra.pos.ui.marking.base.BaseMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.base.BaseMarkingMvpView;
import ru.evvitra.pos.ui.marking.base.BaseMarkingPresenter;
import ru.evvitra.pos.ui.marking.check.ScannerCheckMvpPresenter;
import ru.evvitra.pos.ui.marking.check.ScannerCheckMvpView;
import ru.evvitra.pos.ui.marking.check.ScannerCheckPresenter;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateMvpPresenter;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateMvpView;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificatePresenter;
import ru.evvitra.pos.ui.marking.state.EgaisStatusMvpPresenter;
import ru.evvitra.pos.ui.marking.state.EgaisStatusMvpView;
import ru.evvitra.pos.ui.marking.state.EgaisStatusPresenter;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingMvpView;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingPresenter;
import ru.evvitra.pos.ui.move.AmountsToAddressMvpPresenter;
import ru.evvitra.pos.ui.move.AmountsToAddressMvpView;
import ru.evvitra.pos.ui.move.AmountsToAddressPresenter;
import ru.evvitra.pos.ui.orders.OrderScreenMvpPresenter;
import ru.evvitra.pos.ui.orders.OrderScreenMvpView;
import ru.evvitra.pos.ui.orders.OrderScreenPresenter;
import ru.evvitra.pos.ui.orders.board.OrderBoardMvpPresenter;
import ru.evvitra.pos.ui.orders.board.OrderBoardMvpView;
import ru.evvitra.pos.ui.orders.board.OrderBoardPresenter;
import ru.evvitra.pos.ui.orders.edit.OrderEditMvpPresenter;
import ru.evvitra.pos.ui.orders.edit.OrderEditMvpView;
import ru.evvitra.pos.ui.orders.edit.OrderEditPresenter;
import ru.evvitra.pos.ui.orders.pay.OrderPayMvpPresenter;
import ru.evvitra.pos.ui.orders.pay.OrderPayMvpView;
import ru.evvitra.pos.ui.orders.pay.OrderPayPresenter;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerMvpPresenter;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerMvpView;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerPresenter;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsMvpPresenter;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsMvpView;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsPresenter;
import ru.evvitra.pos.ui.pay.status.PayStatusMvpPresenter;
import ru.evvitra.pos.ui.pay.status.PayStatusMvpView;
import ru.evvitra.pos.ui.pay.status.PayStatusPresenter;
import ru.evvitra.pos.ui.plan.ProductionPlanMvpPresenter;
import ru.evvitra.pos.ui.plan.ProductionPlanMvpView;
import ru.evvitra.pos.ui.plan.ProductionPlanPresenter;
import ru.evvitra.pos.ui.plan.add.PlanAddElementMvpPresenter;
import ru.evvitra.pos.ui.plan.add.PlanAddElementMvpView;
import ru.evvitra.pos.ui.plan.add.PlanAddElementPresenter;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityMvpPresenter;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityMvpView;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityPresenter;
import ru.evvitra.pos.ui.plan.filter.PlanFilterMvpPresenter;
import ru.evvitra.pos.ui.plan.filter.PlanFilterMvpView;
import ru.evvitra.pos.ui.plan.filter.PlanFilterPresenter;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonMvpPresenter;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonMvpView;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonPresenter;
import ru.evvitra.pos.ui.plan.resources.ResourcesMvpPresenter;
import ru.evvitra.pos.ui.plan.resources.ResourcesMvpView;
import ru.evvitra.pos.ui.plan.resources.ResourcesPresenter;
import ru.evvitra.pos.ui.promo.counter.SalesCounterMvpPresenter;
import ru.evvitra.pos.ui.promo.counter.SalesCounterMvpView;
import ru.evvitra.pos.ui.promo.counter.SalesCounterPresenter;
import ru.evvitra.pos.ui.promo.info.PromoComboMvpPresenter;
import ru.evvitra.pos.ui.promo.info.PromoComboMvpView;
import ru.evvitra.pos.ui.promo.info.PromoComboPresenter;
import ru.evvitra.pos.ui.promo.list.PromoListMvpPresenter;
import ru.evvitra.pos.ui.promo.list.PromoListMvpView;
import ru.evvitra.pos.ui.promo.list.PromoListPresenter;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardMvpPresenter;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardMvpView;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardPresenter;
import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpPresenter;
import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpView;
import ru.evvitra.pos.ui.quality.notifications.NotificationsPresenter;
import ru.evvitra.pos.ui.reg.link.LinkMvpPresenter;
import ru.evvitra.pos.ui.reg.link.LinkMvpView;
import ru.evvitra.pos.ui.reg.link.LinkPresenter;
import ru.evvitra.pos.ui.reg.lobby.LobbyMvpPresenter;
import ru.evvitra.pos.ui.reg.lobby.LobbyMvpView;
import ru.evvitra.pos.ui.reg.lobby.LobbyPresenter;
import ru.evvitra.pos.ui.reg.signup.SignUpMvpPresenter;
import ru.evvitra.pos.ui.reg.signup.SignUpMvpView;
import ru.evvitra.pos.ui.reg.signup.SignUpPresenter;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityMvpPresenter;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityMvpView;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityPresenter;
import ru.evvitra.pos.ui.scan.photo.PhotoScanMvpPresenter;
import ru.evvitra.pos.ui.scan.photo.PhotoScanMvpView;
import ru.evvitra.pos.ui.scan.photo.PhotoScanPresenter;
import ru.evvitra.pos.ui.settings.SettingsMvpPresenter;
import ru.evvitra.pos.ui.settings.SettingsMvpView;
import ru.evvitra.pos.ui.settings.SettingsPresenter;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsMvpView;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsPresenter;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanMvpView;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanPresenter;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectMvpView;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectPresenter;
import ru.evvitra.pos.ui.shift.action.ShiftActionMvpPresenter;
import ru.evvitra.pos.ui.shift.action.ShiftActionMvpView;
import ru.evvitra.pos.ui.shift.action.ShiftActionPresenter;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardMvpPresenter;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardMvpView;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardPresenter;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashMvpPresenter;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashMvpView;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashPresenter;
import ru.evvitra.pos.ui.shift.cash.CashInOutMvpPresenter;
import ru.evvitra.pos.ui.shift.cash.CashInOutMvpView;
import ru.evvitra.pos.ui.shift.cash.CashInOutPresenter;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmMvpPresenter;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmMvpView;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmPresenter;
import ru.evvitra.pos.ui.shift.correction.CorrectionMvpPresenter;
import ru.evvitra.pos.ui.shift.correction.CorrectionMvpView;
import ru.evvitra.pos.ui.shift.correction.CorrectionPresenter;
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
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListMvpPresenter;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListMvpView;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListPresenter;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectMvpPresenter;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectMvpView;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectPresenter;

/**
 * The module has instance state: its only constructor takes a Fragment, so Dagger cannot create it
 * by itself. Each component that lists this module must be given a FragmentModule when it is
 * built, and that instance decides which Fragment the component provides. The order of the methods
 * below has no effect on the graph.
 */
@Module
public class FragmentModule {

    /**
     * Set once in the constructor and only read afterwards. The generated component keeps this
     * module in order to call its instance methods, so the Fragment stays reachable for as long as
     * that component object does.
     */
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Unscoped, so Dagger calls this method on every request, but each call returns the same
     * stored field, so every injection point in the component gets one and the same Fragment. The
     * key is the androidx Fragment type itself, so a request for a Fragment subclass does not
     * match this binding.
     */
    @Provides
    Fragment provideFragment() {
        return mFragment;
    }

    /**
     * The presenter bindings from here down all follow one pattern. Dagger builds the argument
     * from whatever binding the graph has for AlertHelpMePresenter<AlertHelpMeMvpView>. If this
     * key is requested and that binding is missing, the component fails at compile time, not at
     * runtime.
     */
    @Provides
    @PerFragment
    AlertHelpMeMvpPresenter<AlertHelpMeMvpView> provideAlertHelpMePresenter(
        AlertHelpMePresenter<AlertHelpMeMvpView> presenter) {
        // Returns the very object it was given, only seen through the interface type; nothing is
        // copied or wrapped.
        return presenter;
    }

    @Provides
    @PerFragment
    AmountsToAddressMvpPresenter<AmountsToAddressMvpView> provideAmountsToAddressPresenter(
        AmountsToAddressPresenter<AmountsToAddressMvpView> presenter) {
        return presenter;
    }

    /**
     * The type argument is part of the key. An injection point that asks for AuthUsersMvpPresenter
     * with another view type, or for the raw interface, does not match this method and is reported
     * as a missing binding.
     */
    @Provides
    @PerFragment
    AuthUsersMvpPresenter<AuthUsersMvpView> provideAuthUsersPresenter(
        AuthUsersPresenter<AuthUsersMvpView> presenter) {
        return presenter;
    }

    /**
     * Requests for the concrete BankSlipPresenter<BankSlipMvpView> are not served by this method,
     * so they do not go through the instance cached for the interface key. Sharing the cached
     * presenter requires injecting the interface.
     */
    @Provides
    @PerFragment
    BankSlipMvpPresenter<BankSlipMvpView> provideBankSlipPresenter(
        BankSlipPresenter<BankSlipMvpView> presenter) {
        return presenter;
    }

    /**
     * Bound only under the base marking interface. The alco, tobacco, check, giftSert and state
     * packages under ui.marking each get their own method below, so a request for
     * BaseMarkingMvpPresenter does not yield one of their presenters.
     */
    @Provides
    @PerFragment
    BaseMarkingMvpPresenter<BaseMarkingMvpView> provideBaseMarkingPresenter(
        BaseMarkingPresenter<BaseMarkingMvpView> presenter) {
        return presenter;
    }

    /**
     * Dagger creates scoped bindings lazily. CamerasPresenter is built on the first request for
     * this key, not when the component is created, and not at all if nothing asks for it.
     */
    @Provides
    @PerFragment
    CamerasMvpPresenter<CamerasMvpView> provideCamerasPresenter(
        CamerasPresenter<CamerasMvpView> presenter) {
        return presenter;
    }

    /**
     * Binding for the ui.shift.cash screen. Wrapping the request in Provider or Lazy does not
     * bypass the scope: each get() on either returns the one instance cached for the component.
     */
    @Provides
    @PerFragment
    CashInOutMvpPresenter<CashInOutMvpView> provideCashInOutPresenter(
        CashInOutPresenter<CashInOutMvpView> presenter) {
        return presenter;
    }

    /**
     * If two threads make the first request at the same moment, Dagger's double-checked caching of
     * scoped bindings still keeps a single CashlessConfirmPresenter, and both callers receive it.
     */
    @Provides
    @PerFragment
    CashlessConfirmMvpPresenter<CashlessConfirmMvpView> provideCashlessConfirmPresenter(
        CashlessConfirmPresenter<CashlessConfirmMvpView> presenter) {
        return presenter;
    }

    /**
     * Card counterpart of the cash balance binding that follows. The two keys differ, so a screen
     * that injects both receives two separate presenters that share no state through this module.
     */
    @Provides
    @PerFragment
    CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView> provideCheckBalanceCardPresenter(
        CheckBalanceCardPresenter<CheckBalanceCardMvpView> presenter) {
        return presenter;
    }

    /**
     * The method name leaves out Cash, but Dagger looks only at the return type, so this binds
     * CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView>. Renaming the method changes nothing
     * for injection; changing the return type does.
     */
    @Provides
    @PerFragment
    CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView> provideCheckBalancePresenter(
        CheckBalanceCashPresenter<CheckBalanceCashMvpView> presenter) {
        return presenter;
    }

    /**
     * Binding for the check screen in ui.check. Its sub-screens under ui.check (card, cash,
     * comment, confirm, edit, electron and others) each have their own key here, so none of them
     * receives this instance by injecting its own interface.
     */
    @Provides
    @PerFragment
    CheckMvpPresenter<CheckMvpView> provideCheckPresenter(
            CheckPresenter<CheckMvpView> presenter) {
        return presenter;
    }

    /**
     * Scoped like the rest, so the ClientPresenter lives as long as the component object that
     * caches it. A component kept alive longer keeps this presenter alive too.
     */
    @Provides
    @PerFragment
    ClientMvpPresenter<ClientMvpView> provideClientPresenter(
        ClientPresenter<ClientMvpView> presenter) {
        return presenter;
    }

    /**
     * Binding for ui.crpt.taps.connect. The sibling taps edit and list screens are bound further
     * down under separate keys, so each of the three taps screens gets its own cached presenter.
     */
    @Provides
    @PerFragment
    ConnectTapMvpPresenter<ConnectTapMvpView> provideConnectTapPresenter(
        ConnectTapPresenter<ConnectTapMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.shift.correction presenter. InventoryCorrectionMvpPresenter below is a separate
     * key, so this instance is not given to a request for the inventory one, even though the names
     * are alike.
     */
    @Provides
    @PerFragment
    CorrectionMvpPresenter<CorrectionMvpView> provideCorrectionPresenter(
        CorrectionPresenter<CorrectionMvpView> presenter) {
        return presenter;
    }

    /**
     * Document card screen from ui.crpt.documents.card. It does not share an instance with the
     * documents list bound next, because the two return types are different keys.
     */
    @Provides
    @PerFragment
    CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView> provideCrptDocumentCardPresenter(
        CrptDocumentCardPresenter<CrptDocumentCardMvpView> presenter) {
        return presenter;
    }

    /**
     * If a second module in the same component also provided
     * CrptDocumentsMvpPresenter<CrptDocumentsMvpView>, Dagger would reject the component with a
     * duplicate binding error. Each key may appear only once across a component's modules.
     */
    @Provides
    @PerFragment
    CrptDocumentsMvpPresenter<CrptDocumentsMvpView> provideCrptDocumentsPresenter(
        CrptDocumentsPresenter<CrptDocumentsMvpView> presenter) {
        return presenter;
    }

    /**
     * A scoped binding like this one can be used only by a component annotated with the same
     * scope. An unscoped or differently scoped component that reaches DeliveryWizardMvpPresenter
     * fails to compile.
     */
    @Provides
    @PerFragment
    DeliveryWizardMvpPresenter<DeliveryWizardMvpView> provideDeliveryWizardPresenter(
        DeliveryWizardPresenter<DeliveryWizardMvpView> presenter) {
        return presenter;
    }

    /**
     * Local scan screen under ui.settings.devices.scan. Subcomponents of the owning component see
     * the same cached DeviceLocalScanPresenter, because they inherit their parent's scoped
     * bindings.
     */
    @Provides
    @PerFragment
    DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView> provideDeviceLocalScanPresenter(
        DeviceLocalScanPresenter<DeviceLocalScanMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.settings.devices.select presenter. Together with the local scan binding above
     * and the device settings binding below, it is one of three separate keys under
     * ui.settings.devices.
     */
    @Provides
    @PerFragment
    DeviceSelectMvpPresenter<DeviceSelectMvpView> provideDeviceSelectPresenter(
        DeviceSelectPresenter<DeviceSelectMvpView> presenter) {
        return presenter;
    }

    /**
     * Dagger generates the factory for this method in the module's own package. That is why
     * package-private provide methods like this one are enough and need no public modifier.
     */
    @Provides
    @PerFragment
    DevicesSettingsMvpPresenter<DevicesSettingsMvpView> provideDevicesSettingsPresenter(
        DevicesSettingsPresenter<DevicesSettingsMvpView> presenter) {
        return presenter;
    }

    /**
     * Despite the method name, the key is PromoListMvpPresenter<PromoListMvpView>, the presenter
     * from ui.promo.list. Injection sites must ask for that type, because the method name is never
     * consulted.
     */
    @Provides
    @PerFragment
    PromoListMvpPresenter<PromoListMvpView> provideDiscountsPresenter(
        PromoListPresenter<PromoListMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.check.confirm presenter. The argument must carry exactly DocumentConfirmMvpView
     * as its type argument; the compiler rejects a presenter typed for another view here.
     */
    @Provides
    @PerFragment
    DocumentConfirmMvpPresenter<DocumentConfirmMvpView> provideDocumentConfirmPresenter(
        DocumentConfirmPresenter<DocumentConfirmMvpView> presenter) {
        return presenter;
    }

    /**
     * Named for discounts but typed as EditPromoMvpPresenter<EditPromoMvpView> from
     * ui.check.edit.promo. Consumers request the returned interface type, so that type, not the
     * name, decides who receives this instance.
     */
    @Provides
    @PerFragment
    EditPromoMvpPresenter<EditPromoMvpView> provideEditDiscountsPresenter(
        EditPromoPresenter<EditPromoMvpView> presenter) {
        return presenter;
    }

    /**
     * Plan quantity editor from ui.plan.edit. The other quantity editors (check, equipment,
     * request) have their own keys, so each one gets its own presenter instance even inside one
     * component.
     */
    @Provides
    @PerFragment
    EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView> provideEditPlanQuantityPresenter(
        EditPlanQuantityPresenter<EditPlanQuantityMvpView> presenter) {
        return presenter;
    }

    /**
     * Position editor under ui.check.edit. Its promo and quantity sub-screens are separate keys,
     * so each of the three holds a separate cached instance, and state set on one is not visible
     * through the others' bindings.
     */
    @Provides
    @PerFragment
    EditPositionMvpPresenter<EditPositionMvpView> provideEditPositionPresenter(
        EditPositionPresenter<EditPositionMvpView> presenter) {
        return presenter;
    }

    /**
     * Taps variant of the position editor, from ui.crpt.taps.edit. For Dagger it is unrelated to
     * EditPositionMvpPresenter, because the two keys share no type.
     */
    @Provides
    @PerFragment
    EditPositionTapMvpPresenter<EditPositionTapMvpView> provideEditPositionTapPresenter(
        EditPositionTapPresenter<EditPositionTapMvpView> presenter) {
        return presenter;
    }

    /**
     * Quantity editor under ui.check.edit.quantity. Two injection points served by the same
     * component both receive the one cached EditQuantityPresenter, so state set through one is
     * seen by the other.
     */
    @Provides
    @PerFragment
    EditQuantityMvpPresenter<EditQuantityMvpView> provideEditQuantityPresenter(
        EditQuantityPresenter<EditQuantityMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.waybill.edo list presenter. The waybill screen and its product multi-select
     * have keys of their own near the end of the module, so the three do not share an instance.
     */
    @Provides
    @PerFragment
    EdoDocsListMvpPresenter<EdoDocsListMvpView> provideEdoDocsListPresenter(
        EdoDocsListPresenter<EdoDocsListMvpView> presenter) {
        return presenter;
    }

    /**
     * Alcohol marking presenter from ui.marking.alco. The argument reaches this method already
     * built; if building it throws, the exception propagates to the injection site and this method
     * is not called.
     */
    @Provides
    @PerFragment
    EgaisMarkingMvpPresenter<EgaisMarkingMvpView> provideEgaisMarkingPresenter(
        EgaisMarkingPresenter<EgaisMarkingMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.marking.state presenter. It is cached separately from the alco marking
     * presenter above, even though both come from the ui.marking package.
     */
    @Provides
    @PerFragment
    EgaisStatusMvpPresenter<EgaisStatusMvpView> provideEgaisStatusPresenter(
        EgaisStatusPresenter<EgaisStatusMvpView> presenter) {
        return presenter;
    }

    /**
     * Electronic receipt screen from ui.check.electron. The cached presenter is the object
     * returned by the first call; Dagger does not call this method again for the same component.
     */
    @Provides
    @PerFragment
    ElectronReceiptMvpPresenter<ElectronReceiptMvpView> provideElectronReceiptPresenter(
        ElectronReceiptPresenter<ElectronReceiptMvpView> presenter) {
        return presenter;
    }

    /**
     * Equipment document presenter from ui.equipment.document. The equipment quantity editor and
     * the equipment grid follow, each under its own key and with its own cached instance.
     */
    @Provides
    @PerFragment
    EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView> provideEquipmentDocumentPresenter(
        EquipmentDocumentPresenter<EquipmentDocumentMvpView> presenter) {
        return presenter;
    }

    /**
     * Quantity editor under ui.equipment.edit, distinct from the check, plan and request editors.
     * If this return type changed, requests for
     * EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView> would have no binding and
     * would fail compilation wherever they occur.
     */
    @Provides
    @PerFragment
    EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView>
    provideEquipmentEditQuantityPresenter(
        EquipmentEditQuantityPresenter<EquipmentEditQuantityMvpView> presenter) {
        return presenter;
    }

    /**
     * Equipment grid from ui.equipment.grid. GridMvpPresenter further down is a different key, so
     * this grid presenter and that one are separate objects.
     */
    @Provides
    @PerFragment
    EquipmentGridMvpPresenter<EquipmentGridMvpView> provideEquipmentGridPresenter(
        EquipmentGridPresenter<EquipmentGridMvpView> presenter) {
        return presenter;
    }

    /**
     * The method takes nothing but the built presenter. Anything the presenter needs, including
     * the Fragment bound above, can reach it only through the presenter's own binding, not through
     * this method.
     */
    @Provides
    @PerFragment
    ExpiresWizardMvpPresenter<ExpiresWizardMvpView> provideExpiresWizardPresenter(
        ExpiresWizardPresenter<ExpiresWizardMvpView> presenter) {
        return presenter;
    }

    /**
     * Feedback presenter from ui.alerts.feedback. The other alerts screen, help-me, is bound at
     * the top of the module under its own key.
     */
    @Provides
    @PerFragment
    FeedbackMvpPresenter<FeedbackMvpView> provideFeedbackPresenter(
        FeedbackPresenter<FeedbackMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds GiftCertificateMvpPresenter<GiftCertificateMvpView>. Injecting Lazy of this key defers
     * building GiftCertificatePresenter until the first get(); after that, the same cached
     * instance comes back on each later get().
     */
    @Provides
    @PerFragment
    GiftCertificateMvpPresenter<GiftCertificateMvpView> provideGiftCertificatePresenter(
        GiftCertificatePresenter<GiftCertificateMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.grid presenter. Both the parameter and the return type carry GridMvpView, and
     * that type argument is what ties this presenter's key to its view interface.
     */
    @Provides
    @PerFragment
    GridMvpPresenter<GridMvpView> provideGridPresenter(GridPresenter<GridMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.help presenter. It is a different key from AlertHelpMeMvpPresenter at the top,
     * so the two help-related screens do not receive each other's instance.
     */
    @Provides
    @PerFragment
    HelpMvpPresenter<HelpMvpView> provideHelpPresenter(HelpPresenter<HelpMvpView> presenter) {
        return presenter;
    }

    /**
     * First of the inventory wizard sub-screens under ui.inventory.wizard (categories, correction,
     * type). Each sub-screen is cached separately from the others and from the wizard presenter
     * bound after them.
     */
    @Provides
    @PerFragment
    InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView> provideInventoryCategoriesPresenter(
        InventoryCategoriesPresenter<InventoryCategoriesMvpView> presenter) {
        return presenter;
    }

    /**
     * Confirm wizard from ui.inventory.confirm. Its raw, recheck and semis sub-screens appear
     * below as separate keys, so a request for this key returns none of them.
     */
    @Provides
    @PerFragment
    InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView> provideInventoryConfirmWizardPresenter(
        InventoryConfirmWizardPresenter<InventoryConfirmWizardMvpView> presenter) {
        return presenter;
    }

    /**
     * Correction step under ui.inventory.wizard.correction. The cached
     * InventoryCorrectionPresenter is released only together with its component; nothing in this
     * module resets or replaces it earlier.
     */
    @Provides
    @PerFragment
    InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView> provideInventoryCorrectionPresenter(
        InventoryCorrectionPresenter<InventoryCorrectionMvpView> presenter) {
        return presenter;
    }

    /**
     * Raw sub-screen of the inventory confirm flow, from ui.inventory.confirm.raw. It has its own
     * cache entry for the component, apart from the confirm wizard above.
     */
    @Provides
    @PerFragment
    InventoryRawMvpPresenter<InventoryRawMvpView> provideInventoryRawPresenter(
        InventoryRawPresenter<InventoryRawMvpView> presenter) {
        return presenter;
    }

    /**
     * Recheck sub-screen of the same confirm flow. Its cache entry is separate from those of the
     * raw and semis sub-screens.
     */
    @Provides
    @PerFragment
    InventoryRecheckMvpPresenter<InventoryRecheckMvpView> provideInventoryRecheckPresenter(
        InventoryRecheckPresenter<InventoryRecheckMvpView> presenter) {
        return presenter;
    }

    /**
     * Semis sub-screen of the inventory confirm flow, from ui.inventory.confirm.semis. As with the
     * other two sub-screens, injecting its interface yields only InventorySemisPresenter.
     */
    @Provides
    @PerFragment
    InventorySemisMvpPresenter<InventorySemisMvpView> provideInventorySemisPresenter(
        InventorySemisPresenter<InventorySemisMvpView> presenter) {
        return presenter;
    }

    /**
     * Type selection step under ui.inventory.wizard.type. It is cached independently of the wizard
     * presenter below, so the two are different objects within the same component.
     */
    @Provides
    @PerFragment
    InventoryTypeMvpPresenter<InventoryTypeMvpView> provideInventoryTypePresenter(
        InventoryTypePresenter<InventoryTypeMvpView> presenter) {
        return presenter;
    }

    /**
     * Wizard presenter for ui.inventory.wizard. Its sub-screens above are bound under their own
     * keys, and a request for this key returns none of them.
     */
    @Provides
    @PerFragment
    InventoryWizardMvpPresenter<InventoryWizardMvpView> provideInventoryWizardPresenter(
        InventoryWizardPresenter<InventoryWizardMvpView> presenter) {
        return presenter;
    }

    /**
     * Journal check presenter from ui.journal.check. It is a different key from CheckMvpPresenter
     * in ui.check and from ScannerCheckMvpPresenter in ui.marking.check, even though all three
     * names contain Check.
     */
    @Provides
    @PerFragment
    JournalCheckMvpPresenter<JournalCheckMvpView> provideJournalCheckPresenter(
        JournalCheckPresenter<JournalCheckMvpView> presenter) {
        return presenter;
    }

    /**
     * Kiosk binding on a one-line signature. Within one component, every request for
     * KioskMvpPresenter<KioskMvpView> resolves here to the same cached instance.
     */
    @Provides
    @PerFragment
    KioskMvpPresenter<KioskMvpView> provideKioskPresenter(KioskPresenter<KioskMvpView> presenter) {
        return presenter;
    }

    /**
     * Link screen from ui.reg.link, one of three registration presenters along with lobby and
     * sign-up. Each of the three is its own key with its own instance.
     */
    @Provides
    @PerFragment
    LinkMvpPresenter<LinkMvpView> provideLinkPresenter(LinkPresenter<LinkMvpView> presenter) {
        return presenter;
    }

    /**
     * Lobby presenter from ui.reg.lobby. Because Dagger builds the argument before this method
     * runs, a failure while constructing LobbyPresenter leaves nothing cached, and the next
     * request tries again.
     */
    @Provides
    @PerFragment
    LobbyMvpPresenter<LobbyMvpView> provideLobbyPresenter(LobbyPresenter<LobbyMvpView> presenter) {
        return presenter;
    }

    /**
     * Modifiers presenter from ui.check.modifier, another check sub-screen. It has its own key, so
     * it does not receive the instance cached for CheckMvpPresenter.
     */
    @Provides
    @PerFragment
    ModifiersMvpPresenter<ModifiersMvpView> provideModifiersPresenter(
        ModifiersPresenter<ModifiersMvpView> presenter) {
        return presenter;
    }

    /**
     * Notifications presenter under ui.quality.notifications. The view type NotificationsMvpView
     * must match on the parameter and the return type, otherwise the method does not compile.
     */
    @Provides
    @PerFragment
    NotificationsMvpPresenter<NotificationsMvpView> provideNotificationsPresenter(
        NotificationsPresenter<NotificationsMvpView> presenter) {
        return presenter;
    }

    /**
     * Order board from ui.orders.board. The orders family (board, edit, pay container, pay,
     * screen, settings) takes six consecutive keys here, and each is cached on its own.
     */
    @Provides
    @PerFragment
    OrderBoardMvpPresenter<OrderBoardMvpView> provideOrderBoardPresenter(
        OrderBoardPresenter<OrderBoardMvpView> presenter) {
        return presenter;
    }

    /**
     * Order editor from ui.orders.edit. A request for this key yields OrderEditPresenter only, not
     * the board or pay presenters around it.
     */
    @Provides
    @PerFragment
    OrderEditMvpPresenter<OrderEditMvpView> provideOrderEditPresenter(
        OrderEditPresenter<OrderEditMvpView> presenter) {
        return presenter;
    }

    /**
     * Container presenter from ui.orders.pay.container. It and OrderPayMvpPresenter next are
     * separate keys, so the container and the pay screen hold two different presenter objects even
     * in the same component.
     */
    @Provides
    @PerFragment
    OrderPayContainerMvpPresenter<OrderPayContainerMvpView> provideOrderPayContainerPresenter(
        OrderPayContainerPresenter<OrderPayContainerMvpView> presenter) {
        return presenter;
    }

    /**
     * Pay presenter from ui.orders.pay. It is a different key from the container above and from
     * the check payment presenters PayCash and PayMixed further down.
     */
    @Provides
    @PerFragment
    OrderPayMvpPresenter<OrderPayMvpView> provideOrderPayPresenter(
        OrderPayPresenter<OrderPayMvpView> presenter) {
        return presenter;
    }

    /**
     * Main order screen presenter from ui.orders. Its sub-screens' keys do not resolve to this
     * instance, so each of them holds its own presenter.
     */
    @Provides
    @PerFragment
    OrderScreenMvpPresenter<OrderScreenMvpView> provideOrderScreenPresenter(
        OrderScreenPresenter<OrderScreenMvpView> presenter) {
        return presenter;
    }

    /**
     * Order settings presenter from ui.orders.settings. It is cached per component like the other
     * orders bindings, and a new component builds a fresh one.
     */
    @Provides
    @PerFragment
    OrderSettingsMvpPresenter<OrderSettingsMvpView> provideOrderSettingsPresenter(
        OrderSettingsPresenter<OrderSettingsMvpView> presenter) {
        return presenter;
    }

    /**
     * Cash payment screen of ui.check.cash. Together with the mixed payment below and the cashless
     * confirm above, it forms three keys with three separate instances.
     */
    @Provides
    @PerFragment
    PayCashMvpPresenter<PayCashMvpView> providePayCashPresenter(
            PayCashPresenter<PayCashMvpView> presenter) {
        return presenter;
    }

    /**
     * Mixed payment presenter from ui.check.mixed. Injecting it does not create or touch the cash
     * payment presenter, because that one sits under a different key.
     */
    @Provides
    @PerFragment
    PayMixedMvpPresenter<PayMixedMvpView> providePayMixedPresenter(
        PayMixedPresenter<PayMixedMvpView> presenter) {
        return presenter;
    }

    /**
     * Payment status presenter from ui.pay.status, the only binding from that package. Its view
     * type is PayStatusMvpView on both sides of the method.
     */
    @Provides
    @PerFragment
    PayStatusMvpPresenter<PayStatusMvpView> providePayStatusPresenter(
        PayStatusPresenter<PayStatusMvpView> presenter) {
        return presenter;
    }

    /**
     * Pending receipts presenter from ui.check.pending. Like the other ui.check sub-screens, it is
     * cached apart from the main check presenter.
     */
    @Provides
    @PerFragment
    PendingReceiptsMvpPresenter<PendingReceiptsMvpView> providePendingReceiptsPresenter(
        PendingReceiptsPresenter<PendingReceiptsMvpView> presenter) {
        return presenter;
    }

    /**
     * Photo scan presenter from ui.scan.photo. It is built on the first request for its interface
     * key and then reused for the rest of the component's life.
     */
    @Provides
    @PerFragment
    PhotoScanMvpPresenter<PhotoScanMvpView> providePhotoScanPresenter(
        PhotoScanPresenter<PhotoScanMvpView> presenter) {
        return presenter;
    }

    /**
     * Add-element step of the production plan, from ui.plan.add. The ui.plan family (add, edit,
     * filter, reason, resources and the plan itself) is spread across separate methods with
     * separate instances.
     */
    @Provides
    @PerFragment
    PlanAddElementMvpPresenter<PlanAddElementMvpView> providePlanAddElementPresenter(
        PlanAddElementPresenter<PlanAddElementMvpView> presenter) {
        return presenter;
    }

    /**
     * Plan filter presenter from ui.plan.filter. It is a separate object from the production plan
     * presenter, so no filter state reaches the plan through this module.
     */
    @Provides
    @PerFragment
    PlanFilterMvpPresenter<PlanFilterMvpView> providePlanFilterPresenter(
        PlanFilterPresenter<PlanFilterMvpView> presenter) {
        return presenter;
    }

    /**
     * Reject reason presenter from ui.plan.reason. A request for
     * PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView> resolves only here.
     */
    @Provides
    @PerFragment
    PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView> providePlanRejectReasonPresenter(
        PlanRejectReasonPresenter<PlanRejectReasonMvpView> presenter) {
        return presenter;
    }

    /**
     * The production plan presenter itself, from ui.plan. Requests for its sub-screens' keys do
     * not resolve to this instance.
     */
    @Provides
    @PerFragment
    ProductionPlanMvpPresenter<ProductionPlanMvpView> provideProductionPlanPresenter(
        ProductionPlanPresenter<ProductionPlanMvpView> presenter) {
        return presenter;
    }

    /**
     * Product multi-select from ui.waybill.products. The signature spans three lines but declares
     * one key, ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView>.
     */
    @Provides
    @PerFragment
    ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView>
        provideProductsMultiSelectPresenter(
        ProductsMultiSelectPresenter<ProductsMultiSelectMvpView> presenter) {
        return presenter;
    }

    /**
     * The method name says info, while the key is PromoComboMvpPresenter<PromoComboMvpView> from
     * ui.promo.info. Consumers request the combo interface to get this instance.
     */
    @Provides
    @PerFragment
    PromoComboMvpPresenter<PromoComboMvpView> providePromoInfoPresenter(
        PromoComboPresenter<PromoComboMvpView> presenter) {
        return presenter;
    }

    /**
     * Promo wizard presenter from ui.promo.wizard. It is separate from the promo list, combo and
     * sales counter keys, and each of those has its own cached instance.
     */
    @Provides
    @PerFragment
    PromoWizardMvpPresenter<PromoWizardMvpView> providePromoWizardPresenter(
        PromoWizardPresenter<PromoWizardMvpView> presenter) {
        return presenter;
    }

    /**
     * Quick categories presenter from ui.check.quick. Its long return type is still a single key
     * that includes QuickCategoriesToCartMvpView.
     */
    @Provides
    @PerFragment
    QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView> provideQuickCategoriesToCartPresenter(
            QuickCategoriesToCartPresenter<QuickCategoriesToCartMvpView> presenter) {
        return presenter;
    }

    /**
     * Receipt comment presenter from ui.check.comment. It is cached apart from the check presenter
     * it sits beside in the package tree.
     */
    @Provides
    @PerFragment
    ReceiptCommentMvpPresenter<ReceiptCommentMvpView> provideReceiptCommentPresenter(
        ReceiptCommentPresenter<ReceiptCommentMvpView> presenter) {
        return presenter;
    }

    /**
     * Receipts list of the journal, from ui.journal.list. It sits alongside the journal check and
     * bank slip bindings, and all three are distinct keys.
     */
    @Provides
    @PerFragment
    ReceiptsListMvpPresenter<ReceiptsListMvpView> provideReceiptsListPresenter(
        ReceiptsListPresenter<ReceiptsListMvpView> presenter) {
        return presenter;
    }

    /**
     * Recent users presenter from ui.login.recent. With auth and search it makes up the three
     * ui.login keys, each with its own instance.
     */
    @Provides
    @PerFragment
    RecentUsersMvpPresenter<RecentUsersMvpView> provideRecentUsersPresenter(
        RecentUsersPresenter<RecentUsersMvpView> presenter) {
        return presenter;
    }

    /**
     * Request quantity editor from ui.request.edit. It is the fourth quantity editor in this
     * module and has its own key, apart from the check, plan and equipment editors.
     */
    @Provides
    @PerFragment
    RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView> provideRequestEditQuantityPresenter(
        RequestEditQuantityPresenter<RequestEditQuantityMvpView> presenter) {
        return presenter;
    }

    /**
     * Resources presenter from ui.plan.resources. As with the rest of ui.plan, its instance is
     * separate from the production plan presenter.
     */
    @Provides
    @PerFragment
    ResourcesMvpPresenter<ResourcesMvpView> provideResourcesPresenter(
        ResourcesPresenter<ResourcesMvpView> presenter) {
        return presenter;
    }

    /**
     * Sales counter presenter from ui.promo.counter. Within one component, every request for its
     * interface receives the same SalesCounterPresenter.
     */
    @Provides
    @PerFragment
    SalesCounterMvpPresenter<SalesCounterMvpView> provideSalesCounterPresenter(
        SalesCounterPresenter<SalesCounterMvpView> presenter) {
        return presenter;
    }

    /**
     * Scanner check presenter from ui.marking.check. It is not the base marking presenter;
     * requests for BaseMarkingMvpPresenter do not reach this binding.
     */
    @Provides
    @PerFragment
    ScannerCheckMvpPresenter<ScannerCheckMvpView> provideScannerCheckPresenter(
        ScannerCheckPresenter<ScannerCheckMvpView> presenter) {
        return presenter;
    }

    /**
     * Search users presenter from ui.login.search. Like the other login screens, it is built
     * lazily on first request.
     */
    @Provides
    @PerFragment
    SearchUsersMvpPresenter<SearchUsersMvpView> provideSearchUsersPresenter(
        SearchUsersPresenter<SearchUsersMvpView> presenter) {
        return presenter;
    }

    /**
     * Settings screen from ui.settings. The device settings screen and its scan and select
     * sub-screens have their own keys above.
     */
    @Provides
    @PerFragment
    SettingsMvpPresenter<SettingsMvpView> provideSettingsPresenter(
            SettingsPresenter<SettingsMvpView> presenter) {
        return presenter;
    }

    /**
     * Shift action presenter from ui.shift.action. It is one of several ui.shift keys, along with
     * balance, cash, confirm, correction and report, and each has its own instance.
     */
    @Provides
    @PerFragment
    ShiftActionMvpPresenter<ShiftActionMvpView> provideShiftActionPresenter(
        ShiftActionPresenter<ShiftActionMvpView> presenter) {
        return presenter;
    }

    /**
     * Named for an inventory confirm but keyed on ShiftConfirmMvpPresenter<ShiftConfirmMvpView>
     * from ui.shift.confirm. The InventoryConfirmWizard key above is a different binding with a
     * different instance.
     */
    @Provides
    @PerFragment
    ShiftConfirmMvpPresenter<ShiftConfirmMvpView> provideShiftInventoryConfirmPresenter(
        ShiftConfirmPresenter<ShiftConfirmMvpView> presenter) {
        return presenter;
    }

    /**
     * Shift report presenter from ui.shift.report. It is cached per component and is separate from
     * the shift action and shift confirm presenters.
     */
    @Provides
    @PerFragment
    ShiftReportMvpPresenter<ShiftReportMvpView> provideShiftReportPresenter(
        ShiftReportPresenter<ShiftReportMvpView> presenter) {
        return presenter;
    }

    /**
     * Shipment presenter from ui.shipment. A request for its interface resolves here, and a
     * request for ShipmentPresenter itself does not go through this cache.
     */
    @Provides
    @PerFragment
    ShipmentMvpPresenter<ShipmentMvpView> provideShipmentPresenter(
        ShipmentPresenter<ShipmentMvpView> presenter) {
        return presenter;
    }

    /**
     * Sign-up presenter from ui.reg.signup. It is the last of the three registration keys,
     * alongside link and lobby.
     */
    @Provides
    @PerFragment
    SignUpMvpPresenter<SignUpMvpView> provideSignUpPresenter(
        SignUpPresenter<SignUpMvpView> presenter) {
        return presenter;
    }

    /**
     * Stop list presenter from ui.stoplist. Once built, it stays cached for as long as its
     * component is reachable.
     */
    @Provides
    @PerFragment
    StopListMvpPresenter<StopListMvpView> provideStopListPresenter(
        StopListPresenter<StopListMvpView> presenter) {
        return presenter;
    }

    /**
     * Stores presenter from ui.store. Its view type StoresMvpView is part of the key that
     * consumers must request.
     */
    @Provides
    @PerFragment
    StoresMvpPresenter<StoresMvpView> provideStoresPresenter(
        StoresPresenter<StoresMvpView> presenter) {
        return presenter;
    }

    /**
     * Taps list presenter from ui.crpt.taps.list. It is distinct from the connect and edit taps
     * presenters, which are bound under their own keys.
     */
    @Provides
    @PerFragment
    TapsListMvpPresenter<TapsListMvpView> provideTapsListPresenter(
        TapsListPresenter<TapsListMvpView> presenter) {
        return presenter;
    }

    /**
     * Terminal selection presenter from ui.check.card.select. It lives under the cashless confirm
     * screen's package but is a separate key with a separate instance.
     */
    @Provides
    @PerFragment
    TerminalSelectMvpPresenter<TerminalSelectMvpView> provideTerminalSelectPresenter(
        TerminalSelectPresenter<TerminalSelectMvpView> presenter) {
        return presenter;
    }

    /**
     * Hours sub-screen of the time sheet, from ui.timesheet.hour. It is cached independently of
     * the time sheet presenter bound next.
     */
    @Provides
    @PerFragment
    TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView> provideTimeSheetHoursPresenter(
        TimeSheetHoursPresenter<TimeSheetHoursMvpView> presenter) {
        return presenter;
    }

    /**
     * Time sheet presenter from ui.timesheet. Its hours and time sub-screens are bound on either
     * side of it under their own keys.
     */
    @Provides
    @PerFragment
    TimeSheetMvpPresenter<TimeSheetMvpView> provideTimeSheetPresenter(
        TimeSheetPresenter<TimeSheetMvpView> presenter) {
        return presenter;
    }

    /**
     * Time sub-screen from ui.timesheet.time. A request for this key yields only
     * TimeSheetTimePresenter, not the hours one.
     */
    @Provides
    @PerFragment
    TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView> provideTimeSheetTimePresenter(
        TimeSheetTimePresenter<TimeSheetTimeMvpView> presenter) {
        return presenter;
    }

    /**
     * Tobacco marking presenter from ui.marking.tobacco. It is cached apart from the alco marking
     * and base marking presenters.
     */
    @Provides
    @PerFragment
    TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView> provideTobaccoMarkingPresenter(
        TobaccoMarkingPresenter<TobaccoMarkingMvpView> presenter) {
        return presenter;
    }

    /**
     * Filters sub-screen of the transfers report, from ui.transfers.filter. The signature is split
     * over three lines but binds one key, separate from the report presenter that follows.
     */
    @Provides
    @PerFragment
    TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView>
        provideTransfersReportFiltersPresenter(
        TransfersReportFiltersPresenter<TransfersReportFiltersMvpView> presenter) {
        return presenter;
    }

    /**
     * Transfers report presenter from ui.transfers. Its filters sub-screen above holds a different
     * instance, so the two do not share state through this module.
     */
    @Provides
    @PerFragment
    TransfersReportMvpPresenter<TransfersReportMvpView>
        provideTransfersReportPresenter(
        TransfersReportPresenter<TransfersReportMvpView> presenter) {
        return presenter;
    }

    /**
     * TV board presenter from ui.tv.board. Like the other bindings, it is scoped to the component
     * and built on first use.
     */
    @Provides
    @PerFragment
    TvBoardMvpPresenter<TvBoardMvpView> provideTvBoardPresenter(
        TvBoardPresenter<TvBoardMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerFragment
    WaybillMvpPresenter<WaybillMvpView> provideWaybillPresenter(
        WaybillPresenter<WaybillMvpView> presenter) {
        return presenter;
    }

}
