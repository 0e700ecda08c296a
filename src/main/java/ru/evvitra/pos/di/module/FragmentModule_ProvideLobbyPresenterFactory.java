package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.reg.lobby.LobbyMvpPresenter;
import ru.evvitra.pos.ui.reg.lobby.LobbyMvpView;
import ru.evvitra.pos.ui.reg.lobby.LobbyPresenter;

public final class FragmentModule_ProvideLobbyPresenterFactory implements Factory<LobbyMvpPresenter<LobbyMvpView>> {
  private final FragmentModule module;

  private final Provider<LobbyPresenter<LobbyMvpView>> presenterProvider;

  public FragmentModule_ProvideLobbyPresenterFactory(FragmentModule module, Provider<LobbyPresenter<LobbyMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LobbyMvpPresenter<LobbyMvpView> get() {
    return provideLobbyPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideLobbyPresenterFactory create(FragmentModule module, Provider<LobbyPresenter<LobbyMvpView>> presenterProvider) {
    return new FragmentModule_ProvideLobbyPresenterFactory(module, presenterProvider);
  }

  public static LobbyMvpPresenter<LobbyMvpView> provideLobbyPresenter(FragmentModule instance, LobbyPresenter<LobbyMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideLobbyPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
