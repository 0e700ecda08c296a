package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.scan.photo.PhotoScanMvpPresenter;
import ru.evvitra.pos.ui.scan.photo.PhotoScanMvpView;
import ru.evvitra.pos.ui.scan.photo.PhotoScanPresenter;

public final class FragmentModule_ProvidePhotoScanPresenterFactory implements Factory<PhotoScanMvpPresenter<PhotoScanMvpView>> {
  private final FragmentModule module;

  private final Provider<PhotoScanPresenter<PhotoScanMvpView>> presenterProvider;

  public FragmentModule_ProvidePhotoScanPresenterFactory(FragmentModule module, Provider<PhotoScanPresenter<PhotoScanMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PhotoScanMvpPresenter<PhotoScanMvpView> get() {
    return providePhotoScanPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvidePhotoScanPresenterFactory create(FragmentModule module, Provider<PhotoScanPresenter<PhotoScanMvpView>> presenterProvider) {
    return new FragmentModule_ProvidePhotoScanPresenterFactory(module, presenterProvider);
  }

  public static PhotoScanMvpPresenter<PhotoScanMvpView> providePhotoScanPresenter(FragmentModule instance, PhotoScanPresenter<PhotoScanMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePhotoScanPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
