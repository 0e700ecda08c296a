/*
 * Exposes the time-sheet time presenter to Dagger as a Factory, turning a provider of the concrete
 * TimeSheetTimePresenter into the TimeSheetTimeMvpPresenter interface type. get() fetches one
 * presenter from presenterProvider and routes it through
 * FragmentModule.provideTimeSheetTimePresenter. The static provide method wraps that call in a
 * null check, so a module method that returns null throws here with a fixed message.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeMvpPresenter;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimeMvpView;
import ru.evvitra.pos.ui.timesheet.time.TimeSheetTimePresenter;

public final class FragmentModule_ProvideTimeSheetTimePresenterFactory implements Factory<TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView>> {
  private final FragmentModule module;

  private final Provider<TimeSheetTimePresenter<TimeSheetTimeMvpView>> presenterProvider;

  public FragmentModule_ProvideTimeSheetTimePresenterFactory(FragmentModule module,
      Provider<TimeSheetTimePresenter<TimeSheetTimeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView> get() {
    // The provider is queried on each call, so two injections yield two presenters unless that
    // provider is itself scoped.
    return provideTimeSheetTimePresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideTimeSheetTimePresenterFactory create(FragmentModule module,
      Provider<TimeSheetTimePresenter<TimeSheetTimeMvpView>> presenterProvider) {
    return new FragmentModule_ProvideTimeSheetTimePresenterFactory(module, presenterProvider);
  }

  public static TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView> provideTimeSheetTimePresenter(
      FragmentModule instance, TimeSheetTimePresenter<TimeSheetTimeMvpView> presenter) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the message below when the
    // module result is null, and otherwise returns it unchanged.
    return Preconditions.checkNotNull(
        instance.provideTimeSheetTimePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
