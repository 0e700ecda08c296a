package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.plan.resources.ResourcesMvpPresenter;
import ru.evvitra.pos.ui.plan.resources.ResourcesMvpView;
import ru.evvitra.pos.ui.plan.resources.ResourcesPresenter;

public final class FragmentModule_ProvideResourcesPresenterFactory implements Factory<ResourcesMvpPresenter<ResourcesMvpView>> {
  private final FragmentModule module;

  private final Provider<ResourcesPresenter<ResourcesMvpView>> presenterProvider;

  public FragmentModule_ProvideResourcesPresenterFactory(FragmentModule module, Provider<ResourcesPresenter<ResourcesMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ResourcesMvpPresenter<ResourcesMvpView> get() {
    return provideResourcesPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideResourcesPresenterFactory create(FragmentModule module, Provider<ResourcesPresenter<ResourcesMvpView>> presenterProvider) {
    return new FragmentModule_ProvideResourcesPresenterFactory(module, presenterProvider);
  }

  public static ResourcesMvpPresenter<ResourcesMvpView> provideResourcesPresenter(FragmentModule instance, ResourcesPresenter<ResourcesMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideResourcesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
