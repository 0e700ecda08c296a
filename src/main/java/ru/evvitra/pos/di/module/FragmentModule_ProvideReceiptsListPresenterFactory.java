package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.journal.list.ReceiptsListMvpPresenter;
import ru.evvitra.pos.ui.journal.list.ReceiptsListMvpView;
import ru.evvitra.pos.ui.journal.list.ReceiptsListPresenter;

public final class FragmentModule_ProvideReceiptsListPresenterFactory implements Factory<ReceiptsListMvpPresenter<ReceiptsListMvpView>> {
  private final FragmentModule module;

  private final Provider<ReceiptsListPresenter<ReceiptsListMvpView>> presenterProvider;

  public FragmentModule_ProvideReceiptsListPresenterFactory(FragmentModule module, Provider<ReceiptsListPresenter<ReceiptsListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReceiptsListMvpPresenter<ReceiptsListMvpView> get() {
    return provideReceiptsListPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideReceiptsListPresenterFactory create(FragmentModule module, Provider<ReceiptsListPresenter<ReceiptsListMvpView>> presenterProvider) {
    return new FragmentModule_ProvideReceiptsListPresenterFactory(module, presenterProvider);
  }

  public static ReceiptsListMvpPresenter<ReceiptsListMvpView> provideReceiptsListPresenter(FragmentModule instance, ReceiptsListPresenter<ReceiptsListMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideReceiptsListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
