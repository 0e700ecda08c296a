/*
 * Fills a CorrectionFragment's dependencies from two providers. The preferences helper field
 * belongs to the base bottom sheet and is set through that class's own injector. The presenter is
 * set by this type's static method.
 */
package ru.evvitra.pos.ui.shift.correction;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class CorrectionFragment_MembersInjector implements MembersInjector<CorrectionFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CorrectionMvpPresenter<CorrectionMvpView>> mPresenterProvider;

  public CorrectionFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CorrectionMvpPresenter<CorrectionMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CorrectionFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CorrectionMvpPresenter<CorrectionMvpView>> mPresenterProvider) {
    return new CorrectionFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CorrectionFragment instance) {
    // The inherited field is delegated to the base injector, so how it is assigned is defined in
    // one place for every subclass.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field write with no check; it works because mPresenter is package-visible.
   */
  public static void injectMPresenter(CorrectionFragment instance,
      CorrectionMvpPresenter<CorrectionMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
