/*
 * Dagger member injector for the filter fragment: it fills the base class's PreferencesHelper and
 * then mPresenter from providers. Each injectMembers call asks both providers again, so any
 * scoping of the presenter comes from the provider itself.
 */
package ru.evvitra.pos.ui.transfers.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class TransfersReportFiltersFragment_MembersInjector implements MembersInjector<TransfersReportFiltersFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView>> mPresenterProvider;

  public TransfersReportFiltersFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransfersReportFiltersFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView>> mPresenterProvider) {
    return new TransfersReportFiltersFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TransfersReportFiltersFragment instance) {
    // Base-class fields are injected first, through the base class's own injector.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field assignment works because mPresenter is package-private and this class shares the
   * fragment's package.
   */
  public static void injectMPresenter(TransfersReportFiltersFragment instance,
      TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
