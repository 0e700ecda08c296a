/*
 * Fills the activity's injected fields, the preferences helper and the presenter, from Dagger
 * providers. injectMembers reads each provider once and passes the values to the static setters,
 * preferences first, then presenter. The activity's onCreate relies on both being set before it
 * attaches to the presenter and reads preferences in setUp.
 */
package ru.evvitra.pos.ui.block;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class BlockActivity_MembersInjector implements MembersInjector<BlockActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Typed against the view interface, so any presenter bound for that contract can be supplied.
   */
  private final Provider<BlockActivityMvpPresenter<BlockActivityMvpView>> mPresenterProvider;

  public BlockActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BlockActivityMvpPresenter<BlockActivityMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlockActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BlockActivityMvpPresenter<BlockActivityMvpView>> mPresenterProvider) {
    return new BlockActivity_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BlockActivity instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPreferencesHelper(BlockActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectMPresenter(BlockActivity instance,
      BlockActivityMvpPresenter<BlockActivityMvpView> mPresenter) {
    // Plain field assignment with no null check; requires the field to be visible from this
    // package.
    instance.mPresenter = mPresenter;
  }
}
