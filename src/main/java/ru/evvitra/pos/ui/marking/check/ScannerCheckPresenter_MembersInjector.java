/*
 * Sets the check presenter's context field from its provider. Each injectMembers call fetches the
 * value again.
 */
package ru.evvitra.pos.ui.marking.check;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerCheckPresenter_MembersInjector<V extends ScannerCheckMvpView> implements MembersInjector<ScannerCheckPresenter<V>> {
  private final Provider<Context> contextProvider;

  public ScannerCheckPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static <V extends ScannerCheckMvpView> MembersInjector<ScannerCheckPresenter<V>> create(
      Provider<Context> contextProvider) {
    return new ScannerCheckPresenter_MembersInjector<V>(contextProvider);
  }

  @Override
  public void injectMembers(ScannerCheckPresenter<V> instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Also used by the presenter factory. It writes the field directly, so context has to stay
   * non-private.
   */
  public static <V extends ScannerCheckMvpView> void injectContext(ScannerCheckPresenter<V> instance,
      Context context) {
    instance.context = context;
  }
}
