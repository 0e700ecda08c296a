package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.quality.rating.RatingMvpPresenter;
import ru.evvitra.pos.ui.quality.rating.RatingMvpView;
import ru.evvitra.pos.ui.quality.rating.RatingPresenter;

public final class ActivityModule_ProvideRatingPresenterFactory implements Factory<RatingMvpPresenter<RatingMvpView>> {
  private final ActivityModule module;

  private final Provider<RatingPresenter<RatingMvpView>> presenterProvider;

  public ActivityModule_ProvideRatingPresenterFactory(ActivityModule module, Provider<RatingPresenter<RatingMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RatingMvpPresenter<RatingMvpView> get() {
    return provideRatingPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideRatingPresenterFactory create(ActivityModule module, Provider<RatingPresenter<RatingMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRatingPresenterFactory(module, presenterProvider);
  }

  public static RatingMvpPresenter<RatingMvpView> provideRatingPresenter(ActivityModule instance, RatingPresenter<RatingMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideRatingPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
