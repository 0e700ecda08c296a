/*
 * Exposes ViewModule.providePresentation to Dagger, so every get returns the single BaseSubView
 * the module was constructed with.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evvitra.pos.ui.base.BaseSubView;

public final class ViewModule_ProvidePresentationFactory implements Factory<BaseSubView> {
  private final ViewModule module;

  public ViewModule_ProvidePresentationFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public BaseSubView get() {
    return providePresentation(module);
  }

  public static ViewModule_ProvidePresentationFactory create(ViewModule module) {
    return new ViewModule_ProvidePresentationFactory(module);
  }

  /**
   * If the module was built with a null sub-view, this throws a NullPointerException on use
   * instead of injecting null.
   */
  public static BaseSubView providePresentation(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePresentation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
