/*
 * Fills the fragment's three injected fields from providers supplied by the Dagger component.
 * injectMembers asks each provider once per call and assigns the preferences helper, the presenter
 * and the sync service, in that order. The static inject methods let each field be set on its own.
 * Because the fields are written directly, they must stay non-private and in this package.
 */
package ru.evvitra.pos.ui.transfers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.sync.SyncService;

public final class TransfersReportFragment_MembersInjector implements MembersInjector<TransfersReportFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TransfersReportMvpPresenter<TransfersReportMvpView>> mPresenterProvider;

  private final Provider<SyncService> syncServiceProvider;

  public TransfersReportFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TransfersReportMvpPresenter<TransfersReportMvpView>> mPresenterProvider,
      Provider<SyncService> syncServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  public static MembersInjector<TransfersReportFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TransfersReportMvpPresenter<TransfersReportMvpView>> mPresenterProvider,
      Provider<SyncService> syncServiceProvider) {
    return new TransfersReportFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider, syncServiceProvider);
  }

  @Override
  public void injectMembers(TransfersReportFragment instance) {
    // Whether each provider returns a shared or a new instance depends on the scopes in the
    // component, not on this class.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
  }

  public static void injectPreferencesHelper(TransfersReportFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectMPresenter(TransfersReportFragment instance,
      TransfersReportMvpPresenter<TransfersReportMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectSyncService(TransfersReportFragment instance,
      SyncService syncService) {
    instance.syncService = syncService;
  }
}
