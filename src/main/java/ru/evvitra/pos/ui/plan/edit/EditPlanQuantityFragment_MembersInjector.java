/*
 * Fills the fragment's injected fields from the two providers it is built with. injectMembers
 * first passes a PreferencesHelper to the base-class injector, then sets this class's presenter
 * and PreferencesHelper through the static setters, which write the package-visible fields
 * directly.
 */
package ru.evvitra.pos.ui.plan.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class EditPlanQuantityFragment_MembersInjector implements MembersInjector<EditPlanQuantityFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView>> mPresenterProvider;

  public EditPlanQuantityFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPlanQuantityFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView>> mPresenterProvider) {
    return new EditPlanQuantityFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  /**
   * Calls preferencesHelperProvider.get() once for the base-class field and again for this class's
   * field, so the provider's scoping decides whether both receive the same instance.
   */
  @Override
  public void injectMembers(EditPlanQuantityFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field is package-visible and this
   * class is in the same package.
   */
  public static void injectMPresenter(EditPlanQuantityFragment instance,
      EditPlanQuantityMvpPresenter<EditPlanQuantityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(EditPlanQuantityFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
