package ru.evvitra.pos.di.component;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;
import ru.evvitra.pos.ui.check.CheckFragment;
import ru.evvitra.pos.ui.check.CheckFragment_MembersInjector;
import ru.evvitra.pos.ui.check.CheckMvpPresenter;
import ru.evvitra.pos.ui.check.CheckMvpView;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment_MembersInjector;
import ru.evvitra.pos.ui.check.cash.PayCashFragment;
import ru.evvitra.pos.ui.check.cash.PayCashFragment_MembersInjector;
import ru.evvitra.pos.ui.check.cash.PayCashMvpPresenter;
import ru.evvitra.pos.ui.check.cash.PayCashMvpView;
import ru.evvitra.pos.ui.check.edit.EditPositionFragment;
import ru.evvitra.pos.ui.check.edit.EditPositionFragment_MembersInjector;
import ru.evvitra.pos.ui.check.edit.EditPositionMvpPresenter;
import ru.evvitra.pos.ui.check.edit.EditPositionMvpView;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoFragment;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoFragment_MembersInjector;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoMvpPresenter;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoMvpView;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityFragment;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityFragment_MembersInjector;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityMvpPresenter;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityMvpView;
import ru.evvitra.pos.ui.check.modifier.ModifiersFragment;
import ru.evvitra.pos.ui.check.modifier.ModifiersFragment_MembersInjector;
import ru.evvitra.pos.ui.check.modifier.ModifiersMvpPresenter;
import ru.evvitra.pos.ui.check.modifier.ModifiersMvpView;
import ru.evvitra.pos.ui.client.ClientFragment;
import ru.evvitra.pos.ui.client.ClientFragment_MembersInjector;
import ru.evvitra.pos.ui.client.ClientMvpPresenter;
import ru.evvitra.pos.ui.client.ClientMvpView;
import ru.evvitra.pos.ui.journal.check.JournalCheckFragment;
import ru.evvitra.pos.ui.journal.check.JournalCheckFragment_MembersInjector;
import ru.evvitra.pos.ui.journal.check.JournalCheckMvpPresenter;
import ru.evvitra.pos.ui.journal.check.JournalCheckMvpView;
import ru.evvitra.pos.ui.journal.list.ReceiptsListFragment;
import ru.evvitra.pos.ui.journal.list.ReceiptsListFragment_MembersInjector;
import ru.evvitra.pos.ui.journal.list.ReceiptsListMvpPresenter;
import ru.evvitra.pos.ui.journal.list.ReceiptsListMvpView;
import ru.evvitra.pos.ui.login.auth.AuthUsersFragment;
import ru.evvitra.pos.ui.login.auth.AuthUsersFragment_MembersInjector;
import ru.evvitra.pos.ui.login.auth.AuthUsersMvpPresenter;
import ru.evvitra.pos.ui.login.auth.AuthUsersMvpView;
import ru.evvitra.pos.ui.login.recent.RecentUsersFragment;
import ru.evvitra.pos.ui.login.recent.RecentUsersFragment_MembersInjector;
import ru.evvitra.pos.ui.login.recent.RecentUsersMvpPresenter;
import ru.evvitra.pos.ui.login.recent.RecentUsersMvpView;
import ru.evvitra.pos.ui.login.search.SearchUsersFragment;
import ru.evvitra.pos.ui.login.search.SearchUsersFragment_MembersInjector;
import ru.evvitra.pos.ui.login.search.SearchUsersMvpPresenter;
import ru.evvitra.pos.ui.login.search.SearchUsersMvpView;
import ru.evvitra.pos.ui.pay.status.PayStatusFragment;
import ru.evvitra.pos.ui.pay.status.PayStatusFragment_MembersInjector;
import ru.evvitra.pos.ui.pay.status.PayStatusMvpPresenter;
import ru.evvitra.pos.ui.pay.status.PayStatusMvpView;
import ru.evvitra.pos.ui.promo.list.PromoListFragment;
import ru.evvitra.pos.ui.promo.list.PromoListFragment_MembersInjector;
import ru.evvitra.pos.ui.promo.list.PromoListMvpPresenter;
import ru.evvitra.pos.ui.promo.list.PromoListMvpView;
import ru.evvitra.pos.ui.settings.SettingsFragment;
import ru.evvitra.pos.ui.settings.SettingsFragment_MembersInjector;
import ru.evvitra.pos.ui.settings.SettingsMvpPresenter;
import ru.evvitra.pos.ui.settings.SettingsMvpView;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsFragment;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsFragment_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsMvpView;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectFragment;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectFragment_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectMvpView;
import ru.evvitra.pos.ui.shift.action.ShiftActionFragment;
import ru.evvitra.pos.ui.shift.action.ShiftActionFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.action.ShiftActionMvpPresenter;
import ru.evvitra.pos.ui.shift.action.ShiftActionMvpView;
import ru.evvitra.pos.ui.shift.cash.CashInOutFragment;
import ru.evvitra.pos.ui.shift.cash.CashInOutFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.cash.CashInOutMvpPresenter;
import ru.evvitra.pos.ui.shift.cash.CashInOutMvpView;
import ru.evvitra.pos.ui.shift.report.ShiftReportFragment;
import ru.evvitra.pos.ui.shift.report.ShiftReportFragment_MembersInjector;
import ru.evvitra.pos.ui.shift.report.ShiftReportMvpPresenter;
import ru.evvitra.pos.ui.shift.report.ShiftReportMvpView;
import ru.evvitra.pos.ui.store.StoresFragment;
import ru.evvitra.pos.ui.store.StoresFragment_MembersInjector;
import ru.evvitra.pos.ui.store.StoresMvpPresenter;
import ru.evvitra.pos.ui.store.StoresMvpView;

/**
 * Activity-level component. Every non-presenter dependency given to fragments is read from the
 * application component on each injection, not cached in this class.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * This is the only source for the preferences helper, kassa service, device repository, auth
   * service and Gson. Each access goes through a null check before injection.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Nested component that holds the presenter providers and injects
   * dependencies into the app's fragments.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * There is one presenter provider per fragment screen. Each is typed by the screen's view
     * interface, so a provider cannot be handed to a fragment of another screen without a compile
     * error.
     */
    private Provider<SearchUsersMvpPresenter<SearchUsersMvpView>>
            provideSearchUsersPresenterProvider;

    private Provider<RecentUsersMvpPresenter<RecentUsersMvpView>>
            provideRecentUsersPresenterProvider;

    private Provider<AuthUsersMvpPresenter<AuthUsersMvpView>>
            provideAuthUsersPresenterProvider;

    private Provider<StoresMvpPresenter<StoresMvpView>> provideStoresPresenterProvider;

    private Provider<PromoListMvpPresenter<PromoListMvpView>>
            provideDiscountsPresenterProvider;

    private Provider<EditPositionMvpPresenter<EditPositionMvpView>>
            provideEditPositionPresenterProvider;

    private Provider<EditPromoMvpPresenter<EditPromoMvpView>>
            provideEditDiscountsPresenterProvider;

    private Provider<ClientMvpPresenter<ClientMvpView>> provideClientPresenterProvider;

    private Provider<ShiftActionMvpPresenter<ShiftActionMvpView>>
            provideShiftActionPresenterProvider;

    private Provider<CheckMvpPresenter<CheckMvpView>> provideCheckPresenterProvider;

    private Provider<PayCashMvpPresenter<PayCashMvpView>> providePayCashPresenterProvider;

    private Provider<PayStatusMvpPresenter<PayStatusMvpView>> providePayStatusPresenterProvider;

    private Provider<CashInOutMvpPresenter<CashInOutMvpView>>
            provideCashInOutPresenterProvider;

    private Provider<DevicesSettingsMvpPresenter<DevicesSettingsMvpView>>
            provideDevicesSettingsPresenterProvider;

    private Provider<DeviceSelectMvpPresenter<DeviceSelectMvpView>>
            provideDeviceSelectPresenterProvider;

    private Provider<SettingsMvpPresenter<SettingsMvpView>>
            provideSettingsPresenterProvider;

    private Provider<ShiftReportMvpPresenter<ShiftReportMvpView>>
            provideShiftReportPresenterProvider;

    private Provider<ReceiptsListMvpPresenter<ReceiptsListMvpView>>
            provideReceiptsListPresenterProvider;

    private Provider<JournalCheckMvpPresenter<JournalCheckMvpView>>
            provideJournalCheckPresenterProvider;

    private Provider<ModifiersMvpPresenter<ModifiersMvpView>>
            provideModifiersPresenterProvider;

    private Provider<EditQuantityMvpPresenter<EditQuantityMvpView>>
            provideEditQuantityPresenterProvider;

    /**
     * The base bottom-sheet injector runs before the fragment's own injector, and each inject
     * method returns the same instance it was given so the caller can use it directly. The other
     * bottom-sheet fragments below follow the same order.
     */
    private StoresFragment injectStoresFragment(StoresFragment instance) {
      // checkNotNull throws a NullPointerException with this message if the application component
      // returns null. Injection then stops here and the presenter below is never set, so the
      // fragment must not be used after such a failure.
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // Each injection calls get() exactly once. Whether two fragment instances share a presenter
      // depends on how the provider is bound, not on this method.
      StoresFragment_MembersInjector.injectMPresenter(
              instance, provideStoresPresenterProvider.get());
      return instance;
    }

    private ReceiptsListFragment injectReceiptsListFragment(ReceiptsListFragment instance) {
      // Here the presenter is set before the preferences helper. Both are the fragment's own
      // members, so the order only matters if a null check below fails: the presenter is then
      // already set while the helper is not.
      ReceiptsListFragment_MembersInjector.injectMPresenter(instance,
              provideReceiptsListPresenterProvider.get());
      ReceiptsListFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private ClientFragment injectClientFragment(ClientFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      ClientFragment_MembersInjector.injectMPresenter(
              instance, provideClientPresenterProvider.get());
      // ClientFragment receives the preferences helper a second time, here through its own
      // injector, after the base injector has already set it. Each injector asks the application
      // component again, so removing either call leaves the matching field unset even though the
      // other one is filled.
      ClientFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      ClientFragment_MembersInjector.injectKassaService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.kassaService(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private ModifiersFragment injectModifiersFragment(ModifiersFragment instance) {
      ModifiersFragment_MembersInjector.injectMPresenter(instance,
              provideModifiersPresenterProvider.get());
      ModifiersFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private EditQuantityFragment injectEditQuantityFragment(EditQuantityFragment instance) {
      // EditQuantityFragment receives only its presenter. Any other member it reads must be
      // supplied some other way.
      EditQuantityFragment_MembersInjector.injectMPresenter(instance,
              provideEditQuantityPresenterProvider.get());
      return instance;
    }

    private CheckFragment injectCheckFragment(CheckFragment instance) {
      BaseCheckFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The BaseCheckFragment injector runs before the CheckFragment injector, so base-level
      // members are set before any subclass member. Keep new base-level injections in this leading
      // group.
      BaseCheckFragment_MembersInjector.injectKassaService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.kassaService(),
                      "Cannot return null from a non-@Nullable component method"));
      CheckFragment_MembersInjector.injectMPresenter(
              instance, provideCheckPresenterProvider.get());
      // The kassa service is requested again for CheckFragment's own field, separately from the
      // base injection above. Both calls must stay, because each injector fills a different
      // member.
      CheckFragment_MembersInjector.injectKassaService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.kassaService(),
                      "Cannot return null from a non-@Nullable component method"));
      CheckFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      // The device repository is requested only for CheckFragment. JournalCheckFragment shares the
      // BaseCheckFragment injection but does not receive it.
      CheckFragment_MembersInjector.injectDeviceRepository(instance, Preconditions.checkNotNull(
              DaggerActivityComponent.this.applicationComponent.deviceRepository(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private PayCashFragment injectPayCashFragment(PayCashFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      PayCashFragment_MembersInjector.injectMPresenter(
              instance, providePayCashPresenterProvider.get());
      return instance;
    }

    private PayStatusFragment injectPayStatusFragment(PayStatusFragment instance) {
      // PayStatusFragment, PayCashFragment and CashInOutFragment use the bottom-sheet base
      // injection only. Their own injector sets nothing but the presenter.
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      PayStatusFragment_MembersInjector.injectMPresenter(
              instance, providePayStatusPresenterProvider.get());
      return instance;
    }

    private CashInOutFragment injectCashInOutFragment(CashInOutFragment instance) {
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      CashInOutFragment_MembersInjector.injectMPresenter(
              instance, provideCashInOutPresenterProvider.get());
      return instance;
    }

    private DevicesSettingsFragment injectDevicesSettingsFragment(
            DevicesSettingsFragment instance) {
      // DevicesSettingsFragment receives Gson and its presenter but no preferences helper. It is
      // the only fragment here that gets Gson.
      DevicesSettingsFragment_MembersInjector.injectGson(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.gson(),
                      "Cannot return null from a non-@Nullable component method"));
      DevicesSettingsFragment_MembersInjector.injectMPresenter(instance,
              provideDevicesSettingsPresenterProvider.get());
      return instance;
    }

    private DeviceSelectFragment injectDeviceSelectFragment(DeviceSelectFragment instance) {
      // DeviceSelectFragment follows the bottom-sheet order: the base helper first, then its
      // presenter from the device-select provider.
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      DeviceSelectFragment_MembersInjector.injectMPresenter(instance,
              provideDeviceSelectPresenterProvider.get());
      return instance;
    }

    private ShiftActionFragment injectShiftActionFragment(ShiftActionFragment instance) {
      ShiftActionFragment_MembersInjector.injectMPresenter(instance,
              provideShiftActionPresenterProvider.get());
      ShiftActionFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private ShiftReportFragment injectShiftReportFragment(ShiftReportFragment instance) {
      // ShiftReportFragment, ShiftActionFragment, SettingsFragment and ModifiersFragment all set
      // the presenter before the helper. A null helper leaves them with a presenter but no helper.
      ShiftReportFragment_MembersInjector.injectMPresenter(instance,
              provideShiftReportPresenterProvider.get());
      ShiftReportFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectMPresenter(
              instance, provideSettingsPresenterProvider.get());
      SettingsFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private EditPromoFragment injectEditPromoFragment(EditPromoFragment instance) {
      // EditPromoFragment takes its presenter from the "edit discounts" provider and receives
      // nothing else. No preferences helper or service is set on it.
      EditPromoFragment_MembersInjector.injectMPresenter(instance,
              provideEditDiscountsPresenterProvider.get());
      return instance;
    }

    private EditPositionFragment injectEditPositionFragment(EditPositionFragment instance) {
      // EditPositionFragment gets the helper only through the base injector, followed by its
      // presenter.
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      EditPositionFragment_MembersInjector.injectMPresenter(instance,
              provideEditPositionPresenterProvider.get());
      return instance;
    }

    private JournalCheckFragment injectJournalCheckFragment(JournalCheckFragment instance) {
      // JournalCheckFragment shares the BaseCheckFragment injection with CheckFragment. Base
      // members are set first here as well.
      BaseCheckFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      BaseCheckFragment_MembersInjector.injectKassaService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.kassaService(),
                      "Cannot return null from a non-@Nullable component method"));
      JournalCheckFragment_MembersInjector.injectMPresenter(instance,
              provideJournalCheckPresenterProvider.get());
      // This repeats the kassa service request for JournalCheckFragment's own member, as
      // CheckFragment does. The base injection at the top does not cover it.
      JournalCheckFragment_MembersInjector.injectKassaService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.kassaService(),
                      "Cannot return null from a non-@Nullable component method"));
      // JournalCheckFragment is the only fragment here that receives the auth service. If the
      // application component returns null, it fails the same way as the other dependencies.
      JournalCheckFragment_MembersInjector.injectAuthService(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.authService(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private SearchUsersFragment injectSearchUsersFragment(SearchUsersFragment instance) {
      // The preferences helper is set before the presenter. A null helper therefore aborts
      // injection before a presenter is ever requested from the provider.
      SearchUsersFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      SearchUsersFragment_MembersInjector.injectMPresenter(instance,
              provideSearchUsersPresenterProvider.get());
      return instance;
    }

    private RecentUsersFragment injectRecentUsersFragment(RecentUsersFragment instance) {
      RecentUsersFragment_MembersInjector.injectMPresenter(instance,
              provideRecentUsersPresenterProvider.get());
      RecentUsersFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private AuthUsersFragment injectAuthUsersFragment(AuthUsersFragment instance) {
      // This uses the same order as SearchUsersFragment: the helper first, then the presenter. A
      // null helper means the presenter provider is never called.
      AuthUsersFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      AuthUsersFragment_MembersInjector.injectMPresenter(instance,
              provideAuthUsersPresenterProvider.get());
      return instance;
    }

    private PromoListFragment injectPromoListFragment(PromoListFragment instance) {
      // The "discounts" provider is the one that supplies the PromoListFragment presenter.
      // Provider names and fragment names do not match here.
      PromoListFragment_MembersInjector.injectMPresenter(instance,
              provideDiscountsPresenterProvider.get());
      PromoListFragment_MembersInjector.injectPreferencesHelper(instance,
              Preconditions.checkNotNull(
                      DaggerActivityComponent.this.applicationComponent.preferencesHelper(),
                      "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
