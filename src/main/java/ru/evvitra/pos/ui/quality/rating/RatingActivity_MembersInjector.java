/*
 * Fills a rating activity's preferences helper and presenter fields from two providers.
 * injectMembers sets both at once, while the static methods set a single field from a value the
 * caller already has.
 */
package ru.evvitra.pos.ui.quality.rating;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class RatingActivity_MembersInjector implements MembersInjector<RatingActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RatingMvpPresenter<RatingMvpView>> mPresenterProvider;

  public RatingActivity_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RatingMvpPresenter<RatingMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RatingActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RatingMvpPresenter<RatingMvpView>> mPresenterProvider) {
    return new RatingActivity_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RatingActivity instance) {
    // Each call reads a fresh value from both providers, preferences helper first and presenter
    // second. Whether those values are shared between activities depends on how the providers are
    // scoped.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * These setters assign the activity's fields directly, so the fields must be visible from this
   * package.
   */
  public static void injectPreferencesHelper(RatingActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectMPresenter(RatingActivity instance,
      RatingMvpPresenter<RatingMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
