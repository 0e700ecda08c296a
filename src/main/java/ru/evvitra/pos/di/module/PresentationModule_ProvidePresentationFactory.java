/*
 * Exposes the Presentation held by PresentationModule as a Dagger Factory. Each get() returns the
 * single Presentation stored in the module, so every injection sees the same object. A null stored
 * in the module surfaces here as a NullPointerException.
 */
package ru.evvitra.pos.di.module;

import android.app.Presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvidePresentationFactory implements Factory<Presentation> {
  private final PresentationModule module;

  public PresentationModule_ProvidePresentationFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public Presentation get() {
    // The module field is never reassigned after construction, so every call returns the same
    // Presentation.
    return providePresentation(module);
  }

  public static PresentationModule_ProvidePresentationFactory create(PresentationModule module) {
    return new PresentationModule_ProvidePresentationFactory(module);
  }

  public static Presentation providePresentation(PresentationModule instance) {
    // If the module was built with a null Presentation, this throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        instance.providePresentation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
