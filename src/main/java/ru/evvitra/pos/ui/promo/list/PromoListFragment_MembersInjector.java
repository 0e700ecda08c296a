/*
 * Assigns the presenter and the preferences helper to a PromoListFragment by writing its
 * package-visible fields directly, taking one value from each stored provider per injectMembers
 * call.
 */
package ru.evvitra.pos.ui.promo.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoListFragment_MembersInjector implements MembersInjector<PromoListFragment> {
  private final Provider<PromoListMvpPresenter<PromoListMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PromoListFragment_MembersInjector(
      Provider<PromoListMvpPresenter<PromoListMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  // Returns a new injector for the given pair of providers; nothing is resolved until
  // injectMembers runs.
  public static MembersInjector<PromoListFragment> create(
      Provider<PromoListMvpPresenter<PromoListMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PromoListFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  // The presenter is set first, then the helper; the static setters can also be called one by one,
  // and a field that is not set stays null.
  @Override
  public void injectMembers(PromoListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(PromoListFragment instance,
      PromoListMvpPresenter<PromoListMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(PromoListFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
