/*
 * Turns requests for screens into navigation through a shared Cicerone router. navigateTo posts
 * each request to the main looper, and only when it runs does it read the landscape preference and
 * call createAppScreen to map the Screen value to a screen object. For most screens that object
 * wraps a provider lambda that builds the fragment, or the login activity intent, from the
 * caller's Bundle. The result is either set as the new root or pushed onto the stack. RATING and
 * QUALITY_REMARK_LIST start their activities directly and return null, so the router is never
 * touched for them.
 */
package ru.evvitra.pos.service.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackFragment;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeFragment;
import ru.evvitra.pos.ui.cameras.CamerasFragment;
import ru.evvitra.pos.ui.check.card.CashlessConfirmFragment;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectFragment;
import ru.evvitra.pos.ui.check.cash.PayCashFragment;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentFragment;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmFragment;
import ru.evvitra.pos.ui.check.edit.EditPositionFragment;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptFragment;
import ru.evvitra.pos.ui.check.mixed.PayMixedFragment;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsFragment;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartFragment;
import ru.evvitra.pos.ui.client.ClientFragment;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsFragment;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardFragment;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapFragment;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListFragment;
import ru.evvitra.pos.ui.delivery.DeliveryWizardFragment;
import ru.evvitra.pos.ui.equipment.LandscapeEquipmentFragment;
import ru.evvitra.pos.ui.equipment.PortraitEquipmentFragment;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityFragment;
import ru.evvitra.pos.ui.expires.ExpiresWizardFragment;
import ru.evvitra.pos.ui.help.HelpFragment;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardFragment;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardFragment;
import ru.evvitra.pos.ui.journal.LandscapeJournalFragment;
import ru.evvitra.pos.ui.journal.check.JournalCheckFragment;
import ru.evvitra.pos.ui.journal.list.ReceiptsListFragment;
import ru.evvitra.pos.ui.journal.slip.BankSlipFragment;
import ru.evvitra.pos.ui.kiosk.KioskFragment;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingFragment;
import ru.evvitra.pos.ui.marking.base.BaseMarkingFragment;
import ru.evvitra.pos.ui.marking.check.ScannerCheckFragment;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateFragment;
import ru.evvitra.pos.ui.marking.state.EgaisStatusFragment;
import ru.evvitra.pos.ui.move.AmountsToAddressFragment;
import ru.evvitra.pos.ui.orders.OrderScreenFragment;
import ru.evvitra.pos.ui.orders.board.OrderBoardFragment;
import ru.evvitra.pos.ui.orders.edit.OrderEditFragment;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerFragment;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsFragment;
import ru.evvitra.pos.ui.pay.status.PayStatusFragment;
import ru.evvitra.pos.ui.plan.ProductionPlanFragment;
import ru.evvitra.pos.ui.plan.add.PlanAddElementFragment;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityFragment;
import ru.evvitra.pos.ui.plan.filter.PlanFilterFragment;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonFragment;
import ru.evvitra.pos.ui.plan.resources.ResourcesFragment;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardFragment;
import ru.evvitra.pos.ui.quality.QualityRemarkListActivity;
import ru.evvitra.pos.ui.quality.notifications.NotificationsFragment;
import ru.evvitra.pos.ui.quality.rating.RatingActivity;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityFragment;
import ru.evvitra.pos.ui.sale.LandscapeSaleFragment;
import ru.evvitra.pos.ui.sale.PortraitSaleFragment;
import ru.evvitra.pos.ui.scan.photo.PhotoScanFragment;
import ru.evvitra.pos.ui.settings.SettingsFragment;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsFragment;
import ru.evvitra.pos.ui.settings.devices.scan.DeviceLocalScanFragment;
import ru.evvitra.pos.ui.shift.LandscapeShiftFragment;
import ru.evvitra.pos.ui.shift.PortraitShiftFragment;
import ru.evvitra.pos.ui.shift.balance.card.CheckBalanceCardFragment;
import ru.evvitra.pos.ui.shift.balance.cash.CheckBalanceCashFragment;
import ru.evvitra.pos.ui.shift.cash.CashInOutFragment;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmFragment;
import ru.evvitra.pos.ui.shift.correction.CorrectionFragment;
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
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.android.support.SupportAppScreen;

/**
 * One navigator instance is shared across the app, so every caller pushes through the same router
 * and the same main-thread handler. This keeps navigation requests in the order they were posted.
 */
@Singleton
public class AppMyNavigator implements MyNavigator {

    /**
     * This is the application context, so it outlives any single activity. Activities started from
     * it directly therefore need FLAG_ACTIVITY_NEW_TASK.
     */
    private Context            context;
    /**
     * The router comes from this injected Cicerone instance, so navigation reaches whatever
     * navigator is currently attached to that Cicerone.
     */
    private Cicerone<Router>   cicerone;
    /**
     * Only isLandscapeMode is read from it, and only inside the posted runnable. A change to the
     * preference affects any request that has not yet run.
     */
    private PreferencesHelper  preferencesHelper;

    /**
     * The handler is bound to the main looper, so router calls and direct startActivity calls
     * always run on the UI thread, whatever thread called navigateTo.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * All three dependencies come from the injection graph. The qualifier on the context makes
     * sure the application context is supplied rather than an activity context.
     */
    @Inject
    public AppMyNavigator(
            @ApplicationContext Context context,
            Cicerone<Router> cicerone,
            PreferencesHelper preferencesHelper)
    {
        this.context = context;
        this.cicerone = cicerone;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * The method returns at once. The actual navigation happens later on the main thread, so
     * callers must not expect the new screen to exist when the call returns. Exceptions from
     * createAppScreen surface on the main thread, not here.
     */
    @Override
    public void navigateTo(Screen screen, boolean isSetAsRoot, Bundle params) {
        // Screen creation and routing both run inside the posted runnable. For example, a call
        // from a background thread for SHIFT has its orientation decided only when the main looper
        // reaches this runnable.
        handler.post(() -> {
            // The orientation is sampled per request at execution time. Two requests posted around
            // a preference change can therefore get different variants of MAIN, SHIFT, EQUIPMENT
            // or JOURNAL.
            SupportAppScreen appScreen = createAppScreen(screen, preferencesHelper.isLandscapeMode(), params);
            // A null result means createAppScreen has already handled the screen itself, as with
            // the RATING and QUALITY_REMARK_LIST activities. The isSetAsRoot flag is then ignored
            // for that request.
            if (appScreen == null) {
                return;
            }
            // newRootScreen replaces the whole back stack with this screen, while navigateTo
            // pushes it on top of the current stack.
            if (isSetAsRoot) {
                cicerone.getRouter().newRootScreen(appScreen);
            } else {
                cicerone.getRouter().navigateTo(appScreen);
            }
        });
    }

    /**
     * The method returns a wrapped provider rather than a built fragment. With a lambda, the
     * fragment or intent is created only when the provider is invoked, and the params reference is
     * captured, not copied. The isLandscapeMode argument matters only for MAIN, SHIFT, EQUIPMENT
     * and JOURNAL. It returns null for the two screens it starts as activities itself.
     */
    private SupportAppScreen createAppScreen( Screen screen, boolean isLandscapeMode, Bundle  params) {
        // Switching on a null Screen throws a NullPointerException before any case is chosen. An
        // enum constant without a case below falls through to the default and throws.
        switch (screen) {

            // LOGIN is the only case here that gives the router an activity intent instead of a
            // fragment. The cast picks the ActivityIntentProvider overload of
            // AppScreenHelper.createAppScreen.
            case LOGIN:
                return AppScreenHelper.createAppScreen((AppScreenHelper.ActivityIntentProvider) () -> new Intent(context, LoginActivity.class));

            // The cast to FragmentProvider picks that overload for the lambda. The caller's params
            // Bundle reaches newInstance unchanged, and it may be null if the caller passed null.
            case KIOSK:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  KioskFragment.newInstance(params));

            case TAPS_LIST:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  TapsListFragment.newInstance(params));


            // The CRPT document list and the document card each get the caller's params unchanged.
            case CRPT_DOCUMENTS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  CrptDocumentsFragment.newInstance(params));

            case CRPT_DOCUMENT_CARD:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  CrptDocumentCardFragment.newInstance(params));

            case CONNECT_TAP:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  ConnectTapFragment.newInstance(params));





            // Like the cases above, this passes params straight through. Any keys the fragment
            // expects must be supplied by the caller.
            case STOP_LIST:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  StopListFragment.newInstance(params));

            case TERMINAL_SELECT:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  TerminalSelectFragment.newInstance(params));

            // ORDER_PAY opens a container fragment with the caller's params, not a single payment
            // fragment.
            case ORDER_PAY:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  OrderPayContainerFragment.newInstance(params));

            case GIFT_CERTIFICATE_MARKING:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  GiftCertificateFragment.newInstance(params));

            case INVENTORY_CONFIRM:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  InventoryConfirmWizardFragment.newInstance(params));

            // Both confirm screens only forward params. What they confirm is decided by the Bundle
            // contents, not by this switch.
            case SHIFT_CONFIRM:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  ShiftConfirmFragment.newInstance(params));

            case INVENTORY_WIZARD:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  InventoryWizardFragment.newInstance(params));

            case DEVICES_SETTINGS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  DevicesSettingsFragment.newInstance(params));

            // PAY_MIXED and PAY_CASH are separate fragments, each built from the same params the
            // caller passed.
            case PAY_MIXED:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  PayMixedFragment.newInstance(params));

            case PAY_CASH:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  PayCashFragment.newInstance(params));

            case PRODUCTION_PLAN:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  ProductionPlanFragment.newInstance(params));

            // The DISCOUNTS constant maps to the promo wizard fragment, so renaming either side
            // must keep this pairing.
            case DISCOUNTS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  PromoWizardFragment.newInstance(params));

            case EGAIS_MARKING:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  EgaisMarkingFragment.newInstance(params));

            case EGAIS_STATUS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  EgaisStatusFragment.newInstance(params));

            // The three marking cases map to different fragments, but each receives the same
            // unmodified params.
            case BASE_MARKING:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  BaseMarkingFragment.newInstance(params));

            case HELP:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  HelpFragment.newInstance(params));

            case WAYBILL:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  WaybillFragment.newInstance(params));

            // The three timesheet cases each build their own fragment from the caller's params.
            case TIME_SHEET:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  TimeSheetFragment.newInstance(params));

            case TIME_SHEET_HOURS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  TimeSheetHoursFragment.newInstance(params));

            case TIME_SHEET_TIME:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  TimeSheetTimeFragment.newInstance(params));

            case DOCUMENT_CONFIRM:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  DocumentConfirmFragment.newInstance(params));

            case CASHLESS_CONFIRM:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  CashlessConfirmFragment.newInstance(params));

            case CORRECTION:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  CorrectionFragment.newInstance(params));

            // JOURNAL_CHECK always opens the check fragment with params, whatever the orientation.
            // This differs from JOURNAL below.
            case JOURNAL_CHECK:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  JournalCheckFragment.newInstance(params));

            case AMOUNTS_TO_ADDRESS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () ->  AmountsToAddressFragment.newInstance(params));

            // From here on the lambdas drop the extra space but behave the same way: a deferred
            // newInstance call with the caller's params.
            case SELECT_STORES:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> StoresFragment.newInstance(params));

            case BANK_SLIP_VIEW:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> BankSlipFragment.newInstance(params));

            case DEVICE_LOCAL_SCAN:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> DeviceLocalScanFragment.newInstance(params));

            case PHOTO_SCAN:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> PhotoScanFragment.newInstance(params));


            // The production plan sub-screens each get their own case. Each passes params through,
            // and none looks at orientation.
            case PLAN_ADD_ELEMENT:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> PlanAddElementFragment.newInstance(params));

            case PLAN_REJECT_REASON:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> PlanRejectReasonFragment.newInstance(params));

            case EDIT_PLAN_QUANTITY:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> EditPlanQuantityFragment.newInstance(params));

            case PLAN_FILTER:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> PlanFilterFragment.newInstance(params));

            case ORDER_SETTINGS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> OrderSettingsFragment.newInstance(params));

            // The TV board and order board are distinct fragments, both built from the caller's
            // params.
            case TV_BOARD:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> TvBoardFragment.newInstance(params));

            case ORDER_BOARD:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> OrderBoardFragment.newInstance(params));

            case SCANNER_CHECK:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> ScannerCheckFragment.newInstance(params));

            case ORDER_SCREEN:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> OrderScreenFragment.newInstance(params));

            // The SHIPMENT_PROVIDER_SELECT constant maps to ShipmentFragment, so the enum name and
            // the fragment name differ.
            case SHIPMENT_PROVIDER_SELECT:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> ShipmentFragment.newInstance(params));

            case PRODUCTS_MULTI_SELECT:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> ProductsMultiSelectFragment.newInstance(params));

            case EDO_DOCS_LIST:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> EdoDocsListFragment.newInstance(params));

            case ELECTRON_RECEIPT:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> ElectronReceiptFragment.newInstance(params));

            case QUICK_CATEGORIES_TO_CART:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> QuickCategoriesToCartFragment.newInstance(params));

            // The two wizards are fragments pushed through the router, unlike the quality screens
            // below, which bypass it.
            case DELIVERY_WIZARD:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> DeliveryWizardFragment.newInstance(params));

            case PENDING_RECEIPTS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> PendingReceiptsFragment.newInstance(params));

            case EXPIRES_WIZARD:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> ExpiresWizardFragment.newInstance(params));

            case NOTIFICATIONS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> NotificationsFragment.newInstance(params));

            // RATING starts its activity immediately, still on the main thread because this runs
            // inside the posted runnable. FLAG_ACTIVITY_NEW_TASK is needed because the context is
            // not an Activity. FLAG_ACTIVITY_SINGLE_TOP reuses the activity if it is already on
            // top. The params Bundle is not attached to the intent.
            case RATING:
                context.startActivity(new Intent(context, RatingActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                // Returning null makes navigateTo skip the router, so this activity never enters
                // the Cicerone back stack.
                return null;

            // This case starts its activity the same way as RATING, with the same flags and no
            // params. It also returns null, so routing is skipped.
            case QUALITY_REMARK_LIST:
                context.startActivity(new Intent(context, QualityRemarkListActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                return null;

            // The equipment and request quantity editors are separate fragments, each built from
            // the caller's params.
            case EQUIPMENT_EDIT_QUANTITY:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> EquipmentEditQuantityFragment.newInstance(params));

            case REQUESTS_EDIT_QUANTITY:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> RequestEditQuantityFragment.newInstance(params));

            case RESOURCES:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> ResourcesFragment.newInstance(params));

            case ORDER_EDIT:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> OrderEditFragment.newInstance(params));

            case CAMERAS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> CamerasFragment.newInstance(params));

            // The feedback and help-me alert screens are pushed as ordinary fragments with params.
            case FEEDBACK:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> FeedbackFragment.newInstance(params));

            case ALERT_HELP_ME:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> AlertHelpMeFragment.newInstance(params));

            case EDIT_POSITION:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> EditPositionFragment.newInstance(params));

            // The braces give this case its own scope, so the local names mainParams and bundle
            // cannot clash with the CASH_OUT and CASH_IN blocks below.
            case MAIN: {
                Bundle mainParams = params;
                // Default: with no params, the sale screen gets a fresh Bundle whose doc type is
                // SALE. If params are non-null they are passed as they are, even when they lack
                // DOC_TYPE_EXTRA; no default is merged in.
                if (mainParams == null) {
                    mainParams = new Bundle();
                    mainParams.putSerializable(CommonExtras.DOC_TYPE_EXTRA, DocType.SALE);
                }
                // mainParams is reassigned above, so it is not effectively final and cannot be
                // captured by a lambda. Copying it into bundle gives the lambdas an effectively
                // final reference.
                Bundle bundle = mainParams;
                // Orientation picks the sale fragment variant. Both variants receive the same
                // Bundle.
                if (isLandscapeMode) {
                    return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> LandscapeSaleFragment.newInstance(bundle));
                } else {
                    return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> PortraitSaleFragment.newInstance(bundle));
                }
            }

            // The method references take no arguments, so the caller's params are dropped for
            // SHIFT in either orientation.
            case SHIFT:
                if (isLandscapeMode) {
                    return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) LandscapeShiftFragment::newInstance);
                } else {
                    return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) PortraitShiftFragment::newInstance);
                }

            // EQUIPMENT also ignores params and picks a variant by orientation alone.
            case EQUIPMENT:
                if (isLandscapeMode) {
                    return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) LandscapeEquipmentFragment::newInstance);
                } else {
                    return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) PortraitEquipmentFragment::newInstance);
                }

            // In portrait, JOURNAL opens the receipts list rather than a portrait journal
            // fragment. Both branches ignore params.
            case JOURNAL:
                if (isLandscapeMode) {
                    return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) LandscapeJournalFragment::newInstance);
                } else {
                    return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) ReceiptsListFragment::newInstance);
                }

            case ADD_CLIENT:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> ClientFragment.newInstance(params));

            // The report and its filter screen both get the caller's params unchanged.
            case TRANSFERS_REPORT:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> TransfersReportFragment.newInstance(params));
            case TRANSFERS_REPORT_FILTER:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> TransfersReportFiltersFragment.newInstance(params));

            case PAY_STATUS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> PayStatusFragment.newInstance(params));

            // SETTINGS uses an argument-free factory, so any params passed for it are discarded.
            case SETTINGS:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) SettingsFragment::newInstance);

            case CHECK_BALANCE_CASH:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> CheckBalanceCashFragment.newInstance(params));

            case CHECK_BALANCE_CARD:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> CheckBalanceCardFragment.newInstance(params));

            // CASH_OUT ignores the caller's params and always builds a new Bundle whose doc type
            // is CASH_OUT. One fragment class serves both cash directions, told apart only by this
            // extra.
            case CASH_OUT: {
                Bundle bundle = new Bundle();
                bundle.putSerializable(CommonExtras.DOC_TYPE_EXTRA, DocType.CASH_OUT);
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> CashInOutFragment.newInstance(bundle));
            }

            // CASH_IN builds its own Bundle the same way with doc type CASH_IN. It also discards
            // caller params.
            case CASH_IN: {
                Bundle bundle = new Bundle();
                bundle.putSerializable(CommonExtras.DOC_TYPE_EXTRA, DocType.CASH_IN);
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> CashInOutFragment.newInstance(bundle));
            }

            case RECEIPT_COMMENT:
                return AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> ReceiptCommentFragment.newInstance(params));

            // Any Screen value without a case ends here. The exception is raised inside the posted
            // runnable, so it goes up the main thread rather than back to the navigateTo caller.
            default:
                throw new IllegalArgumentException("Unknown screen: " + screen.name());
        }
    }
}
