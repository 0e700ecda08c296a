package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardMvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardMvpView;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardPresenter;

public final class FragmentModule_ProvideInventoryConfirmWizardPresenterFactory implements Factory<InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView>> {
  private final FragmentModule module;

  private final Provider<InventoryConfirmWizardPresenter<InventoryConfirmWizardMvpView>> presenterProvider;

  public FragmentModule_ProvideInventoryConfirmWizardPresenterFactory(FragmentModule module, Provider<InventoryConfirmWizardPresenter<InventoryConfirmWizardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView> get() {
    return provideInventoryConfirmWizardPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideInventoryConfirmWizardPresenterFactory create(FragmentModule module, Provider<InventoryConfirmWizardPresenter<InventoryConfirmWizardMvpView>> presenterProvider) {
    return new FragmentModule_ProvideInventoryConfirmWizardPresenterFactory(module, presenterProvider);
  }

  public static InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView> provideInventoryConfirmWizardPresenter(FragmentModule instance, InventoryConfirmWizardPresenter<InventoryConfirmWizardMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideInventoryConfirmWizardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
