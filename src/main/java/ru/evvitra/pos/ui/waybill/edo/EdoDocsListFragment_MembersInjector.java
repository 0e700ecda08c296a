/*
 * Sets the two injected fields of EdoDocsListFragment. The preferences helper belongs to
 * BaseBottomSheetFragment and is set through that class's injector; the presenter is set through
 * injectMPresenter. Providers are stored at construction and only queried inside injectMembers.
 */
package ru.evvitra.pos.ui.waybill.edo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EdoDocsListFragment_MembersInjector implements MembersInjector<EdoDocsListFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<EdoDocsListMvpPresenter<EdoDocsListMvpView>> mPresenterProvider;

  public EdoDocsListFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EdoDocsListMvpPresenter<EdoDocsListMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EdoDocsListFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EdoDocsListMvpPresenter<EdoDocsListMvpView>> mPresenterProvider) {
    return new EdoDocsListFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EdoDocsListFragment instance) {
    // The base-class field is written before the fragment's own field, so superclass members are
    // filled first.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Plain assignment into the fragment's package-visible mPresenter field, so the fragment and
  // this class must stay in the same package.
  public static void injectMPresenter(EdoDocsListFragment instance,
      EdoDocsListMvpPresenter<EdoDocsListMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
