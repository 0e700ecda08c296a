package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.login.search.SearchUsersMvpPresenter;
import ru.evvitra.pos.ui.login.search.SearchUsersMvpView;
import ru.evvitra.pos.ui.login.search.SearchUsersPresenter;

public final class FragmentModule_ProvideSearchUsersPresenterFactory implements Factory<SearchUsersMvpPresenter<SearchUsersMvpView>> {
  private final FragmentModule module;

  private final Provider<SearchUsersPresenter<SearchUsersMvpView>> presenterProvider;

  public FragmentModule_ProvideSearchUsersPresenterFactory(FragmentModule module, Provider<SearchUsersPresenter<SearchUsersMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchUsersMvpPresenter<SearchUsersMvpView> get() {
    return provideSearchUsersPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideSearchUsersPresenterFactory create(FragmentModule module, Provider<SearchUsersPresenter<SearchUsersMvpView>> presenterProvider) {
    return new FragmentModule_ProvideSearchUsersPresenterFactory(module, presenterProvider);
  }

  public static SearchUsersMvpPresenter<SearchUsersMvpView> provideSearchUsersPresenter(FragmentModule instance, SearchUsersPresenter<SearchUsersMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideSearchUsersPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
