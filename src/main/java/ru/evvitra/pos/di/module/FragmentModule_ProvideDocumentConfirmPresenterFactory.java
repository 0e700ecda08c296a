package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.confirm.DocumentConfirmMvpPresenter;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmMvpView;
import ru.evvitra.pos.ui.check.confirm.DocumentConfirmPresenter;

public final class FragmentModule_ProvideDocumentConfirmPresenterFactory implements Factory<DocumentConfirmMvpPresenter<DocumentConfirmMvpView>> {
  private final FragmentModule module;

  private final Provider<DocumentConfirmPresenter<DocumentConfirmMvpView>> presenterProvider;

  public FragmentModule_ProvideDocumentConfirmPresenterFactory(FragmentModule module, Provider<DocumentConfirmPresenter<DocumentConfirmMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DocumentConfirmMvpPresenter<DocumentConfirmMvpView> get() {
    return provideDocumentConfirmPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideDocumentConfirmPresenterFactory create(FragmentModule module, Provider<DocumentConfirmPresenter<DocumentConfirmMvpView>> presenterProvider) {
    return new FragmentModule_ProvideDocumentConfirmPresenterFactory(module, presenterProvider);
  }

  public static DocumentConfirmMvpPresenter<DocumentConfirmMvpView> provideDocumentConfirmPresenter(FragmentModule instance, DocumentConfirmPresenter<DocumentConfirmMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideDocumentConfirmPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
