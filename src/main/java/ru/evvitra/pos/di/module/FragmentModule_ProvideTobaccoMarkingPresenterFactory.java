/*
 * Builds the tobacco-marking presenter for injection. The concrete TobaccoMarkingPresenter comes
 * from presenterProvider, passes through FragmentModule.provideTobaccoMarkingPresenter, and leaves
 * as a TobaccoMarkingMvpPresenter. The constructor and create() only store the module and
 * provider, so no presenter is made until get() runs. The static helper repeats the module call
 * with a null check, so any path that uses it fails fast on a null presenter.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingMvpView;
import ru.evvitra.pos.ui.marking.tobacco.TobaccoMarkingPresenter;

public final class FragmentModule_ProvideTobaccoMarkingPresenterFactory implements Factory<TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView>> {
  private final FragmentModule module;

  private final Provider<TobaccoMarkingPresenter<TobaccoMarkingMvpView>> presenterProvider;

  public FragmentModule_ProvideTobaccoMarkingPresenterFactory(FragmentModule module,
      Provider<TobaccoMarkingPresenter<TobaccoMarkingMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView> get() {
    // The presenter has to be obtained before the module is called because the module method takes
    // it as its only argument; this happens anew on every get().
    return provideTobaccoMarkingPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideTobaccoMarkingPresenterFactory create(FragmentModule module,
      Provider<TobaccoMarkingPresenter<TobaccoMarkingMvpView>> presenterProvider) {
    return new FragmentModule_ProvideTobaccoMarkingPresenterFactory(module, presenterProvider);
  }

  public static TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView> provideTobaccoMarkingPresenter(
      FragmentModule instance, TobaccoMarkingPresenter<TobaccoMarkingMvpView> presenter) {
    // A null from the module becomes a NullPointerException with the message below rather than an
    // injected null field.
    return Preconditions.checkNotNull(
        instance.provideTobaccoMarkingPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
