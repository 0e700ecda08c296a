/*
 * Fills the injected fields of the editing fragment. The constructor or create stores one provider
 * for the preferences helper and one for the presenter. Each injectMembers call asks both
 * providers for a value. It hands the helper to the base class injector and then assigns the
 * presenter directly, so which instances are reused depends on the providers.
 */
package ru.evvitra.pos.ui.check.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class EditPositionFragment_MembersInjector implements MembersInjector<EditPositionFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<EditPositionMvpPresenter<EditPositionMvpView>> mPresenterProvider;

  public EditPositionFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EditPositionMvpPresenter<EditPositionMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPositionFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EditPositionMvpPresenter<EditPositionMvpView>> mPresenterProvider) {
    return new EditPositionFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPositionFragment instance) {
    // The field declared in the base class is set first, then this class's own presenter.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditPositionFragment instance,
      EditPositionMvpPresenter<EditPositionMvpView> mPresenter) {
    // Direct assignment is why mPresenter cannot be private in the fragment.
    instance.mPresenter = mPresenter;
  }
}
