/*
 * Fills ShiftActionFragment's two @Inject fields, the presenter and the preferences helper.
 * injectMembers pulls one value from each provider and writes it straight into the matching
 * package-visible field through the static setters.
 */
package ru.evvitra.pos.ui.shift.action;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class ShiftActionFragment_MembersInjector implements MembersInjector<ShiftActionFragment> {
  private final Provider<ShiftActionMvpPresenter<ShiftActionMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ShiftActionFragment_MembersInjector(
      Provider<ShiftActionMvpPresenter<ShiftActionMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ShiftActionFragment> create(
      Provider<ShiftActionMvpPresenter<ShiftActionMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ShiftActionFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ShiftActionFragment instance) {
    // Each get() may return a new or a shared object, depending on how the provider is scoped. The
    // presenter is assigned first, then the preferences helper.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * The static setters let a caller write a single field without an injector instance. They can
   * assign directly because the fragment's fields are package-private and this class is in the
   * same package.
   */
  public static void injectMPresenter(ShiftActionFragment instance,
      ShiftActionMvpPresenter<ShiftActionMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(ShiftActionFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
