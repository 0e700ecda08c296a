/*
 * Fills the injected fields of JournalCheckFragment from four providers. The base-class
 * preferences helper and KassaService are set through the base injector's helpers, then this
 * class's presenter, KassaService and AuthService. The constructor and create only store the
 * providers; values are fetched when injectMembers runs.
 */
package ru.evvitra.pos.ui.journal.check;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment_MembersInjector;

public final class JournalCheckFragment_MembersInjector implements MembersInjector<JournalCheckFragment> {
    /**
     * One provider per injected type; the KassaService provider serves both the base field and
     * this class's field.
     */
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    private final Provider<KassaService> kassaServiceProvider;

    private final Provider<JournalCheckMvpPresenter<JournalCheckMvpView>> mPresenterProvider;

    private final Provider<AuthService> authServiceProvider;

    public JournalCheckFragment_MembersInjector(
        Provider<PreferencesHelper> preferencesHelperProvider,
        Provider<KassaService> kassaServiceProvider,
        Provider<JournalCheckMvpPresenter<JournalCheckMvpView>> mPresenterProvider,
        Provider<AuthService> authServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<JournalCheckFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<JournalCheckMvpPresenter<JournalCheckMvpView>> mPresenterProvider, 
      Provider<AuthService> authServiceProvider) {
    return new JournalCheckFragment_MembersInjector(preferencesHelperProvider, kassaServiceProvider, mPresenterProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(JournalCheckFragment instance) {
    // Base-class fields are set first, then this class's own. kassaService is fetched twice, once
    // for the base field and once for the field declared here.
    BaseCheckFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    BaseCheckFragment_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    
    injectKassaService(instance, kassaServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Each static helper writes one package-visible field directly, so a single member can be set
   * without a full injection.
   */
  public static void injectMPresenter(JournalCheckFragment instance,
      JournalCheckMvpPresenter<JournalCheckMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectKassaService(JournalCheckFragment instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static void injectAuthService(JournalCheckFragment instance, AuthService authService) {
    instance.authService = authService;
  }
}
