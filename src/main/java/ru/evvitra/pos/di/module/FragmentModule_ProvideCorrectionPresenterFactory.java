package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.shift.correction.CorrectionMvpPresenter;
import ru.evvitra.pos.ui.shift.correction.CorrectionMvpView;
import ru.evvitra.pos.ui.shift.correction.CorrectionPresenter;

public final class FragmentModule_ProvideCorrectionPresenterFactory implements Factory<CorrectionMvpPresenter<CorrectionMvpView>> {
  private final FragmentModule module;

  private final Provider<CorrectionPresenter<CorrectionMvpView>> presenterProvider;

  public FragmentModule_ProvideCorrectionPresenterFactory(FragmentModule module, Provider<CorrectionPresenter<CorrectionMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CorrectionMvpPresenter<CorrectionMvpView> get() {
    return provideCorrectionPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideCorrectionPresenterFactory create(FragmentModule module, Provider<CorrectionPresenter<CorrectionMvpView>> presenterProvider) {
    return new FragmentModule_ProvideCorrectionPresenterFactory(module, presenterProvider);
  }

  public static CorrectionMvpPresenter<CorrectionMvpView> provideCorrectionPresenter(FragmentModule instance, CorrectionPresenter<CorrectionMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideCorrectionPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
