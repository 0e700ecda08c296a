/*
 * Fills the fragment's two injected fields, the presenter and the preferences helper, from
 * providers. injectMembers pulls a value from each provider on every call and assigns it directly,
 * so those fields must stay non-private and in this package.
 */
package ru.evvitra.pos.ui.orders.board;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class OrderBoardFragment_MembersInjector implements MembersInjector<OrderBoardFragment> {
  /**
   * Each provider is held as passed, and its value is resolved only when injectMembers runs.
   */
  private final Provider<OrderBoardMvpPresenter<OrderBoardMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public OrderBoardFragment_MembersInjector(
      Provider<OrderBoardMvpPresenter<OrderBoardMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<OrderBoardFragment> create(
      Provider<OrderBoardMvpPresenter<OrderBoardMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new OrderBoardFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(OrderBoardFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(OrderBoardFragment instance,
      OrderBoardMvpPresenter<OrderBoardMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(OrderBoardFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
