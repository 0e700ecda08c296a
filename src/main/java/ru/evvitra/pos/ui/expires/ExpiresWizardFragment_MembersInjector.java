/*
 * Supplies an ExpiresWizardFragment with two dependencies. The preferences helper is a base bottom
 * sheet field and is set through that class's own injector; the presenter is set here.
 * injectMembers pulls one value from each provider per call, writing the base class field first
 * and then mPresenter.
 */
package ru.evvitra.pos.ui.expires;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class ExpiresWizardFragment_MembersInjector implements MembersInjector<ExpiresWizardFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ExpiresWizardMvpPresenter<ExpiresWizardMvpView>> mPresenterProvider;

  public ExpiresWizardFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ExpiresWizardMvpPresenter<ExpiresWizardMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpiresWizardFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ExpiresWizardMvpPresenter<ExpiresWizardMvpView>> mPresenterProvider) {
    return new ExpiresWizardFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpiresWizardFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ExpiresWizardFragment instance,
      ExpiresWizardMvpPresenter<ExpiresWizardMvpView> mPresenter) {
    // Direct field write, so mPresenter must stay non-private. The fragment expects this value to
    // be in place before it calls onAttach in onCreateView.
    instance.mPresenter = mPresenter;
  }
}
