/*
 * Dagger members injector for CrptDocumentCardFragment that assigns the PreferencesHelper declared
 * in the base bottom-sheet class and the fragment's own presenter. Each injectMembers call takes
 * one instance from each provider.
 */
package ru.evvitra.pos.ui.crpt.documents.card;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class CrptDocumentCardFragment_MembersInjector implements MembersInjector<CrptDocumentCardFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView>> mPresenterProvider;

  public CrptDocumentCardFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CrptDocumentCardFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView>> mPresenterProvider) {
    return new CrptDocumentCardFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CrptDocumentCardFragment instance) {
    // Delegates to the base class injector so the inherited field is set by the same code the base
    // class uses, before the fragment's own field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it relies on mPresenter not being
   * private.
   */
  public static void injectMPresenter(CrptDocumentCardFragment instance,
      CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
