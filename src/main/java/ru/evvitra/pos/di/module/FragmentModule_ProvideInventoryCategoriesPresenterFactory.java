package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesMvpView;
import ru.evvitra.pos.ui.inventory.wizard.categories.InventoryCategoriesPresenter;

public final class FragmentModule_ProvideInventoryCategoriesPresenterFactory implements Factory<InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView>> {
  private final FragmentModule module;

  private final Provider<InventoryCategoriesPresenter<InventoryCategoriesMvpView>> presenterProvider;

  public FragmentModule_ProvideInventoryCategoriesPresenterFactory(FragmentModule module, Provider<InventoryCategoriesPresenter<InventoryCategoriesMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView> get() {
    return provideInventoryCategoriesPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideInventoryCategoriesPresenterFactory create(FragmentModule module, Provider<InventoryCategoriesPresenter<InventoryCategoriesMvpView>> presenterProvider) {
    return new FragmentModule_ProvideInventoryCategoriesPresenterFactory(module, presenterProvider);
  }

  public static InventoryCategoriesMvpPresenter<InventoryCategoriesMvpView> provideInventoryCategoriesPresenter(FragmentModule instance, InventoryCategoriesPresenter<InventoryCategoriesMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideInventoryCategoriesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
