/*
 * Fills the injectable fields of a FeedbackFragment: first the preferences helper declared on its
 * base class, through that class's own injector, then the presenter.
 */
package ru.evvitra.pos.ui.alerts.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<FeedbackMvpPresenter<FeedbackMvpView>> mPresenterProvider;

  public FeedbackFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FeedbackMvpPresenter<FeedbackMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FeedbackMvpPresenter<FeedbackMvpView>> mPresenterProvider) {
    return new FeedbackFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Base-class field first, then this class's own; each call asks its provider with get(), so
    // whether instances are shared is up to the provider.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the fragment's package.
   */
  public static void injectMPresenter(FeedbackFragment instance,
      FeedbackMvpPresenter<FeedbackMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
