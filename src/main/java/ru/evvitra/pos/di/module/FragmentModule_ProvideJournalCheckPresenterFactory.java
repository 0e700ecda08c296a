package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.journal.check.JournalCheckMvpPresenter;
import ru.evvitra.pos.ui.journal.check.JournalCheckMvpView;
import ru.evvitra.pos.ui.journal.check.JournalCheckPresenter;

public final class FragmentModule_ProvideJournalCheckPresenterFactory implements Factory<JournalCheckMvpPresenter<JournalCheckMvpView>> {
  private final FragmentModule module;

  private final Provider<JournalCheckPresenter<JournalCheckMvpView>> presenterProvider;

  public FragmentModule_ProvideJournalCheckPresenterFactory(FragmentModule module, Provider<JournalCheckPresenter<JournalCheckMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public JournalCheckMvpPresenter<JournalCheckMvpView> get() {
    return provideJournalCheckPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideJournalCheckPresenterFactory create(FragmentModule module, Provider<JournalCheckPresenter<JournalCheckMvpView>> presenterProvider) {
    return new FragmentModule_ProvideJournalCheckPresenterFactory(module, presenterProvider);
  }

  public static JournalCheckMvpPresenter<JournalCheckMvpView> provideJournalCheckPresenter(FragmentModule instance, JournalCheckPresenter<JournalCheckMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideJournalCheckPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
