package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.expires.ExpiresWizardMvpPresenter;
import ru.evvitra.pos.ui.expires.ExpiresWizardMvpView;
import ru.evvitra.pos.ui.expires.ExpiresWizardPresenter;

public final class FragmentModule_ProvideExpiresWizardPresenterFactory implements Factory<ExpiresWizardMvpPresenter<ExpiresWizardMvpView>> {
  private final FragmentModule module;

  private final Provider<ExpiresWizardPresenter<ExpiresWizardMvpView>> presenterProvider;

  public FragmentModule_ProvideExpiresWizardPresenterFactory(FragmentModule module, Provider<ExpiresWizardPresenter<ExpiresWizardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExpiresWizardMvpPresenter<ExpiresWizardMvpView> get() {
    return provideExpiresWizardPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideExpiresWizardPresenterFactory create(FragmentModule module, Provider<ExpiresWizardPresenter<ExpiresWizardMvpView>> presenterProvider) {
    return new FragmentModule_ProvideExpiresWizardPresenterFactory(module, presenterProvider);
  }

  public static ExpiresWizardMvpPresenter<ExpiresWizardMvpView> provideExpiresWizardPresenter(FragmentModule instance, ExpiresWizardPresenter<ExpiresWizardMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideExpiresWizardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
