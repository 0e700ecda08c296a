package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.pending.PendingReceiptsMvpPresenter;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsMvpView;
import ru.evvitra.pos.ui.check.pending.PendingReceiptsPresenter;

public final class FragmentModule_ProvidePendingReceiptsPresenterFactory implements Factory<PendingReceiptsMvpPresenter<PendingReceiptsMvpView>> {
  private final FragmentModule module;

  private final Provider<PendingReceiptsPresenter<PendingReceiptsMvpView>> presenterProvider;

  public FragmentModule_ProvidePendingReceiptsPresenterFactory(FragmentModule module, Provider<PendingReceiptsPresenter<PendingReceiptsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PendingReceiptsMvpPresenter<PendingReceiptsMvpView> get() {
    return providePendingReceiptsPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvidePendingReceiptsPresenterFactory create(FragmentModule module, Provider<PendingReceiptsPresenter<PendingReceiptsMvpView>> presenterProvider) {
    return new FragmentModule_ProvidePendingReceiptsPresenterFactory(module, presenterProvider);
  }

  public static PendingReceiptsMvpPresenter<PendingReceiptsMvpView> providePendingReceiptsPresenter(FragmentModule instance, PendingReceiptsPresenter<PendingReceiptsMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePendingReceiptsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
