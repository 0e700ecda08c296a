package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.request.edit.RequestEditQuantityMvpPresenter;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityMvpView;
import ru.evvitra.pos.ui.request.edit.RequestEditQuantityPresenter;

public final class FragmentModule_ProvideRequestEditQuantityPresenterFactory implements Factory<RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView>> {
  private final FragmentModule module;

  private final Provider<RequestEditQuantityPresenter<RequestEditQuantityMvpView>> presenterProvider;

  public FragmentModule_ProvideRequestEditQuantityPresenterFactory(FragmentModule module, Provider<RequestEditQuantityPresenter<RequestEditQuantityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView> get() {
    return provideRequestEditQuantityPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideRequestEditQuantityPresenterFactory create(FragmentModule module, Provider<RequestEditQuantityPresenter<RequestEditQuantityMvpView>> presenterProvider) {
    return new FragmentModule_ProvideRequestEditQuantityPresenterFactory(module, presenterProvider);
  }

  public static RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView> provideRequestEditQuantityPresenter(FragmentModule instance, RequestEditQuantityPresenter<RequestEditQuantityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideRequestEditQuantityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
