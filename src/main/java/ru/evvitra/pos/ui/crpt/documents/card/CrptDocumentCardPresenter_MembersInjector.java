/*
 * Dagger members injector that assigns the TapService field of CrptDocumentCardPresenter, taking
 * one instance from the provider on each injectMembers call.
 */
package ru.evvitra.pos.ui.crpt.documents.card;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.marking.tap.TapService;

public final class CrptDocumentCardPresenter_MembersInjector<V extends CrptDocumentCardMvpView> implements MembersInjector<CrptDocumentCardPresenter<V>> {
  private final Provider<TapService> tapServiceProvider;

  public CrptDocumentCardPresenter_MembersInjector(Provider<TapService> tapServiceProvider) {
    this.tapServiceProvider = tapServiceProvider;
  }

  public static <V extends CrptDocumentCardMvpView> MembersInjector<CrptDocumentCardPresenter<V>> create(
      Provider<TapService> tapServiceProvider) {
    return new CrptDocumentCardPresenter_MembersInjector<V>(tapServiceProvider);
  }

  @Override
  public void injectMembers(CrptDocumentCardPresenter<V> instance) {
    injectTapService(instance, tapServiceProvider.get());
  }

  /**
   * Also called by the presenter factory after construction; it needs tapService to be
   * non-private.
   */
  public static <V extends CrptDocumentCardMvpView> void injectTapService(
      CrptDocumentCardPresenter<V> instance, TapService tapService) {
    instance.tapService = tapService;
  }
}
