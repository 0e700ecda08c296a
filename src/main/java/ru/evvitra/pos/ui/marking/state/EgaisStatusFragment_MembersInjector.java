/*
 * Injects an EgaisStatusFragment's dependencies. It first sets preferencesHelper, which
 * BaseBottomSheetFragment declares, through that class's own injector, and then sets the
 * fragment's mPresenter. create wraps the two providers, and injectMembers takes one value from
 * each provider per call.
 */
package ru.evvitra.pos.ui.marking.state;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class EgaisStatusFragment_MembersInjector implements MembersInjector<EgaisStatusFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<EgaisStatusMvpPresenter<EgaisStatusMvpView>> mPresenterProvider;

  public EgaisStatusFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EgaisStatusMvpPresenter<EgaisStatusMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EgaisStatusFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EgaisStatusMvpPresenter<EgaisStatusMvpView>> mPresenterProvider) {
    return new EgaisStatusFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EgaisStatusFragment instance) {
    // The inherited field is set through the base class's static injector, so the base field is
    // filled before the subclass field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EgaisStatusFragment instance,
      EgaisStatusMvpPresenter<EgaisStatusMvpView> mPresenter) {
    // Works because mPresenter is package-private in EgaisStatusFragment and this class is in the
    // same package.
    instance.mPresenter = mPresenter;
  }
}
