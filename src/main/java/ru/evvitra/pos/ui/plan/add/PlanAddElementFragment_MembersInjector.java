/*
 * Fills the fragment's injected fields. It sets the preferences helper declared on the
 * bottom-sheet base class and the presenter declared on the fragment, taking each value from its
 * Provider whenever injectMembers runs.
 */
package ru.evvitra.pos.ui.plan.add;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class PlanAddElementFragment_MembersInjector implements MembersInjector<PlanAddElementFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PlanAddElementMvpPresenter<PlanAddElementMvpView>> mPresenterProvider;

  public PlanAddElementFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PlanAddElementMvpPresenter<PlanAddElementMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlanAddElementFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PlanAddElementMvpPresenter<PlanAddElementMvpView>> mPresenterProvider) {
    return new PlanAddElementFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PlanAddElementFragment instance) {
    // The base-class field is set first, then the fragment's own presenter.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why mPresenter in the fragment is not
   * private.
   */
  public static void injectMPresenter(PlanAddElementFragment instance,
      PlanAddElementMvpPresenter<PlanAddElementMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
