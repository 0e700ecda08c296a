package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.edit.promo.EditPromoMvpPresenter;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoMvpView;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoPresenter;

public final class FragmentModule_ProvideEditDiscountsPresenterFactory implements Factory<EditPromoMvpPresenter<EditPromoMvpView>> {
  private final FragmentModule module;

  private final Provider<EditPromoPresenter<EditPromoMvpView>> presenterProvider;

  public FragmentModule_ProvideEditDiscountsPresenterFactory(FragmentModule module, Provider<EditPromoPresenter<EditPromoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditPromoMvpPresenter<EditPromoMvpView> get() {
    return provideEditDiscountsPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEditDiscountsPresenterFactory create(FragmentModule module, Provider<EditPromoPresenter<EditPromoMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEditDiscountsPresenterFactory(module, presenterProvider);
  }

  public static EditPromoMvpPresenter<EditPromoMvpView> provideEditDiscountsPresenter(FragmentModule instance, EditPromoPresenter<EditPromoMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEditDiscountsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
