package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.promo.wizard.PromoWizardMvpPresenter;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardMvpView;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardPresenter;

public final class FragmentModule_ProvidePromoWizardPresenterFactory implements Factory<PromoWizardMvpPresenter<PromoWizardMvpView>> {
  private final FragmentModule module;

  private final Provider<PromoWizardPresenter<PromoWizardMvpView>> presenterProvider;

  public FragmentModule_ProvidePromoWizardPresenterFactory(FragmentModule module, Provider<PromoWizardPresenter<PromoWizardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PromoWizardMvpPresenter<PromoWizardMvpView> get() {
    return providePromoWizardPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvidePromoWizardPresenterFactory create(FragmentModule module, Provider<PromoWizardPresenter<PromoWizardMvpView>> presenterProvider) {
    return new FragmentModule_ProvidePromoWizardPresenterFactory(module, presenterProvider);
  }

  public static PromoWizardMvpPresenter<PromoWizardMvpView> providePromoWizardPresenter(FragmentModule instance, PromoWizardPresenter<PromoWizardMvpView> presenter) {
    return Preconditions.checkNotNull(instance.providePromoWizardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
