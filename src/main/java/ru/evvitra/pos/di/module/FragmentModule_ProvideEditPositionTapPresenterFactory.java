package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapMvpPresenter;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapMvpView;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapPresenter;

public final class FragmentModule_ProvideEditPositionTapPresenterFactory implements Factory<EditPositionTapMvpPresenter<EditPositionTapMvpView>> {
  private final FragmentModule module;

  private final Provider<EditPositionTapPresenter<EditPositionTapMvpView>> presenterProvider;

  public FragmentModule_ProvideEditPositionTapPresenterFactory(FragmentModule module, Provider<EditPositionTapPresenter<EditPositionTapMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditPositionTapMvpPresenter<EditPositionTapMvpView> get() {
    return provideEditPositionTapPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEditPositionTapPresenterFactory create(FragmentModule module, Provider<EditPositionTapPresenter<EditPositionTapMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEditPositionTapPresenterFactory(module, presenterProvider);
  }

  public static EditPositionTapMvpPresenter<EditPositionTapMvpView> provideEditPositionTapPresenter(FragmentModule instance, EditPositionTapPresenter<EditPositionTapMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEditPositionTapPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
