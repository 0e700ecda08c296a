package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.marking.base.BaseMarkingMvpPresenter;
import ru.evvitra.pos.ui.marking.base.BaseMarkingMvpView;
import ru.evvitra.pos.ui.marking.base.BaseMarkingPresenter;

public final class FragmentModule_ProvideBaseMarkingPresenterFactory implements Factory<BaseMarkingMvpPresenter<BaseMarkingMvpView>> {
  private final FragmentModule module;

  private final Provider<BaseMarkingPresenter<BaseMarkingMvpView>> presenterProvider;

  public FragmentModule_ProvideBaseMarkingPresenterFactory(FragmentModule module, Provider<BaseMarkingPresenter<BaseMarkingMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BaseMarkingMvpPresenter<BaseMarkingMvpView> get() {
    return provideBaseMarkingPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideBaseMarkingPresenterFactory create(FragmentModule module, Provider<BaseMarkingPresenter<BaseMarkingMvpView>> presenterProvider) {
    return new FragmentModule_ProvideBaseMarkingPresenterFactory(module, presenterProvider);
  }

  public static BaseMarkingMvpPresenter<BaseMarkingMvpView> provideBaseMarkingPresenter(FragmentModule instance, BaseMarkingPresenter<BaseMarkingMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideBaseMarkingPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
