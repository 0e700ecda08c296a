package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.cameras.CamerasMvpPresenter;
import ru.evvitra.pos.ui.cameras.CamerasMvpView;
import ru.evvitra.pos.ui.cameras.CamerasPresenter;

public final class FragmentModule_ProvideCamerasPresenterFactory implements Factory<CamerasMvpPresenter<CamerasMvpView>> {
  private final FragmentModule module;

  private final Provider<CamerasPresenter<CamerasMvpView>> presenterProvider;

  public FragmentModule_ProvideCamerasPresenterFactory(FragmentModule module, Provider<CamerasPresenter<CamerasMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CamerasMvpPresenter<CamerasMvpView> get() {
    return provideCamerasPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideCamerasPresenterFactory create(FragmentModule module, Provider<CamerasPresenter<CamerasMvpView>> presenterProvider) {
    return new FragmentModule_ProvideCamerasPresenterFactory(module, presenterProvider);
  }

  public static CamerasMvpPresenter<CamerasMvpView> provideCamerasPresenter(FragmentModule instance, CamerasPresenter<CamerasMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideCamerasPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
