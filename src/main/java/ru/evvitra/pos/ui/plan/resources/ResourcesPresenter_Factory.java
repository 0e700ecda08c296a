/*
 * Builds ResourcesPresenter instances for the dependency graph. get constructs one with a
 * CompositeDisposable from its provider, then sets the preferences helper field through the
 * members injector. Each get call makes a new presenter. newInstance skips field injection and
 * leaves preferencesHelper null.
 */
package ru.evvitra.pos.ui.plan.resources;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class ResourcesPresenter_Factory<V extends ResourcesMvpView> implements Factory<ResourcesPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ResourcesPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ResourcesPresenter<V> get() {
    // The constructor takes only the disposable, so preferencesHelper is still unset while the
    // constructor runs.
    ResourcesPresenter<V> instance = new ResourcesPresenter<V>(compositeDisposableProvider.get());
    ResourcesPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends ResourcesMvpView> ResourcesPresenter_Factory<V> create(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ResourcesPresenter_Factory<V>(compositeDisposableProvider, preferencesHelperProvider);
  }

  public static <V extends ResourcesMvpView> ResourcesPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ResourcesPresenter<V>(compositeDisposable);
  }
}
