package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateMvpPresenter;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificateMvpView;
import ru.evvitra.pos.ui.marking.giftSert.GiftCertificatePresenter;

public final class FragmentModule_ProvideGiftCertificatePresenterFactory implements Factory<GiftCertificateMvpPresenter<GiftCertificateMvpView>> {
  private final FragmentModule module;

  private final Provider<GiftCertificatePresenter<GiftCertificateMvpView>> presenterProvider;

  public FragmentModule_ProvideGiftCertificatePresenterFactory(FragmentModule module, Provider<GiftCertificatePresenter<GiftCertificateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GiftCertificateMvpPresenter<GiftCertificateMvpView> get() {
    return provideGiftCertificatePresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideGiftCertificatePresenterFactory create(FragmentModule module, Provider<GiftCertificatePresenter<GiftCertificateMvpView>> presenterProvider) {
    return new FragmentModule_ProvideGiftCertificatePresenterFactory(module, presenterProvider);
  }

  public static GiftCertificateMvpPresenter<GiftCertificateMvpView> provideGiftCertificatePresenter(FragmentModule instance, GiftCertificatePresenter<GiftCertificateMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideGiftCertificatePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
