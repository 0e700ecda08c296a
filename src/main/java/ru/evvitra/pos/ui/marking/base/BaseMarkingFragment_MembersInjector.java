/*
 * Fills a BaseMarkingFragment's injected fields from providers. injectMembers first sets the
 * preferences helper declared in the base bottom-sheet fragment, then the presenter, then the
 * fragment's own preferencesHelper field. Each get call fetches its own value, so the two helper
 * fields hold the same object only if that provider returns one.
 */
package ru.evvitra.pos.ui.marking.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class BaseMarkingFragment_MembersInjector implements MembersInjector<BaseMarkingFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<BaseMarkingMvpPresenter<BaseMarkingMvpView>> mPresenterProvider;

  public BaseMarkingFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BaseMarkingMvpPresenter<BaseMarkingMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseMarkingFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BaseMarkingMvpPresenter<BaseMarkingMvpView>> mPresenterProvider) {
    return new BaseMarkingFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMarkingFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * These static setters write the package-private fields directly, so they only work from this
   * package.
   */
  public static void injectMPresenter(BaseMarkingFragment instance,
      BaseMarkingMvpPresenter<BaseMarkingMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(BaseMarkingFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
