package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.card.select.TerminalSelectMvpPresenter;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectMvpView;
import ru.evvitra.pos.ui.check.card.select.TerminalSelectPresenter;

public final class FragmentModule_ProvideTerminalSelectPresenterFactory implements Factory<TerminalSelectMvpPresenter<TerminalSelectMvpView>> {
  private final FragmentModule module;

  private final Provider<TerminalSelectPresenter<TerminalSelectMvpView>> presenterProvider;

  public FragmentModule_ProvideTerminalSelectPresenterFactory(FragmentModule module, Provider<TerminalSelectPresenter<TerminalSelectMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TerminalSelectMvpPresenter<TerminalSelectMvpView> get() {
    return provideTerminalSelectPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideTerminalSelectPresenterFactory create(FragmentModule module, Provider<TerminalSelectPresenter<TerminalSelectMvpView>> presenterProvider) {
    return new FragmentModule_ProvideTerminalSelectPresenterFactory(module, presenterProvider);
  }

  public static TerminalSelectMvpPresenter<TerminalSelectMvpView> provideTerminalSelectPresenter(FragmentModule instance, TerminalSelectPresenter<TerminalSelectMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideTerminalSelectPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
