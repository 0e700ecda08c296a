/*
 * Dagger members injector that fills ProductionPlanFragment's presenter and preferences fields
 * from providers. injectMembers first runs the base fragment's preferences injection, then sets
 * mPresenter, then sets the fragment's own preferencesHelper field. The preferences provider is
 * called twice, and each get() call may return a different instance unless that binding is scoped.
 */
package ru.evvitra.pos.ui.plan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.notifications.BaseFragmentWithNotification_MembersInjector;

public final class ProductionPlanFragment_MembersInjector implements MembersInjector<ProductionPlanFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ProductionPlanMvpPresenter<ProductionPlanMvpView>> mPresenterProvider;

  public ProductionPlanFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProductionPlanMvpPresenter<ProductionPlanMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that stands in for the constructor; it keeps the providers rather than their
   * values, so each injection asks them afresh.
   */
  public static MembersInjector<ProductionPlanFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProductionPlanMvpPresenter<ProductionPlanMvpView>> mPresenterProvider) {
    return new ProductionPlanFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductionPlanFragment instance) {
    BaseFragmentWithNotification_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must stay visible within this package rather than
   * private.
   */
  public static void injectMPresenter(
      ProductionPlanFragment instance,
      ProductionPlanMvpPresenter<ProductionPlanMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(
      ProductionPlanFragment instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
