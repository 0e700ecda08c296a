/*
 * Fills the fragment's injected fields from providers: the preferences helper declared in the base
 * class, the presenter, and the preferences helper the fragment declares itself.
 */
package ru.evvitra.pos.ui.marking.alco;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class EgaisMarkingFragment_MembersInjector
        implements MembersInjector<EgaisMarkingFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<EgaisMarkingMvpPresenter<EgaisMarkingMvpView>> mPresenterProvider;

  public EgaisMarkingFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EgaisMarkingMvpPresenter<EgaisMarkingMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EgaisMarkingFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EgaisMarkingMvpPresenter<EgaisMarkingMvpView>> mPresenterProvider) {
    return new EgaisMarkingFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EgaisMarkingFragment instance) {
    // The fragment declares its own field named preferencesHelper, which hides the base one, so
    // both fields are set. Each comes from a separate provider.get() call and is the same object
    // only if that binding is scoped.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * These static setters let one field be set on an existing fragment without a full injectMembers
   * pass.
   */
  public static void injectMPresenter(
      EgaisMarkingFragment instance, EgaisMarkingMvpPresenter<EgaisMarkingMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(
      EgaisMarkingFragment instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
