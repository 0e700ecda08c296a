/*
 * Sets the checkProcessor field on an EgaisStatusPresenter from its provider. The factory calls
 * the static injectCheckProcessor right after constructing a presenter. injectMembers performs the
 * same assignment on an instance that already exists.
 */
package ru.evvitra.pos.ui.marking.state;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.process.CheckProcessor;

public final class EgaisStatusPresenter_MembersInjector<V extends EgaisStatusMvpView> implements MembersInjector<EgaisStatusPresenter<V>> {
  private final Provider<CheckProcessor> checkProcessorProvider;

  public EgaisStatusPresenter_MembersInjector(Provider<CheckProcessor> checkProcessorProvider) {
    this.checkProcessorProvider = checkProcessorProvider;
  }

  public static <V extends EgaisStatusMvpView> MembersInjector<EgaisStatusPresenter<V>> create(
      Provider<CheckProcessor> checkProcessorProvider) {
    return new EgaisStatusPresenter_MembersInjector<V>(checkProcessorProvider);
  }

  @Override
  public void injectMembers(EgaisStatusPresenter<V> instance) {
    // Takes one value from the provider for each injection.
    injectCheckProcessor(instance, checkProcessorProvider.get());
  }

  public static <V extends EgaisStatusMvpView> void injectCheckProcessor(
      EgaisStatusPresenter<V> instance, CheckProcessor checkProcessor) {
    instance.checkProcessor = checkProcessor;
  }
}
