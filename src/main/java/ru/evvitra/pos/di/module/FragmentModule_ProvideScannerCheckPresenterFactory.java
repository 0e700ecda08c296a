package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.marking.check.ScannerCheckMvpPresenter;
import ru.evvitra.pos.ui.marking.check.ScannerCheckMvpView;
import ru.evvitra.pos.ui.marking.check.ScannerCheckPresenter;

public final class FragmentModule_ProvideScannerCheckPresenterFactory implements Factory<ScannerCheckMvpPresenter<ScannerCheckMvpView>> {
  private final FragmentModule module;

  private final Provider<ScannerCheckPresenter<ScannerCheckMvpView>> presenterProvider;

  public FragmentModule_ProvideScannerCheckPresenterFactory(FragmentModule module, Provider<ScannerCheckPresenter<ScannerCheckMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ScannerCheckMvpPresenter<ScannerCheckMvpView> get() {
    return provideScannerCheckPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideScannerCheckPresenterFactory create(FragmentModule module, Provider<ScannerCheckPresenter<ScannerCheckMvpView>> presenterProvider) {
    return new FragmentModule_ProvideScannerCheckPresenterFactory(module, presenterProvider);
  }

  public static ScannerCheckMvpPresenter<ScannerCheckMvpView> provideScannerCheckPresenter(FragmentModule instance, ScannerCheckPresenter<ScannerCheckMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideScannerCheckPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
