/*
 * Binds the AmountsToAddressMvpPresenter for AmountsToAddressMvpView through
 * FragmentModule.provideAmountsToAddressPresenter. It passes along the concrete
 * AmountsToAddressPresenter from the held provider. The constructor or create() fixes module and
 * provider. get() resolves the provider and calls the module each time.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.move.AmountsToAddressMvpPresenter;
import ru.evvitra.pos.ui.move.AmountsToAddressMvpView;
import ru.evvitra.pos.ui.move.AmountsToAddressPresenter;

public final class FragmentModule_ProvideAmountsToAddressPresenterFactory implements Factory<AmountsToAddressMvpPresenter<AmountsToAddressMvpView>> {
  private final FragmentModule module;

  /**
   * The concrete presenter shares the view type of the interface being bound, so the module can
   * return it without converting the generic parameter.
   */
  private final Provider<AmountsToAddressPresenter<AmountsToAddressMvpView>> presenterProvider;

  public FragmentModule_ProvideAmountsToAddressPresenterFactory(FragmentModule module,
      Provider<AmountsToAddressPresenter<AmountsToAddressMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AmountsToAddressMvpPresenter<AmountsToAddressMvpView> get() {
    // The provider is queried on every call. A null returned by the module throws a
    // NullPointerException with this message rather than injecting null.
    return Preconditions.checkNotNull(module.provideAmountsToAddressPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideAmountsToAddressPresenterFactory create(
      FragmentModule module,
      Provider<AmountsToAddressPresenter<AmountsToAddressMvpView>> presenterProvider) {
    return new FragmentModule_ProvideAmountsToAddressPresenterFactory(module, presenterProvider);
  }

  /**
   * For callers that already hold an AmountsToAddressPresenter: the same module method and null
   * check, without any provider.
   */
  public static AmountsToAddressMvpPresenter<AmountsToAddressMvpView> provideAmountsToAddressPresenter(
      FragmentModule instance,
      AmountsToAddressPresenter<AmountsToAddressMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideAmountsToAddressPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
