/*
 * Fills in the fragment's injected fields from two providers: the preferences helper declared in
 * the base bottom-sheet class and the presenter declared in the fragment. Each injectMembers call
 * takes one value from each provider and sets the base-class field first.
 */
package ru.evvitra.pos.ui.orders.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class OrderSettingsFragment_MembersInjector implements MembersInjector<OrderSettingsFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<OrderSettingsMvpPresenter<OrderSettingsMvpView>> mPresenterProvider;

  public OrderSettingsFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<OrderSettingsMvpPresenter<OrderSettingsMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the two providers in a new injector; same result as calling the constructor.
   */
  public static MembersInjector<OrderSettingsFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<OrderSettingsMvpPresenter<OrderSettingsMvpView>> mPresenterProvider) {
    return new OrderSettingsFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderSettingsFragment instance) {
    // The base-class field is set through the base injector's static helper, then the presenter
    // field through injectMPresenter.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderSettingsFragment instance,
      OrderSettingsMvpPresenter<OrderSettingsMvpView> mPresenter) {
    // A direct field write; it compiles because mPresenter is package-private and this class is in
    // the same package.
    instance.mPresenter = mPresenter;
  }
}
