/*
 * Sets the two injected fields of RequestEditQuantityFragment. The base bottom sheet's preferences
 * helper goes through the base class's own injector, and then the presenter is set. create and the
 * constructor only store the providers, and values are fetched when injectMembers runs.
 */
package ru.evvitra.pos.ui.request.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class RequestEditQuantityFragment_MembersInjector
    implements MembersInjector<RequestEditQuantityFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView>>
      mPresenterProvider;

  public RequestEditQuantityFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RequestEditQuantityFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView>> mPresenterProvider) {
    return new RequestEditQuantityFragment_MembersInjector(
        preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RequestEditQuantityFragment instance) {
    // The inherited field is set through the base class's static setter, so its assignment is kept
    // in one place for every bottom sheet subclass.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Can be called on its own to place a specific presenter into the fragment without touching the
   * preferences helper.
   */
  public static void injectMPresenter(
      RequestEditQuantityFragment instance,
      RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
