package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.equipment.grid.EquipmentGridMvpPresenter;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridMvpView;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridPresenter;

public final class FragmentModule_ProvideEquipmentGridPresenterFactory implements Factory<EquipmentGridMvpPresenter<EquipmentGridMvpView>> {
  private final FragmentModule module;

  private final Provider<EquipmentGridPresenter<EquipmentGridMvpView>> presenterProvider;

  public FragmentModule_ProvideEquipmentGridPresenterFactory(FragmentModule module, Provider<EquipmentGridPresenter<EquipmentGridMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EquipmentGridMvpPresenter<EquipmentGridMvpView> get() {
    return provideEquipmentGridPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEquipmentGridPresenterFactory create(FragmentModule module, Provider<EquipmentGridPresenter<EquipmentGridMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEquipmentGridPresenterFactory(module, presenterProvider);
  }

  public static EquipmentGridMvpPresenter<EquipmentGridMvpView> provideEquipmentGridPresenter(FragmentModule instance, EquipmentGridPresenter<EquipmentGridMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEquipmentGridPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
