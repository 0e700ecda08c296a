/*
 * Exposes ViewModule.provideClientCheckPresenter to Dagger as a Factory of the presenter
 * interface. get asks presenterProvider for a ClientCheckPresenter, passes it through the module
 * method by way of the static helper, and returns the result. create and the constructor only
 * store the module and the provider.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.tv.board.client.ClientCheckMvpPresenter;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckMvpView;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckPresenter;

public final class ViewModule_ProvideClientCheckPresenterFactory
    implements Factory<ClientCheckMvpPresenter<ClientCheckMvpView>> {
  private final ViewModule module;

  private final Provider<ClientCheckPresenter<ClientCheckMvpView>> presenterProvider;

  public ViewModule_ProvideClientCheckPresenterFactory(
      ViewModule module,
      Provider<ClientCheckPresenter<ClientCheckMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call asks the provider again, so whether the same presenter comes back depends on how
   * presenterProvider is scoped.
   */
  @Override
  public ClientCheckMvpPresenter<ClientCheckMvpView> get() {
    return provideClientCheckPresenter(module, presenterProvider.get());
  }

  public static ViewModule_ProvideClientCheckPresenterFactory create(
      ViewModule module,
      Provider<ClientCheckPresenter<ClientCheckMvpView>> presenterProvider) {
    return new ViewModule_ProvideClientCheckPresenterFactory(module, presenterProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  public static ClientCheckMvpPresenter<ClientCheckMvpView> provideClientCheckPresenter(
      ViewModule instance, ClientCheckPresenter<ClientCheckMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideClientCheckPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
