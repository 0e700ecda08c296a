package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartMvpPresenter;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartMvpView;
import ru.evvitra.pos.ui.check.quick.QuickCategoriesToCartPresenter;

public final class FragmentModule_ProvideQuickCategoriesToCartPresenterFactory implements Factory<QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView>> {
  private final FragmentModule module;

  private final Provider<QuickCategoriesToCartPresenter<QuickCategoriesToCartMvpView>> presenterProvider;

  public FragmentModule_ProvideQuickCategoriesToCartPresenterFactory(FragmentModule module, Provider<QuickCategoriesToCartPresenter<QuickCategoriesToCartMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView> get() {
    return provideQuickCategoriesToCartPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideQuickCategoriesToCartPresenterFactory create(FragmentModule module, Provider<QuickCategoriesToCartPresenter<QuickCategoriesToCartMvpView>> presenterProvider) {
    return new FragmentModule_ProvideQuickCategoriesToCartPresenterFactory(module, presenterProvider);
  }

  public static QuickCategoriesToCartMvpPresenter<QuickCategoriesToCartMvpView> provideQuickCategoriesToCartPresenter(FragmentModule instance, QuickCategoriesToCartPresenter<QuickCategoriesToCartMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideQuickCategoriesToCartPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
