/*
 * Fills an OrderPayContainerFragment's injectable fields from Dagger providers: the inherited
 * PreferencesHelper first, then the presenter, each taken from its provider at the moment of
 * injection.
 */
package ru.evvitra.pos.ui.orders.pay.container;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class OrderPayContainerFragment_MembersInjector implements MembersInjector<OrderPayContainerFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<OrderPayContainerMvpPresenter<OrderPayContainerMvpView>> mPresenterProvider;

  public OrderPayContainerFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<OrderPayContainerMvpPresenter<OrderPayContainerMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor; the providers are kept and queried again on every
   * injectMembers call.
   */
  public static MembersInjector<OrderPayContainerFragment> create(Provider<PreferencesHelper> preferencesHelperProvider, Provider<OrderPayContainerMvpPresenter<OrderPayContainerMvpView>> mPresenterProvider) {
    return new OrderPayContainerFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPayContainerFragment instance) {
    // The superclass field is set through BaseBottomSheetFragment's own injector, before the
    // subclass field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why mPresenter in the fragment must not be private.
   */
  public static void injectMPresenter(OrderPayContainerFragment instance, OrderPayContainerMvpPresenter<OrderPayContainerMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
