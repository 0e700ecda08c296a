package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.CheckMvpPresenter;
import ru.evvitra.pos.ui.check.CheckMvpView;
import ru.evvitra.pos.ui.check.CheckPresenter;

public final class FragmentModule_ProvideCheckPresenterFactory implements Factory<CheckMvpPresenter<CheckMvpView>> {
  private final FragmentModule module;

  private final Provider<CheckPresenter<CheckMvpView>> presenterProvider;

  public FragmentModule_ProvideCheckPresenterFactory(FragmentModule module, Provider<CheckPresenter<CheckMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CheckMvpPresenter<CheckMvpView> get() {
    return provideCheckPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideCheckPresenterFactory create(FragmentModule module, Provider<CheckPresenter<CheckMvpView>> presenterProvider) {
    return new FragmentModule_ProvideCheckPresenterFactory(module, presenterProvider);
  }

  public static CheckMvpPresenter<CheckMvpView> provideCheckPresenter(FragmentModule instance, CheckPresenter<CheckMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideCheckPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
