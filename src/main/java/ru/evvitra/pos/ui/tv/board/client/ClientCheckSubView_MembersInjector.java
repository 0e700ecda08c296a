/*
 * Fills the three injected fields of ClientCheckSubView: presenter, kassa service and preferences.
 * injectMembers reads each provider and passes the value to a static setter that assigns the
 * view's field directly. These fields must be set before the view's init continues, because it
 * calls mPresenter.onAttach and then builds the adapter with kassaService and preferencesHelper
 * right after injection.
 */
package ru.evvitra.pos.ui.tv.board.client;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ClientCheckSubView_MembersInjector implements MembersInjector<ClientCheckSubView> {
  private final Provider<ClientCheckMvpPresenter<ClientCheckMvpView>> mPresenterProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ClientCheckSubView_MembersInjector(
      Provider<ClientCheckMvpPresenter<ClientCheckMvpView>> mPresenterProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ClientCheckSubView> create(
      Provider<ClientCheckMvpPresenter<ClientCheckMvpView>> mPresenterProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ClientCheckSubView_MembersInjector(mPresenterProvider, kassaServiceProvider, preferencesHelperProvider);
  }

  /**
   * Providers are read at injection time, in this order: presenter, kassa service, preferences.
   * The presenter type is fixed to ClientCheckMvpView, which matches the view's own field
   * declaration.
   */
  @Override
  public void injectMembers(ClientCheckSubView instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * A plain assignment with no null check; a null presenter makes init fail at onAttach.
   */
  public static void injectMPresenter(ClientCheckSubView instance,
      ClientCheckMvpPresenter<ClientCheckMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectKassaService(ClientCheckSubView instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static void injectPreferencesHelper(ClientCheckSubView instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
