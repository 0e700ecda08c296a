package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardMvpPresenter;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardMvpView;
import ru.evvitra.pos.ui.crpt.documents.card.CrptDocumentCardPresenter;

public final class FragmentModule_ProvideCrptDocumentCardPresenterFactory implements Factory<CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView>> {
  private final FragmentModule module;

  private final Provider<CrptDocumentCardPresenter<CrptDocumentCardMvpView>> presenterProvider;

  public FragmentModule_ProvideCrptDocumentCardPresenterFactory(FragmentModule module, Provider<CrptDocumentCardPresenter<CrptDocumentCardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView> get() {
    return provideCrptDocumentCardPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideCrptDocumentCardPresenterFactory create(FragmentModule module, Provider<CrptDocumentCardPresenter<CrptDocumentCardMvpView>> presenterProvider) {
    return new FragmentModule_ProvideCrptDocumentCardPresenterFactory(module, presenterProvider);
  }

  public static CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView> provideCrptDocumentCardPresenter(FragmentModule instance, CrptDocumentCardPresenter<CrptDocumentCardMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideCrptDocumentCardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
