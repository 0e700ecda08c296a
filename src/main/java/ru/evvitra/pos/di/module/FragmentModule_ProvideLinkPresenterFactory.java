package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.reg.link.LinkMvpPresenter;
import ru.evvitra.pos.ui.reg.link.LinkMvpView;
import ru.evvitra.pos.ui.reg.link.LinkPresenter;

public final class FragmentModule_ProvideLinkPresenterFactory implements Factory<LinkMvpPresenter<LinkMvpView>> {
  private final FragmentModule module;

  private final Provider<LinkPresenter<LinkMvpView>> presenterProvider;

  public FragmentModule_ProvideLinkPresenterFactory(FragmentModule module, Provider<LinkPresenter<LinkMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LinkMvpPresenter<LinkMvpView> get() {
    return provideLinkPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideLinkPresenterFactory create(FragmentModule module, Provider<LinkPresenter<LinkMvpView>> presenterProvider) {
    return new FragmentModule_ProvideLinkPresenterFactory(module, presenterProvider);
  }

  public static LinkMvpPresenter<LinkMvpView> provideLinkPresenter(FragmentModule instance, LinkPresenter<LinkMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideLinkPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
