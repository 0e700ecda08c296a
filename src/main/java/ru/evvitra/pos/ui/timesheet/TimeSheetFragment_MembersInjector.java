/*
 * Fills a TimeSheetFragment's presenter and preferences fields from two providers. injectMembers
 * fetches one value from each provider and assigns it, and the static inject methods assign either
 * field directly.
 */
package ru.evvitra.pos.ui.timesheet;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class TimeSheetFragment_MembersInjector implements MembersInjector<TimeSheetFragment> {
  private final Provider<TimeSheetMvpPresenter<TimeSheetMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TimeSheetFragment_MembersInjector(
      Provider<TimeSheetMvpPresenter<TimeSheetMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<TimeSheetFragment> create(
      Provider<TimeSheetMvpPresenter<TimeSheetMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new TimeSheetFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(TimeSheetFragment instance) {
    // Each call asks the provider again, so whether the same instance is reused depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class is in the
   * fragment's package.
   */
  public static void injectMPresenter(TimeSheetFragment instance,
      TimeSheetMvpPresenter<TimeSheetMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(TimeSheetFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
