/*
 * Sets the presenter's kassaService and context fields from two providers. injectMembers asks each
 * provider once per call. The static inject methods are also called by the presenter factory right
 * after construction, so both paths share one assignment point per field.
 */
package ru.evvitra.pos.ui.check.comment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class ReceiptCommentPresenter_MembersInjector<V extends ReceiptCommentMvpView>
    implements MembersInjector<ReceiptCommentPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  public ReceiptCommentPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static <V extends ReceiptCommentMvpView> MembersInjector<ReceiptCommentPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider) {
    return new ReceiptCommentPresenter_MembersInjector<V>(kassaServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(ReceiptCommentPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static <V extends ReceiptCommentMvpView> void injectKassaService(
      ReceiptCommentPresenter<V> instance, KassaService kassaService) {
    // Assigns the field directly, so kassaService must stay non-private and visible in this
    // package.
    instance.kassaService = kassaService;
  }

  public static <V extends ReceiptCommentMvpView> void injectContext(
      ReceiptCommentPresenter<V> instance, Context context) {
    instance.context = context;
  }
}
