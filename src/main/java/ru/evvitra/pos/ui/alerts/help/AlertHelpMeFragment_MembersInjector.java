/*
 * Fills an AlertHelpMeFragment's injected fields from two providers: first the base class's
 * PreferencesHelper through BaseBottomSheetFragment_MembersInjector, then the presenter. Each
 * injectMembers call asks each provider for a value, so whether the fragment gets a shared or a
 * fresh instance depends on that provider's scope. injectMPresenter assigns the field directly,
 * which works because the field is package-private and in the same package.
 */
package ru.evvitra.pos.ui.alerts.help;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class AlertHelpMeFragment_MembersInjector
    implements MembersInjector<AlertHelpMeFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AlertHelpMeMvpPresenter<AlertHelpMeMvpView>> mPresenterProvider;

  public AlertHelpMeFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AlertHelpMeMvpPresenter<AlertHelpMeMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlertHelpMeFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AlertHelpMeMvpPresenter<AlertHelpMeMvpView>> mPresenterProvider) {
    return new AlertHelpMeFragment_MembersInjector(
        preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AlertHelpMeFragment instance) {
    // The superclass field is set before the subclass field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      AlertHelpMeFragment instance,
      AlertHelpMeMvpPresenter<AlertHelpMeMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
