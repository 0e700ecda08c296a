package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.promo.list.PromoListMvpPresenter;
import ru.evvitra.pos.ui.promo.list.PromoListMvpView;
import ru.evvitra.pos.ui.promo.list.PromoListPresenter;

public final class FragmentModule_ProvideDiscountsPresenterFactory implements Factory<PromoListMvpPresenter<PromoListMvpView>> {
  private final FragmentModule module;

  private final Provider<PromoListPresenter<PromoListMvpView>> presenterProvider;

  public FragmentModule_ProvideDiscountsPresenterFactory(FragmentModule module, Provider<PromoListPresenter<PromoListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PromoListMvpPresenter<PromoListMvpView> get() {
    return provideDiscountsPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideDiscountsPresenterFactory create(FragmentModule module, Provider<PromoListPresenter<PromoListMvpView>> presenterProvider) {
    return new FragmentModule_ProvideDiscountsPresenterFactory(module, presenterProvider);
  }

  public static PromoListMvpPresenter<PromoListMvpView> provideDiscountsPresenter(FragmentModule instance, PromoListPresenter<PromoListMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideDiscountsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
