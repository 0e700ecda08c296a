package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityMvpPresenter;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityMvpView;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityPresenter;

public final class FragmentModule_ProvideEditQuantityPresenterFactory implements Factory<EditQuantityMvpPresenter<EditQuantityMvpView>> {
  private final FragmentModule module;

  private final Provider<EditQuantityPresenter<EditQuantityMvpView>> presenterProvider;

  public FragmentModule_ProvideEditQuantityPresenterFactory(FragmentModule module, Provider<EditQuantityPresenter<EditQuantityMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditQuantityMvpPresenter<EditQuantityMvpView> get() {
    return provideEditQuantityPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideEditQuantityPresenterFactory create(FragmentModule module, Provider<EditQuantityPresenter<EditQuantityMvpView>> presenterProvider) {
    return new FragmentModule_ProvideEditQuantityPresenterFactory(module, presenterProvider);
  }

  public static EditQuantityMvpPresenter<EditQuantityMvpView> provideEditQuantityPresenter(FragmentModule instance, EditQuantityPresenter<EditQuantityMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideEditQuantityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
