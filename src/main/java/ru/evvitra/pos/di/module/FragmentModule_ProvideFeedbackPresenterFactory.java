package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.alerts.feedback.FeedbackMvpPresenter;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackMvpView;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackPresenter;

public final class FragmentModule_ProvideFeedbackPresenterFactory implements Factory<FeedbackMvpPresenter<FeedbackMvpView>> {
  private final FragmentModule module;

  private final Provider<FeedbackPresenter<FeedbackMvpView>> presenterProvider;

  public FragmentModule_ProvideFeedbackPresenterFactory(FragmentModule module, Provider<FeedbackPresenter<FeedbackMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FeedbackMvpPresenter<FeedbackMvpView> get() {
    return provideFeedbackPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideFeedbackPresenterFactory create(FragmentModule module, Provider<FeedbackPresenter<FeedbackMvpView>> presenterProvider) {
    return new FragmentModule_ProvideFeedbackPresenterFactory(module, presenterProvider);
  }

  public static FeedbackMvpPresenter<FeedbackMvpView> provideFeedbackPresenter(FragmentModule instance, FeedbackPresenter<FeedbackMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideFeedbackPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
