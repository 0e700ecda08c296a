/*
 * Sets the presenter's apiHelper field from a provider. injectMembers fetches a fresh value on
 * each call, while the static injectApiHelper lets the factory assign a value it has already
 * obtained.
 */
package ru.evvitra.pos.ui.transfers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.remote.ApiHelper;

public final class TransfersReportPresenter_MembersInjector<V extends TransfersReportMvpView> implements MembersInjector<TransfersReportPresenter<V>> {
  private final Provider<ApiHelper> apiHelperProvider;

  public TransfersReportPresenter_MembersInjector(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  public static <V extends TransfersReportMvpView> MembersInjector<TransfersReportPresenter<V>> create(
      Provider<ApiHelper> apiHelperProvider) {
    return new TransfersReportPresenter_MembersInjector<V>(apiHelperProvider);
  }

  @Override
  public void injectMembers(TransfersReportPresenter<V> instance) {
    injectApiHelper(instance, apiHelperProvider.get());
  }

  public static <V extends TransfersReportMvpView> void injectApiHelper(
      TransfersReportPresenter<V> instance, ApiHelper apiHelper) {
    // A plain field write, which works only because apiHelper is not private and this class sits
    // in the same package.
    instance.apiHelper = apiHelper;
  }
}
