package ru.evvitra.pos.di.component;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackFragment;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackFragment_MembersInjector;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackMvpPresenter;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackMvpView;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeFragment;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeFragment_MembersInjector;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeMvpPresenter;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeMvpView;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;
import ru.evvitra.pos.ui.cameras.CamerasFragment;
import ru.evvitra.pos.ui.cameras.CamerasFragment_MembersInjector;
import ru.evvitra.pos.ui.cameras.CamerasMvpPresenter;
import ru.evvitra.pos.ui.cameras.CamerasMvpView;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsFragment;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsFragment_MembersInjector;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsMvpPresenter;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsMvpView;
import ru.evvitra.pos.ui.delivery.DeliveryWizardFragment;
import ru.evvitra.pos.ui.delivery.DeliveryWizardFragment_MembersInjector;
import ru.evvitra.pos.ui.delivery.DeliveryWizardMvpPresenter;
import ru.evvitra.pos.ui.delivery.DeliveryWizardMvpView;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentFragment;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentFragment_MembersInjector;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentMvpPresenter;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentMvpView;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityFragment;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityFragment_MembersInjector;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityMvpPresenter;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityMvpView;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridFragment;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridFragment_MembersInjector;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridMvpPresenter;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridMvpView;
import ru.evvitra.pos.ui.marking.base.BaseMarkingFragment;
import ru.evvitra.pos.ui.marking.base.BaseMarkingFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.base.BaseMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.base.BaseMarkingMvpView;
import ru.evvitra.pos.ui.orders.OrderScreenFragment;
import ru.evvitra.pos.ui.orders.OrderScreenFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.OrderScreenMvpPresenter;
import ru.evvitra.pos.ui.orders.OrderScreenMvpView;
import ru.evvitra.pos.ui.orders.board.OrderBoardFragment;
import ru.evvitra.pos.ui.orders.board.OrderBoardFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.board.OrderBoardMvpPresenter;
import ru.evvitra.pos.ui.orders.board.OrderBoardMvpView;
import ru.evvitra.pos.ui.orders.edit.OrderEditFragment;
import ru.evvitra.pos.ui.orders.edit.OrderEditFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.edit.OrderEditMvpPresenter;
import ru.evvitra.pos.ui.orders.edit.OrderEditMvpView;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsFragment;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsFragment_MembersInjector;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsMvpPresenter;
import ru.evvitra.pos.ui.orders.settings.OrderSettingsMvpView;
import ru.evvitra.pos.ui.plan.filter.PlanFilterFragment;
import ru.evvitra.pos.ui.plan.filter.PlanFilterFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.filter.PlanFilterMvpPresenter;
import ru.evvitra.pos.ui.plan.filter.PlanFilterMvpView;
import ru.evvitra.pos.ui.plan.resources.ResourcesFragment;
import ru.evvitra.pos.ui.plan.resources.ResourcesFragment_MembersInjector;
import ru.evvitra.pos.ui.plan.resources.ResourcesMvpPresenter;
import ru.evvitra.pos.ui.plan.resources.ResourcesMvpView;
import ru.evvitra.pos.ui.promo.counter.SalesCounterFragment;
import ru.evvitra.pos.ui.promo.counter.SalesCounterFragment_MembersInjector;
import ru.evvitra.pos.ui.promo.counter.SalesCounterMvpPresenter;
import ru.evvitra.pos.ui.promo.counter.SalesCounterMvpView;
import ru.evvitra.pos.ui.promo.info.PromoComboFragment;
import ru.evvitra.pos.ui.promo.info.PromoComboFragment_MembersInjector;
import ru.evvitra.pos.ui.promo.info.PromoComboMvpPresenter;
import ru.evvitra.pos.ui.promo.info.PromoComboMvpView;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardFragment;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardFragment_MembersInjector;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardMvpPresenter;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardMvpView;
import ru.evvitra.pos.ui.quality.notifications.NotificationsFragment;
import ru.evvitra.pos.ui.quality.notifications.NotificationsFragment_MembersInjector;
import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpPresenter;
import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpView;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityFragment;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityFragment_MembersInjector;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityMvpPresenter;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityMvpView;
import ru.evvitra.pos.ui.tv.board.TvBoardFragment;
import ru.evvitra.pos.ui.tv.board.TvBoardFragment_MembersInjector;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpPresenter;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpView;

/**
 * Activity-level component that reaches every application-wide dependency through
 * applicationComponent, so a fragment injected here gets the same preferences helper, shift
 * storage and kassa service the application component hands out.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Final and read by every inject method below; the inner FragmentComponentImpl reaches it
     * through DaggerActivityComponent.this, so each fragment component is bound to exactly one
     * activity component.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Inner, not static, on purpose: it needs the enclosing applicationComponent for non-presenter
     * members, while presenters come from its own provider fields.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
        /**
         * Each inject method calls get() on one of these providers exactly once per fragment
         * instance. Whether two fragments share a presenter depends on the provider's binding, not
         * on these methods.
         */
        private Provider<DeliveryWizardMvpPresenter<DeliveryWizardMvpView>> provideDeliveryWizardPresenterProvider;
        private Provider<OrderScreenMvpPresenter<OrderScreenMvpView>> provideOrderScreenPresenterProvider;
        private Provider<OrderSettingsMvpPresenter<OrderSettingsMvpView>> provideOrderSettingsPresenterProvider;
        private Provider<OrderBoardMvpPresenter<OrderBoardMvpView>> provideOrderBoardPresenterProvider;
        private Provider<BaseMarkingMvpPresenter<BaseMarkingMvpView>> provideBaseMarkingPresenterProvider;
        private Provider<PendingReceiptsMvpPresenter<PendingReceiptsMvpView>> providePendingReceiptsPresenterProvider;
        private Provider<OrderEditMvpPresenter<OrderEditMvpView>> provideOrderEditPresenterProvider;
        private Provider<RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView>> provideRequestEditQuantityPresenterProvider;
        private Provider<NotificationsMvpPresenter<NotificationsMvpView>> provideNotificationsPresenterProvider;
        private Provider<CamerasMvpPresenter<CamerasMvpView>> provideCamerasPresenterProvider;
        private Provider<TvBoardMvpPresenter<TvBoardMvpView>> provideTvBoardPresenterProvider;
        private Provider<AlertHelpMeMvpPresenter<AlertHelpMeMvpView>> provideAlertHelpMePresenterProvider;
        private Provider<FeedbackMvpPresenter<FeedbackMvpView>> provideFeedbackPresenterProvider;
        private Provider<ResourcesMvpPresenter<ResourcesMvpView>> provideResourcesPresenterProvider;
        private Provider<PromoWizardMvpPresenter<PromoWizardMvpView>> providePromoWizardPresenterProvider;
        private Provider<PromoComboMvpPresenter<PromoComboMvpView>> providePromoInfoPresenterProvider;
        private Provider<SalesCounterMvpPresenter<SalesCounterMvpView>> provideSalesCounterPresenterProvider;
        private Provider<PlanFilterMvpPresenter<PlanFilterMvpView>> providePlanFilterPresenterProvider;
        private Provider<EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView>> provideEquipmentDocumentPresenterProvider;
        private Provider<EquipmentGridMvpPresenter<EquipmentGridMvpView>> provideEquipmentGridPresenterProvider;
        private Provider<EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView>> provideEquipmentEditQuantityPresenterProvider;

        /**
         * Every inject method fills members on the instance it is given and returns that same
         * object, so the caller can inject and use the result in one expression.
         */
        private DeliveryWizardFragment injectDeliveryWizardFragment(
                DeliveryWizardFragment instance) {
            // Base-class members go in before the fragment's own members. If preferencesHelper()
            // returns null, checkNotNull throws NullPointerException with the quoted message and
            // the presenter is never set.
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            DeliveryWizardFragment_MembersInjector.injectMPresenter(instance, this.provideDeliveryWizardPresenterProvider.get());
            return instance;
        }

        /**
         * Here the presenter is injected first, so a null preferences helper fails only after
         * mPresenter is already assigned and the fragment is left half-injected.
         */
        private OrderScreenFragment injectOrderScreenFragment(OrderScreenFragment instance) {
            OrderScreenFragment_MembersInjector.injectMPresenter(instance, this.provideOrderScreenPresenterProvider.get());
            OrderScreenFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private OrderSettingsFragment injectOrderSettingsFragment(OrderSettingsFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            OrderSettingsFragment_MembersInjector.injectMPresenter(instance, this.provideOrderSettingsPresenterProvider.get());
            return instance;
        }

        private OrderBoardFragment injectOrderBoardFragment(OrderBoardFragment instance) {
            OrderBoardFragment_MembersInjector.injectMPresenter(instance, this.provideOrderBoardPresenterProvider.get());
            OrderBoardFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * This fragment receives a preferences helper twice: once through the
         * BaseBottomSheetFragment injector and once through its own injector. Each call asks
         * applicationComponent again, so both fields hold whatever that method returns on each
         * call.
         */
        private BaseMarkingFragment injectBaseMarkingFragment(BaseMarkingFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // The presenter is set between the two helper injections; a null helper on the second
            // call leaves the base field and mPresenter set but the fragment's own helper field
            // empty.
            BaseMarkingFragment_MembersInjector.injectMPresenter(instance, this.provideBaseMarkingPresenterProvider.get());
            BaseMarkingFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private PendingReceiptsFragment injectPendingReceiptsFragment(
                PendingReceiptsFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            PendingReceiptsFragment_MembersInjector.injectMPresenter(instance, this.providePendingReceiptsPresenterProvider.get());
            return instance;
        }

        private OrderEditFragment injectOrderEditFragment(OrderEditFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            OrderEditFragment_MembersInjector.injectMPresenter(instance, this.provideOrderEditPresenterProvider.get());
            return instance;
        }

        private RequestEditQuantityFragment injectRequestEditQuantityFragment(
                RequestEditQuantityFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            RequestEditQuantityFragment_MembersInjector.injectMPresenter(instance, this.provideRequestEditQuantityPresenterProvider.get());
            return instance;
        }

        private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
            NotificationsFragment_MembersInjector.injectMPresenter(instance, this.provideNotificationsPresenterProvider.get());
            NotificationsFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Same double helper injection as BaseMarkingFragment; keep both calls if either field is
         * read by the fragment or its base class.
         */
        private CamerasFragment injectCamerasFragment(CamerasFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            CamerasFragment_MembersInjector.injectMPresenter(instance, this.provideCamerasPresenterProvider.get());
            // The second checkNotNull repeats the null check because preferencesHelper() is called
            // again rather than reusing the first result.
            CamerasFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The only fragment here that also gets shift storage; all three members are required and
         * any null aborts injection with NullPointerException.
         */
        private TvBoardFragment injectTvBoardFragment(TvBoardFragment instance) {
            TvBoardFragment_MembersInjector.injectMPresenter(instance, this.provideTvBoardPresenterProvider.get());
            TvBoardFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // shiftStorage() is checked like preferencesHelper(): a null return throws instead of
            // leaving the field null.
            TvBoardFragment_MembersInjector.injectShiftStorage(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.shiftStorage(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private AlertHelpMeFragment injectAlertHelpMeFragment(AlertHelpMeFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            AlertHelpMeFragment_MembersInjector.injectMPresenter(instance, this.provideAlertHelpMePresenterProvider.get());
            return instance;
        }

        private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            FeedbackFragment_MembersInjector.injectMPresenter(instance, this.provideFeedbackPresenterProvider.get());
            return instance;
        }

        private ResourcesFragment injectResourcesFragment(ResourcesFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            ResourcesFragment_MembersInjector.injectMPresenter(instance, this.provideResourcesPresenterProvider.get());
            return instance;
        }

        private PromoWizardFragment injectPromoWizardFragment(PromoWizardFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            PromoWizardFragment_MembersInjector.injectMPresenter(instance, this.providePromoWizardPresenterProvider.get());
            return instance;
        }

        /**
         * PromoComboFragment takes its presenter from providePromoInfoPresenterProvider; the
         * field's type, PromoComboMvpPresenter, is what ties them together, so rename both
         * together if either changes.
         */
        private PromoComboFragment injectPromoComboFragment(PromoComboFragment instance) {
            PromoComboFragment_MembersInjector.injectMPresenter(instance, this.providePromoInfoPresenterProvider.get());
            PromoComboFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            // Along with EquipmentGridFragment, one of two fragments that receive kassaService();
            // a null return throws before the method returns.
            PromoComboFragment_MembersInjector.injectKassaService(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.kassaService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Only the presenter is injected; this fragment gets no preferences helper from this
         * component, so it must not rely on one being set here.
         */
        private SalesCounterFragment injectSalesCounterFragment(SalesCounterFragment instance) {
            SalesCounterFragment_MembersInjector.injectMPresenter(instance, this.provideSalesCounterPresenterProvider.get());
            return instance;
        }

        private PlanFilterFragment injectPlanFilterFragment(PlanFilterFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            PlanFilterFragment_MembersInjector.injectMPresenter(instance, this.providePlanFilterPresenterProvider.get());
            return instance;
        }

        private EquipmentDocumentFragment injectEquipmentDocumentFragment(
                EquipmentDocumentFragment instance) {
            EquipmentDocumentFragment_MembersInjector.injectMPresenter(instance, this.provideEquipmentDocumentPresenterProvider.get());
            EquipmentDocumentFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Order is presenter, then preferences helper, then kassa service; a failing null check on
         * a later member leaves the earlier ones assigned.
         */
        private EquipmentGridFragment injectEquipmentGridFragment(EquipmentGridFragment instance) {
            EquipmentGridFragment_MembersInjector.injectMPresenter(instance, this.provideEquipmentGridPresenterProvider.get());
            EquipmentGridFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            EquipmentGridFragment_MembersInjector.injectKassaService(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.kassaService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base-class helper first, then presenter, matching the other bottom-sheet fragments; a
         * null helper stops injection before any presenter is created.
         */
        private EquipmentEditQuantityFragment injectEquipmentEditQuantityFragment(
                EquipmentEditQuantityFragment instance) {
            BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(DaggerActivityComponent.this.applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
            EquipmentEditQuantityFragment_MembersInjector.injectMPresenter(instance, this.provideEquipmentEditQuantityPresenterProvider.get());
            return instance;
        }
    }
}
