/*
 * Dagger members injector for the time-sheet fragment. injectMembers first fills the preferences
 * helper declared in the base fragment, then sets the fragment's presenter field, taking one value
 * from each provider per call.
 */
package ru.evvitra.pos.ui.timesheet.time;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class TimeSheetTimeFragment_MembersInjector implements MembersInjector<TimeSheetTimeFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView>> mPresenterProvider;

  public TimeSheetTimeFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimeSheetTimeFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView>> mPresenterProvider) {
    return new TimeSheetTimeFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TimeSheetTimeFragment instance) {
    // The base class field is filled before the subclass field; each provider.get() runs once per
    // injection.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the package-private field directly; the static form lets other Dagger code set the
   * presenter without building an injector.
   */
  public static void injectMPresenter(TimeSheetTimeFragment instance,
      TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
