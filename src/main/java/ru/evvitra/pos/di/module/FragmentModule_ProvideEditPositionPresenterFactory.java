package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.edit.EditPositionMvpPresenter;
import ru.evvitra.pos.ui.check.edit.EditPositionMvpView;
import ru.evvitra.pos.ui.check.edit.EditPositionPresenter;

public final class FragmentModule_ProvideEditPositionPresenterFactory implements Factory<EditPositionMvpPresenter<EditPositionMvpView>> {
  private final FragmentModule module;

  private final Provider<EditPositionPresenter<EditPositionMvpView>> presenterProvider;

  public FragmentModule_ProvideEditPositionPresenterFactory(FragmentModule module, Provider<EditPositionPresenter<EditPositionMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditPositionMvpPresenter<EditPositionMvpView> get() {
    return provideEditPositionPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEditPositionPresenterFactory create(FragmentModule module, Provider<EditPositionPresenter<EditPositionMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEditPositionPresenterFactory(module, presenterProvider);
  }

  public static EditPositionMvpPresenter<EditPositionMvpView> provideEditPositionPresenter(FragmentModule instance, EditPositionPresenter<EditPositionMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEditPositionPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
