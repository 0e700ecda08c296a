/*
 * Supplies the waybill presenter through Dagger's Factory contract. presenterProvider yields the
 * concrete WaybillPresenter, FragmentModule.provideWaybillPresenter receives it, and the result is
 * returned as a WaybillMvpPresenter after a null check. Nothing is created when the factory is
 * built; all work happens in get().
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.waybill.WaybillMvpPresenter;
import ru.evvitra.pos.ui.waybill.WaybillMvpView;
import ru.evvitra.pos.ui.waybill.WaybillPresenter;

public final class FragmentModule_ProvideWaybillPresenterFactory implements Factory<WaybillMvpPresenter<WaybillMvpView>> {
  private final FragmentModule module;

  private final Provider<WaybillPresenter<WaybillMvpView>> presenterProvider;

  public FragmentModule_ProvideWaybillPresenterFactory(FragmentModule module,
      Provider<WaybillPresenter<WaybillMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WaybillMvpPresenter<WaybillMvpView> get() {
    // Because the presenter is requested on each call, repeated injections share one instance only
    // if the provider supplies the same object.
    return provideWaybillPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideWaybillPresenterFactory create(FragmentModule module,
      Provider<WaybillPresenter<WaybillMvpView>> presenterProvider) {
    return new FragmentModule_ProvideWaybillPresenterFactory(module, presenterProvider);
  }

  public static WaybillMvpPresenter<WaybillMvpView> provideWaybillPresenter(FragmentModule instance,
      WaybillPresenter<WaybillMvpView> presenter) {
    // checkNotNull passes a non-null result through and throws a NullPointerException with the
    // message below on null.
    return Preconditions.checkNotNull(
        instance.provideWaybillPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
