package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmMvpPresenter;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmMvpView;
import ru.evvitra.pos.ui.shift.confirm.ShiftConfirmPresenter;

public final class FragmentModule_ProvideShiftInventoryConfirmPresenterFactory implements Factory<ShiftConfirmMvpPresenter<ShiftConfirmMvpView>> {
  private final FragmentModule module;

  private final Provider<ShiftConfirmPresenter<ShiftConfirmMvpView>> presenterProvider;

  public FragmentModule_ProvideShiftInventoryConfirmPresenterFactory(FragmentModule module, Provider<ShiftConfirmPresenter<ShiftConfirmMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ShiftConfirmMvpPresenter<ShiftConfirmMvpView> get() {
    return provideShiftInventoryConfirmPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideShiftInventoryConfirmPresenterFactory create(FragmentModule module, Provider<ShiftConfirmPresenter<ShiftConfirmMvpView>> presenterProvider) {
    return new FragmentModule_ProvideShiftInventoryConfirmPresenterFactory(module, presenterProvider);
  }

  public static ShiftConfirmMvpPresenter<ShiftConfirmMvpView> provideShiftInventoryConfirmPresenter(FragmentModule instance, ShiftConfirmPresenter<ShiftConfirmMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideShiftInventoryConfirmPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
