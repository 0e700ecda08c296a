package ru.evvitra.pos.di.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;
import ru.evvitra.pos.ui.base.notifications.BaseFragmentWithNotification_MembersInjector;
import ru.evvitra.pos.ui.check.card.CashlessConfirmFragment;
import ru.evvitra.pos.ui.check.card.CashlessConfirmFragment_MembersInjector;
import ru.evvitra.pos.ui.check.card.CashlessConfirmMvpPresenter;
import ru.evvitra.pos.ui.check.card.CashlessConfirmMvpView;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmFragment;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmFragment_MembersInjector;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmMvpPresenter;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmMvpView;
import ru.evvitra.pos.ui.check.mixed.PayMixedFragment;
import ru.evvitra.pos.ui.check.mixed.PayMixedFragment_MembersInjector;
import ru.evvitra.pos.ui.check.mixed.PayMixedMvpPresenter;
import ru.evvitra.pos.ui.check.mixed.PayMixedMvpView;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartFragment;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartFragment_MembersInjector;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartMvpPresenter;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartMvpView;
import ru.evvitra.pos.ui.help.HelpFragment;
import ru.evvitra.pos.ui.help.HelpFragment_MembersInjector;
import ru.evvitra.pos.ui.help.HelpMvpPresenter;
import ru.evvitra.pos.ui.help.HelpMvpView;
import ru.evvitra.pos.ui.journal.slip.BankSlipFragment;
import ru.evvitra.pos.ui.journal.slip.BankSlipFragment_MembersInjector;
import ru.evvitra.pos.ui.journal.slip.BankSlipMvpPresenter;
import ru.evvitra.pos.ui.journal.slip.BankSlipMvpView;
import ru.evvitra.pos.ui.plan.ProductionPlanFragment;
import ru.evvitra.pos.ui.plan.ProductionPlanFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.ProductionPlanMvpPresenter;
import ru.evvitra.pos.ui.plan.ProductionPlanMvpView;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityFragment;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityMvpPresenter;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityMvpView;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonFragment;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonMvpPresenter;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonMvpView;
import ru.evvitra.pos.ui.reg.link.LinkFragment;
import ru.evvitra.pos.ui.reg.link.LinkFragment_MembersInjector;
import ru.evvitra.pos.ui.reg.link.LinkMvpPresenter;
import ru.evvitra.pos.ui.reg.link.LinkMvpView;
import ru.evvitra.pos.ui.reg.lobby.LobbyFragment;
import ru.evvitra.pos.ui.reg.lobby.LobbyFragment_MembersInjector;
import ru.evvitra.pos.ui.reg.lobby.LobbyMvpPresenter;
import ru.evvitra.pos.ui.reg.lobby.LobbyMvpView;
import ru.evvitra.pos.ui.reg.signup.SignUpFragment;
import ru.evvitra.pos.ui.reg.signup.SignUpFragment_MembersInjector;
import ru.evvitra.pos.ui.reg.signup.SignUpMvpPresenter;
import ru.evvitra.pos.ui.reg.signup.SignUpMvpView;
import ru.evvitra.pos.ui.scan.photo.PhotoScanFragment;
import ru.evvitra.pos.ui.scan.photo.PhotoScanFragment_MembersInjector;
import ru.evvitra.pos.ui.scan.photo.PhotoScanMvpPresenter;
import ru.evvitra.pos.ui.scan.photo.PhotoScanMvpView;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanFragment;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanFragment_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanMvpView;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardFragment;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardMvpPresenter;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardMvpView;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashFragment;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashMvpPresenter;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashMvpView;
import ru.evvitra.pos.ui.shift.correction.CorrectionFragment;
import ru.evvitra.pos.ui.shift.correction.CorrectionFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.correction.CorrectionMvpPresenter;
import ru.evvitra.pos.ui.shift.correction.CorrectionMvpView;
import ru.evvitra.pos.ui.transfers.TransfersReportFragment;
import ru.evvitra.pos.ui.transfers.TransfersReportFragment_MembersInjector;
import ru.evvitra.pos.ui.transfers.TransfersReportMvpPresenter;
import ru.evvitra.pos.ui.transfers.TransfersReportMvpView;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersFragment;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersFragment_MembersInjector;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersMvpPresenter;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersMvpView;
import ru.evvitra.pos.ui.waybill.WaybillFragment;
import ru.evvitra.pos.ui.waybill.WaybillFragment_MembersInjector;
import ru.evvitra.pos.ui.waybill.WaybillMvpPresenter;
import ru.evvitra.pos.ui.waybill.WaybillMvpView;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectFragment;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectFragment_MembersInjector;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectMvpPresenter;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectMvpView;

/**
 * Implements ActivityComponent by drawing the shared dependencies from the application-level
 * component. Presenters come from per-fragment providers.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of preferencesHelper() and syncService() for every fragment injected below. The inner
   * class reads it directly from the enclosing instance.
   */
  private final ApplicationComponent applicationComponent;

  /*
   * Keeps the presenter providers and the helpers that inject dependencies
   * into the fragments.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Each presenter provider is held per FragmentComponentImpl instance. Each one is used by
     * exactly one inject method below.
     */
    private Provider<BankSlipMvpPresenter<BankSlipMvpView>> provideBankSlipPresenterProvider;

    private Provider<CashlessConfirmMvpPresenter<CashlessConfirmMvpView>> provideCashlessConfirmPresenterProvider;

    private Provider<CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView>> provideCheckBalanceCardPresenterProvider;

    /**
     * Despite the name, this provider serves CheckBalanceCashFragment. The card fragment uses
     * provideCheckBalanceCardPresenterProvider, so the two must not be swapped.
     */
    private Provider<CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView>> provideCheckBalancePresenterProvider;

    private Provider<CorrectionMvpPresenter<CorrectionMvpView>> provideCorrectionPresenterProvider;

    private Provider<DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView>> provideDeviceLocalScanPresenterProvider;

    private Provider<DocumentConfirmMvpPresenter<DocumentConfirmMvpView>> provideDocumentConfirmPresenterProvider;

    private Provider<EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView>> provideEditPlanQuantityPresenterProvider;

    private Provider<HelpMvpPresenter<HelpMvpView>> provideHelpPresenterProvider;

    private Provider<LinkMvpPresenter<LinkMvpView>> provideLinkPresenterProvider;

    private Provider<LobbyMvpPresenter<LobbyMvpView>> provideLobbyPresenterProvider;

    private Provider<PayMixedMvpPresenter<PayMixedMvpView>> providePayMixedPresenterProvider;

    private Provider<PhotoScanMvpPresenter<PhotoScanMvpView>> providePhotoScanPresenterProvider;

    private Provider<PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView>> providePlanRejectReasonPresenterProvider;

    private Provider<ProductionPlanMvpPresenter<ProductionPlanMvpView>> provideProductionPlanPresenterProvider;

    private Provider<ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView>> provideProductsMultiSelectPresenterProvider;

    private Provider<QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView>> provideQuickCategoriesToCartPresenterProvider;

    private Provider<SignUpMvpPresenter<SignUpMvpView>> provideSignUpPresenterProvider;

    private Provider<TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView>> provideTransfersReportFiltersPresenterProvider;

    private Provider<TransfersReportMvpPresenter<TransfersReportMvpView>> provideTransfersReportPresenterProvider;

    private Provider<WaybillMvpPresenter<WaybillMvpView>> provideWaybillPresenterProvider;

    /**
     * Every inject method mutates and returns the same instance it was given, so callers may use
     * either the argument or the result.
     */
    private CheckBalanceCashFragment injectCheckBalanceCashFragment(CheckBalanceCashFragment instance) {
      // Base class members are injected before subclass members. A null from preferencesHelper()
      // throws NullPointerException with this message, and the presenter provider is then never
      // asked.
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // get() runs once per injection. Whether each fragment gets a new presenter or a shared one
      // is decided by the provider stored in this field.
      CheckBalanceCashFragment_MembersInjector.injectMPresenter(instance, provideCheckBalancePresenterProvider.get());
      return instance;
    }

    /**
     * Injects a fragment built on BaseFragmentWithNotification rather than
     * BaseBottomSheetFragment, so its base helper goes through that class's injector.
     */
    private ProductionPlanFragment injectProductionPlanFragment(ProductionPlanFragment instance) {
      BaseFragmentWithNotification_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      ProductionPlanFragment_MembersInjector.injectMPresenter(instance, provideProductionPlanPresenterProvider.get());
      // ProductionPlanFragment declares its own preferencesHelper besides the one in
      // BaseFragmentWithNotification, so both are set from the same preferencesHelper() call.
      // Dropping either injection leaves one of the two fields unassigned.
      ProductionPlanFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Injection order is base bottom-sheet helper, presenter, then the fragment's own helper.
     */
    private EditPlanQuantityFragment injectEditPlanQuantityFragment(EditPlanQuantityFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      EditPlanQuantityFragment_MembersInjector.injectMPresenter(instance, provideEditPlanQuantityPresenterProvider.get());
      // As in ProductionPlanFragment, this fragment has a second preferencesHelper member of its
      // own, set after its BaseBottomSheetFragment one and after the presenter.
      EditPlanQuantityFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Bottom-sheet fragments below get the BaseBottomSheetFragment helper first and their
     * presenter second. Only a non-null helper lets the presenter be fetched.
     */
    private PlanRejectReasonFragment injectPlanRejectReasonFragment(PlanRejectReasonFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      PlanRejectReasonFragment_MembersInjector.injectMPresenter(instance, providePlanRejectReasonPresenterProvider.get());
      return instance;
    }

    /**
     * HelpFragment receives only its presenter. No preferencesHelper is set, so nothing here can
     * fail on a null helper.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      HelpFragment_MembersInjector.injectMPresenter(instance, provideHelpPresenterProvider.get());
      return instance;
    }

    /**
     * Same two steps as the other bottom-sheet fragments: helper, then presenter.
     */
    private DeviceLocalScanFragment injectDeviceLocalScanFragment(DeviceLocalScanFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      DeviceLocalScanFragment_MembersInjector.injectMPresenter(instance, provideDeviceLocalScanPresenterProvider.get());
      return instance;
    }

    /**
     * Same two steps as the other bottom-sheet fragments: helper, then presenter.
     */
    private BankSlipFragment injectBankSlipFragment(BankSlipFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      BankSlipFragment_MembersInjector.injectMPresenter(instance, provideBankSlipPresenterProvider.get());
      return instance;
    }

    /**
     * Like HelpFragment, WaybillFragment receives only its presenter.
     */
    private WaybillFragment injectWaybillFragment(WaybillFragment instance) {
      WaybillFragment_MembersInjector.injectMPresenter(instance, provideWaybillPresenterProvider.get());
      return instance;
    }

    /**
     * Same two steps as the other bottom-sheet fragments: helper, then presenter.
     */
    private CorrectionFragment injectCorrectionFragment(CorrectionFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      CorrectionFragment_MembersInjector.injectMPresenter(instance, provideCorrectionPresenterProvider.get());
      return instance;
    }

    private PhotoScanFragment injectPhotoScanFragment(PhotoScanFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      PhotoScanFragment_MembersInjector.injectMPresenter(instance, providePhotoScanPresenterProvider.get());
      // The PhotoScanFragment preferencesHelper is set last, after the base bottom-sheet helper
      // and the presenter, and takes the same preferencesHelper() result.
      PhotoScanFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private LinkFragment injectLinkFragment(LinkFragment instance) {
      // LinkFragment takes preferencesHelper through its own injector, with no base bottom-sheet
      // step. The helper is still checked before the presenter is requested.
      LinkFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      LinkFragment_MembersInjector.injectMPresenter(instance, provideLinkPresenterProvider.get());
      return instance;
    }

    private LobbyFragment injectLobbyFragment(LobbyFragment instance) {
      // Same order as LinkFragment: the helper is set and null-checked first, then the presenter.
      LobbyFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      LobbyFragment_MembersInjector.injectMPresenter(instance, provideLobbyPresenterProvider.get());
      return instance;
    }

    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      // Same order as LinkFragment. A null helper stops injection before
      // provideSignUpPresenterProvider.get() runs.
      SignUpFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      SignUpFragment_MembersInjector.injectMPresenter(instance, provideSignUpPresenterProvider.get());
      return instance;
    }

    /**
     * Same two steps as the other bottom-sheet fragments. Its presenter comes from the card
     * provider, not the cash one.
     */
    private CheckBalanceCardFragment injectCheckBalanceCardFragment(CheckBalanceCardFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      CheckBalanceCardFragment_MembersInjector.injectMPresenter(instance, provideCheckBalanceCardPresenterProvider.get());
      return instance;
    }

    /**
     * Same two steps as the other bottom-sheet fragments: helper, then presenter.
     */
    private QuickCategoriesToCartFragment injectQuickCategoriesToCartFragment(QuickCategoriesToCartFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      QuickCategoriesToCartFragment_MembersInjector.injectMPresenter(instance, provideQuickCategoriesToCartPresenterProvider.get());
      return instance;
    }

    /**
     * Same two steps as the other bottom-sheet fragments: helper, then presenter.
     */
    private CashlessConfirmFragment injectCashlessConfirmFragment(CashlessConfirmFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      CashlessConfirmFragment_MembersInjector.injectMPresenter(instance, provideCashlessConfirmPresenterProvider.get());
      return instance;
    }

    /**
     * Same two steps as the other bottom-sheet fragments: helper, then presenter.
     */
    private DocumentConfirmFragment injectDocumentConfirmFragment(DocumentConfirmFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      DocumentConfirmFragment_MembersInjector.injectMPresenter(instance, provideDocumentConfirmPresenterProvider.get());
      return instance;
    }

    /**
     * Same two steps as the other bottom-sheet fragments: helper, then presenter.
     */
    private ProductsMultiSelectFragment injectProductsMultiSelectFragment(ProductsMultiSelectFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      ProductsMultiSelectFragment_MembersInjector.injectMPresenter(instance, provideProductsMultiSelectPresenterProvider.get());
      return instance;
    }

    private TransfersReportFragment injectTransfersReportFragment(TransfersReportFragment instance) {
      // TransfersReportFragment gets preferencesHelper through its own injector and is the only
      // fragment here that also receives syncService().
      TransfersReportFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      TransfersReportFragment_MembersInjector.injectMPresenter(instance, provideTransfersReportPresenterProvider.get());
      // The sync service is injected after the presenter. A null from syncService() throws only
      // after provideTransfersReportPresenterProvider.get() has already run.
      TransfersReportFragment_MembersInjector.injectSyncService(instance, Preconditions.checkNotNull(applicationComponent.syncService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Same two steps as the other bottom-sheet fragments. Unlike TransfersReportFragment, it
     * receives no sync service.
     */
    private TransfersReportFiltersFragment injectTransfersReportFiltersFragment(TransfersReportFiltersFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      TransfersReportFiltersFragment_MembersInjector.injectMPresenter(instance, provideTransfersReportFiltersPresenterProvider.get());
      return instance;
    }

    /**
     * Same two steps as the other bottom-sheet fragments: helper, then presenter.
     */
    private PayMixedFragment injectPayMixedFragment(PayMixedFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      PayMixedFragment_MembersInjector.injectMPresenter(instance, providePayMixedPresenterProvider.get());
      return instance;
    }
  }
}
