package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.client.ClientMvpPresenter;
import ru.evvitra.pos.ui.client.ClientMvpView;
import ru.evvitra.pos.ui.client.ClientPresenter;

public final class FragmentModule_ProvideClientPresenterFactory implements Factory<ClientMvpPresenter<ClientMvpView>> {
  private final FragmentModule module;

  private final Provider<ClientPresenter<ClientMvpView>> presenterProvider;

  public FragmentModule_ProvideClientPresenterFactory(FragmentModule module, Provider<ClientPresenter<ClientMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ClientMvpPresenter<ClientMvpView> get() {
    return provideClientPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideClientPresenterFactory create(FragmentModule module, Provider<ClientPresenter<ClientMvpView>> presenterProvider) {
    return new FragmentModule_ProvideClientPresenterFactory(module, presenterProvider);
  }

  public static ClientMvpPresenter<ClientMvpView> provideClientPresenter(FragmentModule instance, ClientPresenter<ClientMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideClientPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
