package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpPresenter;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardMvpView;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardPresenter;

public final class FragmentModule_ProvideInventoryWizardPresenterFactory implements Factory<InventoryWizardMvpPresenter<InventoryWizardMvpView>> {
  private final FragmentModule module;

  private final Provider<InventoryWizardPresenter<InventoryWizardMvpView>> presenterProvider;

  public FragmentModule_ProvideInventoryWizardPresenterFactory(FragmentModule module, Provider<InventoryWizardPresenter<InventoryWizardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InventoryWizardMvpPresenter<InventoryWizardMvpView> get() {
    return provideInventoryWizardPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideInventoryWizardPresenterFactory create(FragmentModule module, Provider<InventoryWizardPresenter<InventoryWizardMvpView>> presenterProvider) {
    return new FragmentModule_ProvideInventoryWizardPresenterFactory(module, presenterProvider);
  }

  public static InventoryWizardMvpPresenter<InventoryWizardMvpView> provideInventoryWizardPresenter(FragmentModule instance, InventoryWizardPresenter<InventoryWizardMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideInventoryWizardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
