/*
 * Fills the injected fields of a StoresFragment from two providers. It sets the preferences helper
 * declared on the base bottom-sheet class through that class's own injector, then sets the
 * presenter field.
 */
package ru.evvitra.pos.ui.store;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class StoresFragment_MembersInjector implements MembersInjector<StoresFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<StoresMvpPresenter<StoresMvpView>> mPresenterProvider;

  public StoresFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoresMvpPresenter<StoresMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoresFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoresMvpPresenter<StoresMvpView>> mPresenterProvider) {
    return new StoresFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  /**
   * Each call takes a fresh value from both providers and sets the base-class field before the
   * subclass field.
   */
  @Override
  public void injectMembers(StoresFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter has to stay non-private and in this package.
   */
  public static void injectMPresenter(StoresFragment instance,
      StoresMvpPresenter<StoresMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
