/*
 * Fills the two @Inject fields of OrderScreenFragment from Dagger providers. injectMembers asks
 * each provider for a value on every call and assigns the presenter first, then the preferences
 * helper, through the static inject methods.
 */
package ru.evvitra.pos.ui.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class OrderScreenFragment_MembersInjector implements MembersInjector<OrderScreenFragment> {
  private final Provider<OrderScreenMvpPresenter<OrderScreenMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public OrderScreenFragment_MembersInjector(
      Provider<OrderScreenMvpPresenter<OrderScreenMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<OrderScreenFragment> create(
      Provider<OrderScreenMvpPresenter<OrderScreenMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new OrderScreenFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(OrderScreenFragment instance) {
    // Whether repeated calls yield the same presenter depends on the scope of the provider, not on
    // this class.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(OrderScreenFragment instance,
      OrderScreenMvpPresenter<OrderScreenMvpView> mPresenter) {
    // Writes the field directly, which needs the field to be at least package-visible.
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(OrderScreenFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
