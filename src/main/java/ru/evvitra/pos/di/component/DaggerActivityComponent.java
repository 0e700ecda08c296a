/*
 * Builds the dependency graph for the app's activities and their fragments. Builder takes an
 * ActivityModule and an ApplicationComponent. initialize then turns each application-level
 * dependency into a Provider, builds presenter factories from those providers, and wraps each
 * presenter in DoubleCheck so that one component hands out one presenter per screen type. The
 * public inject methods set fields on an activity or fragment, base-class members first, by
 * calling the matching private injectX method. Fragments are served by FragmentComponentImpl, an
 * inner class created on each plusFragmentComponent call; it reads the outer providers and keeps
 * its own memoized presenters. Order matters inside the initializers: a provider field must be
 * assigned before any factory that captures it is created.
 */
package ru.evvitra.pos.di.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagRepository;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.module.ActivityModule;
import ru.evvitra.pos.di.module.ActivityModule_ProvideArcusSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideBlockActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideCasScalesSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideContextFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideEscPosPrintSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideFocusNfeSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideGaltatraSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideLoginActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideMsposRegActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideMsposSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideObnolorScalesSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideOnBoardingActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvidePortraitMainPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideProsegurSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideQualityRemarkListPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideRatingPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideRegActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideSberSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideSmartSkySettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideSplashPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideSumupSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideTitanSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideUcsSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideUralprombankSbpSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideWebKassaSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.di.module.FragmentModule_ProvideAlertHelpMePresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideAmountsToAddressPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideAuthUsersPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideBankSlipPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideBaseMarkingPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCamerasPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCashInOutPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCashlessConfirmPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCheckBalanceCardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCheckBalancePresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCheckPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideClientPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideConnectTapPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCorrectionPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCrptDocumentCardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideCrptDocumentsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDeliveryWizardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDeviceLocalScanPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDeviceSelectPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDevicesSettingsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDiscountsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideDocumentConfirmPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEditDiscountsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEditPlanQuantityPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEditPositionPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEditPositionTapPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEditQuantityPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEdoDocsListPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEgaisMarkingPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEgaisStatusPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideElectronReceiptPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEquipmentDocumentPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEquipmentEditQuantityPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideEquipmentGridPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideExpiresWizardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideFeedbackPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideGiftCertificatePresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideGridPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideHelpPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryCategoriesPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryConfirmWizardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryCorrectionPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryRawPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryRecheckPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventorySemisPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryTypePresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideInventoryWizardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideJournalCheckPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideKioskPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideLinkPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideLobbyPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideModifiersPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideNotificationsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderBoardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderEditPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderPayContainerPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderPayPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderScreenPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideOrderSettingsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePayCashPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePayMixedPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePayStatusPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePendingReceiptsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePhotoScanPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePlanAddElementPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePlanFilterPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePlanRejectReasonPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideProductionPlanPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideProductsMultiSelectPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePromoInfoPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvidePromoWizardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideQuickCategoriesToCartPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideReceiptCommentPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideReceiptsListPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideRecentUsersPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideRequestEditQuantityPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideResourcesPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideSalesCounterPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideScannerCheckPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideSearchUsersPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideSettingsPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideShiftActionPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideShiftInventoryConfirmPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideShiftReportPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideShipmentPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideSignUpPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideStopListPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideStoresPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTapsListPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTerminalSelectPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTimeSheetHoursPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTimeSheetPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTimeSheetTimePresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTobaccoMarkingPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTransfersReportFiltersPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTransfersReportPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideTvBoardPresenterFactory;
import ru.evvitra.pos.di.module.FragmentModule_ProvideWaybillPresenterFactory;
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
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.service.scanner.ScannerService;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackFragment;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackFragment_MembersInjector;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackMvpPresenter;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackMvpView;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackPresenter;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackPresenter_Factory;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeFragment;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeFragment_MembersInjector;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeMvpPresenter;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeMvpView;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMePresenter;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMePresenter_Factory;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;
import ru.evvitra.pos.ui.base.notifications.BaseFragmentWithNotification_MembersInjector;
import ru.evvitra.pos.ui.block.BlockActivity;
import ru.evvitra.pos.ui.block.BlockActivityMvpPresenter;
import ru.evvitra.pos.ui.block.BlockActivityMvpView;
import ru.evvitra.pos.ui.block.BlockActivityPresenter;
import ru.evvitra.pos.ui.block.BlockActivityPresenter_Factory;
import ru.evvitra.pos.ui.block.BlockActivity_MembersInjector;
import ru.evvitra.pos.ui.cameras.CamerasFragment;
import ru.evvitra.pos.ui.cameras.CamerasFragment_MembersInjector;
import ru.evvitra.pos.ui.cameras.CamerasMvpPresenter;
import ru.evvitra.pos.ui.cameras.CamerasMvpView;
import ru.evvitra.pos.ui.cameras.CamerasPresenter;
import ru.evvitra.pos.ui.cameras.CamerasPresenter_Factory;
import ru.evvitra.pos.ui.check.CheckFragment;
import ru.evvitra.pos.ui.check.CheckFragment_MembersInjector;
import ru.evvitra.pos.ui.check.CheckMvpPresenter;
import ru.evvitra.pos.ui.check.CheckMvpView;
import ru.evvitra.pos.ui.check.CheckPresenter;
import ru.evvitra.pos.ui.check.CheckPresenter_Factory;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment_MembersInjector;
import ru.evvitra.pos.ui.check.card.CashlessConfirmFragment;
import ru.evvitra.pos.ui.check.card.CashlessConfirmFragment_MembersInjector;
import ru.evvitra.pos.ui.check.card.CashlessConfirmMvpPresenter;
import ru.evvitra.pos.ui.check.card.CashlessConfirmMvpView;
import ru.evvitra.pos.ui.check.card.CashlessConfirmPresenter;
import ru.evvitra.pos.ui.check.card.CashlessConfirmPresenter_Factory;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectFragment;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectFragment_MembersInjector;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectMvpPresenter;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectMvpView;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectPresenter;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectPresenter_Factory;
import ru.evvitra.pos.ui.check.cash.PayCashFragment;
import ru.evvitra.pos.ui.check.cash.PayCashFragment_MembersInjector;
import ru.evvitra.pos.ui.check.cash.PayCashMvpPresenter;
import ru.evvitra.pos.ui.check.cash.PayCashMvpView;
import ru.evvitra.pos.ui.check.cash.PayCashPresenter;
import ru.evvitra.pos.ui.check.cash.PayCashPresenter_Factory;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentFragment;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentFragment_MembersInjector;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentMvpPresenter;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentMvpView;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentPresenter;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentPresenter_Factory;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmFragment;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmFragment_MembersInjector;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmMvpPresenter;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmMvpView;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmPresenter;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmPresenter_Factory;
import ru.evvitra.pos.ui.check.edit.EditPositionFragment;
import ru.evvitra.pos.ui.check.edit.EditPositionFragment_MembersInjector;
import ru.evvitra.pos.ui.check.edit.EditPositionMvpPresenter;
import ru.evvitra.pos.ui.check.edit.EditPositionMvpView;
import ru.evvitra.pos.ui.check.edit.EditPositionPresenter;
import ru.evvitra.pos.ui.check.edit.EditPositionPresenter_Factory;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoFragment;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoFragment_MembersInjector;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoMvpPresenter;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoMvpView;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoPresenter;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoPresenter_Factory;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityFragment;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityFragment_MembersInjector;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityMvpPresenter;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityMvpView;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityPresenter;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityPresenter_Factory;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptFragment;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptFragment_MembersInjector;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptMvpPresenter;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptMvpView;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptPresenter;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptPresenter_Factory;
import ru.evvitra.pos.ui.check.mixed.PayMixedFragment;
import ru.evvitra.pos.ui.check.mixed.PayMixedFragment_MembersInjector;
import ru.evvitra.pos.ui.check.mixed.PayMixedMvpPresenter;
import ru.evvitra.pos.ui.check.mixed.PayMixedMvpView;
import ru.evvitra.pos.ui.check.mixed.PayMixedPresenter;
import ru.evvitra.pos.ui.check.mixed.PayMixedPresenter_Factory;
import ru.evvitra.pos.ui.check.modifier.ModifiersFragment;
import ru.evvitra.pos.ui.check.modifier.ModifiersFragment_MembersInjector;
import ru.evvitra.pos.ui.check.modifier.ModifiersMvpPresenter;
import ru.evvitra.pos.ui.check.modifier.ModifiersMvpView;
import ru.evvitra.pos.ui.check.modifier.ModifiersPresenter;
import ru.evvitra.pos.ui.check.modifier.ModifiersPresenter_Factory;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsFragment;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsFragment_MembersInjector;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsMvpPresenter;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsMvpView;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsPresenter;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsPresenter_Factory;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartFragment;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartFragment_MembersInjector;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartMvpPresenter;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartMvpView;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartPresenter;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartPresenter_Factory;
import ru.evvitra.pos.ui.client.ClientFragment;
import ru.evvitra.pos.ui.client.ClientFragment_MembersInjector;
import ru.evvitra.pos.ui.client.ClientMvpPresenter;
import ru.evvitra.pos.ui.client.ClientMvpView;
import ru.evvitra.pos.ui.client.ClientPresenter;
import ru.evvitra.pos.ui.client.ClientPresenter_Factory;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsFragment;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsFragment_MembersInjector;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsMvpPresenter;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsMvpView;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsPresenter;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsPresenter_Factory;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardFragment;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardFragment_MembersInjector;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardMvpPresenter;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardMvpView;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardPresenter;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardPresenter_Factory;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapFragment;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapFragment_MembersInjector;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapMvpView;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapPresenter;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapPresenter_Factory;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapFragment;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapFragment_MembersInjector;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapMvpView;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapPresenter;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapPresenter_Factory;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListFragment;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListFragment_MembersInjector;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListMvpView;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListPresenter;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListPresenter_Factory;
import ru.evvitra.pos.ui.delivery.DeliveryWizardFragment;
import ru.evvitra.pos.ui.delivery.DeliveryWizardFragment_MembersInjector;
import ru.evvitra.pos.ui.delivery.DeliveryWizardMvpPresenter;
import ru.evvitra.pos.ui.delivery.DeliveryWizardMvpView;
import ru.evvitra.pos.ui.delivery.DeliveryWizardPresenter;
import ru.evvitra.pos.ui.delivery.DeliveryWizardPresenter_Factory;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentFragment;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentFragment_MembersInjector;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentMvpPresenter;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentMvpView;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentPresenter;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentPresenter_Factory;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityFragment;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityFragment_MembersInjector;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityMvpPresenter;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityMvpView;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityPresenter;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityPresenter_Factory;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridFragment;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridFragment_MembersInjector;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridMvpPresenter;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridMvpView;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridPresenter;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridPresenter_Factory;
import ru.evvitra.pos.ui.expires.ExpiresWizardFragment;
import ru.evvitra.pos.ui.expires.ExpiresWizardFragment_MembersInjector;
import ru.evvitra.pos.ui.expires.ExpiresWizardMvpPresenter;
import ru.evvitra.pos.ui.expires.ExpiresWizardMvpView;
import ru.evvitra.pos.ui.expires.ExpiresWizardPresenter;
import ru.evvitra.pos.ui.expires.ExpiresWizardPresenter_Factory;
import ru.evvitra.pos.ui.grid.GridFragment;
import ru.evvitra.pos.ui.grid.GridFragment_MembersInjector;
import ru.evvitra.pos.ui.grid.GridMvpPresenter;
import ru.evvitra.pos.ui.grid.GridMvpView;
import ru.evvitra.pos.ui.grid.GridPresenter;
import ru.evvitra.pos.ui.grid.GridPresenter_Factory;
import ru.evvitra.pos.ui.help.HelpFragment;
import ru.evvitra.pos.ui.help.HelpFragment_MembersInjector;
import ru.evvitra.pos.ui.help.HelpMvpPresenter;
import ru.evvitra.pos.ui.help.HelpMvpView;
import ru.evvitra.pos.ui.help.HelpPresenter;
import ru.evvitra.pos.ui.help.HelpPresenter_Factory;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardFragment;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardMvpView;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardPresenter;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardPresenter_Factory;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawFragment;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpView;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawPresenter;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawPresenter_Factory;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckFragment;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpView;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckPresenter;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckPresenter_Factory;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisFragment;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpView;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisPresenter;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisPresenter_Factory;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardFragment;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpView;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardPresenter;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardPresenter_Factory;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesFragment;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesMvpView;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesPresenter;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesPresenter_Factory;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionFragment;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionMvpView;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionPresenter;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionPresenter_Factory;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeFragment;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpView;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypePresenter;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypePresenter_Factory;
import ru.evvitra.pos.ui.journal.check.JournalCheckFragment;
import ru.evvitra.pos.ui.journal.check.JournalCheckFragment_MembersInjector;
import ru.evvitra.pos.ui.journal.check.JournalCheckMvpPresenter;
import ru.evvitra.pos.ui.journal.check.JournalCheckMvpView;
import ru.evvitra.pos.ui.journal.check.JournalCheckPresenter;
import ru.evvitra.pos.ui.journal.check.JournalCheckPresenter_Factory;
import ru.evvitra.pos.ui.journal.list.ReceiptsListFragment;
import ru.evvitra.pos.ui.journal.list.ReceiptsListFragment_MembersInjector;
import ru.evvitra.pos.ui.journal.list.ReceiptsListMvpPresenter;
import ru.evvitra.pos.ui.journal.list.ReceiptsListMvpView;
import ru.evvitra.pos.ui.journal.list.ReceiptsListPresenter;
import ru.evvitra.pos.ui.journal.list.ReceiptsListPresenter_Factory;
import ru.evvitra.pos.ui.journal.slip.BankSlipFragment;
import ru.evvitra.pos.ui.journal.slip.BankSlipFragment_MembersInjector;
import ru.evvitra.pos.ui.journal.slip.BankSlipMvpPresenter;
import ru.evvitra.pos.ui.journal.slip.BankSlipMvpView;
import ru.evvitra.pos.ui.journal.slip.BankSlipPresenter;
import ru.evvitra.pos.ui.journal.slip.BankSlipPresenter_Factory;
import ru.evvitra.pos.ui.kiosk.KioskFragment;
import ru.evvitra.pos.ui.kiosk.KioskFragment_MembersInjector;
import ru.evvitra.pos.ui.kiosk.KioskMvpPresenter;
import ru.evvitra.pos.ui.kiosk.KioskMvpView;
import ru.evvitra.pos.ui.kiosk.KioskPresenter;
import ru.evvitra.pos.ui.kiosk.KioskPresenter_Factory;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.login.LoginActivityMvpPresenter;
import ru.evvitra.pos.ui.login.LoginActivityMvpView;
import ru.evvitra.pos.ui.login.LoginActivityPresenter;
import ru.evvitra.pos.ui.login.LoginActivityPresenter_Factory;
import ru.evvitra.pos.ui.login.LoginActivity_MembersInjector;
import ru.evvitra.pos.ui.login.auth.AuthUsersFragment;
import ru.evvitra.pos.ui.login.auth.AuthUsersFragment_MembersInjector;
import ru.evvitra.pos.ui.login.auth.AuthUsersMvpPresenter;
import ru.evvitra.pos.ui.login.auth.AuthUsersMvpView;
import ru.evvitra.pos.ui.login.auth.AuthUsersPresenter;
import ru.evvitra.pos.ui.login.auth.AuthUsersPresenter_Factory;
import ru.evvitra.pos.ui.login.recent.RecentUsersFragment;
import ru.evvitra.pos.ui.login.recent.RecentUsersFragment_MembersInjector;
import ru.evvitra.pos.ui.login.recent.RecentUsersMvpPresenter;
import ru.evvitra.pos.ui.login.recent.RecentUsersMvpView;
import ru.evvitra.pos.ui.login.recent.RecentUsersPresenter;
import ru.evvitra.pos.ui.login.recent.RecentUsersPresenter_Factory;
import ru.evvitra.pos.ui.login.search.SearchUsersFragment;
import ru.evvitra.pos.ui.login.search.SearchUsersFragment_MembersInjector;
import ru.evvitra.pos.ui.login.search.SearchUsersMvpPresenter;
import ru.evvitra.pos.ui.login.search.SearchUsersMvpView;
import ru.evvitra.pos.ui.login.search.SearchUsersPresenter;
import ru.evvitra.pos.ui.login.search.SearchUsersPresenter_Factory;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.main.MainActivity_MembersInjector;
import ru.evvitra.pos.ui.main.MainMvpPresenter;
import ru.evvitra.pos.ui.main.MainMvpView;
import ru.evvitra.pos.ui.main.MainPresenter;
import ru.evvitra.pos.ui.main.MainPresenter_Factory;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingFragment;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingMvpView;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingPresenter;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingPresenter_Factory;
import ru.evvitra.pos.ui.marking.base.BaseMarkingFragment;
import ru.evvitra.pos.ui.marking.base.BaseMarkingFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.base.BaseMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.base.BaseMarkingMvpView;
import ru.evvitra.pos.ui.marking.base.BaseMarkingPresenter;
import ru.evvitra.pos.ui.marking.base.BaseMarkingPresenter_Factory;
import ru.evvitra.pos.ui.marking.check.ScannerCheckFragment;
import ru.evvitra.pos.ui.marking.check.ScannerCheckFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.check.ScannerCheckMvpPresenter;
import ru.evvitra.pos.ui.marking.check.ScannerCheckMvpView;
import ru.evvitra.pos.ui.marking.check.ScannerCheckPresenter;
import ru.evvitra.pos.ui.marking.check.ScannerCheckPresenter_Factory;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateFragment;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateMvpPresenter;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateMvpView;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificatePresenter;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificatePresenter_Factory;
import ru.evvitra.pos.ui.marking.state.EgaisStatusFragment;
import ru.evvitra.pos.ui.marking.state.EgaisStatusFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.state.EgaisStatusMvpPresenter;
import ru.evvitra.pos.ui.marking.state.EgaisStatusMvpView;
import ru.evvitra.pos.ui.marking.state.EgaisStatusPresenter;
import ru.evvitra.pos.ui.marking.state.EgaisStatusPresenter_Factory;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingFragment;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingMvpView;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingPresenter;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingPresenter_Factory;
import ru.evvitra.pos.ui.move.AmountsToAddressFragment;
import ru.evvitra.pos.ui.move.AmountsToAddressFragment_MembersInjector;
import ru.evvitra.pos.ui.move.AmountsToAddressMvpPresenter;
import ru.evvitra.pos.ui.move.AmountsToAddressMvpView;
import ru.evvitra.pos.ui.move.AmountsToAddressPresenter;
import ru.evvitra.pos.ui.move.AmountsToAddressPresenter_Factory;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivity;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpPresenter;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpView;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityPresenter;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityPresenter_Factory;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivity_MembersInjector;
import ru.evvitra.pos.ui.orders.OrderScreenFragment;
import ru.evvitra.pos.ui.orders.OrderScreenFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.OrderScreenMvpPresenter;
import ru.evvitra.pos.ui.orders.OrderScreenMvpView;
import ru.evvitra.pos.ui.orders.OrderScreenPresenter;
import ru.evvitra.pos.ui.orders.OrderScreenPresenter_Factory;
import ru.evvitra.pos.ui.orders.board.OrderBoardFragment;
import ru.evvitra.pos.ui.orders.board.OrderBoardFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.board.OrderBoardMvpPresenter;
import ru.evvitra.pos.ui.orders.board.OrderBoardMvpView;
import ru.evvitra.pos.ui.orders.board.OrderBoardPresenter;
import ru.evvitra.pos.ui.orders.board.OrderBoardPresenter_Factory;
import ru.evvitra.pos.ui.orders.edit.OrderEditFragment;
import ru.evvitra.pos.ui.orders.edit.OrderEditFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.edit.OrderEditMvpPresenter;
import ru.evvitra.pos.ui.orders.edit.OrderEditMvpView;
import ru.evvitra.pos.ui.orders.edit.OrderEditPresenter;
import ru.evvitra.pos.ui.orders.edit.OrderEditPresenter_Factory;
import ru.evvitra.pos.ui.orders.pay.OrderPayFragment;
import ru.evvitra.pos.ui.orders.pay.OrderPayFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.pay.OrderPayMvpPresenter;
import ru.evvitra.pos.ui.orders.pay.OrderPayMvpView;
import ru.evvitra.pos.ui.orders.pay.OrderPayPresenter;
import ru.evvitra.pos.ui.orders.pay.OrderPayPresenter_Factory;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerFragment;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerMvpPresenter;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerMvpView;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerPresenter;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerPresenter_Factory;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsFragment;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsMvpPresenter;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsMvpView;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsPresenter;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsPresenter_Factory;
import ru.evvitra.pos.ui.pay.status.PayStatusFragment;
import ru.evvitra.pos.ui.pay.status.PayStatusFragment_MembersInjector;
import ru.evvitra.pos.ui.pay.status.PayStatusMvpPresenter;
import ru.evvitra.pos.ui.pay.status.PayStatusMvpView;
import ru.evvitra.pos.ui.pay.status.PayStatusPresenter;
import ru.evvitra.pos.ui.pay.status.PayStatusPresenter_Factory;
import ru.evvitra.pos.ui.plan.ProductionPlanFragment;
import ru.evvitra.pos.ui.plan.ProductionPlanFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.ProductionPlanMvpPresenter;
import ru.evvitra.pos.ui.plan.ProductionPlanMvpView;
import ru.evvitra.pos.ui.plan.ProductionPlanPresenter;
import ru.evvitra.pos.ui.plan.ProductionPlanPresenter_Factory;
import ru.evvitra.pos.ui.plan.add.PlanAddElementFragment;
import ru.evvitra.pos.ui.plan.add.PlanAddElementFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.add.PlanAddElementMvpPresenter;
import ru.evvitra.pos.ui.plan.add.PlanAddElementMvpView;
import ru.evvitra.pos.ui.plan.add.PlanAddElementPresenter;
import ru.evvitra.pos.ui.plan.add.PlanAddElementPresenter_Factory;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityFragment;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityMvpPresenter;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityMvpView;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityPresenter;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityPresenter_Factory;
import ru.evvitra.pos.ui.plan.filter.PlanFilterFragment;
import ru.evvitra.pos.ui.plan.filter.PlanFilterFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.filter.PlanFilterMvpPresenter;
import ru.evvitra.pos.ui.plan.filter.PlanFilterMvpView;
import ru.evvitra.pos.ui.plan.filter.PlanFilterPresenter;
import ru.evvitra.pos.ui.plan.filter.PlanFilterPresenter_Factory;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonFragment;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonMvpPresenter;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonMvpView;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonPresenter;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonPresenter_Factory;
import ru.evvitra.pos.ui.plan.resources.ResourcesFragment;
import ru.evvitra.pos.ui.plan.resources.ResourcesFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.resources.ResourcesMvpPresenter;
import ru.evvitra.pos.ui.plan.resources.ResourcesMvpView;
import ru.evvitra.pos.ui.plan.resources.ResourcesPresenter;
import ru.evvitra.pos.ui.plan.resources.ResourcesPresenter_Factory;
import ru.evvitra.pos.ui.promo.counter.SalesCounterFragment;
import ru.evvitra.pos.ui.promo.counter.SalesCounterFragment_MembersInjector;
import ru.evvitra.pos.ui.promo.counter.SalesCounterMvpPresenter;
import ru.evvitra.pos.ui.promo.counter.SalesCounterMvpView;
import ru.evvitra.pos.ui.promo.counter.SalesCounterPresenter;
import ru.evvitra.pos.ui.promo.counter.SalesCounterPresenter_Factory;
import ru.evvitra.pos.ui.promo.info.PromoComboFragment;
import ru.evvitra.pos.ui.promo.info.PromoComboFragment_MembersInjector;
import ru.evvitra.pos.ui.promo.info.PromoComboMvpPresenter;
import ru.evvitra.pos.ui.promo.info.PromoComboMvpView;
import ru.evvitra.pos.ui.promo.info.PromoComboPresenter;
import ru.evvitra.pos.ui.promo.info.PromoComboPresenter_Factory;
import ru.evvitra.pos.ui.promo.list.PromoListFragment;
import ru.evvitra.pos.ui.promo.list.PromoListFragment_MembersInjector;
import ru.evvitra.pos.ui.promo.list.PromoListMvpPresenter;
import ru.evvitra.pos.ui.promo.list.PromoListMvpView;
import ru.evvitra.pos.ui.promo.list.PromoListPresenter;
import ru.evvitra.pos.ui.promo.list.PromoListPresenter_Factory;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardFragment;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardFragment_MembersInjector;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardMvpPresenter;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardMvpView;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardPresenter;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardPresenter_Factory;
import ru.evvitra.pos.ui.quality.QualityRemarkListActivity;
import ru.evvitra.pos.ui.quality.QualityRemarkListActivity_MembersInjector;
import ru.evvitra.pos.ui.quality.QualityRemarkListMvpPresenter;
import ru.evvitra.pos.ui.quality.QualityRemarkListMvpView;
import ru.evvitra.pos.ui.quality.QualityRemarkListPresenter;
import ru.evvitra.pos.ui.quality.QualityRemarkListPresenter_Factory;
import ru.evvitra.pos.ui.quality.notifications.NotificationsFragment;
import ru.evvitra.pos.ui.quality.notifications.NotificationsFragment_MembersInjector;
import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpPresenter;
import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpView;
import ru.evvitra.pos.ui.quality.notifications.NotificationsPresenter;
import ru.evvitra.pos.ui.quality.notifications.NotificationsPresenter_Factory;
import ru.evvitra.pos.ui.quality.rating.RatingActivity;
import ru.evvitra.pos.ui.quality.rating.RatingActivity_MembersInjector;
import ru.evvitra.pos.ui.quality.rating.RatingMvpPresenter;
import ru.evvitra.pos.ui.quality.rating.RatingMvpView;
import ru.evvitra.pos.ui.quality.rating.RatingPresenter;
import ru.evvitra.pos.ui.quality.rating.RatingPresenter_Factory;
import ru.evvitra.pos.ui.reg.RegActivity;
import ru.evvitra.pos.ui.reg.RegActivityMvpPresenter;
import ru.evvitra.pos.ui.reg.RegActivityMvpView;
import ru.evvitra.pos.ui.reg.RegActivityPresenter;
import ru.evvitra.pos.ui.reg.RegActivityPresenter_Factory;
import ru.evvitra.pos.ui.reg.RegActivity_MembersInjector;
import ru.evvitra.pos.ui.reg.link.LinkFragment;
import ru.evvitra.pos.ui.reg.link.LinkFragment_MembersInjector;
import ru.evvitra.pos.ui.reg.link.LinkMvpPresenter;
import ru.evvitra.pos.ui.reg.link.LinkMvpView;
import ru.evvitra.pos.ui.reg.link.LinkPresenter;
import ru.evvitra.pos.ui.reg.link.LinkPresenter_Factory;
import ru.evvitra.pos.ui.reg.lobby.LobbyFragment;
import ru.evvitra.pos.ui.reg.lobby.LobbyFragment_MembersInjector;
import ru.evvitra.pos.ui.reg.lobby.LobbyMvpPresenter;
import ru.evvitra.pos.ui.reg.lobby.LobbyMvpView;
import ru.evvitra.pos.ui.reg.lobby.LobbyPresenter;
import ru.evvitra.pos.ui.reg.lobby.LobbyPresenter_Factory;
import ru.evvitra.pos.ui.reg.signup.SignUpFragment;
import ru.evvitra.pos.ui.reg.signup.SignUpFragment_MembersInjector;
import ru.evvitra.pos.ui.reg.signup.SignUpMvpPresenter;
import ru.evvitra.pos.ui.reg.signup.SignUpMvpView;
import ru.evvitra.pos.ui.reg.signup.SignUpPresenter;
import ru.evvitra.pos.ui.reg.signup.SignUpPresenter_Factory;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityFragment;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityFragment_MembersInjector;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityMvpPresenter;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityMvpView;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityPresenter;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityPresenter_Factory;
import ru.evvitra.pos.ui.sale.LandscapeSaleFragment;
import ru.evvitra.pos.ui.sale.PortraitSaleFragment;
import ru.evvitra.pos.ui.scan.photo.PhotoScanFragment;
import ru.evvitra.pos.ui.scan.photo.PhotoScanFragment_MembersInjector;
import ru.evvitra.pos.ui.scan.photo.PhotoScanMvpPresenter;
import ru.evvitra.pos.ui.scan.photo.PhotoScanMvpView;
import ru.evvitra.pos.ui.scan.photo.PhotoScanPresenter;
import ru.evvitra.pos.ui.scan.photo.PhotoScanPresenter_Factory;
import ru.evvitra.pos.ui.settings.SettingsFragment;
import ru.evvitra.pos.ui.settings.SettingsFragment_MembersInjector;
import ru.evvitra.pos.ui.settings.SettingsMvpPresenter;
import ru.evvitra.pos.ui.settings.SettingsMvpView;
import ru.evvitra.pos.ui.settings.SettingsPresenter;
import ru.evvitra.pos.ui.settings.SettingsPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsFragment;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsFragment_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsMvpView;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsPresenter;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivity;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.obnolor.printer.ObnolorPrintSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.obnolor.printer.ObnolorPrintSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanFragment;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanFragment_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanMvpView;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanPresenter;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectFragment;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectFragment_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectMvpView;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectPresenter;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivity;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.shift.action.ShiftActionFragment;
import ru.evvitra.pos.ui.shift.action.ShiftActionFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.action.ShiftActionMvpPresenter;
import ru.evvitra.pos.ui.shift.action.ShiftActionMvpView;
import ru.evvitra.pos.ui.shift.action.ShiftActionPresenter;
import ru.evvitra.pos.ui.shift.action.ShiftActionPresenter_Factory;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardFragment;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardMvpPresenter;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardMvpView;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardPresenter;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardPresenter_Factory;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashFragment;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashMvpPresenter;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashMvpView;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashPresenter;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashPresenter_Factory;
import ru.evvitra.pos.ui.shift.cash.CashInOutFragment;
import ru.evvitra.pos.ui.shift.cash.CashInOutFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.cash.CashInOutMvpPresenter;
import ru.evvitra.pos.ui.shift.cash.CashInOutMvpView;
import ru.evvitra.pos.ui.shift.cash.CashInOutPresenter;
import ru.evvitra.pos.ui.shift.cash.CashInOutPresenter_Factory;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmFragment;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmMvpPresenter;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmMvpView;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmPresenter;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmPresenter_Factory;
import ru.evvitra.pos.ui.shift.correction.CorrectionFragment;
import ru.evvitra.pos.ui.shift.correction.CorrectionFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.correction.CorrectionMvpPresenter;
import ru.evvitra.pos.ui.shift.correction.CorrectionMvpView;
import ru.evvitra.pos.ui.shift.correction.CorrectionPresenter;
import ru.evvitra.pos.ui.shift.correction.CorrectionPresenter_Factory;
import ru.evvitra.pos.ui.shift.report.ShiftReportFragment;
import ru.evvitra.pos.ui.shift.report.ShiftReportFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.report.ShiftReportMvpPresenter;
import ru.evvitra.pos.ui.shift.report.ShiftReportMvpView;
import ru.evvitra.pos.ui.shift.report.ShiftReportPresenter;
import ru.evvitra.pos.ui.shift.report.ShiftReportPresenter_Factory;
import ru.evvitra.pos.ui.shipment.ShipmentFragment;
import ru.evvitra.pos.ui.shipment.ShipmentFragment_MembersInjector;
import ru.evvitra.pos.ui.shipment.ShipmentMvpPresenter;
import ru.evvitra.pos.ui.shipment.ShipmentMvpView;
import ru.evvitra.pos.ui.shipment.ShipmentPresenter;
import ru.evvitra.pos.ui.shipment.ShipmentPresenter_Factory;
import ru.evvitra.pos.ui.splash.SplashActivity;
import ru.evvitra.pos.ui.splash.SplashActivity_MembersInjector;
import ru.evvitra.pos.ui.splash.SplashMvpPresenter;
import ru.evvitra.pos.ui.splash.SplashMvpView;
import ru.evvitra.pos.ui.splash.SplashPresenter;
import ru.evvitra.pos.ui.splash.SplashPresenter_Factory;
import ru.evvitra.pos.ui.stoplist.StopListFragment;
import ru.evvitra.pos.ui.stoplist.StopListFragment_MembersInjector;
import ru.evvitra.pos.ui.stoplist.StopListMvpPresenter;
import ru.evvitra.pos.ui.stoplist.StopListMvpView;
import ru.evvitra.pos.ui.stoplist.StopListPresenter;
import ru.evvitra.pos.ui.stoplist.StopListPresenter_Factory;
import ru.evvitra.pos.ui.store.StoresFragment;
import ru.evvitra.pos.ui.store.StoresFragment_MembersInjector;
import ru.evvitra.pos.ui.store.StoresMvpPresenter;
import ru.evvitra.pos.ui.store.StoresMvpView;
import ru.evvitra.pos.ui.store.StoresPresenter;
import ru.evvitra.pos.ui.store.StoresPresenter_Factory;
import ru.evvitra.pos.ui.timesheet.TimeSheetFragment;
import ru.evvitra.pos.ui.timesheet.TimeSheetFragment_MembersInjector;
import ru.evvitra.pos.ui.timesheet.TimeSheetMvpPresenter;
import ru.evvitra.pos.ui.timesheet.TimeSheetMvpView;
import ru.evvitra.pos.ui.timesheet.TimeSheetPresenter;
import ru.evvitra.pos.ui.timesheet.TimeSheetPresenter_Factory;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursFragment;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursFragment_MembersInjector;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursMvpPresenter;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursMvpView;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursPresenter;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursPresenter_Factory;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeFragment;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeFragment_MembersInjector;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeMvpPresenter;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeMvpView;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimePresenter;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimePresenter_Factory;
import ru.evvitra.pos.ui.transfers.TransfersReportFragment;
import ru.evvitra.pos.ui.transfers.TransfersReportFragment_MembersInjector;
import ru.evvitra.pos.ui.transfers.TransfersReportMvpPresenter;
import ru.evvitra.pos.ui.transfers.TransfersReportMvpView;
import ru.evvitra.pos.ui.transfers.TransfersReportPresenter;
import ru.evvitra.pos.ui.transfers.TransfersReportPresenter_Factory;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersFragment;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersFragment_MembersInjector;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersMvpPresenter;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersMvpView;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersPresenter;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersPresenter_Factory;
import ru.evvitra.pos.ui.tv.board.TvBoardFragment;
import ru.evvitra.pos.ui.tv.board.TvBoardFragment_MembersInjector;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpPresenter;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpView;
import ru.evvitra.pos.ui.tv.board.TvBoardPresenter;
import ru.evvitra.pos.ui.tv.board.TvBoardPresenter_Factory;
import ru.evvitra.pos.ui.usb.UsbReceiverActivity;
import ru.evvitra.pos.ui.waybill.WaybillFragment;
import ru.evvitra.pos.ui.waybill.WaybillFragment_MembersInjector;
import ru.evvitra.pos.ui.waybill.WaybillMvpPresenter;
import ru.evvitra.pos.ui.waybill.WaybillMvpView;
import ru.evvitra.pos.ui.waybill.WaybillPresenter;
import ru.evvitra.pos.ui.waybill.WaybillPresenter_Factory;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListFragment;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListFragment_MembersInjector;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListMvpPresenter;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListMvpView;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListPresenter;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListPresenter_Factory;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectFragment;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectFragment_MembersInjector;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectMvpPresenter;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectMvpView;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectPresenter;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectPresenter_Factory;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;


/**
 * Implements ActivityComponent. Instances come only from Builder.build(), because the constructor
 * is private. Each instance memoizes the activity presenters it creates: two MainActivity objects
 * injected through the same component receive the same MainPresenter, while a second built
 * component starts with empty caches and builds its own.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Context supplied by the ActivityModule rather than by the application component. It is
   * assigned near the end of initialize. Among the factories here, only SignUpPresenter receives
   * it; every other presenter that takes a Context is given contextProvider instead.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Context obtained from ApplicationComponent.context() on every get(). It is created before the
   * Splash factory, which is the first activity presenter that needs it, and is later shared with
   * many fragment presenters.
   */
  private Provider<Context> contextProvider;

  /**
   * Disposable container from the ActivityModule. It is not wrapped in DoubleCheck, so every get()
   * calls the module factory again. Whether all presenters share one container therefore depends
   * on that module method, not on this class.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Scheduler factory adapter. Among activity presenters only QualityRemarkList takes it; among
   * fragment presenters it goes to the list, inventory, waybill and board screens.
   */
  private Provider<SchedulerFactory> schedulerFactoryProvider;

  /**
   * Unscoped factory for LoginActivityPresenter. It is built from disposables, preferences, user
   * repository, Cicerone and sync service. The only reader is the DoubleCheck wrapper stored in
   * provideLoginActivityPresenterProvider.
   */
  private Provider<LoginActivityPresenter<LoginActivityMvpView>> loginActivityPresenterProvider;

  /**
   * Memoized login presenter, exposed under its Mvp interface by the module method. LoginActivity
   * receives it last, after its other members.
   */
  private Provider<LoginActivityMvpPresenter<LoginActivityMvpView>>
      provideLoginActivityPresenterProvider;

  /**
   * Unscoped factory for BlockActivityPresenter. It takes three providers: disposables,
   * preferences and sync service.
   */
  private Provider<BlockActivityPresenter<BlockActivityMvpView>>
      blockActivityPresenterProvider;

  /**
   * Memoized block presenter. injectBlockActivity fetches it after it has set the activity's
   * preferences.
   */
  private Provider<BlockActivityMvpPresenter<BlockActivityMvpView>>
      provideBlockActivityPresenterProvider;

  /**
   * Unscoped factory for RegActivityPresenter. It needs only the disposable container and
   * Cicerone.
   */
  private Provider<RegActivityPresenter<RegActivityMvpView>> regActivityPresenterProvider;

  /**
   * Memoized registration presenter, handed to RegActivity as the last of its four members.
   */
  private Provider<RegActivityMvpPresenter<RegActivityMvpView>>
      provideRegActivityPresenterProvider;

  /**
   * Unscoped factory for SplashPresenter. Its arguments are context, disposables, auth, sync and
   * preferences, in that order.
   */
  private Provider<SplashPresenter<SplashMvpView>> splashPresenterProvider;

  /**
   * Memoized splash presenter. It is the only member SplashActivity receives from this component.
   */
  private Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

  /**
   * Unscoped factory for OnBoardingActivityPresenter. It takes only the disposable container.
   */
  private Provider<OnBoardingActivityPresenter<OnBoardingActivityMvpView>>
      onBoardingActivityPresenterProvider;

  /**
   * Memoized onboarding presenter, the single member injected into OnBoardingActivity.
   */
  private Provider<OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView>>
      provideOnBoardingActivityPresenterProvider;

  /**
   * Unscoped factory for QualityRemarkListPresenter. It takes seven providers: context,
   * disposables, API helper, kassa service, nomenclature repository, scheduler factory and quality
   * remarks service.
   */
  private Provider<QualityRemarkListPresenter<QualityRemarkListMvpView>>
      qualityRemarkListPresenterProvider;

  /**
   * Memoized quality-remark presenter. QualityRemarkListActivity gets it after its cicerone,
   * preferences and navigator.
   */
  private Provider<QualityRemarkListMvpPresenter<QualityRemarkListMvpView>>
      provideQualityRemarkListPresenterProvider;

  /**
   * Unscoped factory for RatingPresenter. It takes context, disposables, API helper and auth
   * service.
   */
  private Provider<RatingPresenter<RatingMvpView>> ratingPresenterProvider;

  /**
   * Memoized rating presenter, injected into RatingActivity after its preferences.
   */
  private Provider<RatingMvpPresenter<RatingMvpView>> provideRatingPresenterProvider;

  /**
   * Preferences adapter passed into most presenter factories. The inject methods do not use it:
   * they call applicationComponent.preferencesHelper() directly for each preferences field they
   * set.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Store repository adapter. It is assigned in the late, fragment-only part of initialize and is
   * read by the Stores, TransfersReportFilters, AmountsToAddress and EdoDocsList presenter
   * factories.
   */
  private Provider<StoreRepository> storeRepositoryProvider;

  /**
   * Unscoped factory for the Obnolor scales settings presenter. It is built from disposables and
   * Gson.
   */
  private Provider<ObnolorScalesSettingsActivityPresenter<ObnolorScalesSettingsActivityMvpView>>
      obnolorScalesSettingsActivityPresenterProvider;

  /**
   * Memoized Obnolor scales presenter, read only by injectObnolorScalesSettingsActivity.
   */
  private Provider<ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView>>
      provideObnolorScalesSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the CAS scales settings presenter. It takes the disposable container
   * alone, with no Gson.
   */
  private Provider<CasScalesSettingsActivityPresenter<CasScalesSettingsActivityMvpView>>
      casScalesSettingsActivityPresenterProvider;

  /**
   * Memoized CAS scales presenter. Its activity still receives Gson separately from the
   * application component.
   */
  private Provider<CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView>>
      provideCasScalesSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the Galtatra settings presenter, built from disposables and Gson. Through
   * the scoped field below, it serves two activity types.
   */
  private Provider<GaltatraSettingsActivityPresenter<GaltatraSettingsActivityMvpView>>
      galtatraSettingsActivityPresenterProvider;

  /**
   * Memoized Galtatra presenter, read by both injectGaltatraSettingsActivity and
   * injectObnolorPrintSettingsActivity. Within one component, both activity types therefore end up
   * holding one presenter object.
   */
  private Provider<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>>
      provideGaltatraSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the ESC/POS print settings presenter. Its only argument is the disposable
   * container.
   */
  private Provider<EscPosPrintSettingsActivityPresenter<EscPosPrintSettingsActivityMvpView>>
      escPosPrintSettingsActivityPresenterProvider;

  /**
   * Memoized ESC/POS presenter. Its type parameter is wrapped over two lines but is the same Mvp
   * pairing as the other settings screens.
   */
  private Provider<EscPosPrintSettingsActivityMvpPresenter<
          EscPosPrintSettingsActivityMvpView>>
      provideEscPosPrintSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the Sber settings presenter, built from disposables and Gson.
   */
  private Provider<SberSettingsActivityPresenter<SberSettingsActivityMvpView>>
      sberSettingsActivityPresenterProvider;

  /**
   * Memoized Sber presenter, handed to SberSettingsActivity before its Gson.
   */
  private Provider<SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView>>
      provideSberSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the WebKassa settings presenter. It takes only the disposable container.
   */
  private Provider<WebKassaSettingsActivityPresenter<WebKassaSettingsActivityMvpView>>
      webKassaSettingsActivityPresenterProvider;

  /**
   * Memoized WebKassa presenter, fetched by injectWebKassaSettingsActivity.
   */
  private Provider<WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView>>
      provideWebKassaSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the FocusNfe settings presenter. It takes only disposables.
   */
  private Provider<FocusNfeSettingsActivityPresenter<FocusNfeSettingsActivityMvpView>>
      focusNfeSettingsActivityPresenterProvider;

  /**
   * Memoized FocusNfe presenter, read only by injectFocusNfeSettingsActivity.
   */
  private Provider<FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView>> provideFocusNfeSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the Titan settings presenter. It takes only disposables.
   */
  private Provider<TitanSettingsActivityPresenter<TitanSettingsActivityMvpView>>
      titanSettingsActivityPresenterProvider;

  /**
   * Memoized Titan presenter, handed to TitanSettingsActivity together with a separately fetched
   * Gson.
   */
  private Provider<TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView>>
      provideTitanSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the SmartSky settings presenter, built from disposables and Gson.
   */
  private Provider<SmartSkySettingsActivityPresenter<SmartSkySettingsActivityMvpView>>
      smartSkySettingsActivityPresenterProvider;

  /**
   * Memoized SmartSky presenter, read by injectSmartSkySettingsActivity.
   */
  private Provider<SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView>>
      provideSmartSkySettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the Prosegur settings presenter, built from disposables and Gson.
   */
  private Provider<ProsegurSettingsActivityPresenter<ProsegurSettingsActivityMvpView>>
      prosegurSettingsActivityPresenterProvider;

  /**
   * Memoized Prosegur presenter, read by injectProsegurSettingsActivity.
   */
  private Provider<ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView>>
      provideProsegurSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the Uralprombank SBP settings presenter, built from disposables and Gson.
   */
  private Provider<UralprombankSbpSettingsActivityPresenter<UralprombankSbpSettingsActivityMvpView>>
      uralprombankSbpSettingsActivityPresenterProvider;

  /**
   * Memoized Uralprombank SBP presenter. Like the ESC/POS field, its generic type spans two lines.
   */
  private Provider<UralprombankSbpSettingsActivityMvpPresenter<
          UralprombankSbpSettingsActivityMvpView>>
      provideUralprombankSbpSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the UCS settings presenter, built from disposables and Gson.
   */
  private Provider<UcsSettingsActivityPresenter<UcsSettingsActivityMvpView>>
      ucsSettingsActivityPresenterProvider;

  /**
   * Memoized UCS presenter, read by injectUcsSettingsActivity.
   */
  private Provider<UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView>>
      provideUcsSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the Arcus settings presenter, built from disposables and Gson.
   */
  private Provider<ArcusSettingsActivityPresenter<ArcusSettingsActivityMvpView>> arcusSettingsActivityPresenterProvider;

  /**
   * Memoized Arcus presenter, read by injectArcusSettingsActivity.
   */
  private Provider<ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView>> provideArcusSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the Sumup settings presenter, built from disposables and Gson.
   */
  private Provider<SumupSettingsActivityPresenter<SumupSettingsActivityMvpView>>
      sumupSettingsActivityPresenterProvider;

  /**
   * Memoized Sumup presenter, read by injectSumupSettingsActivity.
   */
  private Provider<SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView>>
      provideSumupSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the Mspos settings presenter. It takes three providers: disposables, Gson
   * and the application Context.
   */
  private Provider<MsposSettingsActivityPresenter<MsposSettingsActivityMvpView>>
      msposSettingsActivityPresenterProvider;

  /**
   * Memoized Mspos settings presenter, read by injectMsposSettingsActivity.
   */
  private Provider<MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView>>
      provideMsposSettingsActivityPresenterProvider;

  /**
   * Unscoped factory for the Mspos registration presenter. Its three arguments are the same, in
   * the same order, as the Mspos settings presenter.
   */
  private Provider<MsposRegActivityPresenter<MsposRegActivityMvpView>>
      msposRegActivityPresenterProvider;

  /**
   * Memoized Mspos registration presenter, read by injectMsposRegActivity.
   */
  private Provider<MsposRegActivityMvpPresenter<MsposRegActivityMvpView>>
      provideMsposRegActivityPresenterProvider;

  /**
   * Unscoped factory for MainPresenter. It is built from six providers: disposables, auth,
   * preferences, kassa, device repository and scanner service.
   */
  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;

  /**
   * Memoized main presenter, the presenter MainActivity receives. Its module method name refers to
   * portrait, but it wraps mainPresenterProvider and nothing else.
   */
  private Provider<MainMvpPresenter<MainMvpView>> providePortraitMainPresenterProvider;

  /**
   * Delivery type repository adapter. Only the DeliveryWizard presenter factory takes it.
   */
  private Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider;

  /**
   * User repository adapter. It is shared by the Login activity presenter and the RecentUsers,
   * SearchUsers, AuthUsers, SignUp and TimeSheet fragment presenters.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Device repository adapter. MainPresenter, CheckPresenter, DevicesSettings and DeviceLocalScan
   * take it; CheckFragment also gets a device repository, directly from the application component.
   */
  private Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Discount repository adapter. Only the PendingReceipts presenter factory takes it.
   */
  private Provider<DiscountRepository> discountRepositoryProvider;

  /**
   * Expires type repository adapter. Only the ExpiresWizard presenter factory takes it.
   */
  private Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider;

  /**
   * Nomenclature repository adapter, the most widely shared repository here. It reaches the
   * QualityRemarkList presenter and dozens of fragment presenters.
   */
  private Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  /**
   * Promo repository adapter. It is read by the PromoList, EditPromo and EditPositionTap presenter
   * factories.
   */
  private Provider<PromoRepository> promoRepositoryProvider;

  /**
   * Provider repository adapter. Its readers are the Waybill and Shipment presenter factories.
   */
  private Provider<ProviderRepository> providerRepositoryProvider;

  /**
   * Receipt repository adapter. It feeds the shift, journal, production plan, kiosk, order board
   * and TV board presenters, among others.
   */
  private Provider<ReceiptRepository> receiptRepositoryProvider;

  /**
   * Request report repository adapter. It has a single reader, the Grid presenter factory.
   */
  private Provider<RequestReportRepository> requestReportRepositoryProvider;

  /**
   * Tag repository adapter. Only TransfersReportFilters takes it.
   */
  private Provider<TagRepository> tagRepositoryProvider;

  /**
   * Unit-of-measure repository adapter. Only the Waybill presenter takes it.
   */
  private Provider<UomRepository> uomRepositoryProvider;

  /**
   * Shift storage adapter, used by presenter factories. The activity and fragment injectors that
   * need shift storage call applicationComponent.shiftStorage() directly instead.
   */
  private Provider<ShiftStorage> shiftStorageProvider;

  /**
   * Printer factory adapter. It is read by the Settings, DevicesSettings and DeviceLocalScan
   * presenter factories.
   */
  private Provider<PrinterFactory> printerFactoryProvider;

  /**
   * Shift helper adapter. It is read by the ShiftReport, ShiftAction and ShiftConfirm presenter
   * factories.
   */
  private Provider<ShiftHelper> shiftHelperProvider;

  /**
   * Payment system factory adapter. It goes to the check, payment, terminal selection, device and
   * kiosk presenters.
   */
  private Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  /**
   * Print service adapter. Its readers are the Grid, ReceiptsList, ProductionPlan, EquipmentGrid
   * and Kiosk presenter factories.
   */
  private Provider<PrintService> printServiceProvider;

  /**
   * Check processor adapter. It is shared by the payment, promo, EGAIS status, kiosk, pending
   * receipts and request-quantity presenters.
   */
  private Provider<CheckProcessor> checkProcessorProvider;

  /**
   * Kassa service adapter. It is created early in initialize because MainPresenter, the first
   * presenter factory built, needs it.
   */
  private Provider<KassaService> kassaServiceProvider;

  /**
   * Gson adapter. It is created just before the first Gson-taking settings presenter.
   */
  private Provider<Gson> gsonProvider;

  /**
   * API helper adapter, first needed by the QualityRemarkList presenter.
   */
  private Provider<ApiHelper> apiHelperProvider;

  /**
   * Auth service adapter, the first application adapter created in initialize, because
   * MainPresenter takes it.
   */
  private Provider<AuthService> authServiceProvider;

  /**
   * Navigator adapter. It is passed to the Check, PayMixed, OrderPay, TerminalSelect and Kiosk
   * presenter factories.
   */
  private Provider<MyNavigator> appNavigatorProvider;

  /**
   * Cicerone router holder adapter. The Login and Reg activity presenters and several login and
   * registration fragment presenters take it.
   */
  private Provider<Cicerone<Router>> ciceroneProvider;

  /**
   * Orders service adapter. It is read by the order screen, order edit, order pay, order settings,
   * order board and TV board presenters.
   */
  private Provider<OrdersService> ordersServiceProvider;

  /**
   * Production plan service adapter. It feeds the plan, plan filter, plan reject reason,
   * amounts-to-address and equipment grid presenters.
   */
  private Provider<ProductionPlanService> productionPlanServiceProvider;

  /**
   * Promo service adapter. Its readers are the PromoList, EditPosition, EditPromo, PromoCombo and
   * SalesCounter presenter factories.
   */
  private Provider<PromoService> promoServiceProvider;

  /**
   * Quality remarks service adapter. It is shared by QualityRemarkList and Notifications.
   */
  private Provider<QualityRemarksService> qualityRemarksServiceProvider;

  /**
   * Sync service adapter. It is created before the Splash factory, which is its first reader.
   */
  private Provider<SyncService> syncServiceProvider;

  /**
   * CRPT service adapter. Only EditPositionTap and BaseMarking take it.
   */
  private Provider<CrptService> crptServiceProvider;

  /**
   * Tap service adapter. It is read by the tap, CRPT document and ShiftConfirm presenters.
   */
  private Provider<TapService> tapServiceProvider;

  /**
   * CRPT document repository adapter. Its single reader is CrptDocuments.
   */
  private Provider<CrptDocumentRepository> crptDocumentRepositoryProvider;

  /**
   * Tap repository adapter. Its readers are TapsList and EditPositionTap.
   */
  private Provider<TapRepository> tapRepositoryProvider;

  /**
   * Scales service adapter. It is read by Settings and DevicesSettings.
   */
  private Provider<ScalesService> scalesServiceProvider;

  /**
   * EGAIS service adapter. It is read by DevicesSettings and ConnectTap.
   */
  private Provider<EgaisService> egaisServiceProvider;

  /**
   * Scanner service adapter. Only MainPresenter takes it.
   */
  private Provider<ScannerService> scannerServiceProvider;

  /**
   * Application component kept for direct member injection: every non-presenter field set by an
   * injectX method comes from a call on this reference. FragmentComponentImpl reads the same
   * field, unqualified or as DaggerActivityComponent.this.applicationComponent.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private constructor so that Builder.build(), with its null and presence checks, is the only
   * way in.
   */
  private DaggerActivityComponent(
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {

    // Stored before initialize runs, although initialize uses only its own parameter. The field
    // matters only later, when inject methods and fragment components call through it.
    this.applicationComponent = applicationComponentParam;
    // Builds every provider eagerly, but calls no get(). No presenter, service or context is
    // created until an inject method first asks for it.
    initialize(activityModuleParam, applicationComponentParam);
  }

  /**
   * Entry point for building a component. A caller must set both the module and the application
   * component before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Wires the activity-scoped presenters to the dependencies exposed by the application component.
  private void initialize(final ActivityModule activityModule, final ApplicationComponent applicationComponent) {
    // Built first because every presenter factory in this class takes it as one of its arguments.
    this.provideCompositeDisposableProvider = ActivityModule_ProvideCompositeDisposableFactory.create(activityModule);
    // Adapters are created just before the first factory that needs them. Each create() copies the
    // current field value, so moving a factory above the adapter it uses would hand it null, and
    // the failure would show only when that presenter is first requested.
    this.authServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_authService(applicationComponent);
    this.preferencesHelperProvider = new ru_evvitra_pos_di_component_ApplicationComponent_preferencesHelper(applicationComponent);
    this.kassaServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_kassaService(applicationComponent);
    this.deviceRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_deviceRepository(applicationComponent);
    this.scannerServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_scannerService(applicationComponent);
    // Argument order follows MainPresenter's constructor: disposables, auth, preferences, kassa,
    // device repository, scanner service. All six fields are assigned on the lines just above.
    this.mainPresenterProvider = MainPresenter_Factory.create(provideCompositeDisposableProvider, authServiceProvider, preferencesHelperProvider, kassaServiceProvider, deviceRepositoryProvider, scannerServiceProvider);
    // DoubleCheck memoizes: the first get() from injectMainActivity builds the presenter through
    // the module method, and later get() calls on this component return that same object.
    // Concurrent first calls still yield a single instance.
    this.providePortraitMainPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePortraitMainPresenterFactory.create(activityModule, mainPresenterProvider));
    // Assigned here, after MainPresenter, which does not need a Context, and before Splash, which
    // does.
    this.contextProvider = new ru_evvitra_pos_di_component_ApplicationComponent_context(applicationComponent);
    this.syncServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_syncService(applicationComponent);
    // Context comes first for Splash, unlike Main, which leads with the disposable container.
    this.splashPresenterProvider = SplashPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, authServiceProvider, syncServiceProvider, preferencesHelperProvider);
    // Wrapping makes the splash presenter one per component, no matter how many SplashActivity
    // objects this component injects.
    this.provideSplashPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSplashPresenterFactory.create(activityModule, splashPresenterProvider));
    // Block reuses three providers already built for Main and Splash, so no new adapter is needed
    // before it.
    this.blockActivityPresenterProvider = BlockActivityPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, syncServiceProvider);
    this.provideBlockActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideBlockActivityPresenterFactory.create(activityModule, blockActivityPresenterProvider));
    // The user repository and Cicerone adapters are created here because Login is the first
    // factory that needs them.
    this.userRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_userRepository(applicationComponent);
    this.ciceroneProvider = new ru_evvitra_pos_di_component_ApplicationComponent_cicerone(applicationComponent);
    // Five dependencies, with Cicerone fourth; Reg below reuses the same Cicerone adapter.
    this.loginActivityPresenterProvider = LoginActivityPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, userRepositoryProvider, ciceroneProvider, syncServiceProvider);
    this.provideLoginActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideLoginActivityPresenterFactory.create(activityModule, loginActivityPresenterProvider));
    // Takes only two providers, so no new adapter is introduced between Login and Reg.
    this.regActivityPresenterProvider = RegActivityPresenter_Factory.create(provideCompositeDisposableProvider, ciceroneProvider);
    this.provideRegActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideRegActivityPresenterFactory.create(activityModule, regActivityPresenterProvider));
    // Gson is needed from here on by most device-settings presenters, so its adapter precedes
    // them.
    this.gsonProvider = new ru_evvitra_pos_di_component_ApplicationComponent_gson(applicationComponent);
    // The Sber, UCS, Arcus, Galtatra, Obnolor, Sumup, SmartSky, Uralprombank SBP and Prosegur settings
    // presenters take only the disposable container and Gson.
    this.sberSettingsActivityPresenterProvider = SberSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    // One memoized Sber presenter per component.
    this.provideSberSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSberSettingsActivityPresenterFactory.create(activityModule, sberSettingsActivityPresenterProvider));
    // Same two-argument shape as Sber: disposables then Gson.
    this.ucsSettingsActivityPresenterProvider = UcsSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    // Memoized per component like the other settings presenters.
    this.provideUcsSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideUcsSettingsActivityPresenterFactory.create(activityModule, ucsSettingsActivityPresenterProvider));
    // The Arcus factory shares the disposables and Gson providers with Sber and UCS.
    this.arcusSettingsActivityPresenterProvider = ArcusSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    // Wrapped so that repeated ArcusSettingsActivity injections on this component reuse one
    // presenter.
    this.provideArcusSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideArcusSettingsActivityPresenterFactory.create(activityModule, arcusSettingsActivityPresenterProvider));
    // This factory also backs ObnolorPrintSettingsActivity, through the scoped provider on the
    // next line.
    this.galtatraSettingsActivityPresenterProvider = GaltatraSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    // The single DoubleCheck here is read by two injectors, so both activity types share the
    // instance.
    this.provideGaltatraSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideGaltatraSettingsActivityPresenterFactory.create(activityModule, galtatraSettingsActivityPresenterProvider));
    // The API helper, nomenclature, scheduler and quality remarks adapters are introduced here
    // because QualityRemarkList needs all four for the first time.
    this.apiHelperProvider = new ru_evvitra_pos_di_component_ApplicationComponent_apiHelper(applicationComponent);
    this.nomenclatureRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_nomenclatureRepository(applicationComponent);
    this.schedulerFactoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_schedulerFactory(applicationComponent);
    this.qualityRemarksServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_qualityRemarksService(applicationComponent);
    // Seven arguments in constructor order; kassaServiceProvider was already built for Main, so
    // only four adapters were new.
    this.qualityRemarkListPresenterProvider = QualityRemarkListPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, apiHelperProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, qualityRemarksServiceProvider);
    this.provideQualityRemarkListPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideQualityRemarkListPresenterFactory.create(activityModule, qualityRemarkListPresenterProvider));
    // Rating reuses providers already built: context, disposables, API helper and auth.
    this.ratingPresenterProvider = RatingPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, apiHelperProvider, authServiceProvider);
    this.provideRatingPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideRatingPresenterFactory.create(activityModule, ratingPresenterProvider));
    // Obnolor scales uses the same disposables-plus-Gson pair as Sber.
    this.obnolorScalesSettingsActivityPresenterProvider = ObnolorScalesSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideObnolorScalesSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideObnolorScalesSettingsActivityPresenterFactory.create(activityModule, obnolorScalesSettingsActivityPresenterProvider));
    // ESC/POS takes only the disposable container; its activity gets Gson separately in its
    // injector.
    this.escPosPrintSettingsActivityPresenterProvider = EscPosPrintSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideEscPosPrintSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideEscPosPrintSettingsActivityPresenterFactory.create(activityModule, escPosPrintSettingsActivityPresenterProvider));
    // CAS scales likewise gets only disposables from its factory.
    this.casScalesSettingsActivityPresenterProvider = CasScalesSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideCasScalesSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideCasScalesSettingsActivityPresenterFactory.create(activityModule, casScalesSettingsActivityPresenterProvider));
    // Mspos settings takes Context third, after Gson, unlike Splash and Rating, where Context
    // leads.
    this.msposSettingsActivityPresenterProvider = MsposSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider, contextProvider);
    this.provideMsposSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMsposSettingsActivityPresenterFactory.create(activityModule, msposSettingsActivityPresenterProvider));
    // Mspos registration mirrors the settings factory's three providers and their order.
    this.msposRegActivityPresenterProvider = MsposRegActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider, contextProvider);
    this.provideMsposRegActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMsposRegActivityPresenterFactory.create(activityModule, msposRegActivityPresenterProvider));
    // Single-argument factory; no Gson reaches this presenter.
    this.webKassaSettingsActivityPresenterProvider = WebKassaSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideWebKassaSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideWebKassaSettingsActivityPresenterFactory.create(activityModule, webKassaSettingsActivityPresenterProvider));
    // Onboarding needs only disposables.
    this.onBoardingActivityPresenterProvider = OnBoardingActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideOnBoardingActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideOnBoardingActivityPresenterFactory.create(activityModule, onBoardingActivityPresenterProvider));
    // Titan is another disposables-only settings presenter.
    this.titanSettingsActivityPresenterProvider = TitanSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideTitanSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideTitanSettingsActivityPresenterFactory.create(activityModule, titanSettingsActivityPresenterProvider));
    // Sumup pairs disposables with Gson.
    this.sumupSettingsActivityPresenterProvider = SumupSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideSumupSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSumupSettingsActivityPresenterFactory.create(activityModule, sumupSettingsActivityPresenterProvider));
    // FocusNfe is disposables-only.
    this.focusNfeSettingsActivityPresenterProvider = FocusNfeSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideFocusNfeSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideFocusNfeSettingsActivityPresenterFactory.create(activityModule, focusNfeSettingsActivityPresenterProvider));
    // SmartSky pairs disposables with Gson.
    this.smartSkySettingsActivityPresenterProvider = SmartSkySettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideSmartSkySettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartSkySettingsActivityPresenterFactory.create(activityModule, smartSkySettingsActivityPresenterProvider));
    // Uralprombank SBP pairs disposables with Gson.
    this.uralprombankSbpSettingsActivityPresenterProvider = UralprombankSbpSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideUralprombankSbpSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideUralprombankSbpSettingsActivityPresenterFactory.create(activityModule, uralprombankSbpSettingsActivityPresenterProvider));
    // Prosegur is the last activity presenter wired here.
    this.prosegurSettingsActivityPresenterProvider = ProsegurSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideProsegurSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideProsegurSettingsActivityPresenterFactory.create(activityModule, prosegurSettingsActivityPresenterProvider));
    // From here on, initialize only creates adapters that no activity presenter reads.
    // FragmentComponentImpl reaches them through the outer instance, which is safe because
    // plusFragmentComponent cannot run before this constructor returns.
    this.printServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_printService(applicationComponent);
    this.requestReportRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_requestReportRepository(applicationComponent);
    this.shiftStorageProvider = new ru_evvitra_pos_di_component_ApplicationComponent_shiftStorage(applicationComponent);
    this.appNavigatorProvider = new ru_evvitra_pos_di_component_ApplicationComponent_appNavigator(applicationComponent);
    this.paymentSystemFactoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_paymentSystemFactory(applicationComponent);
    this.printerFactoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_printerFactory(applicationComponent);
    this.scalesServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_scalesService(applicationComponent);
    this.checkProcessorProvider = new ru_evvitra_pos_di_component_ApplicationComponent_checkProcessor(applicationComponent);
    this.shiftHelperProvider = new ru_evvitra_pos_di_component_ApplicationComponent_shiftHelper(applicationComponent);
    this.receiptRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_receiptRepository(applicationComponent);
    this.egaisServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_egaisService(applicationComponent);
    this.promoRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_promoRepository(applicationComponent);
    this.promoServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_promoService(applicationComponent);
    this.storeRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_storeRepository(applicationComponent);
    this.productionPlanServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_productionPlanService(applicationComponent);
    this.uomRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_uomRepository(applicationComponent);
    this.providerRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_providerRepository(applicationComponent);
    // Context from the ActivityModule, not wrapped in DoubleCheck; whether it matches
    // contextProvider's value depends on the module and application component.
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(activityModule);
    this.tagRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_tagRepository(applicationComponent);
    this.tapServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_tapService(applicationComponent);
    this.expiresTypeRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_expiresTypeRepository(applicationComponent);
    this.deliveryTypeRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_deliveryTypeRepository(applicationComponent);
    this.ordersServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_ordersService(applicationComponent);
    this.crptServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_crptService(applicationComponent);
    this.discountRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_discountRepository(applicationComponent);
    this.tapRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_tapRepository(applicationComponent);
    // Last assignment. Every provider field declared above is set by the time initialize returns.
    this.crptDocumentRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_crptDocumentRepository(applicationComponent);
  }

  /**
   * Delegates to injectMainActivity. The returned instance is discarded because member injection
   * changes the activity in place.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * SplashActivity receives only its presenter.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Delegates to injectBlockActivity, which sets preferences before the presenter.
   */
  @Override
  public void inject(BlockActivity activity) {
    injectBlockActivity(activity);
  }

  /**
   * LoginActivity receives four members; see injectLoginActivity for the order.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * RegActivity is injected with the same member layout as LoginActivity.
   */
  @Override
  public void inject(RegActivity activity) {
    injectRegActivity(activity);
  }

  /**
   * Delegates to the Sber injector: presenter, then Gson.
   */
  @Override
  public void inject(SberSettingsActivity activity) {
    injectSberSettingsActivity(activity);
  }

  /**
   * Delegates to the UCS injector.
   */
  @Override
  public void inject(UcsSettingsActivity activity) {
    injectUcsSettingsActivity(activity);
  }

  /**
   * Delegates to the Arcus injector.
   */
  @Override
  public void inject(ArcusSettingsActivity activity) {
    injectArcusSettingsActivity(activity);
  }

  /**
   * Delegates to the Galtatra injector, whose presenter is shared with the Obnolor printer screen.
   */
  @Override
  public void inject(GaltatraSettingsActivity activity) {
    injectGaltatraSettingsActivity(activity);
  }

  /**
   * Delegates to the quality-remark injector, which sets four members.
   */
  @Override
  public void inject(QualityRemarkListActivity activity) {
    injectQualityRemarkListActivity(activity);
  }

  /**
   * Delegates to the rating injector: preferences, then presenter.
   */
  @Override
  public void inject(RatingActivity activity) {
    injectRatingActivity(activity);
  }

  /**
   * Delegates to the Obnolor printer injector, which reuses the Galtatra presenter provider.
   */
  @Override
  public void inject(ObnolorPrintSettingsActivity activity) {
    injectObnolorPrintSettingsActivity(activity);
  }

  /**
   * Delegates to the Obnolor scales injector, which uses its own presenter provider.
   */
  @Override
  public void inject(ObnolorScalesSettingsActivity activity) {
    injectObnolorScalesSettingsActivity(activity);
  }

  /**
   * Delegates to the ESC/POS injector.
   */
  @Override
  public void inject(EscPosPrintSettingsActivity activity) {
    injectEscPosPrintSettingsActivity(activity);
  }

  /**
   * Delegates to the CAS scales injector.
   */
  @Override
  public void inject(CasScalesSettingsActivity activity) {
    injectCasScalesSettingsActivity(activity);
  }

  /**
   * Delegates to the Mspos settings injector.
   */
  @Override
  public void inject(MsposSettingsActivity activity) {
    injectMsposSettingsActivity(activity);
  }

  /**
   * Delegates to the Mspos registration injector.
   */
  @Override
  public void inject(MsposRegActivity activity) {
    injectMsposRegActivity(activity);
  }

  /**
   * Delegates to the WebKassa injector.
   */
  @Override
  public void inject(WebKassaSettingsActivity activity) {
    injectWebKassaSettingsActivity(activity);
  }

  /**
   * Onboarding receives only its presenter.
   */
  @Override
  public void inject(OnBoardingActivity activity) {
    injectOnBoardingActivity(activity);
  }

  /**
   * Delegates to the Titan injector.
   */
  @Override
  public void inject(TitanSettingsActivity activity) {
    injectTitanSettingsActivity(activity);
  }

  /**
   * Delegates to the Sumup injector.
   */
  @Override
  public void inject(SumupSettingsActivity activity) {
    injectSumupSettingsActivity(activity);
  }

  /**
   * Delegates to the FocusNfe injector.
   */
  @Override
  public void inject(FocusNfeSettingsActivity activity) {
    injectFocusNfeSettingsActivity(activity);
  }

  /**
   * Delegates to the SmartSky injector.
   */
  @Override
  public void inject(SmartSkySettingsActivity activity) {
    injectSmartSkySettingsActivity(activity);
  }

  /**
   * Delegates to the Uralprombank SBP injector.
   */
  @Override
  public void inject(UralprombankSbpSettingsActivity activity) {
    injectUralprombankSbpSettingsActivity(activity);
  }

  /**
   * Delegates to the Prosegur injector.
   */
  @Override
  public void inject(ProsegurSettingsActivity activity) {
    injectProsegurSettingsActivity(activity);
  }

  /**
   * Creates a fragment-level component that shares this activity component's providers but keeps
   * its own memoized presenters.
   */
  @Override
  public FragmentComponent plusFragmentComponent(FragmentModule fragmentModule) {
    // Throws NullPointerException at once on a null module, rather than failing later inside a
    // presenter factory.
    Preconditions.checkNotNull(fragmentModule);
    // A new FragmentComponentImpl per call means new DoubleCheck wrappers. For example, two calls
    // yield two separate GridPresenter objects even for fragments of the same activity, while both
    // still share this component's disposables and application adapters.
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Sets five members on MainActivity and returns the same instance it was given.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // The first call builds MainPresenter through the module method; later MainActivity injections
    // on this component receive that cached object.
    MainActivity_MembersInjector.injectMPresenter(instance, providePortraitMainPresenterProvider.get());
    // These members skip the adapter providers and call the application component directly.
    // Preconditions.checkNotNull turns a null return into a NullPointerException carrying the
    // given message.
    MainActivity_MembersInjector.injectCicerone(instance, Preconditions.checkNotNull(applicationComponent.cicerone(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectAuthService(instance, Preconditions.checkNotNull(applicationComponent.authService(), "Cannot return null from a non-@Nullable component method"));
    // Preferences reach the activity directly, while MainPresenter got its preferences through
    // preferencesHelperProvider. Both end in the same component method, so whether they are one
    // object is up to the application component.
    MainActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    // The navigator is injected last; MainPresenter itself was not given one.
    MainActivity_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(applicationComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter is injected; SplashActivity receives nothing else from this component.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The first get() builds SplashPresenter with context, disposables, auth, sync and
    // preferences.
    SplashActivity_MembersInjector.injectMPresenter(instance, provideSplashPresenterProvider.get());
    return instance;
  }

  /**
   * Sets preferences, then the presenter.
   */
  private BlockActivity injectBlockActivity(BlockActivity instance) {
    // Preferences are set before the presenter is fetched, so if building the presenter throws,
    // the activity already holds its preferences.
    BlockActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    // Returns the memoized block presenter; it is built on first use with disposables, preferences
    // and sync.
    BlockActivity_MembersInjector.injectMPresenter(instance, provideBlockActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Sets Cicerone, preferences and shift storage first, and the presenter last.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Cicerone comes straight from the application component, the same source cicerone adapter
    // reads for LoginActivityPresenter.
    LoginActivity_MembersInjector.injectCicerone(instance, Preconditions.checkNotNull(applicationComponent.cicerone(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    // Shift storage is fetched directly; the login presenter was not given one.
    LoginActivity_MembersInjector.injectShiftStorage(instance, Preconditions.checkNotNull(applicationComponent.shiftStorage(), "Cannot return null from a non-@Nullable component method"));
    // Fetching last means any exception raised while constructing the presenter leaves the other
    // three members already set.
    LoginActivity_MembersInjector.injectMPresenter(instance, provideLoginActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Same four-member layout and order as injectLoginActivity.
   */
  private RegActivity injectRegActivity(RegActivity instance) {
    RegActivity_MembersInjector.injectCicerone(instance, Preconditions.checkNotNull(applicationComponent.cicerone(), "Cannot return null from a non-@Nullable component method"));
    RegActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    // Shift storage goes to the activity only; RegActivityPresenter takes just disposables and
    // Cicerone.
    RegActivity_MembersInjector.injectShiftStorage(instance, Preconditions.checkNotNull(applicationComponent.shiftStorage(), "Cannot return null from a non-@Nullable component method"));
    // Memoized registration presenter, built on first get().
    RegActivity_MembersInjector.injectMPresenter(instance, provideRegActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Presenter first, then Gson, the layout shared by most device-settings injectors below.
   */
  private SberSettingsActivity injectSberSettingsActivity(SberSettingsActivity instance) {
    // First use builds SberSettingsActivityPresenter from disposables and Gson.
    SberSettingsActivity_MembersInjector.injectMPresenter(instance, provideSberSettingsActivityPresenterProvider.get());
    // The activity fetches Gson directly, while its presenter got Gson through gsonProvider; both
    // call applicationComponent.gson().
    SberSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two-member shape as the Sber injector.
   */
  private UcsSettingsActivity injectUcsSettingsActivity(UcsSettingsActivity instance) {
    // Memoized UCS presenter for this component.
    UcsSettingsActivity_MembersInjector.injectMPresenter(instance, provideUcsSettingsActivityPresenterProvider.get());
    UcsSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two-member shape as the Sber injector.
   */
  private ArcusSettingsActivity injectArcusSettingsActivity(ArcusSettingsActivity instance) {
    // Memoized Arcus presenter for this component.
    ArcusSettingsActivity_MembersInjector.injectMPresenter(instance, provideArcusSettingsActivityPresenterProvider.get());
    ArcusSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then Gson. The presenter object is shared with any ObnolorPrintSettingsActivity
   * injected here.
   */
  private GaltatraSettingsActivity injectGaltatraSettingsActivity(GaltatraSettingsActivity instance) {
    // The first of the Galtatra and Obnolor printer injections on this component triggers
    // construction; the other reuses the result.
    GaltatraSettingsActivity_MembersInjector.injectMPresenter(instance, provideGaltatraSettingsActivityPresenterProvider.get());
    GaltatraSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four members; the presenter is fetched last.
   */
  private QualityRemarkListActivity injectQualityRemarkListActivity(QualityRemarkListActivity instance) {
    // Router holder passed directly; the quality-remark presenter takes no Cicerone.
    QualityRemarkListActivity_MembersInjector.injectCicerone(instance, Preconditions.checkNotNull(applicationComponent.cicerone(), "Cannot return null from a non-@Nullable component method"));
    QualityRemarkListActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    // The navigator goes to the activity only; QualityRemarkListPresenter does not receive it.
    QualityRemarkListActivity_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(applicationComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    // First use builds the presenter from seven providers, including the quality remarks service.
    QualityRemarkListActivity_MembersInjector.injectMPresenter(instance, provideQualityRemarkListPresenterProvider.get());
    return instance;
  }

  /**
   * Sets preferences, then the rating presenter.
   */
  private RatingActivity injectRatingActivity(RatingActivity instance) {
    RatingActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    // Memoized rating presenter, built on first use from context, disposables, API helper and
    // auth.
    RatingActivity_MembersInjector.injectMPresenter(instance, provideRatingPresenterProvider.get());
    return instance;
  }

  // The Obnolor printer settings screen shares the Galtatra settings presenter.
  private ObnolorPrintSettingsActivity injectObnolorPrintSettingsActivity(ObnolorPrintSettingsActivity instance) {
    // Rebinding the Galtatra provider therefore changes this screen as well. Each injection still
    // makes its own get() call.
    ObnolorPrintSettingsActivity_MembersInjector.injectMPresenter(instance, provideGaltatraSettingsActivityPresenterProvider.get());
    // Because the Galtatra provider is wrapped in DoubleCheck, a GaltatraSettingsActivity and an
    // ObnolorPrintSettingsActivity injected by one component hold the same presenter object.
    ObnolorPrintSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then Gson, with the scales presenter kept apart from the Obnolor printer screen's.
   */
  private ObnolorScalesSettingsActivity injectObnolorScalesSettingsActivity(ObnolorScalesSettingsActivity instance) {
    // Built on first use from disposables and Gson.
    ObnolorScalesSettingsActivity_MembersInjector.injectMPresenter(instance, provideObnolorScalesSettingsActivityPresenterProvider.get());
    ObnolorScalesSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity receives Gson even though its presenter factory takes only disposables.
   */
  private EscPosPrintSettingsActivity injectEscPosPrintSettingsActivity(EscPosPrintSettingsActivity instance) {
    // Memoized ESC/POS presenter.
    EscPosPrintSettingsActivity_MembersInjector.injectMPresenter(instance, provideEscPosPrintSettingsActivityPresenterProvider.get());
    EscPosPrintSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * As with ESC/POS, Gson reaches the activity but not its presenter.
   */
  private CasScalesSettingsActivity injectCasScalesSettingsActivity(CasScalesSettingsActivity instance) {
    // Memoized CAS scales presenter, built from disposables only.
    CasScalesSettingsActivity_MembersInjector.injectMPresenter(instance, provideCasScalesSettingsActivityPresenterProvider.get());
    CasScalesSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then Gson; the presenter already holds its own Gson and Context from its providers.
   */
  private MsposSettingsActivity injectMsposSettingsActivity(MsposSettingsActivity instance) {
    // Memoized Mspos settings presenter.
    MsposSettingsActivity_MembersInjector.injectMPresenter(instance, provideMsposSettingsActivityPresenterProvider.get());
    MsposSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same layout as the Mspos settings injector.
   */
  private MsposRegActivity injectMsposRegActivity(MsposRegActivity instance) {
    // Memoized Mspos registration presenter, separate from the settings one.
    MsposRegActivity_MembersInjector.injectMPresenter(instance, provideMsposRegActivityPresenterProvider.get());
    MsposRegActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * WebKassa's presenter has no Gson, yet the activity still receives one.
   */
  private WebKassaSettingsActivity injectWebKassaSettingsActivity(
      WebKassaSettingsActivity instance) {
    // Memoized WebKassa presenter.
    WebKassaSettingsActivity_MembersInjector.injectMPresenter(instance, provideWebKassaSettingsActivityPresenterProvider.get());
    WebKassaSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter is set on the onboarding activity.
   */
  private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
    // Memoized onboarding presenter, built from disposables alone.
    OnBoardingActivity_MembersInjector.injectMPresenter(instance, provideOnBoardingActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Titan's activity gets Gson directly while its presenter has none.
   */
  private TitanSettingsActivity injectTitanSettingsActivity(TitanSettingsActivity instance) {
    // Memoized Titan presenter.
    TitanSettingsActivity_MembersInjector.injectMPresenter(instance, provideTitanSettingsActivityPresenterProvider.get());
    TitanSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then Gson for Sumup.
   */
  private SumupSettingsActivity injectSumupSettingsActivity(SumupSettingsActivity instance) {
    // Memoized Sumup presenter.
    SumupSettingsActivity_MembersInjector.injectMPresenter(instance, provideSumupSettingsActivityPresenterProvider.get());
    SumupSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The FocusNfe presenter has no Gson; the activity gets one here.
   */
  private FocusNfeSettingsActivity injectFocusNfeSettingsActivity(FocusNfeSettingsActivity instance) {
    // Memoized FocusNfe presenter.
    FocusNfeSettingsActivity_MembersInjector.injectMPresenter(instance, provideFocusNfeSettingsActivityPresenterProvider.get());
    FocusNfeSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then Gson for SmartSky.
   */
  private SmartSkySettingsActivity injectSmartSkySettingsActivity(SmartSkySettingsActivity instance) {
    // Memoized SmartSky presenter.
    SmartSkySettingsActivity_MembersInjector.injectMPresenter(instance, provideSmartSkySettingsActivityPresenterProvider.get());
    SmartSkySettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then Gson for Uralprombank SBP.
   */
  private UralprombankSbpSettingsActivity injectUralprombankSbpSettingsActivity(
      UralprombankSbpSettingsActivity instance) {
    // Memoized Uralprombank SBP presenter.
    UralprombankSbpSettingsActivity_MembersInjector.injectMPresenter(instance, provideUralprombankSbpSettingsActivityPresenterProvider.get());
    UralprombankSbpSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then Gson for Prosegur, the last activity injector.
   */
  private ProsegurSettingsActivity injectProsegurSettingsActivity(
      ProsegurSettingsActivity instance) {
    // Memoized Prosegur presenter.
    ProsegurSettingsActivity_MembersInjector.injectMPresenter(instance, provideProsegurSettingsActivityPresenterProvider.get());
    ProsegurSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The empty body sets no members: an UsbReceiverActivity passed here is left exactly as it was.
   */
  @Override
  public void inject(UsbReceiverActivity activity) {
  }

  /**
   * Exposes applicationComponent.schedulerFactory() as a Provider. It keeps no cache, so each
   * get() asks the application component again.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_schedulerFactory implements Provider<SchedulerFactory> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_schedulerFactory(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerFactory get() {
      // A null result throws NullPointerException with this message instead of reaching a
      // presenter constructor.
      return Preconditions.checkNotNull(applicationComponent.schedulerFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the scanner service. Its only reader is the MainPresenter factory.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_scannerService implements Provider<ScannerService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_scannerService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScannerService get() {
      // Re-queries the application component on every call and rejects null.
      return Preconditions.checkNotNull(applicationComponent.scannerService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the scales service, read by the Settings and DevicesSettings presenter
   * factories.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_scalesService implements Provider<ScalesService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_scalesService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScalesService get() {
      // Same null rule as the other adapters: a null from the component becomes an immediate
      // NullPointerException.
      return Preconditions.checkNotNull(applicationComponent.scalesService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the printer factory, read by three device-related fragment presenters.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_printerFactory implements Provider<PrinterFactory> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_printerFactory(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PrinterFactory get() {
      // Returns whatever printerFactory() returns, without caching it here.
      return Preconditions.checkNotNull(applicationComponent.printerFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of shift storage for presenter factories; the injectors bypass it and call the
   * component directly.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_shiftStorage implements Provider<ShiftStorage> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_shiftStorage(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ShiftStorage get() {
      // Each get() is a fresh call to shiftStorage(); any single-instance guarantee must come from
      // the application component.
      return Preconditions.checkNotNull(applicationComponent.shiftStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the navigator, typed as MyNavigator.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_appNavigator implements Provider<MyNavigator> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_appNavigator(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyNavigator get() {
      // A null navigator is rejected here, at presenter construction time.
      return Preconditions.checkNotNull(applicationComponent.appNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the application Context, distinct from provideContextProvider, which comes
   * from the activity module.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_context(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Calls context() on each get(); the call's result is not stored.
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the print service.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_printService implements Provider<PrintService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_printService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PrintService get() {
      // Null from printService() raises NullPointerException with the shared message.
      return Preconditions.checkNotNull(applicationComponent.printService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the API helper, first read by the QualityRemarkList factory.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_apiHelper implements Provider<ApiHelper> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_apiHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiHelper get() {
      // Delegates every call to apiHelper(), with a non-null check.
      return Preconditions.checkNotNull(applicationComponent.apiHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of preferences, the most widely passed adapter in this class.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_preferencesHelper implements Provider<PreferencesHelper> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_preferencesHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesHelper get() {
      // No caching here; each presenter construction that needs preferences calls
      // preferencesHelper() once.
      return Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the payment system factory.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_paymentSystemFactory implements Provider<PaymentSystemFactory> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_paymentSystemFactory(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentSystemFactory get() {
      // Rejects a null payment system factory before any presenter can hold it.
      return Preconditions.checkNotNull(applicationComponent.paymentSystemFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the nomenclature repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_nomenclatureRepository implements Provider<NomenclatureRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_nomenclatureRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NomenclatureRepository get() {
      // A fresh component call per get(), with a null check.
      return Preconditions.checkNotNull(applicationComponent.nomenclatureRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the device repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_deviceRepository implements Provider<DeviceRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_deviceRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceRepository get() {
      // Null results are turned into NullPointerException with the shared message.
      return Preconditions.checkNotNull(applicationComponent.deviceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of Gson, first needed by the Sber settings presenter.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_gson implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_gson(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      // Returns applicationComponent.gson() unchanged when it is non-null.
      return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the request report repository, read only by the Grid factory.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_requestReportRepository implements Provider<RequestReportRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_requestReportRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RequestReportRepository get() {
      // Null check identical to the other adapters.
      return Preconditions.checkNotNull(applicationComponent.requestReportRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the quality remarks service.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_qualityRemarksService implements Provider<QualityRemarksService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_qualityRemarksService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public QualityRemarksService get() {
      // A fresh component call per get(), with a null check.
      return Preconditions.checkNotNull(applicationComponent.qualityRemarksService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the user repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_userRepository implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_userRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      // Null from userRepository() stops presenter construction with NullPointerException.
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the Cicerone router holder, typed as Cicerone of Router.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_cicerone implements Provider<Cicerone<Router>> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_cicerone(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Cicerone<Router> get() {
      // Delegates to cicerone(), rejecting null.
      return Preconditions.checkNotNull(applicationComponent.cicerone(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the kassa service.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_kassaService implements Provider<KassaService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_kassaService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KassaService get() {
      // A fresh component call per get(), with a null check.
      return Preconditions.checkNotNull(applicationComponent.kassaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the sync service.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_syncService implements Provider<SyncService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_syncService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SyncService get() {
      // Null results raise NullPointerException with the shared message.
      return Preconditions.checkNotNull(applicationComponent.syncService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the auth service, the first adapter built in initialize.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_authService implements Provider<AuthService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_authService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthService get() {
      // Delegates to authService(), rejecting null.
      return Preconditions.checkNotNull(applicationComponent.authService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the check processor.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_checkProcessor implements Provider<CheckProcessor> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_checkProcessor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CheckProcessor get() {
      // A fresh component call per get(), with a null check.
      return Preconditions.checkNotNull(applicationComponent.checkProcessor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the shift helper.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_shiftHelper implements Provider<ShiftHelper> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_shiftHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ShiftHelper get() {
      // Null results raise NullPointerException with the shared message.
      return Preconditions.checkNotNull(applicationComponent.shiftHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the receipt repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_receiptRepository implements Provider<ReceiptRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_receiptRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReceiptRepository get() {
      // Delegates to receiptRepository(), rejecting null.
      return Preconditions.checkNotNull(applicationComponent.receiptRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the EGAIS service.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_egaisService implements Provider<EgaisService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_egaisService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EgaisService get() {
      // A fresh component call per get(), with a null check.
      return Preconditions.checkNotNull(applicationComponent.egaisService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the promo repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_promoRepository implements Provider<PromoRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_promoRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PromoRepository get() {
      // Null results raise NullPointerException with the shared message.
      return Preconditions.checkNotNull(applicationComponent.promoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the promo service.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_promoService implements Provider<PromoService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_promoService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PromoService get() {
      // Delegates to promoService(), rejecting null.
      return Preconditions.checkNotNull(applicationComponent.promoService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the store repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_storeRepository implements Provider<StoreRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_storeRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public StoreRepository get() {
      // A fresh component call per get(), with a null check.
      return Preconditions.checkNotNull(applicationComponent.storeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the production plan service.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_productionPlanService implements Provider<ProductionPlanService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_productionPlanService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductionPlanService get() {
      // Null results raise NullPointerException with the shared message.
      return Preconditions.checkNotNull(applicationComponent.productionPlanService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the unit-of-measure repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_uomRepository implements Provider<UomRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_uomRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UomRepository get() {
      // Delegates to uomRepository(), rejecting null.
      return Preconditions.checkNotNull(applicationComponent.uomRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the provider repository, whose name refers to the data type, not to
   * javax.inject.Provider.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_providerRepository implements Provider<ProviderRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_providerRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProviderRepository get() {
      // A fresh component call per get(), with a null check.
      return Preconditions.checkNotNull(applicationComponent.providerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the tag repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_tagRepository implements Provider<TagRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_tagRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TagRepository get() {
      // Null results raise NullPointerException with the shared message.
      return Preconditions.checkNotNull(applicationComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the tap service.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_tapService implements Provider<TapService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_tapService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TapService get() {
      // Delegates to tapService(), rejecting null.
      return Preconditions.checkNotNull(applicationComponent.tapService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the expires type repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_expiresTypeRepository implements Provider<ExpiresTypeRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_expiresTypeRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExpiresTypeRepository get() {
      // A fresh component call per get(), with a null check.
      return Preconditions.checkNotNull(applicationComponent.expiresTypeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the delivery type repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_deliveryTypeRepository implements Provider<DeliveryTypeRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_deliveryTypeRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeliveryTypeRepository get() {
      // Null results raise NullPointerException with the shared message.
      return Preconditions.checkNotNull(applicationComponent.deliveryTypeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the orders service.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_ordersService implements Provider<OrdersService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_ordersService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OrdersService get() {
      // Delegates to ordersService(), rejecting null.
      return Preconditions.checkNotNull(applicationComponent.ordersService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the CRPT service.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_crptService implements Provider<CrptService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_crptService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CrptService get() {
      // A fresh component call per get(), with a null check.
      return Preconditions.checkNotNull(applicationComponent.crptService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the discount repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_discountRepository implements Provider<DiscountRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_discountRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DiscountRepository get() {
      // Null results raise NullPointerException with the shared message.
      return Preconditions.checkNotNull(applicationComponent.discountRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the tap repository.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_tapRepository implements Provider<TapRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_tapRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TapRepository get() {
      // Delegates to tapRepository(), rejecting null.
      return Preconditions.checkNotNull(applicationComponent.tapRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the CRPT document repository, the last adapter assigned in initialize.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_crptDocumentRepository implements Provider<CrptDocumentRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_crptDocumentRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CrptDocumentRepository get() {
      // A fresh component call per get(), with a null check.
      return Preconditions.checkNotNull(applicationComponent.crptDocumentRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Fields stay null until their setters run, and build() checks
   * both.
   */
  public static final class Builder {
    /**
     * Null until activityModule(...) is called; build() refuses to proceed while it is still null.
     */
    private ActivityModule activityModule;

    /**
     * Null until applicationComponent(...) is called.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once; calling it twice keeps the later module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null at once; the last value set wins.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Validates, then builds. For example, builder().applicationComponent(app).build() throws
     * IllegalStateException naming ActivityModule, because the module was never set.
     */
    public ActivityComponent build() {
      // Checks presence only; a non-null module passed earlier through the setter is accepted as
      // is.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Hands both inputs to the private constructor, which wires all providers before returning.
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }

  /**
   * Fragment-level component. As an inner class, it reads the enclosing component's providers and
   * applicationComponent. Each instance owns its own DoubleCheck wrappers, so fragments injected
   * through one instance share presenters per type, and a new instance starts fresh.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Memoized RecentUsers presenter, read by injectRecentUsersFragment.
     */
    private Provider<RecentUsersMvpPresenter<RecentUsersMvpView>> provideRecentUsersPresenterProvider;

    /**
     * Unscoped factory assigned inside initialize and wrapped by the field above.
     */
    private Provider<RecentUsersPresenter<RecentUsersMvpView>> recentUsersPresenterProvider;

    /**
     * Memoized SearchUsers presenter, read by injectSearchUsersFragment.
     */
    private Provider<SearchUsersMvpPresenter<SearchUsersMvpView>>
            provideSearchUsersPresenterProvider;

    /**
     * Unscoped factory taking disposables, API helper, user repository and Cicerone.
     */
    private Provider<SearchUsersPresenter<SearchUsersMvpView>> searchUsersPresenterProvider;

    /**
     * Memoized SignUp presenter, the only one built with the module-supplied Context.
     */
    private Provider<SignUpMvpPresenter<SignUpMvpView>> provideSignUpPresenterProvider;

    /**
     * Unscoped factory whose seventh argument is provideContextProvider rather than
     * contextProvider.
     */
    private Provider<SignUpPresenter<SignUpMvpView>> signUpPresenterProvider;

    /**
     * Memoized Link presenter, read by injectLinkFragment.
     */
    private Provider<LinkMvpPresenter<LinkMvpView>> provideLinkPresenterProvider;

    /**
     * Memoized Lobby presenter, read by injectLobbyFragment.
     */
    private Provider<LobbyMvpPresenter<LobbyMvpView>> provideLobbyPresenterProvider;

    /**
     * Unscoped factory taking disposables, Cicerone, API helper and preferences.
     */
    private Provider<LobbyPresenter<LobbyMvpView>> lobbyPresenterProvider;

    /**
     * Memoized order screen presenter, assigned in initialize2.
     */
    private Provider<OrderScreenMvpPresenter<OrderScreenMvpView>> provideOrderScreenPresenterProvider;

    /**
     * Unscoped factory sharing its five provider types and order with the OrderBoard presenter.
     */
    private Provider<OrderScreenPresenter<OrderScreenMvpView>> orderScreenPresenterProvider;

    /**
     * Memoized order board presenter, read by injectOrderBoardFragment.
     */
    private Provider<OrderBoardMvpPresenter<OrderBoardMvpView>> provideOrderBoardPresenterProvider;

    /**
     * Memoized order edit presenter, read by injectOrderEditFragment.
     */
    private Provider<OrderEditMvpPresenter<OrderEditMvpView>> provideOrderEditPresenterProvider;

    /**
     * Unscoped factory with the same arguments, in the same order, as the OrderPayContainer
     * presenter.
     */
    private Provider<OrderEditPresenter<OrderEditMvpView>> orderEditPresenterProvider;

    /**
     * Memoized order settings presenter.
     */
    private Provider<OrderSettingsMvpPresenter<OrderSettingsMvpView>> provideOrderSettingsPresenterProvider;

    /**
     * Unscoped factory taking disposables, preferences, nomenclature, orders service and kassa.
     */
    private Provider<OrderSettingsPresenter<OrderSettingsMvpView>> orderSettingsPresenterProvider;

    /**
     * Memoized order pay container presenter.
     */
    private Provider<OrderPayContainerMvpPresenter<OrderPayContainerMvpView>> provideOrderPayContainerPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<OrderPayContainerPresenter<OrderPayContainerMvpView>> orderPayContainerPresenterProvider;

    /**
     * Memoized order pay presenter, read by injectOrderPayFragment.
     */
    private Provider<OrderPayMvpPresenter<OrderPayMvpView>> provideOrderPayPresenterProvider;

    /**
     * Unscoped factory with nine arguments, including the navigator and the payment system
     * factory.
     */
    private Provider<OrderPayPresenter<OrderPayMvpView>> orderPayPresenterProvider;

    /**
     * Memoized tobacco marking presenter.
     */
    private Provider<TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView>> provideTobaccoMarkingPresenterProvider;

    /**
     * Unscoped factory taking disposables, nomenclature, kassa and preferences.
     */
    private Provider<TobaccoMarkingPresenter<TobaccoMarkingMvpView>> tobaccoMarkingPresenterProvider;

    /**
     * Memoized scanner check presenter.
     */
    private Provider<ScannerCheckMvpPresenter<ScannerCheckMvpView>> provideScannerCheckPresenterProvider;

    /**
     * Unscoped factory needing only disposables and Context.
     */
    private Provider<ScannerCheckPresenter<ScannerCheckMvpView>> scannerCheckPresenterProvider;

    /**
     * Memoized promo wizard presenter.
     */
    private Provider<PromoWizardMvpPresenter<PromoWizardMvpView>> providePromoWizardPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<PromoWizardPresenter<PromoWizardMvpView>> promoWizardPresenterProvider;

    /**
     * Despite its name, this field holds the PromoCombo presenter; injectPromoComboFragment reads
     * it.
     */
    private Provider<PromoComboMvpPresenter<PromoComboMvpView>> providePromoInfoPresenterProvider;

    /**
     * Unscoped PromoCombo factory, wrapped by the field above.
     */
    private Provider<PromoComboPresenter<PromoComboMvpView>> promoComboPresenterProvider;

    /**
     * Memoized sales counter presenter.
     */
    private Provider<SalesCounterMvpPresenter<SalesCounterMvpView>> provideSalesCounterPresenterProvider;

    /**
     * Unscoped factory taking Context, disposables and the promo service.
     */
    private Provider<SalesCounterPresenter<SalesCounterMvpView>> salesCounterPresenterProvider;

    /**
     * Memoized quick categories presenter, read by injectQuickCategoriesToCartFragment.
     */
    private Provider<QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView>> provideQuickCategoriesToCartPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<QuickCategoriesToCartPresenter<QuickCategoriesToCartMvpView>> quickCategoriesToCartPresenterProvider;

    /**
     * Memoized time sheet presenter.
     */
    private Provider<TimeSheetMvpPresenter<TimeSheetMvpView>> provideTimeSheetPresenterProvider;

    /**
     * Unscoped factory with eight arguments, including the user repository.
     */
    private Provider<TimeSheetPresenter<TimeSheetMvpView>> timeSheetPresenterProvider;

    /**
     * Memoized time sheet hours presenter.
     */
    private Provider<TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView>> provideTimeSheetHoursPresenterProvider;

    /**
     * Unscoped factory with the same three inputs as the TimeSheetTime presenter.
     */
    private Provider<TimeSheetHoursPresenter<TimeSheetHoursMvpView>> timeSheetHoursPresenterProvider;

    /**
     * Memoized terminal selection presenter.
     */
    private Provider<TerminalSelectMvpPresenter<TerminalSelectMvpView>> provideTerminalSelectPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<TerminalSelectPresenter<TerminalSelectMvpView>> terminalSelectPresenterProvider;

    /**
     * Memoized time sheet time presenter.
     */
    private Provider<TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView>> provideTimeSheetTimePresenterProvider;

    /**
     * Unscoped factory taking disposables, kassa and auth.
     */
    private Provider<TimeSheetTimePresenter<TimeSheetTimeMvpView>> timeSheetTimePresenterProvider;

    /**
     * Memoized modifiers presenter.
     */
    private Provider<ModifiersMvpPresenter<ModifiersMvpView>> provideModifiersPresenterProvider;

    /**
     * Unscoped factory taking disposables, kassa and nomenclature.
     */
    private Provider<ModifiersPresenter<ModifiersMvpView>> modifiersPresenterProvider;

    /**
     * Memoized receipts list presenter.
     */
    private Provider<ReceiptsListMvpPresenter<ReceiptsListMvpView>> provideReceiptsListPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<ReceiptsListPresenter<ReceiptsListMvpView>> receiptsListPresenterProvider;

    /**
     * Memoized journal check presenter.
     */
    private Provider<JournalCheckMvpPresenter<JournalCheckMvpView>> provideJournalCheckPresenterProvider;

    /**
     * Memoized notifications presenter.
     */
    private Provider<NotificationsMvpPresenter<NotificationsMvpView>> provideNotificationsPresenterProvider;

    /**
     * Memoized production plan presenter.
     */
    private Provider<ProductionPlanMvpPresenter<ProductionPlanMvpView>> provideProductionPlanPresenterProvider;

    /**
     * Unscoped factory with eleven arguments, among the largest here.
     */
    private Provider<ProductionPlanPresenter<ProductionPlanMvpView>> productionPlanPresenterProvider;

    /**
     * Memoized plan filter presenter.
     */
    private Provider<PlanFilterMvpPresenter<PlanFilterMvpView>> providePlanFilterPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<PlanFilterPresenter<PlanFilterMvpView>> planFilterPresenterProvider;

    /**
     * Memoized resources presenter.
     */
    private Provider<ResourcesMvpPresenter<ResourcesMvpView>> provideResourcesPresenterProvider;

    /**
     * Unscoped factory taking only disposables and preferences.
     */
    private Provider<ResourcesPresenter<ResourcesMvpView>> resourcesPresenterProvider;

    /**
     * Memoized plan add-element presenter.
     */
    private Provider<PlanAddElementMvpPresenter<PlanAddElementMvpView>> providePlanAddElementPresenterProvider;

    /**
     * Unscoped factory taking disposables and nomenclature.
     */
    private Provider<PlanAddElementPresenter<PlanAddElementMvpView>> planAddElementPresenterProvider;

    /**
     * Memoized plan reject reason presenter.
     */
    private Provider<PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView>> providePlanRejectReasonPresenterProvider;

    /**
     * Unscoped factory taking disposables and the production plan service.
     */
    private Provider<PlanRejectReasonPresenter<PlanRejectReasonMvpView>> planRejectReasonPresenterProvider;

    /**
     * Memoized shift action presenter.
     */
    private Provider<ShiftActionMvpPresenter<ShiftActionMvpView>> provideShiftActionPresenterProvider;

    /**
     * Unscoped factory with eight arguments, including the receipt repository and shift storage.
     */
    private Provider<ShiftActionPresenter<ShiftActionMvpView>> shiftActionPresenterProvider;

    /**
     * Despite its name, this field holds the ShiftConfirm presenter; injectShiftConfirmFragment
     * reads it.
     */
    private Provider<ShiftConfirmMvpPresenter<ShiftConfirmMvpView>> provideShiftInventoryConfirmPresenterProvider;

    /**
     * Unscoped ShiftConfirm factory, wrapped by the field above.
     */
    private Provider<ShiftConfirmPresenter<ShiftConfirmMvpView>> shiftConfirmPresenterProvider;

    /**
     * Memoized inventory wizard presenter.
     */
    private Provider<InventoryWizardMvpPresenter<InventoryWizardMvpView>> provideInventoryWizardPresenterProvider;

    /**
     * Memoized inventory type presenter.
     */
    private Provider<InventoryTypeMvpPresenter<InventoryTypeMvpView>> provideInventoryTypePresenterProvider;

    /**
     * Memoized inventory raw presenter.
     */
    private Provider<InventoryRawMvpPresenter<InventoryRawMvpView>> provideInventoryRawPresenterProvider;

    /**
     * Memoized inventory semis presenter.
     */
    private Provider<InventorySemisMvpPresenter<InventorySemisMvpView>> provideInventorySemisPresenterProvider;

    /**
     * Memoized inventory recheck presenter.
     */
    private Provider<InventoryRecheckMvpPresenter<InventoryRecheckMvpView>> provideInventoryRecheckPresenterProvider;

    /**
     * Memoized shift report presenter.
     */
    private Provider<ShiftReportMvpPresenter<ShiftReportMvpView>> provideShiftReportPresenterProvider;

    /**
     * Unscoped factory that takes Context before disposables.
     */
    private Provider<ShiftReportPresenter<ShiftReportMvpView>> shiftReportPresenterProvider;

    /**
     * Memoized taps list presenter.
     */
    private Provider<TapsListMvpPresenter<TapsListMvpView>> provideTapsListPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<TapsListPresenter<TapsListMvpView>> tapsListPresenterProvider;

    /**
     * Memoized photo scan presenter.
     */
    private Provider<PhotoScanMvpPresenter<PhotoScanMvpView>> providePhotoScanPresenterProvider;

    /**
     * Unscoped factory that takes the disposable container only.
     */
    private Provider<PhotoScanPresenter<PhotoScanMvpView>> photoScanPresenterProvider;

    /**
     * Memoized settings presenter.
     */
    private Provider<SettingsMvpPresenter<SettingsMvpView>> provideSettingsPresenterProvider;

    /**
     * Unscoped factory taking disposables, printer factory, payment system factory, scales and
     * kassa.
     */
    private Provider<SettingsPresenter<SettingsMvpView>> settingsPresenterProvider;

    /**
     * Memoized stop list presenter.
     */
    private Provider<StopListMvpPresenter<StopListMvpView>> provideStopListPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<StopListPresenter<StopListMvpView>> stopListPresenterProvider;

    /**
     * Memoized cash payment presenter.
     */
    private Provider<PayCashMvpPresenter<PayCashMvpView>> providePayCashPresenterProvider;

    /**
     * Unscoped factory taking disposables, kassa and the check processor.
     */
    private Provider<PayCashPresenter<PayCashMvpView>> payCashPresenterProvider;

    /**
     * Memoized mixed payment presenter.
     */
    private Provider<PayMixedMvpPresenter<PayMixedMvpView>> providePayMixedPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<PayMixedPresenter<PayMixedMvpView>> payMixedPresenterProvider;

    /**
     * Memoized payment status presenter.
     */
    private Provider<PayStatusMvpPresenter<PayStatusMvpView>> providePayStatusPresenterProvider;

    /**
     * Unscoped factory taking disposables and the check processor.
     */
    private Provider<PayStatusPresenter<PayStatusMvpView>> payStatusPresenterProvider;

    /**
     * Memoized request-edit-quantity presenter.
     */
    private Provider<RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView>> provideRequestEditQuantityPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<RequestEditQuantityPresenter<RequestEditQuantityMvpView>> requestEditQuantityPresenterProvider;

    /**
     * Memoized pending receipts presenter.
     */
    private Provider<PendingReceiptsMvpPresenter<PendingReceiptsMvpView>> providePendingReceiptsPresenterProvider;

    /**
     * Unscoped factory, the only one given the discount repository.
     */
    private Provider<PendingReceiptsPresenter<PendingReceiptsMvpView>> pendingReceiptsPresenterProvider;

    /**
     * Memoized transfers report presenter.
     */
    private Provider<TransfersReportMvpPresenter<TransfersReportMvpView>> provideTransfersReportPresenterProvider;

    /**
     * Unscoped factory taking Context, disposables, preferences and API helper.
     */
    private Provider<TransfersReportPresenter<TransfersReportMvpView>> transfersReportPresenterProvider;

    /**
     * Memoized transfers report filters presenter.
     */
    private Provider<TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView>> provideTransfersReportFiltersPresenterProvider;

    /**
     * Unscoped factory, the only one given the tag repository.
     */
    private Provider<TransfersReportFiltersPresenter<TransfersReportFiltersMvpView>> transfersReportFiltersPresenterProvider;

    /**
     * Memoized product multi-select presenter.
     */
    private Provider<ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView>> provideProductsMultiSelectPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<ProductsMultiSelectPresenter<ProductsMultiSelectMvpView>> productsMultiSelectPresenterProvider;

    /**
     * Memoized shipment presenter.
     */
    private Provider<ShipmentMvpPresenter<ShipmentMvpView>> provideShipmentPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<ShipmentPresenter<ShipmentMvpView>> shipmentPresenterProvider;

    /**
     * Memoized stores presenter.
     */
    private Provider<StoresMvpPresenter<StoresMvpView>> provideStoresPresenterProvider;

    /**
     * Unscoped factory taking disposables, kassa, preferences and the store repository.
     */
    private Provider<StoresPresenter<StoresMvpView>> storesPresenterProvider;

    /**
     * Memoized receipt comment presenter.
     */
    private Provider<ReceiptCommentMvpPresenter<ReceiptCommentMvpView>> provideReceiptCommentPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<ReceiptCommentPresenter<ReceiptCommentMvpView>> receiptCommentPresenterProvider;

    /**
     * Memoized waybill presenter.
     */
    private Provider<WaybillMvpPresenter<WaybillMvpView>> provideWaybillPresenterProvider;

    /**
     * Unscoped factory with twelve arguments, tied with Kiosk for the most.
     */
    private Provider<WaybillPresenter<WaybillMvpView>> waybillPresenterProvider;

    /**
     * Memoized kiosk presenter.
     */
    private Provider<KioskMvpPresenter<KioskMvpView>> provideKioskPresenterProvider;

    /**
     * Memoized TV board presenter.
     */
    private Provider<TvBoardMvpPresenter<TvBoardMvpView>> provideTvBoardPresenterProvider;

    /**
     * Unscoped factory wrapped by the field above.
     */
    private Provider<TvBoardPresenter<TvBoardMvpView>> tvBoardPresenterProvider;

    /**
     * Unscoped amounts-to-address factory; its scoped wrapper is declared further down.
     */
    private Provider<AmountsToAddressPresenter<AmountsToAddressMvpView>> amountsToAddressPresenterProvider;

    /**
     * Unscoped auth users factory.
     */
    private Provider<AuthUsersPresenter<AuthUsersMvpView>> authUsersPresenterProvider;

    /**
     * Unscoped bank slip factory, taking only disposables.
     */
    private Provider<BankSlipPresenter<BankSlipMvpView>> bankSlipPresenterProvider;

    /**
     * Unscoped cash in/out factory.
     */
    private Provider<CashInOutPresenter<CashInOutMvpView>> cashInOutPresenterProvider;

    /**
     * Unscoped cashless confirm factory.
     */
    private Provider<CashlessConfirmPresenter<CashlessConfirmMvpView>> cashlessConfirmPresenterProvider;

    /**
     * Unscoped card balance factory.
     */
    private Provider<CheckBalanceCardPresenter<CheckBalanceCardMvpView>> checkBalanceCardPresenterProvider;

    /**
     * Unscoped cash balance factory, wrapped by provideCheckBalancePresenterProvider.
     */
    private Provider<CheckBalanceCashPresenter<CheckBalanceCashMvpView>> checkBalanceCashPresenterProvider;

    /**
     * Unscoped check presenter factory with ten arguments.
     */
    private Provider<CheckPresenter<CheckMvpView>> checkPresenterProvider;

    /**
     * Unscoped client factory.
     */
    private Provider<ClientPresenter<ClientMvpView>> clientPresenterProvider;

    /**
     * Unscoped correction factory.
     */
    private Provider<CorrectionPresenter<CorrectionMvpView>> correctionPresenterProvider;

    /**
     * Unscoped local device scan factory.
     */
    private Provider<DeviceLocalScanPresenter<DeviceLocalScanMvpView>> deviceLocalScanPresenterProvider;

    /**
     * Unscoped device selection factory.
     */
    private Provider<DeviceSelectPresenter<DeviceSelectMvpView>> deviceSelectPresenterProvider;

    /**
     * Unscoped device settings factory with eight arguments.
     */
    private Provider<DevicesSettingsPresenter<DevicesSettingsMvpView>> devicesSettingsPresenterProvider;

    /**
     * Unscoped document confirm factory.
     */
    private Provider<DocumentConfirmPresenter<DocumentConfirmMvpView>> documentConfirmPresenterProvider;

    /**
     * Unscoped plan quantity edit factory.
     */
    private Provider<EditPlanQuantityPresenter<EditPlanQuantityMvpView>> editPlanQuantityPresenterProvider;

    /**
     * Unscoped position edit factory.
     */
    private Provider<EditPositionPresenter<EditPositionMvpView>> editPositionPresenterProvider;

    /**
     * Unscoped EditPromo factory, wrapped by provideEditDiscountsPresenterProvider.
     */
    private Provider<EditPromoPresenter<EditPromoMvpView>> editPromoPresenterProvider;

    /**
     * Unscoped quantity edit factory.
     */
    private Provider<EditQuantityPresenter<EditQuantityMvpView>> editQuantityPresenterProvider;

    /**
     * Unscoped EGAIS marking factory.
     */
    private Provider<EgaisMarkingPresenter<EgaisMarkingMvpView>> egaisMarkingPresenterProvider;

    /**
     * Unscoped EGAIS status factory.
     */
    private Provider<EgaisStatusPresenter<EgaisStatusMvpView>> egaisStatusPresenterProvider;

    /**
     * Unscoped grid factory, assigned in the first statement of initialize.
     */
    private Provider<GridPresenter<GridMvpView>> gridPresenterProvider;

    /**
     * Unscoped help factory.
     */
    private Provider<HelpPresenter<HelpMvpView>> helpPresenterProvider;

    /**
     * Unscoped inventory categories factory.
     */
    private Provider<InventoryCategoriesPresenter<InventoryCategoriesMvpView>> inventoryCategoriesPresenterProvider;

    /**
     * Unscoped inventory type factory.
     */
    private Provider<InventoryTypePresenter<InventoryTypeMvpView>> inventoryTypePresenterProvider;

    /**
     * Unscoped inventory wizard factory.
     */
    private Provider<InventoryWizardPresenter<InventoryWizardMvpView>> inventoryWizardPresenterProvider;

    /**
     * Unscoped journal check factory.
     */
    private Provider<JournalCheckPresenter<JournalCheckMvpView>> journalCheckPresenterProvider;

    /**
     * Unscoped link factory.
     */
    private Provider<LinkPresenter<LinkMvpView>> linkPresenterProvider;

    /**
     * Unscoped alert help factory, assigned in initialize2.
     */
    private Provider<AlertHelpMePresenter<AlertHelpMeMvpView>> alertHelpMePresenterProvider;

    /**
     * Unscoped feedback factory.
     */
    private Provider<FeedbackPresenter<FeedbackMvpView>> feedbackPresenterProvider;

    /**
     * Unscoped equipment document factory.
     */
    private Provider<EquipmentDocumentPresenter<EquipmentDocumentMvpView>> equipmentDocumentPresenterProvider;

    /**
     * Unscoped equipment grid factory with ten arguments.
     */
    private Provider<EquipmentGridPresenter<EquipmentGridMvpView>> equipmentGridPresenterProvider;

    /**
     * Unscoped equipment quantity factory, taking only disposables.
     */
    private Provider<EquipmentEditQuantityPresenter<EquipmentEditQuantityMvpView>> equipmentEditQuantityPresenterProvider;

    /**
     * Unscoped CRPT documents factory.
     */
    private Provider<CrptDocumentsPresenter<CrptDocumentsMvpView>> crptDocumentsPresenterProvider;

    /**
     * Unscoped CRPT document card factory.
     */
    private Provider<CrptDocumentCardPresenter<CrptDocumentCardMvpView>> crptDocumentCardPresenterProvider;

    /**
     * Unscoped connect tap factory.
     */
    private Provider<ConnectTapPresenter<ConnectTapMvpView>> connectTapPresenterProvider;

    /**
     * Unscoped tap position edit factory.
     */
    private Provider<EditPositionTapPresenter<EditPositionTapMvpView>> editPositionTapPresenterProvider;

    /**
     * Unscoped kiosk factory.
     */
    private Provider<KioskPresenter<KioskMvpView>> kioskPresenterProvider;

    /**
     * Unscoped order board factory.
     */
    private Provider<OrderBoardPresenter<OrderBoardMvpView>> orderBoardPresenterProvider;

    /**
     * Unscoped base marking factory.
     */
    private Provider<BaseMarkingPresenter<BaseMarkingMvpView>> baseMarkingPresenterProvider;

    /**
     * Unscoped notifications factory.
     */
    private Provider<NotificationsPresenter<NotificationsMvpView>> notificationsPresenterProvider;

    /**
     * Unscoped cameras factory.
     */
    private Provider<CamerasPresenter<CamerasMvpView>> camerasPresenterProvider;

    /**
     * Unscoped inventory confirm wizard factory.
     */
    private Provider<InventoryConfirmWizardPresenter<InventoryConfirmWizardMvpView>> inventoryConfirmWizardPresenterProvider;

    /**
     * Unscoped inventory semis factory.
     */
    private Provider<InventorySemisPresenter<InventorySemisMvpView>> inventorySemisPresenterProvider;

    /**
     * Unscoped inventory raw factory.
     */
    private Provider<InventoryRawPresenter<InventoryRawMvpView>> inventoryRawPresenterProvider;

    /**
     * Unscoped inventory recheck factory.
     */
    private Provider<InventoryRecheckPresenter<InventoryRecheckMvpView>> inventoryRecheckPresenterProvider;

    /**
     * Unscoped inventory correction factory.
     */
    private Provider<InventoryCorrectionPresenter<InventoryCorrectionMvpView>> inventoryCorrectionPresenterProvider;

    /**
     * Unscoped EDO documents factory.
     */
    private Provider<EdoDocsListPresenter<EdoDocsListMvpView>> edoDocsListPresenterProvider;

    /**
     * Unscoped electronic receipt factory.
     */
    private Provider<ElectronReceiptPresenter<ElectronReceiptMvpView>> electronReceiptPresenterProvider;

    /**
     * Unscoped expires wizard factory.
     */
    private Provider<ExpiresWizardPresenter<ExpiresWizardMvpView>> expiresWizardPresenterProvider;

    /**
     * Unscoped delivery wizard factory.
     */
    private Provider<DeliveryWizardPresenter<DeliveryWizardMvpView>> deliveryWizardPresenterProvider;

    /**
     * Unscoped gift certificate factory.
     */
    private Provider<GiftCertificatePresenter<GiftCertificateMvpView>> giftCertificatePresenterProvider;

    /**
     * Memoized grid presenter, read by injectGridFragment.
     */
    private Provider<GridMvpPresenter<GridMvpView>> provideGridPresenterProvider;

    /**
     * Memoized auth users presenter.
     */
    private Provider<AuthUsersMvpPresenter<AuthUsersMvpView>>
            provideAuthUsersPresenterProvider;

    /**
     * Despite its name, this field holds the PromoList presenter; injectPromoListFragment reads
     * it.
     */
    private Provider<PromoListMvpPresenter<PromoListMvpView>>
            provideDiscountsPresenterProvider;

    /**
     * Unscoped PromoList factory, wrapped by the field above.
     */
    private Provider<PromoListPresenter<PromoListMvpView>> promoListPresenterProvider;

    /**
     * Memoized position edit presenter.
     */
    private Provider<EditPositionMvpPresenter<EditPositionMvpView>>
            provideEditPositionPresenterProvider;

    /**
     * Despite its name, this field holds the EditPromo presenter; injectEditPromoFragment reads
     * it.
     */
    private Provider<EditPromoMvpPresenter<EditPromoMvpView>>
            provideEditDiscountsPresenterProvider;

    /**
     * Memoized client presenter.
     */
    private Provider<ClientMvpPresenter<ClientMvpView>> provideClientPresenterProvider;

    /**
     * Memoized check presenter, read by injectCheckFragment.
     */
    private Provider<CheckMvpPresenter<CheckMvpView>> provideCheckPresenterProvider;

    /**
     * Memoized cash in/out presenter.
     */
    private Provider<CashInOutMvpPresenter<CashInOutMvpView>>
            provideCashInOutPresenterProvider;

    /**
     * Memoized device settings presenter.
     */
    private Provider<DevicesSettingsMvpPresenter<DevicesSettingsMvpView>>
            provideDevicesSettingsPresenterProvider;

    /**
     * Memoized device selection presenter.
     */
    private Provider<DeviceSelectMvpPresenter<DeviceSelectMvpView>>
            provideDeviceSelectPresenterProvider;

    /**
     * Memoized quantity edit presenter.
     */
    private Provider<EditQuantityMvpPresenter<EditQuantityMvpView>>
            provideEditQuantityPresenterProvider;

    /**
     * Memoized bank slip presenter.
     */
    private Provider<BankSlipMvpPresenter<BankSlipMvpView>> provideBankSlipPresenterProvider;

    /**
     * Memoized cashless confirm presenter.
     */
    private Provider<CashlessConfirmMvpPresenter<CashlessConfirmMvpView>> provideCashlessConfirmPresenterProvider;

    /**
     * Memoized card balance presenter.
     */
    private Provider<CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView>> provideCheckBalanceCardPresenterProvider;

    /**
     * Despite its name, this field holds the CheckBalanceCash presenter;
     * injectCheckBalanceCashFragment reads it.
     */
    private Provider<CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView>> provideCheckBalancePresenterProvider;

    /**
     * Memoized correction presenter.
     */
    private Provider<CorrectionMvpPresenter<CorrectionMvpView>> provideCorrectionPresenterProvider;

    /**
     * Memoized local device scan presenter.
     */
    private Provider<DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView>> provideDeviceLocalScanPresenterProvider;

    /**
     * Memoized document confirm presenter.
     */
    private Provider<DocumentConfirmMvpPresenter<DocumentConfirmMvpView>> provideDocumentConfirmPresenterProvider;

    /**
     * Memoized plan quantity edit presenter.
     */
    private Provider<EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView>> provideEditPlanQuantityPresenterProvider;

    /**
     * Memoized help presenter.
     */
    private Provider<HelpMvpPresenter<HelpMvpView>> provideHelpPresenterProvider;

    /**
     * Memoized amounts-to-address presenter.
     */
    private Provider<AmountsToAddressMvpPresenter<AmountsToAddressMvpView>>
        provideAmountsToAddressPresenterProvider;

    /**
     * Memoized expires wizard presenter, assigned in initialize2.
     */
    private Provider<ExpiresWizardMvpPresenter<ExpiresWizardMvpView>>
        provideExpiresWizardPresenterProvider;

    /**
     * Memoized EGAIS marking presenter.
     */
    private Provider<EgaisMarkingMvpPresenter<EgaisMarkingMvpView>>
        provideEgaisMarkingPresenterProvider;

    /**
     * Memoized EGAIS status presenter.
     */
    private Provider<EgaisStatusMvpPresenter<EgaisStatusMvpView>>
        provideEgaisStatusPresenterProvider;

    /**
     * Memoized inventory categories presenter.
     */
    private Provider<InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView>>
        provideInventoryCategoriesPresenterProvider;

    /**
     * Memoized inventory correction presenter.
     */
    private Provider<InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView>>
        provideInventoryCorrectionPresenterProvider;

    /**
     * Memoized inventory confirm wizard presenter.
     */
    private Provider<InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView>>
        provideInventoryConfirmWizardPresenterProvider;

    /**
     * Memoized gift certificate presenter.
     */
    private Provider<GiftCertificateMvpPresenter<GiftCertificateMvpView>>
        provideGiftCertificatePresenterProvider;

    /**
     * Memoized EDO documents presenter.
     */
    private Provider<EdoDocsListMvpPresenter<EdoDocsListMvpView>>
        provideEdoDocsListPresenterProvider;

    /**
     * Memoized electronic receipt presenter.
     */
    private Provider<ElectronReceiptMvpPresenter<ElectronReceiptMvpView>>
        provideElectronReceiptPresenterProvider;

        /**
         * Memoized delivery wizard presenter.
         */
        private Provider<DeliveryWizardMvpPresenter<DeliveryWizardMvpView>> provideDeliveryWizardPresenterProvider;

        /**
         * Memoized base marking presenter.
         */
        private Provider<BaseMarkingMvpPresenter<BaseMarkingMvpView>> provideBaseMarkingPresenterProvider;

        /**
         * Memoized cameras presenter.
         */
        private Provider<CamerasMvpPresenter<CamerasMvpView>> provideCamerasPresenterProvider;

        /**
         * Memoized alert help presenter.
         */
        private Provider<AlertHelpMeMvpPresenter<AlertHelpMeMvpView>> provideAlertHelpMePresenterProvider;

        /**
         * Memoized feedback presenter.
         */
        private Provider<FeedbackMvpPresenter<FeedbackMvpView>> provideFeedbackPresenterProvider;

        /**
         * Memoized equipment document presenter.
         */
        private Provider<EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView>> provideEquipmentDocumentPresenterProvider;

        /**
         * Memoized equipment grid presenter.
         */
        private Provider<EquipmentGridMvpPresenter<EquipmentGridMvpView>> provideEquipmentGridPresenterProvider;

        /**
         * Memoized equipment quantity presenter.
         */
        private Provider<EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView>> provideEquipmentEditQuantityPresenterProvider;

        /**
         * Memoized connect tap presenter.
         */
        private Provider<ConnectTapMvpPresenter<ConnectTapMvpView>> provideConnectTapPresenterProvider;

        /**
         * Memoized CRPT documents presenter.
         */
        private Provider<CrptDocumentsMvpPresenter<CrptDocumentsMvpView>> provideCrptDocumentsPresenterProvider;

        /**
         * Memoized CRPT document card presenter.
         */
        private Provider<CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView>> provideCrptDocumentCardPresenterProvider;

        /**
         * Memoized tap position edit presenter, the last field of this class.
         */
        private Provider<EditPositionTapMvpPresenter<EditPositionTapMvpView>> provideEditPositionTapPresenterProvider;

    /**
     * Reached only through plusFragmentComponent, which has already null-checked the module.
     */
    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
      // Neither initializer reads a field the other sets; both read only the outer providers,
      // which are complete by the time this constructor can run.
      initialize(fragmentModuleParam);
      // Covers the presenters not wired in initialize.
      initialize2(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      // The assignment inside the argument stores the unscoped GridPresenter factory in
      // gridPresenterProvider and passes that same object to the module factory, so both fields
      // share one factory. Its nine inputs include requestReportRepositoryProvider, whose only
      // reader is this presenter.
      this.provideGridPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideGridPresenterFactory.create(fragmentModuleParam, this.gridPresenterProvider = GridPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.printServiceProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.requestReportRepositoryProvider)));
      // Ten inputs, in constructor order from disposables to the payment system factory; shift
      // storage and the navigator reach this presenter only through these adapters.
      this.provideCheckPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCheckPresenterFactory.create(fragmentModuleParam, this.checkPresenterProvider = CheckPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.deviceRepositoryProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.shiftStorageProvider, DaggerActivityComponent.this.appNavigatorProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider)));
      // Two inputs: disposables and kassa.
      this.provideEditQuantityPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEditQuantityPresenterFactory.create(fragmentModuleParam, this.editQuantityPresenterProvider = EditQuantityPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // Five inputs, three of them device-related: printer factory, payment system factory and
      // scales.
      this.provideSettingsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideSettingsPresenterFactory.create(fragmentModuleParam, this.settingsPresenterProvider = SettingsPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.printerFactoryProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider, DaggerActivityComponent.this.scalesServiceProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // Two inputs; the check processor is the only service this presenter receives.
      this.providePayStatusPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePayStatusPresenterFactory.create(fragmentModuleParam, this.payStatusPresenterProvider = PayStatusPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.checkProcessorProvider)));
      // Three inputs: disposables, kassa and the check processor.
      this.providePayCashPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePayCashPresenterFactory.create(fragmentModuleParam, this.payCashPresenterProvider = PayCashPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.checkProcessorProvider)));
      // Context leads here, unlike ShiftAction on the next line, where disposables come first.
      this.provideShiftReportPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideShiftReportPresenterFactory.create(fragmentModuleParam, this.shiftReportPresenterProvider = ShiftReportPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.shiftStorageProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.shiftHelperProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // Eight inputs, including shift helper, receipt repository and shift storage.
      this.provideShiftActionPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideShiftActionPresenterFactory.create(fragmentModuleParam, this.shiftActionPresenterProvider = ShiftActionPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.shiftHelperProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.receiptRepositoryProvider, DaggerActivityComponent.this.shiftStorageProvider)));
      // Same three inputs, in the same order, as PayCash.
      this.provideCashInOutPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCashInOutPresenterFactory.create(fragmentModuleParam, this.cashInOutPresenterProvider = CashInOutPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.checkProcessorProvider)));
      // Eight inputs with Context first, including Gson and the EGAIS service.
      this.provideDevicesSettingsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDevicesSettingsPresenterFactory.create(fragmentModuleParam, this.devicesSettingsPresenterProvider = DevicesSettingsPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.deviceRepositoryProvider, DaggerActivityComponent.this.printerFactoryProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider, DaggerActivityComponent.this.scalesServiceProvider, DaggerActivityComponent.this.gsonProvider, DaggerActivityComponent.this.egaisServiceProvider)));
      // Two inputs: disposables and Context.
      this.provideDeviceSelectPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDeviceSelectPresenterFactory.create(fragmentModuleParam, this.deviceSelectPresenterProvider = DeviceSelectPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.contextProvider)));
      // Three inputs: disposables, Cicerone and user repository.
      this.provideRecentUsersPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideRecentUsersPresenterFactory.create(fragmentModuleParam, this.recentUsersPresenterProvider = RecentUsersPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.userRepositoryProvider)));
      // The API helper comes second here, before the user repository and Cicerone.
      this.provideSearchUsersPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideSearchUsersPresenterFactory.create(fragmentModuleParam, this.searchUsersPresenterProvider = SearchUsersPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.userRepositoryProvider, DaggerActivityComponent.this.ciceroneProvider)));
      // Five inputs; both the auth service and the API helper are given.
      this.provideAuthUsersPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideAuthUsersPresenterFactory.create(fragmentModuleParam, this.authUsersPresenterProvider = AuthUsersPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.userRepositoryProvider, DaggerActivityComponent.this.apiHelperProvider)));
      // The scoped field is named for discounts but wraps the PromoList factory, which takes nine
      // inputs.
      this.provideDiscountsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDiscountsPresenterFactory.create(fragmentModuleParam, this.promoListPresenterProvider = PromoListPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.checkProcessorProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.promoRepositoryProvider, DaggerActivityComponent.this.promoServiceProvider, DaggerActivityComponent.this.apiHelperProvider)));
      // Six inputs, ending with Context.
      this.provideEditPositionPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEditPositionPresenterFactory.create(fragmentModuleParam, this.editPositionPresenterProvider = EditPositionPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.promoServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.contextProvider)));
      // Three inputs: disposables, kassa and nomenclature.
      this.provideModifiersPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideModifiersPresenterFactory.create(fragmentModuleParam, this.modifiersPresenterProvider = ModifiersPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider)));
      // The scoped field is named for discounts but wraps the EditPromo factory, which takes seven
      // inputs.
      this.provideEditDiscountsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEditDiscountsPresenterFactory.create(fragmentModuleParam, this.editPromoPresenterProvider = EditPromoPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.checkProcessorProvider, DaggerActivityComponent.this.promoServiceProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.promoRepositoryProvider)));
      // Four inputs, ending with the store repository.
      this.provideStoresPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideStoresPresenterFactory.create(fragmentModuleParam, this.storesPresenterProvider = StoresPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.storeRepositoryProvider)));
      // Seven inputs, with the sync service second.
      this.provideClientPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideClientPresenterFactory.create(fragmentModuleParam, this.clientPresenterProvider = ClientPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider)));
      // Six inputs with Context first, including the print service.
      this.provideReceiptsListPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideReceiptsListPresenterFactory.create(fragmentModuleParam, this.receiptsListPresenterProvider = ReceiptsListPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.receiptRepositoryProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.printServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // Nine inputs, including Cicerone, the scheduler factory and the payment system factory.
      this.provideJournalCheckPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideJournalCheckPresenterFactory.create(fragmentModuleParam, this.journalCheckPresenterProvider = JournalCheckPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.schedulerFactoryProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider, DaggerActivityComponent.this.authServiceProvider)));
      // The scoped field is named for balance checking but wraps the cash-balance factory, which
      // has three inputs.
      this.provideCheckBalancePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCheckBalancePresenterFactory.create(fragmentModuleParam, this.checkBalanceCashPresenterProvider = CheckBalanceCashPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider)));
      // Eleven inputs, the largest factory wired in this method, ending with the production plan
      // service.
      this.provideProductionPlanPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideProductionPlanPresenterFactory.create(fragmentModuleParam, this.productionPlanPresenterProvider = ProductionPlanPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.printServiceProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.receiptRepositoryProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.productionPlanServiceProvider)));
      // Seven inputs, including shift storage and the production plan service.
      this.provideEditPlanQuantityPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEditPlanQuantityPresenterFactory.create(fragmentModuleParam, this.editPlanQuantityPresenterProvider = EditPlanQuantityPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.receiptRepositoryProvider, DaggerActivityComponent.this.shiftStorageProvider, DaggerActivityComponent.this.productionPlanServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.apiHelperProvider)));
      // Two inputs: disposables and the production plan service.
      this.providePlanRejectReasonPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePlanRejectReasonPresenterFactory.create(fragmentModuleParam, this.planRejectReasonPresenterProvider = PlanRejectReasonPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.productionPlanServiceProvider)));
      // Three inputs with Context first.
      this.provideHelpPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideHelpPresenterFactory.create(fragmentModuleParam, this.helpPresenterProvider = HelpPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // Six inputs, including Gson and both device factories.
      this.provideDeviceLocalScanPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDeviceLocalScanPresenterFactory.create(fragmentModuleParam, this.deviceLocalScanPresenterProvider = DeviceLocalScanPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.deviceRepositoryProvider, DaggerActivityComponent.this.gsonProvider, DaggerActivityComponent.this.printerFactoryProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider)));
      // A single input, the disposable container.
      this.provideBankSlipPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideBankSlipPresenterFactory.create(fragmentModuleParam, this.bankSlipPresenterProvider = BankSlipPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider)));
      // Twelve inputs, including the only uses of the unit-of-measure adapter and one of two uses
      // of the provider repository adapter.
      this.provideWaybillPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideWaybillPresenterFactory.create(fragmentModuleParam, this.waybillPresenterProvider = WaybillPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.uomRepositoryProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.schedulerFactoryProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.shiftStorageProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.providerRepositoryProvider)));
      // Three inputs: disposables, kassa and Context.
      this.provideCorrectionPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCorrectionPresenterFactory.create(fragmentModuleParam, this.correctionPresenterProvider = CorrectionPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.contextProvider)));
      // A single input, the disposable container.
      this.providePhotoScanPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePhotoScanPresenterFactory.create(fragmentModuleParam, this.photoScanPresenterProvider = PhotoScanPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider)));
      // Six inputs: disposables, Cicerone, auth, API helper, sync and preferences.
      this.provideLinkPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideLinkPresenterFactory.create(fragmentModuleParam, this.linkPresenterProvider = LinkPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // Four inputs: disposables, Cicerone, API helper and preferences.
      this.provideLobbyPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideLobbyPresenterFactory.create(fragmentModuleParam, this.lobbyPresenterProvider = LobbyPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // Eight inputs. Context here is provideContextProvider from the activity module, not the
      // application contextProvider used everywhere else.
      this.provideSignUpPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideSignUpPresenterFactory.create(fragmentModuleParam, this.signUpPresenterProvider = SignUpPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.ciceroneProvider, DaggerActivityComponent.this.apiHelperProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.userRepositoryProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.provideContextProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // Two inputs: disposables and kassa.
      this.provideCheckBalanceCardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCheckBalanceCardPresenterFactory.create(fragmentModuleParam, this.checkBalanceCardPresenterProvider = CheckBalanceCardPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // Four inputs, ending with the scheduler factory.
      this.provideQuickCategoriesToCartPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideQuickCategoriesToCartPresenterFactory.create(fragmentModuleParam, this.quickCategoriesToCartPresenterProvider = QuickCategoriesToCartPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.schedulerFactoryProvider)));
      // Two inputs, identical to CheckBalanceCard.
      this.provideCashlessConfirmPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCashlessConfirmPresenterFactory.create(fragmentModuleParam, this.cashlessConfirmPresenterProvider = CashlessConfirmPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // Three inputs: disposables, kassa and Context.
      this.provideDocumentConfirmPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDocumentConfirmPresenterFactory.create(fragmentModuleParam, this.documentConfirmPresenterProvider = DocumentConfirmPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.contextProvider)));
      // Five inputs, including sync and the scheduler factory.
      this.provideProductsMultiSelectPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideProductsMultiSelectPresenterFactory.create(fragmentModuleParam, this.productsMultiSelectPresenterProvider = ProductsMultiSelectPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.syncServiceProvider, DaggerActivityComponent.this.schedulerFactoryProvider)));
      // Four inputs with Context first.
      this.provideTransfersReportPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTransfersReportPresenterFactory.create(fragmentModuleParam, this.transfersReportPresenterProvider = TransfersReportPresenter_Factory.create(DaggerActivityComponent.this.contextProvider, DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.apiHelperProvider)));
      // Six inputs, combining the store and tag repositories with nomenclature.
      this.provideTransfersReportFiltersPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTransfersReportFiltersPresenterFactory.create(fragmentModuleParam, this.transfersReportFiltersPresenterProvider = TransfersReportFiltersPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.storeRepositoryProvider, DaggerActivityComponent.this.tagRepositoryProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider)));
      // Five inputs, including the navigator and the payment system factory.
      this.providePayMixedPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePayMixedPresenterFactory.create(fragmentModuleParam, this.payMixedPresenterProvider = PayMixedPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.checkProcessorProvider, DaggerActivityComponent.this.appNavigatorProvider, DaggerActivityComponent.this.paymentSystemFactoryProvider)));
      // Seven inputs, ending with the scheduler factory.
      this.provideAmountsToAddressPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideAmountsToAddressPresenterFactory.create(fragmentModuleParam, this.amountsToAddressPresenterProvider = AmountsToAddressPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.productionPlanServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.storeRepositoryProvider, DaggerActivityComponent.this.schedulerFactoryProvider)));
      // Four inputs; nomenclature comes before kassa here.
      this.provideTobaccoMarkingPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTobaccoMarkingPresenterFactory.create(fragmentModuleParam, this.tobaccoMarkingPresenterProvider = TobaccoMarkingPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // Three inputs, in the same leading order as TobaccoMarking but without preferences.
      this.provideEgaisMarkingPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEgaisMarkingPresenterFactory.create(fragmentModuleParam, this.egaisMarkingPresenterProvider = EgaisMarkingPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.kassaServiceProvider)));
      // Two inputs: disposables and the check processor.
      this.provideEgaisStatusPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEgaisStatusPresenterFactory.create(fragmentModuleParam, this.egaisStatusPresenterProvider = EgaisStatusPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.checkProcessorProvider)));
      // Five inputs, with nomenclature second.
      this.provideInventoryWizardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryWizardPresenterFactory.create(fragmentModuleParam, this.inventoryWizardPresenterProvider = InventoryWizardPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.schedulerFactoryProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // Four inputs: disposables, kassa, auth and preferences.
      this.provideInventoryTypePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryTypePresenterFactory.create(fragmentModuleParam, this.inventoryTypePresenterProvider = InventoryTypePresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.authServiceProvider, DaggerActivityComponent.this.preferencesHelperProvider)));
      // Four inputs, the last presenter wired in this method.
      this.provideInventoryCategoriesPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryCategoriesPresenterFactory.create(fragmentModuleParam, this.inventoryCategoriesPresenterProvider = InventoryCategoriesPresenter_Factory.create(DaggerActivityComponent.this.provideCompositeDisposableProvider, DaggerActivityComponent.this.kassaServiceProvider, DaggerActivityComponent.this.nomenclatureRepositoryProvider, DaggerActivityComponent.this.schedulerFactoryProvider)));
    }

    // Each raw presenter provider is kept in its own field and also wrapped in a scoped provider.
    @SuppressWarnings("unchecked")
    private void initialize2(final FragmentModule fragmentModuleParam) {
      // Unqualified names such as provideCompositeDisposableProvider resolve to the enclosing
      // component's fields, since this inner class declares none of them. Alert help takes three
      // inputs.
      this.provideAlertHelpMePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideAlertHelpMePresenterFactory.create(fragmentModuleParam, alertHelpMePresenterProvider = AlertHelpMePresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, preferencesHelperProvider)));
      // Six inputs, ending with sync.
      this.provideFeedbackPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideFeedbackPresenterFactory.create(fragmentModuleParam, feedbackPresenterProvider = FeedbackPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, preferencesHelperProvider, apiHelperProvider, authServiceProvider, syncServiceProvider)));
      // Two inputs: disposables and preferences.
      this.provideResourcesPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideResourcesPresenterFactory.create(fragmentModuleParam, resourcesPresenterProvider = ResourcesPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider)));
      // The scoped field is named for promo info but wraps the PromoCombo factory, which takes
      // five inputs.
      this.providePromoInfoPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePromoInfoPresenterFactory.create(fragmentModuleParam, promoComboPresenterProvider = PromoComboPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, preferencesHelperProvider, kassaServiceProvider, promoServiceProvider)));
      // Five inputs, including the production plan service.
      this.providePlanFilterPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePlanFilterPresenterFactory.create(fragmentModuleParam, planFilterPresenterProvider = PlanFilterPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, productionPlanServiceProvider, kassaServiceProvider)));
      // Three inputs: disposables, Context and preferences.
      this.provideEquipmentDocumentPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEquipmentDocumentPresenterFactory.create(fragmentModuleParam, equipmentDocumentPresenterProvider = EquipmentDocumentPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, preferencesHelperProvider)));
      // Ten inputs, the largest factory in this method apart from Kiosk's twelve.
      this.provideEquipmentGridPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEquipmentGridPresenterFactory.create(fragmentModuleParam, equipmentGridPresenterProvider = EquipmentGridPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, kassaServiceProvider, printServiceProvider, authServiceProvider, syncServiceProvider, productionPlanServiceProvider, schedulerFactoryProvider, contextProvider)));
      // A single input, the disposable container.
      this.provideEquipmentEditQuantityPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEquipmentEditQuantityPresenterFactory.create(fragmentModuleParam, equipmentEditQuantityPresenterProvider = EquipmentEditQuantityPresenter_Factory.create(provideCompositeDisposableProvider)));
      // Five inputs, including the orders service.
      this.provideOrderPayContainerPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderPayContainerPresenterFactory.create(fragmentModuleParam, orderPayContainerPresenterProvider = OrderPayContainerPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, ordersServiceProvider, preferencesHelperProvider, contextProvider)));
      // Nine inputs, including the navigator and the payment system factory.
      this.provideOrderPayPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderPayPresenterFactory.create(fragmentModuleParam, orderPayPresenterProvider = OrderPayPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, kassaServiceProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, paymentSystemFactoryProvider, appNavigatorProvider, authServiceProvider)));
      // Five inputs, ending with the navigator.
      this.provideTerminalSelectPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTerminalSelectPresenterFactory.create(fragmentModuleParam, terminalSelectPresenterProvider = TerminalSelectPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, kassaServiceProvider, paymentSystemFactoryProvider, appNavigatorProvider)));
      // Three inputs: disposables, API helper and nomenclature.
      this.provideStopListPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideStopListPresenterFactory.create(fragmentModuleParam, stopListPresenterProvider = StopListPresenter_Factory.create(provideCompositeDisposableProvider, apiHelperProvider, nomenclatureRepositoryProvider)));
      // Two inputs: disposables and nomenclature.
      this.providePlanAddElementPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePlanAddElementPresenterFactory.create(fragmentModuleParam, planAddElementPresenterProvider = PlanAddElementPresenter_Factory.create(provideCompositeDisposableProvider, nomenclatureRepositoryProvider)));
      // Six inputs with Context first, including the tap repository and tap service.
      this.provideTapsListPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTapsListPresenterFactory.create(fragmentModuleParam, tapsListPresenterProvider = TapsListPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, tapRepositoryProvider, kassaServiceProvider, tapServiceProvider)));
      // Six inputs with Context first; this is the only reader of the CRPT document repository.
      this.provideCrptDocumentsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCrptDocumentsPresenterFactory.create(fragmentModuleParam, crptDocumentsPresenterProvider = CrptDocumentsPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, crptDocumentRepositoryProvider, tapServiceProvider, gsonProvider)));
      // Two inputs: disposables and tap service.
      this.provideCrptDocumentCardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCrptDocumentCardPresenterFactory.create(fragmentModuleParam, crptDocumentCardPresenterProvider = CrptDocumentCardPresenter_Factory.create(provideCompositeDisposableProvider, tapServiceProvider)));
      // Six inputs, including the EGAIS service.
      this.provideConnectTapPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideConnectTapPresenterFactory.create(fragmentModuleParam, connectTapPresenterProvider = ConnectTapPresenter_Factory.create(provideCompositeDisposableProvider, tapServiceProvider, egaisServiceProvider, contextProvider, nomenclatureRepositoryProvider, preferencesHelperProvider)));
      // Eight inputs, ending with the CRPT service.
      this.provideEditPositionTapPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEditPositionTapPresenterFactory.create(fragmentModuleParam, editPositionTapPresenterProvider = EditPositionTapPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, tapRepositoryProvider, tapServiceProvider, authServiceProvider, preferencesHelperProvider, promoRepositoryProvider, crptServiceProvider)));
      // Three inputs: disposables, kassa and Context.
      this.provideReceiptCommentPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideReceiptCommentPresenterFactory.create(fragmentModuleParam, receiptCommentPresenterProvider = ReceiptCommentPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, contextProvider)));
      // Two inputs: disposables and Context.
      this.provideScannerCheckPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideScannerCheckPresenterFactory.create(fragmentModuleParam, scannerCheckPresenterProvider = ScannerCheckPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider)));
      // Twelve inputs, from Context to the navigator, the most of any factory in this class.
      this.provideKioskPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideKioskPresenterFactory.create(fragmentModuleParam, kioskPresenterProvider = KioskPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, apiHelperProvider, shiftStorageProvider, printServiceProvider, gsonProvider, receiptRepositoryProvider, checkProcessorProvider, paymentSystemFactoryProvider, kassaServiceProvider, appNavigatorProvider)));
      // Five inputs with Context first, the same shape as OrderBoard below.
      this.provideOrderScreenPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderScreenPresenterFactory.create(fragmentModuleParam, orderScreenPresenterProvider = OrderScreenPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, ordersServiceProvider, receiptRepositoryProvider)));
      // Five inputs, with the orders service fourth.
      this.provideOrderSettingsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderSettingsPresenterFactory.create(fragmentModuleParam, orderSettingsPresenterProvider = OrderSettingsPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, ordersServiceProvider, kassaServiceProvider)));
      // Same five inputs, in the same order, as OrderScreen.
      this.provideOrderBoardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderBoardPresenterFactory.create(fragmentModuleParam, orderBoardPresenterProvider = OrderBoardPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, ordersServiceProvider, receiptRepositoryProvider)));
      // Five inputs, with the CRPT service second.
      this.provideBaseMarkingPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideBaseMarkingPresenterFactory.create(fragmentModuleParam, baseMarkingPresenterProvider = BaseMarkingPresenter_Factory.create(provideCompositeDisposableProvider, crptServiceProvider, nomenclatureRepositoryProvider, kassaServiceProvider, preferencesHelperProvider)));
      // Seven inputs; this is the only reader of the discount repository.
      this.providePendingReceiptsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePendingReceiptsPresenterFactory.create(fragmentModuleParam, pendingReceiptsPresenterProvider = PendingReceiptsPresenter_Factory.create(provideCompositeDisposableProvider, checkProcessorProvider, kassaServiceProvider, authServiceProvider, contextProvider, preferencesHelperProvider, discountRepositoryProvider)));
      // Five inputs, ending with the check processor.
      this.provideRequestEditQuantityPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideRequestEditQuantityPresenterFactory.create(fragmentModuleParam, requestEditQuantityPresenterProvider = RequestEditQuantityPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, contextProvider, nomenclatureRepositoryProvider, checkProcessorProvider)));
      // Same five inputs, in the same order, as OrderPayContainer.
      this.provideOrderEditPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideOrderEditPresenterFactory.create(fragmentModuleParam, orderEditPresenterProvider = OrderEditPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, ordersServiceProvider, preferencesHelperProvider, contextProvider)));
      // Nine inputs; the first seven match QualityRemarkList's order, followed by auth and
      // preferences.
      this.provideNotificationsPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideNotificationsPresenterFactory.create(fragmentModuleParam, notificationsPresenterProvider = NotificationsPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, apiHelperProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, qualityRemarksServiceProvider, authServiceProvider, preferencesHelperProvider)));
      // Five inputs, including API helper and auth.
      this.provideCamerasPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideCamerasPresenterFactory.create(fragmentModuleParam, camerasPresenterProvider = CamerasPresenter_Factory.create(provideCompositeDisposableProvider, contextProvider, apiHelperProvider, authServiceProvider, preferencesHelperProvider)));
      // Eight inputs with Context first, ending with sync.
      this.provideTvBoardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTvBoardPresenterFactory.create(fragmentModuleParam, tvBoardPresenterProvider = TvBoardPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, preferencesHelperProvider, receiptRepositoryProvider, ordersServiceProvider, schedulerFactoryProvider, kassaServiceProvider, syncServiceProvider)));
      // Five inputs, with the scheduler factory fourth.
      this.providePromoWizardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvidePromoWizardPresenterFactory.create(fragmentModuleParam, promoWizardPresenterProvider = PromoWizardPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, contextProvider, schedulerFactoryProvider, preferencesHelperProvider)));
      // Three inputs, with Context first.
      this.provideSalesCounterPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideSalesCounterPresenterFactory.create(fragmentModuleParam, salesCounterPresenterProvider = SalesCounterPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, promoServiceProvider)));
      // Eight inputs with Context first, including the user repository.
      this.provideTimeSheetPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTimeSheetPresenterFactory.create(fragmentModuleParam, timeSheetPresenterProvider = TimeSheetPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, kassaServiceProvider, nomenclatureRepositoryProvider, apiHelperProvider, userRepositoryProvider, authServiceProvider, preferencesHelperProvider)));
      // Three inputs: disposables, kassa and auth.
      this.provideTimeSheetTimePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTimeSheetTimePresenterFactory.create(fragmentModuleParam, timeSheetTimePresenterProvider = TimeSheetTimePresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, authServiceProvider)));
      // Same three inputs as TimeSheetTime.
      this.provideTimeSheetHoursPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideTimeSheetHoursPresenterFactory.create(fragmentModuleParam, timeSheetHoursPresenterProvider = TimeSheetHoursPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, authServiceProvider)));
      // The scoped field is named for shift inventory confirmation but wraps the ShiftConfirm
      // factory, which takes nine inputs, ending with the tap service.
      this.provideShiftInventoryConfirmPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideShiftInventoryConfirmPresenterFactory.create(fragmentModuleParam, shiftConfirmPresenterProvider = ShiftConfirmPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, authServiceProvider, shiftHelperProvider, contextProvider, preferencesHelperProvider, receiptRepositoryProvider, shiftStorageProvider, tapServiceProvider)));
      // Six inputs, ending with nomenclature.
      this.provideInventoryConfirmWizardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryConfirmWizardPresenterFactory.create(fragmentModuleParam, inventoryConfirmWizardPresenterProvider = InventoryConfirmWizardPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, authServiceProvider, schedulerFactoryProvider, preferencesHelperProvider, nomenclatureRepositoryProvider)));
      // Two inputs: disposables and kassa.
      this.provideInventorySemisPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventorySemisPresenterFactory.create(fragmentModuleParam, inventorySemisPresenterProvider = InventorySemisPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider)));
      // Four inputs, with the API helper third.
      this.provideInventoryRawPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryRawPresenterFactory.create(fragmentModuleParam, inventoryRawPresenterProvider = InventoryRawPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, apiHelperProvider, nomenclatureRepositoryProvider)));
      // Five inputs; auth is added compared with InventoryRaw.
      this.provideInventoryRecheckPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryRecheckPresenterFactory.create(fragmentModuleParam, inventoryRecheckPresenterProvider = InventoryRecheckPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, apiHelperProvider, authServiceProvider, nomenclatureRepositoryProvider)));
      // Four inputs, without kassa.
      this.provideInventoryCorrectionPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideInventoryCorrectionPresenterFactory.create(fragmentModuleParam, inventoryCorrectionPresenterProvider = InventoryCorrectionPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, receiptRepositoryProvider, shiftStorageProvider)));
      // Four inputs, ending with the store repository.
      this.provideEdoDocsListPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideEdoDocsListPresenterFactory.create(fragmentModuleParam, edoDocsListPresenterProvider = EdoDocsListPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, preferencesHelperProvider, storeRepositoryProvider)));
      // Three inputs: disposables, kassa and preferences.
      this.provideElectronReceiptPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideElectronReceiptPresenterFactory.create(fragmentModuleParam, electronReceiptPresenterProvider = ElectronReceiptPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, preferencesHelperProvider)));
      // Six inputs, including the provider repository.
      this.provideShipmentPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideShipmentPresenterFactory.create(fragmentModuleParam, shipmentPresenterProvider = ShipmentPresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, contextProvider, preferencesHelperProvider, providerRepositoryProvider, apiHelperProvider)));
      // Five inputs, with the expires type repository second.
      this.provideExpiresWizardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideExpiresWizardPresenterFactory.create(fragmentModuleParam, expiresWizardPresenterProvider = ExpiresWizardPresenter_Factory.create(provideCompositeDisposableProvider, expiresTypeRepositoryProvider, authServiceProvider, kassaServiceProvider, contextProvider)));
      // Five inputs, shaped like ExpiresWizard but with the delivery type repository.
      this.provideDeliveryWizardPresenterProvider = DoubleCheck.provider(FragmentModule_ProvideDeliveryWizardPresenterFactory.create(fragmentModuleParam, deliveryWizardPresenterProvider = DeliveryWizardPresenter_Factory.create(provideCompositeDisposableProvider, deliveryTypeRepositoryProvider, authServiceProvider, kassaServiceProvider, contextProvider)));
      // Five inputs, the last presenter wired here.
      this.provideGiftCertificatePresenterProvider = DoubleCheck.provider(FragmentModule_ProvideGiftCertificatePresenterFactory.create(fragmentModuleParam, giftCertificatePresenterProvider = GiftCertificatePresenter_Factory.create(provideCompositeDisposableProvider, kassaServiceProvider, contextProvider, nomenclatureRepositoryProvider, apiHelperProvider)));
    }

    /**
     * Injects in base-to-subclass order: the notification base class's preferences first, then
     * GridFragment's presenter, preferences and kassa service.
     */
    private GridFragment injectGridFragment(GridFragment instance) {
      // applicationComponent here is the enclosing component's field, which this inner class reads
      // unqualified.
      BaseFragmentWithNotification_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The first call on this fragment component builds GridPresenter; later GridFragment
      // injections through the same fragment component reuse it.
      GridFragment_MembersInjector.injectMPresenter(instance, provideGridPresenterProvider.get());
      // preferencesHelper() is called a second time for the subclass field; nothing here caches
      // the first result.
      GridFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      GridFragment_MembersInjector.injectKassaService(instance, Preconditions.checkNotNull(applicationComponent.kassaService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Delegates to injectGridFragment, ignoring its returned instance.
     */
    @Override
    public void inject(GridFragment fragment) {
      injectGridFragment(fragment);
    }

    /**
     * Delegates to injectCheckFragment, which sets six members.
     */
    @Override
    public void inject(CheckFragment fragment) {
      injectCheckFragment(fragment);
    }

    /**
     * Delegates to injectEditQuantityFragment, which sets only the presenter.
     */
    @Override
    public void inject(EditQuantityFragment fragment) {
      injectEditQuantityFragment(fragment);
    }

    /**
     * Delegates to injectSettingsFragment: presenter, then preferences.
     */
    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Delegates to injectPayStatusFragment: bottom-sheet preferences, then presenter.
     */
    @Override
    public void inject(PayStatusFragment fragment) {
      injectPayStatusFragment(fragment);
    }

    /**
     * Delegates to injectPayCashFragment.
     */
    @Override
    public void inject(PayCashFragment fragment) {
      injectPayCashFragment(fragment);
    }

    /**
     * Delegates to injectShiftReportFragment.
     */
    @Override
    public void inject(ShiftReportFragment fragment) {
      injectShiftReportFragment(fragment);
    }

    /**
     * Delegates to injectShiftActionFragment.
     */
    @Override
    public void inject(ShiftActionFragment fragment) {
      injectShiftActionFragment(fragment);
    }

    /**
     * Delegates to injectCashInOutFragment.
     */
    @Override
    public void inject(CashInOutFragment fragment) {
      injectCashInOutFragment(fragment);
    }

    /**
     * Delegates to injectDevicesSettingsFragment, which sets Gson before the presenter.
     */
    @Override
    public void inject(DevicesSettingsFragment fragment) {
      injectDevicesSettingsFragment(fragment);
    }

    /**
     * Delegates to injectDeviceSelectFragment.
     */
    @Override
    public void inject(DeviceSelectFragment fragment) {
      injectDeviceSelectFragment(fragment);
    }

    /**
     * Delegates to injectRecentUsersFragment.
     */
    @Override
    public void inject(RecentUsersFragment fragment) {
      injectRecentUsersFragment(fragment);
    }

    /**
     * Delegates to injectSearchUsersFragment.
     */
    @Override
    public void inject(SearchUsersFragment fragment) {
      injectSearchUsersFragment(fragment);
    }

    /**
     * Delegates to injectAuthUsersFragment.
     */
    @Override
    public void inject(AuthUsersFragment fragment) {
      injectAuthUsersFragment(fragment);
    }

    /**
     * Delegates to injectPromoListFragment, which reads provideDiscountsPresenterProvider.
     */
    @Override
    public void inject(PromoListFragment fragment) {
      injectPromoListFragment(fragment);
    }

    /**
     * Delegates to injectEditPositionFragment.
     */
    @Override
    public void inject(EditPositionFragment fragment) {
      injectEditPositionFragment(fragment);
    }

    /**
     * Delegates to injectModifiersFragment.
     */
    @Override
    public void inject(ModifiersFragment fragment) {
      injectModifiersFragment(fragment);
    }

    /**
     * Delegates to injectEditPromoFragment, which reads provideEditDiscountsPresenterProvider.
     */
    @Override
    public void inject(EditPromoFragment fragment) {
      injectEditPromoFragment(fragment);
    }

    /**
     * Delegates to injectStoresFragment.
     */
    @Override
    public void inject(StoresFragment fragment) {
      injectStoresFragment(fragment);
    }

    /**
     * Delegates to injectClientFragment, which sets four members.
     */
    @Override
    public void inject(ClientFragment fragment) {
      injectClientFragment(fragment);
    }

    /**
     * Delegates to injectReceiptsListFragment.
     */
    @Override
    public void inject(ReceiptsListFragment fragment) {
      injectReceiptsListFragment(fragment);
    }

    /**
     * Delegates to injectJournalCheckFragment, which sets five members.
     */
    @Override
    public void inject(JournalCheckFragment fragment) {
      injectJournalCheckFragment(fragment);
    }

    /**
     * Delegates to injectCheckBalanceCashFragment, which reads
     * provideCheckBalancePresenterProvider.
     */
    @Override
    public void inject(CheckBalanceCashFragment fragment) {
      injectCheckBalanceCashFragment(fragment);
    }

    /**
     * Delegates to injectProductionPlanFragment.
     */
    @Override
    public void inject(ProductionPlanFragment fragment) {
      injectProductionPlanFragment(fragment);
    }

    /**
     * Delegates to injectEditPlanQuantityFragment.
     */
    @Override
    public void inject(EditPlanQuantityFragment fragment) {
      injectEditPlanQuantityFragment(fragment);
    }

    /**
     * Delegates to injectPlanRejectReasonFragment.
     */
    @Override
    public void inject(PlanRejectReasonFragment fragment) {
      injectPlanRejectReasonFragment(fragment);
    }

    /**
     * Delegates to injectHelpFragment, which sets only the presenter.
     */
    @Override
    public void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }

    /**
     * Delegates to injectDeviceLocalScanFragment.
     */
    @Override
    public void inject(DeviceLocalScanFragment fragment) {
      injectDeviceLocalScanFragment(fragment);
    }

    /**
     * Delegates to injectBankSlipFragment.
     */
    @Override
    public void inject(BankSlipFragment fragment) {
      injectBankSlipFragment(fragment);
    }

    /**
     * Delegates to injectWaybillFragment, which sets only the presenter.
     */
    @Override
    public void inject(WaybillFragment fragment) {
      injectWaybillFragment(fragment);
    }

    /**
     * Delegates to injectCorrectionFragment.
     */
    @Override
    public void inject(CorrectionFragment fragment) {
      injectCorrectionFragment(fragment);
    }

    /**
     * Delegates to injectPhotoScanFragment.
     */
    @Override
    public void inject(PhotoScanFragment fragment) {
      injectPhotoScanFragment(fragment);
    }

    /**
     * Delegates to injectLinkFragment.
     */
    @Override
    public void inject(LinkFragment fragment) {
      injectLinkFragment(fragment);
    }

    /**
     * Delegates to injectLobbyFragment.
     */
    @Override
    public void inject(LobbyFragment fragment) {
      injectLobbyFragment(fragment);
    }

    /**
     * Delegates to injectSignUpFragment.
     */
    @Override
    public void inject(SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    /**
     * Delegates to injectCheckBalanceCardFragment.
     */
    @Override
    public void inject(CheckBalanceCardFragment fragment) {
      injectCheckBalanceCardFragment(fragment);
    }

    /**
     * Delegates to injectQuickCategoriesToCartFragment.
     */
    @Override
    public void inject(QuickCategoriesToCartFragment fragment) {
      injectQuickCategoriesToCartFragment(fragment);
    }

    /**
     * Delegates to injectCashlessConfirmFragment.
     */
    @Override
    public void inject(CashlessConfirmFragment fragment) {
      injectCashlessConfirmFragment(fragment);
    }

    /**
     * Delegates to injectDocumentConfirmFragment.
     */
    @Override
    public void inject(DocumentConfirmFragment fragment) {
      injectDocumentConfirmFragment(fragment);
    }

    /**
     * Delegates to injectProductsMultiSelectFragment.
     */
    @Override
    public void inject(ProductsMultiSelectFragment fragment) {
      injectProductsMultiSelectFragment(fragment);
    }

    /**
     * Delegates to injectTransfersReportFragment, which also sets the sync service.
     */
    @Override
    public void inject(TransfersReportFragment fragment) {
      injectTransfersReportFragment(fragment);
    }

    /**
     * Delegates to injectTransfersReportFiltersFragment.
     */
    @Override
    public void inject(TransfersReportFiltersFragment fragment) {
      injectTransfersReportFiltersFragment(fragment);
    }

    /**
     * Delegates to injectPayMixedFragment.
     */
    @Override
    public void inject(PayMixedFragment fragment) {
      injectPayMixedFragment(fragment);
    }

    /**
     * Delegates to injectAmountsToAddressFragment.
     */
    @Override
    public void inject(AmountsToAddressFragment fragment) {
      injectAmountsToAddressFragment(fragment);
    }

    /**
     * Delegates to injectTobaccoMarkingFragment.
     */
    @Override
    public void inject(TobaccoMarkingFragment fragment) {
      injectTobaccoMarkingFragment(fragment);
    }

    /**
     * Delegates to injectEgaisMarkingFragment.
     */
    @Override
    public void inject(EgaisMarkingFragment fragment) {
      injectEgaisMarkingFragment(fragment);
    }

    /**
     * Delegates to injectEgaisStatusFragment.
     */
    @Override
    public void inject(EgaisStatusFragment fragment) {
      injectEgaisStatusFragment(fragment);
    }

    /**
     * Delegates to injectInventoryWizardFragment.
     */
    @Override
    public void inject(InventoryWizardFragment fragment) {
      injectInventoryWizardFragment(fragment);
    }

    /**
     * Delegates to injectInventoryTypeFragment, which sets only the presenter.
     */
    @Override
    public void inject(InventoryTypeFragment fragment) {
      injectInventoryTypeFragment(fragment);
    }

    /**
     * Delegates to injectInventoryCategoriesFragment.
     */
    @Override
    public void inject(InventoryCategoriesFragment fragment) {
      injectInventoryCategoriesFragment(fragment);
    }

    /**
     * Delegates to injectInventoryCorrectionFragment.
     */
    @Override
    public void inject(InventoryCorrectionFragment fragment) {
      injectInventoryCorrectionFragment(fragment);
    }

    /**
     * Delegates to injectInventoryConfirmWizardFragment.
     */
    @Override
    public void inject(InventoryConfirmWizardFragment fragment) {
      injectInventoryConfirmWizardFragment(fragment);
    }

    /**
     * Delegates to injectInventorySemisFragment.
     */
    @Override
    public void inject(InventorySemisFragment fragment) {
      injectInventorySemisFragment(fragment);
    }

    /**
     * Delegates to injectInventoryRawFragment.
     */
    @Override
    public void inject(InventoryRawFragment fragment) {
      injectInventoryRawFragment(fragment);
    }

    /**
     * Delegates to injectInventoryRecheckFragment.
     */
    @Override
    public void inject(InventoryRecheckFragment fragment) {
      injectInventoryRecheckFragment(fragment);
    }

    /**
     * Delegates to injectShiftConfirmFragment, which reads
     * provideShiftInventoryConfirmPresenterProvider.
     */
    @Override
    public void inject(ShiftConfirmFragment fragment) {
      injectShiftConfirmFragment(fragment);
    }

    /**
     * Delegates to injectTimeSheetFragment.
     */
    @Override
    public void inject(TimeSheetFragment fragment) {
      injectTimeSheetFragment(fragment);
    }

    /**
     * Delegates to injectTimeSheetHoursFragment.
     */
    @Override
    public void inject(TimeSheetHoursFragment fragment) {
      injectTimeSheetHoursFragment(fragment);
    }

    /**
     * Delegates to injectTimeSheetTimeFragment.
     */
    @Override
    public void inject(TimeSheetTimeFragment fragment) {
      injectTimeSheetTimeFragment(fragment);
    }

    /**
     * Delegates to injectGiftCertificateFragment.
     */
    @Override
    public void inject(GiftCertificateFragment fragment) {
      injectGiftCertificateFragment(fragment);
    }

    /**
     * Delegates to injectEdoDocsListFragment.
     */
    @Override
    public void inject(EdoDocsListFragment fragment) {
      injectEdoDocsListFragment(fragment);
    }

    /**
     * Delegates to injectElectronReceiptFragment.
     */
    @Override
    public void inject(ElectronReceiptFragment fragment) {
      injectElectronReceiptFragment(fragment);
    }

    /**
     * Delegates to injectShipmentFragment.
     */
    @Override
    public void inject(ShipmentFragment fragment) {
      injectShipmentFragment(fragment);
    }

    /**
     * Delegates to injectExpiresWizardFragment.
     */
    @Override
    public void inject(ExpiresWizardFragment fragment) {
      injectExpiresWizardFragment(fragment);
    }

    /**
     * Delegates to injectDeliveryWizardFragment.
     */
    @Override
    public void inject(DeliveryWizardFragment fragment) {
      injectDeliveryWizardFragment(fragment);
    }

    /**
     * Delegates to injectOrderScreenFragment.
     */
    @Override
    public void inject(OrderScreenFragment fragment) {
      injectOrderScreenFragment(fragment);
    }

    /**
     * Delegates to injectOrderSettingsFragment.
     */
    @Override
    public void inject(OrderSettingsFragment fragment) {
      injectOrderSettingsFragment(fragment);
    }

    /**
     * Delegates to injectOrderBoardFragment.
     */
    @Override
    public void inject(OrderBoardFragment fragment) {
      injectOrderBoardFragment(fragment);
    }

    /**
     * Delegates to injectBaseMarkingFragment.
     */
    @Override
    public void inject(BaseMarkingFragment fragment) {
      injectBaseMarkingFragment(fragment);
    }

    /**
     * Delegates to injectPendingReceiptsFragment.
     */
    @Override
    public void inject(PendingReceiptsFragment fragment) {
      injectPendingReceiptsFragment(fragment);
    }

    /**
     * Delegates to injectOrderEditFragment.
     */
    @Override
    public void inject(OrderEditFragment fragment) {
      injectOrderEditFragment(fragment);
    }

    /**
     * Delegates to injectRequestEditQuantityFragment.
     */
    @Override
    public void inject(RequestEditQuantityFragment fragment) {
      injectRequestEditQuantityFragment(fragment);
    }

    /**
     * Delegates to injectNotificationsFragment.
     */
    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    /**
     * Delegates to injectCamerasFragment.
     */
    @Override
    public void inject(CamerasFragment fragment) {
      injectCamerasFragment(fragment);
    }

    /**
     * Delegates to injectTvBoardFragment, which also sets shift storage.
     */
    @Override
    public void inject(TvBoardFragment fragment) {
      injectTvBoardFragment(fragment);
    }

    /**
     * Delegates to injectAlertHelpMeFragment.
     */
    @Override
    public void inject(AlertHelpMeFragment fragment) {
      injectAlertHelpMeFragment(fragment);
    }

    /**
     * Delegates to injectFeedbackFragment.
     */
    @Override
    public void inject(FeedbackFragment fragment) {
      injectFeedbackFragment(fragment);
    }

    /**
     * Delegates to injectResourcesFragment.
     */
    @Override
    public void inject(ResourcesFragment fragment) {
      injectResourcesFragment(fragment);
    }

    /**
     * Delegates to injectPromoWizardFragment.
     */
    @Override
    public void inject(PromoWizardFragment fragment) {
      injectPromoWizardFragment(fragment);
    }

    /**
     * Delegates to injectPromoComboFragment, which reads providePromoInfoPresenterProvider.
     */
    @Override
    public void inject(PromoComboFragment fragment) {
      injectPromoComboFragment(fragment);
    }

    /**
     * Delegates to injectSalesCounterFragment, which sets only the presenter.
     */
    @Override
    public void inject(SalesCounterFragment fragment) {
      injectSalesCounterFragment(fragment);
    }

    /**
     * Delegates to injectPlanFilterFragment.
     */
    @Override
    public void inject(PlanFilterFragment fragment) {
      injectPlanFilterFragment(fragment);
    }

    /**
     * Delegates to injectEquipmentDocumentFragment.
     */
    @Override
    public void inject(EquipmentDocumentFragment fragment) {
      injectEquipmentDocumentFragment(fragment);
    }

    /**
     * Delegates to injectEquipmentGridFragment.
     */
    @Override
    public void inject(EquipmentGridFragment fragment) {
      injectEquipmentGridFragment(fragment);
    }

    /**
     * Delegates to injectEquipmentEditQuantityFragment.
     */
    @Override
    public void inject(EquipmentEditQuantityFragment fragment) {
      injectEquipmentEditQuantityFragment(fragment);
    }

    /**
     * Delegates to injectOrderPayContainerFragment.
     */
    @Override
    public void inject(OrderPayContainerFragment fragment) {
      injectOrderPayContainerFragment(fragment);
    }

    /**
     * Delegates to injectOrderPayFragment, which sets five members.
     */
    @Override
    public void inject(OrderPayFragment fragment) {
      injectOrderPayFragment(fragment);
    }

    /**
     * Delegates to injectTerminalSelectFragment.
     */
    @Override
    public void inject(TerminalSelectFragment fragment) {
      injectTerminalSelectFragment(fragment);
    }

    /**
     * Delegates to injectStopListFragment.
     */
    @Override
    public void inject(StopListFragment fragment) {
      injectStopListFragment(fragment);
    }

    /**
     * Delegates to injectPlanAddElementFragment.
     */
    @Override
    public void inject(PlanAddElementFragment fragment) {
      injectPlanAddElementFragment(fragment);
    }

    /**
     * Delegates to injectTapsListFragment.
     */
    @Override
    public void inject(TapsListFragment fragment) {
      injectTapsListFragment(fragment);
    }

    /**
     * Delegates to injectCrptDocumentsFragment.
     */
    @Override
    public void inject(CrptDocumentsFragment fragment) {
      injectCrptDocumentsFragment(fragment);
    }

    /**
     * Delegates to injectCrptDocumentCardFragment.
     */
    @Override
    public void inject(CrptDocumentCardFragment fragment) {
      injectCrptDocumentCardFragment(fragment);
    }

    /**
     * Delegates to injectConnectTapFragment.
     */
    @Override
    public void inject(ConnectTapFragment fragment) {
      injectConnectTapFragment(fragment);
    }

    /**
     * Delegates to injectEditPositionTapFragment, which sets only the presenter.
     */
    @Override
    public void inject(EditPositionTapFragment fragment) {
      injectEditPositionTapFragment(fragment);
    }

    /**
     * Delegates to injectReceiptCommentFragment.
     */
    @Override
    public void inject(ReceiptCommentFragment fragment) {
      injectReceiptCommentFragment(fragment);
    }

    /**
     * Delegates to injectScannerCheckFragment.
     */
    @Override
    public void inject(ScannerCheckFragment fragment) {
      injectScannerCheckFragment(fragment);
    }

    /**
     * Delegates to injectKioskFragment.
     */
    @Override
    public void inject(KioskFragment fragment) {
      injectKioskFragment(fragment);
    }

    /**
     * The bottom-sheet base class gets preferences first, then the fragment's presenter.
     */
    private StoresFragment injectStoresFragment(StoresFragment instance) {
      // The qualified form DaggerActivityComponent.this.applicationComponent names the same field
      // the unqualified references use further down.
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized stores presenter, built on first use from disposables, kassa, preferences and
      // the store repository.
      StoresFragment_MembersInjector.injectMPresenter(
              instance, provideStoresPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter first, then preferences; ReceiptsListFragment has no base-class injector call.
     */
    private ReceiptsListFragment injectReceiptsListFragment(ReceiptsListFragment instance) {
      // Built on first use with six inputs, including the print service.
      ReceiptsListFragment_MembersInjector.injectMPresenter(instance,
              provideReceiptsListPresenterProvider.get());
      ReceiptsListFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Four setters: base-class preferences, presenter, subclass preferences, kassa service.
     */
    private ClientFragment injectClientFragment(ClientFragment instance) {
      // Base-class preferences are set before the subclass members.
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized client presenter, built on first use.
      ClientFragment_MembersInjector.injectMPresenter(
              instance, provideClientPresenterProvider.get());
      // A second preferencesHelper() call fills the subclass's own field.
      ClientFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // Kassa service fetched directly for the fragment, separately from the presenter's
      // kassaServiceProvider.
      ClientFragment_MembersInjector.injectKassaService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.kassaService(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Presenter, then preferences.
     */
    private ModifiersFragment injectModifiersFragment(ModifiersFragment instance) {
      // The memoized modifiers presenter.
      ModifiersFragment_MembersInjector.injectMPresenter(instance,
              provideModifiersPresenterProvider.get());
      ModifiersFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Only the presenter is set; EditQuantityFragment receives no base-class members here.
     */
    private EditQuantityFragment injectEditQuantityFragment(EditQuantityFragment instance) {
      // The memoized quantity edit presenter, built from disposables and kassa.
      EditQuantityFragment_MembersInjector.injectMPresenter(instance,
              provideEditQuantityPresenterProvider.get());
      return instance;
    }

    /**
     * Six setters: two from the check base class, then four on CheckFragment itself.
     */
    private CheckFragment injectCheckFragment(CheckFragment instance) {
      // The check base class gets its preferences and kassa service first.
      BaseCheckFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // Base-class kassa service; CheckFragment's own kassa field is set again below from a
      // separate component call.
      BaseCheckFragment_MembersInjector.injectKassaService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.kassaService(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized check presenter; its first get() constructs it with ten inputs.
      CheckFragment_MembersInjector.injectMPresenter(
              instance, provideCheckPresenterProvider.get());
      // Subclass kassa field, from a new kassaService() call.
      CheckFragment_MembersInjector.injectKassaService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.kassaService(),
                      "Cannot return null from a non-@Nullable component method"));
      // Subclass preferences field.
      CheckFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The device repository goes to the fragment directly, apart from the one inside
      // CheckPresenter.
      CheckFragment_MembersInjector.injectDeviceRepository(instance, Preconditions.checkNotNull(
              DaggerActivityComponent.this.applicationComponent.deviceRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private PayCashFragment injectPayCashFragment(PayCashFragment instance) {
      // Base-class preferences are set before the presenter is fetched.
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized cash payment presenter.
      PayCashFragment_MembersInjector.injectMPresenter(
              instance, providePayCashPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private PayStatusFragment injectPayStatusFragment(PayStatusFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized payment status presenter.
      PayStatusFragment_MembersInjector.injectMPresenter(
              instance, providePayStatusPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private CashInOutFragment injectCashInOutFragment(CashInOutFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized cash in/out presenter.
      CashInOutFragment_MembersInjector.injectMPresenter(
              instance, provideCashInOutPresenterProvider.get());
      return instance;
    }

    /**
     * Gson first, then presenter; no preferences are set here.
     */
    private DevicesSettingsFragment injectDevicesSettingsFragment(
            DevicesSettingsFragment instance) {
      // Gson from the application component; the presenter received its own through gsonProvider.
      DevicesSettingsFragment_MembersInjector.injectGson(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.gson(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized device settings presenter.
      DevicesSettingsFragment_MembersInjector.injectMPresenter(instance,
              provideDevicesSettingsPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private DeviceSelectFragment injectDeviceSelectFragment(DeviceSelectFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized device selection presenter.
      DeviceSelectFragment_MembersInjector.injectMPresenter(instance,
              provideDeviceSelectPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter, then preferences, with no base-class call.
     */
    private ShiftActionFragment injectShiftActionFragment(ShiftActionFragment instance) {
      // The memoized shift action presenter.
      ShiftActionFragment_MembersInjector.injectMPresenter(instance,
              provideShiftActionPresenterProvider.get());
      ShiftActionFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Presenter, then preferences.
     */
    private ShiftReportFragment injectShiftReportFragment(ShiftReportFragment instance) {
      // The memoized shift report presenter.
      ShiftReportFragment_MembersInjector.injectMPresenter(instance,
              provideShiftReportPresenterProvider.get());
      ShiftReportFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Presenter, then preferences.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // The memoized settings presenter.
      SettingsFragment_MembersInjector.injectMPresenter(
              instance, provideSettingsPresenterProvider.get());
      SettingsFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Only the presenter is set.
     */
    private EditPromoFragment injectEditPromoFragment(EditPromoFragment instance) {
      // The EditPromo presenter comes from the field named provideEditDiscountsPresenterProvider.
      EditPromoFragment_MembersInjector.injectMPresenter(instance,
              provideEditDiscountsPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private EditPositionFragment injectEditPositionFragment(EditPositionFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized position edit presenter.
      EditPositionFragment_MembersInjector.injectMPresenter(instance,
              provideEditPositionPresenterProvider.get());
      return instance;
    }

    /**
     * Same base-class order as CheckFragment; the subclass adds kassa and auth instead of
     * preferences and device repository.
     */
    private JournalCheckFragment injectJournalCheckFragment(JournalCheckFragment instance) {
      // The check base class's preferences come first.
      BaseCheckFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // Base-class kassa service.
      BaseCheckFragment_MembersInjector.injectKassaService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.kassaService(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized journal check presenter, built with nine inputs.
      JournalCheckFragment_MembersInjector.injectMPresenter(instance,
              provideJournalCheckPresenterProvider.get());
      // Subclass kassa field from a separate component call.
      JournalCheckFragment_MembersInjector.injectKassaService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.kassaService(),
                      "Cannot return null from a non-@Nullable component method"));
      // The auth service is set on the fragment directly, last.
      JournalCheckFragment_MembersInjector.injectAuthService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.authService(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Preferences, then presenter.
     */
    private SearchUsersFragment injectSearchUsersFragment(SearchUsersFragment instance) {
      // SearchUsersFragment sets preferences through its own injector, not the bottom-sheet one.
      SearchUsersFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized search users presenter.
      SearchUsersFragment_MembersInjector.injectMPresenter(instance,
              provideSearchUsersPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter, then preferences.
     */
    private RecentUsersFragment injectRecentUsersFragment(RecentUsersFragment instance) {
      // The memoized recent users presenter.
      RecentUsersFragment_MembersInjector.injectMPresenter(instance,
              provideRecentUsersPresenterProvider.get());
      RecentUsersFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Preferences, then presenter.
     */
    private AuthUsersFragment injectAuthUsersFragment(AuthUsersFragment instance) {
      AuthUsersFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The memoized auth users presenter.
      AuthUsersFragment_MembersInjector.injectMPresenter(instance,
              provideAuthUsersPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter, then preferences.
     */
    private PromoListFragment injectPromoListFragment(PromoListFragment instance) {
      // The PromoList presenter comes from the field named provideDiscountsPresenterProvider.
      PromoListFragment_MembersInjector.injectMPresenter(instance,
              provideDiscountsPresenterProvider.get());
      PromoListFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Bottom-sheet preferences, then the cash-balance presenter.
     */
    private CheckBalanceCashFragment injectCheckBalanceCashFragment(CheckBalanceCashFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // Read from provideCheckBalancePresenterProvider, which wraps the CheckBalanceCash factory.
      CheckBalanceCashFragment_MembersInjector.injectMPresenter(instance, provideCheckBalancePresenterProvider.get());
      return instance;
    }

    /**
     * The notification base class's preferences, then presenter, then the subclass's preferences.
     */
    private ProductionPlanFragment injectProductionPlanFragment(ProductionPlanFragment instance) {
      BaseFragmentWithNotification_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized production plan presenter; its first get() supplies eleven inputs.
      ProductionPlanFragment_MembersInjector.injectMPresenter(instance, provideProductionPlanPresenterProvider.get());
      ProductionPlanFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Bottom-sheet preferences, presenter, then subclass preferences.
     */
    private EditPlanQuantityFragment injectEditPlanQuantityFragment(EditPlanQuantityFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized plan quantity edit presenter.
      EditPlanQuantityFragment_MembersInjector.injectMPresenter(instance, provideEditPlanQuantityPresenterProvider.get());
      EditPlanQuantityFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private PlanRejectReasonFragment injectPlanRejectReasonFragment(PlanRejectReasonFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized reject reason presenter.
      PlanRejectReasonFragment_MembersInjector.injectMPresenter(instance, providePlanRejectReasonPresenterProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      // The memoized help presenter.
      HelpFragment_MembersInjector.injectMPresenter(instance, provideHelpPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private DeviceLocalScanFragment injectDeviceLocalScanFragment(DeviceLocalScanFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized local scan presenter.
      DeviceLocalScanFragment_MembersInjector.injectMPresenter(instance, provideDeviceLocalScanPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private BankSlipFragment injectBankSlipFragment(BankSlipFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized bank slip presenter, built from disposables alone.
      BankSlipFragment_MembersInjector.injectMPresenter(instance, provideBankSlipPresenterProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set on WaybillFragment.
     */
    private WaybillFragment injectWaybillFragment(WaybillFragment instance) {
      // The memoized waybill presenter; its first get() resolves twelve providers.
      WaybillFragment_MembersInjector.injectMPresenter(instance, provideWaybillPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private CorrectionFragment injectCorrectionFragment(CorrectionFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized correction presenter.
      CorrectionFragment_MembersInjector.injectMPresenter(instance, provideCorrectionPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, presenter, then subclass preferences.
     */
    private PhotoScanFragment injectPhotoScanFragment(PhotoScanFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized photo scan presenter.
      PhotoScanFragment_MembersInjector.injectMPresenter(instance, providePhotoScanPresenterProvider.get());
      PhotoScanFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Preferences through the fragment's own injector, then presenter.
     */
    private LinkFragment injectLinkFragment(LinkFragment instance) {
      LinkFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized link presenter.
      LinkFragment_MembersInjector.injectMPresenter(instance, provideLinkPresenterProvider.get());
      return instance;
    }

    /**
     * Preferences, then presenter.
     */
    private LobbyFragment injectLobbyFragment(LobbyFragment instance) {
      LobbyFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized lobby presenter.
      LobbyFragment_MembersInjector.injectMPresenter(instance, provideLobbyPresenterProvider.get());
      return instance;
    }

    /**
     * Preferences, then presenter.
     */
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized sign-up presenter, the one built with the module-supplied Context.
      SignUpFragment_MembersInjector.injectMPresenter(instance, provideSignUpPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private CheckBalanceCardFragment injectCheckBalanceCardFragment(CheckBalanceCardFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized card balance presenter.
      CheckBalanceCardFragment_MembersInjector.injectMPresenter(instance, provideCheckBalanceCardPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private QuickCategoriesToCartFragment injectQuickCategoriesToCartFragment(QuickCategoriesToCartFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized quick categories presenter.
      QuickCategoriesToCartFragment_MembersInjector.injectMPresenter(instance, provideQuickCategoriesToCartPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private CashlessConfirmFragment injectCashlessConfirmFragment(CashlessConfirmFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized cashless confirm presenter.
      CashlessConfirmFragment_MembersInjector.injectMPresenter(instance, provideCashlessConfirmPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private DocumentConfirmFragment injectDocumentConfirmFragment(DocumentConfirmFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized document confirm presenter.
      DocumentConfirmFragment_MembersInjector.injectMPresenter(instance, provideDocumentConfirmPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private ProductsMultiSelectFragment injectProductsMultiSelectFragment(ProductsMultiSelectFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized product multi-select presenter.
      ProductsMultiSelectFragment_MembersInjector.injectMPresenter(instance, provideProductsMultiSelectPresenterProvider.get());
      return instance;
    }

    /**
     * Preferences, presenter, then sync service, with no base-class call.
     */
    private TransfersReportFragment injectTransfersReportFragment(TransfersReportFragment instance) {
      TransfersReportFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      TransfersReportFragment_MembersInjector.injectMPresenter(instance, provideTransfersReportPresenterProvider.get());
      // The sync service is set on the fragment directly, apart from any presenter.
      TransfersReportFragment_MembersInjector.injectSyncService(instance, Preconditions.checkNotNull(applicationComponent.syncService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private TransfersReportFiltersFragment injectTransfersReportFiltersFragment(TransfersReportFiltersFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized filters presenter.
      TransfersReportFiltersFragment_MembersInjector.injectMPresenter(instance, provideTransfersReportFiltersPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private PayMixedFragment injectPayMixedFragment(PayMixedFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized mixed payment presenter.
      PayMixedFragment_MembersInjector.injectMPresenter(instance, providePayMixedPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, presenter, then subclass preferences.
     */
    private AmountsToAddressFragment injectAmountsToAddressFragment(AmountsToAddressFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized amounts-to-address presenter.
      AmountsToAddressFragment_MembersInjector.injectMPresenter(instance, provideAmountsToAddressPresenterProvider.get());
      AmountsToAddressFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Bottom-sheet preferences, presenter, then subclass preferences.
     */
    private TobaccoMarkingFragment injectTobaccoMarkingFragment(TobaccoMarkingFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized tobacco marking presenter.
      TobaccoMarkingFragment_MembersInjector.injectMPresenter(instance, provideTobaccoMarkingPresenterProvider.get());
      TobaccoMarkingFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Same three-setter pattern as TobaccoMarking.
     */
    private EgaisMarkingFragment injectEgaisMarkingFragment(EgaisMarkingFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized EGAIS marking presenter.
      EgaisMarkingFragment_MembersInjector.injectMPresenter(instance, provideEgaisMarkingPresenterProvider.get());
      EgaisMarkingFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private EgaisStatusFragment injectEgaisStatusFragment(EgaisStatusFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized EGAIS status presenter.
      EgaisStatusFragment_MembersInjector.injectMPresenter(instance, provideEgaisStatusPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private InventoryWizardFragment injectInventoryWizardFragment(InventoryWizardFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized inventory wizard presenter.
      InventoryWizardFragment_MembersInjector.injectMPresenter(instance, provideInventoryWizardPresenterProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set.
     */
    private InventoryTypeFragment injectInventoryTypeFragment(InventoryTypeFragment instance) {
      // The memoized inventory type presenter.
      InventoryTypeFragment_MembersInjector.injectMPresenter(instance, provideInventoryTypePresenterProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set.
     */
    private InventoryCategoriesFragment injectInventoryCategoriesFragment(
        InventoryCategoriesFragment instance) {
      // The memoized inventory categories presenter.
      InventoryCategoriesFragment_MembersInjector.injectMPresenter(instance, provideInventoryCategoriesPresenterProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set.
     */
    private InventoryCorrectionFragment injectInventoryCorrectionFragment(
        InventoryCorrectionFragment instance) {
      // The memoized inventory correction presenter.
      InventoryCorrectionFragment_MembersInjector.injectMPresenter(instance, provideInventoryCorrectionPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private InventoryConfirmWizardFragment injectInventoryConfirmWizardFragment(
        InventoryConfirmWizardFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized inventory confirm wizard presenter.
      InventoryConfirmWizardFragment_MembersInjector.injectMPresenter(instance, provideInventoryConfirmWizardPresenterProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set.
     */
    private InventorySemisFragment injectInventorySemisFragment(InventorySemisFragment instance) {
      // The memoized inventory semis presenter.
      InventorySemisFragment_MembersInjector.injectMPresenter(instance, provideInventorySemisPresenterProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set.
     */
    private InventoryRawFragment injectInventoryRawFragment(InventoryRawFragment instance) {
      // The memoized inventory raw presenter.
      InventoryRawFragment_MembersInjector.injectMPresenter(instance, provideInventoryRawPresenterProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set.
     */
    private InventoryRecheckFragment injectInventoryRecheckFragment(
        InventoryRecheckFragment instance) {
      // The memoized inventory recheck presenter.
      InventoryRecheckFragment_MembersInjector.injectMPresenter(instance, provideInventoryRecheckPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private ShiftConfirmFragment injectShiftConfirmFragment(ShiftConfirmFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The ShiftConfirm presenter comes from the field named
      // provideShiftInventoryConfirmPresenterProvider.
      ShiftConfirmFragment_MembersInjector.injectMPresenter(instance, provideShiftInventoryConfirmPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter, then preferences.
     */
    private TimeSheetFragment injectTimeSheetFragment(TimeSheetFragment instance) {
      // The memoized time sheet presenter.
      TimeSheetFragment_MembersInjector.injectMPresenter(instance, provideTimeSheetPresenterProvider.get());
      TimeSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private TimeSheetHoursFragment injectTimeSheetHoursFragment(TimeSheetHoursFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized hours presenter.
      TimeSheetHoursFragment_MembersInjector.injectMPresenter(instance, provideTimeSheetHoursPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private TimeSheetTimeFragment injectTimeSheetTimeFragment(TimeSheetTimeFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized time presenter, separate from the hours presenter even though both factories
      // take the same inputs.
      TimeSheetTimeFragment_MembersInjector.injectMPresenter(instance, provideTimeSheetTimePresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, presenter, then subclass preferences.
     */
    private GiftCertificateFragment injectGiftCertificateFragment(GiftCertificateFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized gift certificate presenter.
      GiftCertificateFragment_MembersInjector.injectMPresenter(instance, provideGiftCertificatePresenterProvider.get());
      GiftCertificateFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private EdoDocsListFragment injectEdoDocsListFragment(EdoDocsListFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized EDO documents presenter.
      EdoDocsListFragment_MembersInjector.injectMPresenter(instance, provideEdoDocsListPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private ElectronReceiptFragment injectElectronReceiptFragment(
        ElectronReceiptFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized electronic receipt presenter.
      ElectronReceiptFragment_MembersInjector.injectMPresenter(instance, provideElectronReceiptPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private ShipmentFragment injectShipmentFragment(ShipmentFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized shipment presenter.
      ShipmentFragment_MembersInjector.injectMPresenter(instance, provideShipmentPresenterProvider.get());
      return instance;
    }

    /**
     * Bottom-sheet preferences, then presenter.
     */
    private ExpiresWizardFragment injectExpiresWizardFragment(ExpiresWizardFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The memoized expires wizard presenter.
      ExpiresWizardFragment_MembersInjector.injectMPresenter(instance, provideExpiresWizardPresenterProvider.get());
      return instance;
    }

        /**
         * Bottom-sheet preferences, then presenter; the explicit this. qualifiers below read the
         * same fields as the unqualified form.
         */
        private DeliveryWizardFragment injectDeliveryWizardFragment(
                DeliveryWizardFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized delivery wizard presenter.
            DeliveryWizardFragment_MembersInjector.injectMPresenter(instance, this.provideDeliveryWizardPresenterProvider.get());
            return instance;
        }

        /**
         * Presenter, then preferences.
         */
        private OrderScreenFragment injectOrderScreenFragment(OrderScreenFragment instance) {
            // The memoized order screen presenter.
            OrderScreenFragment_MembersInjector.injectMPresenter(instance, this.provideOrderScreenPresenterProvider.get());
            OrderScreenFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private OrderSettingsFragment injectOrderSettingsFragment(OrderSettingsFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized order settings presenter.
            OrderSettingsFragment_MembersInjector.injectMPresenter(instance, this.provideOrderSettingsPresenterProvider.get());
            return instance;
        }

        /**
         * Presenter, then preferences.
         */
        private OrderBoardFragment injectOrderBoardFragment(OrderBoardFragment instance) {
            // The memoized order board presenter.
            OrderBoardFragment_MembersInjector.injectMPresenter(instance, this.provideOrderBoardPresenterProvider.get());
            OrderBoardFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Bottom-sheet preferences, presenter, then subclass preferences.
         */
        private BaseMarkingFragment injectBaseMarkingFragment(BaseMarkingFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized base marking presenter.
            BaseMarkingFragment_MembersInjector.injectMPresenter(instance, this.provideBaseMarkingPresenterProvider.get());
            BaseMarkingFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private PendingReceiptsFragment injectPendingReceiptsFragment(
                PendingReceiptsFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized pending receipts presenter.
            PendingReceiptsFragment_MembersInjector.injectMPresenter(instance, this.providePendingReceiptsPresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private OrderEditFragment injectOrderEditFragment(OrderEditFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized order edit presenter.
            OrderEditFragment_MembersInjector.injectMPresenter(instance, this.provideOrderEditPresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private RequestEditQuantityFragment injectRequestEditQuantityFragment(
                RequestEditQuantityFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized request quantity presenter.
            RequestEditQuantityFragment_MembersInjector.injectMPresenter(instance, this.provideRequestEditQuantityPresenterProvider.get());
            return instance;
        }

        /**
         * Presenter, then preferences.
         */
        private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
            // The memoized notifications presenter.
            NotificationsFragment_MembersInjector.injectMPresenter(instance, this.provideNotificationsPresenterProvider.get());
            NotificationsFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Bottom-sheet preferences, presenter, then subclass preferences.
         */
        private CamerasFragment injectCamerasFragment(CamerasFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized cameras presenter.
            CamerasFragment_MembersInjector.injectMPresenter(instance, this.provideCamerasPresenterProvider.get());
            CamerasFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Presenter, preferences, then shift storage.
         */
        private TvBoardFragment injectTvBoardFragment(TvBoardFragment instance) {
            // The memoized TV board presenter.
            TvBoardFragment_MembersInjector.injectMPresenter(instance, this.provideTvBoardPresenterProvider.get());
            TvBoardFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // Shift storage fetched directly; the TV board presenter was not given one.
            TvBoardFragment_MembersInjector.injectShiftStorage(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.shiftStorage(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private AlertHelpMeFragment injectAlertHelpMeFragment(AlertHelpMeFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized alert help presenter.
            AlertHelpMeFragment_MembersInjector.injectMPresenter(instance, this.provideAlertHelpMePresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized feedback presenter.
            FeedbackFragment_MembersInjector.injectMPresenter(instance, this.provideFeedbackPresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private ResourcesFragment injectResourcesFragment(ResourcesFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized resources presenter.
            ResourcesFragment_MembersInjector.injectMPresenter(instance, this.provideResourcesPresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private PromoWizardFragment injectPromoWizardFragment(PromoWizardFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized promo wizard presenter.
            PromoWizardFragment_MembersInjector.injectMPresenter(instance, this.providePromoWizardPresenterProvider.get());
            return instance;
        }

        /**
         * Presenter, preferences, then kassa service.
         */
        private PromoComboFragment injectPromoComboFragment(PromoComboFragment instance) {
            // The PromoCombo presenter comes from the field named
            // providePromoInfoPresenterProvider.
            PromoComboFragment_MembersInjector.injectMPresenter(instance, this.providePromoInfoPresenterProvider.get());
            PromoComboFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // Kassa service set directly on the fragment, separately from the presenter's copy.
            PromoComboFragment_MembersInjector.injectKassaService(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.kassaService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Only the presenter is set.
         */
        private SalesCounterFragment injectSalesCounterFragment(SalesCounterFragment instance) {
            // The memoized sales counter presenter.
            SalesCounterFragment_MembersInjector.injectMPresenter(instance, this.provideSalesCounterPresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private PlanFilterFragment injectPlanFilterFragment(PlanFilterFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized plan filter presenter.
            PlanFilterFragment_MembersInjector.injectMPresenter(instance, this.providePlanFilterPresenterProvider.get());
            return instance;
        }

        /**
         * Presenter, then preferences.
         */
        private EquipmentDocumentFragment injectEquipmentDocumentFragment(
                EquipmentDocumentFragment instance) {
            // The memoized equipment document presenter.
            EquipmentDocumentFragment_MembersInjector.injectMPresenter(instance, this.provideEquipmentDocumentPresenterProvider.get());
            EquipmentDocumentFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Presenter, preferences, then kassa service.
         */
        private EquipmentGridFragment injectEquipmentGridFragment(EquipmentGridFragment instance) {
            // The memoized equipment grid presenter, built with ten inputs.
            EquipmentGridFragment_MembersInjector.injectMPresenter(instance, this.provideEquipmentGridPresenterProvider.get());
            EquipmentGridFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            EquipmentGridFragment_MembersInjector.injectKassaService(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.kassaService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private EquipmentEditQuantityFragment injectEquipmentEditQuantityFragment(
                EquipmentEditQuantityFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The memoized equipment quantity presenter.
            EquipmentEditQuantityFragment_MembersInjector.injectMPresenter(instance, this.provideEquipmentEditQuantityPresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private OrderPayContainerFragment injectOrderPayContainerFragment(OrderPayContainerFragment instance) {
            // The unqualified applicationComponent is the enclosing component's field.
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // The memoized order pay container presenter.
            OrderPayContainerFragment_MembersInjector.injectMPresenter(
                    instance, provideOrderPayContainerPresenterProvider.get());
            return instance;
        }

        /**
         * Same base-class pattern as JournalCheckFragment: two base setters, then presenter, kassa
         * and auth.
         */
        private OrderPayFragment injectOrderPayFragment(OrderPayFragment instance) {

            // The check base class's preferences.
            BaseCheckFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // Base-class kassa service.
            BaseCheckFragment_MembersInjector.injectKassaService(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.kassaService(),
                            "Cannot return null from a non-@Nullable component method"));

            // The memoized order pay presenter.
            OrderPayFragment_MembersInjector.injectMPresenter(
                    instance, provideOrderPayPresenterProvider.get());

            // Subclass kassa field from a separate component call.
            OrderPayFragment_MembersInjector.injectKassaService(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.kassaService(),
                            "Cannot return null from a non-@Nullable component method"));

            // Auth service set on the fragment last.
            OrderPayFragment_MembersInjector.injectAuthService(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.authService(),
                            "Cannot return null from a non-@Nullable component method"));

            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private TerminalSelectFragment injectTerminalSelectFragment(TerminalSelectFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // The memoized terminal selection presenter.
            TerminalSelectFragment_MembersInjector.injectMPresenter(
                    instance, provideTerminalSelectPresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, presenter, then subclass preferences.
         */
        private StopListFragment injectStopListFragment(StopListFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // The memoized stop list presenter.
            StopListFragment_MembersInjector.injectMPresenter(instance, provideStopListPresenterProvider.get());
            StopListFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private PlanAddElementFragment injectPlanAddElementFragment(PlanAddElementFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // The memoized add-element presenter.
            PlanAddElementFragment_MembersInjector.injectMPresenter(
                    instance, providePlanAddElementPresenterProvider.get());
            return instance;
        }

        /**
         * Presenter, then preferences.
         */
        private TapsListFragment injectTapsListFragment(TapsListFragment instance) {
            // The memoized taps list presenter.
            TapsListFragment_MembersInjector.injectMPresenter(
                    instance, provideTapsListPresenterProvider.get());
            TapsListFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Presenter, then preferences.
         */
        private CrptDocumentsFragment injectCrptDocumentsFragment(CrptDocumentsFragment instance) {
            // The memoized CRPT documents presenter.
            CrptDocumentsFragment_MembersInjector.injectMPresenter(
                    instance, provideCrptDocumentsPresenterProvider.get());
            CrptDocumentsFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private CrptDocumentCardFragment injectCrptDocumentCardFragment(CrptDocumentCardFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // The memoized document card presenter.
            CrptDocumentCardFragment_MembersInjector.injectMPresenter(
                    instance, provideCrptDocumentCardPresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private ConnectTapFragment injectConnectTapFragment(ConnectTapFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // The memoized connect tap presenter.
            ConnectTapFragment_MembersInjector.injectMPresenter(
                    instance, provideConnectTapPresenterProvider.get());
            return instance;
        }

        /**
         * Only the presenter is set.
         */
        private EditPositionTapFragment injectEditPositionTapFragment(EditPositionTapFragment instance) {
            // The memoized tap position edit presenter.
            EditPositionTapFragment_MembersInjector.injectMPresenter(
                    instance, provideEditPositionTapPresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private ReceiptCommentFragment injectReceiptCommentFragment(ReceiptCommentFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // The memoized receipt comment presenter.
            ReceiptCommentFragment_MembersInjector.injectMPresenter(
                    instance, provideReceiptCommentPresenterProvider.get());
            return instance;
        }

        /**
         * Bottom-sheet preferences, then presenter.
         */
        private ScannerCheckFragment injectScannerCheckFragment(ScannerCheckFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // The memoized scanner check presenter.
            ScannerCheckFragment_MembersInjector.injectMPresenter(
                    instance, provideScannerCheckPresenterProvider.get());
            return instance;
        }

        /**
         * Presenter, then preferences.
         */
        private KioskFragment injectKioskFragment(KioskFragment instance) {
            // The memoized kiosk presenter; its first get() resolves twelve providers.
            KioskFragment_MembersInjector.injectMPresenter(
                    instance, provideKioskPresenterProvider.get());
            KioskFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Empty body: a LandscapeSaleFragment passed here gets no members set.
         */
        @Override
        public void inject(LandscapeSaleFragment fragment) {

        }

        /**
         * Empty body: a PortraitSaleFragment passed here is left unchanged, just like the
         * landscape variant.
         */
        @Override
        public void inject(PortraitSaleFragment fragment) {

        }
  }
}
