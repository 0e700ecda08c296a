package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.promo.info.PromoComboMvpPresenter;
import ru.evvitra.pos.ui.promo.info.PromoComboMvpView;
import ru.evvitra.pos.ui.promo.info.PromoComboPresenter;

public final class FragmentModule_ProvidePromoInfoPresenterFactory implements Factory<PromoComboMvpPresenter<PromoComboMvpView>> {
  private final FragmentModule module;

  private final Provider<PromoComboPresenter<PromoComboMvpView>> presenterProvider;

  public FragmentModule_ProvidePromoInfoPresenterFactory(FragmentModule module, Provider<PromoComboPresenter<PromoComboMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PromoComboMvpPresenter<PromoComboMvpView> get() {
    return providePromoInfoPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvidePromoInfoPresenterFactory create(FragmentModule module, Provider<PromoComboPresenter<PromoComboMvpView>> presenterProvider) {
    return new FragmentModule_ProvidePromoInfoPresenterFactory(module, presenterProvider);
  }

  public static PromoComboMvpPresenter<PromoComboMvpView> providePromoInfoPresenter(FragmentModule instance, PromoComboPresenter<PromoComboMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePromoInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
