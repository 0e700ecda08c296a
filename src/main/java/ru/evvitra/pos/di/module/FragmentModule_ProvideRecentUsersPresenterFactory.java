package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.login.recent.RecentUsersMvpPresenter;
import ru.evvitra.pos.ui.login.recent.RecentUsersMvpView;
import ru.evvitra.pos.ui.login.recent.RecentUsersPresenter;

public final class FragmentModule_ProvideRecentUsersPresenterFactory implements Factory<RecentUsersMvpPresenter<RecentUsersMvpView>> {
  private final FragmentModule module;

  private final Provider<RecentUsersPresenter<RecentUsersMvpView>> presenterProvider;

  public FragmentModule_ProvideRecentUsersPresenterFactory(FragmentModule module, Provider<RecentUsersPresenter<RecentUsersMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RecentUsersMvpPresenter<RecentUsersMvpView> get() {
    return provideRecentUsersPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideRecentUsersPresenterFactory create(FragmentModule module, Provider<RecentUsersPresenter<RecentUsersMvpView>> presenterProvider) {
    return new FragmentModule_ProvideRecentUsersPresenterFactory(module, presenterProvider);
  }

  public static RecentUsersMvpPresenter<RecentUsersMvpView> provideRecentUsersPresenter(FragmentModule instance, RecentUsersPresenter<RecentUsersMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideRecentUsersPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
