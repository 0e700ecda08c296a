package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.plan.add.PlanAddElementMvpPresenter;
import ru.evvitra.pos.ui.plan.add.PlanAddElementMvpView;
import ru.evvitra.pos.ui.plan.add.PlanAddElementPresenter;

public final class FragmentModule_ProvidePlanAddElementPresenterFactory implements Factory<PlanAddElementMvpPresenter<PlanAddElementMvpView>> {
  private final FragmentModule module;

  private final Provider<PlanAddElementPresenter<PlanAddElementMvpView>> presenterProvider;

  public FragmentModule_ProvidePlanAddElementPresenterFactory(FragmentModule module, Provider<PlanAddElementPresenter<PlanAddElementMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlanAddElementMvpPresenter<PlanAddElementMvpView> get() {
    return providePlanAddElementPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvidePlanAddElementPresenterFactory create(FragmentModule module, Provider<PlanAddElementPresenter<PlanAddElementMvpView>> presenterProvider) {
    return new FragmentModule_ProvidePlanAddElementPresenterFactory(module, presenterProvider);
  }

  public static PlanAddElementMvpPresenter<PlanAddElementMvpView> providePlanAddElementPresenter(FragmentModule instance, PlanAddElementPresenter<PlanAddElementMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePlanAddElementPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
