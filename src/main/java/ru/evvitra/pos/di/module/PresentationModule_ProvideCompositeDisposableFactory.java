/*
 * Wraps PresentationModule.provideCompositeDisposable in a Dagger Factory. The module is stored
 * once, and each get() calls the module method, which builds a new CompositeDisposable on every
 * call. The result is checked for null before it is returned.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PresentationModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PresentationModule module;

  public PresentationModule_ProvideCompositeDisposableFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Two get() calls give two different CompositeDisposable objects, because the module method
    // creates a new one each time.
    return provideCompositeDisposable(module);
  }

  public static PresentationModule_ProvideCompositeDisposableFactory create(
      PresentationModule module) {
    return new PresentationModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(PresentationModule instance) {
    // The module method always constructs an object, so the null check cannot trip here, but it
    // keeps the same contract as the other provide methods.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
