/*
 * Turns a provider of the concrete transfers-report filters presenter into a Dagger Factory for
 * its TransfersReportFiltersMvpPresenter interface. The fields are set once, in the constructor or
 * through create(), and are final, so one factory always uses the same module and provider. Each
 * get() pulls a fresh value from the provider, passes it to
 * FragmentModule.provideTransfersReportFiltersPresenter and checks the result for null before
 * returning it.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersMvpPresenter;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersMvpView;
import ru.evvitra.pos.ui.transfers.filter.TransfersReportFiltersPresenter;

public final class FragmentModule_ProvideTransfersReportFiltersPresenterFactory implements Factory<TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView>> {
  private final FragmentModule module;

  private final Provider<TransfersReportFiltersPresenter<TransfersReportFiltersMvpView>> presenterProvider;

  public FragmentModule_ProvideTransfersReportFiltersPresenterFactory(FragmentModule module,
      Provider<TransfersReportFiltersPresenter<TransfersReportFiltersMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView> get() {
    // No caching happens here; repeated get() calls hit both the provider and the module every
    // time.
    return provideTransfersReportFiltersPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideTransfersReportFiltersPresenterFactory create(
      FragmentModule module,
      Provider<TransfersReportFiltersPresenter<TransfersReportFiltersMvpView>> presenterProvider) {
    return new FragmentModule_ProvideTransfersReportFiltersPresenterFactory(module, presenterProvider);
  }

  public static TransfersReportFiltersMvpPresenter<TransfersReportFiltersMvpView> provideTransfersReportFiltersPresenter(
      FragmentModule instance, TransfersReportFiltersPresenter<TransfersReportFiltersMvpView> presenter) {
    // If the module method returns null, checkNotNull throws a NullPointerException whose message
    // is the string below, so the failure points at the module binding.
    return Preconditions.checkNotNull(
        instance.provideTransfersReportFiltersPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
