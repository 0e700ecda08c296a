package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.marking.alco.EgaisMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingMvpView;
import ru.evvitra.pos.ui.marking.alco.EgaisMarkingPresenter;

public final class FragmentModule_ProvideEgaisMarkingPresenterFactory implements Factory<EgaisMarkingMvpPresenter<EgaisMarkingMvpView>> {
  private final FragmentModule module;

  private final Provider<EgaisMarkingPresenter<EgaisMarkingMvpView>> presenterProvider;

  public FragmentModule_ProvideEgaisMarkingPresenterFactory(FragmentModule module, Provider<EgaisMarkingPresenter<EgaisMarkingMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EgaisMarkingMvpPresenter<EgaisMarkingMvpView> get() {
    return provideEgaisMarkingPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEgaisMarkingPresenterFactory create(FragmentModule module, Provider<EgaisMarkingPresenter<EgaisMarkingMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEgaisMarkingPresenterFactory(module, presenterProvider);
  }

  public static EgaisMarkingMvpPresenter<EgaisMarkingMvpView> provideEgaisMarkingPresenter(FragmentModule instance, EgaisMarkingPresenter<EgaisMarkingMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEgaisMarkingPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
