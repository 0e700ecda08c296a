package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.shift.report.ShiftReportMvpPresenter;
import ru.evvitra.pos.ui.shift.report.ShiftReportMvpView;
import ru.evvitra.pos.ui.shift.report.ShiftReportPresenter;

public final class FragmentModule_ProvideShiftReportPresenterFactory implements Factory<ShiftReportMvpPresenter<ShiftReportMvpView>> {
  private final FragmentModule module;

  private final Provider<ShiftReportPresenter<ShiftReportMvpView>> presenterProvider;

  public FragmentModule_ProvideShiftReportPresenterFactory(FragmentModule module, Provider<ShiftReportPresenter<ShiftReportMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ShiftReportMvpPresenter<ShiftReportMvpView> get() {
    return provideShiftReportPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideShiftReportPresenterFactory create(FragmentModule module, Provider<ShiftReportPresenter<ShiftReportMvpView>> presenterProvider) {
    return new FragmentModule_ProvideShiftReportPresenterFactory(module, presenterProvider);
  }

  public static ShiftReportMvpPresenter<ShiftReportMvpView> provideShiftReportPresenter(FragmentModule instance, ShiftReportPresenter<ShiftReportMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideShiftReportPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
