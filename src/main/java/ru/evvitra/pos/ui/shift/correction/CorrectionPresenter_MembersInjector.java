/*
 * Writes CorrectionPresenter's injected fields. injectMembers pulls a KassaService and a Context
 * from its providers and stores them through the static inject methods, which the factory also
 * calls directly after construction.
 */
package ru.evvitra.pos.ui.shift.correction;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class CorrectionPresenter_MembersInjector<V extends CorrectionMvpView> implements MembersInjector<CorrectionPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  public CorrectionPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static <V extends CorrectionMvpView> MembersInjector<CorrectionPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider) {
    return new CorrectionPresenter_MembersInjector<V>(kassaServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(CorrectionPresenter<V> instance) {
    // kassaService is set before context, the same order the factory uses.
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Assigns the field directly with no null check; this compiles because the field is
   * package-private and this class is in the same package.
   */
  public static <V extends CorrectionMvpView> void injectKassaService(
      CorrectionPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends CorrectionMvpView> void injectContext(CorrectionPresenter<V> instance,
      Context context) {
    instance.context = context;
  }
}
