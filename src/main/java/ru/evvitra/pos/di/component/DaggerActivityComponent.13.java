package ru.evvitra.pos.di.component;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment_MembersInjector;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectFragment;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectFragment_MembersInjector;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectMvpPresenter;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectMvpView;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentFragment;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentFragment_MembersInjector;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentMvpPresenter;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentMvpView;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsFragment;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsFragment_MembersInjector;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsMvpPresenter;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsMvpView;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardFragment;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardFragment_MembersInjector;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardMvpPresenter;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardMvpView;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapFragment;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapFragment_MembersInjector;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.connect.ConnectTapMvpView;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapFragment;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapFragment_MembersInjector;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapMvpView;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListFragment;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListFragment_MembersInjector;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.list.TapsListMvpView;
import ru.evvitra.pos.ui.kiosk.KioskFragment;
import ru.evvitra.pos.ui.kiosk.KioskFragment_MembersInjector;
import ru.evvitra.pos.ui.kiosk.KioskMvpPresenter;
import ru.evvitra.pos.ui.kiosk.KioskMvpView;
import ru.evvitra.pos.ui.marking.check.ScannerCheckFragment;
import ru.evvitra.pos.ui.marking.check.ScannerCheckFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.check.ScannerCheckMvpPresenter;
import ru.evvitra.pos.ui.marking.check.ScannerCheckMvpView;
import ru.evvitra.pos.ui.orders.pay.OrderPayFragment;
import ru.evvitra.pos.ui.orders.pay.OrderPayFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.pay.OrderPayMvpPresenter;
import ru.evvitra.pos.ui.orders.pay.OrderPayMvpView;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerFragment;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerMvpPresenter;
import ru.evvitra.pos.ui.orders.pay.container.OrderPayContainerMvpView;
import ru.evvitra.pos.ui.plan.add.PlanAddElementFragment;
import ru.evvitra.pos.ui.plan.add.PlanAddElementFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.add.PlanAddElementMvpPresenter;
import ru.evvitra.pos.ui.plan.add.PlanAddElementMvpView;
import ru.evvitra.pos.ui.sale.LandscapeSaleFragment;
import ru.evvitra.pos.ui.sale.PortraitSaleFragment;
import ru.evvitra.pos.ui.stoplist.StopListFragment;
import ru.evvitra.pos.ui.stoplist.StopListFragment_MembersInjector;
import ru.evvitra.pos.ui.stoplist.StopListMvpPresenter;
import ru.evvitra.pos.ui.stoplist.StopListMvpView;

/**
 * Activity-level component. Every application-wide service used below is read through
 * applicationComponent rather than created here.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Final and never reassigned here, so every fragment injected through one component reads
     * services from the same application component.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Non-static inner class, so it can reach the enclosing component's applicationComponent. Each
     * inject method fills fields on the fragment it is given and returns that same instance.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
        /**
         * One presenter provider per fragment type. Each injector calls get() on its provider
         * every time a fragment is injected, so whether two fragments share a presenter depends on
         * how the provider was bound.
         */
        private Provider<ConnectTapMvpPresenter<ConnectTapMvpView>> provideConnectTapPresenterProvider;

        private Provider<CrptDocumentsMvpPresenter<CrptDocumentsMvpView>> provideCrptDocumentsPresenterProvider;

        private Provider<CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView>> provideCrptDocumentCardPresenterProvider;

        private Provider<TapsListMvpPresenter<TapsListMvpView>> provideTapsListPresenterProvider;

        private Provider<EditPositionTapMvpPresenter<EditPositionTapMvpView>> provideEditPositionTapPresenterProvider;

        private Provider<TerminalSelectMvpPresenter<TerminalSelectMvpView>> provideTerminalSelectPresenterProvider;

        private Provider<PlanAddElementMvpPresenter<PlanAddElementMvpView>> providePlanAddElementPresenterProvider;

        private Provider<StopListMvpPresenter<StopListMvpView>> provideStopListPresenterProvider;

        private Provider<ScannerCheckMvpPresenter<ScannerCheckMvpView>> provideScannerCheckPresenterProvider;

        private Provider<ReceiptCommentMvpPresenter<ReceiptCommentMvpView>> provideReceiptCommentPresenterProvider;

        private Provider<KioskMvpPresenter<KioskMvpView>> provideKioskPresenterProvider;

        private Provider<OrderPayContainerMvpPresenter<OrderPayContainerMvpView>> provideOrderPayContainerPresenterProvider;

        private Provider<OrderPayMvpPresenter<OrderPayMvpView>> provideOrderPayPresenterProvider;

        private OrderPayContainerFragment injectOrderPayContainerFragment(OrderPayContainerFragment instance) {
            // The base-class field is set before the fragment's own fields. That is the order used
            // throughout this class, except in the TapsList, CrptDocuments and Kiosk injectors,
            // which set their presenter first.
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            OrderPayContainerFragment_MembersInjector.injectMPresenter(
                    instance, provideOrderPayContainerPresenterProvider.get());
            return instance;
        }

        private OrderPayFragment injectOrderPayFragment(OrderPayFragment instance) {

            // OrderPayFragment gets its base fields through BaseCheckFragment_MembersInjector, not
            // the bottom-sheet injector used by most fragments here.
            BaseCheckFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // kassaService() is called here for the base field and again below for
            // OrderPayFragment's own field. The two fields hold the same object only if the
            // application component returns a shared instance.
            BaseCheckFragment_MembersInjector.injectKassaService(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.kassaService(),
                            "Cannot return null from a non-@Nullable component method"));

            OrderPayFragment_MembersInjector.injectMPresenter(
                    instance, provideOrderPayPresenterProvider.get());

            OrderPayFragment_MembersInjector.injectKassaService(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.kassaService(),
                            "Cannot return null from a non-@Nullable component method"));

            // authService is injected only into OrderPayFragment; no other injector in this class
            // sets it.
            OrderPayFragment_MembersInjector.injectAuthService(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.authService(),
                            "Cannot return null from a non-@Nullable component method"));

            return instance;
        }


        private TerminalSelectFragment injectTerminalSelectFragment(TerminalSelectFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            TerminalSelectFragment_MembersInjector.injectMPresenter(
                    instance, provideTerminalSelectPresenterProvider.get());
            return instance;
        }

        private StopListFragment injectStopListFragment(StopListFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            StopListFragment_MembersInjector.injectMPresenter(instance, provideStopListPresenterProvider.get());
            // A second preferencesHelper() call fills StopListFragment's own field after the
            // base-class one. As with kassaService above, the two fields are the same object only
            // if the application component returns a shared instance.
            StopListFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private PlanAddElementFragment injectPlanAddElementFragment(PlanAddElementFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            PlanAddElementFragment_MembersInjector.injectMPresenter(
                    instance, providePlanAddElementPresenterProvider.get());
            return instance;
        }

        private TapsListFragment injectTapsListFragment(TapsListFragment instance) {
            // The presenter is set before the preferences helper, and no base-class injector is
            // called for this fragment.
            TapsListFragment_MembersInjector.injectMPresenter(
                    instance, provideTapsListPresenterProvider.get());
            TapsListFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private CrptDocumentsFragment injectCrptDocumentsFragment(CrptDocumentsFragment instance) {
            // The presenter is set before the preferences helper, and no base-class injector is
            // called for this fragment.
            CrptDocumentsFragment_MembersInjector.injectMPresenter(
                    instance, provideCrptDocumentsPresenterProvider.get());
            CrptDocumentsFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private CrptDocumentCardFragment injectCrptDocumentCardFragment(CrptDocumentCardFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            CrptDocumentCardFragment_MembersInjector.injectMPresenter(
                    instance, provideCrptDocumentCardPresenterProvider.get());
            return instance;
        }

        private ConnectTapFragment injectConnectTapFragment(ConnectTapFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ConnectTapFragment_MembersInjector.injectMPresenter(
                    instance, provideConnectTapPresenterProvider.get());
            return instance;
        }

        private EditPositionTapFragment injectEditPositionTapFragment(EditPositionTapFragment instance) {
            // Only the presenter is set. No preferences helper or base-class injector is applied
            // to this fragment.
            EditPositionTapFragment_MembersInjector.injectMPresenter(
                    instance, provideEditPositionTapPresenterProvider.get());
            return instance;
        }

        private ReceiptCommentFragment injectReceiptCommentFragment(ReceiptCommentFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ReceiptCommentFragment_MembersInjector.injectMPresenter(
                    instance, provideReceiptCommentPresenterProvider.get());
            return instance;
        }

        private ScannerCheckFragment injectScannerCheckFragment(ScannerCheckFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ScannerCheckFragment_MembersInjector.injectMPresenter(
                    instance, provideScannerCheckPresenterProvider.get());
            return instance;
        }

        private KioskFragment injectKioskFragment(KioskFragment instance) {
            // The presenter is set before the preferences helper, and no base-class injector is
            // called for this fragment.
            KioskFragment_MembersInjector.injectMPresenter(
                    instance, provideKioskPresenterProvider.get());
            KioskFragment_MembersInjector.injectPreferencesHelper(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(LandscapeSaleFragment fragment) {

        }

        @Override
        public void inject(PortraitSaleFragment fragment) {

        }


    }
}
