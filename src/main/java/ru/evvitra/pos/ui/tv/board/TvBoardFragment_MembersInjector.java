/*
 * Writes the presenter, the preferences helper and the shift storage into an existing
 * TvBoardFragment's fields. Each injectMembers call draws one value from each stored provider. The
 * static helpers assign the fields directly and can be called on their own, so the fields must
 * stay visible within this package.
 */
package ru.evvitra.pos.ui.tv.board;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;

public final class TvBoardFragment_MembersInjector implements MembersInjector<TvBoardFragment> {
  private final Provider<TvBoardMvpPresenter<TvBoardMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  public TvBoardFragment_MembersInjector(
      Provider<TvBoardMvpPresenter<TvBoardMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.shiftStorageProvider = shiftStorageProvider;
  }

  public static MembersInjector<TvBoardFragment> create(
      Provider<TvBoardMvpPresenter<TvBoardMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider) {
    return new TvBoardFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider, shiftStorageProvider);
  }

  @Override
  public void injectMembers(TvBoardFragment instance) {
    // The order is presenter, preferences, shift storage. If a provider throws, the fields after
    // it remain unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
  }

  /**
   * A plain field assignment with no checks, so a null value is stored as it is and a second call
   * replaces the earlier presenter.
   */
  public static void injectMPresenter(TvBoardFragment instance,
      TvBoardMvpPresenter<TvBoardMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(TvBoardFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectShiftStorage(TvBoardFragment instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }
}
