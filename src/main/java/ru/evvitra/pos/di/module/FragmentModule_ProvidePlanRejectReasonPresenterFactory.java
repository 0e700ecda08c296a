package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonMvpPresenter;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonMvpView;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReasonPresenter;

public final class FragmentModule_ProvidePlanRejectReasonPresenterFactory implements Factory<PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView>> {
  private final FragmentModule module;

  private final Provider<PlanRejectReasonPresenter<PlanRejectReasonMvpView>> presenterProvider;

  public FragmentModule_ProvidePlanRejectReasonPresenterFactory(FragmentModule module, Provider<PlanRejectReasonPresenter<PlanRejectReasonMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView> get() {
    return providePlanRejectReasonPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvidePlanRejectReasonPresenterFactory create(FragmentModule module, Provider<PlanRejectReasonPresenter<PlanRejectReasonMvpView>> presenterProvider) {
    return new FragmentModule_ProvidePlanRejectReasonPresenterFactory(module, presenterProvider);
  }

  public static PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView> providePlanRejectReasonPresenter(FragmentModule instance, PlanRejectReasonPresenter<PlanRejectReasonMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePlanRejectReasonPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
