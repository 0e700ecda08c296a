package ru.evvitra.pos.di.component;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptFragment;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptFragment_MembersInjector;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptMvpPresenter;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptMvpView;
import ru.evvitra.pos.ui.expires.ExpiresWizardFragment;
import ru.evvitra.pos.ui.expires.ExpiresWizardFragment_MembersInjector;
import ru.evvitra.pos.ui.expires.ExpiresWizardMvpPresenter;
import ru.evvitra.pos.ui.expires.ExpiresWizardMvpView;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardFragment;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardMvpView;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawFragment;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.raw.InventoryRawMvpView;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckFragment;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.recheck.InventoryRecheckMvpView;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisFragment;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.semis.InventorySemisMvpView;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardFragment;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpView;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesFragment;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesMvpView;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionFragment;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.correction.InventoryCorrectionMvpView;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeFragment;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeFragment_MembersInjector;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeMvpView;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingFragment;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingMvpView;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateFragment;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateMvpPresenter;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateMvpView;
import ru.evvitra.pos.ui.marking.state.EgaisStatusFragment;
import ru.evvitra.pos.ui.marking.state.EgaisStatusFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.state.EgaisStatusMvpPresenter;
import ru.evvitra.pos.ui.marking.state.EgaisStatusMvpView;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingFragment;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingFragment_MembersInjector;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingMvpView;
import ru.evvitra.pos.ui.move.AmountsToAddressFragment;
import ru.evvitra.pos.ui.move.AmountsToAddressFragment_MembersInjector;
import ru.evvitra.pos.ui.move.AmountsToAddressMvpPresenter;
import ru.evvitra.pos.ui.move.AmountsToAddressMvpView;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmFragment;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmMvpPresenter;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmMvpView;
import ru.evvitra.pos.ui.shipment.ShipmentFragment;
import ru.evvitra.pos.ui.shipment.ShipmentFragment_MembersInjector;
import ru.evvitra.pos.ui.shipment.ShipmentMvpPresenter;
import ru.evvitra.pos.ui.shipment.ShipmentMvpView;
import ru.evvitra.pos.ui.timesheet.TimeSheetFragment;
import ru.evvitra.pos.ui.timesheet.TimeSheetFragment_MembersInjector;
import ru.evvitra.pos.ui.timesheet.TimeSheetMvpPresenter;
import ru.evvitra.pos.ui.timesheet.TimeSheetMvpView;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursFragment;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursFragment_MembersInjector;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursMvpPresenter;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursMvpView;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeFragment;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeFragment_MembersInjector;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeMvpPresenter;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeMvpView;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListFragment;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListFragment_MembersInjector;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListMvpPresenter;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListMvpView;

/**
 * Holds the parent application component that the inner fragment component draws its shared
 * dependencies from.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of the preferences helper for every fragment injected by the inner component. The inner
   * class is non-static so that it can read this field.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Holds one presenter provider per fragment type and copies dependencies into a fragment after
   * it has been created. Every provider field is read with get() and none is final, so all of them
   * must be assigned before any inject method runs, or that method throws NullPointerException.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Each provider field is read only by the inject method of the matching fragment type, with
     * one get() per injection. Whether repeated calls return the same presenter depends on how the
     * provider was built.
     */
    private Provider<ShipmentMvpPresenter<ShipmentMvpView>> provideShipmentPresenterProvider;

    private Provider<AmountsToAddressMvpPresenter<AmountsToAddressMvpView>>
        provideAmountsToAddressPresenterProvider;

    private Provider<ExpiresWizardMvpPresenter<ExpiresWizardMvpView>>
        provideExpiresWizardPresenterProvider;

    private Provider<TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView>>
        provideTobaccoMarkingPresenterProvider;

    private Provider<EgaisMarkingMvpPresenter<EgaisMarkingMvpView>>
        provideEgaisMarkingPresenterProvider;

    private Provider<EgaisStatusMvpPresenter<EgaisStatusMvpView>>
        provideEgaisStatusPresenterProvider;

    private Provider<InventoryWizardMvpPresenter<InventoryWizardMvpView>>
        provideInventoryWizardPresenterProvider;

    private Provider<InventoryTypeMvpPresenter<InventoryTypeMvpView>>
        provideInventoryTypePresenterProvider;

    private Provider<InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView>>
        provideInventoryCategoriesPresenterProvider;

    private Provider<InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView>>
        provideInventoryCorrectionPresenterProvider;

    private Provider<InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView>>
        provideInventoryConfirmWizardPresenterProvider;

    private Provider<InventorySemisMvpPresenter<InventorySemisMvpView>>
        provideInventorySemisPresenterProvider;

    private Provider<InventoryRawMvpPresenter<InventoryRawMvpView>>
        provideInventoryRawPresenterProvider;

    private Provider<InventoryRecheckMvpPresenter<InventoryRecheckMvpView>>
        provideInventoryRecheckPresenterProvider;

    /**
     * Despite its name, this provider supplies the presenter for ShiftConfirmFragment.
     */
    private Provider<ShiftConfirmMvpPresenter<ShiftConfirmMvpView>>
        provideShiftInventoryConfirmPresenterProvider;

    private Provider<TimeSheetMvpPresenter<TimeSheetMvpView>> provideTimeSheetPresenterProvider;

    private Provider<TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView>>
        provideTimeSheetHoursPresenterProvider;

    private Provider<TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView>>
        provideTimeSheetTimePresenterProvider;

    private Provider<GiftCertificateMvpPresenter<GiftCertificateMvpView>>
        provideGiftCertificatePresenterProvider;

    private Provider<EdoDocsListMvpPresenter<EdoDocsListMvpView>>
        provideEdoDocsListPresenterProvider;

    private Provider<ElectronReceiptMvpPresenter<ElectronReceiptMvpView>>
        provideElectronReceiptPresenterProvider;

    private AmountsToAddressFragment injectAmountsToAddressFragment(AmountsToAddressFragment instance) {
      // Superclass fields are filled before the fragment's own fields, so a subclass setter that
      // reads the base field sees it already set. This fragment holds two separate preferences
      // helper fields, one on BaseBottomSheetFragment and one of its own, and each gets its own
      // call to preferencesHelper().
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      AmountsToAddressFragment_MembersInjector.injectMPresenter(instance, provideAmountsToAddressPresenterProvider.get());
      // If preferencesHelper() returns null, checkNotNull throws NullPointerException with the
      // given message, before any later field is set. The fragment is then left with the base
      // field and presenter already assigned.
      AmountsToAddressFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Same three steps as the amounts fragment, in the same order: base helper, then presenter,
     * then the fragment's own helper.
     */
    private TobaccoMarkingFragment injectTobaccoMarkingFragment(TobaccoMarkingFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      TobaccoMarkingFragment_MembersInjector.injectMPresenter(instance, provideTobaccoMarkingPresenterProvider.get());
      TobaccoMarkingFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private EgaisMarkingFragment injectEgaisMarkingFragment(EgaisMarkingFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      EgaisMarkingFragment_MembersInjector.injectMPresenter(instance, provideEgaisMarkingPresenterProvider.get());
      EgaisMarkingFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Sets the base preferences helper and the presenter only, with no fragment-level helper.
     */
    private EgaisStatusFragment injectEgaisStatusFragment(EgaisStatusFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      EgaisStatusFragment_MembersInjector.injectMPresenter(instance, provideEgaisStatusPresenterProvider.get());
      return instance;
    }

    /**
     * Sets the base preferences helper first, then the wizard presenter.
     */
    private InventoryWizardFragment injectInventoryWizardFragment(InventoryWizardFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      InventoryWizardFragment_MembersInjector.injectMPresenter(instance, provideInventoryWizardPresenterProvider.get());
      return instance;
    }

    /**
     * Sets only the presenter here, with no preferences helper injection. The same holds for the
     * categories, correction, semis, raw and recheck fragments below.
     */
    private InventoryTypeFragment injectInventoryTypeFragment(InventoryTypeFragment instance) {
      InventoryTypeFragment_MembersInjector.injectMPresenter(instance, provideInventoryTypePresenterProvider.get());
      return instance;
    }

    private InventoryCategoriesFragment injectInventoryCategoriesFragment(
        InventoryCategoriesFragment instance) {
      InventoryCategoriesFragment_MembersInjector.injectMPresenter(instance, provideInventoryCategoriesPresenterProvider.get());
      return instance;
    }

    private InventoryCorrectionFragment injectInventoryCorrectionFragment(
        InventoryCorrectionFragment instance) {
      InventoryCorrectionFragment_MembersInjector.injectMPresenter(instance, provideInventoryCorrectionPresenterProvider.get());
      return instance;
    }

    private InventoryConfirmWizardFragment injectInventoryConfirmWizardFragment(
        InventoryConfirmWizardFragment instance) {
      // The base preferences helper comes first, as in the other confirm and wizard screens.
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      InventoryConfirmWizardFragment_MembersInjector.injectMPresenter(instance, provideInventoryConfirmWizardPresenterProvider.get());
      return instance;
    }

    private InventorySemisFragment injectInventorySemisFragment(InventorySemisFragment instance) {
      InventorySemisFragment_MembersInjector.injectMPresenter(instance, provideInventorySemisPresenterProvider.get());
      return instance;
    }

    private InventoryRawFragment injectInventoryRawFragment(InventoryRawFragment instance) {
      InventoryRawFragment_MembersInjector.injectMPresenter(instance, provideInventoryRawPresenterProvider.get());
      return instance;
    }

    private InventoryRecheckFragment injectInventoryRecheckFragment(
        InventoryRecheckFragment instance) {
      InventoryRecheckFragment_MembersInjector.injectMPresenter(instance, provideInventoryRecheckPresenterProvider.get());
      return instance;
    }

    private ShiftConfirmFragment injectShiftConfirmFragment(ShiftConfirmFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      // The shift confirm fragment takes its presenter from the provider named for shift inventory
      // confirm.
      ShiftConfirmFragment_MembersInjector.injectMPresenter(instance, provideShiftInventoryConfirmPresenterProvider.get());
      return instance;
    }

    /**
     * Sets no base-class helper. The presenter is set before the fragment's own preferences
     * helper, the reverse of the order used for the amounts, tobacco, alcohol and gift certificate
     * fragments.
     */
    private TimeSheetFragment injectTimeSheetFragment(TimeSheetFragment instance) {
      TimeSheetFragment_MembersInjector.injectMPresenter(instance, provideTimeSheetPresenterProvider.get());
      TimeSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private TimeSheetHoursFragment injectTimeSheetHoursFragment(TimeSheetHoursFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      TimeSheetHoursFragment_MembersInjector.injectMPresenter(instance, provideTimeSheetHoursPresenterProvider.get());
      return instance;
    }

    private TimeSheetTimeFragment injectTimeSheetTimeFragment(TimeSheetTimeFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      TimeSheetTimeFragment_MembersInjector.injectMPresenter(instance, provideTimeSheetTimePresenterProvider.get());
      return instance;
    }

    /**
     * Uses the same double-helper pattern as the amounts fragment, with the base field, then the
     * presenter, then its own field.
     */
    private GiftCertificateFragment injectGiftCertificateFragment(GiftCertificateFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      GiftCertificateFragment_MembersInjector.injectMPresenter(instance, provideGiftCertificatePresenterProvider.get());
      GiftCertificateFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private EdoDocsListFragment injectEdoDocsListFragment(EdoDocsListFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      EdoDocsListFragment_MembersInjector.injectMPresenter(instance, provideEdoDocsListPresenterProvider.get());
      return instance;
    }

    private ElectronReceiptFragment injectElectronReceiptFragment(
        ElectronReceiptFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      ElectronReceiptFragment_MembersInjector.injectMPresenter(instance, provideElectronReceiptPresenterProvider.get());
      return instance;
    }

    /**
     * Follows the base helper, then presenter pattern. The same instance that was passed in is
     * returned, so callers can chain calls on it.
     */
    private ShipmentFragment injectShipmentFragment(ShipmentFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      ShipmentFragment_MembersInjector.injectMPresenter(instance, provideShipmentPresenterProvider.get());
      return instance;
    }

    private ExpiresWizardFragment injectExpiresWizardFragment(ExpiresWizardFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      ExpiresWizardFragment_MembersInjector.injectMPresenter(instance, provideExpiresWizardPresenterProvider.get());
      return instance;
    }

  }
}
