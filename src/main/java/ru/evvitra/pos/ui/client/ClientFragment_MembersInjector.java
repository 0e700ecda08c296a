/*
 * Fills ClientFragment's injected fields from providers. It first sets the base-class preferences
 * helper, then the presenter, the fragment's own preferences helper and the kassa service. The
 * static inject methods assign the fields directly, which is why those fields in ClientFragment
 * are not private.
 */
package ru.evvitra.pos.ui.client;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class ClientFragment_MembersInjector implements MembersInjector<ClientFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ClientMvpPresenter<ClientMvpView>> mPresenterProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public ClientFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClientMvpPresenter<ClientMvpView>> mPresenterProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  /**
   * Static factory taking the same three providers as the constructor.
   */
  public static MembersInjector<ClientFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClientMvpPresenter<ClientMvpView>> mPresenterProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new ClientFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider, kassaServiceProvider);
  }

  @Override
  public void injectMembers(ClientFragment instance) {
    // The preferences provider is queried separately for the base-class field and the fragment's
    // field. Whether both fields get the same instance depends on how that provider is scoped.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
  }

  public static void injectMPresenter(ClientFragment instance,
      ClientMvpPresenter<ClientMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(ClientFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectKassaService(ClientFragment instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
