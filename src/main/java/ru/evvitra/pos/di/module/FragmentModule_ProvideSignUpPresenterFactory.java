package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.reg.signup.SignUpMvpPresenter;
import ru.evvitra.pos.ui.reg.signup.SignUpMvpView;
import ru.evvitra.pos.ui.reg.signup.SignUpPresenter;

public final class FragmentModule_ProvideSignUpPresenterFactory implements Factory<SignUpMvpPresenter<SignUpMvpView>> {
  private final FragmentModule module;

  private final Provider<SignUpPresenter<SignUpMvpView>> presenterProvider;

  public FragmentModule_ProvideSignUpPresenterFactory(FragmentModule module, Provider<SignUpPresenter<SignUpMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SignUpMvpPresenter<SignUpMvpView> get() {
    return provideSignUpPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideSignUpPresenterFactory create(FragmentModule module, Provider<SignUpPresenter<SignUpMvpView>> presenterProvider) {
    return new FragmentModule_ProvideSignUpPresenterFactory(module, presenterProvider);
  }

  public static SignUpMvpPresenter<SignUpMvpView> provideSignUpPresenter(FragmentModule instance, SignUpPresenter<SignUpMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideSignUpPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
