/*
 * Supplies the time-sheet presenter through Dagger's Factory interface. Each get() asks the
 * injected provider for a concrete TimeSheetPresenter, hands it to
 * FragmentModule.provideTimeSheetPresenter, and returns that method's result typed as the
 * MvpPresenter interface. A null result from the module stops injection with a
 * NullPointerException instead of reaching the fragment.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.timesheet.TimeSheetMvpPresenter;
import ru.evvitra.pos.ui.timesheet.TimeSheetMvpView;
import ru.evvitra.pos.ui.timesheet.TimeSheetPresenter;

public final class FragmentModule_ProvideTimeSheetPresenterFactory implements Factory<TimeSheetMvpPresenter<TimeSheetMvpView>> {
  private final FragmentModule module;

  private final Provider<TimeSheetPresenter<TimeSheetMvpView>> presenterProvider;

  public FragmentModule_ProvideTimeSheetPresenterFactory(FragmentModule module,
      Provider<TimeSheetPresenter<TimeSheetMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TimeSheetMvpPresenter<TimeSheetMvpView> get() {
    // The factory caches nothing: every get() pulls the provider again and calls the module again,
    // so any reuse of one presenter has to come from the provider passed in.
    return provideTimeSheetPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideTimeSheetPresenterFactory create(FragmentModule module,
      Provider<TimeSheetPresenter<TimeSheetMvpView>> presenterProvider) {
    return new FragmentModule_ProvideTimeSheetPresenterFactory(module, presenterProvider);
  }

  public static TimeSheetMvpPresenter<TimeSheetMvpView> provideTimeSheetPresenter(
      FragmentModule instance, TimeSheetPresenter<TimeSheetMvpView> presenter) {
    // The static form lets callers that already hold a module and a presenter get the same null
    // check without building a factory.
    return Preconditions.checkNotNull(
        instance.provideTimeSheetPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
