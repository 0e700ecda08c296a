package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.waybill.edo.EdoDocsListMvpPresenter;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListMvpView;
import ru.evvitra.pos.ui.waybill.edo.EdoDocsListPresenter;

public final class FragmentModule_ProvideEdoDocsListPresenterFactory implements Factory<EdoDocsListMvpPresenter<EdoDocsListMvpView>> {
  private final FragmentModule module;

  private final Provider<EdoDocsListPresenter<EdoDocsListMvpView>> presenterProvider;

  public FragmentModule_ProvideEdoDocsListPresenterFactory(FragmentModule module, Provider<EdoDocsListPresenter<EdoDocsListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EdoDocsListMvpPresenter<EdoDocsListMvpView> get() {
    return provideEdoDocsListPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEdoDocsListPresenterFactory create(FragmentModule module, Provider<EdoDocsListPresenter<EdoDocsListMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEdoDocsListPresenterFactory(module, presenterProvider);
  }

  public static EdoDocsListMvpPresenter<EdoDocsListMvpView> provideEdoDocsListPresenter(FragmentModule instance, EdoDocsListPresenter<EdoDocsListMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEdoDocsListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
