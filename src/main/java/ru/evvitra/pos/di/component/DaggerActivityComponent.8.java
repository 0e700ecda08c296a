package ru.evvitra.pos.di.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackFragment;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeFragment;
import ru.evvitra.pos.ui.base.notifications.BaseFragmentWithNotification_MembersInjector;
import ru.evvitra.pos.ui.cameras.CamerasFragment;
import ru.evvitra.pos.ui.check.CheckFragment;
import ru.evvitra.pos.ui.check.card.CashlessConfirmFragment;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectFragment;
import ru.evvitra.pos.ui.check.cash.PayCashFragment;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentFragment;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmFragment;
import ru.evvitra.pos.ui.check.edit.EditPositionFragment;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoFragment;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityFragment;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptFragment;
import ru.evvitra.pos.ui.check.mixed.PayMixedFragment;
import ru.evvitra.pos.ui.check.modifier.ModifiersFragment;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsFragment;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartFragment;
import ru.evvitra.pos.ui.client.ClientFragment;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsFragment;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardFragment;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapFragment;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapFragment;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListFragment;
import ru.evvitra.pos.ui.delivery.DeliveryWizardFragment;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentFragment;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityFragment;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridFragment;
import ru.evvitra.pos.ui.expires.ExpiresWizardFragment;
import ru.evvitra.pos.ui.grid.GridFragment;
import ru.evvitra.pos.ui.grid.GridFragment_MembersInjector;
import ru.evvitra.pos.ui.grid.GridMvpPresenter;
import ru.evvitra.pos.ui.grid.GridMvpView;
import ru.evvitra.pos.ui.help.HelpFragment;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardFragment;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawFragment;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckFragment;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisFragment;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardFragment;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesFragment;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionFragment;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeFragment;
import ru.evvitra.pos.ui.journal.check.JournalCheckFragment;
import ru.evvitra.pos.ui.journal.list.ReceiptsListFragment;
import ru.evvitra.pos.ui.journal.slip.BankSlipFragment;
import ru.evvitra.pos.ui.kiosk.KioskFragment;
import ru.evvitra.pos.ui.login.auth.AuthUsersFragment;
import ru.evvitra.pos.ui.login.recent.RecentUsersFragment;
import ru.evvitra.pos.ui.login.search.SearchUsersFragment;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingFragment;
import ru.evvitra.pos.ui.marking.base.BaseMarkingFragment;
import ru.evvitra.pos.ui.marking.check.ScannerCheckFragment;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateFragment;
import ru.evvitra.pos.ui.marking.state.EgaisStatusFragment;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingFragment;
import ru.evvitra.pos.ui.move.AmountsToAddressFragment;
import ru.evvitra.pos.ui.orders.OrderScreenFragment;
import ru.evvitra.pos.ui.orders.board.OrderBoardFragment;
import ru.evvitra.pos.ui.orders.edit.OrderEditFragment;
import ru.evvitra.pos.ui.orders.pay.OrderPayFragment;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerFragment;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsFragment;
import ru.evvitra.pos.ui.pay.status.PayStatusFragment;
import ru.evvitra.pos.ui.plan.ProductionPlanFragment;
import ru.evvitra.pos.ui.plan.add.PlanAddElementFragment;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityFragment;
import ru.evvitra.pos.ui.plan.filter.PlanFilterFragment;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonFragment;
import ru.evvitra.pos.ui.plan.resources.ResourcesFragment;
import ru.evvitra.pos.ui.promo.counter.SalesCounterFragment;
import ru.evvitra.pos.ui.promo.info.PromoComboFragment;
import ru.evvitra.pos.ui.promo.list.PromoListFragment;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardFragment;
import ru.evvitra.pos.ui.quality.notifications.NotificationsFragment;
import ru.evvitra.pos.ui.reg.link.LinkFragment;
import ru.evvitra.pos.ui.reg.lobby.LobbyFragment;
import ru.evvitra.pos.ui.reg.signup.SignUpFragment;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityFragment;
import ru.evvitra.pos.ui.scan.photo.PhotoScanFragment;
import ru.evvitra.pos.ui.settings.SettingsFragment;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsFragment;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanFragment;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectFragment;
import ru.evvitra.pos.ui.shift.action.ShiftActionFragment;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardFragment;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashFragment;
import ru.evvitra.pos.ui.shift.cash.CashInOutFragment;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmFragment;
import ru.evvitra.pos.ui.shift.correction.CorrectionFragment;
import ru.evvitra.pos.ui.shift.report.ShiftReportFragment;
import ru.evvitra.pos.ui.shipment.ShipmentFragment;
import ru.evvitra.pos.ui.stoplist.StopListFragment;
import ru.evvitra.pos.ui.store.StoresFragment;
import ru.evvitra.pos.ui.timesheet.TimeSheetFragment;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursFragment;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeFragment;
import ru.evvitra.pos.ui.transfers.TransfersReportFragment;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersFragment;
import ru.evvitra.pos.ui.tv.board.TvBoardFragment;
import ru.evvitra.pos.ui.waybill.WaybillFragment;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListFragment;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectFragment;

/**
 * Activity-level component. App-wide objects come from applicationComponent and are not built
 * here, so fragments get the same instances the application component hands out to its other
 * users.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Supplies preferencesHelper and kassaService. They are read from this component on every
   * injection and not cached in this class, so each fragment gets whatever the application
   * component returns at that moment.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Forwards each fragment injection request to its matching injector method.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Supplies the GridFragment presenter. get() is called once per injectGridFragment call, so
     * whether two GridFragments share a presenter depends on this provider's scoping, not on
     * anything in this class.
     */
    private Provider<GridMvpPresenter<GridMvpView>> provideGridPresenterProvider;

    /**
     * Fills GridFragment fields in place and returns the same instance. Members declared on the
     * base notification fragment go in first, then GridFragment's own. Code that runs after
     * injection can rely on every field being set only if no step below threw.
     */
    private GridFragment injectGridFragment(GridFragment instance) {
      // checkNotNull throws a NullPointerException with this message as soon as the component
      // method returns null. Without it, a null would reach the field and fail later inside the
      // fragment, far from the cause.
      BaseFragmentWithNotification_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // If the provider throws here, the base preferences field is already set but the presenter,
      // GridFragment's own preferences field and kassaService are not. The fragment is left partly
      // injected.
      GridFragment_MembersInjector.injectMPresenter(instance, provideGridPresenterProvider.get());
      // preferencesHelper is fetched and checked a second time for the field GridFragment declares
      // itself. Both fields hold the same object only if applicationComponent returns the same
      // object on each call.
      GridFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // A null kassaService stops injection here, after the presenter has already been assigned.
      // Every earlier field keeps its value.
      GridFragment_MembersInjector.injectKassaService(instance, Preconditions.checkNotNull(applicationComponent.kassaService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Each inject overload only forwards to its injector method. The fragment argument itself is
     * not null-checked here, so a null fragment is passed straight through and fails inside the
     * injector.
     */
    @Override
    public void inject(GridFragment fragment) {
      // The returned instance is discarded because the fragment is filled in place.
      injectGridFragment(fragment);
    }

    /**
     * Adding a fragment type means adding a matching overload and injector method. Without one,
     * the call resolves to whichever overload accepts a supertype, if any, and only that
     * supertype's members get injected.
     */
    @Override
    public void inject(CheckFragment fragment) {
      injectCheckFragment(fragment);
    }

    @Override
    public void inject(EditQuantityFragment fragment) {
      injectEditQuantityFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(PayStatusFragment fragment) {
      injectPayStatusFragment(fragment);
    }

    @Override
    public void inject(PayCashFragment fragment) {
      injectPayCashFragment(fragment);
    }

    @Override
    public void inject(ShiftReportFragment fragment) {
      injectShiftReportFragment(fragment);
    }

    @Override
    public void inject(ShiftActionFragment fragment) {
      injectShiftActionFragment(fragment);
    }

    @Override
    public void inject(CashInOutFragment fragment) {
      injectCashInOutFragment(fragment);
    }

    @Override
    public void inject(DevicesSettingsFragment fragment) {
      injectDevicesSettingsFragment(fragment);
    }

    @Override
    public void inject(DeviceSelectFragment fragment) {
      injectDeviceSelectFragment(fragment);
    }

    @Override
    public void inject(RecentUsersFragment fragment) {
      injectRecentUsersFragment(fragment);
    }

    @Override
    public void inject(SearchUsersFragment fragment) {
      injectSearchUsersFragment(fragment);
    }

    @Override
    public void inject(AuthUsersFragment fragment) {
      injectAuthUsersFragment(fragment);
    }

    @Override
    public void inject(PromoListFragment fragment) {
      injectPromoListFragment(fragment);
    }

    @Override
    public void inject(EditPositionFragment fragment) {
      injectEditPositionFragment(fragment);
    }

    @Override
    public void inject(ModifiersFragment fragment) {
      injectModifiersFragment(fragment);
    }

    @Override
    public void inject(EditPromoFragment fragment) {
      injectEditPromoFragment(fragment);
    }

    @Override
    public void inject(StoresFragment fragment) {
      injectStoresFragment(fragment);
    }

    @Override
    public void inject(ClientFragment fragment) {
      injectClientFragment(fragment);
    }

    @Override
    public void inject(ReceiptsListFragment fragment) {
      injectReceiptsListFragment(fragment);
    }

    @Override
    public void inject(JournalCheckFragment fragment) {
      injectJournalCheckFragment(fragment);
    }

    @Override
    public void inject(CheckBalanceCashFragment fragment) {
      injectCheckBalanceCashFragment(fragment);
    }

    @Override
    public void inject(ProductionPlanFragment fragment) {
      injectProductionPlanFragment(fragment);
    }

    @Override
    public void inject(EditPlanQuantityFragment fragment) {
      injectEditPlanQuantityFragment(fragment);
    }

    @Override
    public void inject(PlanRejectReasonFragment fragment) {
      injectPlanRejectReasonFragment(fragment);
    }

    @Override
    public void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }

    @Override
    public void inject(DeviceLocalScanFragment fragment) {
      injectDeviceLocalScanFragment(fragment);
    }

    @Override
    public void inject(BankSlipFragment fragment) {
      injectBankSlipFragment(fragment);
    }

    @Override
    public void inject(WaybillFragment fragment) {
      injectWaybillFragment(fragment);
    }

    @Override
    public void inject(CorrectionFragment fragment) {
      injectCorrectionFragment(fragment);
    }

    @Override
    public void inject(PhotoScanFragment fragment) {
      injectPhotoScanFragment(fragment);
    }

    @Override
    public void inject(LinkFragment fragment) {
      injectLinkFragment(fragment);
    }

    @Override
    public void inject(LobbyFragment fragment) {
      injectLobbyFragment(fragment);
    }

    @Override
    public void inject(SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    @Override
    public void inject(CheckBalanceCardFragment fragment) {
      injectCheckBalanceCardFragment(fragment);
    }

    @Override
    public void inject(QuickCategoriesToCartFragment fragment) {
      injectQuickCategoriesToCartFragment(fragment);
    }

    @Override
    public void inject(CashlessConfirmFragment fragment) {
      injectCashlessConfirmFragment(fragment);
    }

    @Override
    public void inject(DocumentConfirmFragment fragment) {
      injectDocumentConfirmFragment(fragment);
    }

    @Override
    public void inject(ProductsMultiSelectFragment fragment) {
      injectProductsMultiSelectFragment(fragment);
    }

    @Override
    public void inject(TransfersReportFragment fragment) {
      injectTransfersReportFragment(fragment);
    }

    @Override
    public void inject(TransfersReportFiltersFragment fragment) {
      injectTransfersReportFiltersFragment(fragment);
    }

    @Override
    public void inject(PayMixedFragment fragment) {
      injectPayMixedFragment(fragment);
    }

    @Override
    public void inject(AmountsToAddressFragment fragment) {
      injectAmountsToAddressFragment(fragment);
    }

    @Override
    public void inject(TobaccoMarkingFragment fragment) {
      injectTobaccoMarkingFragment(fragment);
    }

    @Override
    public void inject(EgaisMarkingFragment fragment) {
      injectEgaisMarkingFragment(fragment);
    }

    @Override
    public void inject(EgaisStatusFragment fragment) {
      injectEgaisStatusFragment(fragment);
    }

    /**
     * The same rule holds for the inventory wizard and its type, category and correction steps:
     * each needs its own inject call.
     */
    @Override
    public void inject(InventoryWizardFragment fragment) {
      injectInventoryWizardFragment(fragment);
    }

    @Override
    public void inject(InventoryTypeFragment fragment) {
      injectInventoryTypeFragment(fragment);
    }

    @Override
    public void inject(InventoryCategoriesFragment fragment) {
      injectInventoryCategoriesFragment(fragment);
    }

    @Override
    public void inject(InventoryCorrectionFragment fragment) {
      injectInventoryCorrectionFragment(fragment);
    }

    /**
     * The confirm wizard and the three inventory fragments below it each have separate overloads.
     * Injecting the wizard does not fill its child fragments.
     */
    @Override
    public void inject(InventoryConfirmWizardFragment fragment) {
      injectInventoryConfirmWizardFragment(fragment);
    }

    @Override
    public void inject(InventorySemisFragment fragment) {
      injectInventorySemisFragment(fragment);
    }

    @Override
    public void inject(InventoryRawFragment fragment) {
      injectInventoryRawFragment(fragment);
    }

    @Override
    public void inject(InventoryRecheckFragment fragment) {
      injectInventoryRecheckFragment(fragment);
    }

    @Override
    public void inject(ShiftConfirmFragment fragment) {
      injectShiftConfirmFragment(fragment);
    }

    @Override
    public void inject(TimeSheetFragment fragment) {
      injectTimeSheetFragment(fragment);
    }

    @Override
    public void inject(TimeSheetHoursFragment fragment) {
      injectTimeSheetHoursFragment(fragment);
    }

    @Override
    public void inject(TimeSheetTimeFragment fragment) {
      injectTimeSheetTimeFragment(fragment);
    }

    @Override
    public void inject(GiftCertificateFragment fragment) {
      injectGiftCertificateFragment(fragment);
    }

    @Override
    public void inject(EdoDocsListFragment fragment) {
      injectEdoDocsListFragment(fragment);
    }

    @Override
    public void inject(ElectronReceiptFragment fragment) {
      injectElectronReceiptFragment(fragment);
    }

    @Override
    public void inject(ShipmentFragment fragment) {
      injectShipmentFragment(fragment);
    }

    @Override
    public void inject(ExpiresWizardFragment fragment) {
      injectExpiresWizardFragment(fragment);
    }

    @Override
    public void inject(DeliveryWizardFragment fragment) {
      injectDeliveryWizardFragment(fragment);
    }

    @Override
    public void inject(OrderScreenFragment fragment) {
      injectOrderScreenFragment(fragment);
    }

    @Override
    public void inject(OrderSettingsFragment fragment) {
      injectOrderSettingsFragment(fragment);
    }

    @Override
    public void inject(OrderBoardFragment fragment) {
      injectOrderBoardFragment(fragment);
    }

    /**
     * Overloads are picked by the argument's declared type at compile time, not its runtime class.
     * A subclass passed through a BaseMarkingFragment reference lands here and gets only what
     * injectBaseMarkingFragment sets.
     */
    @Override
    public void inject(BaseMarkingFragment fragment) {
      injectBaseMarkingFragment(fragment);
    }

    @Override
    public void inject(PendingReceiptsFragment fragment) {
      injectPendingReceiptsFragment(fragment);
    }

    @Override
    public void inject(OrderEditFragment fragment) {
      injectOrderEditFragment(fragment);
    }

    @Override
    public void inject(RequestEditQuantityFragment fragment) {
      injectRequestEditQuantityFragment(fragment);
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    @Override
    public void inject(CamerasFragment fragment) {
      injectCamerasFragment(fragment);
    }

    @Override
    public void inject(TvBoardFragment fragment) {
      injectTvBoardFragment(fragment);
    }

    @Override
    public void inject(AlertHelpMeFragment fragment) {
      injectAlertHelpMeFragment(fragment);
    }

    @Override
    public void inject(FeedbackFragment fragment) {
      injectFeedbackFragment(fragment);
    }

    @Override
    public void inject(ResourcesFragment fragment) {
      injectResourcesFragment(fragment);
    }

    @Override
    public void inject(PromoWizardFragment fragment) {
      injectPromoWizardFragment(fragment);
    }

    @Override
    public void inject(PromoComboFragment fragment) {
      injectPromoComboFragment(fragment);
    }

    @Override
    public void inject(SalesCounterFragment fragment) {
      injectSalesCounterFragment(fragment);
    }

    @Override
    public void inject(PlanFilterFragment fragment) {
      injectPlanFilterFragment(fragment);
    }

    @Override
    public void inject(EquipmentDocumentFragment fragment) {
      injectEquipmentDocumentFragment(fragment);
    }

    @Override
    public void inject(EquipmentGridFragment fragment) {
      injectEquipmentGridFragment(fragment);
    }

    @Override
    public void inject(EquipmentEditQuantityFragment fragment) {
      injectEquipmentEditQuantityFragment(fragment);
    }

    /**
     * OrderPayContainerFragment and OrderPayFragment each have their own overload. Injecting the
     * container does not inject a nested OrderPayFragment, which needs its own inject call.
     */
    @Override
    public void inject(OrderPayContainerFragment fragment) {
      injectOrderPayContainerFragment(fragment);
    }

    @Override
    public void inject(OrderPayFragment fragment) {
      injectOrderPayFragment(fragment);
    }

    @Override
    public void inject(TerminalSelectFragment fragment) {
      injectTerminalSelectFragment(fragment);
    }

    @Override
    public void inject(StopListFragment fragment) {
      injectStopListFragment(fragment);
    }

    @Override
    public void inject(PlanAddElementFragment fragment) {
      injectPlanAddElementFragment(fragment);
    }

    @Override
    public void inject(TapsListFragment fragment) {
      injectTapsListFragment(fragment);
    }

    @Override
    public void inject(CrptDocumentsFragment fragment) {
      injectCrptDocumentsFragment(fragment);
    }

    @Override
    public void inject(CrptDocumentCardFragment fragment) {
      injectCrptDocumentCardFragment(fragment);
    }

    @Override
    public void inject(ConnectTapFragment fragment) {
      injectConnectTapFragment(fragment);
    }

    @Override
    public void inject(EditPositionTapFragment fragment) {
      injectEditPositionTapFragment(fragment);
    }

    @Override
    public void inject(ReceiptCommentFragment fragment) {
      injectReceiptCommentFragment(fragment);
    }

    @Override
    public void inject(ScannerCheckFragment fragment) {
      injectScannerCheckFragment(fragment);
    }

    @Override
    public void inject(KioskFragment fragment) {
      injectKioskFragment(fragment);
    }
  }
}
