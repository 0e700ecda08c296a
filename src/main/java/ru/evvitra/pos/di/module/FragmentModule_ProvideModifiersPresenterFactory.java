package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.check.modifier.ModifiersMvpPresenter;
import ru.evvitra.pos.ui.check.modifier.ModifiersMvpView;
import ru.evvitra.pos.ui.check.modifier.ModifiersPresenter;

public final class FragmentModule_ProvideModifiersPresenterFactory implements Factory<ModifiersMvpPresenter<ModifiersMvpView>> {
  private final FragmentModule module;

  private final Provider<ModifiersPresenter<ModifiersMvpView>> presenterProvider;

  public FragmentModule_ProvideModifiersPresenterFactory(FragmentModule module, Provider<ModifiersPresenter<ModifiersMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModifiersMvpPresenter<ModifiersMvpView> get() {
    return provideModifiersPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideModifiersPresenterFactory create(FragmentModule module, Provider<ModifiersPresenter<ModifiersMvpView>> presenterProvider) {
    return new FragmentModule_ProvideModifiersPresenterFactory(module, presenterProvider);
  }

  public static ModifiersMvpPresenter<ModifiersMvpView> provideModifiersPresenter(FragmentModule instance, ModifiersPresenter<ModifiersMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideModifiersPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
