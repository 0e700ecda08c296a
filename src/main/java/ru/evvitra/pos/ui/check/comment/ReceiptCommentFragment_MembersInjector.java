/*
 * Fills the fragment's injected fields from two providers. It sets the preferences helper declared
 * in the base bottom-sheet class and the fragment's presenter. Each call to injectMembers asks
 * both providers again, so the provider's scope decides whether the instances are shared.
 */
package ru.evvitra.pos.ui.check.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class ReceiptCommentFragment_MembersInjector
    implements MembersInjector<ReceiptCommentFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptCommentMvpPresenter<ReceiptCommentMvpView>> mPresenterProvider;

  public ReceiptCommentFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptCommentMvpPresenter<ReceiptCommentMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReceiptCommentFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptCommentMvpPresenter<ReceiptCommentMvpView>> mPresenterProvider) {
    return new ReceiptCommentFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ReceiptCommentFragment instance) {
    // The base-class field is set first, then the fragment's own presenter field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReceiptCommentFragment instance,
      ReceiptCommentMvpPresenter<ReceiptCommentMvpView> mPresenter) {
    // Writes the field directly, so mPresenter must stay non-private and visible within this
    // package.
    instance.mPresenter = mPresenter;
  }
}
