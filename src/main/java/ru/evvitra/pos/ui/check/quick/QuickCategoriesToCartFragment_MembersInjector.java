/*
 * Fills the two injected fields of a QuickCategoriesToCartFragment. The PreferencesHelper field
 * comes from the base bottom-sheet fragment and is set through that base class's own static
 * setter. The presenter field is set through injectMPresenter. Each provider's get() is called
 * once per injectMembers call.
 */
package ru.evvitra.pos.ui.check.quick;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class QuickCategoriesToCartFragment_MembersInjector implements MembersInjector<QuickCategoriesToCartFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView>> mPresenterProvider;

  public QuickCategoriesToCartFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickCategoriesToCartFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView>> mPresenterProvider) {
    return new QuickCategoriesToCartFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickCategoriesToCartFragment instance) {
    // The base-class field is set first, then the fragment's own presenter field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller can set the presenter without creating this injector; there is no null
   * check.
   */
  public static void injectMPresenter(QuickCategoriesToCartFragment instance,
      QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
