/*
 * Supplies the AlertHelpMeMvpPresenter for AlertHelpMeMvpView through
 * FragmentModule.provideAlertHelpMePresenter. The module is fed the concrete AlertHelpMePresenter
 * from the held provider. get() serves injection, and the static method reaches the same module
 * call when the caller already holds a presenter.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.alerts.help.AlertHelpMeMvpPresenter;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeMvpView;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMePresenter;

public final class FragmentModule_ProvideAlertHelpMePresenterFactory implements Factory<AlertHelpMeMvpPresenter<AlertHelpMeMvpView>> {
  private final FragmentModule module;

  /**
   * The provider yields the concrete presenter typed for the same AlertHelpMeMvpView, so the
   * module receives an object whose view type already matches the interface it returns.
   */
  private final Provider<AlertHelpMePresenter<AlertHelpMeMvpView>> presenterProvider;

  public FragmentModule_ProvideAlertHelpMePresenterFactory(FragmentModule module,
      Provider<AlertHelpMePresenter<AlertHelpMeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AlertHelpMeMvpPresenter<AlertHelpMeMvpView> get() {
    // The presenter provider is resolved on each call, so its own binding decides whether the same
    // presenter is reused. A null from the module throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideAlertHelpMePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideAlertHelpMePresenterFactory create(FragmentModule module,
      Provider<AlertHelpMePresenter<AlertHelpMeMvpView>> presenterProvider) {
    return new FragmentModule_ProvideAlertHelpMePresenterFactory(module, presenterProvider);
  }

  /**
   * Static route taking a ready presenter; no provider is used and the non-null rule still holds.
   */
  public static AlertHelpMeMvpPresenter<AlertHelpMeMvpView> provideAlertHelpMePresenter(
      FragmentModule instance,
      AlertHelpMePresenter<AlertHelpMeMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideAlertHelpMePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
