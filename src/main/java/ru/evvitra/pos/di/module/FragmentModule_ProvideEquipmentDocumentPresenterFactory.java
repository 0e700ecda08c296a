package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentMvpPresenter;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentMvpView;
import ru.evvitra.pos.ui.equipment.document.EquipmentDocumentPresenter;

public final class FragmentModule_ProvideEquipmentDocumentPresenterFactory implements Factory<EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView>> {
  private final FragmentModule module;

  private final Provider<EquipmentDocumentPresenter<EquipmentDocumentMvpView>> presenterProvider;

  public FragmentModule_ProvideEquipmentDocumentPresenterFactory(FragmentModule module, Provider<EquipmentDocumentPresenter<EquipmentDocumentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView> get() {
    return provideEquipmentDocumentPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEquipmentDocumentPresenterFactory create(FragmentModule module, Provider<EquipmentDocumentPresenter<EquipmentDocumentMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEquipmentDocumentPresenterFactory(module, presenterProvider);
  }

  public static EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView> provideEquipmentDocumentPresenter(FragmentModule instance, EquipmentDocumentPresenter<EquipmentDocumentMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEquipmentDocumentPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
