/*
 * Fills a DocumentConfirmFragment's injected fields from two providers: the base class's
 * PreferencesHelper, then the presenter. The constructor and create only store the providers, and
 * each value is requested only when injectMembers runs. injectMPresenter writes the fragment's
 * package-visible field directly, so that field cannot be private.
 */
package ru.evvitra.pos.ui.check.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class DocumentConfirmFragment_MembersInjector implements MembersInjector<DocumentConfirmFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DocumentConfirmMvpPresenter<DocumentConfirmMvpView>> mPresenterProvider;

  public DocumentConfirmFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DocumentConfirmMvpPresenter<DocumentConfirmMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DocumentConfirmFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DocumentConfirmMvpPresenter<DocumentConfirmMvpView>> mPresenterProvider) {
    return new DocumentConfirmFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DocumentConfirmFragment instance) {
    // The base-class field is set first, then the fragment's own presenter field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DocumentConfirmFragment instance,
      DocumentConfirmMvpPresenter<DocumentConfirmMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
