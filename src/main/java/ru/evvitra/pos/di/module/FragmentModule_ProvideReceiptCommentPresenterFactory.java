package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.comment.ReceiptCommentMvpPresenter;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentMvpView;
import ru.evvitra.pos.ui.check.comment.ReceiptCommentPresenter;

public final class FragmentModule_ProvideReceiptCommentPresenterFactory implements Factory<ReceiptCommentMvpPresenter<ReceiptCommentMvpView>> {
  private final FragmentModule module;

  private final Provider<ReceiptCommentPresenter<ReceiptCommentMvpView>> presenterProvider;

  public FragmentModule_ProvideReceiptCommentPresenterFactory(FragmentModule module, Provider<ReceiptCommentPresenter<ReceiptCommentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReceiptCommentMvpPresenter<ReceiptCommentMvpView> get() {
    return provideReceiptCommentPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideReceiptCommentPresenterFactory create(FragmentModule module, Provider<ReceiptCommentPresenter<ReceiptCommentMvpView>> presenterProvider) {
    return new FragmentModule_ProvideReceiptCommentPresenterFactory(module, presenterProvider);
  }

  public static ReceiptCommentMvpPresenter<ReceiptCommentMvpView> provideReceiptCommentPresenter(FragmentModule instance, ReceiptCommentPresenter<ReceiptCommentMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideReceiptCommentPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
