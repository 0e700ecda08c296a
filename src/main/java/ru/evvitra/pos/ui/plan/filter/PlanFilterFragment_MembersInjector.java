/*
 * Dagger members injector for PlanFilterFragment. It reads a PreferencesHelper and a presenter
 * from their providers and writes them into the fragment's fields, filling the base-class field
 * first and then the fragment's own presenter.
 */
package ru.evvitra.pos.ui.plan.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class PlanFilterFragment_MembersInjector implements MembersInjector<PlanFilterFragment> {
  /**
   * Each provider is queried on every injectMembers call; whether get returns a new or a shared
   * object depends on the provider's scope.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PlanFilterMvpPresenter<PlanFilterMvpView>> mPresenterProvider;

  public PlanFilterFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PlanFilterMvpPresenter<PlanFilterMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlanFilterFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PlanFilterMvpPresenter<PlanFilterMvpView>> mPresenterProvider) {
    return new PlanFilterFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PlanFilterFragment instance) {
    // The PreferencesHelper goes into the BaseBottomSheetFragment field through that class's
    // injector, before the presenter is set.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static setter that writes mPresenter directly; this works only because the field is
   * package-private and this class is in the same package.
   */
  public static void injectMPresenter(PlanFilterFragment instance,
      PlanFilterMvpPresenter<PlanFilterMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
