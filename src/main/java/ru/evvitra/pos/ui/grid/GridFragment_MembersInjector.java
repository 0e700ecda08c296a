/*
 * Fills GridFragment's injected fields from three providers. create wraps the providers, and
 * injectMembers asks them for instances and assigns them one by one through the static helpers.
 * The presenter, the preferences helper and the kassa service end up in package-visible fields of
 * the fragment.
 */
package ru.evvitra.pos.ui.grid;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.notifications.BaseFragmentWithNotification_MembersInjector;

public final class GridFragment_MembersInjector implements MembersInjector<GridFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<GridMvpPresenter<GridMvpView>> mPresenterProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public GridFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GridMvpPresenter<GridMvpView>> mPresenterProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  public static MembersInjector<GridFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GridMvpPresenter<GridMvpView>> mPresenterProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new GridFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider, kassaServiceProvider);
  }

  @Override
  public void injectMembers(GridFragment instance) {
    // The preferences helper is injected twice: once through the base class injector and once into
    // GridFragment's own field. Each path calls get() separately.
    BaseFragmentWithNotification_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
  }

  /**
   * The static helpers write straight to the fields, so these fields cannot be private.
   */
  public static void injectMPresenter(GridFragment instance, GridMvpPresenter<GridMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(GridFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectKassaService(GridFragment instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
