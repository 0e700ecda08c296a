/*
 * Sets both injected fields of a TimeSheetHoursFragment from the providers it stores.
 * injectMembers first fills the preferences helper declared in BaseBottomSheetFragment through
 * that class's own static setter, then sets the fragment's mPresenter, so a single call covers
 * both the inherited field and the fragment's own field.
 */
package ru.evvitra.pos.ui.timesheet.hour;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class TimeSheetHoursFragment_MembersInjector
    implements MembersInjector<TimeSheetHoursFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView>> mPresenterProvider;

  public TimeSheetHoursFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimeSheetHoursFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView>> mPresenterProvider) {
    return new TimeSheetHoursFragment_MembersInjector(
        preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TimeSheetHoursFragment instance) {
    // The inherited field is set by the base class's injector setter, so this class never touches
    // that field directly.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain assignment; onCreateView later calls setUserId, setHours and onAttach on this presenter.
   */
  public static void injectMPresenter(
      TimeSheetHoursFragment instance, TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
