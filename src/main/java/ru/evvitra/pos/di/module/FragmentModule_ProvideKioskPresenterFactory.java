package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.kiosk.KioskMvpPresenter;
import ru.evvitra.pos.ui.kiosk.KioskMvpView;
import ru.evvitra.pos.ui.kiosk.KioskPresenter;

public final class FragmentModule_ProvideKioskPresenterFactory implements Factory<KioskMvpPresenter<KioskMvpView>> {
  private final FragmentModule module;

  private final Provider<KioskPresenter<KioskMvpView>> presenterProvider;

  public FragmentModule_ProvideKioskPresenterFactory(FragmentModule module, Provider<KioskPresenter<KioskMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public KioskMvpPresenter<KioskMvpView> get() {
    return provideKioskPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideKioskPresenterFactory create(FragmentModule module, Provider<KioskPresenter<KioskMvpView>> presenterProvider) {
    return new FragmentModule_ProvideKioskPresenterFactory(module, presenterProvider);
  }

  public static KioskMvpPresenter<KioskMvpView> provideKioskPresenter(FragmentModule instance, KioskPresenter<KioskMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideKioskPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
