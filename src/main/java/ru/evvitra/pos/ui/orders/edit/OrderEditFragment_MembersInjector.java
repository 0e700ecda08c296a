/*
 * Fills the injected fields of an OrderEditFragment: injectMembers first sets the base class's
 * PreferencesHelper through that class's own injector, then sets mPresenter, pulling one value
 * from each provider on every call.
 */
package ru.evvitra.pos.ui.orders.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class OrderEditFragment_MembersInjector implements MembersInjector<OrderEditFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<OrderEditMvpPresenter<OrderEditMvpView>> mPresenterProvider;

  public OrderEditFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<OrderEditMvpPresenter<OrderEditMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderEditFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<OrderEditMvpPresenter<OrderEditMvpView>> mPresenterProvider) {
    return new OrderEditFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderEditFragment instance) {
    // The base-class field goes first, matching the superclass-before-subclass order of field
    // injection.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the field can be set directly with a given presenter without the providers; it
   * writes the package-visible field.
   */
  public static void injectMPresenter(
      OrderEditFragment instance, OrderEditMvpPresenter<OrderEditMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
