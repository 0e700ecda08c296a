package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.electron.ElectronReceiptMvpPresenter;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptMvpView;
import ru.evvitra.pos.ui.check.electron.ElectronReceiptPresenter;

public final class FragmentModule_ProvideElectronReceiptPresenterFactory implements Factory<ElectronReceiptMvpPresenter<ElectronReceiptMvpView>> {
  private final FragmentModule module;

  private final Provider<ElectronReceiptPresenter<ElectronReceiptMvpView>> presenterProvider;

  public FragmentModule_ProvideElectronReceiptPresenterFactory(FragmentModule module, Provider<ElectronReceiptPresenter<ElectronReceiptMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ElectronReceiptMvpPresenter<ElectronReceiptMvpView> get() {
    return provideElectronReceiptPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideElectronReceiptPresenterFactory create(FragmentModule module, Provider<ElectronReceiptPresenter<ElectronReceiptMvpView>> presenterProvider) {
    return new FragmentModule_ProvideElectronReceiptPresenterFactory(module, presenterProvider);
  }

  public static ElectronReceiptMvpPresenter<ElectronReceiptMvpView> provideElectronReceiptPresenter(FragmentModule instance, ElectronReceiptPresenter<ElectronReceiptMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideElectronReceiptPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
