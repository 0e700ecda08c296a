package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.shift.action.ShiftActionMvpPresenter;
import ru.evvitra.pos.ui.shift.action.ShiftActionMvpView;
import ru.evvitra.pos.ui.shift.action.ShiftActionPresenter;

public final class FragmentModule_ProvideShiftActionPresenterFactory implements Factory<ShiftActionMvpPresenter<ShiftActionMvpView>> {
  private final FragmentModule module;

  private final Provider<ShiftActionPresenter<ShiftActionMvpView>> presenterProvider;

  public FragmentModule_ProvideShiftActionPresenterFactory(FragmentModule module, Provider<ShiftActionPresenter<ShiftActionMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ShiftActionMvpPresenter<ShiftActionMvpView> get() {
    return provideShiftActionPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideShiftActionPresenterFactory create(FragmentModule module, Provider<ShiftActionPresenter<ShiftActionMvpView>> presenterProvider) {
    return new FragmentModule_ProvideShiftActionPresenterFactory(module, presenterProvider);
  }

  public static ShiftActionMvpPresenter<ShiftActionMvpView> provideShiftActionPresenter(FragmentModule instance, ShiftActionPresenter<ShiftActionMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideShiftActionPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
