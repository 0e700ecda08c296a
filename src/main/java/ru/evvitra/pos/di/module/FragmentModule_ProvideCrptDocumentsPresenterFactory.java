package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsMvpPresenter;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsMvpView;
import ru.evvitra.pos.ui.crpt.documents.CrptDocumentsPresenter;

public final class FragmentModule_ProvideCrptDocumentsPresenterFactory implements Factory<CrptDocumentsMvpPresenter<CrptDocumentsMvpView>> {
  private final FragmentModule module;

  private final Provider<CrptDocumentsPresenter<CrptDocumentsMvpView>> presenterProvider;

  public FragmentModule_ProvideCrptDocumentsPresenterFactory(FragmentModule module, Provider<CrptDocumentsPresenter<CrptDocumentsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CrptDocumentsMvpPresenter<CrptDocumentsMvpView> get() {
    return provideCrptDocumentsPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideCrptDocumentsPresenterFactory create(FragmentModule module, Provider<CrptDocumentsPresenter<CrptDocumentsMvpView>> presenterProvider) {
    return new FragmentModule_ProvideCrptDocumentsPresenterFactory(module, presenterProvider);
  }

  public static CrptDocumentsMvpPresenter<CrptDocumentsMvpView> provideCrptDocumentsPresenter(FragmentModule instance, CrptDocumentsPresenter<CrptDocumentsMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideCrptDocumentsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
