package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.quality.QualityRemarkListMvpPresenter;
import ru.evvitra.pos.ui.quality.QualityRemarkListMvpView;
import ru.evvitra.pos.ui.quality.QualityRemarkListPresenter;

public final class ActivityModule_ProvideQualityRemarkListPresenterFactory implements Factory<QualityRemarkListMvpPresenter<QualityRemarkListMvpView>> {
  private final ActivityModule module;

  private final Provider<QualityRemarkListPresenter<QualityRemarkListMvpView>> presenterProvider;

  public ActivityModule_ProvideQualityRemarkListPresenterFactory(ActivityModule module, Provider<QualityRemarkListPresenter<QualityRemarkListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public QualityRemarkListMvpPresenter<QualityRemarkListMvpView> get() {
    return provideQualityRemarkListPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideQualityRemarkListPresenterFactory create(ActivityModule module, Provider<QualityRemarkListPresenter<QualityRemarkListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideQualityRemarkListPresenterFactory(module, presenterProvider);
  }

  public static QualityRemarkListMvpPresenter<QualityRemarkListMvpView> provideQualityRemarkListPresenter(ActivityModule instance, QualityRemarkListPresenter<QualityRemarkListMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideQualityRemarkListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
