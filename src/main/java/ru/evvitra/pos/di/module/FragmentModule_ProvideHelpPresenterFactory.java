package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.help.HelpMvpPresenter;
import ru.evvitra.pos.ui.help.HelpMvpView;
import ru.evvitra.pos.ui.help.HelpPresenter;

public final class FragmentModule_ProvideHelpPresenterFactory implements Factory<HelpMvpPresenter<HelpMvpView>> {
  private final FragmentModule module;

  private final Provider<HelpPresenter<HelpMvpView>> presenterProvider;

  public FragmentModule_ProvideHelpPresenterFactory(FragmentModule module, Provider<HelpPresenter<HelpMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HelpMvpPresenter<HelpMvpView> get() {
    return provideHelpPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideHelpPresenterFactory create(FragmentModule module, Provider<HelpPresenter<HelpMvpView>> presenterProvider) {
    return new FragmentModule_ProvideHelpPresenterFactory(module, presenterProvider);
  }

  public static HelpMvpPresenter<HelpMvpView> provideHelpPresenter(FragmentModule instance, HelpPresenter<HelpMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideHelpPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
