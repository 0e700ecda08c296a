/*
 * Provides the transfers-report presenter under its MvpPresenter interface by delegating to
 * FragmentModule. get() requests a concrete TransfersReportPresenter from the injected provider
 * and feeds it to FragmentModule.provideTransfersReportPresenter. The static provide method adds a
 * null check around that call and is the single place where the result is validated. create() is a
 * plain alias for the constructor, storing both arguments without calling either of them.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.transfers.TransfersReportMvpPresenter;
import ru.evvitra.pos.ui.transfers.TransfersReportMvpView;
import ru.evvitra.pos.ui.transfers.TransfersReportPresenter;

public final class FragmentModule_ProvideTransfersReportPresenterFactory implements Factory<TransfersReportMvpPresenter<TransfersReportMvpView>> {
  private final FragmentModule module;

  private final Provider<TransfersReportPresenter<TransfersReportMvpView>> presenterProvider;

  public FragmentModule_ProvideTransfersReportPresenterFactory(FragmentModule module,
      Provider<TransfersReportPresenter<TransfersReportMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TransfersReportMvpPresenter<TransfersReportMvpView> get() {
    // Each call yields whatever the provider returns at that moment, so sharing one presenter
    // across injections depends on the provider, not on this factory.
    return provideTransfersReportPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideTransfersReportPresenterFactory create(
      FragmentModule module,
      Provider<TransfersReportPresenter<TransfersReportMvpView>> presenterProvider) {
    return new FragmentModule_ProvideTransfersReportPresenterFactory(module, presenterProvider);
  }

  public static TransfersReportMvpPresenter<TransfersReportMvpView> provideTransfersReportPresenter(
      FragmentModule instance, TransfersReportPresenter<TransfersReportMvpView> presenter) {
    // The module result is returned unchanged when non-null; a null aborts with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideTransfersReportPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
