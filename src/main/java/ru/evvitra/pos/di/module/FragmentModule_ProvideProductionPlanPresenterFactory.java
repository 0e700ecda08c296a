package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.plan.ProductionPlanMvpPresenter;
import ru.evvitra.pos.ui.plan.ProductionPlanMvpView;
import ru.evvitra.pos.ui.plan.ProductionPlanPresenter;

public final class FragmentModule_ProvideProductionPlanPresenterFactory implements Factory<ProductionPlanMvpPresenter<ProductionPlanMvpView>> {
  private final FragmentModule module;

  private final Provider<ProductionPlanPresenter<ProductionPlanMvpView>> presenterProvider;

  public FragmentModule_ProvideProductionPlanPresenterFactory(FragmentModule module, Provider<ProductionPlanPresenter<ProductionPlanMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProductionPlanMvpPresenter<ProductionPlanMvpView> get() {
    return provideProductionPlanPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideProductionPlanPresenterFactory create(FragmentModule module, Provider<ProductionPlanPresenter<ProductionPlanMvpView>> presenterProvider) {
    return new FragmentModule_ProvideProductionPlanPresenterFactory(module, presenterProvider);
  }

  public static ProductionPlanMvpPresenter<ProductionPlanMvpView> provideProductionPlanPresenter(FragmentModule instance, ProductionPlanPresenter<ProductionPlanMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideProductionPlanPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
