/*
 * Fills the fragment's injected fields. injectMembers takes one value from each provider, sets the
 * base class's preferences helper through that class's injector, and then sets the presenter.
 */
package ru.evvitra.pos.ui.shift.cash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class CashInOutFragment_MembersInjector implements MembersInjector<CashInOutFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Supplies mPresenter; whether each get() returns a new presenter or a shared one depends on how
   * the provider is bound.
   */
  private final Provider<CashInOutMvpPresenter<CashInOutMvpView>> mPresenterProvider;

  public CashInOutFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CashInOutMvpPresenter<CashInOutMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashInOutFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CashInOutMvpPresenter<CashInOutMvpView>> mPresenterProvider) {
    return new CashInOutFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CashInOutFragment instance) {
    // The base class field is set first, then this class's own field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can set the field without building an injector; it writes the
   * package-private field, which requires this class to share the fragment's package.
   */
  public static void injectMPresenter(CashInOutFragment instance,
      CashInOutMvpPresenter<CashInOutMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
