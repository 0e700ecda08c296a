package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityMvpPresenter;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityMvpView;
import ru.evvitra.pos.ui.equipment.edit.EquipmentEditQuantityPresenter;

public final class FragmentModule_ProvideEquipmentEditQuantityPresenterFactory implements Factory<EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView>> {
  private final FragmentModule module;

  private final Provider<EquipmentEditQuantityPresenter<EquipmentEditQuantityMvpView>> presenterProvider;

  public FragmentModule_ProvideEquipmentEditQuantityPresenterFactory(FragmentModule module, Provider<EquipmentEditQuantityPresenter<EquipmentEditQuantityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView> get() {
    return provideEquipmentEditQuantityPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEquipmentEditQuantityPresenterFactory create(FragmentModule module, Provider<EquipmentEditQuantityPresenter<EquipmentEditQuantityMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEquipmentEditQuantityPresenterFactory(module, presenterProvider);
  }

  public static EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView> provideEquipmentEditQuantityPresenter(FragmentModule instance, EquipmentEditQuantityPresenter<EquipmentEditQuantityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEquipmentEditQuantityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
