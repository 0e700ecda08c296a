/*
 * Sets the presenter's cicerone field, which is not a constructor argument: injectMembers pulls a
 * value from the provider on each call, while the static injectCicerone assigns a given instance
 * and is also used by the presenter's factory right after construction.
 */
package ru.evvitra.pos.ui.reg;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class RegActivityPresenter_MembersInjector<V extends RegActivityMvpView> implements MembersInjector<RegActivityPresenter<V>> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  public RegActivityPresenter_MembersInjector(Provider<Cicerone<Router>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  public static <V extends RegActivityMvpView> MembersInjector<RegActivityPresenter<V>> create(
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new RegActivityPresenter_MembersInjector<V>(ciceroneProvider);
  }

  @Override
  public void injectMembers(RegActivityPresenter<V> instance) {
    injectCicerone(instance, ciceroneProvider.get());
  }

  public static <V extends RegActivityMvpView> void injectCicerone(RegActivityPresenter<V> instance,
      Cicerone<Router> cicerone) {
    // Direct field assignment, so cicerone must stay visible within the package.
    instance.cicerone = cicerone;
  }
}
