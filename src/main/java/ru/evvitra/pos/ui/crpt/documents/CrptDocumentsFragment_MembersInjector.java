/*
 * Fills the two injected fields of CrptDocumentsFragment, the presenter and the PreferencesHelper,
 * from stored providers. injectMembers() takes one value from each provider and passes it to a
 * static setter that assigns the field directly, which is why those fields cannot be private. The
 * fragment calls injection from onCreateView before using mPresenter, so these assignments must
 * complete before the presenter is attached.
 */
package ru.evvitra.pos.ui.crpt.documents;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CrptDocumentsFragment_MembersInjector implements MembersInjector<CrptDocumentsFragment> {
  private final Provider<CrptDocumentsMvpPresenter<CrptDocumentsMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CrptDocumentsFragment_MembersInjector(
      Provider<CrptDocumentsMvpPresenter<CrptDocumentsMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<CrptDocumentsFragment> create(
      Provider<CrptDocumentsMvpPresenter<CrptDocumentsMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CrptDocumentsFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  // Sets the presenter first and the preferences helper second; each get() here runs on every
  // call, so injecting the same fragment again replaces both fields.
  @Override
  public void injectMembers(CrptDocumentsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  // Plain assignments with no null check; the fragment later dereferences mPresenter without
  // checking it.
  public static void injectMPresenter(CrptDocumentsFragment instance,
      CrptDocumentsMvpPresenter<CrptDocumentsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(CrptDocumentsFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
