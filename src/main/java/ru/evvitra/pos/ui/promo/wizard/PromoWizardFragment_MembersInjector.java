/*
 * Fills the two injected fields of a PromoWizardFragment. The preferences helper is declared on
 * BaseBottomSheetFragment and is set through that class's own injector; the wizard presenter is
 * set here. injectMembers fetches one value from each provider per call, setting the base-class
 * field first.
 */
package ru.evvitra.pos.ui.promo.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class PromoWizardFragment_MembersInjector
    implements MembersInjector<PromoWizardFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PromoWizardMvpPresenter<PromoWizardMvpView>> mPresenterProvider;

  public PromoWizardFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoWizardMvpPresenter<PromoWizardMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromoWizardFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoWizardMvpPresenter<PromoWizardMvpView>> mPresenterProvider) {
    return new PromoWizardFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PromoWizardFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain field write; onCreateView relies on it having run before mPresenter is first used.
   */
  public static void injectMPresenter(PromoWizardFragment instance,
      PromoWizardMvpPresenter<PromoWizardMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
