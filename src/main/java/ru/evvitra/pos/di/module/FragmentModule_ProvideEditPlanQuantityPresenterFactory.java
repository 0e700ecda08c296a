package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityMvpPresenter;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityMvpView;
import ru.evvitra.pos.ui.plan.edit.EditPlanQuantityPresenter;

public final class FragmentModule_ProvideEditPlanQuantityPresenterFactory implements Factory<EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView>> {
  private final FragmentModule module;

  private final Provider<EditPlanQuantityPresenter<EditPlanQuantityMvpView>> presenterProvider;

  public FragmentModule_ProvideEditPlanQuantityPresenterFactory(FragmentModule module, Provider<EditPlanQuantityPresenter<EditPlanQuantityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView> get() {
    return provideEditPlanQuantityPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEditPlanQuantityPresenterFactory create(FragmentModule module, Provider<EditPlanQuantityPresenter<EditPlanQuantityMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEditPlanQuantityPresenterFactory(module, presenterProvider);
  }

  public static EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView> provideEditPlanQuantityPresenter(FragmentModule instance, EditPlanQuantityPresenter<EditPlanQuantityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEditPlanQuantityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
