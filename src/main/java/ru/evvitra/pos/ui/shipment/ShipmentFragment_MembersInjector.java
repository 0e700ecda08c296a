/*
 * Fills a ShipmentFragment's injectable fields from the two Provider sources it is built with.
 * injectMembers first sets the PreferencesHelper field through the base class injector, then sets
 * mPresenter. Each call asks the providers for a value.
 */
package ru.evvitra.pos.ui.shipment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class ShipmentFragment_MembersInjector implements MembersInjector<ShipmentFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ShipmentMvpPresenter<ShipmentMvpView>> mPresenterProvider;

  public ShipmentFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShipmentMvpPresenter<ShipmentMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShipmentFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShipmentMvpPresenter<ShipmentMvpView>> mPresenterProvider) {
    return new ShipmentFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ShipmentFragment instance) {
    // The inherited field is filled first through BaseBottomSheetFragment's injector, and the
    // fragment's own presenter field comes after it.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShipmentFragment instance,
      ShipmentMvpPresenter<ShipmentMvpView> mPresenter) {
    // Writes the package-visible field directly. This is why mPresenter in ShipmentFragment is not
    // private.
    instance.mPresenter = mPresenter;
  }
}
