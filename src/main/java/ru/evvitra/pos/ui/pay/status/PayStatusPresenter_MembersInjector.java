/*
 * Sets the check processor field on an existing payment status presenter, asking its provider for
 * a value on each injectMembers call.
 */
package ru.evvitra.pos.ui.pay.status;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.process.CheckProcessor;

public final class PayStatusPresenter_MembersInjector<V extends PayStatusMvpView> implements MembersInjector<PayStatusPresenter<V>> {
  private final Provider<CheckProcessor> checkProcessorProvider;

  public PayStatusPresenter_MembersInjector(Provider<CheckProcessor> checkProcessorProvider) {
    this.checkProcessorProvider = checkProcessorProvider;
  }

  public static <V extends PayStatusMvpView> MembersInjector<PayStatusPresenter<V>> create(
      Provider<CheckProcessor> checkProcessorProvider) {
    return new PayStatusPresenter_MembersInjector<V>(checkProcessorProvider);
  }

  @Override
  public void injectMembers(PayStatusPresenter<V> instance) {
    injectCheckProcessor(instance, checkProcessorProvider.get());
  }

  public static <V extends PayStatusMvpView> void injectCheckProcessor(
      PayStatusPresenter<V> instance, CheckProcessor checkProcessor) {
    // Direct assignment works because the field is package-visible and this class shares the
    // presenter's package.
    instance.checkProcessor = checkProcessor;
  }
}
