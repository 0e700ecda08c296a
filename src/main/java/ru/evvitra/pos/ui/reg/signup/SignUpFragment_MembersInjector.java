/*
 * Supplies SignUpFragment's two @Inject fields. injectMembers takes one value from each provider
 * per call and assigns it straight to the fragment's package-visible field, preferences helper
 * first and presenter second. The static inject methods set a single field, so other code can fill
 * one dependency without building an injector.
 */
package ru.evvitra.pos.ui.reg.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  /**
   * Each provider's get() is called once per injectMembers call.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<SignUpMvpPresenter<SignUpMvpView>> mPresenterProvider;

  public SignUpFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SignUpMvpPresenter<SignUpMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SignUpMvpPresenter<SignUpMvpView>> mPresenterProvider) {
    return new SignUpFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPreferencesHelper(SignUpFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectMPresenter(SignUpFragment instance,
      SignUpMvpPresenter<SignUpMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
