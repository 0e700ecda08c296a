/*
 * Provides the AuthUsersMvpPresenter for AuthUsersMvpView through
 * FragmentModule.provideAuthUsersPresenter. The module is fed the concrete AuthUsersPresenter from
 * the held provider. get() is the injection entry point, and the static method offers the same
 * conversion to callers holding a presenter.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.login.auth.AuthUsersMvpPresenter;
import ru.evvitra.pos.ui.login.auth.AuthUsersMvpView;
import ru.evvitra.pos.ui.login.auth.AuthUsersPresenter;

public final class FragmentModule_ProvideAuthUsersPresenterFactory implements Factory<AuthUsersMvpPresenter<AuthUsersMvpView>> {
  private final FragmentModule module;

  /**
   * Yields the concrete presenter typed for AuthUsersMvpView, matching the view type of the
   * returned interface.
   */
  private final Provider<AuthUsersPresenter<AuthUsersMvpView>> presenterProvider;

  public FragmentModule_ProvideAuthUsersPresenterFactory(FragmentModule module,
      Provider<AuthUsersPresenter<AuthUsersMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AuthUsersMvpPresenter<AuthUsersMvpView> get() {
    // The presenter is fetched from the provider on each call. A null from the module throws a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideAuthUsersPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideAuthUsersPresenterFactory create(FragmentModule module,
      Provider<AuthUsersPresenter<AuthUsersMvpView>> presenterProvider) {
    return new FragmentModule_ProvideAuthUsersPresenterFactory(module, presenterProvider);
  }

  /**
   * This path skips the provider and keeps the same non-null requirement as get().
   */
  public static AuthUsersMvpPresenter<AuthUsersMvpView> provideAuthUsersPresenter(
      FragmentModule instance,
      AuthUsersPresenter<AuthUsersMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideAuthUsersPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
