/*
 * Assigns the fragment's injected fields from Dagger providers. injectMembers first sets the
 * preferences field handled by BaseBottomSheetFragment_MembersInjector, then the presenter, then
 * this fragment's own preferencesHelper. It calls the preferences provider separately for each of
 * the two preferences fields. Each static inject method sets exactly one field and can also be
 * called directly.
 */
package ru.evvitra.pos.ui.marking.tobacco;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class TobaccoMarkingFragment_MembersInjector implements MembersInjector<TobaccoMarkingFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView>> mPresenterProvider;

  public TobaccoMarkingFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TobaccoMarkingFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView>> mPresenterProvider) {
    return new TobaccoMarkingFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TobaccoMarkingFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    // Each provider is queried at injection time, so the fragment receives whatever instance the
    // provider returns for this call.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(
      TobaccoMarkingFragment instance,
      TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(TobaccoMarkingFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
