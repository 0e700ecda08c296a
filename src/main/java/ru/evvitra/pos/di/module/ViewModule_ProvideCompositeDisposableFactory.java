/*
 * Exposes ViewModule.provideCompositeDisposable to Dagger. Because the module creates a new
 * container on each call, every get returns a distinct CompositeDisposable.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ViewModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final ViewModule module;

  public ViewModule_ProvideCompositeDisposableFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static ViewModule_ProvideCompositeDisposableFactory create(ViewModule module) {
    return new ViewModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException carrying this message.
   */
  public static CompositeDisposable provideCompositeDisposable(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
