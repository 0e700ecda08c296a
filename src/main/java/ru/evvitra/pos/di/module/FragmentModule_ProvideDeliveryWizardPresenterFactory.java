package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.delivery.DeliveryWizardMvpPresenter;
import ru.evvitra.pos.ui.delivery.DeliveryWizardMvpView;
import ru.evvitra.pos.ui.delivery.DeliveryWizardPresenter;

public final class FragmentModule_ProvideDeliveryWizardPresenterFactory implements Factory<DeliveryWizardMvpPresenter<DeliveryWizardMvpView>> {
  private final FragmentModule module;

  private final Provider<DeliveryWizardPresenter<DeliveryWizardMvpView>> presenterProvider;

  public FragmentModule_ProvideDeliveryWizardPresenterFactory(FragmentModule module, Provider<DeliveryWizardPresenter<DeliveryWizardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeliveryWizardMvpPresenter<DeliveryWizardMvpView> get() {
    return provideDeliveryWizardPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideDeliveryWizardPresenterFactory create(FragmentModule module, Provider<DeliveryWizardPresenter<DeliveryWizardMvpView>> presenterProvider) {
    return new FragmentModule_ProvideDeliveryWizardPresenterFactory(module, presenterProvider);
  }

  public static DeliveryWizardMvpPresenter<DeliveryWizardMvpView> provideDeliveryWizardPresenter(FragmentModule instance, DeliveryWizardPresenter<DeliveryWizardMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideDeliveryWizardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
