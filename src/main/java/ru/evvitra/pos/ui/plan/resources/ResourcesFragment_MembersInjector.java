/*
 * Fills a ResourcesFragment's injected fields from two providers: first the base class's
 * preferences helper, then the presenter. create and the constructor only store the providers.
 * Each injectMembers call asks both providers for a value, so whether a presenter is shared
 * depends on how that provider is scoped.
 */
package ru.evvitra.pos.ui.plan.resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class ResourcesFragment_MembersInjector implements MembersInjector<ResourcesFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ResourcesMvpPresenter<ResourcesMvpView>> mPresenterProvider;

  public ResourcesFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ResourcesMvpPresenter<ResourcesMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResourcesFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ResourcesMvpPresenter<ResourcesMvpView>> mPresenterProvider) {
    return new ResourcesFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ResourcesFragment instance) {
    // The inherited field is set through the base class's own injector, so the base's injection
    // logic stays in one place.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ResourcesFragment instance,
      ResourcesMvpPresenter<ResourcesMvpView> mPresenter) {
    // This writes the field directly, which needs mPresenter to stay non-private and in this
    // package.
    instance.mPresenter = mPresenter;
  }
}
