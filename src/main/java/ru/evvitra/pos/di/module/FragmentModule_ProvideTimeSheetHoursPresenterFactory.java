package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursMvpPresenter;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursMvpView;
import ru.evvitra.pos.ui.timesheet.hour.TimeSheetHoursPresenter;

public final class FragmentModule_ProvideTimeSheetHoursPresenterFactory implements Factory<TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView>> {
  private final FragmentModule module;

  private final Provider<TimeSheetHoursPresenter<TimeSheetHoursMvpView>> presenterProvider;

  public FragmentModule_ProvideTimeSheetHoursPresenterFactory(FragmentModule module, Provider<TimeSheetHoursPresenter<TimeSheetHoursMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView> get() {
    return provideTimeSheetHoursPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideTimeSheetHoursPresenterFactory create(FragmentModule module, Provider<TimeSheetHoursPresenter<TimeSheetHoursMvpView>> presenterProvider) {
    return new FragmentModule_ProvideTimeSheetHoursPresenterFactory(module, presenterProvider);
  }

  public static TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView> provideTimeSheetHoursPresenter(FragmentModule instance, TimeSheetHoursPresenter<TimeSheetHoursMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideTimeSheetHoursPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
