package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.plan.filter.PlanFilterMvpPresenter;
import ru.evvitra.pos.ui.plan.filter.PlanFilterMvpView;
import ru.evvitra.pos.ui.plan.filter.PlanFilterPresenter;

public final class FragmentModule_ProvidePlanFilterPresenterFactory implements Factory<PlanFilterMvpPresenter<PlanFilterMvpView>> {
  private final FragmentModule module;

  private final Provider<PlanFilterPresenter<PlanFilterMvpView>> presenterProvider;

  public FragmentModule_ProvidePlanFilterPresenterFactory(FragmentModule module, Provider<PlanFilterPresenter<PlanFilterMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlanFilterMvpPresenter<PlanFilterMvpView> get() {
    return providePlanFilterPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvidePlanFilterPresenterFactory create(FragmentModule module, Provider<PlanFilterPresenter<PlanFilterMvpView>> presenterProvider) {
    return new FragmentModule_ProvidePlanFilterPresenterFactory(module, presenterProvider);
  }

  public static PlanFilterMvpPresenter<PlanFilterMvpView> providePlanFilterPresenter(FragmentModule instance, PlanFilterPresenter<PlanFilterMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePlanFilterPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
